/*
 * Shows a peer's homepage, loaded from the network by uid, and lets the user add the peer, open a
 * chat, open the peer's shop page or view the avatar full size. setViewsValue starts the load:
 * getDataFromNet sends the request chosen by requestType, onNetworkResponse parses the text, and
 * onNetworkSuccess stores info and calls bindInfo. bindInfo fills the views and decides from
 * is_friend what the footer does and whether the settings button shows. The footer's add request
 * runs through the same callbacks under taskAddFriend. IM notifications, received between onCreate
 * and onDestroy, update the remark, friend flag and no-disturb value inside the same info object,
 * and finish reports a successful add to the caller.
 */
package com.ixtetix.app.activity.peerCircle;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtetix.app.R;
import com.ixtetix.app.activity.ShowBigImageActivity;
import com.ixtetix.app.activity.im.ChatActivity;
import com.ixtetix.app.activity.webview.ActionWebViewActivity;
import com.ixtetix.app.bean.XDMgrHomepageInfo;
import com.ixtetix.app.bean.peerCircle.CircleContactListItem;
import com.ixtetix.app.network.NetworkRequestFactory;
import com.ixtetix.app.network.JsonParser;
import com.ixtetix.app.network.response.XDMgrHomepageResponse;

import lib.hd.activity.base.BaseActivity;
import lib.hd.network.response.BaseResponse;
import lib.hd.notify.IMNotifier;
import lib.self.LogMgr;
import lib.self.utils.TextUtil;
import lib.self.ex.decor.DecorViewEx;
import lib.self.ex.interfaces.IRefresh;
import lib.self.network.image.NetworkImageView;
import lib.self.network.image.renderer.AvatarRenderer;
import lib.network.bean.NetworkResponse;
import lib.network.error.NetError;

import org.json.JSONException;

/**
 * Description 信贷经理主页
 */
public class XDMgrHomepageActivity extends BaseActivity implements IMNotifier.OnIMNotifyListener {

    /**
     * Uid of the peer shown, taken from "c_uid" or, when that extra is empty, from the uid of
     * "peer_info"; both requests send it.
     */
    private String contactUid;

    private View settingView;

    private NetworkImageView avatarView;

    private ImageView vipIconView;

    private TextView nameView;

    private TextView bankNameView;

    private TextView areaView;

    private TextView remarkNameView;

    private TextView descView;

    private TextView msNotOpenView;

    private View msLayout;

    private TextView footView;

    private View arrowView;

    private String peerName;

    private String remarkName;

    /**
     * Read from "peer_info" when "c_uid" was empty, else made from the loaded page when the chat
     * opens; it is what gets passed on to ChatActivity.
     */
    private CircleContactListItem peerInfo;

    /**
     * When true and the peer is already a friend, the footer closes this screen instead of opening
     * a chat.
     */
    private boolean hideSendMsg;

    /**
     * Task codes passed to exeNetworkRequest and handed back to the response, success and error
     * callbacks, which tell the homepage load apart from the add-friend request by them.
     */
    private final int taskLoad = 1;

    private final int taskAddFriend = 2;

    /**
     * Set before each getDataFromNet call, which reads it only to pick the request to send.
     */
    private int requestType;

    /**
     * Loaded homepage data, null until the first load succeeds; click handlers, bindInfo and IM
     * notifications then read and change this one object in place.
     */
    XDMgrHomepageInfo info;

    @Override
    public int getContentViewId() {
        return R.layout.activity_xd_mgr_homepage;
    }

    @Override
    public void initData() {
        contactUid = getIntent().getStringExtra("c_uid");
        // Without a uid extra the caller must pass a "peer_info" item; its uid is used here, and
        // the item is later sent to the chat unchanged.
        if (TextUtil.isEmpty(contactUid)) {
            peerInfo = (CircleContactListItem) getIntent().getSerializableExtra("peer_info");
            contactUid = peerInfo.getString(CircleContactListItem.TCircleContactListItem.uid);
        }
        hideSendMsg = getIntent().getBooleanExtra("hide_send_msg", false);
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        getTitleBar().addTextViewMid(R.string.titlebar_im_detail_info);

        settingView = getTitleBar().addImageViewRight(R.mipmap.xd_mgr_homepage_setting,
                new SettingClickListener(this));
        // Hidden until bindInfo finds that the peer is a friend.
        goneView(settingView);
    }

