/*
 * Shows the recharge cards on sale for a chosen city, with the user's name, masked phone, avatar
 * and remaining balance in a header. Loading is a two-step chain driven by step. The city list is
 * fetched first and kept for the city picker, and its success moves step on and fetches the cards
 * for the current city. A tapped card either raises a not-enough-balance dialog when it cannot
 * cover a pending unfinished order, or opens ConfirmBuyVpkDialog with the card, city, coupon and
 * order. Global notifications reload the list or clear the pending order.
 */
package com.ixtetix.app.activity.vip;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import lib.self.LogMgr;
import lib.self.adapter.AdapterEx;
import lib.self.network.image.NetworkImageView;
import lib.self.ex.decor.DecorViewEx.TTitleBarState;
import lib.self.utils.NumberUtil;
import lib.self.utils.TextUtil;
import com.ixtetix.app.App;
import com.ixtetix.app.R;
import com.ixtetix.app.adapter.vip.RechargeCardAdapter;
import com.ixtetix.app.network.JsonParser;
import com.ixtetix.app.network.NetworkRequestFactory;
import com.ixtetix.app.network.response.GetRechargeInfoResponse;
import com.ixtetix.app.network.response.GetRechargeInfoResponse.TGetRechargeInfoResponse;
import lib.hd.network.response.CityListResponse;
import com.ixtetix.app.bean.Extra;
import com.ixtetix.app.bean.User;
import com.ixtetix.app.bean.action.Coupon;
import com.ixtetix.app.bean.vip.RechargeCardInfo;
import com.ixtetix.app.bean.vip.UnfinishedOrder;
import com.ixtetix.app.dialog.ConfirmBuyVpkDialog;
import com.ixtetix.app.dialog.NotEnoughBalanceDialog;
import com.ixtetix.app.utils.Utils;
import lib.hd.activity.city.CitiesListActivity;
import lib.hd.activity.base.BaseSRListActivity;
import lib.hd.bean.city.City;
import lib.hd.bean.city.GroupCity;
import lib.hd.bean.Unit;
import lib.hd.notify.GlobalNotifier.TNotifyType;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import lib.network.bean.NetworkResponse;
import lib.self.ex.interfaces.IRefresh.TRefreshWay;
import lib.network.error.NetError;

public class RechargeActivity extends BaseSRListActivity<RechargeCardInfo> {

    /**
     * Request codes for startActivityForResult; only REQUEST_CITY is handled in onActivityResult.
     */
    private static final int REQUEST_CITY = 101;
    private static final int REQUEST_CONFIRM_BUY = 102;
    /**
     * Step values double as network task ids, so the reply to each request is routed back by the
     * step that sent it.
     */
    private static final int STEP_CITY_LIST = 1;
    private static final int STEP_RECHARGE_CARDS = 2;
    private int step;
    /**
     * Filled by the city-list reply and handed to CitiesListActivity; it stays null until that
     * reply succeeds.
     */
    private List<GroupCity> cityGroups;
    private String zoneId;
    private String zoneName;
    private City city;
    private TextView cityView;
    private TextView nameView;
    private TextView phoneView;
    NetworkImageView avatarView;
    private TextView tipView;
    private TextView remainView;
    /**
     * Pending order that a chosen card must cover; it is null when no order is pending, and then
     * every card goes straight to confirmation.
     */
    private UnfinishedOrder unfinishedOrder;
    private boolean umengStatsEnabled;
    //折扣券
    private Coupon coupon;

    @Override
    public int getContentViewId() {
        return R.layout.activity_recharge;
    }

