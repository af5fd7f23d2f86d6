/*
 * Shows the user's wallet, with a header of balance and income totals above a list of earning
 * items that comes from a single wallet-page request. onCreate registers the header class before
 * the base list activity builds its views, and setViewsValue clears it once the header is wired.
 * onNetworkSuccess fills the header and caches the withdrawal and promotion settings from the
 * response config. Header buttons, list rows and the adapter's answer callback then route the user
 * to record screens, web pages or dialogs using those cached values. A red_wallet global
 * notification hides the red-packet icon.
 */
package com.ixtetix.app.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.ixtetix.app.App;
import com.ixtetix.app.R;
import com.ixtetix.app.activity.dialog.RedEnvelopeDialogActivity;
import com.ixtetix.app.activity.vip.AllRecordActicity;
import com.ixtetix.app.activity.webview.ActionWebViewActivity;
import com.ixtetix.app.adapter.makeMoney.WalletAdapter;
import com.ixtetix.app.bean.TPathTag;
import com.ixtetix.app.bean.makeMoney.JumpRule;
import com.ixtetix.app.bean.makeMoney.MakeMoney;
import com.ixtetix.app.dialog.GlobalDialog;
import com.ixtetix.app.dialog.base.BaseDialog;
import com.ixtetix.app.model.RedEnvelopesModel;
import com.ixtetix.app.network.JsonParser;
import com.ixtetix.app.network.NetworkRequestFactory;
import com.ixtetix.app.network.response.MakeMoneyListResponse;
import com.ixtetix.app.sp.SpUser;
import com.ixtetix.app.utils.ActivityUtil;
import com.ixtetix.app.utils.DialogUtil;
import com.ixtetix.app.utils.StatisticsUtil;
import com.ixtetix.app.views.WalletLayoutHeader;

import lib.hd.activity.base.BaseSRListActivity;
import lib.hd.notify.GlobalNotifier;
import lib.self.adapter.MultiAdapterEx;
import lib.self.ex.ParamsEx;
import lib.self.ex.response.IListResponse;
import lib.self.network.image.NetworkImageView;
import lib.self.utils.TextUtil;

import org.json.JSONException;

//我的钱包
public class WalletActivity extends BaseSRListActivity<MakeMoney> implements WalletAdapter.OnAnswerClickListener {

    /**
     * Header labels filled from the remain, m_income and a_income fields of a successful wallet
     * response.
     */
    private TextView mBalance,mCurrentMonth,mGrandTotal;
    /**
     * Created once in initAdapter and reused, so the answer listener set in setViewsValue stays on
     * the same instance.
     */
    private WalletAdapter adapter;

    /**
     * Record-type extras passed to AllRecordActicity: the title-bar bill button uses 0, both
     * income buttons use 1.
     */
    private final int KAllRecord=0;  //全部
    private final int KRechargeRecord=1; //充值

    /**
     * Item type codes compared with MakeMoney's type field; of these, only KTypeTwo (41) is
     * checked, in onItemClick.
     */
    private final int KTypeOne=40;
    private final int KTypeTwo=41;
    private final int KTypeThree=45;
    private final int KTypeFour=48;


