/*
 * Drives a screen with two on/off switches, one for system notifications and one for
 * activity/benefit notifications, and saves each change to the server and to the stored user
 * model. A switch change enters onToggleChanged. Turning a switch on calls requestNetWork
 * directly, while turning it off first goes through a dialog. requestNetWork records the wanted
 * value in the shared state field, shows a loading dialog and sends the request under the same
 * code (20 or 21). onNetworkSuccess then applies state to the switch and the user model, and
 * onNetworkError puts the switch back to !state.
 */
package com.ixtetix.app.activity.message;

import android.view.View;

import com.ixtetix.app.R;
import com.ixtetix.app.dialog.GlobalDialog;
import com.ixtetix.app.dialog.base.BaseDialog;
import com.ixtetix.app.model.UserModel;
import com.ixtetix.app.newNetWork.JsonParserUtil;
import com.ixtetix.app.newNetWork.NetworkRequestUtils;
import com.ixtetix.app.sp.SpUser;
import com.ixtetix.app.utils.DialogUtil;

import lib.hd.activity.base.BaseActivity;
import lib.hd.model.BaseModel;
import lib.hd.view.ToggleButton;
import lib.network.bean.NetworkResponse;
import lib.network.error.NetError;
import lib.network.error.ParseNetError;
import lib.self.LogMgr;
import lib.self.utils.DeviceUtil;
import lib.self.utils.ToastUtil;

import org.json.JSONException;

/**
 * 消息中心 --> 设置 界面
 */
public class MsgCenterSetupActivity extends BaseActivity implements ToggleButton.OnToggleChangedListener {

    private ToggleButton mTabSystem;
    private ToggleButton mTabActive;
    /**
     * Read from SpUser in setViewsValue. After each successful request it is updated and written
     * back, so the saved switch values follow the server.
     */
    private UserModel mUser;

    /**
     * Warning texts shown in the dialog that comes before a switch is turned off.
     */
    private static final String System_Msg = "关闭系统通知可能错过重要的平台消息，建议开启！";
    private static final String Active_Msg = "关闭活动福利通知可能会错过众多福利哦～";
    /**
     * Values sent to the server and stored in the user model: on is 1 and off is 0.
     */
    private final int KOn = 1;
    private final int KOff = 0;

    @Override
    public void initData() {
    }

