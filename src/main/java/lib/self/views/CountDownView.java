package lib.self.views;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

import lib.self.utils.MilliUtil;

/**
 * 倒计时按钮: start() counts down KMaxCount seconds, showing the wait text and the seconds left,
 * and takes no clicks meanwhile; at the end it shows the wait text and takes clicks again.
 */
public class CountDownView extends TextView {

    private static final int KMaxCount = 60;
    protected static final String KDefaultWaitText = "重新获取";

    protected String mWaitText = KDefaultWaitText;

    private CountDownTimer mTimer;

    public CountDownView(Context context) {
        super(context);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        if (mTimer != null) {
            mTimer.cancel();
        }
        setClickable(false);
        setEnabled(false);
        mTimer = new CountDownTimer(MilliUtil.toMilliSecond(KMaxCount), 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                setTextOnTick(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                setEnabled(true);
                setClickable(true);
                tickFinish();
            }
        };
        mTimer.start();
    }

    /**
     * Shows e.g. "重新获取(59s)".
     */
    protected void setTextOnTick(long millisUntilFinished) {
        setText(mWaitText + "(" + MilliUtil.second(millisUntilFinished) + "s)");
    }

    protected void tickFinish() {
        setText(mWaitText);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }
}
