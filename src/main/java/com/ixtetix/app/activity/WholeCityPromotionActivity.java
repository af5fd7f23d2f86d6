/*
 * Lets a user write and submit a city-wide promotion text. Typing updates a live character count.
 * Submit rejects empty text; otherwise it sends the text behind a loading dialog, and a success
 * shows a zone-specific confirmation dialog or a toast and sets posted. Until posted is set, both
 * the title-bar back icon and the back key open a dialog urging the user to keep promoting. They
 * leave directly only when the user has no zone name.
 */
package com.ixtetix.app.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixtetix.app.App;
import com.ixtetix.app.R;
import com.ixtetix.app.bean.User;
import com.ixtetix.app.dialog.PromotionDialogStep;
import com.ixtetix.app.dialog.base.BaseDialog.OnDialogClickListener;
import com.ixtetix.app.dialog.base.BaseDialog.TDialogClickEvent;
import com.ixtetix.app.network.JsonParser;
import com.ixtetix.app.network.NetworkRequestFactory;

import lib.hd.activity.base.BaseActivity;
import lib.hd.bean.Unit;
import lib.hd.network.response.BaseResponse;
import lib.self.LogMgr;
import lib.self.ex.interfaces.IRefresh;
import lib.self.utils.TextUtil;
import lib.network.bean.NetworkResponse;

import org.json.JSONException;

public class WholeCityPromotionActivity extends BaseActivity {

    /**
     * Shows the current length of the input text.
     */
    TextView wordCountView;
    private EditText contentInput;
    private String promotionText;
    /**
     * Zone name read from the user's zone_id unit; it is read again each time before use, so it
     * follows the current user data.
     */
    private String zoneValue;

    /**
     * Set once the server accepts the post. Both the back icon and
     * the back key check it.
     */
    private boolean posted = false;

    @Override
    public int getContentViewId() {
        return R.layout.activity_wholecitypromotion;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initTitleBar() {
        getTitleBar().addImageViewLeft(R.mipmap.titlebar_icon_back, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Same decision as handleKeyBackEvent, so the back icon and the back key behave
                // alike.
                if(posted)
                {
                    finish();
                }else{
                    showPromotionConfirmDialog();
                }
            }
        });
        getTitleBar().addTextViewMid("全城推广");
    }

    @Override
    public void findViews() {
        contentInput = (EditText) findViewById(R.id.activity_promotion_et_content);
        wordCountView = (TextView) findViewById(R.id.activity_promotion_et_num);
    }

    @Override
    public void setViewsValue() {
        // The content field is registered too, but onClick acts only on the submit button.
        setOnClickListener(R.id.activity_promotion_et_content);
        setOnClickListener(R.id.activity_promotion_tv_submit);

        contentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts UTF-16 characters through length(), so "你好" shows 2, and the count drops
                // to 0 when the field is cleared.
                String text = s.toString();
                int len = text.length();
                wordCountView.setText("" + len);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_promotion_tv_submit:
                // The text is read at submit time into promotionText, which doRefresh then sends.
                promotionText = contentInput.getText().toString();
                if (TextUtil.isEmpty(promotionText)) {
                    showToast("请添加推广文案");
                } else {
                    doRefresh();
                }
                break;
            default:
                break;
        }
    }

    public void doRefresh() {
        // Shows the loading dialog before the request; stopRefresh in onNetworkSuccess ends it.
        refresh(IRefresh.TRefreshWay.dialog);
        // Task id 0 is the only request this screen sends, so the callbacks ignore the id.
        exeNetworkRequest(0, NetworkRequestFactory.wholeCityPromotion(promotionText));
    }

    @Override
    public Object onNetworkResponse(int taskId, NetworkResponse response) {
        // A JSON failure is logged, and the unfilled response still reaches onNetworkSuccess.
        BaseResponse result = new BaseResponse();
        try {
            JsonParser.parse(response.getText(), result);
        } catch (JSONException e) {
            LogMgr.error(TAG, e);
        }
        return result;
    }

    @Override
    public void onNetworkSuccess(int taskId, Object data) {
        BaseResponse result = (BaseResponse) data;
        if (result.isSucceed()) {
            // The zone name is read after the server has accepted the text. If it is empty, a
            // toast confirms the submission instead of the dialog.
            zoneValue = App.getAppUser().getUnit(User.TUser.zone_id).getString(Unit.TUnit.val);
            if (!TextUtil.isEmpty(zoneValue)) {
                PromotionDialogStep dlg = new PromotionDialogStep(this);
                dlg.setContentText("        通过示例金融认证后，您的推广信息将被送达全部" + zoneValue + "信贷圈用户，等待更多同行联系您吧。");
                dlg.setTitleText("您已经成功提交推广信息");
                dlg.setLeftText("返回首页");
                dlg.setButtonType(PromotionDialogStep.TButtonType.single);
                dlg.setOnDialogClickListener(new OnDialogClickListener() {
                    @Override
                    public void onDialogClick(TDialogClickEvent t) {
                        // Any button in the success dialog closes the page.
                        finish();
                    }
                });
                dlg.show();
                // Set after the dialog is shown; from then on back finishes directly instead of
                // asking again.
                posted = true;
            } else {
                posted = true;
                showToast("您已经成功提交推广信息");
            }
        } else {
            // On a server refusal posted stays false, so back still asks for confirmation and the
            // user can submit again.
            showToast(result.getError());
        }
        // Runs on both branches, ending the refresh started in doRefresh.
        stopRefresh();
    }

    public void showPromotionConfirmDialog() {

        //提示信息
        zoneValue = App.getAppUser().getUnit(User.TUser.zone_id).getString(Unit.TUnit.val);

        // With no zone name no dialog appears and the page closes directly.
        if (!TextUtil.isEmpty(zoneValue)) {

            final PromotionDialogStep dlg = new PromotionDialogStep(this);

            dlg.setContentText("        作为示例金融信贷圈的新用户，您有一次向加盟示例金融的" + zoneValue + "全体信贷员推广自己的机会，为您结交更多同行好友，机会难得，请您珍惜呦。");
            dlg.setTitleText("您确认不在信贷圈中推广吗？");
            dlg.setLeftText("继续推广");
            dlg.setRightText("不推广了");
            // Two buttons here, unlike the single-button success dialog; the clicks go to
            // PromotionConfirmClickListener, which receives this activity.
            dlg.setButtonType(PromotionDialogStep.TButtonType.multi);

            dlg.setOnDialogClickListener(new PromotionConfirmClickListener(this));

            dlg.show();
        } else {
            finish();
        }
    }

    @Override
    protected boolean needHandleKeyBackEvent() {
        // Returning true routes the back key to handleKeyBackEvent below instead of the default
        // behaviour.
        return true;
    }

    @Override
    protected void handleKeyBackEvent() {
        if(posted){
            finish();
        }else {
            showPromotionConfirmDialog();
        }
    }
}
