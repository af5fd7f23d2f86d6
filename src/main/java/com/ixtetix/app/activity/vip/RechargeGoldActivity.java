/*
 * Lists purchasable cards for a zone as expandable groups, each with optional child entries, and
 * opens a purchase screen for the chosen group. The zone starts as the stored user's zone and can
 * be changed through a city picker. When the server reports an unfinished order, the zone comes
 * from that order and the city row stops responding. getDataFromNet requests info for mZoneId,
 * onNetworkResponse parses it, and onNetworkSuccess loads the description page, pay limits and
 * balance. Selecting a group or toggling a child recomputes the price through upDateFooterBtn, and
 * the submit button goes through a dialog to clickItem.
 */
package com.ixtetix.app.activity.vip;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.ixtetix.app.R;
import com.ixtetix.app.activity.CitiesListActivity;
import com.ixtetix.app.adapter.vip.RechargeGoldAdapter;
import com.ixtetix.app.bean.vip.RechargeCardInfo;
import com.ixtetix.app.dialog.BuyRechargeCardDialog;
import com.ixtetix.app.dialog.BuyRechargeCardProress;
import com.ixtetix.app.dialog.ConfirmCityDialog;
import com.ixtetix.app.dialog.GlobalDialog;
import com.ixtetix.app.dialog.base.BaseDialog;
import com.ixtetix.app.model.GroupCityModel;
import com.ixtetix.app.model.UnitModel;
import com.ixtetix.app.model.UserModel;
import com.ixtetix.app.network.JsonParser;
import com.ixtetix.app.network.NetworkRequestFactory;
import com.ixtetix.app.network.response.GetRechargeInfoResponse;
import com.ixtetix.app.sp.SpUser;
import com.ixtetix.app.utils.DialogUtil;
import com.ixtetix.app.utils.Utils;
import com.ixtetix.app.views.GoldLayoutHeader;

import java.util.List;

import lib.hd.activity.base.BaseSRGroupListActivity;
import lib.hd.bean.city.MapUtils;
import lib.network.bean.NetworkResponse;
import lib.network.error.NetError;
import lib.self.LogMgr;
import lib.self.adapter.MultiGroupAdapterEx;
import lib.self.ex.ParamsEx;
import lib.self.ex.decor.DecorViewEx;
import lib.self.ex.interfaces.IRefresh;
import lib.self.network.image.NetworkImageView;
import lib.self.network.image.renderer.CircleRenderer;
import lib.self.utils.NumberUtil;

import org.json.JSONException;

public class RechargeGoldActivity extends BaseSRGroupListActivity<RechargeCardInfo> {
    /**
     * Request code for the city picker; onActivityResult acts only on this code.
     */
    private final static int KRequestCodeCity = 0x65;
    private final static int KWhatGetRechargeInfo = 0x02;

    /**
     * True until the first onPause. onResume therefore skips a refresh on first display and
     * refreshes on every later return.
     */
    private boolean mIsFirstIn = true;

    private TextView mTvCity;
    private View mViewCity;

    private TextView mTvPhone;
    private TextView mTvName;
    private NetworkImageView mIvAvatar;
    private WebView mWebview;

    private TextView mTvRemain;
    private TextView mCardSubmitBtn;

    /**
     * Zone sent with the info request and written into the order by clickItem. The city picker and
     * an unfinished order both replace it.
     */
    private String mZoneId;
    private String mZoneName;
    private String mDescUrl;
    /**
     * The pay limit fields come from the last successful response and are passed unchanged to both
     * purchase screens.
     */
    private int payLimit;
    private String payLimitDesc;
    /**
     * Pending order from the last response. When its result flag is true, the submit button steers
     * the user back to it instead of to a new purchase.
     */
    private RechargeCardInfo mUnFinishOrder;
    /**
     * Group last passed to upDateFooterBtn, carrying the computed order_price. It is submitted
     * when the city dialog is confirmed and stays null until a group has been shown or tapped.
     */
    private RechargeCardInfo mCardInfo;

    @Override
    public int getContentViewId() {
        return R.layout.activity_recharge_gold;
    }