    @Override
    public void initData() {
        umengStatsEnabled = getIntent().getBooleanExtra("umeng_stats", false);
        unfinishedOrder = (UnfinishedOrder) getIntent().getSerializableExtra("unfinished_order");
        coupon= (Coupon) getIntent().getSerializableExtra("coupon");

        User user = App.getAppUser();
        Unit unit = user.getUnit(User.TUser.zone_id);
        city = new City();
        // Uses the user's own zone only when its id is present, non-empty and not zero. Otherwise
        // a fixed fallback zone is saved, and zoneId and zoneName stay null.
        if (unit != null && !TextUtil.isEmpty(unit.getString(Unit.TUnit.id)) && unit.getInt(Unit.TUnit.id) != 0) {
            zoneId = unit.getString(Unit.TUnit.id);
            zoneName = unit.getString(Unit.TUnit.val);
            city.save(City.TCity.zone_id, zoneId);
            city.save(City.TCity.zone_name, zoneName);
        } else {
            city.save(City.TCity.zone_id, 110100);
            city.save(City.TCity.zone_name, "北京");
        }

        // Always starts with the city list, so the first getDataFromNet fetches cities before any
        // cards.
        step = STEP_CITY_LIST;
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        getTitleBar().addTextViewMid(R.string.titlebar_recharge);
        getTitleBar().getBackground().setAlpha(0);
    }

    @Override
    protected TTitleBarState getTitleBarState() {
        return TTitleBarState.above;
    }

    @Override
    public void findViews() {
        super.findViews();
        cityView = (TextView) findViewById(R.id.recharge_tv_city);
        nameView = (TextView) findViewById(R.id.recharge_header_tv_name);
        phoneView = (TextView) findViewById(R.id.recharge_header_tv_phone);
        avatarView = (NetworkImageView) findViewById(R.id.recharge_header_iv_avatar);
        tipView = (TextView) findViewById(R.id.recharge_vip_footer_tv_tip);
        remainView = (TextView) findViewById(R.id.recharge_header_tv_remain);
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();
        setOnClickListener(R.id.recharge_layout_city);

        cityView.setText(city.getString(City.TCity.zone_name));

        User user = App.getAppUser();
        // Reads the name and avatar units without a null check, so the user record is expected to
        // hold both.
        nameView.setText(user.getUnit(User.TUser.name).getString(Unit.TUnit.val));
        phoneView.setText(Utils.hideMiddlePhone(user.getString(User.TUser.mobile)));

        avatarView.setListener(new AvatarImageListener(this));
        avatarView.load(
                user.getUnit(User.TUser.avatar_img).getString(Unit.TUnit.val),
                R.drawable.icon_avatar_default);
    }

    @Override
    public AdapterEx<RechargeCardInfo, ?> initAdapter() {
        return new RechargeCardAdapter();
    }

    @Override
    public void onItemClick(View view, int position) {
        // Compares the card price with the pending order price. For example, a card priced 100
        // against an order priced 200 shows NotEnoughBalanceDialog, while a card priced 200 or
        // more opens confirmation.
        if(unfinishedOrder!=null&&getItem(position).getInt(RechargeCardInfo.TRechargeCardInfo.price)<unfinishedOrder.getInt(UnfinishedOrder.TUnfinishedOrder.price)) {

            NotEnoughBalanceDialog dialog = new NotEnoughBalanceDialog(this);
            dialog.show();
        }else{
            Intent intent = new Intent(RechargeActivity.this, ConfirmBuyVpkDialog.class);
            intent.putExtra("recharge_card", getItem(position));
            intent.putExtra("recharge_city", city);
            intent.putExtra("umeng_stats", umengStatsEnabled);
            intent.putExtra("coupon", coupon);
            // The order is attached only when one is pending, so the confirm screen sees no
            // "unfinished_order" extra otherwise.
            if(unfinishedOrder != null) {
                intent.putExtra("unfinished_order", unfinishedOrder);
            }
            intent.putExtra(Extra.KType,false);
            startActivityForResult(intent, REQUEST_CONFIRM_BUY);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.recharge_layout_city: {
                Intent intent = new Intent(this, CitiesListActivity.class);
                // Passes the groups loaded in the first step, so the picker gets null if the city
                // list has not arrived yet.
                intent.putExtra("city_list", (ArrayList<GroupCity>) cityGroups);
                startActivityForResult(intent, REQUEST_CITY);
                break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CITY:
                    if (data == null) {
                        return;
                    }

                    // Replaces the whole city, so later card requests use the picked zone_id in
                    // place of the user's or the fallback one.
                    city = (City) data.getSerializableExtra("city");
                    String name = city.getString(City.TCity.zone_name);
                    cityView.setText(name);
                    // step is left as it is; once the city list has loaded, any later
                    // getDataFromNet call fetches cards for the new city.
                    refresh(TRefreshWay.dialog);
                    break;
            }
        }
    }

