/*
 * Robolectric tests that drive the VIP screens through the app's UI against the test server's
 * in-memory per-user state. Each test logs in a fresh user through loginToMe and walks the screens
 * with the chained helpers toWallet → toCardCentre → toMemberCards → toPayment. It then checks
 * both the views and the user's store lists for orders, cards, coupons, calls and records.
 * deliverPayResult finishes a payment, either by running PaymentActivity or by calling the
 * server's webhook and answering "success". mStartBalance must be set before the first helper
 * call, because loginToMe copies it into the new user.
 */
package com.ixtetix.app.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ixtetix.app.AppTestBase;
import com.ixtetix.app.R;
import com.ixtetix.app.activity.MainActivity;
import com.ixtetix.app.activity.WalletActivity;
import com.ixtetix.app.activity.action.ExpiredCouponActivity;
import com.ixtetix.app.activity.action.MyCoinActivity;
import com.ixtetix.app.activity.action.MyCouponActivity;
import com.ixtetix.app.activity.dialog.KefuDialogActivity;
import com.ixtetix.app.activity.dialog.RedEnvelopeDialogActivity;
import com.ixtetix.app.activity.vip.MyVIPActivity;
import com.ixtetix.app.bean.vip.RechargeCardInfo;
import com.ixtetix.app.bean.vip.RechargeCardList;
import com.ixtetix.app.sp.SpUser;
import com.ixtetix.app.utils.ActivityUtil;
import com.ixtetix.app.activity.vip.AllRecordActicity;
import com.ixtetix.app.activity.vip.BuyCardCenterActivity;
import com.ixtetix.app.activity.vip.RechargeDetailActivity;
import com.ixtetix.app.activity.vip.RechargeGoldActivity;
import com.ixtetix.app.activity.vip.RechargeVipActivity;
import com.ixtetix.app.activity.vip.SelectCouponActivity;
import com.ixtetix.app.activity.vip.UsingTheDetailsActivity;
import com.ixtetix.app.fragment.me.BaseMyVipFragment;
import com.ixtetix.app.bean.me.MyCenterDetail;
import com.ixtetix.app.dialog.BuyRechargeCardDialog;
import com.ixtetix.app.dialog.BuyRechargeCardProress;
import com.ixtetix.app.bean.action.Coupon;
import com.ixtetix.app.fragment.action.UnusedCouponFragment;
import com.ixtetix.app.fragment.card.BaseCardFragment;
import com.ixtetix.app.fragment.main.HomePageFragment;
import com.ixtetix.app.fragment.main.MeFragment;
import com.pingplusplus.android.PaymentActivity;
import com.pingplusplus.android.Pingpp;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import stubs.server.State;

/**
 * The VIP part as the app reaches it from the 我的 tab, against the server stand-in:
 * buying a card (unpaid on the billing stand-in, paid when the test plays the payment platform),
 * the pending-order gate, the out-of-stock card, my cards, wallet, coins, coupons, red envelope
 * and the service call.
 */
public class VipTest extends AppTestBase {
    /**
     * Shared by every test in the JVM, so each login gets an unused mobile number.
     */
    private static int sSeq;
    /**
     * Set by loginToMe. user() looks the server's user up by this number, so it must be set before
     * user() is called.
     */
    private String mMobile;
    /** The balance the stand-in holds for the user at login. */
    private double mStartBalance;

    /** Wallet 充值 → card centre (nothing owned) → member card → order → WeChat: billing fails, retry dialog. */
    @Test
    public void memberCardPurchaseEndsUnpaidWithRetryDialog() throws Exception {
        // toPayment leaves one unpaid order in the user's store before any payment is tried.
        RechargeDetailActivity detail = toPayment();
        Intent charge = payWithWeChat(detail);
        // Passing null runs PaymentActivity itself, and its result makes the app show the retry
        // dialog.
        deliverPayResult(detail, charge, null);
        assertDialog("本次支付失败，是否重新支付？");
        Map<String, Object> order = orders().get(0);
        // Status "0" is the unpaid state. A failed payment must neither mark the order paid nor
        // grant a card.
        assertEquals("0", order.get("status"));
        assertTrue(cards().isEmpty());
    }


