/*
 * Shows one help-center question and its answer in a popup, then lets the user rate it as helpful
 * or not. initData requests the detail using the "help_detail_id" intent extra. onNetworkResponse
 * parses each reply by request code, and onNetworkSuccess or onNetworkError acts on the result. A
 * rating click stores its choice in q_type before sending. The success handler reads q_type back
 * to choose between a thank-you toast and a contact dialog, so the field must be set before each
 * commit request.
 */
package com.ixtetix.app.activity.helpCenter;

import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtetix.app.R;
import com.ixtetix.app.bean.helpCenter.HelpCenterDetail;
import com.ixtetix.app.dialog.GlobalDialog;
import com.ixtetix.app.dialog.base.BaseDialog;
import com.ixtetix.app.network.JsonParser;
import com.ixtetix.app.network.NetworkRequestFactory;
import com.ixtetix.app.network.response.helpCenter.HelpCenterDetailResponse;
import com.ixtetix.app.utils.DialogUtil;
import com.ixtetix.app.utils.Utils;

import lib.hd.activity.base.BasePopupActivity;
import lib.hd.network.response.ErrorCodeResponse;
import lib.network.bean.NetworkResponse;
import lib.network.error.NetError;
import lib.self.ex.decor.DecorViewEx;

import org.json.JSONException;

public class HelpCenterDetailPopup extends BasePopupActivity {
    /**
     * Message for the contact dialog built after a not-helpful rating. Its trailing number is the
     * same one dialed on confirm, so change both together.
     */
    private static final String Content = "对不起，没能解决您的问题，您可以直接联系我们客服咨询\n400-000-0000";
    /**
     * Request codes that route each network reply to the detail branch or the rating branch in the
     * response, success and error handlers, so they must stay distinct.
     */
    private static final int KGetHelpQuestionDetail = 0x80;
    private static final int KCommit = 0x81;

    private TextView mTvTitle;
    private TextView mTvContent;
    private TextView mTvUse;
    private TextView mTvUseless;
    private ImageView mIvUse;
    private ImageView mIvUseless;
    private LinearLayout mLlUse;
    private LinearLayout mLlUseless;
    /**
     * Rating sent with the last commit: "1" for helpful, "2" for not helpful. It is null until the
     * user picks one.
     */
    private String q_type;

    @Override
    public int getContentViewId() {
        return R.layout.popup_help_center_detail;
    }

    @Override
    public void initData() {
        setViewState(DecorViewEx.TViewState.loading);
        // The view stays in the loading state until onNetworkSuccess or onNetworkError replaces
        // it.
        exeNetworkRequest(KGetHelpQuestionDetail, NetworkRequestFactory.helpCenterDetail(getIntent().getStringExtra("help_detail_id")));
    }

