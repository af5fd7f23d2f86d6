/*
 * Runs the app's four-tab main screen: tabs 0 to 3 each hold one fragment, created on first use
 * through the base class's getFragment, add and show. Tab changes come from taps on the tab rows,
 * from the "main_index" intent extra at start and in onNewIntent, and from global notifications.
 * Each change also restyles all four tab labels and icons, either from a button list saved under
 * "button_info" or from built-in texts and mipmaps. The first resume after initData does one-time
 * setup: a local "finish_activity" broadcast, push registration and two config requests. The
 * floating red-packet and kefu images and the order badge are shown or hidden depending on which
 * tab is active.
 */
package com.ixtetix.app.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixtetix.app.App;
import com.ixtetix.app.R;
import com.ixtetix.app.activity.base.BaseMainActivity;
import com.ixtetix.app.activity.dialog.KefuDialogActivity;
import com.ixtetix.app.activity.dialog.RedEnvelopeDialogActivity;
import com.ixtetix.app.dialog.base.BaseDialog;
import com.ixtetix.app.fragment.customer.order.CustomerOrderMainFragment;
import com.ixtetix.app.fragment.main.FindFragment;
import com.ixtetix.app.fragment.main.GrabOrderListFragment;
import com.ixtetix.app.fragment.main.HomePageFragment;
import com.ixtetix.app.fragment.main.MeFragment;
import com.ixtetix.app.getui.CCPushIntentService;
import com.ixtetix.app.model.GlobalConfigModel;
import com.ixtetix.app.model.RedEnvelopesModel;
import com.ixtetix.app.network.NetworkRequestFactory;
import com.ixtetix.app.newNetWork.JsonParserUtil;
import com.ixtetix.app.newNetWork.NetworkRequestUtils;
import com.ixtetix.app.sp.SpConfig;
import com.ixtetix.app.sp.SpUser;
import com.ixtetix.app.utils.ActivityUtil;
import com.ixtetix.app.utils.DialogUtil;
import com.ixtetix.app.utils.Utils;
import com.igexin.sdk.PushManager;

import java.util.ArrayList;

import lib.hd.getui.BasePushService;
import lib.hd.network.BaseNetworkRequestFactory;
import lib.hd.notify.GlobalNotifier;
import lib.hd.oauth.SpOauth;
import lib.self.LogMgr;
import lib.self.network.image.NetworkImageView;
import lib.self.util.view.ViewUtil;
import lib.self.utils.TextUtil;
import lib.self.utils.ToastUtil;

import org.json.JSONException;

/**
 * Tab index order is fixed across every method here: 0 home, 1 robbing, 2 customer orders, 3 me.
 */
public class MainActivity extends BaseMainActivity {

    /**
     * The text and icon arrays are parallel and filled in tab index order in findViews, so index i
     * in switchNewButton and switchOldButton always addresses the same tab's label and icon.
     */
    private TextView[] mTvContent;//标签标题
    private ImageView[] mIvIcon;//标签图片
    private View[] mViewTabs;
    /**
     * Order badge on the customer tab; the order_red notification turns it on or off, and
     * showFragOrder hides it, so opening that tab clears it until the next true event.
     */
    private View mOrderRed;
    private NetworkImageView mIvRedPacket;
    private ImageView mIvKefu;


    /**
     * Set to true in initData and cleared by the first onResume, so the one-time setup branch
     * there runs once per activity instance and every later resume takes the refresh branch.
     */
    private boolean mFirst = false;

    /**
     * Millisecond timestamp taken in onCreate; onStart logs the difference.
     */
    private long firstTime;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        // Taken before super.onCreate, so the logged span includes all of the base class's
        // creation work as well as the time up to onStart.
        firstTime = System.currentTimeMillis();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        LogMgr.d(TAG, String.valueOf(System.currentTimeMillis() - firstTime));
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    public void initData() {
        super.initData();

        // Arms the one-time setup in the next onResume.
        mFirst = true;
        // Only a logged-in user gets the user-info and red-bag requests. Each request runs on its
        // own JsonParserUtil with an integer tag, and onResume reuses tag 6 for later user-info
        // refreshes.
        if (SpUser.getInstance().userIsLogin()) {
            JsonParserUtil obj = new JsonParserUtil();
            obj.exeNetworkRequest(6, NetworkRequestUtils.generalPost("/xdq/auth/get_user_info"));
            obj.exeNetworkRequest(5, NetworkRequestUtils.generalPost("/xdq/redbag/bag_info"));
        }
    }

