/*
 * Turns server replies into response objects. Each reply carries an envelope of rs_code, rs_msg,
 * optional pin_id and details, and parseErrorCode copies that envelope into the response. On a
 * login-conflict code it also cancels all network requests and publishes a login_conflict notice
 * with the message. getGlobalDetailObject and getGlobalDetailArray return details only when
 * parseErrorCode reports success. The parse methods hand that node, with the enum of fields to
 * read, to the inherited setData, getItem and getItemList helpers. parseNewConfigResponse also
 * builds the optional form fields, their sub-fields, option lists and loan-type bit flags.
 */
package lib.hd.network;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import lib.hd.bean.Captcha;
import lib.hd.bean.Captcha.TCaptcha;
import lib.hd.bean.Device;
import lib.hd.bean.Device.TDevice;
import lib.hd.bean.Unit;
import lib.hd.bean.Unit.TUnit;
import lib.hd.bean.city.City;
import lib.hd.bean.city.City.TCity;
import lib.hd.bean.city.FocusCities;
import lib.hd.bean.city.FocusCities.TFocusCities;
import lib.hd.bean.city.GpsCity;
import lib.hd.bean.city.GpsCity.TGpsCity;
import lib.hd.bean.city.GroupCity;
import lib.hd.bean.item.MutableFiled;
import lib.hd.bean.item.MutableFiled.TFiledLoanType;
import lib.hd.bean.item.MutableFiled.TMutableFiled;
import lib.hd.getui.GeTui;
import lib.hd.getui.GeTui.TGeTui;
import lib.hd.network.response.BaseResponse;
import lib.hd.network.response.CaptchaResponse;
import lib.hd.network.response.CityListResponse;
import lib.hd.network.response.CityListResponse.TCityListResponse;
import lib.hd.network.response.ConfigResponse;
import lib.hd.network.response.ConfigResponse.TNewConfigResponse;
import lib.hd.network.response.FocusCityResponse;
import lib.hd.network.response.GpsCityResponse;
import lib.hd.network.response.RegisterDeviceResponse;
import lib.hd.notify.GlobalNotifier;
import lib.hd.notify.GlobalNotifier.TNotifyType;
import lib.network.bean.NetworkRequest;
import lib.self.bean.EnumsValue;
import lib.self.ex.response.IListResponse;
import lib.self.ex.response.JsonParserEx;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <pre>
 * This class about Json parser.
 * 此处定义了关于服务器返回数据的json解析。
 * </pre>
 */
public class BaseJsonParser extends JsonParserEx {
    protected final static String TAG = "JsonParser";

    /**
     * Communal error code.
     */
    public class BaseErrorCode {
        /**
         * The only code for which either parseErrorCode can return true.
         */
        public final static int KOk = 1000;
        public final static int KNoSuchId = 9022;
        /**
         * On this code parseErrorCode cancels every pending request through
         * NetworkRequest.cancelAll(), publishes login_conflict with rs_msg, and returns false.
         */
        public final static int KLoginConflct = 9023;
        public final static int KOther = 99999999;
    }

    /**
     * Globally configured json tags.
     */
    public class GlobalTag {
        /**
         * Keys of the envelope that every reply is read through.
         */
        public final static String KCode = "rs_code";
        public final static String KMsg = "rs_msg";

        /**
         * Read only by the IListResponse variant of parseErrorCode, which stores it as the id of
         * the last item.
         */
        public final static String KPinId = "pin_id";
        public final static String KDetails = "details";
    }

    /**
     * 解析gps定位。
     * 
     * @throws JSONException
     */
    public static void parseGpsCity(String aJson, GpsCityResponse aResponse) throws JSONException {
        // jObject is null when the envelope is not OK or details is missing or not an object, and
        // it is handed to setData as is.
        JSONObject jObject = getGlobalDetailObject(aJson, aResponse);
        setData(TGpsCity.values(), GpsCity.class, aResponse, jObject);
    }

