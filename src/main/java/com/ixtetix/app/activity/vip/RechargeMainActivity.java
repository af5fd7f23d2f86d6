/*
 * Shows the signed-in user's recharge home screen: a header with name, masked phone, avatar and
 * remain value, plus entries to the VIP and gold recharge screens. After the views are bound,
 * setViewsValue starts an embedded refresh and asks the server for the user's unfinished order.
 * onNetworkResponse parses the text into an UnfinishedOrderResponse, and onNetworkSuccess stores
 * the order, shows the remain value and, when an order is pending, builds card, city and coupon
 * objects from it. The click handlers pass those shared fields as extras to the recharge screens
 * or to the confirm-purchase dialog. A refresh_recharge global notification repeats the request.
 */
package com.ixtetix.app.activity.vip;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ixtetix.app.App;
import com.ixtetix.app.R;
import com.ixtetix.app.activity.GuideActivity;
import com.ixtetix.app.bean.Extra;
import com.ixtetix.app.bean.User;
import com.ixtetix.app.bean.User.TUser;
import com.ixtetix.app.bean.action.Coupon;
import com.ixtetix.app.bean.action.Coupon.TCoupon;
import com.ixtetix.app.bean.vip.RechargeCardInfo;
import com.ixtetix.app.bean.vip.RechargeCardInfo.TRechargeCardInfo;
import com.ixtetix.app.bean.vip.UnfinishedOrder;
import com.ixtetix.app.bean.vip.UnfinishedOrder.TUnfinishedOrder;
import com.ixtetix.app.dialog.ConfirmBuyVpkDialog;
import com.ixtetix.app.network.NetworkRequestFactory;
import com.ixtetix.app.network.JsonParser;
import com.ixtetix.app.network.response.UnfinishedOrderResponse;
import com.ixtetix.app.sp.SpConfig;
import com.ixtetix.app.utils.Utils;

import java.util.ArrayList;

import lib.hd.activity.base.BaseActivity;
import lib.hd.bean.Unit.TUnit;
import lib.hd.bean.city.City;
import lib.hd.notify.GlobalNotifier.TNotifyType;
import lib.self.LogMgr;
import lib.self.ex.decor.DecorViewEx.TTitleBarState;
import lib.self.ex.decor.DecorViewEx.TViewState;
import lib.self.ex.interfaces.IRefresh.TRefreshWay;
import lib.self.network.image.NetworkImageView;
import lib.self.network.image.renderer.AvatarRenderer;
import lib.self.utils.NumberUtil;
import lib.network.bean.NetworkResponse;
import lib.network.error.NetError;

import org.json.JSONException;

public class RechargeMainActivity extends BaseActivity{

    /**
     * Coupon carried by the pending order. fillCardInfo rebuilds it or sets it to null, and it is
     * put into every screen this activity opens, even when it is null.
     */
    private Coupon coupon;
    private TextView nameView;
    private TextView phoneView;
    private NetworkImageView avatarView;
    private View unfinishedOrderView;
    private TextView remainView;
    /**
     * Mirrors the result flag of the last successful response. openRechargeActivity attaches the
     * order and the city only while this is true.
     */
    private boolean hasUnfinishedOrder;

    /**
     * Built by fillCardInfo, so it stays null until a response reports a pending order.
     */
    private RechargeCardInfo rechargeCardInfo;
    private UnfinishedOrder unfinishedOrder;
    private City city;

    @Override
    public int getContentViewId() {
        return R.layout.activity_recharge_main;
    }

    @Override
    public int getContentHeaderViewId() {
        return R.layout.recharge_header_public;
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        getTitleBar().addTextViewMid(R.string.titlebar_recharge_vip_);
        getTitleBar().setBackgroundAlpha(0);
    }

    @Override
    protected TTitleBarState getTitleBarState() {
        return TTitleBarState.above;
    }

    @Override
    public void initData() {
    }

    @Override
    public void findViews() {
        nameView = (TextView) findViewById(R.id.recharge_header_tv_name);
        phoneView = (TextView) findViewById(R.id.recharge_header_tv_phone);
        avatarView = (NetworkImageView) findViewById(R.id.recharge_header_iv_avatar);
        unfinishedOrderView = findViewById(R.id.recharge_main_tv_unfinished_order);
        remainView = (TextView) findViewById(R.id.recharge_header_tv_remain);
    }

