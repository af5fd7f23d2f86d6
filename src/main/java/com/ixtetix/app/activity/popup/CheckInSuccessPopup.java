/*
 * Shows a seven-slot streak of check-in days, built from the SignInModel popup data passed as the
 * "data" extra. setViewsValue fills the slot list in order and reveals every day up to the count.
 * It leaves the newest day to a Handler that fades it in 400 ms later, and that handler reads
 * mCheckDays, so the field must be set before the message fires. The buttons open the share or VIP
 * jump URL through ActivityUtil, or close the popup.
 */
package com.ixtetix.app.activity.popup;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.ixtetix.app.R;
import com.ixtetix.app.model.SignInModel;
import com.ixtetix.app.utils.ActivityUtil;

import java.util.ArrayList;

import lib.hd.activity.base.BasePopupActivity;
import lib.self.LogMgr;
import lib.self.util.animate.AnimateUtil;

import org.json.JSONException;

public class CheckInSuccessPopup extends BasePopupActivity {
    /**
     * Holds the day slots in order, with index 0 as day one; the list is filled in setViewsValue,
     * so it is empty until then.
     */
    private ArrayList<View> mViews;

    private View mViewOne;
    private View mViewTwo;
    private View mViewThree;
    private View mViewFour;
    private View mViewFive;
    private View mViewSix;
    private View mViewSeven;
    private TextView mTvDescription;

    private SignInModel.PupModuleModel mPopupData;
    /**
     * Zero-based index of the latest checked-in day, derived as the sign-in count minus one.
     */
    private int mCheckDays;
    private Handler mHandler;

    @Override
    public int getContentViewId() {
        return R.layout.activity_check_in_success;
    }

    @Override
    public void initData() {
        mViews = new ArrayList<>();
        mPopupData = (SignInModel.PupModuleModel) getIntent().getSerializableExtra("data");
        // The handler ignores the message content and fades the slot at mCheckDays to full alpha
        // over 400 ms. It only gets a message when mCheckDays is below the slot count, because
        // setViewsValue sends one just in that case.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                View view = mViews.get(mCheckDays);
                AnimateUtil.setAlpha(view,1,400L);
            }
        };
    }

    @Override
    public void findViews() {
        mViewOne = findViewById(R.id.check_in_success_popup_view_one);
        mViewTwo = findViewById(R.id.check_in_success_popup_view_two);
        mViewThree = findViewById(R.id.check_in_success_popup_view_three);
        mViewFour = findViewById(R.id.check_in_success_popup_view_four);
        mViewFive = findViewById(R.id.check_in_success_popup_view_five);
        mViewSix = findViewById(R.id.check_in_success_popup_view_six);
        mViewSeven = findViewById(R.id.check_in_success_popup_view_seven);

        mTvDescription = (TextView) findViewById(R.id.check_in_success_popup_tv_description);
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();

        setOnClickListener(R.id.check_in_success_popup_tv_share);
        setOnClickListener(R.id.check_in_success_popup_view_close);
        setOnClickListener(R.id.check_in_success_popup_tv_glodOrder);

        mViews.add(mViewOne);
        mViews.add(mViewTwo);
        mViews.add(mViewThree);
        mViews.add(mViewFour);
        mViews.add(mViewFive);
        mViews.add(mViewSix);
        mViews.add(mViewSeven);

        // For example, a count of 3 gives index 2, so days one and two turn opaque at once and day
        // three fades in. A count above 7 shows all seven slots with no fade, and a count of 0 or
        // less skips the loop.
        mCheckDays = mPopupData.getSignin_num() - 1;
        for (int i = 0; i <= mCheckDays; i++) {
            if (i < mViews.size()) {
                View view = mViews.get(i);
                showView(view);

                // the latest day fades in after a delay, earlier days are shown at once
                if (i == mCheckDays) {
                    mHandler.sendEmptyMessageDelayed(1,400L);
                } else {
                    mViews.get(i).setAlpha(1.0F);
                }
            }
        }
        mTvDescription.setText(mPopupData.getDesc());
    }

    @Override
    public void onClick(View view) {
        // The parent handler runs first for every click. A JSONException from opening either link
        // is logged or printed, and the popup stays open.
        super.onClick(view);

        if (view.getId() == R.id.check_in_success_popup_tv_share){
            try {
                ActivityUtil.getInstance().startActivityByUrl(this,mPopupData.getJump_url());
            } catch (JSONException e) {
                LogMgr.e(TAG, e);
            }
        } else if (view.getId() == R.id.check_in_success_popup_view_close) {
            finish();
        } else if (view.getId() == R.id.check_in_success_popup_tv_glodOrder) {
            try {
                ActivityUtil.getInstance().startActivityByUrl(this,mPopupData.getJump_vipcenter_url());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }
}