    public static void parseCaptcha(String aJson, CaptchaResponse aResponse) throws JSONException {
        setData(TCaptcha.values(), Captcha.class, aResponse, getGlobalDetailObject(aJson, aResponse));
    }
    
    public static void parseRegisterDevice(String aJson, RegisterDeviceResponse aResponse) throws JSONException {
        setData(TDevice.values(), Device.class,  aResponse, getGlobalDetailObject(aJson, aResponse));
    }
    
    /**
     * details.list maps a group tag to an array of cities, and each key becomes one GroupCity
     * holding that array's cities, e.g. {"B":[..],"A":[..]} gives groups A then B. A null details
     * gives an empty list, but a details without list throws JSONException.
     */
    protected static List<GroupCity> parseCityList(JSONObject aObject) throws JSONException {
        List<GroupCity> data = new ArrayList<GroupCity>();
        if (aObject == null) {
            return data;
        }

        JSONObject list = aObject.getJSONObject(TCityListResponse.list.toString());
        Iterator<?> keys = list.keys();
        while (keys.hasNext()) {
            String key = keys.next().toString();
            GroupCity item = new GroupCity();
            item.setTag(key);
            JSONArray array = list.getJSONArray(key);
            item.setData((List<City>) getItemList(TCity.values(), City.class, array));
            data.add(item);
        }

        // JSONObject key order is not defined, so groups are sorted by tag; String.compareTo
        // orders by char code, so an upper-case tag like Z sorts before a lower-case a.
        Collections.sort(data, new LetterComparator());
        return data;
    }
    
    /**
     * Same grouping as parseCityList, but read from city_list, the layout parseCitiesListAll
     * expects.
     */
    protected static List<GroupCity> parseCitiesList(JSONObject aObject) throws JSONException {
        List<GroupCity> data = new ArrayList<GroupCity>();
        if (aObject == null) {
            return data;
        }

        JSONObject list = aObject.getJSONObject(TCityListResponse.city_list.toString());
        Iterator<?> keys = list.keys();
        while (keys.hasNext()) {
            String key = keys.next().toString();
            GroupCity item = new GroupCity();
            item.setTag(key);
            JSONArray array = list.getJSONArray(key);
            item.setData((List<City>) getItemList(TCity.values(), City.class, array));
            data.add(item);
        }

        Collections.sort(data, new LetterComparator());
        return data;
    }
    
    public static void parseCityListAll(String aJson, CityListResponse aResponse) throws JSONException {
        JSONObject jObject = getGlobalDetailObject(aJson, aResponse);
        List<GroupCity> data = parseCityList(jObject);
        aResponse.setData(data);
    }
    
    public static void parseCitiesListAll(String aJson, CityListResponse aResponse) throws JSONException {
        JSONObject jObject = getGlobalDetailObject(aJson, aResponse);
        List<GroupCity> data = parseCitiesList(jObject);
        if (jObject != null) {
            // When details is present, hot_city must be an object or JSONException is thrown; it
            // is stored on the response as one Unit next to the grouped list.
            JSONObject hotObject = jObject.getJSONObject(TCityListResponse.hot_city.toString());
            aResponse.save(TCityListResponse.hot_city, getItem(TUnit.values(), Unit.class, hotObject));
        }
        aResponse.setData(data);
    }
    
    public static void parseFocusCity(String aJson, FocusCityResponse aResponse) throws JSONException {
        JSONObject jObject = getGlobalDetailObject(aJson, aResponse);
        // No details means no FocusCities is set, so the response's data stays as it was.
        if (jObject == null) {
            return;
        }

        FocusCities data = new FocusCities();
        data.save(TFocusCities.zone_id, getObject(jObject, TFocusCities.zone_id));
        data.save(TFocusCities.zone_name, getObject(jObject, TFocusCities.zone_name));
        aResponse.setData(data);
    }
    
