/*
 * Shows the result of opening one red envelope in a dialog-style screen. initData sends the lookup
 * keyed by the "what_red_bag" intent extra under request id 7. onNetworkResponse parses each reply
 * into a BaseModel, and onNetworkSuccess picks a view by the returned type. showDialog,
 * showWinView and showNotWin each inflate a layout into mLlRootView. A success also starts a
 * background bag_info request (id 1314) whose reply is cached in SpUser. The share path comes back
 * through onActivityResult, which posts add_num under id 9 and closes the screen once that
 * finishes.
 */
package com.ixtetix.app.activity.dialog;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtetix.app.R;
import com.ixtetix.app.activity.popup.MarketSharePopop;
import com.ixtetix.app.activity.user.newReview.UserReviewPersonalMsgActivity;
import com.ixtetix.app.bean.TPathTag;
import com.ixtetix.app.model.ReceivingRedBagModel;
import com.ixtetix.app.model.RedEnvelopesModel;
import com.ixtetix.app.newNetWork.JsonParserUtil;
import com.ixtetix.app.newNetWork.NetworkRequestUtils;
import com.ixtetix.app.sp.SpUser;
import com.ixtetix.app.utils.ActivityUtil;
import com.ixtetix.app.utils.GsonQuick;

import lib.hd.activity.base.BaseDialogActivity;
import lib.hd.model.BaseModel;
import lib.hd.notify.GlobalNotifier;
import lib.hd.oauth.SpOauth;
import lib.network.bean.NetworkResponse;
import lib.network.error.NetError;
import lib.self.LogMgr;
import lib.self.ex.decor.DecorViewEx;

import org.json.JSONException;

public class RedEnvelopeDialogActivity extends BaseDialogActivity {

    /**
     * Values 1 to 7 are compared with ReceivingRedBagModel.getType() in onNetworkSuccess. Value 7
     * is also reused as the request id of the first lookup.
     */
    private final static int RedBag_Unrealized_Authentication = 1;
    private final static int RedBag_Under_Review = 2;
    private final static int RedBag_Share_GetRedBag = 3;
    private final static int RedBag_No_Chance_GetRedbag = 4;
    private final static int RedBag_Getting_Cash = 5;
    private final static int RedBag_Get_Traffic = 6;
    private final static int RedBag_No_Prize = 7;
    /**
     * Request id for the bag_info call, so it is told apart from ids 7 and 9 in every network
     * callback.
     */
    private final static int KRedEnvelope = 1314;

    /**
     * Container that receives whichever result view onNetworkSuccess chooses; addView appends, so
     * one view is added per successful lookup.
     */
    private LinearLayout mLlRootView;

    @Override
    public int getContentViewId() {
        return R.layout.activity_dialog_red_envelope_win;
    }

    @Override
    public void initData() {
        // Loading stays on until the first reply arrives; onNetworkSuccess switches to normal, and
        // an error closes the screen instead.
        setViewState(DecorViewEx.TViewState.loading);
        exeNetworkRequest(RedBag_No_Prize, NetworkRequestUtils.getRedEnvelopes(getIntent().getStringExtra("what_red_bag")));
    }

    @Override
    public void findViews() {
        mLlRootView = (LinearLayout) findViewById(R.id.red_bag_ll_rootView);
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();
    }

