/*
 * Shows a VIP card purchase centre. It requests account data, parses it into a response object,
 * and fills in the balance, card counts, up to three card images and two card fragments. The
 * position field (0 for gold, 1 for ordinary) picks which fragment is visible, which footer icon
 * shows and which screen the submit button opens. When the response carries an unfinished order,
 * submit reopens that order instead. The data reloads on every resume after the first pause, and
 * the red packet icon follows stored preferences and a global notification.
 */
package com.ixtetix.app.activity.vip;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtetix.app.R;
import com.ixtetix.app.activity.dialog.RedEnvelopeDialogActivity;
import com.ixtetix.app.bean.TPathTag;
import com.ixtetix.app.bean.vip.BuyCardCenterInfo;
import com.ixtetix.app.bean.vip.BuyCardCenterInfo.TBuyCardCenterInfo;
import com.ixtetix.app.bean.vip.RechargeCardInfo;
import com.ixtetix.app.bean.vip.RechargeCardInfo.TRechargeCardInfo;
import com.ixtetix.app.dialog.BuyRechargeCardDialog;
import com.ixtetix.app.dialog.BuyRechargeCardProress;
import com.ixtetix.app.fragment.card.BaseCardFragment;
import com.ixtetix.app.model.RedEnvelopesModel.BegListModel;
import com.ixtetix.app.network.JsonParser;
import com.ixtetix.app.network.NetworkRequestFactory;
import com.ixtetix.app.network.response.BuyCardCenterResponse;
import com.ixtetix.app.sp.SpUser;
import com.ixtetix.app.utils.ActivityUtil;

