/*
 * Builds form screens out of CCItem rows and turns their values into a JSON request body. Every
 * addItem overload ends in the seven-argument addItem, which picks the CCItem subclass and row
 * layout for a TCCItemType, saves key, tip, limit, config and enable on the item, and hands it to
 * the base form together with an isInit flag. A click runs check over the rows in order, and only
 * if all pass does onCheckOver show the loading dialog and call getDataFromNet. The submit path
 * builds the body from the rows, appendFormJson and a uid entry, sends it under KSubmitForm, and
 * ends in onUploadSuccess or an error toast.
 */
package com.ixtetix.app.fragment.base;

import android.view.View;

import com.ixtetix.app.R;
import com.ixtetix.app.adapter.viewholder.CCItemViewHolder;
import com.ixtetix.app.bean.User.TUser;
import com.ixtetix.app.bean.item.CCItem;
import com.ixtetix.app.bean.item.CCItem.TCCItemType;
import com.ixtetix.app.bean.item.CCItemAvatar;
import com.ixtetix.app.bean.item.CCItemAvatarBig;
import com.ixtetix.app.bean.item.CCItemAvatarJump;
import com.ixtetix.app.bean.item.CCItemCities;
import com.ixtetix.app.bean.item.CCItemCity;
import com.ixtetix.app.bean.item.CCItemCityRegister;
import com.ixtetix.app.bean.item.CCItemEt;
import com.ixtetix.app.bean.item.CCItemEtMoney;
import com.ixtetix.app.bean.item.CCItemEtNoArrow;
import com.ixtetix.app.bean.item.CCItemEtNum;
import com.ixtetix.app.bean.item.CCItemEtNumSymbol;
import com.ixtetix.app.bean.item.CCItemFilterCities;
import com.ixtetix.app.bean.item.CCItemMultiSelector;
import com.ixtetix.app.bean.item.CCItemSelector;
import com.ixtetix.app.bean.item.CCItemSplit;
import com.ixtetix.app.bean.item.CCItemSplitText;
import com.ixtetix.app.bean.item.CCItemText;
import com.ixtetix.app.bean.item.CCItemTextDouble;
import com.ixtetix.app.bean.item.CCItemTextMail;
import com.ixtetix.app.bean.item.CCItemTextNumber;
import com.ixtetix.app.bean.item.CCItemTextUpload;
import com.ixtetix.app.bean.item.user.CCItemUserEtCaptcha;
import com.ixtetix.app.bean.item.user.CCItemUserEtPhone;
import com.ixtetix.app.bean.item.user.CCItemUserEtPwd;
import com.ixtetix.app.bean.item.wheel.CCItemWheelAgeLimit;
import com.ixtetix.app.bean.item.wheel.CCItemWheelLoanScope;
import com.ixtetix.app.bean.item.wheel.CCItemWheelLoanTime;
import com.ixtetix.app.bean.item.wheel.CCItemWheelOFee;
import com.ixtetix.app.bean.item.wheel.CCItemWheelRateLimit;
import com.ixtetix.app.bean.item.wheel.CCItemWheelSingle;
import com.ixtetix.app.bean.item.wheel.CCItemWheelTimeLimit;

import java.io.Serializable;
import java.util.List;

import lib.hd.bean.item.BaseFormItem.TFormItem;
import lib.hd.fragment.base.BaseFormItemsFragment;
import lib.hd.oauth.SpOauth;
import lib.self.adapter.ViewHolderEx;
import lib.self.LogMgr;
import lib.hd.network.response.BaseResponse;
import lib.network.bean.NetworkResponse;
import com.ixtetix.app.network.JsonParser;
import com.ixtetix.app.network.NetworkRequestFactory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Rows are CCItem objects; subclasses add rows and shape the request body through writeJson or
 * appendFormJson.
 */
public class BaseModifyFragment extends BaseFormItemsFragment<CCItem> {

    /**
     * Passes no tip and a limit of 0, and goes through the six-argument addItem, so isInit is
     * true.
     */
    protected CCItem addItem(TCCItemType type, String key, Serializable config, boolean enable) {

        return addItem(type, key, null, 0, config, enable);
    }

