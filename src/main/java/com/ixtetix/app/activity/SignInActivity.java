/*
 * Runs a daily sign-in screen: a pull-to-refresh list of coin tasks under a header that shows the
 * coin total and the sign-in streak, plus an optional red-packet image. getDataFromNet loads the
 * screen with action 22. onNetworkResponse parses the reply into a BaseListModel whose head object
 * is the whole SignInModel, and onNetworkSuccess fills the header, copies the coin total into the
 * saved user model and may open a success popup. Tapping a task either claims its coins with
 * action 23 or opens its jump URL. mItemData, mCoinSum and mCoinStr carry state from the tap,
 * through the claim response, into the header text. mStartOtherActivity makes onResume reload the
 * list after a jump-URL page closes.
 */
package com.ixtetix.app.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ixtetix.app.R;
import com.ixtetix.app.activity.dialog.RedEnvelopeDialogActivity;
import com.ixtetix.app.activity.popup.CheckInSuccessPopup;
import com.ixtetix.app.adapter.CheckInAdapter;
import com.ixtetix.app.model.RedEnvelopesModel;
import com.ixtetix.app.model.SignInModel;
import com.ixtetix.app.model.UserModel;
import com.ixtetix.app.newNetWork.JsonParserUtil;
import com.ixtetix.app.newNetWork.NetworkRequestUtils;
import com.ixtetix.app.sp.SpUser;
import com.ixtetix.app.utils.ActivityUtil;
import com.ixtetix.app.utils.GsonQuick;

import lib.hd.activity.base.BaseSRListActivity;
import lib.hd.model.BaseListModel;
import lib.hd.model.BaseModel;
import lib.hd.notify.GlobalNotifier;
import lib.network.bean.NetworkResponse;
import lib.network.error.NetError;
import lib.self.LogMgr;
import lib.self.adapter.MultiAdapterEx;
import lib.self.adapter.interfaces.OnAdapterClickListener;
import lib.self.ex.decor.DecorViewEx;
import lib.self.network.image.NetworkImageView;
import lib.self.util.res.ResLoader;
import lib.self.utils.TextUtil;

import org.json.JSONException;

public class SignInActivity extends BaseSRListActivity {

    private TextView mTVDescroption;

    private TextView mTVIntergral;

    private TextView mTVNum;

    /**
     * Prefix text from the server that is placed directly before the coin number in the header;
     * only a successful list load sets it.
     */
    private String mCoinStr;

    /**
     * Running coin total shown in the header. A list load sets it from the server and each
     * successful claim adds to it; both paths then copy it into the saved user model.
     */
    private int mCoinSum;

    /**
     * Task tapped last. The claim response marks this same object done and adds its coin count, so
     * it must still point at the claimed task when that response arrives.
     */
    private SignInModel.TaskListModel mItemData;

    /**
     * True only after a task's jump URL has been opened, so onResume refreshes once on return.
     * Claim taps reset it to false.
     */
    private boolean mStartOtherActivity;

    private NetworkImageView mIvRedPacket;//精美红包

    @Override
    public int getContentViewId() {
        return R.layout.activity_check_in;
    }

    @Override
    public void initData() {
        // Starts false so the first onResume of a new screen does not trigger an extra refresh.
        mStartOtherActivity = false;
    }

    @Override
    public void initTitleBar() {
        getTitleBar().setBackgroundColor(ResLoader.getColor(R.color.white));
        getTitleBar().addBackIcon(R.drawable.titlebar_icon_back_black_selector, this);
        getTitleBar().addTextViewMid("每日签到", ResLoader.getColor(R.color.black));
    }

