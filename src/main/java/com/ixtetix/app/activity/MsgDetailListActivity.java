/*
 * Lists the messages of one category, chosen by the "data" int extra (msgType), which also picks
 * the title. It has two request modes. In list mode it pages messages by last item id. In ripple
 * mode, entered by tapping a menu-301 item, a dialog refresh fetches one contact's details and
 * opens RecommendDialogActivity, and the mode returns to list on success, on refusal and on
 * network error. Other taps are routed by the item's menu code through resolveTargetClass to an
 * activity, a MediumService start, or a web page.
 */
package com.ixtetix.app.activity;

import android.content.Intent;
import android.view.View;

import com.ixtetix.app.App;
import com.ixtetix.app.R;
import com.ixtetix.app.activity.microShop.MSCommentActivity;
import com.ixtetix.app.activity.microShop.MSCreateActivity;
import com.ixtetix.app.activity.microShop.MSCustomerActivity;
import com.ixtetix.app.activity.microShop.MSMarketingActivity;
import com.ixtetix.app.activity.microShop.MSMyShopActivity;
import com.ixtetix.app.activity.order.OrderInTimeDetailActivity;
import com.ixtetix.app.activity.order.OrderInTimeListTabActivity;
import com.ixtetix.app.activity.tao.TAODetailActivity;
import com.ixtetix.app.activity.tao.TAOListActivity;
import com.ixtetix.app.activity.user.review.UserReviewInfoActivity;
import com.ixtetix.app.activity.vip.MyVIPActivity;
import com.ixtetix.app.activity.vip.RechargeMainActivity;
import com.ixtetix.app.activity.webview.ActionWebViewActivity;
import com.ixtetix.app.activity.webview.WebViewActivity;
import com.ixtetix.app.adapter.MsgDetailAdapter;
import com.ixtetix.app.bean.Extra;
import com.ixtetix.app.bean.MsgDetail;
import com.ixtetix.app.bean.MsgDetail.TMsgDetail;
import com.ixtetix.app.bean.RippleDataDetails;
import com.ixtetix.app.bean.RippleDataDetails.TRippleDataDetails;
import com.ixtetix.app.bean.User.TUser;
import com.ixtetix.app.getui.MediumService;
import com.ixtetix.app.network.NetworkRequestFactory;
import com.ixtetix.app.network.UrlUtil;
import com.ixtetix.app.utils.ActivityUtil;
import com.ixtetix.app.network.JsonParser;
import com.ixtetix.app.network.response.MsgDetailResponse;
import com.ixtetix.app.network.response.RippleDetailResponse;
import com.ixtetix.app.utils.Utils;

import lib.hd.activity.base.BaseSRListActivity;
import lib.self.LogMgr;
import lib.self.adapter.AdapterEx;
import lib.self.adapter.interfaces.IAdapter;
import lib.self.ex.ParamsEx.ListParams.TListPageUpType;
import lib.self.ex.interfaces.IRefresh.TRefreshWay;
import lib.self.ex.response.IListResponse;
import lib.network.bean.NetworkResponse;
import lib.network.error.NetError;

import org.json.JSONException;

public class MsgDetailListActivity extends BaseSRListActivity<MsgDetail> {

    private static final int TASK_LIST = 0;
    private static final int TASK_RECOMMEND = 1;

    /**
     * MODE_LIST and TASK_RIPPLE are also the two requestMode values. TASK_RIPPLE is 1, the same as
     * TASK_RECOMMEND, so the ripple request sent as TASK_RECOMMEND matches the taskId ==
     * TASK_RIPPLE checks in the network callbacks.
     */
    private int MODE_LIST = 0;
    private int TASK_RIPPLE = 1;
    private int msgType;
    private int targetUid;
    private int requestMode;

    @Override
    public IAdapter initAdapter() {
        return createAdapter();
    }

    @Override
    public void initData() {
        msgType = getIntent().getIntExtra("data", 0);
        requestMode = MODE_LIST;
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        // Types 10 to 14 each get a title, with 12 and 14 sharing one. Any other type adds no
        // middle text.
        if (msgType == 11) {
            getTitleBar().addTextViewMid(R.string.titlebar_msg_detail_customer);
        } else if (msgType == 10) {
            getTitleBar().addTextViewMid(R.string.titlebar_msg_detail_system);
        } else if (msgType == 13) {
            getTitleBar().addTextViewMid(R.string.titlebar_msg_detail_friends);
        } else if (msgType == 12) {
            getTitleBar().addTextViewMid(R.string.titlebar_msg_detail_activity);
        } else if (msgType == 14) {
            getTitleBar().addTextViewMid(R.string.titlebar_msg_detail_activity);
        }
    }

