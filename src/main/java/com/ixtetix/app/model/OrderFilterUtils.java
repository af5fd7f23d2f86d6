/*
 * Builds the rows of the loan order filter bar. Each row is an OrderFilterModel or
 * AutoOrderFilterModel holding a display title, a display value, a numeric type, one or two
 * request keys and one or two raw values. getOrderFilterList makes blank rows from constants
 * alone. The two getNetWorkData overloads read a saved selection, turn ranges into short text and
 * look up option labels in a GlobalOrderFilterModel cached in SpOauth under "order_filter_info".
 * Both overloads return null until that cached model exists, so it must be stored before they are
 * called. Every row goes through one of the two private builders, which replace a missing raw
 * value with "-1".
 */
package com.ixtetix.app.model;

import java.util.ArrayList;
import java.util.List;

import lib.hd.oauth.SpOauth;

/**
 * Has no fields, so one instance can serve any number of calls, and each call returns a newly
 * built list.
 */
public class OrderFilterUtils {

    /**
     * 本地筛选项列表
     *
     * @param type 1：个人筛选 其他：企业产品筛选
     */
    public List<OrderFilterModel> getOrderFilterList(int type) {
        // Rows are added in display order: three rows shared by both kinds, then the rows for the
        // chosen kind. Type 1 gives 9 rows and any other type gives 8.
        List<OrderFilterModel> localData = new ArrayList<>();
        // The city row passes an empty leftValue, so it starts with "" instead of the "-1" that
        // every other row here gets from getOrderFilter's null handling.
        localData.add(getOrderFilter("城市", null, 1, "zone_id", null, "", null));
        localData.add(getOrderFilter("贷款额度", null, 2, "loan_start_money", "loan_end_money", null, null));
        localData.add(getOrderFilter("贷款期限", null, 3, "loan_start_month", "loan_end_month", null, null));
        // Only exactly 1 selects the personal rows; 0, negative numbers and any other value fall
        // through to the enterprise rows.
        if (type == 1) {
            // Single-key rows pass null for rightKey, so getOrderFilter never calls setRightKey
            // for them, while their right value is still set to "-1".
            localData.add(getOrderFilter("工资发放形式", null, 4, "salary_bank_private_personal", null, null, null));
            localData.add(getOrderFilter("年龄区间", null, 5, "loan_start_age", "loan_end_age", null, null));
            localData.add(getOrderFilter("贷款方式", null, 6, "loan_classification", null, null, null));
            localData.add(getOrderFilter("社保缴纳要求", null, 7, "is_security", null, null, null));
            localData.add(getOrderFilter("公积金要求", null, 8, "is_fund", null, null, null));
            localData.add(getOrderFilter("微粒贷要求", null, 9, "weixin_loan_amount", null, null, null));
        } else {
            // The enterprise rows use types 10 to 14, so no type number is shared with the
            // personal rows, which use 4 to 9.
            localData.add(getOrderFilter("企业类型", null, 10, "type_of_enterprise", null, null, null));
            localData.add(getOrderFilter("月对私流水", null, 11, "salary_bank_private_start", "salary_bank_private_end", null, null));
            localData.add(getOrderFilter("月对公流水", null, 12, "salary_bank_public_start", "salary_bank_public_end", null, null));
            localData.add(getOrderFilter("营业执照要求", null, 13, "work_license_start", "work_license_end", null, null));
            localData.add(getOrderFilter("担保方式", null, 14, "guarantee", null, null, null));
        }
        // The list is new on each call, so a caller can change it without affecting later calls.
        return localData;
    }


    /**
     * Copies the arguments into a new model. title, type, leftKey and value are set as given, even
     * when null. rightKey is set only when it is non-null. leftValue and rightValue fall back to
     * "-1" when null. For example, ("贷款期限", "不限", 3, "loan_start_month", "loan_end_month", null,
     * null) gives a row whose two raw values are both "-1".
     */
    private OrderFilterModel getOrderFilter(String title, String value, int type, String leftKey,
                                            String rightKey, String leftValue, String rightValue) {
        OrderFilterModel orderFilterModel = new OrderFilterModel();

        orderFilterModel.setType(type);
        orderFilterModel.setTitle(title);
        orderFilterModel.setLeftKey(leftKey);
        orderFilterModel.setValue(value);

        // Skipping the setter on null leaves rightKey as the model was constructed, instead of
        // writing null into it.
        if (rightKey != null)
            orderFilterModel.setRightKey(rightKey);

        // Only null triggers the "-1" fallback. An empty string, such as the city row's, is kept
        // as it is.
        if (leftValue != null) {
            orderFilterModel.setLeftValue(leftValue);
        } else {
            orderFilterModel.setLeftValue("-1");
        }

        if (rightValue != null) {
            orderFilterModel.setRightValue(rightValue);
        } else {
            orderFilterModel.setRightValue("-1");
        }
        return orderFilterModel;
    }

