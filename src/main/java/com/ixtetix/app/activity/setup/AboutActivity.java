/*
 * Shows the about screen: the app version, a version red dot, an optional red-packet image and
 * four tappable rows, using values saved in SpOauth and SpUser. A broadcast receiver registered in
 * initData saves the "is_loading" download flag into SpOauth, and onDestroy unregisters it.
 * Tapping the update row reads that flag and, when no download is running, sends a version
 * request. onNetworkResponse parses the reply into an AppVersionResponse, and onNetworkSuccess
 * builds an update dialog whose confirm button starts the update service with the download URL and
 * this screen's title. A global red_setup_about notification hides the red-packet image.
 */
package com.ixtetix.app.activity.setup;

import android.annotation.TargetApi;
import android.app.ActionBar;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ixtetix.app.R;
import com.ixtetix.app.activity.dialog.RedEnvelopeDialogActivity;
import com.ixtetix.app.activity.webview.WebViewActivity;
import com.ixtetix.app.bean.setup.AppVersion;
import com.ixtetix.app.dialog.GlobalDialog;
import com.ixtetix.app.dialog.base.BaseDialog;
import com.ixtetix.app.model.RedEnvelopesModel;
import com.ixtetix.app.network.JsonParser;
import com.ixtetix.app.network.NetworkRequestFactory;
import com.ixtetix.app.network.UrlUtil;
import com.ixtetix.app.network.response.setup.AppVersionResponse;
import com.ixtetix.app.services.AppVersionService;
import com.ixtetix.app.services.ServiceMgr;
import com.ixtetix.app.sp.SpUser;
import com.ixtetix.app.utils.DialogUtil;

import lib.hd.activity.base.BaseActivity;
import lib.hd.notify.GlobalNotifier;
import lib.hd.oauth.SpOauth;
import lib.network.bean.NetworkResponse;
import lib.self.LogMgr;
import lib.self.network.image.NetworkImageView;
import lib.self.utils.DeviceUtil;

import org.json.JSONException;

public class AboutActivity extends BaseActivity {

    private TextView mTvVersion;
    private ImageView mIvVersion;
    private NetworkImageView mIvRedPacket;
    /**
     * Request id passed to exeNetworkRequest. This screen sends only this one request, so
     * onNetworkResponse and onNetworkSuccess never check the id.
     */
    private final int KGetUpdate;
    /**
     * Kept as a field so that onDestroy unregisters the same instance that initData registered.
     */
    private BroadcastReceiver broadcastReceiver;

    public AboutActivity() {
        KGetUpdate = 112;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_about;
    }