    @Override
    public View getHeaderView() {
        return getLayoutInflater().inflate(R.layout.recharge_header_gold, null);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        getTitleBar().addTextViewMid("购买VIP卡");
        getTitleBar().setBackgroundResource(R.drawable.bg_header_gold_card);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The list header class is registered before super.onCreate runs and cleared again at the
        // end of setViewsValue.
        ParamsEx.ListParams.setSRListHeaderClz(GoldLayoutHeader.class);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void findViews() {
        super.findViews();
        getDecorView().setBackgroundColor(getResources().getColor(R.color.white));
        mTvCity = (TextView) findViewById(R.id.recharge_tv_city);
        mViewCity = findViewById(R.id.recharge_layout_city);

        mTvName = (TextView) findViewById(R.id.recharge_header_tv_name);
        mTvPhone = (TextView) findViewById(R.id.recharge_header_tv_phone);
        mIvAvatar = (NetworkImageView) findViewById(R.id.recharge_header_iv_avatar);

        mWebview = (WebView) findViewById(R.id.recharge_webview);

        mTvRemain = (TextView) findViewById(R.id.recharge_header_tv_remain);

        mCardSubmitBtn = (TextView) findViewById(R.id.recharge_card_submit_btn);

    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();

        mWebview.getSettings().setJavaScriptEnabled(true);
        mWebview.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);

        mViewCity.setOnClickListener(this);

        // The zone starts from the stored user. onNetworkSuccess may later replace it with an
        // unfinished order's zone.
        final UserModel user = SpUser.getInstance().getUserModel();
        UnitModel unit = user.getZone_id();
        mZoneId = unit.getId();
        mZoneName = unit.getVal();

        mTvCity.setText(mZoneName);

        // Removes the default group arrow and the pressed highlight from the expandable list.
        getLv().setGroupIndicator(null);
        getLv().setSelector(getResources().getDrawable(R.drawable.transparent));

        mTvName.setText(user.getName());
        mTvPhone.setText(Utils.hideMiddlePhone(user.getMobile()));
        mIvAvatar.load(user.getAvatar_img(), R.mipmap.icon_avatar_default, new CircleRenderer());

        mCardSubmitBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // With a pending order, any click on the dialog continues that order. Otherwise
                // the current city must be confirmed: cancel opens the city picker, and confirm
                // buys mCardInfo only if a group has been set.
                if (mUnFinishOrder != null && mUnFinishOrder.getBoolean(RechargeCardInfo.TRechargeCardInfo.result, false)) {
                    GlobalDialog dialog = DialogUtil.getSingleBtnDialog(RechargeGoldActivity.this, "请继续完成您之前的订单", getString(R.string.dialog_confirm));
                    dialog.setOnDialogClickListener(new BaseDialog.OnDialogClickListener() {
                        @Override
                        public void onDialogClick(BaseDialog.TDialogClickEvent event) {
                            clickItem(mUnFinishOrder);
                        }
                    });
                }else {
                    ConfirmCityDialog confirmCityDialog = new ConfirmCityDialog(RechargeGoldActivity.this);
                    confirmCityDialog.setOnDialogClickListener(new BaseDialog.OnDialogClickListener() {
                        @Override
                        public void onDialogClick(BaseDialog.TDialogClickEvent event) {
                            switch (event) {
                                case cancel:
                                    // Same picker launch as the city row in onClick, with the same
                                    // where_from_city value.
                                    Intent intent = new Intent(RechargeGoldActivity.this, CitiesListActivity.class);
                                    intent.putExtra("where_from_city", 4);
                                    startActivityForResult(intent, KRequestCodeCity);
                                    break;
                                case confirm:
                                    if (mCardInfo != null){
                                        clickItem(mCardInfo);
                                    }
                                    break;
                            }
                        }
                    });
                    confirmCityDialog.setTvContent(mZoneName);
                    confirmCityDialog.show();
                }
            }
        });

        ParamsEx.ListParams.setSRListHeaderClz(null);
    }

    @Override
    public MultiGroupAdapterEx initAdapter() {
        return new RechargeGoldAdapter();
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {

        // Only the tapped group is left expanded. The shared map is cleared and then given just
        // this group's card_type before the list is redrawn.
        RechargeCardInfo groupInfo = getGroup(groupPosition);
        collapseAllGroup();
        expandGroup(groupPosition);

        // 记录当前需要显示的cell
        MapUtils.getInstance().getMap().clear();
        MapUtils.getInstance().put(groupInfo.getString(RechargeCardInfo.TRechargeCardInfo.card_type));
        invalidate();

        // 更新并显示底部按钮
        upDateFooterBtn(groupInfo);
        showFooterView();

        // Returning true consumes the click, so the list's default expand and collapse handling
        // does not also run.
        return true;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

        // 得到点击的child
        RechargeCardInfo childInfo = ((RechargeCardInfo) getGroup(groupPosition)).getVipList().get(childPosition);

        // Flips the child's checked flag between 1 and 0 in place in the group's child list. The
        // footer is then recomputed from the whole group, and upDateFooterBtn reads only the first
        // child.
        if (childInfo.getBoolean(RechargeCardInfo.TRechargeCardInfo.checked)) {
            ((RechargeCardInfo) getGroup(groupPosition)).getVipList().get(childPosition).save(RechargeCardInfo.TRechargeCardInfo.checked, 0);
        } else {
            ((RechargeCardInfo) getGroup(groupPosition)).getVipList().get(childPosition).save(RechargeCardInfo.TRechargeCardInfo.checked, 1);
        }

        invalidate();

        upDateFooterBtn(getGroup(groupPosition));

        return true;
    }

    /**
     * Writes the current zone into the item, then picks the screen. An empty good_id, or a paid
     * amount of 0 or less (a missing paid counts as 0.0), opens BuyRechargeCardDialog; anything
     * else opens BuyRechargeCardProress. For example, paid 30.0 with a non-empty good_id goes to
     * BuyRechargeCardProress. Both screens receive the same item, limit extras and a false
     * payment_page flag.
     */
    private void clickItem(RechargeCardInfo item) {
        // 得到选中item
        double paid = item.getDouble(RechargeCardInfo.TRechargeCardInfo.paid, 0.0);
        String goodsId = item.getString(RechargeCardInfo.TRechargeCardInfo.good_id);

        item.save(RechargeCardInfo.TRechargeCardInfo.zone, mZoneId);
        item.save(RechargeCardInfo.TRechargeCardInfo.zone_name, mZoneName);

        if ("".equals(goodsId) || paid <= 0) {
            Intent intent = new Intent(RechargeGoldActivity.this, BuyRechargeCardDialog.class);
            intent.putExtra("recharge_card", item);
            intent.putExtra("pay_limit", payLimit);
            intent.putExtra("pay_limit_desc", payLimitDesc);
            intent.putExtra("payment_page", false);

            startActivity(intent);
        } else {
            Intent intent = new Intent(RechargeGoldActivity.this, BuyRechargeCardProress.class);
            intent.putExtra("recharge_card", item);
            intent.putExtra("pay_limit", payLimit);
            intent.putExtra("pay_limit_desc", payLimitDesc);
            intent.putExtra("payment_page", false);

            startActivity(intent);
        }

    }

    @Override
    public void onNetworkError(int id, NetError error) {
        super.onNetworkError(id, error);
        // After base handling, the decor switches to the failed state, from which onRetryClick can
        // resend the request.
        setViewState(DecorViewEx.TViewState.failed);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.recharge_layout_city:
                Intent intent = new Intent(RechargeGoldActivity.this, CitiesListActivity.class);
                intent.putExtra("where_from_city", 4);
                startActivityForResult(intent, KRequestCodeCity);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Non-OK results, such as backing out of the picker, leave the zone unchanged.
        if (resultCode != Activity.RESULT_OK)
            return;

        // No request is sent here. Returning from the picker goes through onResume, which
        // refreshes with the new mZoneId because mIsFirstIn is false by then.
        if (requestCode == KRequestCodeCity && data != null) {
            GroupCityModel.ChildCityModel mCity = (GroupCityModel.ChildCityModel)data.getSerializableExtra("city");
            mZoneName = mCity.getZone_name();
            mZoneId = mCity.getZone_id();
            mTvCity.setText(mZoneName);
        }

    }

    @Override
    public void getDataFromNet() {
        // The request id lets onNetworkSuccess ignore responses for other ids.
        exeNetworkRequest(KWhatGetRechargeInfo, NetworkRequestFactory.getRechargeInfo(mZoneId));
    }

    @Override
    public View getFooterView() {
        return getLayoutInflater().inflate(R.layout.recharge_gold_tip_footer, null);
    }

    @Override
    public Object onNetworkResponse(int requestID, NetworkResponse r) {
        // Parse errors are only printed, so a partly filled response object is still returned and
        // passed on to onNetworkSuccess.
        LogMgr.d(TAG, r.getText());

        GetRechargeInfoResponse response = new GetRechargeInfoResponse();

        try {
            JsonParser.parseGetRechargeInfo(r.getText(), response);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return response;
    }

    @Override
    public void onNetworkSuccess(int requestID, Object response) {
        // View state and base handling run only for this id, and nothing is read from the response
        // unless isSucceed is true.
        if (KWhatGetRechargeInfo == requestID) {
            setViewState(DecorViewEx.TViewState.normal);
            super.onNetworkSuccess(requestID, response);
            GetRechargeInfoResponse infoResponse = (GetRechargeInfoResponse) response;
            if (infoResponse.isSucceed()) {

                // 加载充值提示H5
                mDescUrl = infoResponse.getString(GetRechargeInfoResponse.TGetRechargeInfoResponse.desc_url);
                payLimit = infoResponse.getInt(GetRechargeInfoResponse.TGetRechargeInfoResponse.pay_limit);
                payLimitDesc = infoResponse.getString(GetRechargeInfoResponse.TGetRechargeInfoResponse.pay_limit_desc);

                mWebview.loadUrl(mDescUrl);

                // 如果存在未完成的订单,则城市使用订单的城市
                mUnFinishOrder = infoResponse.getFinshOrder();
                // The order's zone id and name each replace the current values only when
                // non-empty. The city row's listener is then removed, so the zone can't change
                // while the order is pending; without a pending order the listener is restored.
                if (mUnFinishOrder != null && mUnFinishOrder.getBoolean(RechargeCardInfo.TRechargeCardInfo.result, false)) {
                    if (!"".equals(mUnFinishOrder.getString(RechargeCardInfo.TRechargeCardInfo.zone))) {
                        mZoneId = mUnFinishOrder.getString(RechargeCardInfo.TRechargeCardInfo.zone);
                    }

                    if (!"".equals(mUnFinishOrder.getString(RechargeCardInfo.TRechargeCardInfo.zone_name))) {
                        mZoneName = mUnFinishOrder.getString(RechargeCardInfo.TRechargeCardInfo.zone_name);
                        mTvCity.setText(mZoneName);
                    }

                    mViewCity.setOnClickListener(null);
                } else {
                    mViewCity.setOnClickListener(this);
                }

                List<RechargeCardInfo> list = infoResponse.getData();
                // A missing or empty list only shows a toast saying the city is not open.
                // Otherwise the balance comes from the first item's remain, limited to two
                // decimals.
                if (list == null || list.size() == 0) {

                    showToast("该城市未开通");

                } else {
                    // 显示 提额 的余额
                    RechargeCardInfo topInfo = list.get(0);
                    double remain = topInfo.getDouble(RechargeCardInfo.TRechargeCardInfo.remain, 0.0);
                    mTvRemain.setText(NumberUtil.limitDoubleDecimal(remain, 2));
                }

            }
        }
    }

    @Override
    public boolean onRetryClick() {
        // The base class gets the retry first, and the request is resent only when it does not
        // handle it.
        boolean handled = super.onRetryClick();
        if (!handled)
            getDataFromNet();
        return handled;
    }

    @Override
    public void onNetRefreshSuccess() {
        super.onNetRefreshSuccess();

        // After each refresh the first group is opened and the footer is computed from it, which
        // also sets mCardInfo before any submit.
        collapseAllGroup();
        expandGroup(0);

        // 设置 显示底部
        upDateFooterBtn(getGroup(0));

        setFloatingGroupEnabled(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing the flag on pause makes every later resume refresh with a dialog, including
        // returns from the picker or a purchase screen.
        mIsFirstIn = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!mIsFirstIn) {
            refresh(IRefresh.TRefreshWay.dialog);
        }
    }

    /**
     * Stores the group as mCardInfo and computes order_price. The group price is used alone unless
     * the first child is checked; then the child's price is added and the child is attached
     * through setVipInfo. Example: group 100 with a checked child at 20 gives order_price 120 and
     * the text "120元购买大礼包". Unchecked, it gives 100 and the group's own name.
     */
    private void upDateFooterBtn(RechargeCardInfo groupInfo) {
        mCardInfo = groupInfo;
        int groupPrice = groupInfo.getInt(RechargeCardInfo.TRechargeCardInfo.price);
        int childPrice = 0;
        if (groupInfo != null && groupInfo.getVipList() != null && groupInfo.getVipList().size() > 0) {
            RechargeCardInfo childInfo = groupInfo.getVipList().get(0);

            if (childInfo.getBoolean(RechargeCardInfo.TRechargeCardInfo.checked)) {
                mCardInfo.setVipInfo(childInfo);
                childPrice = childInfo.getInt(RechargeCardInfo.TRechargeCardInfo.price);
            }else {
                mCardInfo.setVipInfo(null);
                childPrice = 0;
            }
        }

        // A checked child priced 0 ends up here too. It gets the group-only price and text but
        // stays attached.
        if (childPrice == 0) {
            mCardInfo.save(RechargeCardInfo.TRechargeCardInfo.order_price, groupPrice);
            mCardSubmitBtn.setText(String.format("%s元购买%s", groupPrice, groupInfo.getString(RechargeCardInfo.TRechargeCardInfo.name)));
        } else {
            mCardInfo.save(RechargeCardInfo.TRechargeCardInfo.order_price, groupPrice + childPrice);
            mCardSubmitBtn.setText(String.format("%s元购买%s", groupPrice + childPrice, "大礼包"));
        }
    }

}
