/*
 * Checks the anchor's live-broadcast status once this fragment's views are set up, then shows the
 * dialog that matches that status. The only request has task id 0: onNetworkResponse parses the
 * reply into a LiveStatusResponse, and onNetworkSuccess saves the status to SpConfig and switches
 * on its status code. Each dialog gets listener objects that hold this fragment, and the dialog
 * where one is passed, so they can call back into it, for example to showStartLiveDialog. A
 * network failure shows a dialog that only its single button can close.
 */
package com.ixtetix.app.fragment.live;

import com.ixtetix.app.R;
import com.ixtetix.app.activity.live.AnchorLiveVPActivity;
import com.ixtetix.app.bean.live.ApplyLiveStatus;
import com.ixtetix.app.dialog.Live.LiveConfirmDialog;
import com.ixtetix.app.dialog.Live.LiveDialog;
import com.ixtetix.app.dialog.Live.LiveStatusDialog;
import com.ixtetix.app.dialog.Live.StartLiveDialog;
import com.ixtetix.app.network.NetworkRequestFactory;
import com.ixtetix.app.network.JsonParser;
import com.ixtetix.app.network.response.live.LiveStatusResponse;
import com.ixtetix.app.sp.SpConfig;

import lib.hd.fragment.base.BaseFragment;
import lib.self.LogMgr;
import lib.self.ex.interfaces.IRefresh;
import lib.network.bean.NetworkResponse;
import lib.network.error.NetError;

import org.json.JSONException;

/**
 * 主播开启直播时状态检查并提示
 */
public class AnchorStartLiveStateFragment extends BaseFragment {
    /**
     * Set in initData by casting the host activity, so hosting this fragment in any other activity
     * throws ClassCastException there.
     */
    AnchorLiveVPActivity liveActivity;
    // 开播时间戳（秒）
    private long liveStartTime;
    /**
     * Cover image from the latest status reply, handed to the countdown and confirm dialogs.
     */
    private String coverImageUrl;

    @Override
    public int getContentViewId() {
        return R.layout.activity_anchor_live_state;
    }

    @Override
    public void initTitleBar() {
        getTitleBar().gone();
    }

    @Override
    public void initData() {
        liveActivity = (AnchorLiveVPActivity) getActivity();
        setBackgroundColor(lib.self.util.res.ResLoader.getColor(R.color.transparent));
    }

    @Override
    public void findViews() {

    }

    @Override
    public void setViewsValue() {
        // Fetches the status as soon as views are ready; findViews has nothing to bind because
        // every screen here is a dialog.
        getDataFromNet();
    }

    @Override
    public void getDataFromNet() {
        // Starts the dialog-style refresh indicator; both onNetworkSuccess and onNetworkError stop
        // it, so every outcome clears it.
        refresh(IRefresh.TRefreshWay.dialog);
        exeNetworkRequest(0, NetworkRequestFactory.getLiveStatus());
    }

    @Override
    public Object onNetworkResponse(int taskId, NetworkResponse response) {
        LiveStatusResponse resp = new LiveStatusResponse();
        try {
            // A JSON error is only logged and the unfilled response is still returned, so
            // onNetworkSuccess never receives null from here.
            JsonParser.parse(response.getText(), resp);
        } catch (JSONException e) {
            LogMgr.log(TAG, e);
        }
        return resp;
    }

