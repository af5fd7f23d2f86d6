/*
 * Lists purchasable membership cards, grouped by the adapter, under a header that shows the stored
 * user's name, masked phone, avatar and remaining balance. A description web page sits alongside
 * the list. One list request fills the cards, the balance, the description URL, the payment limits
 * and any unfinished order. The first card is preselected, and tapping a card through onChildClick
 * replaces the current selection. The submit button sends either the current card or the
 * unfinished order to one of two purchase screens. After the screen has been paused once, every
 * resume reloads the list.
 */
package com.ixtetix.app.activity.vip;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixtetix.app.R;
import com.ixtetix.app.adapter.vip.RechargeVipGroupAdapter;
import com.ixtetix.app.bean.vip.RechargeCardInfo;
import com.ixtetix.app.bean.vip.RechargeCardList;
import com.ixtetix.app.dialog.BuyRechargeCardDialog;
import com.ixtetix.app.dialog.BuyRechargeCardProress;
import com.ixtetix.app.dialog.GlobalDialog;
import com.ixtetix.app.dialog.base.BaseDialog;
import com.ixtetix.app.model.UserModel;
import com.ixtetix.app.network.JsonParser;
import com.ixtetix.app.network.NetworkRequestFactory;
import com.ixtetix.app.network.response.GetVipRechargeListResponse;
import com.ixtetix.app.sp.SpUser;
import com.ixtetix.app.utils.DialogUtil;
import com.ixtetix.app.utils.Utils;
import com.ixtetix.app.views.VipLayoutHeader;

import java.util.List;

import lib.hd.activity.base.BaseSRListActivity;
import lib.network.bean.NetworkResponse;
import lib.network.error.NetError;
import lib.self.adapter.MultiAdapterEx;
import lib.self.ex.ParamsEx;
import lib.self.ex.decor.DecorViewEx;
import lib.self.ex.interfaces.IRefresh;
import lib.self.network.image.NetworkImageView;
import lib.self.network.image.renderer.CircleRenderer;
import lib.self.utils.NumberUtil;

import org.json.JSONException;

/**
 * The adapter reports card taps through OnChildOnItemClickListener, so this activity passes itself
 * in when it creates the adapter.
 */