    /**
     * Stores preset text under TFormItem.text after the row has been registered.
     */
    protected CCItem addItemSaveText(TCCItemType type, String key, Serializable config, boolean enable, String text) {

        CCItem ccItem = addItem(type, key, null, 0, config, enable);
        ccItem.save(TFormItem.text, text);
        return ccItem;
    }

    protected CCItem addItemHint(TCCItemType type, String key, Serializable config, boolean enable, String hint) {

        CCItem ccItem = addItem(type, key, config, enable);
        ccItem.save(TFormItem.hint, hint);
        return ccItem;
    }

    /**
     * addItem first saves a limit of 0; the second save replaces it with the given limit.
     */
    protected CCItem addItemHint(TCCItemType type, String key, int limit, Serializable config, boolean enable,
            String hint) {

        CCItem ccItem = addItem(type, key, config, enable);
        ccItem.save(TFormItem.hint, hint);
        ccItem.save(TFormItem.limit, limit);
        return ccItem;
    }

    protected CCItem addItemSelector(String key, Serializable config, boolean enable) {

        return addItem(TCCItemType.selector, key, null, 0, config, enable);
    }

    /**
     * Unlike addItemSelector it returns nothing, so the caller cannot adjust the row afterwards.
     */
    protected void addItemMultiSelector(String key, Serializable config, boolean enable) {

        addItem(TCCItemType.multi_selector, key, null, 0, config, enable);
    }

    /**
     * The symbol is saved after creation; this row shares item_style_et_symbol with the money
     * variant.
     */
    protected void addItemEtNumberSymbol(String key, int limit, String symbol, Serializable config, boolean enable) {

        CCItem ccItem = addItem(TCCItemType.et_number_symbol, key, null, limit, config, enable);
        ccItem.save(TFormItem.symbol, symbol);
    }

    protected void addItemEtMoney(String key, int limit, String symbol, Serializable config, boolean enable) {

        CCItem ccItem = addItem(TCCItemType.et_number_symbol_money, key, null, limit, config, enable);
        ccItem.save(TFormItem.symbol, symbol);
    }

    protected CCItem addItem(TCCItemType type, String key, int limit, Serializable config, boolean enable) {

        return addItem(type, key, null, limit, config, enable);
    }

    /**
     * The tip argument becomes TFormItem.tip, and mustFillIn is set only after the row is added.
     */
    protected void addItemUpload(String key, String tip, Serializable config, boolean mustFillIn, boolean enable) {

        CCItem ccItem = addItem(TCCItemType.text_upload, key, tip, 0, config, enable);
        ccItem.setMustFillIn(mustFillIn);
    }

    protected CCItem addItemSplit() {

        return addItem(TCCItemType.split, null, null, 0, null, true);
    }

    protected CCItem addItemSplitText(String text) {

        CCItem ccItem = addItem(TCCItemType.split_text, null, null, 0, null, true);
        ccItem.save(TFormItem.text, text);
        return ccItem;
    }

    /**
     * Same divider as addItemSplit but with isInit false.
     */
    protected CCItem addItemSplitAfter() {

        return addItemAfter(TCCItemType.split, null, null, 0, null, true);
    }

    /**
     * The default path for most helpers, always with isInit true.
     */
    protected CCItem addItem(TCCItemType type, String key, String tip, int limit, Serializable config, boolean enable) {

        return addItem(type, key, tip, limit, config, enable, true);
    }

    protected CCItem addItemAfter(TCCItemType type, String key, String tip, int limit, Serializable config,
            boolean enable) {

        return addItem(type, key, tip, limit, config, enable, false);
    }