    @Override
    public void getDataFromNet() {
        // requestMode is read on every refresh, so setting TASK_RIPPLE before refresh makes that
        // refresh send the contact lookup instead of a list page.
        if (requestMode == MODE_LIST) {
            exeNetworkRequest(TASK_LIST, NetworkRequestFactory.getMsgDetailList(msgType, getOffset(), getLimit()));
        } else if (requestMode == TASK_RIPPLE) {
            // Uses the targetUid saved by onItemClick and the current user's xid.
            exeNetworkRequest(TASK_RECOMMEND, NetworkRequestFactory.getRippleDetail(targetUid, App.getAppUser().getInt(TUser.xid)));
        }
    }

    public AdapterEx<MsgDetail, ?> createAdapter() {
        return new MsgDetailAdapter();
    }

    @Override
    public IListResponse<MsgDetail> parseNetworkResponse(int taskId, String json) throws JSONException {
        MsgDetailResponse response = new MsgDetailResponse();
        JsonParser.parse(json, response);

        return response;
    }

    @Override
    public Object onNetworkResponse(int taskId, NetworkResponse response) {

        Object ret = null;
        // If the contact JSON fails to parse, the error is logged and the partly filled response
        // is still returned.
        if (taskId == TASK_RIPPLE) {
            RippleDetailResponse rippleDetailResponse = new RippleDetailResponse();
            ret = rippleDetailResponse;
            try {
                JsonParser.parse(response.getText(), rippleDetailResponse);
            } catch (JSONException e) {
                LogMgr.e(TAG, e);
            }
        } else {
            // List pages go through the base class, which parses them with parseNetworkResponse.
            ret = super.onNetworkResponse(taskId, response);
        }
        return ret;
    }

    @Override
    public void onNetworkSuccess(int taskId, Object data) {
        if (taskId == TASK_RIPPLE) {
            RippleDetailResponse rippleDetailResponse = (RippleDetailResponse) data;
            // Any lookup result switches back to list mode, so the next refresh loads the
            // message list again.
            requestMode = MODE_LIST;

            if (rippleDetailResponse.isSucceed()) {
                RippleDataDetails rippleDataDetails = rippleDetailResponse.getData();

                Intent intent = new Intent(this, RecommendDialogActivity.class);
                intent.putExtra("rippleDataDetails", rippleDataDetails);
                startActivity(intent);
                // stopRefresh ends the dialog refresh started by onItemClick.
                stopRefresh();
            } else {
                // A refused lookup ends the dialog refresh too and shows the server's message.
                stopRefresh();
                showToast(rippleDetailResponse.getError());
            }
        } else {
            super.onNetworkSuccess(taskId, data);
        }
    }


    @Override
    public void onNetworkError(int taskId, NetError error) {
        if (taskId == TASK_RIPPLE) {
            // A failed lookup also returns to list mode, so the next refresh loads messages again.
            requestMode = MODE_LIST;
            stopRefresh();
            showToast("抱歉,您的网络状况不好");
        } else {
            super.onNetworkError(taskId, error);
        }
    }

    @Override
    public View createEmptyView() {
        return Utils.getSRListEmptyView(R.string.empty_msg_center);
    }

    @Override
    public void onItemClick(View convertView, int position) {
        Intent intent = new Intent();
        // Items of type 1 do nothing when tapped.
        if (getItem(position).getInt(TMsgDetail.type) == 1) {
            return;
        }

        // The target is resolved first because resolveTargetClass may add extras to this same
        // intent.
        intent.setClass(this, resolveTargetClass(getItem(position), intent));

        switch (getItem(position).getInt(TMsgDetail.menu)) {
            // Menus 101, 103 and 109 resolve to MediumService. It is started as a service, with
            // the menu code as "fragment_flag".
            case 103:
            case 101:
            case 109:
                intent.putExtra("fragment_flag", getItem(position).getInt(TMsgDetail.menu));
                startService(intent);

                return;
            case 301:
                // The item's text field holds the contact details as a serialized object, and its
                // uid becomes the lookup target.
                RippleDataDetails rippleDataDetails = (RippleDataDetails) getItem(position).getSerializable(TMsgDetail.text);
                if (rippleDataDetails != null) {
                    targetUid = rippleDataDetails.getInt(TRippleDataDetails.uid);

                    requestMode = TASK_RIPPLE;
                    // The lookup runs through refresh so that it shows the dialog refresh and
                    // lands in the network callbacks above.
                    refresh(TRefreshWay.dialog);
                } else {
                    // Without details, only a toast is shown and the mode stays on list.
                    showToast("抱歉,您找的人联系信息不全");
                }
                return;
            default:
                startActivity(intent);
        }

    }

