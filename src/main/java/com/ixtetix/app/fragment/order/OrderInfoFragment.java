/*
 * Shows one customer order's details, taken from the network by the order id in the fragment
 * arguments. setViewsValue starts the load. onNetworkResponse parses the reply into a BaseModel on
 * the network side, and onNetworkSuccess rebuilds the body through OrderMgr: a label group, then
 * one group per data item, then the header and a footer with its own button. The red-packet icon's
 * visibility first comes from cached user preferences, and a red_customerlist notification hides
 * it later. The share-red-packet icon follows the header's is_show_red_bag flag. A footer tap
 * opens a web page and sets a flag, so the order reloads when this fragment resumes.
 */
package com.ixtetix.app.fragment.order;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixtetix.app.App;
import com.ixtetix.app.R;
import com.ixtetix.app.activity.dialog.RedEnvelopeDialogActivity;
import com.ixtetix.app.activity.order.OrderMgr;
import com.ixtetix.app.activity.popup.RedSharePopup;
import com.ixtetix.app.activity.webview.WebViewActivity;
import com.ixtetix.app.model.OrderDetailModel;
import com.ixtetix.app.model.RedEnvelopesModel;
import com.ixtetix.app.newNetWork.JsonParserUtil;
import com.ixtetix.app.newNetWork.NetworkRequestUtils;
import com.ixtetix.app.sp.SpUser;
import com.ixtetix.app.utils.ActivityUtil;
import com.ixtetix.app.utils.GsonQuick;

import java.net.URLDecoder;
import java.util.ArrayList;