    public static void parseNewConfigResponse(String aJson, ConfigResponse aResponse) throws JSONException {
        JSONObject jObject = getGlobalDetailObject(aJson, aResponse);
        // Without details nothing is set; with details, apply_pub, personal, company and not_must
        // must all be objects, or getJSONObject throws and parsing stops partway.
        if (jObject == null) {
            return;
        }

        // 一级信息
        JSONObject onApplyObject = jObject.getJSONObject(TNewConfigResponse.apply_pub.toString());
        
        // money, month and marriage use getJSONArray and throw if absent; the lists after them use
        // optJSONArray, which yields null for a missing key, and that null is what getItemList
        // receives.
        aResponse.setMoneys((ArrayList<Unit>) getItemList(TUnit.values(), Unit.class, onApplyObject.getJSONArray(TNewConfigResponse.money.toString())));
        aResponse.setDateRanges((ArrayList<Unit>) getItemList(TUnit.values(), Unit.class, onApplyObject.getJSONArray(TNewConfigResponse.month.toString())));
        aResponse.setMarriages((ArrayList<Unit>) getItemList(TUnit.values(), Unit.class, onApplyObject.getJSONArray(TNewConfigResponse.marriage.toString())));
        aResponse.setCarTypesNew((ArrayList<Unit>) getItemList(TUnit.values(), Unit.class, onApplyObject.optJSONArray(TNewConfigResponse.car_type_new.toString())));
        aResponse.setCarPledge((ArrayList<Unit>) getItemList(TUnit.values(), Unit.class, onApplyObject.optJSONArray(TNewConfigResponse.car_pledge.toString())));
        aResponse.setHousePledge((ArrayList<Unit>) getItemList(TUnit.values(), Unit.class, onApplyObject.optJSONArray(TNewConfigResponse.house_pledge.toString())));
        aResponse.setHouseLeixing((ArrayList<Unit>) getItemList(TUnit.values(), Unit.class, onApplyObject.optJSONArray(TNewConfigResponse.house_leixing.toString())));
        aResponse.setCreditCardNew((ArrayList<Unit>) getItemList(TUnit.values(), Unit.class, onApplyObject.optJSONArray(TNewConfigResponse.credit_card_new.toString())));
        aResponse.setHouseTypesNew((ArrayList<Unit>) getItemList(TUnit.values(), Unit.class, onApplyObject.optJSONArray(TNewConfigResponse.house_type_new.toString())));
        
        // 二级个人和公司信息
        JSONObject perObject = jObject.getJSONObject(TNewConfigResponse.personal.toString());
        // The personal and company objects share key names such as type, use_company and
        // work_license but fill separate setters, so the two groups never mix.
        aResponse.setUseCompanyPers((ArrayList<Unit>) getItemList(TUnit.values(), Unit.class, perObject.getJSONArray(TNewConfigResponse.use_company.toString())));
        aResponse.setTypePersonal((ArrayList<Unit>) getItemList(TUnit.values(), Unit.class, perObject.getJSONArray(TNewConfigResponse.type.toString())));
        aResponse.setProfessions((ArrayList<Unit>) getItemList(TUnit.values(), Unit.class, perObject.getJSONArray(TNewConfigResponse.profession.toString())));
        aResponse.setWorkLicensePers((ArrayList<Unit>) getItemList(TUnit.values(), Unit.class, perObject.getJSONArray(TNewConfigResponse.work_license.toString())));
        aResponse.setSalaryBankPrivatePers((ArrayList<Unit>) getItemList(TUnit.values(), Unit.class, perObject.getJSONArray(TNewConfigResponse.salary_bank_private.toString())));
        aResponse.setSalaryBankPublicPers((ArrayList<Unit>) getItemList(TUnit.values(), Unit.class, perObject.getJSONArray(TNewConfigResponse.salary_bank_public.toString())));
        aResponse.setIsFunds((ArrayList<Unit>) getItemList(TUnit.values(), Unit.class, perObject.getJSONArray(TNewConfigResponse.is_fund.toString())));
        aResponse.setIsSecuritys((ArrayList<Unit>) getItemList(TUnit.values(), Unit.class, perObject.getJSONArray(TNewConfigResponse.is_security.toString())));
        
        JSONObject comObject = jObject.getJSONObject(TNewConfigResponse.company.toString());
        aResponse.setTypeCompany((ArrayList<Unit>) getItemList(TUnit.values(), Unit.class, comObject.getJSONArray(TNewConfigResponse.type.toString())));
        aResponse.setUseCompanyComs((ArrayList<Unit>) getItemList(TUnit.values(), Unit.class, comObject.getJSONArray(TNewConfigResponse.use_company.toString())));
        aResponse.setSalaryBankPrivateComs((ArrayList<Unit>) getItemList(TUnit.values(), Unit.class, comObject.getJSONArray(TNewConfigResponse.salary_bank_private.toString())));
        aResponse.setSalaryBankPublicComs((ArrayList<Unit>) getItemList(TUnit.values(), Unit.class, comObject.getJSONArray(TNewConfigResponse.salary_bank_public.toString())));
        aResponse.setWorkLicenseComs((ArrayList<Unit>) getItemList(TUnit.values(), Unit.class, comObject.getJSONArray(TNewConfigResponse.work_license.toString())));
        aResponse.setHasLoans((ArrayList<Unit>) getItemList(TUnit.values(), Unit.class, comObject.getJSONArray(TNewConfigResponse.has_loan.toString())));
        aResponse.setHasDebts((ArrayList<Unit>) getItemList(TUnit.values(), Unit.class, comObject.getJSONArray(TNewConfigResponse.has_debt.toString())));
        aResponse.setIndustry((ArrayList<Unit>) getItemList(TUnit.values(), Unit.class, comObject.getJSONArray(TNewConfigResponse.industry.toString())));
        aResponse.setManageYear((ArrayList<Unit>) getItemList(TUnit.values(), Unit.class, comObject.getJSONArray(TNewConfigResponse.manage_year.toString())));
        aResponse.setManageAddress((ArrayList<Unit>) getItemList(TUnit.values(), Unit.class, comObject.getJSONArray(TNewConfigResponse.manage_address.toString())));
        // shop_platform is the only optional list in company.
        aResponse.setShopPlatform((ArrayList<Unit>) getItemList(TUnit.values(), Unit.class, comObject.optJSONArray(TNewConfigResponse.shop_platform.toString())));
        
        // 不必填项
        JSONObject notMustObject = jObject.getJSONObject(TNewConfigResponse.not_must.toString());
        
        // options maps a field's en key to its array of choices; field holds the field
        // descriptors, which are added to the result in array order.
        JSONObject opsObject = notMustObject.getJSONObject(TNewConfigResponse.options.toString());
        JSONArray filedArray = notMustObject.getJSONArray(TNewConfigResponse.field.toString());
        ArrayList<MutableFiled> data = new ArrayList<MutableFiled>();
        for (int i=0; i<filedArray.length(); ++i) {
            JSONObject itemObject = filedArray.getJSONObject(i);
            
            MutableFiled tag = new MutableFiled();
            TMutableFiled[] filed = TMutableFiled.values();
            // Only the TMutableFiled constants ordered before sub are copied straight from the
            // item, so the enum's order decides which keys are read; sub and later constants are
            // filled below.
            for (int j=0; j<TMutableFiled.sub.ordinal(); ++j) {
                tag.save(filed[j], getObject(itemObject, filed[j].toString()));
            }
            
            // loan_type arrives as a string holding a JSON array of indexes into TFiledLoanType
            // and is replaced by the OR of their flags, e.g. "[0,2]" gives loanType[0].getFlag() |
            // loanType[2].getFlag() and "[]" gives 0. An index outside the enum throws
            // ArrayIndexOutOfBoundsException.
            String key = tag.getString(TMutableFiled.loan_type);
            int flag = 0x00;
            JSONArray valArray = new JSONArray(key);
            TFiledLoanType[] loanType = TFiledLoanType.values();
            for (int j=0; j<valArray.length(); ++j) {
                TFiledLoanType type = loanType[valArray.getInt(j)];
                flag = flag | type.getFlag();
            }
            tag.save(TMutableFiled.loan_type, flag);
            
            // sub is optional; each sub-field copies the same leading fields and gets its own
            // option list, but its loan_type is kept as read and no deeper sub is looked at.
            JSONArray subArray = itemObject.optJSONArray(TMutableFiled.sub.toString());
            if (subArray != null) {
                ArrayList<MutableFiled> sub = new ArrayList<MutableFiled>(); 
                for (int j=0; j<subArray.length(); ++j) {
                    JSONObject subObject = subArray.getJSONObject(j);
                    MutableFiled subTag = new MutableFiled();
                    TMutableFiled[] subFiled = TMutableFiled.values();
                    for (int k=0; k<TMutableFiled.sub.ordinal(); ++k) {
                        subTag.save(subFiled[k], getObject(subObject, subFiled[k].toString()));
                    }
                    
                    // getString throws if a sub-field has no en; option is saved only when options
                    // holds an array under that key.
                    String subKey = subObject.getString(TMutableFiled.en.toString());
                    if (opsObject.optJSONArray(subKey) != null) {
                        ArrayList<Unit> opsList = (ArrayList<Unit>) getItemList(TUnit.values(), Unit.class, opsObject.getJSONArray(subKey));
                        subTag.save(TMutableFiled.option, opsList);
                    }
                    sub.add(subTag);
                }
                
                tag.save(TMutableFiled.sub, sub);
            }
            
            // The parent's options are attached after its sub-fields, by the same en lookup.
            String property = itemObject.getString(TMutableFiled.en.toString());
            if (opsObject.optJSONArray(property) != null) {
                ArrayList<Unit> opsList = (ArrayList<Unit>) getItemList(TUnit.values(), Unit.class, opsObject.getJSONArray(property));
                tag.save(TMutableFiled.option, opsList);
            }
            
            data.add(tag);
        }
        
        aResponse.setMutableFileds(data);
    }
    
