/*
 * Applies one notification-setting change per start. onStart reads an UploadExtra and records the
 * requested state, plus any times or homepage info, under its TToggleNotifyType. executeToggleTask
 * then sends the matching request tagged with that type's what code. onNetworkSuccess uses the
 * what code to write the confirmed value into the User, or into the chat model and homepage info
 * for no_disturb, and then saves the user. A failed reply goes to onNetworkError, which publishes
 * the opposite state through ToggleNotifier and shows a toast.
 */
package com.ixtetix.app.services;

import android.content.Intent;

import com.ixtetix.app.App;
import com.ixtetix.app.R;
import com.ixtetix.app.bean.Extra;
import com.ixtetix.app.bean.UploadExtra;
import com.ixtetix.app.bean.User;
import com.ixtetix.app.bean.User.TUser;
import com.ixtetix.app.bean.XDMgrHomepageInfo;
import com.ixtetix.app.bean.XDMgrHomepageInfo.TXDMgrHomepageInfo;
import com.ixtetix.app.network.NetworkRequestFactory;
import com.ixtetix.app.network.JsonParser;
import com.ixtetix.app.services.ToggleNotifier.TToggleNotifyType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lib.hd.chat.chatuidemo.ChatHelper;
import lib.hd.chat.chatuidemo.ChatModel;
import lib.hd.network.response.BaseResponse;
import lib.hd.notify.IMNotifier;
import lib.self.LogMgr;
import lib.self.ex.ServiceEx;
import lib.self.utils.NetworkUtil;
import lib.self.utils.ToastUtil;
import lib.network.bean.NetworkResponse;
import lib.network.error.NetError;

import org.json.JSONException;

/**
 * 后台进行提交的
 */
public class BgUploadService extends ServiceEx {

    private final int onValue = 1;
    private final int offValue = 0;

    /**
     * Set only when a no_disturb request starts; executeToggleTask and the no_disturb success
     * branch both read it.
     */
    private XDMgrHomepageInfo homepageInfo;

    private boolean toggleState = false;
    /**
     * Type of the latest start; executeToggleTask switches on it, while the response callbacks go
     * by the what code.
     */
    private TToggleNotifyType toggleType;

    //0:关 1:开
    private int boolToInt(boolean bool){
        return bool?1:0;
    }

    /**
     * Keyed by type so that each response reads the value sent for its own type, even if another
     * toggle started meanwhile.
     */
    private Map<TToggleNotifyType, Boolean> toggleStates = new HashMap<>();
    private Map<TToggleNotifyType, Integer> startTimes = new HashMap<>();
    private Map<TToggleNotifyType, Integer> endTimes = new HashMap<>();