    /**
     * Follows the same steps and defaulting rules as getOrderFilter, but builds the
     * AutoOrderFilterModel that getNetWorkData(AutoOrderFilterDataModel) returns. A change to the
     * defaults here needs the same change in getOrderFilter, or the two lists will differ for
     * equal input.
     */
    private AutoOrderFilterModel getAutoOrderFilter(String title, String value, int type, String leftKey,
                                                    String rightKey, String leftValue, String rightValue) {
        AutoOrderFilterModel orderFilterModel = new AutoOrderFilterModel();

        orderFilterModel.setType(type);
        orderFilterModel.setTitle(title);
        orderFilterModel.setLeftKey(leftKey);
        orderFilterModel.setValue(value);

        if (rightKey != null)
            orderFilterModel.setRightKey(rightKey);

        if (leftValue != null) {
            orderFilterModel.setLeftValue(leftValue);
        } else {
            orderFilterModel.setLeftValue("-1");
        }

        if (rightValue != null) {
            orderFilterModel.setRightValue(rightValue);
        } else {
            orderFilterModel.setRightValue("-1");
        }
        return orderFilterModel;
    }

    /**
     * 职业贷款及其他贷款列表筛选
     */
    public List<OrderFilterModel> getNetWorkData(OrderFilterDataModel filterDataModel) {

        // The option tables come from the serialized object stored under "order_filter_info". The
        // cast expects that entry to be a GlobalOrderFilterModel, and a missing entry leaves the
        // variable null.
        GlobalOrderFilterModel globalOrderFilterModel =
                (GlobalOrderFilterModel) SpOauth.getInstance().getSerializable("order_filter_info");

        // Without a selection or the cached option tables no row can be labelled, so the caller
        // receives null rather than an empty list and must check for it.
        if (null == filterDataModel || null == globalOrderFilterModel) {
            return null;
        }

        List<OrderFilterModel> netWorkData = new ArrayList<>();
        // The city row takes its display text (getVal) and its raw value (getId) from the same
        // getZone_id() object, so that object must be non-null here.
        netWorkData.add(getOrderFilter("城市", filterDataModel.getZone_id().getVal(), 1, "zone_id",
                null, filterDataModel.getZone_id().getId(), null));

        // Raw bounds start as null so that the no-range case below ends up as "-1" through
        // getOrderFilter.
        String loanAmountValue;
        String loanAmountLeftValue = null;
        String loanAmountRightValue = null;
        // Only both bounds at zero count as no range. A start of 0 with an end of 50000 still
        // gives a label that begins with 0, and raw values "0" and "50000".
        if (filterDataModel.getLoan_start_money() == 0 && filterDataModel.getLoan_end_money() == 0) {
            loanAmountValue = "不限";
        } else {
            // A bound of 10000 or more is divided by 10000 and given the suffix 万; a smaller bound
            // is shown unchanged. The two parts are joined with ～. For a start of 5000 and an end
            // of 300000, the label starts with 5000 and ends with 300000/10000 followed by 万.
            loanAmountValue = String.format("%s～%s",
                    filterDataModel.getLoan_start_money() >= 10000 ? (filterDataModel.getLoan_start_money() / 10000) + "万" : filterDataModel.getLoan_start_money(),
                    filterDataModel.getLoan_end_money() >= 10000 ? (filterDataModel.getLoan_end_money() / 10000) + "万" : filterDataModel.getLoan_end_money());
            // The raw values keep the unscaled amounts, so the request carries the original
            // numbers and only the label is shortened.
            loanAmountLeftValue = String.valueOf(filterDataModel.getLoan_start_money() );
            loanAmountRightValue = String.valueOf(filterDataModel.getLoan_end_money());
        }
        netWorkData.add(getOrderFilter("贷款额度", loanAmountValue, 2, "loan_start_money",
                "loan_end_money", loanAmountLeftValue, loanAmountRightValue));

        String loanTermValue;
        String loanTermLeftValue = null;
        String loanTermRightValue = null;
        // Month bounds are not scaled. With int bounds of 6 and 36 the label is 6～36个月 and the raw
        // values are "6" and "36".
        if (filterDataModel.getLoan_start_month() == 0 && filterDataModel.getLoan_end_month() == 0) {
            loanTermValue = "不限";
        } else {
            loanTermValue = String.format("%s～%s个月", filterDataModel.getLoan_start_month(), filterDataModel.getLoan_end_month());
            loanTermLeftValue = String.valueOf(filterDataModel.getLoan_start_month());
            loanTermRightValue = String.valueOf(filterDataModel.getLoan_end_month());
        }
        netWorkData.add(getOrderFilter("贷款期限", loanTermValue, 3, "loan_start_month",
                "loan_end_month", loanTermLeftValue, loanTermRightValue));

        /**
         * 职业贷款列表筛选字段
         * */
        if (filterDataModel.getType() == 1) {

            //工资发放形式
            ArrayList<ValueModel> valueSalarys = globalOrderFilterModel.getSalary_bank_private_personal();
            // Linear search of the cached options. The label comes from the last entry whose id
            // equals the selected value, because the loop does not stop at a match. If nothing
            // matches, the label stays null.
            String salaryValue = null;
            for (int i = 0; i < valueSalarys.size(); i++) {
                if (filterDataModel.getSalary_bank_private_personal() == valueSalarys.get(i).getId())
                    salaryValue = valueSalarys.get(i).getValue();
            }
            // The raw value is always the selected id as text, so this row never gets "-1", even
            // when the id is zero or missing from the option table.
            netWorkData.add(getOrderFilter("工资发放形式", salaryValue, 4, "salary_bank_private_personal",
                    null, String.valueOf(filterDataModel.getSalary_bank_private_personal()), null));

            //年龄区间
            String ageValue;
            String ageLeftValue = null;
            String ageRightValue = null;
            // Same rule as the loan amount: both zero shows 不限 with "-1" bounds. Otherwise the
            // unscaled ages are joined with ～ and followed by 岁.
            if (filterDataModel.getLoan_start_age() == 0 && filterDataModel.getLoan_end_age() == 0) {
                ageValue = "不限";
            } else {
                ageValue = String.format("%s～%s岁", filterDataModel.getLoan_start_age(), filterDataModel.getLoan_end_age());
                ageLeftValue = String.valueOf(filterDataModel.getLoan_start_age());
                ageRightValue = String.valueOf(filterDataModel.getLoan_end_age());
            }
            netWorkData.add(getOrderFilter("年龄区间", ageValue, 5, "loan_start_age",
                    "loan_end_age", ageLeftValue, ageRightValue));

            //贷款方式
            ArrayList<ValueModel> valueclassifications = globalOrderFilterModel.getLoan_classification();
            // Same lookup as the salary row. This lookup and each one after it need its list in
            // the cached model to be non-null.
            String classficationValue = null;
            for (int i = 0; i < valueclassifications.size(); i++) {
                if (filterDataModel.getLoan_classification() == valueclassifications.get(i).getId()) {
                    classficationValue = valueclassifications.get(i).getValue();
                }
            }
            netWorkData.add(getOrderFilter("贷款方式", classficationValue, 6, "loan_classification",
                    null, String.valueOf(filterDataModel.getLoan_classification()), null));

            //社保缴纳要求
            ArrayList<ValueModel> valuesecuritys = globalOrderFilterModel.getIs_security();
            // A selection whose security id matches no option still adds the row, with a null
            // display value and the id as the raw value.
            String securityValue = null;
            for (int i = 0; i < valuesecuritys.size(); i++) {
                if (filterDataModel.getIs_security() == valuesecuritys.get(i).getId()) {
                    securityValue = valuesecuritys.get(i).getValue();
                }
            }
            netWorkData.add(getOrderFilter("社保缴纳要求", securityValue, 7, "is_security",
                    null, String.valueOf(filterDataModel.getIs_security()), null));

            //公积金要求
            ArrayList<ValueModel> valueFunds = globalOrderFilterModel.getIs_fund();
            // The fund requirement is resolved the same way, against the cached is_fund options.
            String fundValue = null;
            for (int i = 0; i < valueFunds.size(); i++) {
                if (filterDataModel.getIs_fund() == valueFunds.get(i).getId()) {
                    fundValue = valueFunds.get(i).getValue();
                }
            }
            netWorkData.add(getOrderFilter("公积金要求", fundValue, 8, "is_fund",
                    null, String.valueOf(filterDataModel.getIs_fund()), null));

            //微粒贷要求
            ArrayList<ValueModel> valueWeXins = globalOrderFilterModel.getWeixin_loan_amount();
            // The last of the personal rows; after it this branch has added six rows, types 4 to
            // 9.
            String weXinValue = null;
            for (int i = 0; i < valueWeXins.size(); i++) {
                if (filterDataModel.getWeixin_loan_amount() == valueWeXins.get(i).getId()) {
                    weXinValue = valueWeXins.get(i).getValue();
                }
            }
            netWorkData.add(getOrderFilter("微粒贷要求", weXinValue, 9, "weixin_loan_amount",
                    null, String.valueOf(filterDataModel.getWeixin_loan_amount()), null));

            /**
             * 企业贷款列表筛选字段
             * */
        } else {
            //企业类型
            ArrayList<ValueModel> valueEnterprises = globalOrderFilterModel.getType_of_enterprise();
            // The enterprise rows start here. This lookup uses the type_of_enterprise options,
            // with the same last-match and null-on-miss behaviour.
            String enterprisesValue = null;
            for (int i = 0; i < valueEnterprises.size(); i++) {
                if (filterDataModel.getType_of_enterprise() == valueEnterprises.get(i).getId()) {
                    enterprisesValue = valueEnterprises.get(i).getValue();
                }
            }
            netWorkData.add(getOrderFilter("企业类型", enterprisesValue, 10, "type_of_enterprise",
                    null, String.valueOf(filterDataModel.getType_of_enterprise()), null));

            //月对私流水
            String salaryPrivateValue;
            String salaryPrivateLeftValue = null;
            String salaryPrivateRightValue = null;
            // The private-side bounds follow the same 10000 and 万 scaling as the loan amount; both
            // zero means no range.
            if (filterDataModel.getSalary_bank_private_start() == 0 && filterDataModel.getSalary_bank_private_end() == 0) {
                salaryPrivateValue = "不限";
            } else {
                salaryPrivateValue = String.format("%s～%s",
                        filterDataModel.getSalary_bank_private_start() >= 10000 ? (filterDataModel.getSalary_bank_private_start() / 10000) + "万" : filterDataModel.getSalary_bank_private_start(),
                        filterDataModel.getSalary_bank_private_end() >= 10000 ? (filterDataModel.getSalary_bank_private_end() / 10000) + "万" : filterDataModel.getSalary_bank_private_end());
                // The raw values stay unscaled, as for the loan amount.
                salaryPrivateLeftValue = String.valueOf(filterDataModel.getSalary_bank_private_start() );
                salaryPrivateRightValue = String.valueOf(filterDataModel.getSalary_bank_private_end());
            }
            netWorkData.add(getOrderFilter("月对私流水", salaryPrivateValue, 11, "salary_bank_private_start",
                    "salary_bank_private_end", salaryPrivateLeftValue, salaryPrivateRightValue));

            //月对公流水
            String salaryPublicValue;
            String salaryPublicLeftValue = null;
            String salaryPublicRightValue = null;
            // The public-side bounds use the same scaling and the same both-zero test as the
            // private side.
            if (filterDataModel.getSalary_bank_public_start() == 0 && filterDataModel.getSalary_bank_public_end() == 0) {
                salaryPublicValue = "不限";
            } else {
                salaryPublicValue = String.format("%s～%s",
                        filterDataModel.getSalary_bank_public_start() >= 10000 ? (filterDataModel.getSalary_bank_public_start() / 10000) + "万" : filterDataModel.getSalary_bank_public_start(),
                        filterDataModel.getSalary_bank_public_end() >= 10000 ? (filterDataModel.getSalary_bank_public_end() / 10000) + "万" : filterDataModel.getSalary_bank_public_end());
                salaryPublicLeftValue = String.valueOf(filterDataModel.getSalary_bank_public_start());
                salaryPublicRightValue = String.valueOf(filterDataModel.getSalary_bank_public_end());
            }
            netWorkData.add(getOrderFilter("月对公流水", salaryPublicValue, 12, "salary_bank_public_start",
                    "salary_bank_public_end", salaryPublicLeftValue, salaryPublicRightValue));

            //营业执照要求
            String workLicenseValue;
            String workLicenseLeftValue = null;
            String workLicenseRightValue = null;
            // License bounds use months, like the loan term: no 10000 scaling, and the suffix 个月
            // comes after the upper bound.
            if (filterDataModel.getWork_license_start() == 0 && filterDataModel.getWork_license_end() == 0) {
                workLicenseValue = "不限";
            } else {
                workLicenseValue = String.format("%s～%s个月", filterDataModel.getWork_license_start(), filterDataModel.getWork_license_end());
                workLicenseLeftValue = String.valueOf(filterDataModel.getWork_license_start());
                workLicenseRightValue = String.valueOf(filterDataModel.getWork_license_end());
            }
            netWorkData.add(getOrderFilter("营业执照要求", workLicenseValue, 13, "work_license_start",
                    "work_license_end", workLicenseLeftValue, workLicenseRightValue));

            //担保方式
            ArrayList<ValueModel> valueGuarantees = globalOrderFilterModel.getGuarantee();
            // The guarantee label comes from the cached guarantee options; the raw value is the
            // selected id as text.
            String guaranteesValue = null;
            for (int i = 0; i < valueGuarantees.size(); i++) {
                if (filterDataModel.getGuarantee() == valueGuarantees.get(i).getId()) {
                    guaranteesValue = valueGuarantees.get(i).getValue();
                }
            }
            netWorkData.add(getOrderFilter("担保方式", guaranteesValue, 14, "guarantee",
                    null, String.valueOf(filterDataModel.getGuarantee()), null));

        }
        // The rows have the same order and type numbers as getOrderFilterList for the same type: 9
        // rows for type 1, 8 otherwise. A blank list and a filled list therefore line up by
        // position.
        return netWorkData;
    }