    public static GeTui parseGeTuiData(String aJson) throws JSONException {
        // Push payloads carry no rs_code envelope, so the whole string is read as the item.
        JSONObject jObject = new JSONObject(aJson);
        return (GeTui) getItem(TGeTui.values(), GeTui.class, jObject);
    }

    /**
     * Returns true only for KOk with details present as a JSON object. Code 1000 with details {}
     * gives true, 1000 with details [] or no details gives false, and any other code gives false
     * even with details.
     */
    public static boolean parseErrorCode(String aJson, BaseResponse aResponse) throws JSONException {
        JSONObject jObject = new JSONObject(aJson);

        int code = getInt(jObject, GlobalTag.KCode);
        aResponse.setCode(code);
        // Code and message are stored before the switch, so both the login_conflict notice and the
        // caller see rs_msg.
        aResponse.setError(getString(jObject, GlobalTag.KMsg));

        // 是否解析details json返回
        final boolean isparsedetail = (code == BaseErrorCode.KOk ? true : false);

        switch (code) {
        case BaseErrorCode.KOk:
            break;
        case BaseErrorCode.KLoginConflct:
            NetworkRequest.cancelAll();
            GlobalNotifier.getInstance().publish(TNotifyType.login_conflict, aResponse.getError());
            return false;
        default:
            break;
        }

        if (jObject.has(GlobalTag.KDetails)) {
            final Object detail = jObject.get(GlobalTag.KDetails);
            // isArray also catches a details value that is a Java array, which the JSONArray check
            // alone would miss.
            if (detail instanceof JSONArray || isArray(detail)) {
                return false;
            } else {
                return isparsedetail;
            }
        } else {
            return false;
        }
    }

