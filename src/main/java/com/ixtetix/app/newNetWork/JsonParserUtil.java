/*
 * Reads the server's JSON envelope of result_code, result_msg and data into a BaseModel or
 * BaseListModel, and answers session codes by clearing the stored token, starting a new device
 * registration and logging the user out. exeNetworkRequest sends one request per call:
 * onNetworkResponse turns the response text into a model for that request id, onNetworkSuccess
 * stores it in SpOauth, SpUser or a cache file, and onNetworkError re-sends the two registration
 * requests. A new global config starts two icon downloads per main button, and
 * onIconDownloadFinished counts their successes on this instance's fields before publishing the
 * button list.
 */
package com.ixtetix.app.newNetWork;

import com.ixtetix.app.model.GlobalConfigModel;
import com.ixtetix.app.model.GroupCityModel;
import com.ixtetix.app.model.RedEnvelopesModel;
import com.ixtetix.app.model.RegisterDeviceModel;
import com.ixtetix.app.model.UserModel;
import com.ixtetix.app.sp.SpUser;
import com.ixtetix.app.utils.CacheUtil;
import com.ixtetix.app.utils.GsonQuick;
import com.ixtetix.app.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import lib.hd.bean.Device;
import lib.hd.model.BaseListModel;
import lib.hd.model.BaseModel;
import lib.hd.network.BaseJsonParser;
import lib.hd.network.BaseNetworkRequestFactory;
import lib.hd.network.response.ErrorCodeResponse;
import lib.hd.network.response.RegisterDeviceResponse;
import lib.hd.notify.GlobalNotifier;
import lib.hd.oauth.SpOauth;
import lib.hd.utils.BaseCacheUtil;
import lib.network.NetworkExecutor;
import lib.network.bean.NetworkListener;
import lib.network.bean.NetworkRequest;
import lib.network.bean.NetworkResponse;
import lib.network.error.NetError;
import lib.self.LogMgr;
import lib.self.utils.DeviceUtil;
import lib.self.utils.FileUtil;
import lib.self.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonParserUtil {

    private final static String TAG = JsonParserUtil.class.getSimpleName();
    //主界面按钮的icon和title信息
    private ArrayList<GlobalConfigModel.ButtonInfoModel> mainButtonDataList;
    /**
     * Successful icon downloads seen by onIconDownloadFinished since this instance was made; this
     * class only ever increments it, never resets it.
     */
    private int mCount;
    /**
     * Executor made by the latest exeNetworkRequest call; the success and error callbacks cancel
     * their request id on it, so a later call on the same instance replaces the executor they
     * reach.
     */
    private NetworkExecutor mNetworkExecutor;

    /**
     * Parses respText as a JSON object (JSONException if it is not one), copies result_code and
     * result_msg onto baseModel, then acts on the code. -1 or -6: clear the token, start a new
     * device registration on a fresh instance, log out, return false. -2: re-register only, false.
     * -3, -4, -5: toast the message, false. Any other code returns true only when it is 0; for
     * example 81005 returns false with no side effect beyond the code and error set on the model.
     */
    public static boolean parseErrorCode(String respText, BaseModel baseModel) throws JSONException {
        final JSONObject json = new JSONObject(respText);
        // optInt yields 0 when result_code is absent or not numeric, so such a response takes the
        // success path.
        int resultCode = getInt(json, GlobalTag.KresultCode);
        baseModel.setCode(resultCode);
        baseModel.setError(getString(json, GlobalTag.KResultMsg));

        if (resultCode == ErrorCode.RESULT_CODE_NEGATIVE_ONE || resultCode == ErrorCode.RESULT_CODE_NEGATIVE_SIX) {
            // The cleared token is replaced later by the NetWork_NewRegisterDevice branch below,
            // which stores the access token from a successful registration.
            SpOauth.getInstance().setToken("");
            JsonParserUtil jsonParserUtil = new JsonParserUtil();
            jsonParserUtil.exeNetworkRequest(Constants.NetWork_NewRegisterDevice, NetworkRequestUtils.registerDevice());
            Utils.userLogout();
            return false;

        } else if (ErrorCode.RESULT_CODE_NEGATIVE_TWO == resultCode) {
            JsonParserUtil jsonParserUtil = new JsonParserUtil();
            jsonParserUtil.exeNetworkRequest(Constants.NetWork_NewRegisterDevice, NetworkRequestUtils.registerDevice());
            return false;
        } else if (ErrorCode.RESULT_CODE_NEGATIVE_THREE == resultCode
                || ErrorCode.RESULT_CODE_NEGATIVE_FOUR == resultCode
                || ErrorCode.RESULT_CODE_NEGATIVE_FIVE == resultCode) {
            ToastUtil.makeToast(baseModel.getError());
            return false;
        } else {
            return resultCode == ErrorCode.RESULT_CODE_ZERO;
        }
    }

    /**
     * Same code handling as parseErrorCode, written into a BaseListModel instead; a change to how
     * one code is handled needs making in both methods.
     */
    public static boolean parseListErrorCode(String resp, BaseListModel baseListModel) throws JSONException {
        JSONObject object = new JSONObject(resp);
        int resultCode = getInt(object, GlobalTag.KresultCode);
        baseListModel.setCode(resultCode);
        baseListModel.setError(getString(object, GlobalTag.KResultMsg));

        if (resultCode == ErrorCode.RESULT_CODE_NEGATIVE_ONE || resultCode == ErrorCode.RESULT_CODE_NEGATIVE_SIX) {
            SpOauth.getInstance().setToken("");
            JsonParserUtil jsonParserUtil = new JsonParserUtil();
            jsonParserUtil.exeNetworkRequest(Constants.NetWork_NewRegisterDevice, NetworkRequestUtils.registerDevice());
            Utils.userLogout();
            return false;
        } else if (ErrorCode.RESULT_CODE_NEGATIVE_TWO == resultCode) {
            JsonParserUtil jsonParserUtil = new JsonParserUtil();
            jsonParserUtil.exeNetworkRequest(Constants.NetWork_NewRegisterDevice, NetworkRequestUtils.registerDevice());
            return false;
        } else if (ErrorCode.RESULT_CODE_NEGATIVE_THREE == resultCode
                || ErrorCode.RESULT_CODE_NEGATIVE_FOUR == resultCode
                || ErrorCode.RESULT_CODE_NEGATIVE_FIVE == resultCode) {
            ToastUtil.makeToast(baseListModel.getError());
            return false;
        } else {
            return resultCode == ErrorCode.RESULT_CODE_ZERO;
        }
    }

    /**
     * Returns the data field as text, or null when parseListErrorCode reports failure. The text is
     * parsed a second time here, and org.json's getString throws JSONException when data is
     * missing, unlike the optString used by getGlobalDetailObject.
     */
    public static String getGlobalListAndObject(String resp, BaseListModel baseListModel)
            throws JSONException {
        if (!parseListErrorCode(resp, baseListModel)) {
            return null;
        }
        JSONObject jsonObject = new JSONObject(resp);
        return jsonObject.getString(GlobalTag.KData);
    }

    /*对象*/
    public static String getGlobalDetailObject(String resp, BaseModel baseModel) throws JSONException {
        // Null means the code check failed; otherwise optString returns data as text, an object or
        // array coerced to its JSON form, and an empty string when data is absent.
        if (!parseErrorCode(resp, baseModel)) {
            return null;
        }

        JSONObject jsonObject = new JSONObject(resp);
        return jsonObject.optString(GlobalTag.KData);
    }

    /**
     * Field names of the response envelope read by the parse methods above.
     */
    public interface GlobalTag {
        String KData = "data";
        String KresultCode = "result_code";
        String KResultMsg = "result_msg";

    }

    /**
     * Returns optString's result, which is empty when the tag is missing; null is returned only
     * when an exception is caught and logged.
     */
    public static String getString(JSONObject json, String tag) {

        String string = null;
        try {
            string = json.optString(tag);
        } catch (Exception e) {
            LogMgr.d(TAG, tag, e);
        }
        return string;
    }

    /**
     * optInt returns 0 for a missing or non-numeric value, so the initial 0 also covers a caught
     * and logged exception.
     */
    public static int getInt(JSONObject object, String tag) {
        int i = 0;
        try {
            i = object.optInt(tag);
        } catch (Exception e) {
            LogMgr.d(TAG, tag, e);
        }
        return i;
    }

    /**
     * optDouble returns NaN, not 0, for a missing or non-numeric value; the initial 0 only
     * survives when an exception is caught.
     */
    public static double getDouble(JSONObject object, String tag) {
        double d = 0;
        try {
            d = object.optDouble(tag);
        } catch (Exception e) {
            LogMgr.d(TAG, tag, e);
        }
        return d;
    }


    /**
     * Builds a GroupCityModel from data: hot cities from two parallel comma-separated lists, then
     * letter groups from city_list. When the code check fails it returns the empty model, with the
     * code and error already set on baseModel.
     */
    public static GroupCityModel pareAllCities(String respText, BaseModel baseModel)
            throws JSONException {
        GroupCityModel groupCityModel = new GroupCityModel();
        String globalDetailObject = getGlobalDetailObject(respText, baseModel);
        if (globalDetailObject == null) {
            return groupCityModel;
        }
        JSONObject jsonObject = new JSONObject(globalDetailObject);

        JSONObject hot_city = jsonObject.optJSONObject("hot_city");

        String id = hot_city.optString("id");
        String val = hot_city.optString("val");
        String[] idarray = id.split(",");
        String[] valarray = val.split(",");
        List<GroupCityModel.ChildCityModel> unit_models = new ArrayList<>();
        // Ids and names are paired by index and extra ids without a name are dropped; for example
        // id "1,2,3" with val "A,B" yields (1,A) and (2,B).
        for (int i = 0; i < idarray.length; i++) {
            if (i < valarray.length) {

                GroupCityModel.ChildCityModel hotCityModel = new GroupCityModel.ChildCityModel();
                hotCityModel.setZone_id(idarray[i]);
                hotCityModel.setZone_name(valarray[i]);
                unit_models.add(hotCityModel);
            }
        }
        groupCityModel.setHotCity(unit_models);

        JSONObject city_list = jsonObject.optJSONObject("city_list");
        // Each key of city_list is one group's letter and its value a list of ChildCityModel
        // converted by GsonQuick; groups are added in the order keys() returns them.
        Iterator<String> keys = city_list.keys();
        List<GroupCityModel.CityModel> listCitys = new ArrayList<>();
        while (keys.hasNext()) {
            GroupCityModel.CityModel cityModel = new GroupCityModel.CityModel();
            String key = keys.next();
            cityModel.setmLetter(key);
            cityModel.setmChildCity(GsonQuick.toList(city_list.getString(key), GroupCityModel.ChildCityModel.class));
            listCitys.add(cityModel);
        }

        groupCityModel.setCityList(listCitys);
        return groupCityModel;
    }

    /*
     * 执行网络请求并处理返回结果
     */
    public void exeNetworkRequest(final int NETWORKWHAT, NetworkRequest request) {

        // One listener handles every request id: onNetworkResponse builds a model per id and the
        // onNetworkSuccess branch for the same id casts obj back to that type, so adding an id
        // needs matching branches in both.
        NetworkListener listener = new NetworkListener() {

            @Override
            public Object onNetworkResponse(int what, NetworkResponse nr) {
                // New device registration: when data is present and the code is 0, the access
                // token and login flag from data are stored; the model is returned either way with
                // its code set.
                if (what == Constants.NetWork_NewRegisterDevice) {
                    RegisterDeviceModel registerDeviceModel = new RegisterDeviceModel();
                    try {
                        String data = getGlobalDetailObject(nr.getText(), registerDeviceModel);
                        if (data != null && registerDeviceModel.isSucceed()) {
                            RegisterDeviceModel deviceData = GsonQuick.toObject(data, RegisterDeviceModel.class);
                            SpOauth.getInstance().setToken(deviceData.getAccess_token());
                            SpUser.getInstance().setLogin(deviceData.getLogin());
                            registerDeviceModel.setData(deviceData);
                        }
                    } catch (JSONException e) {
                        LogMgr.e(TAG, e);
                    }
                    return registerDeviceModel;
                } else if (what == Constants.NetWork_UpdateUserInfo) {
                    // onNetworkSuccess saves this user model to SpUser only when isSucceed is
                    // true.
                    BaseModel<UserModel> baseModel = new BaseModel<UserModel>();
                    try {
                        String data = getGlobalDetailObject(nr.getText(), baseModel);
                        UserModel userModel = GsonQuick.toObject(data, UserModel.class);
                        baseModel.setData(userModel);
                    } catch (JSONException e) {
                        LogMgr.e(TAG, e);
                    }
                    return baseModel;
                } else if (what == Constants.NetWork_RedEnvelope) {
                    // Data is converted only when present; onNetworkSuccess saves the icon and
                    // envelope list under "red_icon" and "Red_Envelopes".
                    BaseModel<RedEnvelopesModel> baseModel = new BaseModel<RedEnvelopesModel>();
                    try {
                        String data = getGlobalDetailObject(nr.getText(), baseModel);
                        if (data != null) {
                            RedEnvelopesModel redEnvelopesModel = GsonQuick.toObject(data, RedEnvelopesModel.class);
                            baseModel.setData(redEnvelopesModel);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    return baseModel;
                } else if (what == Constants.NetWork_Global_Config) {
                    LogMgr.d(TAG, nr.getText());
                    // Any existing cache file is deleted before saveFile writes the raw response
                    // text. This branch and the list-config one return nothing and reach the final
                    // null; onNetworkSuccess has no branch for either id.
                    File originalFile = new File(CacheUtil.getGlobalConfigFilePath());
                    if (originalFile.exists()) {
                        originalFile.delete();
                    }

                    FileUtil.saveFile(originalFile, nr.getText());
                } else if (what == Constants.NetWork_list_Config) {
                    // Same delete-then-save step for the list config file.
                    File originalFile = new File(BaseCacheUtil.getListConfigFileName());
                    if (originalFile.exists()) {
                        originalFile.delete();
                    }
                    FileUtil.saveFile(originalFile, nr.getText());
                } else if (Constants.NetWork_New_Global_Config == what) {
                    LogMgr.d(TAG, nr.getText());
                    // The config is set on the model only when data is present and the code is 0;
                    // otherwise data stays unset and onNetworkSuccess stores nothing.
                    BaseModel<GlobalConfigModel> baseModel = new BaseModel<GlobalConfigModel>();
                    try {
                        String globalDetailObject = getGlobalDetailObject(nr.getText(), baseModel);
                        if (globalDetailObject != null && baseModel.isSucceed()) {
                            GlobalConfigModel configModel = GsonQuick.toObject(globalDetailObject, GlobalConfigModel.class);
                            baseModel.setData(configModel);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    return baseModel;
                } else if (what == Constants.NetWork_UploadCid) {
                    // Only the result code is parsed, through lib.hd's BaseJsonParser rather than
                    // this class's parseErrorCode; onNetworkSuccess has no branch for this id.
                    ErrorCodeResponse response = new ErrorCodeResponse();
                    try {
                        BaseJsonParser.parseErrorCode(nr.getText(), response);
                    } catch (JSONException e) {
                        LogMgr.e(TAG, e);
                    }
                    return response;
                } else if (Constants.NetWork_RegisterDevice == what) {
                    // Older registration path: on success the device id and key from the response
                    // data are stored in SpOauth, and onNetworkSuccess then cancels the request
                    // id.
                    RegisterDeviceResponse response = new RegisterDeviceResponse();
                    try {
                        BaseJsonParser.parseRegisterDevice(nr.getText(), response);
                        if (response.isSucceed()) {
                            SpOauth.getInstance().setDid(response.getData().getString(Device.TDevice.did));
                            SpOauth.getInstance().setDKey(response.getData().getString(Device.TDevice.key));
                        }
                    } catch (JSONException e) {
                        LogMgr.e(TAG, e);
                    }
                    return response;
                } else if (what == Constants.NetWork_UploadNewCid) {
                    // Only the code matters for this id; the data text is read and dropped.
                    BaseModel baseModel = new BaseModel<>();
                    try {
                        getGlobalDetailObject(nr.getText(), baseModel);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    return baseModel;
                }
                // Ids with no branch here produce null.
                return null;
            }

            @Override
            public void onNetworkSuccess(int what, Object obj) {
                if (what == Constants.NetWork_NewRegisterDevice) {
                    RegisterDeviceModel registerDeviceModel = (RegisterDeviceModel) obj;
                    // After a successful registration the request id is cancelled on the latest
                    // executor; a failed code leaves it in place.
                    if (registerDeviceModel.isSucceed() && mNetworkExecutor != null) {
                        mNetworkExecutor.cancel(what);

                    }
                } else if (what == Constants.NetWork_UpdateUserInfo) {
                    BaseModel<UserModel> baseModel = (BaseModel<UserModel>) obj;
                    if (baseModel.isSucceed()) {
                        SpUser.getInstance().setUserModel(baseModel.getData());
                    }
                } else if (what == Constants.NetWork_RedEnvelope) {
                    BaseModel<RedEnvelopesModel> baseModel = (BaseModel<RedEnvelopesModel>) obj;
                    if (baseModel.isSucceed()) {
                        RedEnvelopesModel redEnvelopesModel = baseModel.getData();
                        if (redEnvelopesModel != null) {
                            SpUser.getInstance().save("red_icon", redEnvelopesModel.getIcon());
                            SpUser.getInstance().save("Red_Envelopes", redEnvelopesModel.getBeg_list());
                        }
                    }
                } else if (Constants.NetWork_New_Global_Config == what) {
                    // Each config part is saved to SpOauth under its GlobalParamKey, then the
                    // button list is kept in mainButtonDataList, the same list
                    // onIconDownloadFinished later publishes.
                    BaseModel<GlobalConfigModel> baseModel = (BaseModel<GlobalConfigModel>) obj;
                    GlobalConfigModel configModel = baseModel.getData();
                    if (configModel != null) {
                        SpOauth.getInstance().save(GlobalParamKey.KAdvInfo, configModel.getAdv());
                        SpOauth.getInstance().save(GlobalParamKey.KOrderFilterInfo, configModel.getScreen_set_dict());
                        SpOauth.getInstance().save(GlobalParamKey.KGBankType, configModel.getG_bank_type());
                        SpOauth.getInstance().save(GlobalParamKey.KGBankTypeNew, configModel.getG_bank_type_new());
                        mainButtonDataList = configModel.getButton_info();
                        if (mainButtonDataList != null && mainButtonDataList.size() > 0) {
                            for (int i = 0; i < mainButtonDataList.size(); i++) {
                                GlobalConfigModel.ButtonInfoModel buttonInfoModel = mainButtonDataList.get(i);
                                // Two downloads per button: the normal icon with id i and the
                                // selected icon with id i + 20, which stay distinct for up to 20
                                // buttons. For 3 buttons the ids are 0,1,2 and 20,21,22, and six
                                // successes are needed before publishing.
                                File file = CacheUtil.getMainImageIcon(i);
                                File fileSel = CacheUtil.getMainSelImageIcon(i);
                                downLoadPicture(i, buttonInfoModel.getImg(), file.getName());
                                downLoadPicture(i + 20, buttonInfoModel.getSelect_img(), fileSel.getName());
                                // The URLs were already handed to the downloads above, and only
                                // now are they replaced with local file paths, so the published
                                // and saved list points at the cached files.
                                buttonInfoModel.setImg(file.getAbsolutePath());
                                buttonInfoModel.setSelect_img(fileSel.getAbsolutePath());
                                mainButtonDataList.set(i, buttonInfoModel);
                            }
                        }
                    }
                } else if (Constants.NetWork_RegisterDevice == what) {
                    RegisterDeviceResponse registerDeviceResponse = (RegisterDeviceResponse) obj;
                    if (registerDeviceResponse.isSucceed() && mNetworkExecutor != null) {
                        mNetworkExecutor.cancel(what);
                    }
                } else if (what == Constants.NetWork_UploadNewCid) {
                    BaseModel baseModel = (BaseModel) obj;
                    if (baseModel.isSucceed() && mNetworkExecutor != null) {
                        mNetworkExecutor.cancel(what);
                    }
                }

            }

            @Override
            public void onNetworkError(int what, NetError error) {
                // Failed registration requests are re-sent on a new instance whenever DeviceUtil
                // reports a network; no attempt count is kept, so this repeats until one succeeds
                // or the network is gone.
                if (Constants.NetWork_RegisterDevice == what) {
                    if (DeviceUtil.isNetworkEnable()) {
                        JsonParserUtil jsonParserUtil = new JsonParserUtil();
                        jsonParserUtil.exeNetworkRequest(Constants.NetWork_RegisterDevice, BaseNetworkRequestFactory.registerDevice());
                    }
                } else if (Constants.NetWork_NewRegisterDevice == what) {
                    if (DeviceUtil.isNetworkEnable()) {
                        JsonParserUtil jsonParserUtil = new JsonParserUtil();
                        jsonParserUtil.exeNetworkRequest(Constants.NetWork_NewRegisterDevice, NetworkRequestUtils.registerDevice());
                    }
                } else {
                    // Any other failed id is only cancelled on the latest executor.
                    if (mNetworkExecutor != null) {
                        mNetworkExecutor.cancel(what);
                    }
                }
            }

            @Override
            public void onNetworkProgress(int what, float progress, long countSize) {

            }
        };

        // A new executor per call overwrites mNetworkExecutor; the same listener is given to both
        // the constructor and execute.
        mNetworkExecutor = new NetworkExecutor(JsonParserUtil.class.getSimpleName(), listener);
        mNetworkExecutor.execute(NETWORKWHAT, request, listener);


    }

    /**
     * Downloads url into CacheUtil's main icon directory under fileName on its own executor;
     * NETWORKWHAT only tells the downloads apart. Only success is counted and errors do nothing,
     * so one failed icon keeps mCount below the total and the list is not published by this path.
     */
    private void downLoadPicture(final int NETWORKWHAT, String url, String fileName) {
        NetworkListener listener = new NetworkListener() {

            @Override
            public Object onNetworkResponse(int what, NetworkResponse nr) {
                // A file download has nothing to parse; only the success callback matters.
                return null;
            }

            @Override
            public void onNetworkSuccess(int what, Object obj) {
                onIconDownloadFinished();
            }

            @Override
            public void onNetworkError(int what, NetError error) {
            }

            @Override
            public void onNetworkProgress(int what, float progress, long countSize) {

            }
        };
        NetworkExecutor networkExecutor = new NetworkExecutor(getClass().getName(), listener);
        String absolutePath = CacheUtil.getMainIconPath();
        networkExecutor.execute(NETWORKWHAT, NetworkRequestUtils.newFileDownload(url, absolutePath, fileName));
    }

    /**
     * Publishes and saves the list once, when every button's normal and selected icon has
     * been downloaded.
     */
    private void onIconDownloadFinished() {
        // Counts both icon kinds together: with 4 buttons the eighth success publishes through
        // GlobalNotifier and saves under KButtonInfo, and any later success overshoots the total
        // and does nothing.
        mCount++;
        if (mainButtonDataList != null && mCount == mainButtonDataList.size() * 2) {
            GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.main_button_data, mainButtonDataList);
            SpOauth.getInstance().save(GlobalParamKey.KButtonInfo, mainButtonDataList);
        }
    }
}