    @Override
    public void findViews() {
        // All three arrays are sized 4, one slot per tab, matching the four tab layouts looked up
        // below.
        mTvContent = new TextView[4];
        mIvIcon = new ImageView[4];
        mViewTabs = new View[4];
        mOrderRed = findViewById(R.id.main_tab_customer_number);

        mTvContent[0] = (TextView) findViewById(R.id.main_tv_tab_home);
        mTvContent[1] = (TextView) findViewById(R.id.main_tv_tab_robbing);
        mTvContent[2] = (TextView) findViewById(R.id.main_tv_tab_customer);
        mTvContent[3] = (TextView) findViewById(R.id.main_tv_tab_me);
        mIvIcon[0] = (ImageView) findViewById(R.id.main_iv_tab_home);
        mIvIcon[1] = (ImageView) findViewById(R.id.main_iv_tab_robbing);
        mIvIcon[2] = (ImageView) findViewById(R.id.main_iv_tab_customer);
        mIvIcon[3] = (ImageView) findViewById(R.id.main_iv_tab_me);
        mViewTabs[0] = findViewById(R.id.main_ll_tab_home);
        mViewTabs[1] = findViewById(R.id.main_ll_tab_robbing);
        mViewTabs[2] = findViewById(R.id.main_ll_tab_customer);
        mViewTabs[3] = findViewById(R.id.main_ll_tab_me);
        mIvRedPacket = (NetworkImageView) findViewById(R.id.img_red_packet);
        mIvKefu = (ImageView) findViewById(R.id.home_img_kefu);
    }

    @Override
    public void setViewsValue() {
        setOnClickListener(R.id.main_ll_tab_home);
        setOnClickListener(R.id.main_ll_tab_robbing);
        setOnClickListener(R.id.main_ll_tab_customer);
        setOnClickListener(R.id.main_ll_tab_me);
        setOnClickListener(R.id.img_red_packet);
        setOnClickListener(R.id.home_img_kefu);

        // The red-packet icon URL saved in user prefs is loaded only when present; whether the
        // image is actually visible is decided later by showFragHome and by the red_home
        // notification.
        String iconUrl = SpUser.getInstance().getString("red_icon");

        // "".equals(iconUrl) returns false for null, so this test cannot throw even though the
        // null check comes second.
        if (!"".equals(iconUrl) && iconUrl != null) {
            mIvRedPacket.load(iconUrl);
        }

        // Opens the tab requested by the launching intent, or home when no tab is given.
        pageChange(getIntent());
    }

