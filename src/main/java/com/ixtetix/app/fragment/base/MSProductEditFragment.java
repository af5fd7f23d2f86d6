/*
 * Edits an existing loan product. A caller must run setData before the form is used. setData adds
 * the common product rows, then the person or company loan rows depending on the loan type, fills
 * every row from the given data and keeps the product id. writeJson puts that id back into the
 * request body, so the edit refers to the same product. lastMovement shows a success toast, and
 * unlike the other forms this one has no header view.
 */
package com.ixtetix.app.fragment.base;

import android.view.View;

import com.ixtetix.app.R;
import com.ixtetix.app.bean.item.CCItem;
import com.ixtetix.app.bean.microShop.MSData;

import lib.hd.bean.Unit;
import lib.hd.bean.item.BaseFormItem;
import lib.self.LogMgr;

import org.json.JSONException;
import org.json.JSONObject;

public class MSProductEditFragment
        extends MSBaseModifyFrag {
    /**
     * Loan type value that selects the person loan rows; any other value selects the company rows.
     */
    private static final String KPerson = "1";

    /**
     * Product id read from the loaded data in setData and sent back unchanged in writeJson.
     */
    private String mXdId;

    public void setData(String loanType, MSData data) {
        /** 产品名称 */
        addItem(CCItem.TCCItemType.et, "产品名称",
                15, MSData.TMsData.xd_name, true);

        /** 服务覆盖城市 */
        addItem(CCItem.TCCItemType.cities, "服务覆盖城市",
                MSData.TMsData.zone_ids, true);

        /** 服务对象 */
        addItemSelector("服务对象", MSData.TMsData.service_object, false);

        /** 放款额度 */
        addItem(CCItem.TCCItemType.wheel_loan_scope, "放款额度",
                MSData.TMsData.loan_scope, true);

        /** 放款时间 */
        addItem(CCItem.TCCItemType.wheel_loan_time, "放款时间",
                MSData.TMsData.loan_time, true);

        /** 月利率范围 */
        addItem(CCItem.TCCItemType.wheel_rate_limie, "月利率范围",
                MSData.TMsData.m_rate_limit, true);

        /** 贷款期限 */
        addItem(CCItem.TCCItemType.wheel_time_limit, "贷款期限",
                MSData.TMsData.time_limit, true);

        /** 一次性收费 */
        addItem(CCItem.TCCItemType.wheel_o_fee, "一次性收费",
                MSData.TMsData.o_fee, true);

        /** 还款方式 */
        addItemSelector("还款方式", MSData.TMsData.repayment_mode, true);

        // The type-specific rows are added after the common ones, so setAllData fills both sets.
        if (loanType.equals(KPerson)) {
            addLoanPersonItems();
        } else {
            addLoanCompanyItems();
        }

        // This must follow every addItem call, since the loop walks the current row count.
        setAllData(data);

        Unit xdIdUnit = (Unit) data.getObject(MSData.TMsData.xd_id);
        // data must carry an xd_id unit here, because nothing guards this cast or the read that
        // follows.
        mXdId = xdIdUnit.getString(Unit.TUnit.val);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();

        getTitleBar().addTextViewMid(R.string.titlebar_product_edit);
    }

    private void setAllData(MSData data) {
        for (int i = 0; i < getCount(); i++) {
            CCItem item = getItem(i);
            // Each row's config holds the MSData key the row was added with, and that key is used
            // to look up its unit.
            MSData.TMsData type = (MSData.TMsData) item.getSerializable(BaseFormItem.TFormItem.config);
            try {
                item.setUnit(data.getUnit(type));
            } catch (Exception e) {
                LogMgr.e(TAG, e);
            }
        }
    }

    @Override
    public View getHeaderView() {
        return null;
    }

    @Override
    protected void writeJson(JSONObject object)
            throws JSONException {
        super.writeJson(object);

        JSONObject xdIdJson = new JSONObject();
        // Uses the same id/val shape as the form rows, with an empty id and the product id as val.
        xdIdJson.put(BaseFormItem.TFormItem.id.toString(), "");
        xdIdJson.put(BaseFormItem.TFormItem.val.toString(), mXdId);

        object.put(MSData.TMsData.xd_id.toString(), xdIdJson);
    }

    @Override
    protected void lastMovement() {
        showToast("修改成功");
    }
}