    @Override
    public void findViews() {
        mTvTitle = (TextView) findViewById(R.id.popup_help_center_detail_tvTitle);
        mTvContent = (TextView) findViewById(R.id.popup_help_center_detail_tvContent);
        mTvUse = (TextView) findViewById(R.id.popup_help_center_detail_tvUse);
        mTvUseless = (TextView) findViewById(R.id.popup_help_center_detail_tvUseless);
        mIvUse = (ImageView) findViewById(R.id.popup_help_center_detail_ivUse);
        mIvUseless = (ImageView) findViewById(R.id.popup_help_center_detail_ivUseless);
        mLlUse = (LinearLayout) findViewById(R.id.popup_help_center_detail_llUse);
        mLlUseless = (LinearLayout) findViewById(R.id.popup_help_center_detail_llUseless);
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();
        setOnClickListener(R.id.popup_help_center_detail_llUse);
        setOnClickListener(R.id.popup_help_center_detail_llUseless);
        setOnClickListener(R.id.popup_help_center_detail_ivClose);
        // Lets a long answer scroll inside the text view itself.
        mTvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.popup_help_center_detail_ivClose:
                finish();
                break;
            case R.id.popup_help_center_detail_llUse:
                // Highlights helpful in blue, greys out not-helpful and makes it unclickable so
                // the other rating cannot also be chosen. It then records "1" and posts the rating
                // under the loading dialog.
                if (!mLlUseless.isSelected()) {
                    mTvUse.setTextColor(0xff306fff);
                    mIvUse.setImageResource(R.mipmap.help_useblue_icon);
                    mTvUseless.setTextColor(getResources().getColor(R.color.text_999));
                    mIvUseless.setImageResource(R.mipmap.help_uselessgray_icon);
                    mLlUseless.setClickable(false);
                    q_type = "1";
                    showLoadingDialog();
                    exeNetworkRequest(KCommit, NetworkRequestFactory.helpCenterEvaluate(getIntent().getStringExtra("help_detail_id"), q_type));
                }

                break;
            case R.id.popup_help_center_detail_llUseless:
                // Mirror of the helpful branch with "2". The success handler uses this value to
                // build the contact dialog instead of a toast.
                if (!mLlUse.isSelected()) {
                    mTvUseless.setTextColor(0xff306fff);
                    mIvUseless.setImageResource(R.mipmap.help_uselessblue_icon);
                    mTvUse.setTextColor(getResources().getColor(R.color.text_999));
                    mIvUse.setImageResource(R.mipmap.help_usegray_icon);
                    mLlUse.setClickable(false);
                    q_type = "2";
                    showLoadingDialog();
                    exeNetworkRequest(KCommit, NetworkRequestFactory.helpCenterEvaluate(getIntent().getStringExtra("help_detail_id"), q_type));
                }

                break;
        }
    }

    @Override
    public Object onNetworkResponse(int requestCode, NetworkResponse response) {
        // Parsing runs here per request code. A JSONException is only logged, and the partly
        // filled response object is still returned, so the success handler relies on its
        // isSucceed(). Unknown codes yield null.
        if (KGetHelpQuestionDetail == requestCode) {
            HelpCenterDetailResponse r = new HelpCenterDetailResponse();
            try {
                JsonParser.parseHelpCenterDetail(response.getText(), r);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return r;
        } else if (requestCode == KCommit) {
            ErrorCodeResponse r = new ErrorCodeResponse();
            try {
                JsonParser.parseErrorCode(response.getText(), r);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return r;
        }
        return null;
    }

    @Override
    public void onNetworkSuccess(int requestCode, Object ret) {

        if (KGetHelpQuestionDetail == requestCode) {
            HelpCenterDetailResponse r = (HelpCenterDetailResponse) ret;
            // A reply that parsed but reports failure leads to the same failed state as a network
            // error.
            if (r.isSucceed()) {
                setViewState(DecorViewEx.TViewState.normal);
                HelpCenterDetail helpCenterDetail = r.getData();
                mTvTitle.setText(helpCenterDetail.getString(HelpCenterDetail.THelpCenterDetail.question));
                mTvContent.setText(helpCenterDetail.getString(HelpCenterDetail.THelpCenterDetail.answer));
            } else {
                setViewState(DecorViewEx.TViewState.failed);
            }
        } else if (KCommit == requestCode) {
            ErrorCodeResponse r = (ErrorCodeResponse) ret;
            // The loading dialog is dismissed before branching, so it closes on both success and
            // server-side failure.
            dismissLoadingDialog();
            if (r.isSucceed()) {
                // q_type still holds the choice from the click that sent this request. On success
                // the chosen option is also made unclickable, which leaves neither option
                // clickable.
                if ("1".equals(q_type)) {
                    mLlUse.setClickable(false);
                    showToast("谢谢您的鼓励,我们会再接再厉哦～");
                } else {
                    mLlUseless.setClickable(false);
                    // Two-button dialog built from the contact message. Touching outside does not
                    // cancel it, and only the confirm event dials, so other events fall through
                    // the switch untouched.
                    GlobalDialog mDialog = DialogUtil.getDoubleBtnDialog(HelpCenterDetailPopup.this, Content, "取消", " 呼叫");
                    mDialog.setCanceledOnTouchOutside(false);
                    mDialog.setOnDialogClickListener(new BaseDialog.OnDialogClickListener() {

                        @Override
                        public void onDialogClick(BaseDialog.TDialogClickEvent event) {
                            switch (event) {
                                case confirm:
                                    Utils.call("400-000-0000");
                                    break;
                            }
                        }
                    });
                }
            } else {
                // Server-side rejection shows the parsed error text. The option colors set at
                // click time are left as they were.
                showToast(r.getError());
            }
        }
    }

    @Override
    public void onNetworkError(int requestCode, NetError error) {
        super.onNetworkError(requestCode, error);
        // A failed rating submit only closes the loading dialog. A failed detail load switches the
        // whole view to the failed state.
        if (KCommit == requestCode) {
            dismissLoadingDialog();
        } else {
            setViewState(DecorViewEx.TViewState.failed);
        }
    }

    @Override
    public boolean onRetryClick() {
        // Reissues the detail request only when the base class did not handle the retry. It
        // returns true either way.
        if (!super.onRetryClick()) {
            setViewState(DecorViewEx.TViewState.loading);
            exeNetworkRequest(KGetHelpQuestionDetail, NetworkRequestFactory.helpCenterDetail(getIntent().getStringExtra("help_detail_id")));
        }
        return true;
    }
}