    private void jumpToActivity(Intent intent) {
        final String KUriQueryType = "type";
        final String KUriQueryJson = "json";

        Uri uri = intent.getData();
        if (uri == null) {
            String uriString = SpConfig.getInstance().getString("jump_uri");
            if (!TextUtil.isEmpty(uriString)) {
                uri = Uri.parse(uriString);
            }
        }
        if (uri != null) {
            String tag = uri.getQueryParameter(KUriQueryType);
            String json = uri.getQueryParameter(KUriQueryJson);
            if (!TextUtil.isEmpty(tag)) {
                try {
                    ActivityUtil.getInstance().startActivityByParam(this, tag, json);
                } catch (JSONException e) {
                    LogMgr.e(tag, e);
                }
            }
            SpConfig.getInstance().remove("jump_uri");
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When a new intent reaches this activity, the tab it asks for through "main_index" is
        // shown in place; without this call the current tab would stay on screen.
        pageChange(intent);
    }

    /**
     * Reads "main_index" with a default of 0. Values 1, 2 and 3 select robbing, orders and me, and
     * any other value falls to home. For example, a missing extra, 0, or 7 all open tab 0. Each
     * case shows the fragment first and then restyles the tab bar from the saved button list, or
     * from the built-in style when nothing is saved.
     */
    private void pageChange(Intent intent) {
        int index = intent.getIntExtra("main_index", 0);

        switch (index) {
            case 3:
                showFragMe(3);
                // The stored value is cast without a check to a list of ButtonInfoModel; a null
                // result means no server button style is saved, which selects the built-in labels
                // and icons.
                ArrayList<GlobalConfigModel.ButtonInfoModel> mainButtonData = (ArrayList<GlobalConfigModel.ButtonInfoModel>) SpOauth.getInstance().getSerializable("button_info");
                if (mainButtonData != null) {
                    switchNewButton(3, mainButtonData);
                } else {
                    switchOldButton(3);
                }
                break;
            case 2:
                showFragOrder(2);
                ArrayList<GlobalConfigModel.ButtonInfoModel> mainButtonData2 = (ArrayList<GlobalConfigModel.ButtonInfoModel>) SpOauth.getInstance().getSerializable("button_info");
                if (mainButtonData2 != null) {
                    switchNewButton(2, mainButtonData2);
                } else {
                    switchOldButton(2);
                }
                break;
            case 1:
                showFragRobbing(1);
                ArrayList<GlobalConfigModel.ButtonInfoModel> mainButtonData1 = (ArrayList<GlobalConfigModel.ButtonInfoModel>) SpOauth.getInstance().getSerializable("button_info");
                if (mainButtonData1 != null) {
                    switchNewButton(1, mainButtonData1);
                } else {
                    switchOldButton(1);
                }
                break;
            default:
                showFragHome(0);
                ArrayList<GlobalConfigModel.ButtonInfoModel> mainButtonData0 = (ArrayList<GlobalConfigModel.ButtonInfoModel>) SpOauth.getInstance().getSerializable("button_info");
                if (mainButtonData0 != null) {
                    switchNewButton(0, mainButtonData0);
                } else {
                    switchOldButton(0);
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (mFirst) {
            mFirst = false;

            // Local broadcast with action "finish_activity"; it reaches only receivers registered
            // with LocalBroadcastManager in this process for that action.
            Intent intent = new Intent("finish_activity");
            LocalBroadcastManager
                    .getInstance(App.ct())
                    .sendBroadcast(intent);

            // Push is initialized with the application context before its intent service is
            // registered; both use App.ct() rather than this activity, so they are not tied to the
            // activity's lifetime.
            PushManager.getInstance().initialize(App.ct(), BasePushService.class); // 推送
            PushManager.getInstance().registerPushIntentService(App.ct(), CCPushIntentService.class); // 推送

            // Global and new config requests are sent once per activity instance, on the first
            // resume only.
            JsonParserUtil obj = new JsonParserUtil();
            obj.exeNetworkRequest(3, NetworkRequestFactory.getGlobalConfig());
            obj.exeNetworkRequest(24, BaseNetworkRequestFactory.getNewConfig());

        } else {
            // On every resume after the first, a logged-in user's info is requested again so that
            // returning to this screen shows fresh data.
            if (SpUser.getInstance().userIsLogin()) {
                //刷新下用户信息
                JsonParserUtil obj = new JsonParserUtil();
                obj.exeNetworkRequest(6, NetworkRequestUtils.generalPost("/xdq/auth/get_user_info"));
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The saved button list is read again on each click, so a list stored since the last tap
        // applies right away. Tab clicks restyle first and then show the fragment; the final state
        // is the same as in pageChange.
        ArrayList<GlobalConfigModel.ButtonInfoModel> mainButtonData = (ArrayList<GlobalConfigModel.ButtonInfoModel>) SpOauth.getInstance().getSerializable("button_info");
        switch (v.getId()) {
            case R.id.main_ll_tab_home:
                if (mainButtonData != null) {
                    switchNewButton(0, mainButtonData);
                } else {
                    switchOldButton(0);
                }
                showFragHome(0);
                break;
            case R.id.main_ll_tab_robbing:
                if (mainButtonData != null) {
                    switchNewButton(1, mainButtonData);
                } else {
                    switchOldButton(1);
                }
                showFragRobbing(1);
                break;
            case R.id.main_ll_tab_customer:
                if (mainButtonData != null) {
                    switchNewButton(2, mainButtonData);
                } else {
                    switchOldButton(2);
                }
                showFragOrder(2);
                break;
            case R.id.main_ll_tab_me:
                if (mainButtonData != null) {
                    switchNewButton(3, mainButtonData);
                } else {
                    switchOldButton(3);
                }
                showFragMe(3);
                break;
            case R.id.img_red_packet:
                // The extra "what_red_bag" carries the name of the red_home notify type, so the
                // dialog knows which red bag was opened.
                Intent intent = new Intent(this, RedEnvelopeDialogActivity.class);
                intent.putExtra("what_red_bag", GlobalNotifier.TNotifyType.red_home.toString());
                startActivity(intent);
                break;
            case R.id.home_img_kefu:
                startActivity(KefuDialogActivity.class);
                break;
        }
    }

    /**
     * Handles app-wide events. Tab switches triggered this way use the same restyle-then-show
     * steps as a click, and main_button_data takes its button list from the event payload instead
     * of prefs.
     */
    @Override
    public void onGlobalNotify(GlobalNotifier.TNotifyType event, Object data) {
        super.onGlobalNotify(event, data);

        switch (event) {
            case tab_robbing:
                ArrayList<GlobalConfigModel.ButtonInfoModel> mainButtonData2 = (ArrayList<GlobalConfigModel.ButtonInfoModel>) SpOauth.getInstance().getSerializable("button_info");
                if (mainButtonData2 != null) {
                    switchNewButton(1, mainButtonData2);
                } else {
                    switchOldButton(1);
                }
                showFragRobbing(1);
                break;
            case main_finish:
                // main_finish closes this screen without the back-press confirmation.
                finish();
                break;
            case main_show_customer:
                ArrayList<GlobalConfigModel.ButtonInfoModel> mainButtonData1 = (ArrayList<GlobalConfigModel.ButtonInfoModel>) SpOauth.getInstance().getSerializable("button_info");
                if (mainButtonData1 != null) {
                    switchNewButton(2, mainButtonData1);
                } else {
                    switchOldButton(2);
                }
                showFragOrder(2);
                break;
            case red_home:
                // Hides the red-packet image once a red_home event arrives.
                ViewUtil.goneView(mIvRedPacket);
                break;
            case main_button_data:
                // The payload is used directly instead of the saved "button_info", and a null
                // payload falls back to the built-in style; either way the screen jumps to the
                // home tab.
                ArrayList<GlobalConfigModel.ButtonInfoModel> mainButtonData0 = (ArrayList<GlobalConfigModel.ButtonInfoModel>) data;
                if (mainButtonData0 != null) {
                    switchNewButton(0, mainButtonData0);
                } else {
                    switchOldButton(0);
                }
                showFragHome(0);
                break;
            case order_red:
                // The payload is unboxed to a boolean: true shows the order badge and false hides
                // it.
                boolean showOrderRed = (boolean) data;
                if (showOrderRed) {
                    ViewUtil.showView(mOrderRed);
                } else {
                    ViewUtil.goneView(mOrderRed);
                }

                break;
            case login_conflict:
                // On a login conflict, a device registration request is sent, the server message
                // is shown, the user is logged out and this screen finishes.
                JsonParserUtil obj = new JsonParserUtil();
                obj.exeNetworkRequest(2, NetworkRequestUtils.registerDevice());
                // runOnUiThread posts the toast to the main thread, or runs it at once if already
                // there; the message in data is shown only when it is non-null and non-empty.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String msg = (String) data;
                        if (msg != null && !"".equals(msg)) {
                            ToastUtil.makeToast(msg);
                        }
                    }
                });
                Utils.userLogout();
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The first back press only sets the inherited mPrepareExit flag and shows a hint toast;
        // the next press goes to the default back handling.
        if (!mPrepareExit) {
            mPrepareExit = true;
            ToastUtil.makeToast("再按一次退出");
        } else
            super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ((App) getApplication()).doDestroy();
    }

    /**
     * Creates the home fragment only when none exists at this position, then shows it. The kefu
     * image is visible when the boolean pref whose key is the user model's getIs_customercall()
     * value is true. The red-packet image is visible only if a saved Red_Envelopes model has
     * red_home equal to "0"; for example, "1" or a missing model hides it.
     */
    private void showFragHome(int postion) {
        Fragment home = getFragment(postion);
        if (home == null) {
            HomePageFragment homePageFragment = new HomePageFragment();
            add(postion, homePageFragment);
        }
        show(postion);

        if (SpUser.getInstance().getBoolean(SpUser.getInstance().getUserModel().getIs_customercall())) {
            ViewUtil.showView(mIvKefu);
        } else {
            ViewUtil.goneView(mIvKefu);
        }

        RedEnvelopesModel.BegListModel model = (RedEnvelopesModel.BegListModel) SpUser.getInstance().getSerializable("Red_Envelopes");
        if (model != null && "0".equals(model.getRed_home())) {
            ViewUtil.showView(mIvRedPacket);
        } else {
            ViewUtil.goneView(mIvRedPacket);
        }
    }

    /**
     * Besides showing the order fragment, this hides both floating images and the order badge.
     */
    private void showFragOrder(int postion) {
        Fragment order = getFragment(postion);
        if (order == null) {
            CustomerOrderMainFragment order_fragment = new CustomerOrderMainFragment();
            add(postion, order_fragment);
        }
        show(postion);

        ViewUtil.goneView(mIvRedPacket);
        ViewUtil.goneView(mIvKefu);
        ViewUtil.goneView(mOrderRed);
    }

    private void showFragFind(int postion) {
        Fragment find = getFragment(postion);
        if (find == null) {
            FindFragment find_fragment = new FindFragment();
            add(postion, find_fragment);
        }
        show(postion);

        ViewUtil.goneView(mIvRedPacket);
        ViewUtil.goneView(mIvKefu);
        ViewUtil.goneView(mOrderRed);
    }

    /**
     * Unlike the order tab, this leaves the order badge as it is and hides only the two floating
     * images.
     */
    private void showFragRobbing(int postion) {
        Fragment robbing = getFragment(postion);
        if (robbing == null) {
            GrabOrderListFragment robbing_fragment = new GrabOrderListFragment();
            add(postion, robbing_fragment);
        }
        show(postion);

        ViewUtil.goneView(mIvRedPacket);
        ViewUtil.goneView(mIvKefu);
    }

    /**
     * Same lazy create-then-show as the other tabs; only the two floating images are hidden.
     */
    private void showFragMe(int postion) {
        Fragment me = getFragment(postion);
        if (me == null) {
            MeFragment me_fragment = new MeFragment();
            add(postion, me_fragment);
        }
        show(postion);

        ViewUtil.goneView(mIvRedPacket);
        ViewUtil.goneView(mIvKefu);
    }

    /**
     * Entry i of the list styles tab i. The selected index gets select_color and select_img, and
     * every other tab gets color and img. Colors are stored without a leading '#', so a value such
     * as "ff333333" becomes "#ff333333" and is parsed as ARGB. Icons are decoded from local file
     * paths, and BitmapFactory.decodeFile returns null for a path it cannot decode, which leaves
     * that tab without an icon.
     */
    private void switchNewButton(int index, ArrayList<GlobalConfigModel.ButtonInfoModel> mainButtonData) {
        int length = mainButtonData.size();
        for (int i = 0; i < length; i++) {
            if (i == index) {
                mTvContent[i].setTextColor(Color.parseColor("#" + mainButtonData.get(i).getSelect_color()));
                mTvContent[i].setText(mainButtonData.get(i).getBottontext());
                /**
                 * 用BitmapFactory直接读取本地路径
                 */
                mIvIcon[i].setImageBitmap(BitmapFactory.decodeFile(mainButtonData.get(i).getSelect_img()));
            } else {
                mTvContent[i].setTextColor(Color.parseColor("#" + mainButtonData.get(i).getColor()));
                mTvContent[i].setText(mainButtonData.get(i).getBottontext());
                mIvIcon[i].setImageBitmap(BitmapFactory.decodeFile(mainButtonData.get(i).getImg()));
            }
        }
    }

    /**
     * Built-in fallback style: fixed labels, "_p" mipmaps with #ff333333 text for the selected
     * tab, and "_n" mipmaps with #ffc3c8d1 text for the rest. Labels are set again every time, so
     * text from an earlier server list is replaced.
     */
    private void switchOldButton(final int index) {
        String[] mText = {"首页", "抢单", "客户", "我的"};
        int[] mIconNormal = {R.mipmap.tab_home_icon_n, R.mipmap.tab_robbing_icon_n, R.mipmap.tab_customer_icon_n, R.mipmap.tab_me_icon_n};
        int[] mIconSel = {R.mipmap.tab_home_icon_p, R.mipmap.tab_robbing_icon_p, R.mipmap.tab_customer_icon_p, R.mipmap.tab_me_icon_p};
        String textColor_sel = "#ff333333";
        String textColor = "#ffc3c8d1";
        int length = mText.length;
        if (length > 0) {
            for (int i = 0; i < length; i++) {
                if (i == index) {
                    mTvContent[i].setTextColor(Color.parseColor(textColor_sel));
                    mTvContent[i].setText(mText[i]);
                    mIvIcon[i].setImageResource(mIconSel[i]);
                } else {
                    mTvContent[i].setTextColor(Color.parseColor(textColor));
                    mTvContent[i].setText(mText[i]);
                    mIvIcon[i].setImageResource(mIconNormal[i]);
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is ignored, whatever the request code.
        if (resultCode != RESULT_OK)
            return;
        if (requestCode == 0) {
            // Request code 0 builds a two-button dialog whose confirm button is handled by the
            // listener below; any other button does nothing there.
            BaseDialog dialog = DialogUtil.getDoubleBtnDialog(this, "分享成功！", "您可以去我的客户查看", getString(R.string.order_delayed_check), getString(R.string.order_at_once_check));

            dialog.setOnDialogClickListener(new BaseDialog.OnDialogClickListener() {

                @Override
                public void onDialogClick(BaseDialog.TDialogClickEvent clickEvent) {
                    switch (clickEvent) {
                        case confirm:
                            // The order list refresh is published before main_show_customer, which
                            // this activity's onGlobalNotify turns into a switch to tab 2.
                            GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.order_list_refresh);
                            GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.main_show_customer);
                            break;
                    }
                }
            });
        }

    }

}