    /**
     * Several types share one class: wheel_loan_scope, wheel_to_person_limit and
     * wheel_to_company_limit all build CCItemWheelLoanScope, and et_content reuses CCItemEtNoArrow
     * but gets its own layout. A type with no case leaves itemBase null, and the first save then
     * throws NullPointerException.
     */
    protected CCItem addItem(TCCItemType type, String key, String tip, int limit, Serializable config, boolean enable,
            boolean isInit) {

        CCItem itemBase = null;
        switch (type) {
            case avatar:
                itemBase = new CCItemAvatar();
                break;
            case avatar_big:
                itemBase = new CCItemAvatarBig();
                break;
            case avatar_jump:
                itemBase = new CCItemAvatarJump();
                break;
            case split:
                itemBase = new CCItemSplit();
                break;
            case split_text:
                itemBase = new CCItemSplitText();
                break;
            case text:
                itemBase = new CCItemText();
                break;
            case text_number:
                itemBase = new CCItemTextNumber();
                break;
            case text_mail:
                itemBase = new CCItemTextMail();
                break;
            case text_double:
                itemBase = new CCItemTextDouble();
                break;
            case text_upload:
                itemBase = new CCItemTextUpload();
                break;
            case city_register:
                itemBase = new CCItemCityRegister();
                break;
            case city:
                itemBase = new CCItemCity();
                break;
            case cities:
                itemBase = new CCItemCities();
                break;
            case filter_cities:
                itemBase = new CCItemFilterCities();
                break;
            case et:
                itemBase = new CCItemEt();
                break;
            case et_number:
                itemBase = new CCItemEtNum();
                break;
            case et_number_symbol:
                itemBase = new CCItemEtNumSymbol();
                break;
            case et_number_symbol_money:
                itemBase = new CCItemEtMoney();
                break;
            case et_no_arrow:
                itemBase = new CCItemEtNoArrow();
                break;
            case et_content:
                itemBase = new CCItemEtNoArrow();
                break;
            case et_user_phone:
                itemBase = new CCItemUserEtPhone();
                break;
            case et_user_pwd:
                itemBase = new CCItemUserEtPwd();
                break;
            case et_user_captcha:
                itemBase = new CCItemUserEtCaptcha();
                break;
            case wheel_loan_scope:
            case wheel_to_person_limit:
            case wheel_to_company_limit:
                itemBase = new CCItemWheelLoanScope();
                break;
            case wheel_age_limit:
                itemBase = new CCItemWheelAgeLimit();
                break;
            case wheel_loan_time:
                itemBase = new CCItemWheelLoanTime();
                break;
            case wheel_o_fee:
                itemBase = new CCItemWheelOFee();
                break;
            case wheel_rate_limie:
                itemBase = new CCItemWheelRateLimit();
                break;
            case wheel_time_limit:
            case wheel_licence_limit:
                itemBase = new CCItemWheelTimeLimit();
                break;
            case wheel_single:
                itemBase = new CCItemWheelSingle();
                break;
            case selector:
                itemBase = new CCItemSelector();
                break;
            case multi_selector:
                itemBase = new CCItemMultiSelector();
                break;
        }
        // All five fields are saved even when null or zero; split rows pass null key, tip and
        // config.
        itemBase.save(TFormItem.key, key);
        itemBase.save(TFormItem.tip, tip);
        itemBase.save(TFormItem.limit, limit);
        itemBase.save(TFormItem.config, config);
        itemBase.save(TFormItem.enable, enable);
        // Config is handed over again with the layout; ChangePwdFragment later fetches rows by
        // passing their config to getItem.
        addItem(itemBase, getItemResId(type), config, isInit);
        return itemBase;
    }

    /**
     * Types without a case fall to item_style_text. These are avatar_jump, text, text_number,
     * text_mail, city, cities, filter_cities, wheel_single and multi_selector.
     */
    private int getItemResId(TCCItemType itemType) {

        switch (itemType) {

            case avatar:

                return R.layout.item_style_avatar;

            case avatar_big:

                return R.layout.item_style_avatar_big;

            case split:

                return R.layout.item_style_split;

            case split_text:

                return R.layout.item_style_split_text;

            case text_double:

                return R.layout.item_style_text_double;

            case city_register:

                return R.layout.item_style_city_register_text;

            case et:
            case et_number:

                return R.layout.item_style_et;

            case et_number_symbol:
            case et_number_symbol_money:

                return R.layout.item_style_et_symbol;

            case et_no_arrow:

                return R.layout.item_style_et_no_arrow;

            case et_content:

                return R.layout.item_style_et_content;

            case et_user_phone:
            case et_user_pwd:

                return R.layout.item_style_user_et;

            case et_user_captcha:

                return R.layout.item_style_user_et_captcha;

            case wheel_loan_scope:
            case wheel_to_person_limit:
            case wheel_to_company_limit:
            case wheel_age_limit:
            case wheel_loan_time:
            case wheel_o_fee:
            case wheel_rate_limie:
            case wheel_time_limit:
            case wheel_licence_limit:
            // selector shares the wheel layout with every wheel type.
            case selector:

                return R.layout.item_style_wheel;

            case text_upload:

                return R.layout.item_style_text_upload;

            default:

                return R.layout.item_style_text;
        }
    }