    @Override
    public void findViews() {
        super.findViews();
        mTVDescroption = findViewById(R.id.check_in_header_tv_description);
        mTVIntergral = findViewById(R.id.check_in_header_tv_integral);
        mTVNum = findViewById(R.id.check_in_header_tv_num);
        mIvRedPacket = findViewById(R.id.img_ren_packet);
        // The image URL comes from user prefs. The empty and null checks skip loading when nothing
        // is stored; "".equals(null) is false, so the null test still guards.
        String icon = SpUser.getInstance().getString("red_icon");
        if (!"".equals(icon) && icon != null) {
            mIvRedPacket.load(icon);
        }
        // The image is shown only when the cached red-envelope config exists and its home-sign
        // flag is exactly "0". A missing cache or any other value hides it.
        RedEnvelopesModel.BegListModel homeModel = (RedEnvelopesModel.BegListModel) SpUser.getInstance().getSerializable("Red_Envelopes");
        if(homeModel!=null&&"0".equals(homeModel.getRed_home_sign())) {
            showView(mIvRedPacket);
        }else {
            goneView(mIvRedPacket);
        }
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();
        // Registers the image id so its taps reach onClick below.
        setOnClickListener(R.id.img_ren_packet);
        setOnAdapterClickListener(new OnAdapterClickListener() {
            @Override
            public void onAdapterClick(int position, View v) {

                // Kept in the field because onNetworkSuccess updates this same object after the
                // claim succeeds.
                mItemData = (SignInModel.TaskListModel) getItem(position);
                String jumpUrl = mItemData.getJump_url();
                // A task with no jump URL is claimed directly. The loading dialog opened here is
                // closed in onNetworkSuccess or onNetworkError, which treat every action other
                // than 22 as a claim.
                if (TextUtil.isEmpty(jumpUrl)) {
                    mStartOtherActivity = false;
                    showLoadingDialog();
                    exeNetworkRequest(23, NetworkRequestUtils
                            .getCoin(mItemData.getType()));
                } else {
                    try {
                        // Set before the page starts so onResume refreshes on return. If
                        // startActivityByUrl throws JSONException the flag stays true, so the next
                        // resume still refreshes.
                        mStartOtherActivity = true;
                        ActivityUtil.getInstance().startActivityByUrl(SignInActivity.this, jumpUrl);
                    } catch (JSONException e) {
                        LogMgr.e(TAG, e);
                    }
                }

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_ren_packet:
                Intent intent = new Intent(SignInActivity.this, RedEnvelopeDialogActivity.class);
                // Tells the dialog which envelope to show by passing the name of the red_home_sign
                // notify type.
                intent.putExtra("what_red_bag", GlobalNotifier.TNotifyType.red_home_sign.toString());
                startActivity(intent);
                break;
        }
    }

    @Override
    public MultiAdapterEx initAdapter() {
        return new CheckInAdapter();
    }

    @Override
    public View getHeaderView() {
        return inflate(R.layout.activity_check_in_header, null);
    }

    @Override
    public View getFooterView() {
        return inflate(R.layout.activity_check_in_footer, null);
    }

    @Override
    public void onGlobalNotify(GlobalNotifier.TNotifyType type, Object data) {
        super.onGlobalNotify(type, data);
        // A red_home_sign global notification hides the red-packet image; other types get only the
        // base handling.
        switch (type) {
            case red_home_sign:
                goneView(mIvRedPacket);
                break;
        }
    }

    @Override
    public void getDataFromNet() {
        // Action 22 loads the whole screen: the header values and the task rows.
        exeNetworkRequest(22, NetworkRequestUtils.generalPost(
                "/xdq/sign/sign"));
    }

    @Override
    public Object onNetworkResponse(int action, NetworkResponse result) {

        LogMgr.d(TAG, result.getText());

        // For action 22, the global wrapper fills baseListModel's status and returns the payload
        // text. That text is parsed as a SignInModel; its task list becomes the rows and the whole
        // model is kept as the head object for the header.
        if (action == 22) {
            BaseListModel<SignInModel.TaskListModel> baseListModel = new BaseListModel<>();
            try {
                String text = JsonParserUtil.getGlobalListAndObject(result.getText(), baseListModel);
                SignInModel signInModel = GsonQuick.toObject(text.toString(), SignInModel.class);
                baseListModel.setData(signInModel.getTask_list());
                baseListModel.setHeadObject(signInModel);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return baseListModel;
        } else {
            // Any other action is a claim. Only its status and error are needed, so the payload
            // goes into an untyped BaseModel.
            BaseModel baseModel = new BaseModel<>();
            try {
                JsonParserUtil.getGlobalDetailObject(result.getText(), baseModel);
            } catch (JSONException e) {
                LogMgr.e(TAG, e);
            }
            return baseModel;
        }

    }


    @Override
    public void onNetworkSuccess(int action, Object result) {
        // Only the list load is passed to the base-class handling; a claim result is handled
        // entirely here.
        if (action == 22) {
            super.onNetworkSuccess(action, result);

            BaseListModel<SignInModel.TaskListModel> baseListModel = (BaseListModel<SignInModel
                    .TaskListModel>) result;
            if (baseListModel.isSucceed()) {
                SignInModel signInModel = (SignInModel) baseListModel.getHeadObject();
                mCoinStr = signInModel.getCoins();
                mCoinSum = signInModel.getCoin_num();
                mTVDescroption.setText(signInModel.getCoin_exchange_instructions());
                // The prefix and number are joined with no separator, e.g. prefix "X" and 120 give
                // "X120".
                mTVIntergral.setText(mCoinStr + mCoinSum);

                // Keeps the saved user's coin count in step with the header.
                UserModel userModel = SpUser.getInstance().getUserModel();
                userModel.setHd_coin(mCoinSum);
                SpUser.getInstance().setUserModel(userModel);

                mTVNum.setText(signInModel.getSignin_days());
                SignInModel.PupModuleModel pupModuleModel = signInModel.getPup_module();
                // A non-null pup module publishes the signed notification and opens the success
                // popup, which receives the module as its "data" extra. A null module shows
                // nothing.
                if (pupModuleModel != null) {
                    GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.signed);
                    Intent intent = new Intent();
                    intent.setClass(this, CheckInSuccessPopup.class);
                    intent.putExtra("data", pupModuleModel);
                    startActivity(intent);
                }
                // Published after every successful load, whether or not the popup opened.
                GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.refresh_user_info);
            } else {
                showToast(baseListModel.getError());
            }
        } else {
            dismissLoadingDialog();
            BaseModel baseModel = (BaseModel) result;
            if (baseModel.isSucceed()) {
                // Marks the task done locally and redraws at once, before the refresh below
                // reloads the rows.
                mItemData.setState(1);
                getAdapter().notifyDataSetChanged();
                // Adds the claimed reward to the running total, e.g. 120 plus a 10-coin task shows
                // 130. The refresh then reloads the totals from the server.
                mCoinSum += mItemData.getCoin_num();
                mTVIntergral.setText(mCoinStr + mCoinSum);

                UserModel userModel = SpUser.getInstance().getUserModel();
                userModel.setHd_coin(mCoinSum);
                SpUser.getInstance().setUserModel(userModel);

                showToast("领取成功");
                refresh();
            } else {
                showToast(baseModel.getError());
            }
        }

    }


    @Override
    public void onNetworkError(int action, NetError error) {
        super.onNetworkError(action, error);
        // A failed list load switches to the failed view state. A failed claim only closes the
        // loading dialog opened at the tap.
        if (action == 22) {
            setViewState(DecorViewEx.TViewState.failed);
        } else {
            dismissLoadingDialog();
        }
    }

    @Override
    public boolean onRetryClick() {
        // Reloads only when the base class has not already handled the retry.
        boolean handled = super.onRetryClick();
        if (!handled) {
            getDataFromNet();
        }
        return handled;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Refreshes once after a jump-URL page, then clears the flag so later resumes do not
        // reload.
        if (mStartOtherActivity) {
            refresh();
            mStartOtherActivity = false;
        }
    }

}