    @Override
    public void initData() {
        // Stores the "is_loading" flag carried by "com.ixtetix.AboutActivity" broadcasts; the
        // update click reads it back from SpOauth, so the flag outlives this receiver.
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if ("com.ixtetix.AboutActivity".equals(intent.getAction())) {
                    // If the broadcast has no extra, the value defaults to false, so such a
                    // broadcast clears the saved flag.
                    final boolean isLoding = intent.getBooleanExtra("is_loading", false);//正在下载
                    SpOauth.getInstance().save("is_loading", isLoding);
                }
            }
        };
        final IntentFilter intentFilter = new IntentFilter("com.ixtetix.AboutActivity");
        registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override
    public void initTitleBar() {
        getTitleBar().setBackgroundColor(getResources().getColor(R.color.white));
        getTitleBar().addBackIcon(R.drawable.titlebar_balk_back, this);
        getTitleBar().addTextViewMid(R.string.titlebar_about, getResources().getColor(R.color.text_333));
    }

    @Override
    public void findViews() {
        mTvVersion = (TextView) findViewById(R.id.about_tv_version);
        mIvVersion = (ImageView) findViewById(R.id.about_iv_version_red_dot);
        mIvRedPacket = (NetworkImageView) findViewById(R.id.img_ren_packet);
    }

    @Override
    public void setViewsValue() {
        setOnClickListener(R.id.about_layout_grade);
        setOnClickListener(R.id.about_layout_introduce);
        setOnClickListener(R.id.about_layout_update);
        setOnClickListener(R.id.img_ren_packet);

        // For example, a version name of 2.3.1 is shown as "V2.3.1".
        mTvVersion.setText("V"+ DeviceUtil.getAppVersionName());

        // Only the stored value 1 shows the dot; any other value, including a missing one read as
        // an int, hides it.
        if (SpOauth.getInstance().getInt("is_show_version_red_dot")==1){//是否显示版本红点
            showView(mIvVersion);
        }else {
            goneView(mIvVersion);
        }

        final String iconUrl = SpUser.getInstance().getString("red_icon");
        // The image is loaded only when the stored URL is neither null nor empty; whether it is
        // visible is decided separately below.
        if (!"".equals(iconUrl) && iconUrl != null) {
            mIvRedPacket.load(iconUrl);
        }
        final RedEnvelopesModel.BegListModel begListModel = ((RedEnvelopesModel.BegListModel) SpUser.getInstance().getSerializable("Red_Envelopes"));
        if (begListModel != null) {
            // The image is shown only when the saved model's red_setup_about is the string "0";
            // any other value, or no saved model, hides it.
            if ("0".equals(begListModel.getRed_setup_about())) {
                showView(mIvRedPacket);
            } else {
                goneView(mIvRedPacket);
            }
        } else {
            goneView(mIvRedPacket);
        }

    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.about_layout_grade:
                toGrade();
                break;
            case R.id.about_layout_introduce:
                intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("title", "功能介绍");
                intent.putExtra("url", UrlUtil.introduce_url);
                startActivity(intent);
                break;
            case R.id.about_layout_update:
                LogMgr.d("isLoding", String.format("AboutActivity--%s", SpOauth.getInstance().getBoolean("is_loading")));
                // The flag is written by the receiver from initData. While it is true, no version
                // request is sent and only a toast appears.
                if (SpOauth.getInstance().getBoolean("is_loading")) {//是否正在下载
                    showToast("正在下载中...");
                } else {
                    exeNetworkRequest(KGetUpdate, NetworkRequestFactory.appVersionUpdate());
                }
                break;
            case R.id.img_ren_packet:
                intent = new Intent(this, RedEnvelopeDialogActivity.class);
                // Passes the name of the same notify type that onGlobalNotify listens for to hide
                // the red-packet image.
                intent.putExtra("what_red_bag", GlobalNotifier.TNotifyType.red_setup_about.toString());
                startActivity(intent);
                break;
        }
    }

    @Override
    public Object onNetworkResponse(int id, NetworkResponse nr) {
        LogMgr.d(TAG, nr.getText());
        AppVersionResponse response = new AppVersionResponse();
        try {
            JsonParser.parseAppVersionUpdate(nr.getText(), response);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return response;
    }

    @Override
    public void onNetworkSuccess(int id, Object result) {
        AppVersionResponse response = (AppVersionResponse) result;
        // A failed response, a false status or an empty URL all show the same "already latest"
        // toast. A null data object returns without any message.
        if (response.isSucceed()) {
            final AppVersion data = response.getData();
            if (data == null) {
                return;
            }
            final boolean status = data.getBoolean(AppVersion.TAppVersion.status);
            if (status && !"".equals(data.getString(AppVersion.TAppVersion.url))) {
                GlobalDialog dialog = DialogUtil.getDoubleBtnDialog(this, data.getString(AppVersion.TAppVersion.title),
                        data.getString(AppVersion.TAppVersion.desc), getString(R.string.update_dialog_cancel), getString(R.string.update_dialog_confirm));
                dialog.setAlignLeftContent();
                dialog.setOnDialogClickListener(new BaseDialog.OnDialogClickListener() {
                    @Override
                    public void onDialogClick(BaseDialog.TDialogClickEvent event) {
                        switch (event) {
                            case confirm:
                                Intent intent = new Intent(AboutActivity.this, AppVersionService.class);
                                intent.putExtra("update_url", data.getString(AppVersion.TAppVersion.url));
                                // The title comes from getActivityTitle and can be null when every
                                // lookup there fails.
                                intent.putExtra("app_name", getActivityTitle(AboutActivity.this));
                                ServiceMgr.startService(ServiceMgr.TService.app_version_service, intent);
                                break;
                        }
                    }
                });

            } else {
                showToast("已经是最新版本");
            }
        } else {
            showToast("已经是最新版本");
        }

    }

    /**
     * Opens the store page from DeviceUtil.getMarketIntent. When that returns null, a toast is
     * shown and nothing is started.
     */
    private void toGrade() {
        final Intent intent_market = DeviceUtil.getMarketIntent();
        if (intent_market == null) {
            showToast("无此应用");
        } else {
            startActivity(intent_market);
        }
    }

    /**
     * Order of lookup: the window title first, then a non-empty action bar title (API 11 and up)
     * replaces it, and the manifest label is used only if the result is still empty. For example,
     * a window title "About" with an action bar title "Settings" gives "Settings". A null activity
     * or any exception gives null.
     */
    public static String getActivityTitle(Activity activity) {
        try {
            if (null != activity) {
                String result = null;
                if (!TextUtils.isEmpty(activity.getTitle())) {
                    result = activity.getTitle().toString();
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    String title = getToolbarTitle(activity);
                    if (!TextUtils.isEmpty(title)) {
                        result = title;
                    }
                }
                if (TextUtils.isEmpty(result)) {
                    PackageManager packageManager = activity.getPackageManager();
                    if (packageManager != null) {
                        ActivityInfo info = packageManager.getActivityInfo(activity.getComponentName(), 0);
                        if (info != null && !TextUtils.isEmpty(info.loadLabel(packageManager))) {
                            result = info.loadLabel(packageManager).toString();
                        }
                    }
                }
                return result;
            }
        } catch (Exception e) {
        }
        return null;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static String getToolbarTitle(Activity activity) {
        try {
            ActionBar actionBar = activity.getActionBar();
            if (null != actionBar) {
                if (!TextUtils.isEmpty(actionBar.getTitle())) {
                    return actionBar.getTitle().toString();
                }
            } else {
                if (activity instanceof AppCompatActivity) {
                    AppCompatActivity appCompatActivity = (AppCompatActivity) activity;
                    androidx.appcompat.app.ActionBar supportActionBar = appCompatActivity.getSupportActionBar();
                    if (null != supportActionBar && !TextUtils.isEmpty(supportActionBar.getTitle())) {
                        return supportActionBar.getTitle().toString();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver registered in initData. This pairing means initData must have
        // run before the activity is destroyed.
        unregisterReceiver(broadcastReceiver);
    }

    @Override
    public void onGlobalNotify(GlobalNotifier.TNotifyType type, Object data) {
        super.onGlobalNotify(type, data);
        // Hides the red-packet image when the notification type matches the one attached to the
        // image's click intent.
        if (type == GlobalNotifier.TNotifyType.red_setup_about) {
            goneView(mIvRedPacket);
        }
    }
}
