/*
 * Starts the app. Once the required permissions are held, it registers the device on a background
 * thread and then sends the user to the ad, new-tip, main or login screen. The action 2
 * registration goes through this activity's own NetworkExecutor, so its result reaches
 * onNetworkResponse and onNetworkSuccess here. On success it saves the access token and login flag
 * and sends a config request; on error it resends registration when the network is up. Either way
 * it then routes through skip. A local broadcast with the finish_activity action closes this
 * screen; the receiver registered in onCreate is removed in onDestroy.
 */
package com.ixtetix.app.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixtetix.app.App;
import com.ixtetix.app.activity.ad.AdvActivity;
import com.ixtetix.app.activity.user.LoginActivity;
import com.ixtetix.app.model.GlobalConfigModel;
import com.ixtetix.app.model.RegisterDeviceModel;
import com.ixtetix.app.network.UrlUtil;
import com.ixtetix.app.newNetWork.JsonParserUtil;
import com.ixtetix.app.newNetWork.NetworkRequestUtils;
import com.ixtetix.app.sp.SpConfig;
import com.ixtetix.app.sp.SpUser;
import com.ixtetix.app.utils.ActivityUtil;
import com.ixtetix.app.utils.ExecutorServiceUtils;
import com.ixtetix.app.utils.GsonQuick;
import com.ixtetix.app.utils.PermissionsUtils;

import lib.hd.model.BaseModel;
import lib.hd.network.BaseNetworkRequestFactory;
import lib.hd.oauth.SpOauth;
import lib.network.NetworkExecutor;
import lib.network.bean.NetworkListener;
import lib.network.bean.NetworkRequest;
import lib.network.bean.NetworkResponse;
import lib.network.error.NetError;
import lib.self.LogMgr;
import lib.self.utils.DeviceUtil;

import org.json.JSONException;

public class SplashActivity extends Activity implements NetworkListener {
    protected static final String TAG = "SplashActivity";

    /**
     * Created lazily by exeNetworkRequest and reused, with this activity as its listener.
     */
    private NetworkExecutor mNetworkExecutor;

    private BroadcastReceiver mReceiver;

    /**
     * Set when registration is sent and used only to log how long the registration reply took.
     */
    private long mCurrentTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //6.0+动态申请权限

