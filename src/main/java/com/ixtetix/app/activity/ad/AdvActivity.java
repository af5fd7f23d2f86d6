/*
 * Shows a full-screen advert passed in by the launching intent, counts its display time down once
 * per second and then moves on to the next screen. onCreate plays the enter animation, binds the
 * image and the countdown label, and reads the advert; setViewValue and setTvSkip then start a
 * Handler loop that re-posts a countdown message every second. goToNext picks the tip screen, the
 * main screen or login depending on the intent flag and the stored login state. Tapping the image
 * opens the advert's link, and tapping the label skips ahead only when the advert allows closing.
 */
package com.ixtetix.app.activity.ad;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.AnimRes;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixtetix.app.App;
import com.ixtetix.app.R;
import com.ixtetix.app.activity.MainActivity;
import com.ixtetix.app.activity.NewTipActivity;
import com.ixtetix.app.activity.user.LoginActivity;
import com.ixtetix.app.model.GlobalConfigModel;
import com.ixtetix.app.sp.SpUser;
import com.ixtetix.app.utils.ActivityUtil;

import lib.self.network.image.NetworkImageView;
import lib.self.utils.ActAnimUtil;

import org.json.JSONException;

public class AdvActivity extends Activity implements View.OnClickListener {
    private static final int KCountDownMilli = 1000;
    private NetworkImageView mIvImg;
    private TextView mTvSkip;
    private final int KMsgCountDown = 0x01;
    private String mUrl;
    private String mImg;
    private int mDisplayTime;
    public boolean mShowNewTip;
    private int mAllowClose;
    /**
     * Created in setViewValue; onDestroy removes its pending countdown message so a tick cannot
     * fire into a destroyed screen.
     */
    private Handler mHandler;
    private GlobalConfigModel.AdvBean mAd;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startInAnim();
        setContentView(R.layout.activity_adv);
        mIvImg = findViewById(R.id.adv_iv_img);
        mTvSkip = findViewById(R.id.adv_tv_skip);
        mTvSkip.setOnClickListener(this);
        mIvImg.setOnClickListener(this);
        // The views must be bound first, because setViewValue writes to both of them.
        setViewValue();
        // Goes to any receiver registered with LocalBroadcastManager for the "finish_activity"
        // action, and only after this screen's views are set up.
        Intent intent = new Intent("finish_activity");
        LocalBroadcastManager.getInstance(App.ct()).sendBroadcast(intent);
    }

    private void setViewValue() {
        mShowNewTip = getIntent().getBooleanExtra("showNewTip", false);
        // The launching intent must carry an AdvBean under "guideAd", because its fields are read
        // below without a null check.
        mAd = (GlobalConfigModel.AdvBean) getIntent().getSerializableExtra("guideAd");
        mDisplayTime = mAd.getDisplay_time();
        mAllowClose = mAd.getAllow_close();
        mUrl = mAd.getUrl();
        mImg = mAd.getImg();
        mIvImg.load(mImg, R.mipmap.splash_icon);
        // The loop is handleMessage decrementing the count and setTvSkip re-posting the message.
        // With display_time 3 the label shows 3, 2, 1, 0 a second apart, and the tick after 0
        // calls goToNext, which is about four seconds in all.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == KMsgCountDown) {
                    if (mDisplayTime > 0) {
                        mDisplayTime--;
                        setTvSkip();
                    } else {
                        goToNext();
                    }
                }
            }
        };
        setTvSkip();
    }

    private void setTvSkip() {
        // Both branches show the remaining count and post the next tick; only the label wording
        // depends on whether closing is allowed.
        if (mAllowClose == 1) {
            mTvSkip.setText("跳过  " + mDisplayTime);
            mHandler.sendEmptyMessageDelayed(KMsgCountDown, KCountDownMilli);
        } else if (mAllowClose != 1) {
            mTvSkip.setText("剩余  " + mDisplayTime);
            mHandler.sendEmptyMessageDelayed(KMsgCountDown, KCountDownMilli);
        } else if (mDisplayTime == 0) {
            mTvSkip.setText("跳过");
        }
    }


    @Override
    public void finish() {
        super.finish();
        startOutAnim();
    }

    /**
     * On the tip or login path this screen finishes itself. On the main-screen path, whether it
     * finishes is left to ActivityUtil.
     */
    public void goToNext() {
        Intent intent = new Intent();
        if (mShowNewTip) {
            intent.setClass(this, NewTipActivity.class);
            startActivity(intent);
            finish();
        } else {
            if (SpUser.getInstance().userIsLogin()) {
                ActivityUtil.getInstance().startMainActivity(this, MainActivity.class);
            } else {
                intent.setClass(this, LoginActivity.class);
                startActivity(intent);
                finish();
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.adv_iv_img) {
            // An empty or null link makes the tap do nothing. A JSONException raised while opening
            // the link is only printed, so the screen stays put.
            if (!TextUtils.isEmpty(mUrl)) {
                try {
                    ActivityUtil.getInstance().startActivityByUrl(this, mUrl);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else if (v.getId() == R.id.adv_tv_skip) {
            // When closing is not allowed, the tap is ignored and the screen waits for the
            // countdown to run out.
            if (mAllowClose == 1) {
                goToNext();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeMessages(KMsgCountDown);
    }

    protected void startActSwitchAnim(@AnimRes int enterAnim, @AnimRes int exitAnim) {
        ActAnimUtil.startActAnim(this, enterAnim, exitAnim);
    }

    protected void startOutAnim() {
        startActSwitchAnim(R.anim.right_in, R.anim.right_out);
    }

    protected void startInAnim() {
        startActSwitchAnim(R.anim.left_in, R.anim.left_out);
    }
}