    @Override
    public TListPageUpType getListPageUpType() {
        // The base list pages by the last item's id.
        return TListPageUpType.last_item_id;
    }

    /**
     * Maps an item's menu code to the class to open, and adds any needed extras to the given
     * intent as a side effect. Unknown codes open WebViewActivity with the item's link.
     */
    private Class<?> resolveTargetClass(MsgDetail msg, Intent intent) {
        Class<?> targetClass;

        switch (msg.getInt(TMsgDetail.menu)) {
            case 100:
                targetClass = MainActivity.class;
                break;
            case 101:
                targetClass = MediumService.class;
                break;
            case 102://小店
                // An is_store value of 0 opens shop creation. Any other value opens the user's own
                // shop.
                targetClass = App.getAppUser().getInt(TUser.is_store) == 0 ? MSCreateActivity.class : MSMyShopActivity.class;
                break;
            case 107://订单
                intent.putExtra(Extra.KFromMsg, true);
                intent.putExtra(Extra.KShowRightFragment, true);
                targetClass = OrderInTimeListTabActivity.class;
                break;
            case 108://我的订单
                intent.putExtra("oid", msg.getString(TMsgDetail.id));
                targetClass = OrderInTimeDetailActivity.class;
                break;
            case 110://我的会员
                targetClass = MyVIPActivity.class;
                break;
            case 104://消息中心
                targetClass = MsgCenterActivity.class;
                break;
            case 105:
                // Codes 105 and 106 reopen this activity with msgType 10 or 11, which selects the
                // system or customer title.
                intent.putExtra("data", 10);
                targetClass = MsgDetailListActivity.class;
                break;
            case 106:
                intent.putExtra("data", 11);
                targetClass = MsgDetailListActivity.class;
                break;
            case 103:
                targetClass = MediumService.class;
                break;
            case 112://充值
                targetClass = RechargeMainActivity.class;
                break;
            case 117: {

                // The URL is built from a path relative to the app's HTTP base and passed through
                // getUrlNeedVerify. The intent is also marked as a new task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("url", ActivityUtil.getInstance().getUrlNeedVerify(UrlUtil.getHttpUrl("Home/Invite/index")));
                intent.putExtra("js_title", true);
                targetClass = ActionWebViewActivity.class;
                break;
            }
            case 109:
                // This oid travels to MediumService along with the "fragment_flag" that
                // onItemClick adds.
                intent.putExtra("oid", msg.getString(TMsgDetail.id));
                targetClass = MediumService.class;
                break;

            case 111:
                intent.putExtra("oid", msg.getString(TMsgDetail.id));
                targetClass = MSCommentActivity.class;
                break;

            case 113:
                targetClass = MSCreateActivity.class;
                break;

            case 114://营销
                targetClass = MSMarketingActivity.class;
                break;

            case 115:
                // The user's is_product value is passed as "data".
                intent.putExtra("data", App.getAppUser().getInt(TUser.is_product));
                targetClass = MSCustomerActivity.class;
                break;

            case 116:
                targetClass = UserReviewInfoActivity.class;
                break;

            case 118:
                targetClass = TAOListActivity.class;
                break;

            case 119:
                // Codes 119 and 120 both open TAODetailActivity with the message id as "oid".
                intent.putExtra("oid", msg.getString(TMsgDetail.id));
                targetClass = TAODetailActivity.class;
                break;

            case 120:
                intent.putExtra("oid", msg.getString(TMsgDetail.id));
                targetClass = TAODetailActivity.class;
                break;

            case 401:
                // Opens MainActivity at main_index 4.
                intent.putExtra("main_index", 4);
                targetClass = MainActivity.class;
                break;

            default:
                // Any other code opens the message's own link in a web view.
                intent.putExtra("url", msg.getString(TMsgDetail.link));
                targetClass = WebViewActivity.class;
                break;
        }

        return targetClass;
    }
}