import lib.hd.activity.base.BaseFragMgrActivity;
import lib.hd.notify.GlobalNotifier.TNotifyType;
import lib.network.bean.NetworkResponse;
import lib.network.error.NetError;
import lib.self.LogMgr;
import lib.self.ex.decor.DecorViewEx.TViewState;
import lib.self.network.image.NetworkImageView;
import lib.self.utils.NumberUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BuyCardCenterActivity extends BaseFragMgrActivity {
    /**
     * Set by setData from the unfinished order's result flag, and false when there is no order. It
     * decides what submit does and is passed to whichever fragment is updated.
     */
    private boolean mIsHasOrder;
    /**
     * Stays true until the first onPause, so the first onResume does not send a second request
     * after the one initData already sent.
     */
    private boolean mIsFirstIn = true;
    /**
     * Null until the first successful response with data, so the showFrag methods only switch
     * containers before then and skip fragment updates.
     */
    private BuyCardCenterInfo mData;
    private TextView mGoldCount;
    private TextView mGoldRemain;
    private TextView mTvSubmit;
    private LinearLayout mLayoutGoWallet;
    private TextView mOridinaryCount;
    private TextView mOridinaryRemain;
    private BaseCardFragment mGoldFragment;
    private BaseCardFragment mOridinaryFragment;
    private TextView mBalance;
    private TextView mTvCount;
    /**
     * Holds 0 for gold and anything else for ordinary. setFootTip reads it, so callers assign it
     * before calling setFootTip.
     */
    private int mType;
    private NetworkImageView mIvTips;
    private NetworkImageView mIvRedPacket;
    private NetworkImageView vip1;
    private NetworkImageView vip2;
    private NetworkImageView vip3;
    private TextView no_card;
    /**
     * The selected tab. Submit uses it to pick the purchase path, and setData uses it directly as
     * the index into the card list.
     */
    private int position = 0;

    @Override
    public int getContentViewId() {
        return R.layout.activity_buy_card_center;
    }

    @Override
    public void initData() {
        super.initData();

        mGoldFragment = new BaseCardFragment();
        mOridinaryFragment = new BaseCardFragment();

        // Each fragment is added under its tab's id, and show() later switches between them using
        // those same ids.
        add(R.id.buy_card_center_tvOrdinary, mOridinaryFragment);
        add(R.id.buy_card_center_tvGold, mGoldFragment);

        // The first load starts here, which is why onResume skips reloading until a pause has
        // happened.
        getDataFromNet();
    }

    @Override
    public void initTitleBar() {
        getTitleBar().setBackgroundColor(getResources().getColor(R.color.color_101010));
        getTitleBar().addBackIcon(R.mipmap.titlebar_white_back, this);
        getTitleBar().addTextViewMid(R.string.titlebar_vip_center, getResources().getColor(R.color.white));

        getTitleBar().addImageViewRight(R.mipmap.recharge_center_record, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(AllRecordActicity.class);
            }
        });
    }

    @Override
    public void findViews() {
        mBalance = (TextView) findViewById(R.id.buy_card_center_balance);
        mGoldCount = (TextView) findViewById(R.id.buy_card_center_gold_count);
        mOridinaryCount = (TextView) findViewById(R.id.buy_card_center_ordinary_count);

        mGoldRemain = (TextView) findViewById(R.id.buy_card_center_gold_remain);
        mOridinaryRemain = (TextView) findViewById(R.id.buy_card_center_ordinary_remain);
        mTvSubmit = (TextView) findViewById(R.id.buy_card_center_tvSubmit);

        mIvRedPacket = (NetworkImageView) findViewById(R.id.img_red_packet);
        mIvTips = (NetworkImageView) findViewById(R.id.buy_card_center_tips);

        vip1 = (NetworkImageView) findViewById(R.id.img_vip1);
        vip2 = (NetworkImageView) findViewById(R.id.img_vip2);
        vip3 = (NetworkImageView) findViewById(R.id.img_vip3);
        no_card = (TextView) findViewById(R.id.no_card);
        mTvCount = (TextView) findViewById(R.id.tv_count);
        mLayoutGoWallet = (LinearLayout) findViewById(R.id.layout_checkoldwallet);
    }

    @Override
    public void setViewsValue() {
        String icon_url = SpUser.getInstance().getString("red_icon");
        // The equals check is done on the literal, so a null value passes it and the second test
        // then rejects null.
        if (!"".equals(icon_url) && icon_url != null)
            mIvRedPacket.load(icon_url);

        BegListModel redData = (BegListModel) SpUser.getInstance().getSerializable("Red_Envelopes");
        // The red packet stays visible only when a stored model exists and its red_buycard value
        // is exactly "0"; a missing model hides it.
        if (redData == null || !"0".equals(redData.getRed_buycard())) {
            goneView(mIvRedPacket);
        } else {
            showView(mIvRedPacket);
        }

        setOnClickListener(R.id.buy_card_center_tvGold);
        setOnClickListener(R.id.buy_card_center_tvOrdinary);
        setOnClickListener(R.id.buy_card_center_tvSubmit);
        setOnClickListener(R.id.buy_card_center_ll_ordinary);
        setOnClickListener(R.id.buy_card_center_ll_gold);
        setOnClickListener(R.id.img_ren_packet);

        // Applies the starting tab before any data exists. At that point the showFrag methods only
        // switch containers because mData is still null.
        siwtchButton(position);
    }

    @Override
    public Object onNetworkResponse(int id, NetworkResponse nr) {
        // Parse errors are only logged, and the unfilled response is still returned, so
        // onNetworkSuccess decides the outcome from its isSucceed value.
        LogMgr.d(TAG, nr.getText());

        BuyCardCenterResponse response = new BuyCardCenterResponse();
        try {
            JsonParser.parseBuyCardCenter(nr.getText(), response);
        } catch (JSONException e) {
            LogMgr.e(TAG, e);
        }

        return response;
    }

    @Override
    public void onNetworkSuccess(int id, Object data) {
        BuyCardCenterResponse response = (BuyCardCenterResponse) data;
        // On failure the failed view state is set and the response's error text is shown.
        // onRetryClick can then reload.
        if (response.isSucceed()) {
            setViewState(TViewState.normal);
            setData(response.getData());
        } else {
            setViewState(TViewState.failed);
            showToast(response.getError());
        }
    }

    @Override
    public void onNetworkError(int id, NetError error) {
        super.onNetworkError(id, error);
        // Closes any loading dialog left open before switching to the failed state.
        dismissLoadingDialog();

        setViewState(TViewState.failed);
    }

    @Override
    public void getDataFromNet() {
        setViewState(TViewState.loading);
        // 555 is the only request id this class sends, and none of the callbacks check the id.
        exeNetworkRequest(555, NetworkRequestFactory.getVIPCenterInfo());
    }

    @Override
    public boolean onRetryClick() {
        // Reloads on its own only when the base class did not handle the retry. It always reports
        // the click as handled.
        if (!super.onRetryClick())
            getDataFromNet();
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buy_card_center_tvGold:
                siwtchButton(0);
                break;

            case R.id.buy_card_center_tvOrdinary:
                siwtchButton(1);
                break;

            // Both summary rows open the same screen; the boolean extra is true for the gold row
            // and false for the ordinary row.
            case R.id.buy_card_center_ll_gold: {
                Intent intent = new Intent(this, MyVIPActivity.class);
                intent.putExtra("recharge2all_apk", true);
                startActivity(intent);
                break;
            }
            case R.id.buy_card_center_ll_ordinary: {
                Intent intent = new Intent(this, MyVIPActivity.class);
                intent.putExtra("recharge2all_apk", false);
                startActivity(intent);
                break;
            }
            case R.id.buy_card_center_tvSubmit:
                // A pending order takes priority over the selected tab, so no new purchase starts
                // while one is unfinished.
                if (mIsHasOrder) {
                    clickUnfinishedOrder();
                } else {
                    if (position == 0) {
                        gotoRecharge(TPathTag.GoldCard.getClz());
                    } else
                        gotoRecharge(TPathTag.MembersCard.getClz());
                }
                break;
            case R.id.img_ren_packet: {
                Intent intent = new Intent(this, RedEnvelopeDialogActivity.class);
                // Passes the notification type's name as a string so the red envelope screen knows
                // which red bag it is for.
                intent.putExtra("what_red_bag", TNotifyType.red_buycard.toString());
                startActivity(intent);
                break;
            }
        }
    }

    private void gotoRecharge(Class<?> clz) {
        Intent intent = new Intent(this, clz);
        // Forwards the string extra from the intent that started this activity, which is null when
        // that extra was never set.
        intent.putExtra("umeng_stats", getIntent().getStringExtra("umeng_stats"));
        startActivity(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        // After the first pause every resume reloads, so returning from purchase or order screens
        // refreshes the balance and order state.
        mIsFirstIn = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!mIsFirstIn) {
            getDataFromNet();
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Needs the card list to have at least one entry, because index 0 feeds the gold fragment. It
     * also pauses the ordinary fragment's record so only the visible tab keeps its own.
     */
    private void showFragGold() {
        if (mGoldFragment == null) {
            mGoldFragment = new BaseCardFragment();
        }

        show(R.id.buy_card_center_tvGold);

        if (mGoldFragment != null) {
            if (mData != null) {
                mType = 0;
                setFootTip();
                mGoldFragment.updateData(
                        mIsHasOrder,
                        mData.getBuyCardCenters().get(0),
                        mType,
                        mData.getString(TBuyCardCenterInfo.gold_guide_text),
                        mData.getString(TBuyCardCenterInfo.vip_guide_text)
                );

                if (mOridinaryFragment != null) {
                    mOridinaryFragment.pauseRecord();
                }
            }
        }
    }

    /**
     * Reads index 1 of the card list, so the response must carry at least two card entries. It
     * then pauses the gold fragment's record.
     */
    private void showFragOrdinary() {
        if (mOridinaryFragment == null) {
            mOridinaryFragment = new BaseCardFragment();
        }

        show(R.id.buy_card_center_tvOrdinary);

        if (mOridinaryFragment != null) {
            if (mData != null) {
                mType = 1;
                setFootTip();
                mOridinaryFragment.updateData(
                        mIsHasOrder,
                        mData.getBuyCardCenters().get(1),
                        mType,
                        mData.getString(TBuyCardCenterInfo.gold_guide_text),
                        mData.getString(TBuyCardCenterInfo.vip_guide_text)
                );

                if (mGoldFragment != null) {
                    mGoldFragment.pauseRecord();
                }
            }
        }
    }

    /**
     * The parameter hides the field, and the field is assigned first so later clicks and setData
     * see the new tab. A value other than 0 or 1 is stored but changes nothing on screen.
     */
    private void siwtchButton(int position) {
        this.position = position;
        if (position == 0) {
            showFragGold();
            mTvSubmit.setText("去购VIP卡");
            mTvSubmit.setBackgroundResource(R.drawable.bg_yellow_radient);
        } else if (position == 1) {
            showFragOrdinary();
            mTvSubmit.setText("去购会员卡");
            mTvSubmit.setBackgroundResource(R.drawable.bg_blue_radient);
        }
    }

    private void setData(final BuyCardCenterInfo buyCardCenterInfo) {
        if (buyCardCenterInfo != null) {
            mData = buyCardCenterInfo;

            // The balance is limited to two decimals and a one-character unit is appended. setSize
            // enlarges only that last character to 14dp; for a six-character string the span
            // covers [5, 6).
            String balanceText = NumberUtil.limitDoubleDecimal(buyCardCenterInfo.getDouble(TBuyCardCenterInfo.remain, 0.0), 2) + "元";
            setSize(mBalance, balanceText, 14, balanceText.length() - 1, balanceText.length());
            // Expects a JSON array of objects with a url field. If parsing the array fails, the
            // three slots and no_card keep whatever visibility they had from the previous
            // response.
            String s = buyCardCenterInfo.getString(TBuyCardCenterInfo.new_vip_imgs);
            try {
                JSONArray jsonArray = new JSONArray(s);
                // All slots are hidden first, so a shorter list than last time does not leave old
                // images showing.
                vip1.setVisibility(View.GONE);
                vip2.setVisibility(View.GONE);
                vip3.setVisibility(View.GONE);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    String url = object.getString("url");
                    Log.e("log", url);
                    // Entries map to slots by index; an array of five fills vip1 to vip3 and the
                    // last two entries are ignored.
                    if (i == 0) {
                        vip1.load(url);
                        vip1.setVisibility(View.VISIBLE);
                    }
                    if (i == 1) {
                        vip2.load(url);
                        vip2.setVisibility(View.VISIBLE);
                    }
                    if (i == 2) {
                        vip3.load(url);
                        vip3.setVisibility(View.VISIBLE);
                    }
                }
                // An empty array shows no_card in place of the hidden slots.
                if (jsonArray.length() == 0) {
                    no_card.setVisibility(View.VISIBLE);
                } else {
                    no_card.setVisibility(View.GONE);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            mTvCount.setText(buyCardCenterInfo.getString(TBuyCardCenterInfo.new_vip_number));

            RechargeCardInfo unfinishedOrder = buyCardCenterInfo.getFinshOrder();
            // An order object without a result flag counts as no pending order, because the
            // getBoolean default is false.
            if (unfinishedOrder != null) {
                mIsHasOrder = unfinishedOrder.getBoolean(TRechargeCardInfo.result, false);
            } else {
                mIsHasOrder = false;
            }

            // A positive card_number shows the count with its last character, the appended unit,
            // enlarged to 15dp. Zero or less hides the remaining-count view and shows the
            // not-purchased text.
            if (buyCardCenterInfo.getInt(TBuyCardCenterInfo.card_number) > 0) {
                showView(mGoldCount);
                showView(mGoldRemain);
                String goldCountText = buyCardCenterInfo.getString(TBuyCardCenterInfo.card_number) + "单";
                setSize(mGoldCount, goldCountText, 15, goldCountText.length() - 1, goldCountText.length());
            } else {
                goneView(mGoldRemain);
                mGoldCount.setText("未购买");
            }

            // The ordinary card is keyed on card_status, not on a count. Its count string is used
            // as sent, and its last character is the one enlarged.
            if (buyCardCenterInfo.getBoolean(TBuyCardCenterInfo.card_status)) {
                showView(mOridinaryCount);
                showView(mOridinaryRemain);
                String ordinaryCountText = buyCardCenterInfo.getString(TBuyCardCenterInfo.card_num);
                setSize(mOridinaryCount, ordinaryCountText, 15, ordinaryCountText.length() - 1, ordinaryCountText.length());
            } else {
                goneView(mOridinaryRemain);
                mOridinaryCount.setText("未购买");
            }

            // Only the visible tab's fragment is refreshed. position is used as the list index, so
            // 0 and 1 match the entries that showFragGold and showFragOrdinary use.
            if (position == 0) {
                if (mGoldFragment != null) {
                    mType = 0;
                    setFootTip();
                    mGoldFragment.updateData(
                            mIsHasOrder,
                            buyCardCenterInfo.getBuyCardCenters().get(position),
                            mType,
                            mData.getString(TBuyCardCenterInfo.gold_guide_text),
                            mData.getString(TBuyCardCenterInfo.vip_guide_text)
                    );
                }
            } else {
                if (mOridinaryFragment != null) {
                    mType = 1;
                    setFootTip();
                    mOridinaryFragment.updateData(
                            mIsHasOrder,
                            buyCardCenterInfo.getBuyCardCenters().get(position),
                            mType,
                            mData.getString(TBuyCardCenterInfo.gold_guide_text),
                            mData.getString(TBuyCardCenterInfo.vip_guide_text)
                    );
                }
            }
        }
        // The listener reads new_vip_url from the info passed to this call at click time, and each
        // response that carries data replaces it.
        if (buyCardCenterInfo != null)
        mLayoutGoWallet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    ActivityUtil.getInstance().startActivityByUrl(BuyCardCenterActivity.this, buyCardCenterInfo.getString(TBuyCardCenterInfo.new_vip_url));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Reads mData without a null check, and every caller here runs only after mData is set. An
     * empty icon string hides the footer image for that card type.
     */
    private void setFootTip() {
        if (mType == 0) {
            if (!"".equals(mData.getString(TBuyCardCenterInfo.gold_foot_icon))) {
                showView(mIvTips);
                mIvTips.load(mData.getString(TBuyCardCenterInfo.gold_foot_icon));
            } else {
                goneView(mIvTips);
            }
        } else {
            if (!"".equals(mData.getString(TBuyCardCenterInfo.vip_foot_icon))) {
                showView(mIvTips);
                mIvTips.load(mData.getString(TBuyCardCenterInfo.vip_foot_icon));
            } else {
                goneView(mIvTips);
            }
        }
    }

    /**
     * The span covers [startIndex, endIndex) and its size is in dip because of the true flag. Fake
     * bold is set on the view's paint, so it applies to all of the view's text and stays on for
     * later setText calls.
     */
    private void setSize(TextView textView, String str, int size, int startIndex, int endIndex) {
        Spannable span = new SpannableString(str);
        span.setSpan(new AbsoluteSizeSpan(size, true), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(span);
        TextPaint tp = textView.getPaint();
        tp.setFakeBoldText(true);
    }

    /**
     * Reached from submit only when mIsHasOrder is true, which setData sets only when the order
     * object is non-null. A paid amount above zero together with a non-empty good_id opens the
     * progress screen; a paid amount of 0 opens the purchase dialog even when good_id is set. Both
     * screens get the same four extras.
     */
    public void clickUnfinishedOrder() {
        RechargeCardInfo item = mData.getFinshOrder();
        double payPrice = item.getDouble(TRechargeCardInfo.paid, 0);
        String type = item.getString(TRechargeCardInfo.good_id);
        if (!"".equals(type) && payPrice > 0) {
            Intent intent = new Intent(this, BuyRechargeCardProress.class);
            intent.putExtra("recharge_card", item);
            intent.putExtra("pay_limit", item.getString(TRechargeCardInfo.pay_limit));
            intent.putExtra("pay_limit_desc", item.getString(TRechargeCardInfo.pay_limit_desc));
            intent.putExtra("payment_page", false);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, BuyRechargeCardDialog.class);
            intent.putExtra("recharge_card", item);
            intent.putExtra("pay_limit", item.getString(TRechargeCardInfo.pay_limit));
            intent.putExtra("pay_limit_desc", item.getString(TRechargeCardInfo.pay_limit_desc));
            intent.putExtra("payment_page", false);
            startActivity(intent);
        }
    }

    @Override
    public void onGlobalNotify(TNotifyType notifyType, Object data) {
        super.onGlobalNotify(notifyType, data);

        // red_buycard hides the red packet icon, matching the stored flag check in setViewsValue.
        // Other notification types are handled only by the base class.
        switch (notifyType) {
            case red_buycard:
                goneView(mIvRedPacket);
                break;
        }
    }
}