    private User user;

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);

        // Expects a non-null intent carrying an UploadExtra under Extra.KServiceData.
        UploadExtra extra = (UploadExtra) intent.getSerializableExtra(Extra.KServiceData);
        toggleType = extra.getType();

        // With no type, nothing is recorded and no request is sent.
        if(toggleType != null){
            user = App.getAppUser();

            toggleState = extra.isToggleState();
            toggleStates.put(toggleType, toggleState);

            HashMap<String, Object> map = extra.getMapData();

            if(toggleType.equals(TToggleNotifyType.no_disturb)){
                homepageInfo = (XDMgrHomepageInfo) map.get("xd_mgr_homepage_info");
            }else{
                // The (int) casts unbox Integer values, so every type other than no_disturb needs
                // both time keys, even though only push_time uses them; a missing key throws
                // NullPointerException.
                int st = (int) map.get("msg_setup_start_time");

                int end = (int) map.get("msg_setup_end_time");

                startTimes.put(toggleType, st);
                endTimes.put(toggleType, end);
            }

            executeToggleTask();
        }
    }

    @Override
    public Object onNetworkResponse(int what, NetworkResponse networkResponse) {
        LogMgr.print(TAG, networkResponse.getText());

        // A JSON error is only logged, and the unfilled BaseResponse is still returned.
        BaseResponse response = new BaseResponse();
        try {
            JsonParser.parse(networkResponse.getText(), response);
        } catch (JSONException e) {
            LogMgr.printError(TAG, e);
        }
        return response;
    }

    @Override
    public void onNetworkSuccess(int what, Object response) {
        BaseResponse ResponseData = (BaseResponse) response;
        if (ResponseData.isSucceed()) {
            if (what == TToggleNotifyType.system.getWhat()) {
                user.save(TUser.is_system_news, boolToInt(toggleStates.get(TToggleNotifyType.system)));
            }
            else if (what == TToggleNotifyType.new_peer.getWhat()) {
                // new_peer saves the inverse of the toggle, matching the inverted value it sent:
                // switching it on stores is_mark_news 0.
                user.save(TUser.is_mark_news, boolToInt(!toggleStates.get(TToggleNotifyType.new_peer)));
            }
            else if (what == TToggleNotifyType.friend.getWhat()) {
                // The friend flag is read back from the app user after saving and passed to
                // ChatHelper.
                user.save(TUser.is_friends_news, boolToInt(toggleStates.get(TToggleNotifyType.friend)));
                ((ChatHelper) ChatHelper.getInstance()).setFriendNewsEnabled(App.getAppUser().getBoolean(TUser.is_friends_news, false));
            }
            else if (what == TToggleNotifyType.order_push.getWhat()) {
                // order_push is inverted the same way: true stores is_push 0.
                user.save(TUser.is_push, boolToInt(!toggleStates.get(TToggleNotifyType.order_push)));
            }
            else if (what == TToggleNotifyType.all_day_push.getWhat()) {
                user.save(TUser.allday_push, boolToInt(toggleStates.get(TToggleNotifyType.all_day_push)));
            }
            else if (what == TToggleNotifyType.push_time.getWhat()) {
                user.save(TUser.begin_time, startTimes.get(TToggleNotifyType.push_time));
                user.save(TUser.end_time, endTimes.get(TToggleNotifyType.push_time));
            }
            else if(what == TToggleNotifyType.no_disturb.getWhat()){
                ChatModel chatManager = (ChatModel) ChatHelper.getInstance().getModel();

                List<String> ids = chatManager.getNoDisturbIds();
                // A null list from the chat model is replaced by an empty one so the add or remove
                // can proceed.
                if(ids==null) ids = new ArrayList<>();

                // On true the im_id is appended without checking for an existing entry; on false
                // only its first occurrence is removed.
                if (toggleStates.get(TToggleNotifyType.no_disturb)){
                    ids.add(homepageInfo.getString(TXDMgrHomepageInfo.im_id));
                }
                else {
                    ids.remove(homepageInfo.getString(TXDMgrHomepageInfo.im_id));
                }

                // The homepage info keeps the plain boolean, not the inverted int that was sent.
                homepageInfo.save(TXDMgrHomepageInfo.is_no_disturb,toggleStates.get(TToggleNotifyType.no_disturb));

                IMNotifier.inst().notify(IMNotifier.TIMNotifyType.no_disturb,homepageInfo);

                chatManager.setNoDisturbIds(ids);
            }

            App.saveUser();
        }
        else {
            // A reply the server marks as failed takes the same path as a transport error, so the
            // rollback and toast are shared.
            onNetworkError(what, new NetError(ResponseData.getError()));
        }
    }

    @Override
    public void onNetworkError(int what, NetError error) {
        super.onNetworkError(what, error);
        if (what == TToggleNotifyType.system.getWhat()) {
            // Each branch publishes the opposite of the requested state so listeners can revert; a
            // failed change of system to true publishes false.
            ToggleNotifier.getInstance().publish(TToggleNotifyType.system, !toggleStates.get(TToggleNotifyType.system));
        }
        else if (what == TToggleNotifyType.new_peer.getWhat()) {
            ToggleNotifier.getInstance().publish(TToggleNotifyType.new_peer, !toggleStates.get(TToggleNotifyType.new_peer));
        }
        else if (what == TToggleNotifyType.friend.getWhat()) {
            ToggleNotifier.getInstance().publish(TToggleNotifyType.friend, !toggleStates.get(TToggleNotifyType.friend));
        }
        else if (what == TToggleNotifyType.order_push.getWhat()) {
            ToggleNotifier.getInstance().publish(TToggleNotifyType.order_push, !toggleStates.get(TToggleNotifyType.order_push));
        }
        else if (what == TToggleNotifyType.all_day_push.getWhat()) {
            ToggleNotifier.getInstance().publish(TToggleNotifyType.all_day_push, !toggleStates.get(TToggleNotifyType.all_day_push));
        }
        else if (what == TToggleNotifyType.push_time.getWhat()) {
            // push_time has no boolean to revert, so false is published regardless.
            ToggleNotifier.getInstance().publish(TToggleNotifyType.push_time, false);
        }
        else if (what == TToggleNotifyType.no_disturb.getWhat()){
            ToggleNotifier.getInstance().publish(TToggleNotifyType.no_disturb,!toggleStates.get(TToggleNotifyType.no_disturb));
        }

        // With no connection a fixed disconnect message is shown; otherwise the error's own
        // message is shown.
        if (!NetworkUtil.isAvailable()) {
            ToastUtil.makeToast(R.string.toast_network_disconnect);
        } else {
            ToastUtil.makeToast(error.getMessage());
        }
    }

    private void executeToggleTask() {
        switch (toggleType) {
            case system:
                // system fills newsSetting's first argument and friend its second, each passing -1
                // in the other slot.
                exeNetworkRequest(toggleType.getWhat(), NetworkRequestFactory.newsSetting(boolToInt(toggleStates.get(TToggleNotifyType.system)),-1));
                break;
            case new_peer:
                exeNetworkRequest(toggleType.getWhat(), NetworkRequestFactory.IsAcceptMarkNews(boolToInt(!toggleStates.get(TToggleNotifyType.new_peer))));
                break;
            case friend:
                exeNetworkRequest(toggleType.getWhat(), NetworkRequestFactory.newsSetting(-1, boolToInt(toggleStates.get(TToggleNotifyType.friend))));
                break;
            case order_push:
                executePushTask(toggleType.getWhat(), boolToInt(!toggleStates.get(TToggleNotifyType.order_push)), -1, -1, -1, null);
                break;
            case all_day_push:
                executePushTask(toggleType.getWhat(), -1, -1, -1, boolToInt(toggleStates.get(TToggleNotifyType.all_day_push)), null);
                break;
            case push_time:
                executePushTask(toggleType.getWhat(), -1, startTimes.get(TToggleNotifyType.push_time), endTimes.get(TToggleNotifyType.push_time), -1, null);
                break;
            case no_disturb:
                // Sends the homepage uid with the inverted flag, so turning no-disturb on sends 0.
                exeNetworkRequest(toggleType.getWhat(),NetworkRequestFactory.noDisturbSetting(
                        homepageInfo.getString(TXDMgrHomepageInfo.uid),
                        boolToInt(!toggleStates.get(TToggleNotifyType.no_disturb))));
                break;
        }
    }

    // 推送设置请求，-1 表示该项不修改
    protected void executePushTask(int what, int order_push, int beginTime, int endTime, int all_day_push, String unique_id) {
        exeNetworkRequest(what, NetworkRequestFactory.orderSetup(order_push, beginTime, endTime, all_day_push, unique_id));
    }
}