public class RechargeVipActivity
        extends BaseSRListActivity<RechargeCardInfo>
        implements RechargeVipGroupAdapter.OnChildOnItemClickListener {

    private NetworkImageView mIvAvatar;
    private TextView mTvName;
    private TextView mTvPhone;
    private TextView mTvRemain;

    /**
     * Loads the desc_url from a successful list response.
     */
    private WebView mVipWebview;

    // 会员卡提交按钮
    private TextView mCardSubmitBtn;

    // 当前选择的卡
    private RechargeCardInfo mCardInfo;
    // 未完成的订单
    private RechargeCardInfo mUnfinshOrder;

    // 支付限制
    private int payLimit;
    /**
     * payLimit and payLimitDesc are copied from the list response and passed unchanged with every
     * purchase intent built in clickItem.
     */
    private String payLimitDesc;
    /**
     * Stays true until the first onPause. After that, each onResume reloads the card list when the
     * user comes back from another screen.
     */
    private boolean mIsFirstIn = true;

    @Override
    public int getContentViewId() {
        return R.layout.sr_list_vip_layout;
    }

    @Override
    public void initData() {

    }

    @Override
    public View getHeaderView() {
        @SuppressLint("InflateParams")
        View view = getLayoutInflater().inflate(R.layout.layout_vip_header, null);

        return view;
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();

        getTitleBar().addTextViewMid("购买会员卡");
        // 背景图
        getTitleBar().setBackgroundResource(R.drawable.bg_buy_card);
    }

    @Override
    public void findViews() {
        super.findViews();
        // 背景白色
        getDecorView().setBackgroundColor(getResources().getColor(R.color.white));

        mTvName = (TextView) findViewById(R.id.recharge_header_tv_name);
        mTvPhone = (TextView) findViewById(R.id.recharge_header_tv_phone);
        mIvAvatar = (NetworkImageView) findViewById(R.id.recharge_header_iv_avatar);

        mVipWebview = (WebView) findViewById(R.id.recharge_webview);

        mTvRemain = (TextView) findViewById(R.id.recharge_header_tv_remain);
        mCardSubmitBtn = (TextView) findViewById(R.id.recharge_card_submit_btn);
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();

        // WebView加载web资源
        mVipWebview.getSettings().setJavaScriptEnabled(true);
        // With LOAD_NO_CACHE, every load of the description page goes to the network instead of
        // the WebView cache.
        mVipWebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        // The stored user model is dereferenced directly, so it must be non-null when this screen
        // opens.
        UserModel user = SpUser.getInstance().getUserModel();

        mTvName.setText(user.getName());
        mTvPhone.setText(Utils.hideMiddlePhone(user.getMobile()));
        mIvAvatar.load(user.getAvatar_img(), R.mipmap.icon_avatar_default, new CircleRenderer());

        // A divider height of zero removes the separators between list rows.
        setDividerHeight(0);

        mCardSubmitBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Nothing happens unless a card is selected and its open flag is true. If an
                // unfinished order has a true result flag, it takes precedence: the dialog's click
                // callback sends that order to clickItem instead of the selected card.
                if (mCardInfo != null && mCardInfo.getBoolean(RechargeCardInfo.TRechargeCardInfo.open)) {
                    if (mUnfinshOrder != null && mUnfinshOrder.getBoolean(RechargeCardInfo.TRechargeCardInfo.result, false)) {
                        GlobalDialog dialog = DialogUtil.getSingleBtnDialog(RechargeVipActivity.this, "请继续完成您之前的订单", getString(R.string.dialog_confirm));
                        // 跳转到对应的支付界面
                        dialog.setOnDialogClickListener(new BaseDialog.OnDialogClickListener() {
                            @Override
                            public void onDialogClick(BaseDialog.TDialogClickEvent event) {
                                clickItem(mUnfinshOrder);
                            }
                        });


                    } else {
                        clickItem(mCardInfo);
                    }
                }
            }

        });


        // The header class is a static list setting, and onCreate set it just before
        // super.onCreate. Clearing it here keeps VipLayoutHeader from carrying over to list
        // screens created later.
        ParamsEx.ListParams.setSRListHeaderClz(null);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate runs, so the setting is already in place while the base class
        // builds the screen.
        ParamsEx.ListParams.setSRListHeaderClz(VipLayoutHeader.class);
        super.onCreate(savedInstanceState);

    }

    @Override
    public MultiAdapterEx initAdapter() {
        return new RechargeVipGroupAdapter(this);
    }

    // 包括温馨提示
    @Override
    public View getFooterView() {
        return inflate(R.layout.recharge_vip_tip_footer, null);
    }


    @Override
    public Object onNetworkResponse(int id, NetworkResponse nr) {
        // A JSONException is only printed. The response object is still returned, possibly partly
        // filled, and onNetworkSuccess handles it.
        GetVipRechargeListResponse resp = new GetVipRechargeListResponse();
        try {
            JsonParser.parseGetVipRechargeListInfo(nr.getText(), resp);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return resp;
    }

    @Override
    public void onNetworkSuccess(int id, Object result) {
        // The normal state is set before isSucceed is checked, so an unsuccessful reply still
        // leaves the failed state.
        setViewState(DecorViewEx.TViewState.normal);

        GetVipRechargeListResponse response = (GetVipRechargeListResponse) result;

        if (response.isSucceed()) {
            // WebView加载web资源
            mVipWebview.loadUrl(response.getString(GetVipRechargeListResponse.TGetVipRechargeListResponse.desc_url));

            payLimit = response.getInt(GetVipRechargeListResponse.TGetVipRechargeListResponse.pay_limit);
            payLimitDesc = response.getString(GetVipRechargeListResponse.TGetVipRechargeListResponse.pay_limit_desc);
            List<RechargeCardList> cardList = response.getData();

            // The balance comes from the remain field of the first card in the first group and is
            // limited to two decimals. A missing or empty list or first group shows "0.00", and a
            // missing remain value counts as 0.0.
            if (cardList != null && cardList.size() > 0
                    && cardList.get(0).getList() != null && cardList.get(0).getList().size() > 0) {

                mTvRemain.setText(NumberUtil.limitDoubleDecimal(cardList.get(0).getList().get(0).getDouble(RechargeCardInfo.TRechargeCardInfo.remain, 0.0), 2));
            } else {
                mTvRemain.setText("0.00");
            }
            // The base list handling runs before the default card is chosen below.
            super.onNetworkSuccess(id, result);

            // This may be null, and the submit click checks for that before using it.
            mUnfinshOrder = response.getFinshOrder();

            List<RechargeCardList> lists = response.getData();


            if (lists != null && lists.size() > 0) {
                RechargeCardList rechargeCardList = lists.get(0);

                List<RechargeCardInfo> rechargeCardInfos = rechargeCardList.getList();
                if (rechargeCardInfos != null && rechargeCardInfos.size() > 0) {

                    // The first card of the first group becomes the default selection. For
                    // example, price "30" and name "A" make the button text "30元购买A". order_price
                    // is copied from price so the purchase screen receives it.
                    mCardInfo = rechargeCardInfos.get(0);

                    mCardSubmitBtn.setText(String.format("%s元购买%s",
                            mCardInfo.getString(RechargeCardInfo.TRechargeCardInfo.price), mCardInfo.getString(RechargeCardInfo.TRechargeCardInfo.name)));
                    mCardInfo.save(RechargeCardInfo.TRechargeCardInfo.order_price, mCardInfo.getString(RechargeCardInfo.TRechargeCardInfo.price));
                    // Moves the list to the first row to match this default card.
                    setSelection(0);
                }
            }
        }
    }


    @Override
    public void onNetworkError(int id, NetError error) {
        super.onNetworkError(id, error);
        setViewState(DecorViewEx.TViewState.failed);
    }

    @Override
    public void getDataFromNet() {
        // Request id 1 is the only request here; the response handlers ignore the id.
        exeNetworkRequest(1, NetworkRequestFactory.getVipRechargeList());
    }

    private void clickItem(RechargeCardInfo item) {
        // A card whose good_id is not the empty string and whose paid amount is above zero is
        // treated as an order already in progress and opens BuyRechargeCardProress. A null good_id
        // also passes this test. Otherwise, for example when paid is absent and defaults to 0.0,
        // BuyRechargeCardDialog starts a new order. Both intents carry the same four extras, with
        // payment_page set to false.
        double paidPrice = item.getDouble(RechargeCardInfo.TRechargeCardInfo.paid, 0.0);
        String goodId = item.getString(RechargeCardInfo.TRechargeCardInfo.good_id);
        Intent intent = null;
        if (!"".equals(goodId) && paidPrice > 0) {   // 如果有未完成的订单，跳转到支付界面
            intent = new Intent(this, BuyRechargeCardProress.class);
            intent.putExtra("recharge_card", item);
            intent.putExtra("pay_limit", payLimit);
            intent.putExtra("pay_limit_desc", payLimitDesc);
            intent.putExtra("payment_page", false);
            startActivity(intent);
        } else {  // 没有则生产新的订单
            intent = new Intent(this, BuyRechargeCardDialog.class);
            intent.putExtra("recharge_card", item);
            intent.putExtra("pay_limit", payLimit);
            intent.putExtra("pay_limit_desc", payLimitDesc);
            intent.putExtra("payment_page", false);
            startActivity(intent);
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        mIsFirstIn = false;
    }

    @Override
    public void onResume() {
        super.onResume();

        if (!mIsFirstIn) {
            // Reloads with a dialog-style refresh so the balance, the cards and the unfinished
            // order come back current from the purchase screens.
            refresh(IRefresh.TRefreshWay.dialog);
        }

    }

    @Override
    public void onChildClick(RechargeCardInfo item, int groupPos, int childPos) {

        // 改变提交button点击事件
        if (item.getBoolean(RechargeCardInfo.TRechargeCardInfo.open)) {
            mCardSubmitBtn.setClickable(true);
            mCardSubmitBtn.setBackgroundResource(R.drawable.bg_blue_radient);
            // 改变提交button文字
            mCardSubmitBtn.setText(String.format("%s元购买%s",
                    item.getString(RechargeCardInfo.TRechargeCardInfo.price), item.getString(RechargeCardInfo.TRechargeCardInfo.name)));
        } else {
            mCardSubmitBtn.setClickable(false);
            mCardSubmitBtn.setBackgroundResource(R.drawable.vip_gray_corners_selector);
            mCardSubmitBtn.setText("该地区缺货中");
        }

        // The tapped card becomes current even when its open flag is false. The submit click
        // checks that flag again, so a closed card cannot start a purchase. order_price is copied
        // from price, just like for the default card.
        mCardInfo = item;
        mCardInfo.save(RechargeCardInfo.TRechargeCardInfo.order_price, item.getString(RechargeCardInfo.TRechargeCardInfo.price));

        // Scrolls the list to the group that holds the tapped card.
        setSelection(groupPos);
    }
}