    @Override
    public Object onNetworkResponse(int what, NetworkResponse nr) {
        LogMgr.d(TAG,nr.getText());
        // Ids 7 and 1314 parse the same way: the envelope fills baseModel, and the returned detail
        // string, when not null, is turned into the typed data. On JSONException only the stack
        // trace is printed and the partly filled model is still returned, so onNetworkSuccess
        // decides by isSucceed().
        if (RedBag_No_Prize == what) {
            BaseModel<ReceivingRedBagModel> baseModel = new BaseModel<>();
            try {
                String object = JsonParserUtil.getGlobalDetailObject(nr.getText(), baseModel);
                if (object != null) {
                    ReceivingRedBagModel receivingRedBagModel = GsonQuick.toObject(object, ReceivingRedBagModel.class);
                    baseModel.setData(receivingRedBagModel);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return baseModel;
        } else if(9 == what){
            BaseModel baseModel = new BaseModel();
            try {
                JsonParserUtil.getGlobalDetailObject(nr.getText(), baseModel);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return baseModel;
        } else if(KRedEnvelope == what){
            BaseModel<RedEnvelopesModel> baseModel = new BaseModel<>();
            try {
                String object = JsonParserUtil.getGlobalDetailObject(nr.getText(), baseModel);
                if (object != null) {
                    RedEnvelopesModel receivingRedBagModel = GsonQuick.toObject(object, RedEnvelopesModel.class);
                    baseModel.setData(receivingRedBagModel);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return baseModel;
        }
        // Ids not handled above produce a null result.
        return null;
    }

    @Override
    public void onNetworkError(int what, NetError error) {
        // Every request id ends up here, including the background bag_info fetch. An error from it
        // is ignored, so a result view that is already shown stays open.
        if (what == KRedEnvelope) {
            return;
        }
        // For ids 7 and 9 the base class handles the error first, then the screen closes, since
        // there is nothing left to show.
        super.onNetworkError(what, error);
        finish();
    }

    @Override
    public void onNetworkSuccess(int what, Object result) {
        if (what == RedBag_No_Prize) {
            final BaseModel<ReceivingRedBagModel> baseModel = (BaseModel) result;
            if (baseModel.isSucceed()) {
                // Fired before the type is checked, so the cache refresh is sent even when the
                // data is null or the type matches no case below.
                exeNetworkRequest(KRedEnvelope, NetworkRequestUtils.generalPost("/xdq/redbag/bag_info"));
                setViewState(DecorViewEx.TViewState.normal);
                final ReceivingRedBagModel receivingRedBag = baseModel.getData();
                // A successful envelope with no data gives nothing to render, so the screen closes
                // rather than staying empty.
                if (receivingRedBag == null) {
                    finish();
                    return;
                }
                // A type outside 1 to 7 matches no case, leaving the loading state cleared but
                // mLlRootView empty.
                switch (receivingRedBag.getType()) {
                    case RedBag_Unrealized_Authentication:
                        showDialog(receivingRedBag, "忍痛放弃","迅速认证",RedBag_Unrealized_Authentication,receivingRedBag.getMsg());
                        break;
                    case RedBag_Under_Review:
                        showDialog(receivingRedBag, null,"知道了",RedBag_Under_Review,receivingRedBag.getMsg());
                        break;
                    case RedBag_Share_GetRedBag:
                        showDialog(receivingRedBag, "忍痛放弃","立即分享",RedBag_Share_GetRedBag,receivingRedBag.getMsg());
                        break;
                    case RedBag_No_Chance_GetRedbag:
                        showDialog(receivingRedBag, null,"知道了",RedBag_No_Chance_GetRedbag,receivingRedBag.getMsg());
                        break;
                    case RedBag_Getting_Cash:
                        // Only the three outcome types (5, 6, 7) record the envelope as opened;
                        // types 1 to 4 leave it unopened.
                        markRedPacketOpened(getIntent().getStringExtra("what_red_bag"));
                        showWinView(receivingRedBag, "继续查找","查看余额",RedBag_Getting_Cash);
                        break;
                    case RedBag_Get_Traffic:
                        markRedPacketOpened(getIntent().getStringExtra("what_red_bag"));
                        showWinView(receivingRedBag, "继续寻找","去兑换",RedBag_Get_Traffic);
                        break;
                    case RedBag_No_Prize:
                        markRedPacketOpened(getIntent().getStringExtra("what_red_bag"));
                        showNotWin(receivingRedBag);
                        break;
                }
            }else {
                showToast(baseModel.getError());
                finish();
            }
        } else if(9 == what){
            setViewState(DecorViewEx.TViewState.normal);
            BaseModel baseModel = (BaseModel) result;
            if (baseModel.isSucceed()) {
                finish();
            }else {
                showToast(baseModel.getError());
                finish();
            }
        } else if(KRedEnvelope == what){
            BaseModel<RedEnvelopesModel> baseModel = (BaseModel) result;
            if (baseModel.isSucceed()) {
                RedEnvelopesModel model = baseModel.getData();
                // Both values are cached only when the reply succeeded and had data, so a failed
                // refresh keeps whatever was saved before.
                if(model != null){
                   SpUser.getInstance().save("red_icon",model.getIcon());
                   SpUser.getInstance().save("Red_Envelopes",model.getBeg_list());

                }
            }
        }
    }

    /**
     * Saves "1" under the envelope key in SpOauth. It then publishes the one GlobalNotifier type
     * whose name equals that key. For example, the key "red_wallet" publishes
     * TNotifyType.red_wallet. A key matching no listed type is saved but nothing is published.
     */
    private void markRedPacketOpened(final String whatredbag) {
        SpOauth.getInstance().save(whatredbag,"1");
        if (whatredbag.equals(GlobalNotifier.TNotifyType.red_customerlist.toString())) {
            GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.red_customerlist);
        }else if(whatredbag.equals(GlobalNotifier.TNotifyType.red_customerdetail.toString())){
            GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.red_customerdetail);
        }else if(whatredbag.equals(GlobalNotifier.TNotifyType.red_customerrecord_add.toString())){
            GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.red_customerrecord_add);
        }else if(whatredbag.equals(GlobalNotifier.TNotifyType.red_customerrecord_remake.toString())){
            GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.red_customerrecord_remake);
        }else if(whatredbag.equals(GlobalNotifier.TNotifyType.red_customerrecord.toString())){
            GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.red_customerrecord);
        }else if(whatredbag.equals(GlobalNotifier.TNotifyType.red_city.toString())){
           GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.red_city);
        }else if(whatredbag.equals(GlobalNotifier.TNotifyType.red_orderdetail.toString())){
            GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.red_orderdetail);
        }else if(whatredbag.equals(GlobalNotifier.TNotifyType.red_push_fiter.toString())){
            GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.red_push_fiter);
        }else if(whatredbag.equals(GlobalNotifier.TNotifyType.red_push.toString())){
            GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.red_push);
        }else if(whatredbag.equals(GlobalNotifier.TNotifyType.red_rob_fiter.toString())){
            GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.red_rob_fiter);
        }else if(whatredbag.equals(GlobalNotifier.TNotifyType.red_rob.toString())){
            GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.red_rob);
        }else if(whatredbag.equals(GlobalNotifier.TNotifyType.red_home_sign.toString())){
            GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.red_home_sign);
        }else if(whatredbag.equals(GlobalNotifier.TNotifyType.red_home.toString())){
            GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.red_home);
        }else if(whatredbag.equals(GlobalNotifier.TNotifyType.red_message1.toString())){
            GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.red_message1);
        }else if(whatredbag.equals(GlobalNotifier.TNotifyType.red_message2.toString())){
            GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.red_message2);
        }else if(whatredbag.equals(GlobalNotifier.TNotifyType.red_authstep1.toString())){
            GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.red_authstep1);
        }else if(whatredbag.equals(GlobalNotifier.TNotifyType.red_authstep2.toString())){
            GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.red_authstep2);
        }else if(whatredbag.equals(GlobalNotifier.TNotifyType.red_authstep3.toString())){
            GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.red_authstep3);
        }else if(whatredbag.equals(GlobalNotifier.TNotifyType.red_buycard.toString())){
            GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.red_buycard);
        }else if(whatredbag.equals(GlobalNotifier.TNotifyType.red_help.toString())){
            GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.red_help);
        }else if(whatredbag.equals(GlobalNotifier.TNotifyType.red_my.toString())){
            GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.red_my);
        }else if(whatredbag.equals(GlobalNotifier.TNotifyType.red_personmessage.toString())){
            GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.red_personmessage);
        }else if(whatredbag.equals(GlobalNotifier.TNotifyType.red_setup_about.toString())){
            GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.red_setup_about);
        }else if(whatredbag.equals(GlobalNotifier.TNotifyType.red_setup_business.toString())){
            GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.red_setup_business);
        }else if(whatredbag.equals(GlobalNotifier.TNotifyType.red_setup_feedback.toString())){
            GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.red_setup_feedback);
        }else if(whatredbag.equals(GlobalNotifier.TNotifyType.red_setup.toString())){
            GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.red_setup);
        }else if(whatredbag.equals(GlobalNotifier.TNotifyType.red_wallet.toString())){
            GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.red_wallet);
        }
    }

    /**
     * Shows the generic message dialog for types 1 to 4. The title is hidden and the text comes
     * from getMsg(). The left button appears only when strLeft is non-null, which holds for types
     * 1 and 3, and it just closes the screen. The right button's action depends on type.
     */
    private void showDialog(final ReceivingRedBagModel receivingRedBag, String strLeft,String strRight, final int type, String text) {
        LinearLayout contentView = (LinearLayout) LayoutInflater.from(RedEnvelopeDialogActivity.this).inflate(R.layout.dialog_global, null);
        TextView mTvTitle = (TextView) contentView.findViewById(R.id.global_dialog_tv_title);
        TextView mTvContent = (TextView) contentView.findViewById(R.id.global_dialog_tv_content);
        TextView mTvLeft = (TextView) contentView.findViewById(R.id.global_dialog_tv_left);
        TextView mTvRight = (TextView)contentView.findViewById(R.id.global_dialog_tv_right);
        goneView(mTvTitle);
        mTvContent.setText(text);
        mTvRight.setText(strRight);
        // The colour is set before the null check, so it does not matter whether the left button
        // ends up shown.
        mTvLeft.setTextColor(getResources().getColor(R.color.text_333));
        if(strLeft != null){
            showView(mTvLeft);
            mTvLeft.setText(strLeft);
            mTvLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }else {
            goneView(mTvLeft);
        }

        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (type) {
                    // Sharing leaves the screen open; whether the extra chance is granted is
                    // decided later in onActivityResult.
                    case RedBag_Share_GetRedBag:
                        ActivityUtil.getInstance().share(RedEnvelopeDialogActivity.this, receivingRedBag.getUrl());
                        break;
                    case RedBag_Unrealized_Authentication:
                        // Closing right after starting the authentication screen keeps this dialog
                        // from being shown again on return.
                        startActivity(UserReviewPersonalMsgActivity.class);
                        finish();
                        break;
                    case RedBag_Under_Review:
                        finish();
                        break;
                    case RedBag_No_Chance_GetRedbag:
                        finish();
                        break;
                }
            }
        });

        mLlRootView.addView(contentView);
    }

    /**
     * Shows the win card for types 5 and 6. Title, message and content come from the model. The
     * right button opens the screen chosen by type: BuyCardCenter for 5, MyCoupon for 6. The
     * delete icon and the left button both just close the screen.
     */
    private void showWinView(final ReceivingRedBagModel receivingRedBag, String strLeft,String strRight, final int type) {
        LinearLayout contentView = (LinearLayout) LayoutInflater.from(RedEnvelopeDialogActivity.this).inflate(R.layout.dialog_red_bag_win, null);
        TextView mTvWinTitle = (TextView) contentView.findViewById(R.id.dialog_red_envelope_tv_title);
        TextView mTvWinPrice = (TextView) contentView.findViewById(R.id.dialog_red_envelope_tv_price);
        TextView mTvWinTip = (TextView) contentView.findViewById(R.id.dialog_red_envelope_tv_tip);
        TextView mTvWinContinueSearch = (TextView)contentView.findViewById(R.id.dialog_red_envelope_tv_continue_search);
        TextView mTvWinSeeResult = (TextView)contentView.findViewById(R.id.dialog_red_envelope_tv_see_result);
        ImageView mTvWinIvDelete = (ImageView)contentView.findViewById(R.id.dialog_red_envelope_iv_delete);
        mTvWinTitle.setText(receivingRedBag.getTitle());
        String msg = receivingRedBag.getMsg();
        // Enlarges the part of the message from the first 元 to the end, or, when there is none,
        // from the first M. For "12元" that is start 2, end 3, so only the unit character is sized
        // 22. If neither character occurs, the price view keeps the text from its layout.
        if(msg.contains("元")){
            setSize(mTvWinPrice,msg,22,msg.indexOf("元"),msg.length());
        }else if(msg.contains("M")){
            setSize(mTvWinPrice,msg,22,msg.indexOf("M"),msg.length());
        }

        mTvWinTip.setText(receivingRedBag.getContent());
        mTvWinContinueSearch.setText(strLeft);
        mTvWinSeeResult.setText(strRight);
        mTvWinIvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvWinContinueSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }
        });
        mTvWinSeeResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(type == RedBag_Getting_Cash){
                    startActivity(TPathTag.BuyCardCenter.getClz());
                    finish();
                }else if(type == RedBag_Get_Traffic){
                    startActivity(TPathTag.MyCoupon.getClz());
                    finish();
                }

            }
        });


        // The card is fixed at 330 by 319 dp, turned into pixels by the screen density. At density
        // 2.0 that gives 660 by 638 px.
        mLlRootView.addView(contentView,(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,330,getResources().getDisplayMetrics()),(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,319,getResources().getDisplayMetrics()));
    }

    /**
     * Shows the no-prize card for type 7. The text comes from getMsg(), and the button opens the
     * model's URL through ActivityUtil.
     */
    private void showNotWin(final ReceivingRedBagModel receivingRedBag) {
        LinearLayout contentView = (LinearLayout) LayoutInflater.from(RedEnvelopeDialogActivity.this).inflate(R.layout.dialog_red_bag_not_win, null);
        TextView mTvNotWonContent = (TextView) contentView.findViewById(R.id.dialog_red_envelope_tv_content);
        TextView mTvNotWonlottery = (TextView)contentView.findViewById(R.id.dialog_red_envelope_tv_lottery);
        ImageView mTvNotWonIvDelete = (ImageView)contentView.findViewById(R.id.dialog_red_envelope_iv_delete);
        mTvNotWonContent.setText(receivingRedBag.getMsg());
        mTvNotWonlottery.setText("去抽奖");
        mTvNotWonlottery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // finish() comes after the call, so if startActivityByUrl throws JSONException
                    // the exception is only printed and the card stays open.
                    ActivityUtil.getInstance().startActivityByUrl(RedEnvelopeDialogActivity.this,receivingRedBag.getUrl());
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        mTvNotWonIvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // Uses the same 330 by 319 dp size as the win card.
        mLlRootView.addView(contentView,(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,330,getResources().getDisplayMetrics()),(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,319,getResources().getDisplayMetrics()));
    }

    /**
     * The size is given in dip because the span's second argument is true. The range is start
     * inclusive to the end index exclusive, so passing price.length() as the end runs the span to
     * the last character.
     */
    private void setSize(TextView textView, String price, int size, int start, int length) {
        Spannable sp = new SpannableString(price);
        sp.setSpan(new AbsoluteSizeSpan(size, true), start, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//区间可以根据具体的要求进行自定义设置
        textView.setText(sp);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the share request is handled here. Any other request code is passed to the base
        // class and otherwise ignored.
        if(requestCode == MarketSharePopop.KShareRequestCode){
            // A true "data" extra means the share went through, so add_num is posted under id 9
            // and the screen closes when it completes. No data, or false, closes the screen at
            // once.
            if(data != null && data.getBooleanExtra("data", false)){
                setViewState(DecorViewEx.TViewState.loading);
                exeNetworkRequest(9, NetworkRequestUtils.generalPost("/xdq/redbag/add_num"));
            }else {
                finish();
            }
        }
    }
}