    @Override
    public void setViewsValue() {
        setOnClickListener(R.id.recharge_main_layout_vip);
        setOnClickListener(R.id.recharge_main_layout_normal);
        setOnClickListener(R.id.recharge_main_tv_unfinished_order);

        User user = App.getAppUser();
        nameView.setText(user.getUnit(User.TUser.name).getString(TUnit.val));
        phoneView.setText(Utils.hideMiddlePhone(user.getString(TUser.mobile)));
        avatarView.load(user.getUnit(TUser.avatar_img).getString(TUnit.val), R.mipmap.icon_avatar_default, new AvatarRenderer());

        // Show the VIP guide only on the first visit
        if (SpConfig.getInstance().getBoolean("vip_service", true)) {
            // The two guide images go to GuideActivity as resource ids, in this order. The flag
            // defaults to true when it has never been saved and is cleared right after the guide
            // starts, so later visits skip it.
            ArrayList<Integer> data = new ArrayList<>();
            data.add(R.mipmap.guide_vip1);
            data.add(R.mipmap.guide_vip2);
            Intent intent = new Intent(this, GuideActivity.class);
            intent.putIntegerArrayListExtra(Extra.KGuideData, data);
            startActivity(intent);
            SpConfig.getInstance().save("vip_service", false);
        }

        // Starts the embedded refresh indicator before the request; onNetworkSuccess and
        // onNetworkError both stop it.
        refresh(TRefreshWay.embed);
        requestData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.recharge_main_tv_unfinished_order:
                openConfirmBuyDialog();
                break;
            case R.id.recharge_main_layout_normal:
                openRechargeActivity(RechargeGoldActivity.class);
                break;
            case R.id.recharge_main_layout_vip:
                openRechargeActivity(RechargeVipActivity.class);
                break;
        }
    }

    /**
     * The order and city are attached only when the last response reported a pending order. The
     * coupon is always attached, and the stats extra this activity received is forwarded
     * unchanged.
     */
    private void openRechargeActivity(Class<?> activityClazz){
        Intent intent = new Intent(this , activityClazz);
        if (hasUnfinishedOrder){
            intent.putExtra("unfinished_order", unfinishedOrder);
            intent.putExtra("city", city);
        }
        intent.putExtra("coupon", coupon);
        intent.putExtra("umeng_stats", getIntent().getStringExtra("umeng_stats"));
        startActivity(intent);
    }

    /**
     * Passes the card info and coupon built by fillCardInfo. KType true is added only when goods
     * is mem_card. The city goes under the key recharge_city here, while openRechargeActivity uses
     * the key city.
     */
    private void openConfirmBuyDialog(){
        Intent intent = new Intent(this, ConfirmBuyVpkDialog.class);
        intent.putExtra("recharge_card", rechargeCardInfo);
        intent.putExtra("coupon", coupon);
        if (unfinishedOrder.getString(TUnfinishedOrder.goods).equals("mem_card")) {
            intent.putExtra(Extra.KType, true);
        }
        intent.putExtra("unfinished_order", unfinishedOrder);
        intent.putExtra("recharge_city", city);
        startActivity(intent);
    }

    public void requestData() {
        // Request id 1 is the only id issued, and the response handlers do not branch on it.
        exeNetworkRequest(1, NetworkRequestFactory.getUnfinishedOrder());
    }

    @Override
    public Object onNetworkResponse(int requestId, NetworkResponse networkResponse) {
        LogMgr.debug(TAG , networkResponse.getText());
        UnfinishedOrderResponse response = new UnfinishedOrderResponse();
        try {
            JsonParser.parse(networkResponse.getText(), response);
        } catch (JSONException e) {
            LogMgr.debug(TAG, e);
        }
        return response;
    }

    @Override
    public void onNetworkSuccess(int requestId, Object response) {
        UnfinishedOrderResponse unfinishedOrderResponse = (UnfinishedOrderResponse) response;
        if (unfinishedOrderResponse.isSucceed()){
            unfinishedOrder = unfinishedOrderResponse.getData();
            // The remain value falls back to 0 when absent and is passed to NumberUtil.format with
            // 2 as the second argument.
            remainView.setText(NumberUtil.format(unfinishedOrder.getDouble(TUnfinishedOrder.remain, 0D), 2));
            // When no order is pending, card, city and coupon keep the values from an earlier
            // pending order. This flag being false stops openRechargeActivity from sending the
            // order and the city.
            hasUnfinishedOrder = unfinishedOrder.getBoolean(TUnfinishedOrder.result);
            if (hasUnfinishedOrder){
                showView(unfinishedOrderView);
                fillCardInfo(unfinishedOrder);
            }else{
                goneView(unfinishedOrderView);
            }
        }else{
            // On a failed result all fields keep their previous values and only a toast is shown;
            // the refresh still stops below.
            showToast(unfinishedOrderResponse.getError());
        }

        // Reached on both branches, so a refresh started by setViewsValue or onRetryClick is
        // always closed here on success.
        stopRefresh();
        setViewState(TViewState.normal);
    }

    /**
     * Copies the order's fields into a RechargeCardInfo for the confirm dialog and into a City
     * built from zone and zone_name. The mdnums value lands in card_desc for mem_card goods and in
     * mdnums otherwise. The goods check reads the field, which onNetworkSuccess sets to this same
     * object just before calling.
     */
    private void fillCardInfo(UnfinishedOrder unfinishedOrder) {
        rechargeCardInfo = new RechargeCardInfo();
        rechargeCardInfo.save(TRechargeCardInfo.price, unfinishedOrder.getString(TUnfinishedOrder.price));
        rechargeCardInfo.save(TRechargeCardInfo.name, unfinishedOrder.getString(TUnfinishedOrder.name));
        rechargeCardInfo.save(TRechargeCardInfo.img, unfinishedOrder.getString(TUnfinishedOrder.ico));
        rechargeCardInfo.save(TRechargeCardInfo.remain, unfinishedOrder.getString(TUnfinishedOrder.remain));
        if (this.unfinishedOrder.getString(TUnfinishedOrder.goods).equals("mem_card")) {
            rechargeCardInfo.save(TRechargeCardInfo.card_desc, unfinishedOrder.getString(TUnfinishedOrder.mdnums));
        } else {
            rechargeCardInfo.save(TRechargeCardInfo.mdnums, unfinishedOrder.getString(TUnfinishedOrder.mdnums));
        }
        rechargeCardInfo.save(TRechargeCardInfo.card_type, unfinishedOrder.getString(TUnfinishedOrder.g_type));
        rechargeCardInfo.save(TRechargeCardInfo.number, unfinishedOrder.getString(TUnfinishedOrder.number));
        rechargeCardInfo.save(TRechargeCardInfo.en_use, unfinishedOrder.getString(TUnfinishedOrder.en_use));
        rechargeCardInfo.save(TRechargeCardInfo.is_use, unfinishedOrder.getString(TUnfinishedOrder.is_use));
        city = new City();
        city.save(City.TCity.zone_id, unfinishedOrder.getString(TUnfinishedOrder.zone));
        city.save(City.TCity.zone_name, unfinishedOrder.getString(TUnfinishedOrder.zone_name));

        // A coupon that is absent or 0 means no coupon, so the field is cleared rather than
        // keeping one from an earlier order. For example, coupon 0 gives null, while coupon 15
        // gives a Coupon with id 15 and val taken from coupon_price.
        if (unfinishedOrder.getInt(TUnfinishedOrder.coupon, 0) != 0) {
            coupon = new Coupon();
            coupon.save(Coupon.TCoupon.id, unfinishedOrder.getString(TUnfinishedOrder.coupon));
            coupon.save(TCoupon.val, unfinishedOrder.getString(TUnfinishedOrder.coupon_price));
        } else {
            coupon = null;
        }
    }

    @Override
    public void onNetworkError(int requestId, NetError error) {
        super.onNetworkError(requestId, error);
        stopRefresh();
        setViewState(TViewState.failed);
        showToast("获取数据失败，失败码" + error.getMessage());
    }

    @Override
    public boolean onRetryClick() {
        if (!super.onRetryClick()) {
            refresh(TRefreshWay.dialog);
            requestData();
        }
        return true;
    }

    @Override
    public void onGlobalNotify(TNotifyType notifyType, Object param) {
        // Any notify type other than refresh_recharge is ignored.
        switch (notifyType){
            case refresh_recharge:
                requestData();
                break;
        }
    }

}