    @Override
    public void onNetworkSuccess(int taskId, Object result) {
        stopRefresh();
        LiveStatusResponse resp = (LiveStatusResponse) result;
        // A reply that is not successful ends silently: the refresh was already stopped and no
        // dialog appears.
        if (!resp.isSucceed()) {
            return;
        }
        ApplyLiveStatus status = resp.getData();
        // Saved before the switch, so the status is persisted whatever code it carries.
        SpConfig.getInstance().save(status);
        liveStartTime = status.getLong(ApplyLiveStatus.TApplyLiveStatus.ytime);
        coverImageUrl = status.getString(ApplyLiveStatus.TApplyLiveStatus.himg);
        // Codes 2, 3 and any unlisted value share showStartLiveDialog; 0, 1 and 4 get their own
        // dialogs.
        switch (status.getInt(ApplyLiveStatus.TApplyLiveStatus.status)) {
            case 0:
                LiveStatusDialog dialog = new LiveStatusDialog(getActivity());
                dialog.setButtonBackground(R.drawable.btn_live_4dp_disable);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setOnButtonClickListener(new StateDialogClickListener(this, dialog));
                dialog.setOnCancelListener(new StateDialogCancelListener(this));
                dialog.show();

                break;
            case 1:
                // ytime is in seconds, so it is compared with the current epoch seconds; with
                // ytime 1000 and now 940 the start is still ahead and the countdown dialog is
                // used.
                if (liveStartTime > (System.currentTimeMillis() / 1000)) {
                    StartLiveDialog startLiveDialog = new StartLiveDialog(getActivity(), getActivity());
                    startLiveDialog.setCoverUrl(coverImageUrl);
                    startLiveDialog.setLiveTitle(status.getString(ApplyLiveStatus.TApplyLiveStatus.vtitle));
                    // The clock is read again here, so the countdown is set only if the start time
                    // is still ahead; in the example it becomes 1000 - 940 = 60 seconds.
                    if (liveStartTime - (System.currentTimeMillis() / 1000L) > 0) {
                        startLiveDialog.setCountdown(liveStartTime - (System.currentTimeMillis() / 1000));
                    }

                    startLiveDialog.setCanceledOnTouchOutside(false);
                    startLiveDialog.setOnButtonClickListener(new CountdownDialogClickListener(this, startLiveDialog));
                    startLiveDialog.setOnCancelListener(new CountdownDialogCancelListener(this, startLiveDialog));
                    startLiveDialog.show();
                } else {
                    // The start time has been reached or passed, so the anchor gets a confirm
                    // dialog whose button reads "开始直播".
                    LiveConfirmDialog liveConfirmDialog = new LiveConfirmDialog(getActivity(), getActivity());
                    liveConfirmDialog.setCoverUrl(coverImageUrl);
                    liveConfirmDialog.setLiveTitle(status.getString(ApplyLiveStatus.TApplyLiveStatus.vtitle));
                    liveConfirmDialog.setButtonText("开始直播");
                    liveConfirmDialog.setCanceledOnTouchOutside(false);
                    liveConfirmDialog.setOnButtonClickListener(new StartDialogClickListener(this, liveConfirmDialog));
                    liveConfirmDialog.setOnCancelListener(new StartDialogCancelListener(this));
                    liveConfirmDialog.show();
                }

                break;
            case 2:
            case 3:
                showStartLiveDialog();
                break;
            case 4:
                LiveConfirmDialog liveConfirmDialog = new LiveConfirmDialog(getActivity(), getActivity());
                liveConfirmDialog.setCoverUrl(coverImageUrl);
                liveConfirmDialog.setLiveTitle("您还没有预约直播哦～");
                liveConfirmDialog.setSubtitle("赶快联系我们预约直播吧！");
                // The button text shows the phone number from the status, and useCallButton turns
                // the button into a call action.
                liveConfirmDialog.setButtonText(status.getString(ApplyLiveStatus.TApplyLiveStatus.tel));
                liveConfirmDialog.useCallButton();
                liveConfirmDialog.setCanceledOnTouchOutside(false);
                liveConfirmDialog.setOnButtonClickListener(new ReserveDialogClickListener(this, liveConfirmDialog));
                liveConfirmDialog.setOnCancelListener(new ReserveDialogCancelListener(this));
                liveConfirmDialog.show();
                break;
            default:
                showStartLiveDialog();
        }
    }

    @Override
    public void onNetworkError(int taskId, NetError error) {
        stopRefresh();
        // Shown after the refresh indicator is stopped, so the two never overlap.
        showNetworkErrorDialog();
    }

    /**
     * Public so the dialog listeners can reopen this default status dialog; unlike code 0 it keeps
     * the dialog's own button background.
     */
    public void showStartLiveDialog() {
        LiveStatusDialog dialog = new LiveStatusDialog(getActivity());
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnButtonClickListener(new DefaultDialogClickListener(this, dialog));
        dialog.setOnCancelListener(new DefaultDialogCancelListener(this));
        dialog.show();
    }

    public void showNetworkErrorDialog() {
        LiveDialog dialog = new LiveDialog(getActivity());
        dialog.setContent("抱歉,您当前连接不上网络");
        dialog.useMessageStyle();
        dialog.useNoticeStyle();
        dialog.setFirstButtonText("返回首页");
        dialog.setButtonType(LiveDialog.TLiveButtonType.single);
        dialog.setCanceledOnTouchOutside(false);
        // Together with setCanceledOnTouchOutside(false), neither the back key nor an outside tap
        // dismisses it, so the single button is the only way out.
        dialog.setCancelable(false);
        dialog.setOnButtonClickListener(new NetErrorDialogClickListener(this, dialog));
        dialog.show();
    }

    @Override
    protected boolean useLazyLoad() {
        return true;
    }
}