        if(PermissionsUtils.getPermissionsUtils().checkPermission(PermissionsUtils.MULTIPLE_PERMISSIONS,App.ct())){
            initData();
        }else {
            // Without the permissions, this asks for the set with request code 10. initData then
            // runs from onRequestPermissionsResult if they are granted.
            ActivityCompat.requestPermissions(SplashActivity.this,PermissionsUtils.MULTIPLE_PERMISSIONS,10);
        }
        // Registered on both permission paths, so the finish broadcast is heard even while the
        // permission prompt is showing.
        IntentFilter filter = new IntentFilter();
        filter.addAction("finish_activity");
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if("finish_activity".equals(intent.getAction())) {
                    SplashActivity.this.finish();
                }
            }
        };
        LocalBroadcastManager.getInstance(App.ct()).registerReceiver(mReceiver, filter);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    public void initData() {
        // The registration work runs on the shared executor service instead of the calling thread.
        ExecutorServiceUtils.getInstance().getExecutorService().execute(new Runnable() {
            @Override
            public void run() {


                mCurrentTime = System.currentTimeMillis();
                UrlUtil.setDebugMode(false);
                // This request goes through this activity's executor, so its result arrives in the
                // callbacks below. The action 1 request goes through a separate JsonParserUtil
                // instance.
                exeNetworkRequest(2, NetworkRequestUtils
                        .registerDevice());
                JsonParserUtil parserUtil = new JsonParserUtil();
                parserUtil.exeNetworkRequest(1, BaseNetworkRequestFactory
                        .registerDevice());
                // Compares the saved version code, which defaults to 1000 when none is stored,
                // with the running app's. Any difference stores "first" as "1"; a match stores
                // "0".
                int versionCodeBefor = SpOauth.getInstance().getInt("sp_key_version_code",1000);
                int currentVersionCode = DeviceUtil.getAppVersion();
                if (versionCodeBefor != currentVersionCode) {
                    SpOauth.getInstance().save("first", "1");
                } else {
                    SpOauth.getInstance().save("first", "0");
                }
            }
        });
    }

    private boolean showNewTip() {
        // Defaults to true, so the new-tip screen is chosen until false is stored under this key.
        return SpConfig.getInstance().getBoolean("key_show_new_tip_3.4.0", true);
    }

    private void skip() {
        Intent intent = new Intent();
        // Routes in this order: a cached ad with a non-zero is_show for a logged-in user opens
        // AdvActivity, passing the ad and the new-tip flag. Otherwise it opens the new-tip screen,
        // then main for a logged-in user, then login. Only the new-tip branch calls finish here.
        GlobalConfigModel.AdvBean advBean = (GlobalConfigModel.AdvBean) SpOauth.getInstance().getSerializable("adv_info");

        if (advBean != null && advBean.getIs_show() != 0 && SpUser.getInstance().userIsLogin()) {//广告页优先级比较高
            intent.putExtra("guideAd", advBean);
            intent.putExtra("showNewTip", showNewTip());
            intent.setClass(this, AdvActivity.class);
            startActivity(intent);
        } else if(showNewTip()) {
            intent.setClass(this, NewTipActivity.class);
            startActivity(intent);
            finish();
        } else if (SpUser.getInstance().userIsLogin()) {//跳转主页
            ActivityUtil.getInstance().startMainActivity(this, MainActivity.class);
        } else {//跳转登录页面
            intent.setClass(this, LoginActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // initData runs, and the call reaches super, only when the helper reports the request as
        // granted.
        if(PermissionsUtils.getPermissionsUtils().permissionsResult(requestCode,permissions,grantResults,SplashActivity.this)){
            initData();
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the receiver registered in onCreate.
        LocalBroadcastManager.getInstance(App.ct()).unregisterReceiver(mReceiver);
    }

    private void exeNetworkRequest(int action, NetworkRequest request) {
        if (mNetworkExecutor == null) {
            mNetworkExecutor = new NetworkExecutor(getClass().getName(), this);
        }
        mNetworkExecutor.execute(action, request, this);
    }

    @Override
    public Object onNetworkResponse(int action, NetworkResponse result) {

        LogMgr.d(TAG, result.getText());
        // Only action 2 is parsed. The payload becomes a RegisterDeviceModel only when the status
        // succeeded and the text is non-null, so the data stays null otherwise. Every other action
        // returns null.
        if (action == 2) {
            LogMgr.d(TAG, String.valueOf(System.currentTimeMillis() - mCurrentTime));
            BaseModel<RegisterDeviceModel> baseModel = new BaseModel<>();
            try {
                String text = JsonParserUtil.getGlobalDetailObject(result.getText(), baseModel);
                if (baseModel.isSucceed() && text != null) {
                    RegisterDeviceModel oauthModel = GsonQuick.toObject(text, RegisterDeviceModel.class);
                    baseModel.setData(oauthModel);
                }
            } catch (JSONException e) {
                LogMgr.e(TAG, e);
            }
            return baseModel;
        } else {
            return null;
        }
    }

    @Override
    public void onNetworkSuccess(int action, Object result) {

        if (action == 2) {

            BaseModel<RegisterDeviceModel> baseModel = (BaseModel<RegisterDeviceModel>) result;
            if (baseModel.isSucceed() && baseModel.getData() != null) {
                // The token and login flag from registration are saved before skip routes the
                // user.
                SpOauth.getInstance().setToken(baseModel.getData().getAccess_token());
                SpUser.getInstance().setLogin(baseModel.getData().getLogin());

                JsonParserUtil jsonParserUtil = new JsonParserUtil();
                // The config request, action 4, is sent only after a successful registration and
                // goes through a separate JsonParserUtil.
                jsonParserUtil.exeNetworkRequest(4, NetworkRequestUtils
                        .generalPost("/xdq/common/get_config"));
            }
            // Routing happens whether or not registration succeeded.
            skip();
        }
    }

    @Override
    public void onNetworkError(int action, NetError error) {

        LogMgr.d(TAG, error.message());
        // A registration error still routes the user. Registration is then resent through a
        // JsonParserUtil only when the device reports a working network.
        if (2 == action) {
            skip();
            if (DeviceUtil.isNetworkEnable()) {
                JsonParserUtil jsonParserUtil = new JsonParserUtil();
                jsonParserUtil.exeNetworkRequest(2, NetworkRequestUtils
                        .registerDevice());
            }
        }
    }

    @Override
    public void onNetworkProgress(int action, float bytes, long total) {

    }

    @Override
    public void finish() {
        super.finish();
    }
}