    /**
     * Stays null until the first successful response, as do the other URL and text fields below.
     */
    private String mWithdarwUrl;  //提现链接
    /**
     * Holds 0 until a response arrives, so a tap on withdraw before then takes the dialog branch
     * instead of the web page.
     */
    private int mWithdarwStatus;  //是否跳提现  1是
    private final int KWithdarwStatusJump=1;
    private NetworkImageView mIvRedPacket;
    /**
     * Config object from the last successful response, from which the URL, status, token and text
     * fields are read.
     */
    private JumpRule mJumpRule;//记录提现url
    /**
     * Title and button text for the single-button withdrawal notice dialog.
     */
    private final String KTitle="温馨提示";
    private final String KButton="确定";
    private String mWithdarwContent; //提现文案
    private String mToken;
    /**
     * Read with a default of KCreditCardStatusTwo (2), so a config without card_status yields 2.
     */
    private int mCreditCardStatus; //是否跳开通信用卡
    private final int KCreditCardStatusOne=1;
    private final int KCreditCardStatusTwo=2;
    private String mCreditCardUrl; //信用卡url
    private String mGeneralizeUrl;//晋级通道

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        // The right-hand bill text opens the full record list with type KAllRecord (0) and logs
        // wallet_Btn1.
        getTitleBar().setBackgroundResource(R.color.titlebar_bg_wallet);
        getTitleBar().addTextViewMid(R.string.titlebar_wallet);
        getTitleBar().addTextViewRight(R.string.titlebar_wallet_right_bill, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(App.ct(), AllRecordActicity.class);
                intent.putExtra("record_type", KAllRecord);
                startActivity(intent);
                StatisticsUtil.getIntance().saveEvent("wallet_Btn1");
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before super.onCreate so the base list activity builds its header with
        // WalletLayoutHeader; setViewsValue resets it to null afterwards.
        ParamsEx.ListParams.setSRListHeaderClz(WalletLayoutHeader.class);
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentViewId() {
        return R.layout.sr_list_layout_no_divider_no_scrollbar;
    }

    @Override
    public View getHeaderView() {
        return inflate(R.layout.activity_wallet_headerview,null);
    }

    @Override
    public void findViews() {
        super.findViews();
        mBalance=(TextView)findViewById(R.id.wallet_header_tv_balance);
        mCurrentMonth=(TextView)findViewById(R.id.wallet_header_top_tv_current_month);
        mGrandTotal=(TextView)findViewById(R.id.wallet_header_top_tv_grand_total);
        mIvRedPacket=findViewById(R.id.img_red_packet);
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();
        // The icon image loads only when the stored red_icon string is non-empty.
        String red_icon = SpUser.getInstance().getString("red_icon");
        if (!"".equals(red_icon)&&red_icon!=null){
            mIvRedPacket.load(red_icon);
        }
        // The icon is visible only when a stored BegListModel exists and its red_wallet value is
        // exactly "0"; a missing model or any other value hides it.
        RedEnvelopesModel.BegListModel begListModel= (RedEnvelopesModel.BegListModel) SpUser.getInstance().getSerializable("Red_Envelopes");
        if (begListModel!=null) {
            if ("0".equals(begListModel.getRed_wallet())){
               showView(mIvRedPacket);
            }else{
               goneView(mIvRedPacket);
            }
        }else{
            goneView(mIvRedPacket);
        }
        setOnClickListener(R.id.wallet_header_tv_btn_recharge);
        setOnClickListener(R.id.wallet_header_tv_btn_withdraw);
        setOnClickListener(R.id.wallet_header_layout_btn_monthly_income);
        setOnClickListener(R.id.wallet_header_layout_btn_aggregate_income);
        setOnClickListener(R.id.img_red_packet);
        // Cleared once the header is set up, so the header class registered in onCreate is not
        // left in place.
        ParamsEx.ListParams.setSRListHeaderClz(null);
        // The listener attaches only if initAdapter has already run by this point; otherwise
        // onAnswerClick is never called.
        if(adapter != null){
            adapter.setOnAnswerClickListener(this);
        }
    }

    @Override
    public MultiAdapterEx initAdapter() {
        if (adapter == null) {
            adapter = new WalletAdapter();
        }
        return adapter;
    }

    @Override
    public void getDataFromNet() {
        // A single request with id 0; the base class passes the raw text to parseNetworkResponse
        // and the parsed result to onNetworkSuccess.
        exeNetworkRequest(0, NetworkRequestFactory.WalletPage());
    }

    @Override
    public IListResponse<MakeMoney> parseNetworkResponse(int id, String response) throws JSONException {
        MakeMoneyListResponse responses =new MakeMoneyListResponse();
        // The parser fills the response object in place with the list items and the header and
        // config fields read later.
        JsonParser.parseWalletPage(response,responses);
        return responses;
    }

    @Override
    public void onNetworkSuccess(int id, Object response) {
        super.onNetworkSuccess(id, response);
        MakeMoneyListResponse responses= (MakeMoneyListResponse) response;
        // On failure nothing here changes, and the fields keep the values from the previous
        // success or their defaults.
        if (responses.isSucceed()){
            mBalance.setText(responses.getString(MakeMoneyListResponse.TMakeMoneyListResponse.remain));
            mCurrentMonth.setText(responses.getString(MakeMoneyListResponse.TMakeMoneyListResponse.m_income));
            mGrandTotal.setText(responses.getString(MakeMoneyListResponse.TMakeMoneyListResponse.a_income));
            // Cast without a null check, so a successful response must include a config object or
            // the getString below fails.
            mJumpRule = (JumpRule) responses.getObject(MakeMoneyListResponse.TMakeMoneyListResponse.config);
            mWithdarwUrl = mJumpRule.getString(JumpRule.TJumpRule.withdraw_url);
            mWithdarwStatus = mJumpRule.getInt(JumpRule.TJumpRule.withdraw_status);
            // Passes KCreditCardStatusTwo as the fallback, so a missing card_status yields 2.
            mCreditCardStatus=mJumpRule.getInt(JumpRule.TJumpRule.card_status,KCreditCardStatusTwo);
            mCreditCardUrl=mJumpRule.getString(JumpRule.TJumpRule.card_url);
            mGeneralizeUrl=mJumpRule.getString(JumpRule.TJumpRule.generalize_url);
            mToken = mJumpRule.getString(JumpRule.TJumpRule.withdraw_token);
            mWithdarwContent = mJumpRule.getString(JumpRule.TJumpRule.withdraw_val);
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);

        // Only rows of type 41 react, opening the promotion URL cached from the config; the other
        // types fall through with no action.
        MakeMoney makeMoney = getItem(position);
        if(makeMoney.getInt(MakeMoney.TMakeMoney.type) == KTypeTwo){
            try {
                StatisticsUtil.getIntance().saveEvent("wallet_Btn6");
                ActivityUtil.getInstance().startActivityByUrl(this,mGeneralizeUrl);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.wallet_header_tv_btn_recharge:
                startActivity(TPathTag.BuyCardCenter.getClz());
                StatisticsUtil.getIntance().saveEvent("wallet_Btn2");
                break;
            case R.id.wallet_header_tv_btn_withdraw:
                StatisticsUtil.getIntance().saveEvent("wallet_Btn3");
                // Status 1 opens the withdrawal page in the in-app web view, with the token added
                // by getUrlNeedVerifyAndToken; any other status shows the server's withdrawal
                // text, and does nothing when that text is empty or null.
                if(mWithdarwStatus == KWithdarwStatusJump){
                    Intent intent = new Intent(this, ActionWebViewActivity.class);
                    intent.putExtra("js_title", true);
                    String urlNeedVerifyAndToken = ActivityUtil.getInstance().getUrlNeedVerifyAndToken(mWithdarwUrl, mToken);
                    intent.putExtra("url", urlNeedVerifyAndToken);
                    startActivity(intent);
                }else{
                    if (!TextUtil.isEmpty(mWithdarwContent)){
                        openGlobalDialog(mWithdarwContent);
                    }
                }
                break;
            // The monthly and total income buttons both open the record list with type
            // KRechargeRecord (1) and differ only in the event they log.
            case R.id.wallet_header_layout_btn_monthly_income:
                clickAllRecord(KRechargeRecord);
                StatisticsUtil.getIntance().saveEvent("wallet_Btn4");
                break;
            case R.id.wallet_header_layout_btn_aggregate_income:
                clickAllRecord(KRechargeRecord);
                StatisticsUtil.getIntance().saveEvent("wallet_Btn5");
                break;
            case R.id.img_red_packet:
                Intent intent_what = new Intent(this, RedEnvelopeDialogActivity.class);
                // Passes the name of the red_wallet notify type so the dialog activity knows which
                // red packet it is handling.
                intent_what.putExtra("what_red_bag",GlobalNotifier.TNotifyType.red_wallet.toString());
                startActivity(intent_what);
                break;
        }
    }


    /**
     * Shared by the two income buttons; the title-bar button builds the same intent inline with
     * type 0.
     */
    public void clickAllRecord(int type) {

        Intent intent = new Intent(App.ct(), AllRecordActicity.class);
        intent.putExtra("record_type", type);
        startActivity(intent);
    }

    /**
     * Opens a URL in the in-app web view with the js_title flag set, as the withdraw branch of
     * onClick does.
     */
    public void jumpH5(String url) {
        Intent intent = new Intent(this, ActionWebViewActivity.class);
        intent.putExtra("js_title", true);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    /**
     * Builds a one-button notice that an outside tap cannot close; confirm dismisses it, and so
     * does a cancel such as the back key.
     */
    public void openGlobalDialog(String msg) {
        final GlobalDialog dialog = DialogUtil.getSingleBtnDialog(this, KTitle, msg, KButton);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnDialogClickListener(new BaseDialog.OnDialogClickListener() {
            @Override
            public void onDialogClick(BaseDialog.TDialogClickEvent dialogClickad) {
                switch (dialogClickad) {
                    case confirm:
                        dialog.dismiss();
                        break;
                }
            }
        });
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override

            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onAnswerClick(final MakeMoney makeMoney) {
        GlobalDialog dialog = DialogUtil.getDoubleBtnDialog(this,makeMoney.getString(MakeMoney.TMakeMoney.test)
                ,getString(R.string.vanguard_of_promotion_know),getString(R.string.vanguard_of_promotion_awaken));

        dialog.setOnDialogClickListener(new BaseDialog.OnDialogClickListener() {
            @Override
            public void onDialogClick(BaseDialog.TDialogClickEvent dialogClickEvent) {


                switch (dialogClickEvent) {
                    case confirm:
                        try {
                            ActivityUtil.getInstance().startActivityByUrl(WalletActivity.this,makeMoney.getString(MakeMoney.TMakeMoney.url));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
        // Logged after super.finish, so leaving by the back key or by any call to finish records
        // the return event.
        StatisticsUtil.getIntance().saveEvent("MyWallet_Return");
    }

    @Override
    public void onGlobalNotify(GlobalNotifier.TNotifyType notifyType, Object object) {
        super.onGlobalNotify(notifyType, object);
        switch (notifyType) {
            // Another screen reports that the wallet red packet was handled, so the header icon is
            // hidden without a reload.
            case red_wallet://  如果我的钱包红包显示
                goneView(mIvRedPacket);
                break;
        }
    }
}