    @Override
    public void getDataFromNet() {
        switch (step) {
            case STEP_CITY_LIST:
                exeNetworkRequest(step, NetworkRequestFactory
                        .getAvailableCityInfo(1));
                break;
            case STEP_RECHARGE_CARDS:
                // The zone id comes from city, which always holds either the user's zone, the
                // fallback or the last picked city.
                exeNetworkRequest(step, NetworkRequestFactory.getRechargeInfo(city.getString(City.TCity.zone_id)));
                break;
        }
    }

    @Override
    public View getFooterView() {
        return getLayoutInflater().inflate(R.layout.recharge_vip_tip_footer, null);
    }

    @Override
    public lib.self.ex.response.IListResponse<RechargeCardInfo> parseNetworkResponse(int loadType, String responseJsonString) throws JSONException {
        GetRechargeInfoResponse ret = new GetRechargeInfoResponse();
        JsonParser.parseGetRechargeInfo(responseJsonString, ret);
        return ret;
    }

    @Override
    public Object onNetworkResponse(int taskId, NetworkResponse nr) {
        String responseJsonString = nr.getText();
        Object result = null;
        switch (taskId) {
            case STEP_CITY_LIST: {
                // City-list parsing is done here because the list base class parses only
                // RechargeCardInfo replies. A JSONException is only logged, and the partly filled
                // response is still returned.
                CityListResponse cityListResult = new CityListResponse();
                result = cityListResult;
                try {
                    JsonParser.parseCityListAll(responseJsonString, cityListResult);
                } catch (JSONException e) {
                    LogMgr.error(TAG, e);
                }
                break;
            }
            case STEP_RECHARGE_CARDS:
                // Card replies go to the base class, which is expected to call
                // parseNetworkResponse below.
                result = super.onNetworkResponse(taskId, nr);
                break;
        }
        return result;
    }

    @Override
    public void onNetworkSuccess(int taskId, Object obj) {
        // This switches on taskId, so a late reply is handled as the step that issued it.
        switch (taskId) {
            case STEP_CITY_LIST: {
                CityListResponse result = (CityListResponse) obj;
                if (result.isSucceed()) {
                    cityGroups = result.getData();
                    // Advancing step before calling getDataFromNet is what makes that call request
                    // the cards and not the cities again.
                    step = STEP_RECHARGE_CARDS;
                    getDataFromNet();
                } else {
                    showToast(result.getError());
                    // A failed city list is passed on as a network error, so the card request is
                    // never made and step stays on the city list.
                    onNetworkError(taskId, new NetError(result.getError()));
                }
                break;
            }
            case STEP_RECHARGE_CARDS: {
                List<RechargeCardInfo> rechargeCardInfos = ((GetRechargeInfoResponse) obj).getData();
                // An empty or missing card list means the city has no cards on sale. The tip and
                // balance views then keep their previous text, but the base class still gets the
                // reply.
                if (rechargeCardInfos == null || rechargeCardInfos.size() == 0) {
                    showToast("该城市未开通");
                } else {
                    tipView.setText(((GetRechargeInfoResponse) obj).getString(TGetRechargeInfoResponse.explain_all));
                    // The balance shown is taken from the first card only, with 0.0 used when that
                    // card carries no remain value.
                    remainView.setText(NumberUtil.format(rechargeCardInfos.get(0).getDouble(RechargeCardInfo.TRechargeCardInfo.remain, 0.0), 2));
                }
                super.onNetworkSuccess(taskId, obj);
                break;
            }
        }
    }

    @Override
    public void onGlobalNotify(TNotifyType type, Object obj) {
        switch (type) {
            // Reloads the list, and replaces the pending order only when a new one is sent; a null
            // object keeps the current one.
            case refresh_recharge:
                refresh(TRefreshWay.dialog);
                if (obj != null) {
                    unfinishedOrder = (UnfinishedOrder) obj;
                }
                break;
            case refresh_recharge_finished:
                // Clears the pending order so later card taps skip the balance check.
                unfinishedOrder = null;
                break;
        }
    }
}