    @Override
    public void findViews() {
        avatarView = (NetworkImageView) findViewById(R.id.xd_mgr_homepage_iv_avatar);
        vipIconView = (ImageView) findViewById(R.id.xd_mgr_homepage_iv_vip);
        nameView = (TextView) findViewById(R.id.xd_mgr_homepage_tv_name);
        bankNameView = (TextView) findViewById(R.id.xd_mgr_homepage_tv_bank_name);
        msNotOpenView = (TextView) findViewById(R.id.xd_mgr_homepage_tv_ms_not_open);
        remarkNameView = (TextView) findViewById(R.id.xd_mgr_homepage_remark_name);
        areaView = (TextView) findViewById(R.id.xd_mgr_homepage_tv_area);
        descView = (TextView) findViewById(R.id.xd_mgr_homepage_tv_desc);
        msLayout = findViewById(R.id.xd_mgr_homepage_layout_ms);
        footView = (TextView) findViewById(R.id.xd_mgr_homepage_tv_foot);
        arrowView = findViewById(R.id.xd_mgr_homepage_iv_arrow);
    }

    @Override
    public void setViewsValue() {
        setOnClickListener(R.id.xd_mgr_homepage_tv_foot);
        setOnClickListener(R.id.xd_mgr_homepage_layout_ms);
        avatarView.setOnClickListener(this);

        // The homepage load starts as soon as the views are set up.
        requestType = taskLoad;
        getDataFromNet();
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.xd_mgr_homepage_tv_foot:
                // canAddFriend comes from the last bindInfo, so a non-friend gets the add request,
                // and a friend gets the chat unless hideSendMsg is set.
                if (canAddFriend) {
                    requestType = taskAddFriend;
                    getDataFromNet();
                } else if (hideSendMsg) {
                    finish();
                } else {
                    // Opened by "c_uid" alone: the chat's peer is taken from the loaded page.
                    if (peerInfo == null) {
                        peerInfo = new CircleContactListItem();
                        peerInfo.save(CircleContactListItem.TCircleContactListItem.uid, contactUid);
                        // im_id is read from info, so building the chat peer here needs a
                        // completed load.
                        peerInfo.save(CircleContactListItem.TCircleContactListItem.im_id, info.getString(XDMgrHomepageInfo.TXDMgrHomepageInfo.im_id));
                        peerInfo.save(CircleContactListItem.TCircleContactListItem.nickname, peerName);
                        peerInfo.save(CircleContactListItem.TCircleContactListItem.remark, remarkName);
                    }
                    intent = new Intent(XDMgrHomepageActivity.this, ChatActivity.class);
                    intent.putExtra("contact", true);
                    intent.putExtra("peer_info", peerInfo);
                    startActivity(intent);
                }
                break;
            case R.id.xd_mgr_homepage_layout_ms:
                intent = new Intent(this, ActionWebViewActivity.class);
                // The page title is the peer's name followed by a fixed suffix, and the URL is the
                // shop link from the loaded data.
                intent.putExtra("title", peerName + "的信贷微店");
                intent.putExtra("url", info.getString(XDMgrHomepageInfo.TXDMgrHomepageInfo.url));
                intent.putExtra("from_xd_mgr_homepage", true);
                startActivity(intent);
                break;
            case R.id.xd_mgr_homepage_iv_avatar:
                intent = new Intent(this, ShowBigImageActivity.class);
                intent.putExtra("pic", info.getString(XDMgrHomepageInfo.TXDMgrHomepageInfo.avatar_img));
                startActivity(intent);
                break;
        }
    }

    @Override
    public void getDataFromNet() {
        switch (requestType) {
            case taskLoad:
                // The first load covers the page with the loading state, while the add request
                // only shows a dialog over the visible page.
                setViewState(DecorViewEx.TViewState.loading);
                exeNetworkRequest(requestType, NetworkRequestFactory.getXDMgrHomepage(contactUid));
                break;
            case taskAddFriend:
                refresh(IRefresh.TRefreshWay.dialog);
                exeNetworkRequest(requestType, NetworkRequestFactory.addFriend(contactUid));
                break;
        }
    }

    @Override
    public Object onNetworkResponse(int taskCode, NetworkResponse response) {
        // result stays null when the text is not valid JSON, since the exception is only logged.
        BaseResponse result = null;
        LogMgr.d(TAG, response.getText());

        try {
            switch (taskCode) {
                case taskLoad:
                    // Assigned before parsing, so a partly filled object is still returned if
                    // parse throws midway.
                    XDMgrHomepageResponse homepageResponse = new XDMgrHomepageResponse();
                    result = homepageResponse;
                    JsonParser.parse(response.getText(), homepageResponse);
                    break;
                case taskAddFriend:
                    result = new BaseResponse();
                    JsonParser.parse(response.getText(), result);
                    break;
            }
        } catch (JSONException e) {
            LogMgr.d(TAG, e);
        }

        return result;
    }

    @Override
    public void onNetworkSuccess(int taskCode, Object result) {
        switch (taskCode) {
            case taskLoad:
                XDMgrHomepageResponse response = (XDMgrHomepageResponse) result;
                // isSucceed picks the page state: success binds the data and shows the normal
                // view, and failure shows the server's error and the failed state, from which
                // onRetryClick can reload.
                if (response.isSucceed()) {
                    info = response.getData();
                    // Kept apart from info because remark updates and the chat peer item reuse the
                    // real name.
                    peerName = info.getString(XDMgrHomepageInfo.TXDMgrHomepageInfo.name);
                    bindInfo(info);
                    setViewState(DecorViewEx.TViewState.normal);
                } else {
                    showToast(response.getError());
                    setViewState(DecorViewEx.TViewState.failed);
                }

                break;
            case taskAddFriend:
                // Closes the dialog opened in getDataFromNet before either outcome is handled.
                stopRefresh();

                BaseResponse addResponse = (BaseResponse) result;
                if (addResponse.isSucceed()) {
                    showToast("加同行成功");
                    // is_friend is set to 1 locally, so bindInfo switches the footer to messaging
                    // without reloading, and friendAdded tells finish to report the change.
                    friendAdded = true;
                    info.save(XDMgrHomepageInfo.TXDMgrHomepageInfo.is_friend, 1);
                    bindInfo(info);
                } else {
                    showToast(addResponse.getError());
                }
                break;
        }
    }

    /**
     * Applies info to the views and sets canAddFriend; runs after the load, after a local add and
     * after a friend-delete notification.
     */
    private void bindInfo(XDMgrHomepageInfo info) {

        // status 1 shows the VIP icon and any other value hides it.
        if (info.getInt(XDMgrHomepageInfo.TXDMgrHomepageInfo.status) == 1) {
            showView(vipIconView);
        } else {
            goneView(vipIconView);
        }


        if (info.getInt(XDMgrHomepageInfo.TXDMgrHomepageInfo.is_store) == 1) {// 已开店
            goneView(msNotOpenView);
            showView(descView);
            showView(arrowView);
            descView.setText(info.getString(XDMgrHomepageInfo.TXDMgrHomepageInfo.remark));
        } else {// 未开店
            goneView(arrowView);
            goneView(descView);
            showView(msNotOpenView);
            msLayout.setEnabled(false);
        }

        // Stored in the field so a chat opened later carries the remark.
        remarkName = info.getString(XDMgrHomepageInfo.TXDMgrHomepageInfo.c_remark);

        // zone_name falls back to a fixed placeholder text when absent.
        areaView.setText(info.getString(XDMgrHomepageInfo.TXDMgrHomepageInfo.zone_name, "未填写"));
        avatarView.load(info.getString(XDMgrHomepageInfo.TXDMgrHomepageInfo.avatar_img), R.mipmap.ic_avatar_default, new AvatarRenderer());

        String bankName = info.getString(XDMgrHomepageInfo.TXDMgrHomepageInfo.bank_name);
        // An empty bank name leaves the view's current text in place.
        if (!TextUtil.isEmpty(bankName)) {
            bankNameView.setText(bankName);
        }

        String remarkName = info.getString(XDMgrHomepageInfo.TXDMgrHomepageInfo.c_remark);
        // With a remark it takes the main line and the real name follows in parentheses, e.g.
        // remark "A" and name "B" show "A" and "(B)"; without one the real name takes the main
        // line.
        if (!TextUtil.isEmpty(remarkName)) {
            remarkNameView.setText(remarkName);
            nameView.setText("(" + info.getString(XDMgrHomepageInfo.TXDMgrHomepageInfo.name) + ")");
            showView(nameView);
        } else {
            remarkNameView.setText(peerName);
            goneView(nameView);
        }

        // is_friend 1 makes the footer send messages and shows the title bar's right area and
        // settings button; any other value makes the footer add the peer and hides settings.
        if (info.getInt(XDMgrHomepageInfo.TXDMgrHomepageInfo.is_friend) == 1) {
            canAddFriend = false;
            footView.setText("发消息");
            showView(getTitleBar().getLayoutRight());
            showView(settingView);
        } else {
            canAddFriend = true;
            footView.setText("加同行");
            goneView(settingView);
        }
    }

    @Override
    public void onNetworkError(int taskCode, NetError error) {
        // After the base handling, a failed load shows the failed page and hides settings, while a
        // failed add only shows a toast and leaves the page as it was.
        super.onNetworkError(taskCode, error);
        if (taskCode == taskLoad) {
            setViewState(DecorViewEx.TViewState.failed);
            goneView(settingView);
        } else {
            showToast("添加失败");
        }
    }

    /**
     * Set by bindInfo from is_friend and read by the footer click; false until data is bound.
     */
    private boolean canAddFriend = false;

    /**
     * Set once an add succeeds, so finish reports a refresh to the caller and to IM listeners.
     */
    private boolean friendAdded = false;

    /**
     * Keeps the page and info in step with changes announced through IMNotifier.
     */
    @Override
    public void onIMNotify(IMNotifier.TIMNotifyType type, Object value) {
        switch (type) {
            case refresh_remark_name:

                // Stored in the field too, so a chat opened afterward gets the new remark.
                remarkName = (String) value;

                if (!TextUtil.isEmpty(remarkName)) {
                    remarkNameView.setText(remarkName);
                    nameView.setText("(" + peerName + ")");
                    showView(nameView);
                } else {
                    remarkNameView.setText(peerName);
                    goneView(nameView);
                }

                // Written back into info so a later bindInfo shows the same remark.
                info.save(XDMgrHomepageInfo.TXDMgrHomepageInfo.c_remark, remarkName);
                break;
            case delete_friend:
                info.save(XDMgrHomepageInfo.TXDMgrHomepageInfo.is_friend, false);
                bindInfo(info);
                break;
            case no_disturb:
                // The uid comparison ignores no-disturb changes that belong to other peers.
                if (null != value) {
                    XDMgrHomepageInfo notifiedInfo = (XDMgrHomepageInfo) value;
                    if (notifiedInfo.getString(XDMgrHomepageInfo.TXDMgrHomepageInfo.uid).equals(info.getString(XDMgrHomepageInfo.TXDMgrHomepageInfo.uid))) {
                        info.save(XDMgrHomepageInfo.TXDMgrHomepageInfo.is_no_disturb, notifiedInfo.getBoolean(XDMgrHomepageInfo.TXDMgrHomepageInfo.is_no_disturb));
                    }
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the activity's lifetime and removed in onDestroy, so the notifier stops
        // calling this screen once it is gone.
        IMNotifier.inst().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        IMNotifier.inst().unregister(this);
    }

    /**
     * Reloads only when the base class did not handle the retry, returning true then and false
     * when the base handled it.
     */
    @Override
    public boolean onRetryClick() {
        boolean retry = true;
        if (super.onRetryClick()) {
            retry = false;
        } else {
            requestType = taskLoad;
            getDataFromNet();
        }

        return retry;
    }

    @Override
    public void finish() {
        // The result and the refresh_contact notice go out only after a successful add, so the
        // caller sees need_refresh only when the friend list changed.
        if (friendAdded) {
            Intent intent = new Intent();
            intent.putExtra("need_refresh", true);
            setResult(RESULT_OK, intent);
            IMNotifier.inst().notify(IMNotifier.TIMNotifyType.refresh_contact);
        }
        super.finish();
    }
}