    @Override
    public void initTitleBar() {
        getTitleBar().setBackgroundColor(getResources().getColor(R.color.white));
        getTitleBar().addTextViewMid("通知设置", getResources().getColor(R.color.text_333));
        getTitleBar().addBackIcon(R.drawable.titlebar_balk_back, this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_msg_center_setup;
    }

    @Override
    public void findViews() {
        mTabSystem = (ToggleButton) findViewById(R.id.msg_center_setup_tb_system);
        mTabActive = (ToggleButton) findViewById(R.id.msg_center_setup_tb_active);
    }

    @Override
    public void setViewsValue() {
        mUser = SpUser.getInstance().getUserModel();
        mTabSystem.setOnToggleChangedListener(this);
        mTabActive.setOnToggleChangedListener(this);

        // The starting position of each switch comes from the user model's stored flag, read
        // through SpUser.getBoolean.
        if (SpUser.getInstance().getBoolean(mUser.getIs_system_news())) mTabSystem.setToggleState(true,false,true);
        else                                                            mTabSystem.setToggleState(false,false,true);

        if (SpUser.getInstance().getBoolean(mUser.getIs_activity_news())) mTabActive.setToggleState(true,false,true);
        else                                                              mTabActive.setToggleState(false,false,true);
    }

    @Override
    public void onToggleChanged(View view, boolean toggle) {
        // Code 20 means system notifications and 21 means activity notifications. The same code is
        // used as the dialog type, the request id and the response id.
        switch (view.getId()) {
            case R.id.msg_center_setup_tb_system:
                if (!toggle) showDialog(System_Msg, 20 , toggle);
                else         requestNetWork(20 ,toggle);
                break;
            case R.id.msg_center_setup_tb_active:
                if (!toggle) showDialog(Active_Msg, 21 ,toggle);
                else         requestNetWork(21 ,toggle);
                break;
            default:break;
        }
    }

    /**
     * The value most recently requested by requestNetWork, read by both network callbacks. There
     * is only one field for both switches, so a second request sent before the first answers
     * overwrites it.
     */
    private boolean state = false;

    /**
     * Asks before turning a switch off. type picks which switch the dialog acts on.
     */
    private void showDialog(String msg, final int type, final boolean toggle) {
        GlobalDialog mDialog = DialogUtil.getDoubleBtnDialog(this, null, msg, "确定关闭", "点错了");
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setOnDialogClickListener(new BaseDialog.OnDialogClickListener() {
            @Override
            public void onDialogClick(BaseDialog.TDialogClickEvent event) {
                switch (event) {
                    // The confirm event turns the switch back on without any request, so nothing
                    // is sent to the server.
                    case confirm:
                        if (type == 20 && !toggle)
                            mTabSystem.setToggleState(true, false, true);
                        else if (type == 21 && !toggle)
                            mTabActive.setToggleState(true, false, true);
                        break;
                    // The cancel event sends the off request, with toggle still false.
                    case cancel:
                        if (type == 20)   requestNetWork(type, toggle);
                        else if (type == 21)  requestNetWork(type, toggle);
                        break;
                }
            }
        });
    }

    @Override
    public Object onNetworkResponse(int id, NetworkResponse nr) {
        // Parses only the common result fields into a BaseModel. If the JSON is malformed, the
        // error is logged and a model without parsed fields is returned.
        LogMgr.d(TAG, nr.getText());
        BaseModel baseModel = new BaseModel();
        try {
            JsonParserUtil.getGlobalDetailObject(nr.getText() ,baseModel);
        } catch (JSONException e) {
            LogMgr.e(TAG, e);
        }
        return baseModel;
    }

    @Override
    public void onNetworkSuccess(int id, Object result) {
        dismissLoadingDialog();
        final BaseModel baseModel = (BaseModel) result;
        // On success the switch and the model take the value held in state. The toast wording
        // follows that value, for example state=false with id 20 shows the system-closed message.
        if (baseModel.isSucceed()) {
            if (id == 20) {
                mUser.setIs_system_news(toSwitchValue(state));
                mTabSystem.setToggleState(state, false, true);
                if (state) showToast("系统通知已开启");
                else       showToast("系统通知已关闭");
            } else if (id == 21) {
                mUser.setIs_activity_news(toSwitchValue(state));
                mTabActive.setToggleState(state, false, true);
                if (state) showToast("活动通知已开启");
                else       showToast("活动通知已关闭");
            }
            SpUser.getInstance().setUserModel(mUser);
        } else {
            // A failed server result goes through the same path as a transport error, so the
            // switch is reverted there.
            onNetworkError(id, new ParseNetError(baseModel.getCode(), baseModel.getError()));
        }
    }

    @Override
    public void onNetworkError(int id, NetError error) {
        super.onNetworkError(id, error);
        dismissLoadingDialog();
        // Reverts the switch to the opposite of the requested value. For example, a failed request
        // to turn system notifications on leaves that switch off.
        if (id == 20)      mTabSystem.setToggleState(!state,false,true);
        else if (id == 21) mTabActive.setToggleState(!state,false,true);
       // With no connection a fixed disconnect toast is shown. Otherwise the error's own message
       // is shown.
       if (!DeviceUtil.isNetworkEnable()) ToastUtil.makeToast(R.string.toast_network_disconnect);
       else                               ToastUtil.makeToast(error.message());

    }

    /**
     * Any code other than 20 or 21 does nothing, and state is left unchanged.
     */
    public void requestNetWork(int what, boolean toggle) {
        switch (what) {
            /** 消息中心的请求 */
            case 20:
                /** 系统通知 */
                state = toggle;
                showLoadingDialog();
                // The first setSwitch argument carries the system value and the second the
                // activity value. The argument for the switch not being changed is null, for
                // example turning system on sends ("1", null).
                exeNetworkRequest(what, NetworkRequestUtils.setSwitch(String.valueOf(toSwitchValue(toggle)),null));
                break;
            case 21:
                /** 活动通知 */
                state = toggle;
                showLoadingDialog();
                exeNetworkRequest(what, NetworkRequestUtils.setSwitch(null,String.valueOf(toSwitchValue(toggle))));
                break;
        }
    }

    /**
     * Maps the switch position to KOn or KOff.
     */
    private int toSwitchValue(boolean toggle) {
        if (toggle) return KOn;

        return KOff;
    }
}