    /**
     * Subclass fields come first through writeJson, then the xid entry {id: uid, val: ""} is put
     * last. A key of the same name written by writeJson is therefore replaced.
     */
    protected String getJson()
            throws JSONException {

        JSONObject json = new JSONObject();
        writeJson(json);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put(TFormItem.id.toString(), SpOauth.getInstance().getUid());
        jsonObject.put(TFormItem.val.toString(), "");
        json.put(TUser.xid.toString(), jsonObject);
        return json.toString();
    }

    /**
     * Empty hook by default, in which case getJson returns only the xid entry.
     */
    protected void writeJson(JSONObject json)
            throws JSONException {}

    /**
     * Only split rows are skipped; split_text rows are written too. Each row's {id, val} goes
     * under its config string, so when two rows share a config string the later one wins, as
     * JSONObject.put replaces.
     */
    protected void writeJsonContent(JSONObject json, List<CCItem> ccItems)
            throws JSONException {

        for (int i = 0; i < ccItems.size(); i++) {
            if (ccItems.get(i).getType() == TCCItemType.split) {
                continue;
            }
            JSONObject tmp = new JSONObject();
            tmp.put(TFormItem.id.toString(), ccItems.get(i).getString(TFormItem.id));
            tmp.put(TFormItem.val.toString(), ccItems.get(i).getString(TFormItem.val));
            json.put(ccItems.get(i).getString(TFormItem.config), tmp);
        }
    }

    protected void writeJsonArrayContent(JSONObject json, List<CCItem> ccItems)
            throws JSONException {

        JSONArray jsonArray = new JSONArray();
        // Each non-split item is paired with the item after it in one array entry
        for (int i = 0; i < ccItems.size() - 1; i++) {
            if (ccItems.get(i).getType() == TCCItemType.split) {
                continue;
            }
            CCItem item0 = ccItems.get(i);
            CCItem itemPre = ccItems.get(i + 1);
            JSONObject tmp = new JSONObject();
            tmp.put(item0.getString(TFormItem.config), item0.getString(TFormItem.val));
            tmp.put(itemPre.getString(TFormItem.config), itemPre.getString(TFormItem.val));
            jsonArray.put(tmp);
            i++;
        }
        // The whole array goes under the history_bank key.
        json.put(TUser.history_bank.toString(), jsonArray);
    }

    @Override
    protected void onItemClick(int position) {

        // Disabled rows ignore taps; an enabled row gets this fragment so it can act on the
        // screen.
        if (getItem(position).getBoolean(TFormItem.enable)) {
            getItem(position).onItemClick(this);
        }
    }

    @Override
    protected Class<? extends ViewHolderEx> getViewHolderClz() {

        return CCItemViewHolder.class;
    }

    /**
     * val is what writeJsonContent and writeJsonArrayContent send, and text is stored beside it.
     */
    protected void save(CCItem ccItem, String val, String text) {

        ccItem.save(TFormItem.val, val);
        ccItem.save(TFormItem.text, text);
    }

    /**
     * Reached only after check passed; the loading dialog is shown before getDataFromNet starts.
     */
    protected void onCheckOver() {

        showLoadingDialog();
        getDataFromNet();
    }

    /**
     * Stops at the first failing row, so later rows' check is not run. An empty form returns true.
     */
    public boolean check() {

        boolean check = true;
        for (int i = 0; i < getCount(); i++) {
            check = getItem(i).check();
            if (!check) {
                break;
            }
        }
        return check;
    }

    @Override
    public void onClick(View v) {

        if (check()) {
            onCheckOver();
        }
    }

    // other-version screens: the older edit forms (UserEditInfoFragment, UserEditUploadFragment)
    // build rows on the fly (create*), send the rows plus appendFormJson, and hear back in onUploadSuccess.
    private static final int KSubmitForm = 1401;
    /**
     * Becomes true once setViewsValue has run, and createTextItem reads it to choose isInit.
     */
    private boolean mViewsSet;