    /** The same purchase paid (the test plays the payment platform): verified, success dialog, card granted, 抢单 to the orders. */
    @Test
    public void paidPurchaseIsVerifiedAndGrantsTheCard() throws Exception {
        RechargeDetailActivity detail = toPayment();
        // Passing true first calls the webhook, so the server marks the charge paid before the app
        // asks for verification.
        deliverPayResult(detail, payWithWeChat(detail), true);
        // The success dialog is recognised by its grab button, since other dialogs may be latest
        // while the verification request is still running.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_recharge_card_success_TvGrab) != null);
        assertEquals("1", orders().get(0).get("status"));
        assertEquals(1, cards().size());
        assertEquals("会员月卡", cards().get(0).get("card_name"));
        // 抢单 opens the order list at the member-card orders
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_recharge_card_success_TvGrab));
        // The grab button must start the order list with order_type 2 and also finish the payment
        // screen.
        Intent list = shadowOf(app()).getNextStartedActivity();
        assertEquals(2, list.getIntExtra("order_type", 0));
        assertTrue(detail.isFinishing());
    }

    /** A verification for a charge billing never reported paid fails: the code's failure dialog. */
    @Test
    public void successWithoutPaidChargeFailsVerification() throws Exception {
        RechargeDetailActivity detail = toPayment();
        Intent charge = payWithWeChat(detail);
        // The "success" answer is handed over directly without the webhook. The server never saw
        // the charge paid, so verification fails and no card is added.
        shadowOf(detail).receiveResult(charge, Activity.RESULT_OK, new Intent().putExtra("pay_result", "success"));
        assertDialog("支付未完成");
        assertTrue(cards().isEmpty());
    }

    /** An unpaid order pins the member card screen: buying asks to finish that order first. */
    @Test
    public void pendingOrderMustBeFinishedFirst() throws Exception {
        // Only the unpaid order this leaves behind is used. The returned screen is ignored.
        toPayment();
        // The member card screen is reopened through ActivityUtil on top of the payment screen.
        // The button is tapped once its label has loaded.
        ActivityUtil.getInstance().startActivityByParam(top(), "MembersCard", "");
        RechargeVipActivity vip = waitFor(RechargeVipActivity.class);
        TextView submit = vip.findViewById(R.id.recharge_card_submit_btn);
        waitUntil(() -> submit.getText().toString().contains("购买"));
        click(submit);
        assertDialog("请继续完成您之前的订单");
    }

    /** A closed card (open 0) shows out of stock and its button does nothing. */
    @Test
    public void closedCardIsOutOfStock() throws Exception {
        RechargeVipActivity vip = toMemberCards();
        RechargeCardInfo closed = null;
        // getData is walked as groups of RechargeCardList. If several cards have open "0", the
        // last one found is used.
        for (Object g : (List<?>) vip.getData()) {
            for (RechargeCardInfo c : ((RechargeCardList) g).getList()) {
                if ("0".equals(c.getString(RechargeCardInfo.TRechargeCardInfo.open))) {
                    closed = c;
                }
            }
        }
        assertNotNull(closed);
        // Selects the closed card so that the submit button shows its state.
        vip.onChildClick(closed, 0, 1);
        TextView submit = vip.findViewById(R.id.recharge_card_submit_btn);
        assertEquals("该地区缺货中", submit.getText().toString());
        int before = orders().size();
        click(submit);
        // step lets any request the tap might start run, so the unchanged order count is
        // meaningful.
        step();
        assertEquals(before, orders().size());
    }

    /** The card centre: nothing owned reads 未购买; the gold card's intro and its audio, played and paused. */
    @Test
    public void cardCentreShowsNothingOwnedAndPlaysCardAudio() throws Exception {
        // Registers the audio URL with the shadow player (60000 ms long, no preparation delay) so
        // that the card fragment's player can prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server().baseUrl() + "/img/gold.mp3"), new ShadowMediaPlayer.MediaInfo(60000, 0));
        BuyCardCenterActivity centre = toCardCentre();
        // "未购买" on both counts shows that the fresh user owns no cards.
        assertEquals("未购买", ((TextView) centre.findViewById(R.id.buy_card_center_gold_count)).getText().toString());
        assertEquals("未购买", ((TextView) centre.findViewById(R.id.buy_card_center_ordinary_count)).getText().toString());
        View gold = null;
        // The visible BaseCardFragment is taken as the gold card page. If several are visible, the
        // last one wins.
        for (Fragment f : centre.getSupportFragmentManager().getFragments()) {
            if (f instanceof BaseCardFragment && !f.isHidden()) {
                gold = f.getView();
            }
        }
        assertEquals("按城市购买，金牌客户优先推送", ((TextView) gold.findViewById(R.id.card_tv_introduction_content)).getText().toString());
        // Granted so that this test does not depend on the permission. The next test denies it.
        shadowOf(app()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        View control = gold.findViewById(R.id.card_record_iv_control);
        click(control);
        // The control's selected state stands for playing, and a second tap must clear it.
        assertTrue(control.isSelected());
        click(control);
        assertTrue(!control.isSelected());
    }

    /** The card audio plays with the microphone permission denied: playing needs none. */
    @Test
    public void cardAudioPlaysWithoutTheMicrophone() throws Exception {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server().baseUrl() + "/img/gold.mp3"), new ShadowMediaPlayer.MediaInfo(60000, 0));
        BuyCardCenterActivity centre = toCardCentre();
        shadowOf(app()).denyPermissions(android.Manifest.permission.RECORD_AUDIO);
        // Every visible card fragment is checked, and each control must turn selected even though
        // the permission was denied.
        for (Fragment f : centre.getSupportFragmentManager().getFragments()) {
            if (f instanceof BaseCardFragment && !f.isHidden()) {
                View control = f.getView().findViewById(R.id.card_record_iv_control);
                click(control);
                assertTrue(control.isSelected());
            }
        }
    }

    /** My cards (我的 → 金牌卡 row) lists the cards the stand-in holds for the user; a card opens its usage. */
    @Test
    public void myVipListsOwnedCards() throws Exception {
        MainActivity main = loginToMe();
        // Added after login but before the row is tapped, so the screen's request already sees
        // this card.
        cardsOf(user()).add(State.obj("card_id", "1001", "card_type", "0", "card_name", "金牌月卡", "card_explain", "本城市金牌客户30天",
                "use_status", "2", "rest_card_desc", "剩余", "rest_card_num", "30", "rest_unit", "天",
                "expiry_date_desc", "有效期至", "expiry_date", "2027-01-01", "card_icon", "", "desc", ""));
        click(main.findViewById(R.id.me_layout_gold_card));
        MyVIPActivity my = waitFor(MyVIPActivity.class);
        waitUntil(() -> texts(my).contains("金牌月卡"));
        BaseMyVipFragment list = null;
        for (Fragment f : my.getSupportFragmentManager().getFragments()) {
            // The first fragments may be empty tabs. The last one holding data is used.
            if (f instanceof BaseMyVipFragment && ((BaseMyVipFragment) f).getData() != null && !((BaseMyVipFragment) f).getData().isEmpty()) {
                list = (BaseMyVipFragment) f;
            }
        }
        android.widget.ListView lv = list.getLv();
        // Adapter positions include list headers, so the first card sits at the header count.
        int pos = lv.getHeaderViewsCount();
        // performItemClick needs a row view, so one is built from the adapter for that position.
        lv.performItemClick(lv.getAdapter().getView(pos, null, lv), pos, pos);
        UsingTheDetailsActivity detail = waitFor(UsingTheDetailsActivity.class);
        waitUntil(() -> texts(detail).contains("本城市金牌客户30天"));
    }

    /** Wallet shows the balance the stand-in keeps. */
    @Test
    public void walletShowsBalance() throws Exception {
        WalletActivity wallet = toWallet();
        TextView balance = wallet.findViewById(R.id.wallet_header_tv_balance);
        // "0.00" follows from mStartBalance staying 0.0 for this test.
        waitUntil(() -> "0.00".equals(balance.getText().toString()));
    }

    /** My coins (我的 → 金币 row) lists the coin records with the day and month counts. */
    @Test
    public void myCoinsListRecords() throws Exception {
        MainActivity main = loginToMe();
        // A single record of 15 means the month count must read "15".
        cardsOf(user(), "vip:coins").add(State.obj("ctime", "2026-12-01 10:00", "amount", "15", "type", "签到奖励"));
        click(main.findViewById(R.id.me_layout_my_coin));
        MyCoinActivity coins = waitFor(MyCoinActivity.class);
        waitUntil(() -> texts(coins).contains("签到奖励"));
        assertEquals("15", ((TextView) coins.findViewById(R.id.my_coin_tv_month_count)).getText().toString());
    }

    /** My coupons (我的 → 优惠券 row): the unused ones, a traffic coupon exchanged, the expired ones. */
    @Test
    public void myCouponsUnusedExchangeAndExpired() throws Exception {
        MainActivity main = loginToMe();
        click(main.findViewById(R.id.me_layout_voucher));
        MyCouponActivity coupons = waitFor(MyCouponActivity.class);
        waitUntil(() -> texts(coupons).contains("满500元可用"));

        // a traffic coupon (type 15) is exchanged at the server
        UnusedCouponFragment unused = null;
        for (Fragment f : coupons.getSupportFragmentManager().getFragments()) {
            if (f instanceof UnusedCouponFragment) {
                unused = (UnusedCouponFragment) f;
            }
        }
        // Stays -1 if coupon 302 is missing, which would then click a header or an invalid row.
        int flow = -1;
        for (int i = 0; i < unused.getData().size(); i++) {
            // If the id appears more than once, the last match is used.
            if ("302".equals(unused.getData().get(i).getString(Coupon.TCoupon.id))) {
                flow = i;
            }
        }
        android.widget.ListView lv = unused.getLv();
        int pos = flow + lv.getHeaderViewsCount();
        lv.performItemClick(lv.getAdapter().getView(pos, null, lv), pos, pos);
        // The exchange is confirmed on the server side: coupon 302 must reach status "1".
        waitUntil(() -> couponStatus("302").equals("1"));

        // The expired list is opened from the view showing the title bar text, found by its text.
        click(viewWithText(coupons, coupons.getString(R.string.titlebar_coupons_expired)));
        ExpiredCouponActivity expired = waitFor(ExpiredCouponActivity.class);
        waitUntil(() -> texts(expired).contains("全国流量"));
    }

    /**
     * Reads a coupon's status from the server store. String.valueOf copes with non-string values.
     * It returns "" when the id is absent, so waitUntil keeps polling instead of throwing.
     */
    private String couponStatus(String id) {
        for (Map<String, Object> c : cardsOf(user(), "vip:coupons")) {
            if (id.equals(c.get("id"))) {
                return String.valueOf(c.get("status"));
            }
        }
        return "";
    }

    /** Red envelope (我的 tab's packet): unverified users are sent to verify; a verified user's first draw wins cash. */
    @Test
    public void redEnvelopeNeedsVerificationThenWinsCash() throws Exception {
        MainActivity main = loginToMe();
        click(main.findViewById(R.id.img_ren_packet));
        RedEnvelopeDialogActivity unverified = waitFor(RedEnvelopeDialogActivity.class);
        waitUntil(() -> texts(unverified).contains("实名认证后才能领红包"));
        assertTrue(texts(unverified).contains("迅速认证"));
        click(viewWithText(unverified, "忍痛放弃"));
        assertTrue(unverified.isFinishing());

        // Setting the server profile's status to 1 makes the user count as verified on the next
        // envelope request.
        user().profile.put("status", 1);
        click(main.findViewById(R.id.img_ren_packet));
        RedEnvelopeDialogActivity red = waitFor(RedEnvelopeDialogActivity.class);
        waitUntil(() -> texts(red).contains("恭喜获得10元现金红包"));
        assertTrue(texts(red).contains("查看余额"));
    }

    /** Service call (main screen's 客服): the menu, a booking in working hours, the tip outside them. */
    @Test
    public void kefuBooksACallInWorkingHours() throws Exception {
        MainActivity main = loginToMe();
        // clock_hour is read from the shared server store. The finally block removes it so that
        // later tests run with the default clock.
        server().state().store.put("clock_hour", 10);
        try {
            click(main.findViewById(R.id.home_img_kefu));
            KefuDialogActivity kefu = waitFor(KefuDialogActivity.class);
            waitUntil(() -> texts(kefu).contains("贷款订单咨询"));
            click(kefu.findViewById(R.id.kefu_childview1_buyask));
            assertTrue(texts(kefu).contains("确定预约“贷款订单咨询”客服专线服务吗?"));
            click(kefu.findViewById(R.id.global_dialog_tv_right));
            waitUntil(() -> texts(kefu).contains("预约成功，客服稍后会给您回电"));
            // Exactly one call is booked at hour 10.
            assertEquals(1, cardsOf(user(), "vip:calls").size());

            server().state().store.put("clock_hour", 22);
            // The first screen's right button is tapped once more before the menu is opened again.
            click(kefu.findViewById(R.id.global_dialog_tv_right));
            click(main.findViewById(R.id.home_img_kefu));
            KefuDialogActivity again = waitFor(KefuDialogActivity.class);
            waitUntil(() -> texts(again).contains("贷款订单咨询"));
            click(again.findViewById(R.id.kefu_childview1_buyask));
            click(again.findViewById(R.id.global_dialog_tv_right));
            waitUntil(() -> texts(again).contains("现在是非工作时间，客服会在上班后给您回电"));
            // The count stays 1: a request at hour 22 only shows the off-hours tip and records no
            // new call.
            assertEquals(1, cardsOf(user(), "vip:calls").size());
        } finally {
            server().state().store.remove("clock_hour");
        }
    }


    /** LianLian (bank card) on its stand-in: no payment is made, the same retry dialog. */
    @Test
    public void lianLianPaymentEndsUnpaidWithRetryDialog() throws Exception {
        RechargeDetailActivity detail = toPayment();
        click(detail.findViewById(R.id.me_recharge_detail_layout_lianlian));
        click(detail.findViewById(R.id.me_recharge_detail_bt_recharge));
        assertDialog("本次支付失败，是否重新支付？");
        // The server log must show the get_llpay_orderno request with the "-> 200 1000" result
        // text. This proves the order number was fetched even though no payment followed.
        assertTrue(server().log().stream().anyMatch(l -> l.contains("get_llpay_orderno") && l.contains("-> 200 1000")));
        assertEquals("0", orders().get(0).get("status"));
    }

    /** Wallet 账单 opens the bill records the stand-in keeps. */
    @Test
    public void walletBillListsRecords() throws Exception {
        WalletActivity wallet = toWallet();
        // The record is added before the bill screen is opened, so its first load includes it.
        cardsOf(user(), "vip:records").add(State.obj("desc", "购买会员月卡", "money", "-300.00", "c_time", "2026-12-01 10:00",
                "one", "2", "two", "2", "type", "2", "card_type", "21", "card_id", "O1"));
        click(viewWithText(wallet, wallet.getString(R.string.titlebar_wallet_right_bill)));
        AllRecordActicity records = waitFor(AllRecordActicity.class);
        waitUntil(() -> texts(records).contains("购买会员月卡"));
    }


    /** Gold card with its add-on: city confirmed, one order for both in the user's city, paid on WeChat: unpaid. */
    @Test
    public void goldCardWithAddOnOrderedInUsersCity() throws Exception {
        BuyCardCenterActivity centre = toCardCentre();
        click(centre.findViewById(R.id.buy_card_center_tvSubmit));
        RechargeGoldActivity gold = waitFor(RechargeGoldActivity.class);
        TextView submit = gold.findViewById(R.id.recharge_card_submit_btn);
        // The gold card's own price label must load before the add-on is chosen.
        waitUntil(() -> "1000元购买金牌月卡".equals(submit.getText().toString()));
        // Choosing the first child of the first group switches the purchase to the bundle. The
        // label changes at once from 1000 to 1200 without a request.
        gold.onChildClick(gold.getLv(), new View(gold), 0, 0, 0);
        assertEquals("1200元购买大礼包", submit.getText().toString());
        click(submit);
        Dialog city = ShadowDialog.getLatestDialog();
        // The left button of the city dialog confirms the user's own city, and the order must
        // carry that zone id.
        click(city.findViewById(R.id.dialog_confirm_city_tv_left));
        BuyRechargeCardDialog dialog = waitFor(BuyRechargeCardDialog.class);
        click(dialog.findViewById(R.id.dialog_tvPayment));
        RechargeDetailActivity detail = waitFor(RechargeDetailActivity.class);
        waitUntil(() -> !orders().isEmpty());
        Map<String, Object> order = orders().get(0);
        assertEquals("1200.00", order.get("order_price"));
        // The expected zone is read from the logged-in user model saved by the app.
        assertEquals(SpUser.getInstance().getUserModel().getZone_id().getId(), order.get("zone"));
        deliverPayResult(detail, payWithWeChat(detail), null);
        assertDialog("本次支付失败，是否重新支付？");
        assertTrue(cards().isEmpty());
    }


    /** A red bag chosen in the order dialog lowers what is due and goes with the order. */
    @Test
    public void redBagChosenForTheOrder() throws Exception {
        RechargeVipActivity vip = toMemberCards();
        click(vip.findViewById(R.id.recharge_card_submit_btn));
        BuyRechargeCardDialog dialog = waitFor(BuyRechargeCardDialog.class);
        click(dialog.findViewById(R.id.dialog_viewRedEnvelope));
        SelectCouponActivity select = waitFor(SelectCouponActivity.class);
        // A group count above 0 means the red bags have loaded.
        waitUntil(() -> select.getGroupCount() > 0);
        select.onChildClick(select.getLv(), new View(select), 0, 0, 0);
        assertTrue(select.isFinishing());
        Intent asked = null;
        org.robolectric.shadows.ShadowActivity.IntentForResult r;
        // Every activity the dialog started for a result is drained. The last one aimed at
        // SelectCouponActivity is kept as the request to answer.
        while ((r = shadowOf(dialog).getNextStartedActivityForResult()) != null) {
            if (r.intent.getComponent() != null && SelectCouponActivity.class.getName().equals(r.intent.getComponent().getClassName())) {
                asked = r.intent;
            }
        }
        // Robolectric does not route results between activities by itself, so the selection
        // screen's result intent is handed to the dialog by hand.
        shadowOf(dialog).receiveResult(asked, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        step();
        // The bag is worth 20, shown as "-¥20".
        assertEquals("-¥20", ((TextView) dialog.findViewById(R.id.dialog_tvRedEnvelopePrice)).getText().toString());
        click(dialog.findViewById(R.id.dialog_tvPayment));
        RechargeDetailActivity detail = waitFor(RechargeDetailActivity.class);
        waitUntil(() -> !orders().isEmpty());
        // Bag 201 must be stored with the order.
        assertEquals("201", orders().get(0).get("red_id"));
        // Amount due = card price − bag. For example, 300 − 20 gives "¥280".
        assertEquals("¥280", ((TextView) detail.findViewById(R.id.recharge_detail_tv_need_recharge)).getText().toString());
    }


    /** Balance plus a smaller paid WeChat amount: the order is part-paid and the next round opens. */
    @Test
    public void partPaymentWithBalanceOpensNextRound() throws Exception {
        // Must be set before toMemberCards, because loginToMe copies it into the new user's
        // balance.
        mStartBalance = 100.0;
        RechargeVipActivity vip = toMemberCards();
        click(vip.findViewById(R.id.recharge_card_submit_btn));
        BuyRechargeCardDialog dialog = waitFor(BuyRechargeCardDialog.class);
        click(dialog.findViewById(R.id.dialog_tvPayment));
        RechargeDetailActivity detail = waitFor(RechargeDetailActivity.class);
        waitUntil(() -> !orders().isEmpty());
        // The usable balance field is filled from the user's 100.
        assertEquals("100", ((EditText) detail.findViewById(R.id.recharge_detail_et_usable_money)).getText().toString());
        ((EditText) detail.findViewById(R.id.recharge_detail_et_money)).setText("100");
        deliverPayResult(detail, payWithWeChat(detail), true);
        waitFor(BuyRechargeCardProress.class);
        Map<String, Object> order = orders().get(0);
        // paid = balance 100 + charge 100 = "200.00". That is below the price, so the status stays
        // "0" and no card is granted.
        assertEquals("200.00", order.get("paid"));
        assertEquals("0", order.get("status"));
        // The whole balance is consumed, leaving 0.
        assertEquals(0.0, ((Number) user().store.get("vip:balance")).doubleValue(), 0.001);
        assertTrue(cards().isEmpty());
    }

    /** An amount below one yuan is typed as it is: its leading zero stays. */
    @Test
    public void amountBelowOneKeepsItsLeadingZero() throws Exception {
        RechargeDetailActivity detail = toPayment();
        EditText money = detail.findViewById(R.id.recharge_detail_et_money);
        money.setText("0.5");
        // The field must not strip the leading zero of "0.5".
        assertEquals("0.5", money.getText().toString());
    }

    // --- helpers ---

    /** Logs in with an SMS code from the start and opens the 我的 tab. */
    private MainActivity loginToMe() throws Exception {
        // The 4-digit counter is appended to a fixed prefix. For example, the first login gives
        // 13800020001. Counts above 9999 widen the number.
        mMobile = String.format("1380002%04d", ++sSeq);
        // a registered user who has closed the home popups before
        State.User u = server().state().newUser(mMobile);
        // Read once here, so tests must set mStartBalance before logging in.
        u.store.put("vip:balance", mStartBalance);
        // Each popup from popups.json is marked as already closed, so no home popup covers the
        // screens the tests tap.
        for (Object p : server().state().<List<Object>>data("popups.json")) {
            u.store.put("popup:" + ((Map<?, ?>) p).get("id"), Boolean.TRUE);
        }
        MainActivity main = login(mMobile);
        // The home fragment must exist before the 我的 tab is tapped.
        waitUntil(() -> tab(main, HomePageFragment.class) != null);
        click(main.findViewById(R.id.main_ll_tab_me));
        waitUntil(() -> tab(main, MeFragment.class) != null && tab(main, MeFragment.class).isVisible());
        AdapterView<?> grid = main.findViewById(R.id.me_page_gv_content);
        // The grid is filled from a request, and the helpers that follow read its items.
        waitUntil(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > 0);
        return main;
    }

    /**
     * Returns the first fragment of the given class, or null while none is attached. The waits
     * above rely on the null.
     */
    private static Fragment tab(MainActivity main, Class<?> clz) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (clz.isInstance(f)) {
                return f;
            }
        }
        return null;
    }

    /** Taps the 我的 tab's grid entry whose link ends with path. */
    private void meEntry(MainActivity main, String path) throws Exception {
        AdapterView<?> grid = main.findViewById(R.id.me_page_gv_content);
        waitUntil(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > 0);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            MyCenterDetail d = (MyCenterDetail) grid.getAdapter().getItem(i);
            // Matches on the link's last path segment. For example, "HDWallet" matches a URL
            // ending in "/HDWallet".
            if (d.getString(MyCenterDetail.TMyCenterDetail.url).endsWith("/" + path)) {
                grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
                // step lets the started activity come up before waitFor is used.
                step();
                return;
            }
        }
        // Fails the test at once when no grid entry matches.
        throw new AssertionError("no entry " + path);
    }

    private WalletActivity toWallet() throws Exception {
        meEntry(loginToMe(), "HDWallet");
        return waitFor(WalletActivity.class);
    }

    private BuyCardCenterActivity toCardCentre() throws Exception {
        WalletActivity wallet = toWallet();
        click(wallet.findViewById(R.id.wallet_header_tv_btn_recharge));
        BuyCardCenterActivity centre = waitFor(BuyCardCenterActivity.class);
        TextView count = centre.findViewById(R.id.buy_card_center_ordinary_count);
        // A non-empty count shows that the card centre's data has loaded.
        waitUntil(() -> count.getText().length() > 0);
        return centre;
    }

    /** Card centre → 会员卡 tab → the member card screen with its list in. */
    private RechargeVipActivity toMemberCards() throws Exception {
        BuyCardCenterActivity centre = toCardCentre();
        // Switches the card centre to the member card tab so that the submit button opens
        // RechargeVipActivity.
        click(centre.findViewById(R.id.buy_card_center_tvOrdinary));
        click(centre.findViewById(R.id.buy_card_center_tvSubmit));
        RechargeVipActivity vip = waitFor(RechargeVipActivity.class);
        TextView submit = vip.findViewById(R.id.recharge_card_submit_btn);
        waitUntil(() -> submit.getText().toString().contains("购买"));
        return vip;
    }

    /** Member card screen → buy the first card → order dialog → 支付 → the payment screen with its order made. */
    private RechargeDetailActivity toPayment() throws Exception {
        RechargeVipActivity vip = toMemberCards();
        click(vip.findViewById(R.id.recharge_card_submit_btn));
        BuyRechargeCardDialog dialog = waitFor(BuyRechargeCardDialog.class);
        click(dialog.findViewById(R.id.dialog_tvPayment));
        RechargeDetailActivity detail = waitFor(RechargeDetailActivity.class);
        // The order is created by the server after 支付, so the wait continues until the store holds
        // it.
        waitUntil(() -> !orders().isEmpty());
        return detail;
    }

    /** WeChat checked, 支付 tapped; returns the intent the app started the Ping++ screen with. */
    private Intent payWithWeChat(RechargeDetailActivity detail) throws Exception {
        click(detail.findViewById(R.id.me_recharge_detail_layout_wechat));
        click(detail.findViewById(R.id.me_recharge_detail_bt_recharge));
        // A one-element array lets the lambda write the found intent back out.
        Intent[] started = new Intent[1];
        waitUntil(() -> {
            org.robolectric.shadows.ShadowActivity.IntentForResult r;
            // Each poll drains all pending started-for-result intents. The last one for
            // PaymentActivity is kept.
            while ((r = shadowOf(detail).getNextStartedActivityForResult()) != null) {
                if (r.intent.getComponent() != null && PaymentActivity.class.getName().equals(r.intent.getComponent().getClassName())) {
                    started[0] = r.intent;
                }
            }
            return started[0] != null;
        });
        return started[0];
    }

    /**
     * Hands the payment screen's answer back to the app. paid == null runs the billing stand-in
     * (which reports "fail"); otherwise the test plays the payment platform: it tells the server
     * the charge was paid (its webhook) and answers "success".
     */
    private void deliverPayResult(Activity requester, Intent charge, Boolean paid) throws Exception {
        Intent result;
        // Only null runs the payment screen. Both true and false take the webhook path and answer
        // "success".
        if (paid == null) {
            PaymentActivity pay = bringUp(PaymentActivity.class, charge);
            // The payment screen must finish on its own and leave a result intent.
            assertTrue(pay.isFinishing());
            result = shadowOf(pay).getResultIntent();
        } else {
            // The charge JSON travels in Ping++'s CHARGE extra, and its order_no names the order
            // for the webhook.
            String orderNo = new JSONObject(charge.getStringExtra("com.pingplusplus.android.PaymentActivity.CHARGE")).getString("order_no");
            HttpURLConnection c = (HttpURLConnection) new URL(server().baseUrl() + "/pingpp/webhook?order_no=" + orderNo).openConnection();
            // The webhook must answer 200, or the order is not marked paid.
            assertEquals(200, c.getResponseCode());
            c.disconnect();
            result = new Intent().putExtra("pay_result", "success");
        }
        // The original charge intent is passed as the request, so the app receives the result for
        // the request it made.
        shadowOf(requester).receiveResult(charge, Activity.RESULT_OK, result);
        // step runs the verification and the dialogs that follow from the result.
        step();
    }

    /**
     * Breadth-first search from the decor view. It returns the first TextView whose text equals
     * the given string, using contentEquals so styled text also matches.
     */
    private static View viewWithText(Activity a, String text) {
        java.util.ArrayDeque<View> q = new java.util.ArrayDeque<>();
        q.add(a.getWindow().getDecorView());
        while (!q.isEmpty()) {
            View v = q.poll();
            if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
                return v;
            }
            if (v instanceof android.view.ViewGroup) {
                for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                    q.add(((android.view.ViewGroup) v).getChildAt(i));
                }
            }
        }
        throw new AssertionError("no view with text " + text);
    }

    private static List<Map<String, Object>> cardsOf(State.User u) {
        return cardsOf(u, "vip:cards");
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> cardsOf(State.User u, String key) {
        // Creates and stores a synchronized list when the key is absent. Additions made by the
        // test are then visible to the server, which may read the list from another thread.
        return (List<Map<String, Object>>) u.store.computeIfAbsent(key,
                k -> java.util.Collections.synchronizedList(new java.util.ArrayList<>()));
    }

    private State.User user() {
        // Null until loginToMe has created and registered the user.
        return server().state().usersByMobile.get(mMobile);
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> orders() {
        // Unlike cardsOf, an absent key returns a new empty list that is not stored, so this is
        // only for reading.
        return (List<Map<String, Object>>) user().store.getOrDefault("vip:orders", new java.util.ArrayList<>());
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> cards() {
        // Read-only view of the granted cards. It is empty, and nothing is stored, until the
        // server adds a card.
        return (List<Map<String, Object>>) user().store.getOrDefault("vip:cards", new java.util.ArrayList<>());
    }
}