    /**
     * Null gives false; otherwise true only for Java array instances, not for JSONArray.
     */
    public static boolean isArray(Object aData) {
        if (aData == null) {
            return false;
        } else {
            return aData.getClass().isArray();
        }
    }

    /**
     * Unlike the BaseResponse version, KOk returns true without looking at details, so list
     * replies go on to read details whatever its type; pin_id is stored as the last item id.
     */
    public static boolean parseErrorCode(String aJson, IListResponse aResponse) throws JSONException {
        JSONObject jObject = new JSONObject(aJson);

        int code = getInt(jObject, GlobalTag.KCode);
        aResponse.setCode(code);
        aResponse.setLastItemId(getString(jObject, GlobalTag.KPinId));
        aResponse.setError(getString(jObject, GlobalTag.KMsg));

        switch (code) {
        case BaseErrorCode.KOk:
            return true;
        case BaseErrorCode.KLoginConflct:
            NetworkRequest.cancelAll();
            GlobalNotifier.getInstance().publish(TNotifyType.login_conflict, aResponse.getError());
            return false;
        default:
            return false;
        }
    }

    /**
     * Get the details json object && parse Global information.
     * 
     * @throws JSONException
     */
    protected static JSONObject getGlobalDetailObject(String aJson, BaseResponse response) throws JSONException {
        // The string is parsed again here after parseErrorCode's own parse; optJSONObject gives
        // null when details is absent or not an object.
        if (parseErrorCode(aJson, response)) {
            JSONObject jObject = new JSONObject(aJson);
            return jObject.optJSONObject(GlobalTag.KDetails);
        }
        return null;
    }