    @Override
    public void setViewsValue() {
        super.setViewsValue();
        // Set after super, so rows created during super.setViewsValue still go in as initial rows.
        mViewsSet = true;
    }

    /** A row added to the form (its view too once the form is shown); the caller keeps it in its groups. */
    protected CCItem createItem(TCCItemType type, String key, Serializable config, boolean enable) {
        return createTextItem(type, key, null, 0, config, enable);
    }

    protected CCItem createTextItem(TCCItemType type, String key, String tip, int limit, Serializable config,
            boolean enable) {
        // isInit is true before setViewsValue and false afterward, the same path as addItemAfter.
        return addItem(type, key, tip, limit, config, enable, !mViewsSet);
    }

    protected CCItem createSelectItem(String key, Serializable config, boolean enable) {
        return createItem(TCCItemType.selector, key, config, enable);
    }

    /**
     * Clears mustFillIn on the row right after it is created.
     */
    protected CCItem createOptionalItem(TCCItemType type, String key, String tip, int limit, Serializable config,
            boolean enable) {
        CCItem item = createTextItem(type, key, tip, limit, config, enable);
        item.setMustFillIn(false);
        return item;
    }

    /**
     * A divider with null key and config, enabled, and isInit decided by mViewsSet.
     */
    protected CCItem createDivider() {
        return createItem(TCCItemType.split, null, null, true);
    }

    /** Shows every row's current value again. */
    protected void refreshList() {
        // Calls freshItem for every index from 0 to getCount() - 1.
        for (int i = 0; i < getCount(); i++) {
            freshItem(i);
        }
    }

    public boolean checkInputs() {
        return check();
    }

    /** Extra fields beyond the rows' {id, val} objects; none by default. */
    protected void appendFormJson(JSONObject jParams) throws JSONException {
    }

    /** The rows' {id, val} objects, then appendFormJson's, then the uid entry (as getJson). */
    protected String getParamsJson() throws JSONException {
        // Unlike getJson, rows are written directly and appendFormJson runs after them, so its
        // keys replace row keys of the same name; xid is always put last.
        JSONObject json = new JSONObject();
        writeJsonContent(json, getData());
        appendFormJson(json);
        JSONObject uid = new JSONObject();
        uid.put(TFormItem.id.toString(), SpOauth.getInstance().getUid());
        uid.put(TFormItem.val.toString(), "");
        json.put(TUser.xid.toString(), uid);
        return json.toString();
    }

    /** Sends the form as the certification data (the review form's request). */
    public void submitInfo() {
        try {
            // The KSubmitForm id routes the reply to this class's handlers. If building the JSON
            // fails no request is sent, and any open loading dialog is dismissed.
            exeNetworkRequest(KSubmitForm, NetworkRequestFactory.submitUserReview(getParamsJson()));
        } catch (JSONException e) {
            LogMgr.e(TAG, e);
            dismissLoadingDialog();
        }
    }

    /** Called once the server took the form. */
    protected void onUploadSuccess() {
    }

    @Override
    public Object onNetworkResponse(int id, NetworkResponse nr) {
        // Other ids go to the base class.
        if (id != KSubmitForm) {
            return super.onNetworkResponse(id, nr);
        }
        BaseResponse response = new BaseResponse();
        try {
            JsonParser.parse(nr.getText(), response);
        } catch (JSONException e) {
            LogMgr.e(TAG, e);
            // An unparsable body yields null, which onNetworkSuccess turns into a failure toast.
            return null;
        }
        return response;
    }

    @Override
    public void onNetworkSuccess(int id, Object result) {
        // Only KSubmitForm is handled here, and other ids are not passed on.
        if (id == KSubmitForm) {
            dismissLoadingDialog();
            BaseResponse response = (BaseResponse) result;
            if (response == null) {
                showToast("提交失败");
                return;
            }
            // On success the onUploadSuccess hook runs; otherwise the server's error text is
            // toasted.
            if (response.isSucceed()) {
                onUploadSuccess();
            } else {
                showToast(response.getError());
            }
        }
    }
}
