/*
 * Two-tab order screen: the left tab is an OrderInfoFragment built from the launching intent's
 * extras, the right tab a UserTrackFragment, which is selected at start when the intent says the
 * screen was opened after a call ended. Global notifications carry a mobile number for calling or
 * texting; the activity stores it, checks or requests the matching permission, and acts on it in
 * the permission callback. When a share returns with request code 110 and the share_success flag
 * set, it sends a coupon request; success hides the share icon and offers to open the coupon
 * screen.
 */
package com.ixtetix.app.activity.order;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.ixtetix.app.R;
import com.ixtetix.app.activity.base.BaseTabActivity;
import com.ixtetix.app.bean.TPathTag;
import com.ixtetix.app.dialog.GlobalDialog;
import com.ixtetix.app.dialog.base.BaseDialog;
import com.ixtetix.app.fragment.order.OrderInfoFragment;
import com.ixtetix.app.fragment.order.UserTrackFragment;
import com.ixtetix.app.newNetWork.JsonParserUtil;
import com.ixtetix.app.newNetWork.NetworkRequestUtils;
import com.ixtetix.app.utils.DialogUtil;
import com.ixtetix.app.utils.Utils;

import lib.hd.model.BaseModel;
import lib.hd.notify.GlobalNotifier;
import lib.hd.oauth.SpOauth;
import lib.network.bean.NetworkResponse;
import lib.self.LogMgr;

import org.json.JSONException;

public class OrderInfoAndUserFollowActivity extends BaseTabActivity {
    /**
     * The network callbacks never check the id, so every response is handled as this coupon
     * request's.
     */
    private final int mShareRedBag = 0x0001;
    /**
     * Kept from initTabLeftFragment so onNetworkSuccess can hide its share icon.
     */
    private OrderInfoFragment orderInfoFragment;
    /**
     * Last number received with a call or message notification; the permission callback reuses it
     * after the user answers the prompt.
     */
    private String mobile;

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        getTitleBar().addBackIcon(R.drawable.titlebar_icon_back_selector, this);
    }

    @Override
    protected CharSequence getTabTextLeft() {
        return "订单信息";
    }

    @Override
    protected CharSequence getTabTextRight() {
        return "客户跟踪";
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();
        // 一进来就是用户跟踪
        if (getIntent().getSerializableExtra("order_infor_activate_type") == OrderInfoFragment.TOrderFromWhereData.order_call_end) {
            performClickTabRight();
        }

    }

    @Override
    protected Fragment initTabLeftFragment() {
        orderInfoFragment = new OrderInfoFragment();
        // Passes oid, from_order_list (false when absent) and the activation type on to the
        // fragment.
        Bundle b = new Bundle();
        b.putString("oid", getIntent().getStringExtra("oid"));
        b.putBoolean("from_order_list", getIntent().getBooleanExtra("from_order_list", false));
        b.putSerializable("order_infor_activate_type", getIntent().getSerializableExtra("order_infor_activate_type"));
        orderInfoFragment.setArguments(b);
        return orderInfoFragment;
    }

    @Override
    protected Fragment initTabRightFragment() {
        return new UserTrackFragment();
    }

    /**
     * Builds a launch intent with only oid, so the fragment gets from_order_list false and no
     * activation type.
     */
    public static Intent getInstance(Context c, String oid) {
        Intent i = new Intent(c, OrderInfoAndUserFollowActivity.class);
        i.putExtra("oid", oid);
        return i;
    }

    @Override
    protected void clickTabItem(int index) {
        super.clickTabItem(index);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onGlobalNotify(GlobalNotifier.TNotifyType type, Object args) {
        super.onGlobalNotify(type, args);
        switch (type) {
            case permisson_mobile:
                mobile = (String) args;
                // Calls use request code 6 and messages code 8; onRequestPermissionsResult
                // branches on the same codes.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                    OrderMgr mOrderMgr = new OrderMgr();
                    mOrderMgr.onCallPhoneDialog(this, mobile);
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 6);
                }
                break;
            case permisson_Message:
                mobile = (String) args;
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.SEND_SMS) == PackageManager.PERMISSION_GRANTED) {
                    // Sends to the stored number with an empty message body.
                    Utils.sendMsg(mobile, "");
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.SEND_SMS}, 8);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 6:  //拨打电话权限
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    OrderMgr mOrderMgr = new OrderMgr();
                    mOrderMgr.onCallPhoneDialog(this, mobile);
                } else {
                    showToast("打电话功能被禁止，请在应用程序权限设置中开启");
                }
                break;
            case 8:  //发短信权限
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Utils.sendMsg(mobile, "");
                } else {
                    showToast("发短信功能被禁止，请在应用程序权限设置中开启");
                }
                break;
            default:
                break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object onNetworkResponse(int id, NetworkResponse nr) {
        LogMgr.d(TAG, nr.getText());
        BaseModel<String> b = new BaseModel<>();
        try {
            JsonParserUtil.getGlobalDetailObject(nr.getText(), b);
        } catch (JSONException e) {
            LogMgr.e(TAG, e);
        }
        return b;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onNetworkSuccess(int id, Object result) {
        BaseModel<String> b = (BaseModel<String>) result;
        if (b.isSucceed()) {
            orderInfoFragment.setGoneIvShare();
            String title = "分享成功！您获得一张新的金牌抢单券，请立即激活使用!";
            // Title only, no message, with cancel and view buttons.
            final GlobalDialog globalDialog = DialogUtil.getDoubleBtnDialog(this, title, null, "取消", "去查看");
            globalDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface mDialog, int keyCode, KeyEvent event) {
                    // Back marks the dialog non-cancelable; returning false leaves the key to
                    // default handling.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        globalDialog.setCancelable(false);
                    }
                    return false;
                }
            });
            globalDialog.setOnDialogClickListener(new BaseDialog.OnDialogClickListener() {
                @Override
                public void onDialogClick(BaseDialog.TDialogClickEvent event) {
                    switch (event) {
                        case confirm: // 去查看
                            // Confirm opens the MyCoupon screen; other events do nothing here.
                            startActivity(TPathTag.MyCoupon.getClz());
                            break;
                        default:
                            break;
                    }
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Code 110 is the share result; the coupon request is sent only when SpOauth's
            // share_success flag is true, whatever the result code.
            case 110:
                if (SpOauth.getInstance().getBoolean("share_success", false)) {
                    exeNetworkRequest(mShareRedBag, NetworkRequestUtils.shareCoupon(getIntent().getStringExtra("oid")));
                }
                break;
            default:
                break;
        }
    }
}