    /**
     * 接盘贷款列表筛选
     */
    public List<AutoOrderFilterModel> getNetWorkData(AutoOrderFilterDataModel filterDataModel) {

        // Reads the same cached option tables as the other overload. It also returns null below
        // when they are missing.
        GlobalOrderFilterModel globalOrderFilterModel =
                (GlobalOrderFilterModel) SpOauth.getInstance().getSerializable("order_filter_info");

        if (null == filterDataModel || null == globalOrderFilterModel) {
            return null;
        }

        // This list starts with a type 15 share-type row, and the amount row comes before the city
        // row. Positions therefore differ from the other overload, although rows with the same
        // titles reuse the same type numbers.
        List<AutoOrderFilterModel> netWorkData = new ArrayList<>();

        // Only share type 1 is labelled 个人贷款. Every other value, including 0, is labelled 企业贷款,
        // which matches the branch taken further down.
        String shareTypeValue = filterDataModel.getShare_type() == 1 ? "个人贷款" : "企业贷款";
        netWorkData.add(getAutoOrderFilter("贷款类型", shareTypeValue, 15, "share_type",
                null, String.valueOf(filterDataModel.getShare_type()), null));

        // The amount row ignores the selection. It always shows 2万元以上 and sends the fixed bounds
        // "20000" and "9000000" under min_loan_scope and max_loan_scope.
        netWorkData.add(getAutoOrderFilter("贷款额度", "2万元以上", 2, "min_loan_scope",
                "max_loan_scope", "20000", "9000000"));

        // The city display text and raw value both come from getCity_id(), which must be non-null
        // here.
        netWorkData.add(getAutoOrderFilter("城市", filterDataModel.getCity_id().getVal(), 1, "city_id",
                null, filterDataModel.getCity_id().getId(), null));

        String loanTermValue;
        String loanTermLeftValue = null;
        String loanTermRightValue = null;
        // Uses the same rule as the other overload's term row, but with the keys min_time and
        // max_time.
        if (filterDataModel.getMin_time() == 0 && filterDataModel.getMax_time() == 0) {
            loanTermValue = "不限";
        } else {
            loanTermValue = String.format("%s～%s个月", filterDataModel.getMin_time(), filterDataModel.getMax_time());
            loanTermLeftValue = String.valueOf(filterDataModel.getMin_time());
            loanTermRightValue = String.valueOf(filterDataModel.getMax_time());
        }
        netWorkData.add(getAutoOrderFilter("贷款期限", loanTermValue, 3, "min_time",
                "max_time", loanTermLeftValue, loanTermRightValue));

        /**
         * 个人贷款筛选字段
         * */
        if (filterDataModel.getShare_type() == 1) {
            //工资发放形式
            ArrayList<ValueModel> valueSalarys = globalOrderFilterModel.getSalary_bank_private_personal();
            // The payroll field is matched against the same option table that the other overload
            // uses for salary_bank_private_personal, but the row is sent under the key payroll.
            String salaryValue = null;
            for (int i = 0; i < valueSalarys.size(); i++) {
                if (filterDataModel.getPayroll() == valueSalarys.get(i).getId())
                    salaryValue = valueSalarys.get(i).getValue();
            }
            netWorkData.add(getAutoOrderFilter("工资发放形式", salaryValue, 4, "payroll",
                    null, String.valueOf(filterDataModel.getPayroll()), null));
            //年龄区间
            String ageValue;
            String ageLeftValue;
            String ageRightValue;
            // Unlike every other range row, an unset age does not fall back to "-1". When both
            // bounds are zero the row shows 不限 but sends "18" and "70" as its raw bounds.
            if (filterDataModel.getMin_age() == 0 && filterDataModel.getMax_age() == 0) {
                ageValue = "不限";
                ageLeftValue = "18";
                ageRightValue = "70";
            } else {
                ageValue = String.format("%s～%s岁", filterDataModel.getMin_age(), filterDataModel.getMax_age());
                ageLeftValue = String.valueOf(filterDataModel.getMin_age());
                ageRightValue = String.valueOf(filterDataModel.getMax_age());
            }
            netWorkData.add(getAutoOrderFilter("年龄区间", ageValue, 5, "min_age",
                    "max_age", ageLeftValue, ageRightValue));
            //贷款方式
            ArrayList<ValueModel> valueclassifications = globalOrderFilterModel.getLoan_classification();
            String classficationValue = null;
            for (int i = 0; i < valueclassifications.size(); i++) {
                // loan_method is looked up in the loan_classification options, so both overloads
                // use the same labels.
                if (filterDataModel.getLoan_method() == valueclassifications.get(i).getId()) {
                    classficationValue = valueclassifications.get(i).getValue();
                }
            }
            netWorkData.add(getAutoOrderFilter("贷款方式", classficationValue, 6, "loan_method",
                    null, String.valueOf(filterDataModel.getLoan_method()), null));
            //社保缴纳要求
            ArrayList<ValueModel> valuesecuritys = globalOrderFilterModel.getIs_security();
            String securityValue = null;
            for (int i = 0; i < valuesecuritys.size(); i++) {
                // security is matched against the is_security options, and fund below against
                // is_fund.
                if (filterDataModel.getSecurity() == valuesecuritys.get(i).getId()) {
                    securityValue = valuesecuritys.get(i).getValue();
                }
            }
            netWorkData.add(getAutoOrderFilter("社保缴纳要求", securityValue, 7, "security",
                    null, String.valueOf(filterDataModel.getSecurity()), null));
            //公积金要求
            ArrayList<ValueModel> valueFunds = globalOrderFilterModel.getIs_fund();
            String fundValue = null;
            for (int i = 0; i < valueFunds.size(); i++) {
                if (filterDataModel.getFund() == valueFunds.get(i).getId()) {
                    fundValue = valueFunds.get(i).getValue();
                }
            }
            netWorkData.add(getAutoOrderFilter("公积金要求", fundValue, 8, "fund",
                    null, String.valueOf(filterDataModel.getFund()), null));
            //微粒贷要求
            ArrayList<ValueModel> valueWeXins = globalOrderFilterModel.getWeixin_loan_amount();
            String weXinValue = null;
            for (int i = 0; i < valueWeXins.size(); i++) {
                // After this row the personal branch has added six rows, types 4 to 9, as in the
                // other overload.
                if (filterDataModel.getWeixin_loan_amount() == valueWeXins.get(i).getId()) {
                    weXinValue = valueWeXins.get(i).getValue();
                }
            }
            netWorkData.add(getAutoOrderFilter("微粒贷要求", weXinValue, 9, "weixin_loan_amount",
                    null, String.valueOf(filterDataModel.getWeixin_loan_amount()), null));
        } else {
            //企业类型
            ArrayList<ValueModel> valueEnterprises = globalOrderFilterModel.getType_of_enterprise();
            String enterprisesValue = null;
            for (int i = 0; i < valueEnterprises.size(); i++) {
                // enterprise_type is looked up in the type_of_enterprise options.
                if (filterDataModel.getEnterprise_type() == valueEnterprises.get(i).getId()) {
                    enterprisesValue = valueEnterprises.get(i).getValue();
                }
            }
            netWorkData.add(getAutoOrderFilter("企业类型", enterprisesValue, 10, "enterprise_type",
                    null, String.valueOf(filterDataModel.getEnterprise_type()), null));

            //月对私流水
            String salaryPrivateValue;
            String salaryPrivateLeftValue = null;
            String salaryPrivateRightValue = null;
            // The private-side bounds are read from min_inexpend and max_inexpend, and scaled by
            // 10000 into 万 like the amounts in the other overload.
            if (filterDataModel.getMin_inexpend() == 0 && filterDataModel.getMax_inexpend() == 0) {
                salaryPrivateValue = "不限";
            } else {
                salaryPrivateValue = String.format("%s～%s",
                        filterDataModel.getMin_inexpend() >= 10000 ? (filterDataModel.getMin_inexpend() / 10000) + "万" : filterDataModel.getMin_inexpend(),
                        filterDataModel.getMax_inexpend() >= 10000 ? (filterDataModel.getMax_inexpend() / 10000) + "万" : filterDataModel.getMax_inexpend());
                salaryPrivateLeftValue = String.valueOf(filterDataModel.getMin_inexpend());
                salaryPrivateRightValue = String.valueOf(filterDataModel.getMax_inexpend());
            }
            netWorkData.add(getAutoOrderFilter("月对私流水", salaryPrivateValue, 11, "min_inexpend",
                    "max_inexpend", salaryPrivateLeftValue, salaryPrivateRightValue));

            //月对公流水
            String salaryPublicValue;
            String salaryPublicLeftValue = null;
            String salaryPublicRightValue = null;
            // The public-side bounds min_outexpend and max_outexpend follow the same both-zero
            // test and the same scaling.
            if (filterDataModel.getMin_outexpend() == 0 && filterDataModel.getMax_outexpend() == 0) {
                salaryPublicValue = "不限";
            } else {
                salaryPublicValue = String.format("%s～%s",
                        filterDataModel.getMin_outexpend() >= 10000 ? (filterDataModel.getMin_outexpend() / 10000) + "万" : filterDataModel.getMin_outexpend(),
                        filterDataModel.getMax_outexpend() >= 10000 ? (filterDataModel.getMax_outexpend() / 10000) + "万" : filterDataModel.getMax_outexpend());
                salaryPublicLeftValue = String.valueOf(filterDataModel.getMin_outexpend());
                salaryPublicRightValue = String.valueOf(filterDataModel.getMax_outexpend());
            }
            netWorkData.add(getAutoOrderFilter("月对公流水", salaryPublicValue, 12, "min_outexpend",
                    "max_outexpend", salaryPublicLeftValue, salaryPublicRightValue));

            //营业执照要求
            String workLicenseValue;
            String workLicenseLeftValue = null;
            String workLicenseRightValue = null;
            // Business-time bounds are labelled in months with no scaling, like the loan term.
            if (filterDataModel.getMin_business_time() == 0 && filterDataModel.getMax_business_time() == 0) {
                workLicenseValue = "不限";
            } else {
                workLicenseValue = String.format("%s～%s个月", filterDataModel.getMin_business_time(), filterDataModel.getMax_business_time());
                workLicenseLeftValue = String.valueOf(filterDataModel.getMin_business_time());
                workLicenseRightValue = String.valueOf(filterDataModel.getMax_business_time());
            }
            netWorkData.add(getAutoOrderFilter("营业执照要求", workLicenseValue, 13, "min_business_time",
                    "max_business_time", workLicenseLeftValue, workLicenseRightValue));

            //担保方式
            ArrayList<ValueModel> valueGuarantees = globalOrderFilterModel.getGuarantee();
            String guaranteesValue = null;
            for (int i = 0; i < valueGuarantees.size(); i++) {
                // guarantee_way is looked up in the cached guarantee options.
                if (filterDataModel.getGuarantee_way() == valueGuarantees.get(i).getId()) {
                    guaranteesValue = valueGuarantees.get(i).getValue();
                }
            }
            netWorkData.add(getAutoOrderFilter("担保方式", guaranteesValue, 14, "guarantee_way",
                    null, String.valueOf(filterDataModel.getGuarantee_way()), null));
        }
        // Share type 1 gives 10 rows: four common rows and six personal rows. Any other share type
        // gives 9 rows: four common rows and five enterprise rows.
        return netWorkData;
    }

}