    /**
     * Get the details json object && parse Global information.
     * 
     * @throws JSONException
     */
    protected static JSONObject getGlobalDetailObject(String aJson, IListResponse response) throws JSONException {
        if (parseErrorCode(aJson, response)) {
            JSONObject jObject = new JSONObject(aJson);
            return jObject.optJSONObject(GlobalTag.KDetails);
        }
        return null;
    }

    /**
     * Get the details json array && parse Global information.
     * 
     * @throws JSONException
     */
    protected static JSONArray getGlobalDetailArray(String aJson, IListResponse response) throws JSONException {
        if (parseErrorCode(aJson, response)) {
            JSONObject jObject = new JSONObject(aJson);
            // optJSONArray gives null when details is absent or not an array, and that null
            // reaches addItems in parseListResponse.
            return jObject.optJSONArray(GlobalTag.KDetails);
        }
        return null;
    }

    /**
     * 解析json数据, 填充到response的Data。
     * 
     * @throws JSONException
     */
    protected static void parseResponse(final String aJson, BaseResponse aResponse, Enum<?>[] aAdaptedFileds,
            Class<? extends EnumsValue> aClass) throws JSONException {
        // Generic form of the parse methods above: the field enum and bean class decide what
        // setData fills from details.
        JSONObject jData = getGlobalDetailObject(aJson, aResponse);
        setData(aAdaptedFileds, aClass, aResponse, jData);
    }

    /**
     * 解析json数组, 添加项到response。
     * 
     * @throws JSONException
     */
    protected static void parseListResponse(final String aJson, IListResponse aResponse, Enum<?>[] aAdaptedFileds,
            Class<? extends EnumsValue> aClass) throws JSONException {
        // List counterpart: each element of the details array is added to the response as one
        // aClass item through addItems.
        JSONArray jData = getGlobalDetailArray(aJson, aResponse);
        addItems(aAdaptedFileds, aClass, aResponse, jData);
    }

    /**
     * 字母表排序。
     */
    private static class LetterComparator implements Comparator<GroupCity> {
        @Override
        public int compare(GroupCity arg0, GroupCity arg1) {
            // A null tag would throw NullPointerException here; each GroupCity built above gets
            // its JSON key as its tag.
            return arg0.getTag().compareTo(arg1.getTag());
        }
    }
}