import lib.hd.fragment.base.BaseFragment;
import lib.hd.model.BaseModel;
import lib.hd.notify.GlobalNotifier;
import lib.hd.view.CustomScrollView;
import lib.network.bean.NetworkResponse;
import lib.network.error.NetError;
import lib.self.LogMgr;
import lib.self.ex.decor.DecorViewEx;
import lib.self.network.image.NetworkImageView;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderInfoFragment extends BaseFragment implements GlobalNotifier.OnGlobalNotifier{

    /**
     * Request id for the order detail call, matched in the response, success and error callbacks.
     */
    private final int mLoadDetail = 0;

    private LinearLayout mLayoutHeader;
    private LinearLayout mLayoutBody;
    private CustomScrollView mSvBody;
    private String mOid;
    private OrderMgr mOrderMgr;
    /**
     * Set when the footer button opens the web page; onResume reloads once and clears it.
     */
    private boolean mIsClickFooterBtn;

    private NetworkImageView mIvRedPacket;//红包
    private OrderDetailModel.HeaderModel mOrderHeader;
    private OrderDetailModel.FooterModel mOrderFooter;
    private ImageView mIvShareRedPacket; //是否显示分享红包


    public enum TOrderFromWhereData {
        order_list, // 点击订单列表中的item
        order_customer,
        order_call_end,
        get_order_list, //进入订单列表刷新
        get_order_detial, //刷新单个订单
        tao_order_list
    }

    @Override
    public int getContentViewId() {
        return R.layout.customer_detial;
    }

    @Override
    protected boolean useLazyLoad() {
        return false;
    }

    @Override
    public void initData() {
        mIsClickFooterBtn = false;
        // The order id must be in the arguments under "oid"; it is the only input to the detail
        // request.
        mOid = getArguments().getString("oid");
        setBackgroundColor(Color.WHITE);
        mOrderMgr = new OrderMgr();
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        // The title bar is hidden, and the header layout acts as the top of this screen.
        getTitleBar().gone();
    }

    @Override
    public void findViews() {
        mLayoutHeader = findViewById(R.id.order_detail_info_header);
        mLayoutBody = findViewById(R.id.order_detail_info_body);
        mSvBody = findViewById(R.id.order_sv_detail_info);
        mIvRedPacket = findViewById(R.id.img_ren_packet);
        mIvShareRedPacket = findViewById(R.id.img_share_packet);
        String redIconUrl = SpUser.getInstance().getString("red_icon");
        // A null or empty cached url skips loading, but visibility is still decided below.
        if (!"".equals(redIconUrl)&&redIconUrl!=null){
            mIvRedPacket.load(redIconUrl);  //显示红包图标
        }
        RedEnvelopesModel.BegListModel red_data = (RedEnvelopesModel.BegListModel) SpUser.getInstance().getSerializable("Red_Envelopes");
        if (red_data!=null){
            // The cached red-envelope model shows the icon only when red_customerlist is "0". Any
            // other value, or no cached model, hides it.
            if ("0".equals(red_data.getRed_customerlist())){
                mIvRedPacket.setVisibility(View.VISIBLE);
            }else {
                mIvRedPacket.setVisibility(View.GONE);
            }
        }else {
            mIvRedPacket.setVisibility(View.GONE);  //不显示红包图标
        }
    }

    @Override
    public void setViewsValue() {
        mSvBody.setPadding(0, 0, 0, 0);
        setOnClickListener(R.id.img_ren_packet);
        setOnClickListener(R.id.img_share_packet);
        // The load starts right after views are bound, because useLazyLoad returns false.
        getDataFromNet();
    }

    @Override
    public void getDataFromNet() {
        setViewState(DecorViewEx.TViewState.loading);
        // The loading state stays until onNetworkSuccess or onNetworkError sets normal or failed.
        exeNetworkRequest(mLoadDetail, NetworkRequestUtils.getCustomerOrderDetail(mOid));
    }

    @Override
    public Object onNetworkResponse(int id, NetworkResponse nr) {
        LogMgr.d(TAG, nr.getText());
        switch (id) {
            case mLoadDetail:
                BaseModel<OrderDetailModel> model = new BaseModel<>();
                String _json = null;
                try {
                    // If parsing throws JSONException, the model is returned without data, and its
                    // isSucceed result decides whether the body is rebuilt.
                    _json = JsonParserUtil.getGlobalDetailObject(nr.getText(), model);
                    OrderDetailModel data = GsonQuick.toObject(_json, OrderDetailModel.class);
                    model.setData(data);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return model;

            default:
                return null;
        }
    }

    @Override
    public void onNetworkSuccess(int id, Object result) {
        switch (id) {
            case mLoadDetail:
                BaseModel<OrderDetailModel> model = (BaseModel<OrderDetailModel>) result;
                if (model.isSucceed()) {
                    // The body is cleared first so that a reload, such as the one from onResume,
                    // does not append a second copy of the groups.
                    mLayoutBody.removeAllViews();
                    OrderDetailModel data = model.getData();
                    ArrayList<OrderDetailModel.DataInfoModel> dataInfo = (ArrayList<OrderDetailModel.DataInfoModel>) data.getDatalist();
                    OrderDetailModel.LabelInfoModel labelInfoModel = data.getLabellist();
                    if (labelInfoModel != null) {
                        // The label group goes in first, so it sits above the data groups and the
                        // footer in the body.
                        mOrderMgr.addLabelGroupView(mLayoutBody, labelInfoModel);
                    }

                    if (dataInfo != null) {
                        for (int i = 0; i < dataInfo.size(); i++) {
                            OrderDetailModel.DataInfoModel item = dataInfo.get(i);
                            // A null item is skipped; the remaining items are still added.
                            if (item == null) {
                                continue;
                            }
                            mOrderMgr.addGroupView(mLayoutBody, item);
                        }
                    }
                    mOrderHeader = data.getHeader();
                    mOrderFooter = data.getFooter();

                    // The header and footer are drawn only when both exist, because the header
                    // needs the footer's status and is_mine values.
                    if (mOrderHeader != null && mOrderFooter != null) {
                        // Only the value 1 shows the share icon; any other value hides it.
                        if (mOrderHeader.getIs_show_red_bag() == 1){
                            showView(mIvShareRedPacket);
                        }else {
                            goneView(mIvShareRedPacket);
                        }
                        //头部
                        OrderMgr.setOrderHeaderInfo(App.ct(),mLayoutHeader, mOrderHeader, this,
                                mOrderFooter.getStatus(), mOrderFooter.getIs_mine(), false, null);

                        // 尾部
                        mOrderMgr.addOrderFormFooter(mLayoutBody, mOrderFooter, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The flag is set before leaving, so that returning from the web
                                // page triggers a fresh load in onResume.
                                mIsClickFooterBtn = true;
                                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                                intent.putExtra("url", ActivityUtil.getInstance().getUrlNeedVerify(mOrderFooter.getBack_order_url()));
                                intent.putExtra("js_title", true);
                                intent.putExtra("is_show_guide", false);
                                startActivity(intent);
                            }
                        });
                    }

                    //自动适配
                   autoFitAll(mLayoutHeader);
                   // The header and body are auto-fitted only after all dynamic views are added,
                   // so that the new children are included. The scroll then resets to the top.
                   autoFitAll(mLayoutBody);
                   showView(mLayoutHeader);
                   mSvBody.scrollTo(0,0);
                }
                // The normal state is set even when isSucceed is false, so a failed business reply
                // leaves the old or empty content showing rather than the failure view.
                setViewState(DecorViewEx.TViewState.normal);
                break;

            default:
                break;
        }
    }

    @Override
    public void onNetworkError(int id, NetError error) {
        super.onNetworkError(id, error);
        switch (id) {
            case mLoadDetail:
                setViewState(DecorViewEx.TViewState.failed);
                break;

            default:
                break;
        }
    }

    @Override
    public boolean onRetryClick() {
        // The reload happens only when the base retry did not handle the tap.
        boolean handled = super.onRetryClick();
        // For example, if the base returns false, the detail is requested again and false is
        // returned.
        if (!handled) {
            getDataFromNet();
        }
        return handled;
    }

    @Override
    public void onGlobalNotify(GlobalNotifier.TNotifyType type, Object data) {
        switch (type) {
            // Hides only the customer-list red packet icon; the share icon is unaffected.
            case red_customerlist:
                mIvRedPacket.setVisibility(View.GONE); //隐藏红包
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_ren_packet: //点击红包图标
                Intent it=new Intent(getContext(), RedEnvelopeDialogActivity.class);
                // The activity receives the notify type's name as a string, so it can report back
                // with the same red_customerlist type.
                it.putExtra("what_red_bag",GlobalNotifier.TNotifyType.red_customerlist.toString());
                startActivity(it);

                break;
            case R.id.img_share_packet://红包图标
                // The header url is URL-decoded, and then its query part is parsed as a JSON
                // object holding the share fields.
                String red_bag_url = URLDecoder.decode(mOrderHeader.getRed_bag_url()); //解析URL
                String red_bag_code = ActivityUtil.getInstance().getQueryByUrl(red_bag_url); //截取url中的？后面的内容
                JSONObject red_bag_obj = null;
                try {
                    // If the query is not valid JSON, the exception is printed and no popup opens.
                    red_bag_obj = new JSONObject(red_bag_code);
                    Intent share=new Intent(getActivity(), RedSharePopup.class);
                    share.putExtra("url",red_bag_obj.optString("share_link"));
                    share.putExtra("title",red_bag_obj.optString("share_title"));
                    share.putExtra("content",red_bag_obj.optString("share_content"));
                    share.putExtra("avatar",red_bag_obj.optString("share_icon"));
                    // The request is started from the hosting activity, so the result goes to the
                    // activity's onActivityResult and not to this fragment.
                    getActivity().startActivityForResult(share,110);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            // These ids are not registered in setViewsValue. The phone number goes out as a global
            // notification so another listener can handle the permission and the action.
            case R.id.new_order_detail_see://查看电话
                GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.permisson_mobile, mOrderHeader.getMobile());
                break;
            case R.id.new_order_detail_sendMsg://发短信
                GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.permisson_Message, mOrderHeader.getMobile());
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The reload runs only after a footer-button trip, not on every resume, and the flag is
        // cleared so it happens once.
        if (mIsClickFooterBtn) {
            getDataFromNet();
            mIsClickFooterBtn = false;
        }
    }

    /**
     * Lets callers outside this class hide the share-red-packet icon.
     */
    public void setGoneIvShare() {
        goneView(mIvShareRedPacket);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
