package lib.self.views;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

import lib.self.utils.MilliUtil;

/**
 * 倒计时按钮: start() counts down the max count (60 s unless set) of seconds, showing the wait text and the seconds left,
 * and takes no clicks meanwhile; at the end it shows the wait text and takes clicks again.
 */
public class CountDownView extends TextView {

    private static final int KMaxCount = 60;
    protected static final String KDefaultWaitText = "重新获取";

    protected String mWaitText = KDefaultWaitText;

    private CountDownTimer mTimer;

    private int mMaxCount = KMaxCount;

    private TickFinishListener mListener;

    public interface TickFinishListener {
        void onTickFinish();
    }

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
        mTimer = new CountDownTimer(MilliUtil.toMilliSecond(mMaxCount), 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                setTextOnTick(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                setEnabled(true);
                setClickable(true);
                tickFinish();
                if (mListener != null) {
                    mListener.onTickFinish();
                }
            }
        };
        mTimer.start();
    }

    public void stop() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * Seconds to count down from on the next start().
     */
    public void setMaxCount(int maxCount) {
        mMaxCount = maxCount;
    }

    public void setWaitText(String waitText) {
        mWaitText = waitText;
    }

    public void setOnTickFinishListener(TickFinishListener listener) {
        mListener = listener;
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
