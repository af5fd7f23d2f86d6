/*
 * Shows a loan request's amount, name, purpose and term from the ChatInfo passed in the intent,
 * and lets the user add or remove that person's IM account on the IM SDK's blacklist. initData
 * reads the extras, setViewsValue fills the views, a tap on the blacklist label opens
 * PullBlackPopup for confirmation, and onActivityResult makes the blacklist call on a background
 * thread. The mIsFromBlackList flag, fixed at start, decides at each of these steps whether the
 * action is an addition or a removal. On success the screen returns RESULT_OK with an extra that
 * says which change was made.
 */
package com.ixtetix.app.im;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.easemob.chat.EMContactManager;
import com.easemob.exceptions.EaseMobException;
import lib.self.LogMgr;
import lib.self.network.image.NetworkImageView;
import lib.self.network.image.renderer.CircleRenderer;
import com.ixtetix.app.R;
import com.ixtetix.app.bean.im.ChatInfo;
import lib.hd.activity.base.BaseActivity;

/**
 * 贷款详情
 */
public class LoanDetailActivity extends BaseActivity {
    private NetworkImageView mIvIcon;
    private TextView mTvMoney;
    private TextView mTvName;
    private TextView mTvUse;
    private TextView mTvYear;
    private TextView mTvBlackList;

    /**
     * Loan record from the "loan_detail" extra. setViewsValue and the blacklist call both
     * dereference it, so whoever starts this screen must supply it.
     */
    ChatInfo mInfo;
    /**
     * True when the screen was opened from the blacklist, which turns the action into a removal;
     * it is false when the extra is absent.
     */
    boolean mIsFromBlackList;

    @Override
    public int getContentViewId() {
        return R.layout.activity_loan_detail;
    }

    @Override
    public void initData() {
        mInfo = (ChatInfo) getIntent().getSerializableExtra("loan_detail");
        mIsFromBlackList = getIntent().getBooleanExtra("black_list", false);
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        getTitleBar().addTextViewMid(R.string.titlebar_loan_detail);
    }

    @Override
    public void findViews() {
        mIvIcon = (NetworkImageView) findViewById(R.id.loan_detail_iv_icon);
        mTvMoney = (TextView) findViewById(R.id.loan_detail_tv_money);
        mTvName = (TextView) findViewById(R.id.loan_detail_tv_name);
        mTvUse = (TextView) findViewById(R.id.loan_detail_tv_use);
        mTvYear = (TextView) findViewById(R.id.loan_detail_tv_year);
        mTvBlackList = (TextView) findViewById(R.id.loan_detail_tv_pull_black);
    }

    @Override
    public void setViewsValue() {
        // The activity handles the click itself, and onClick picks the action by view id.
        mTvBlackList.setOnClickListener(this);

        mIvIcon.setRenderer(new CircleRenderer());

        // Each field is read from the ChatInfo by its TChatInfo key and shown as stored, with no
        // formatting.
        mTvMoney.setText(mInfo.getString(ChatInfo.TChatInfo.money));
        mTvName.setText(mInfo.getString(ChatInfo.TChatInfo.name));
        mTvUse.setText(mInfo.getString(ChatInfo.TChatInfo.use));
        mTvYear.setText(mInfo.getString(ChatInfo.TChatInfo.year));

        // Only the removal case changes the label; otherwise the layout's own text stays.
        if (mIsFromBlackList) {
            mTvBlackList.setText("移出黑名单");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.loan_detail_tv_pull_black: // 拉入黑名单
                Intent intent = new Intent(this, PullBlackPopup.class);
                intent.putExtra("remove_black_list", mIsFromBlackList);
                // onActivityResult only acts on request code 1. The "remove_black_list" extra
                // tells the popup which action it is confirming.
                startActivityForResult(intent, 1);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Leaving the popup without a result intent ends here, and nothing changes.
        if (null == data) {
            return;
        }

        // A missing "confirm_pull_black" extra counts as confirmed because the default is true, so
        // only an explicit false cancels.
        if (requestCode == 1 && data.getBooleanExtra("confirm_pull_black", true)) {
            showLoadingDialog();
            // The IM SDK calls block and can throw, so they run off the UI thread. The dialog,
            // toast, result and finish calls are all posted back with runOnUiThread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (mIsFromBlackList) { // 从黑名单里来的话就是移出黑名单
                            // The account is identified by the record's im_id value, for both the
                            // removal and the addition.
                            EMContactManager.getInstance().deleteUserFromBlackList(mInfo.getString(ChatInfo.TChatInfo.im_id));
                        } else {
                            EMContactManager.getInstance().addUserToBlackList(mInfo.getString(ChatInfo.TChatInfo.im_id), false);
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissLoadingDialog();
                                // The result extra tells the caller which change happened:
                                // "remove_black_list" for a removal and "is_pull_black" for an
                                // addition, both set to true.
                                if (mIsFromBlackList) {
                                    Intent intent = new Intent();
                                    intent.putExtra("remove_black_list", true);
                                    setResult(Activity.RESULT_OK, intent);
                                    showToast("移出黑名单成功");
                                } else {
                                    Intent intent = new Intent();
                                    intent.putExtra("is_pull_black", true);
                                    setResult(Activity.RESULT_OK, intent);
                                    showToast(R.string.Move_into_blacklist_success);
                                }
                                finish();
                            }
                        });
                    } catch (EaseMobException e) {
                        LogMgr.e(LoanDetailActivity.class.getSimpleName(), e);
                        // Unlike success, a failure sets no result and leaves the screen open.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissLoadingDialog();
                                if (mIsFromBlackList) {
                                    showToast("移出黑名单失败");
                                } else {
                                    showToast(R.string.Move_into_blacklist_failure);
                                }
                            }
                        });
                    }
                }
            }).start();
        }
    }
}
