/*
 * A TextView that shows amounts formatted by MoneyUtil and can count up to a numeric amount. With
 * animation on, setText stores the target, classes it as Integer, Decimal or None, and shows a
 * zero placeholder. startAnim then passes this view to ProgressUtil as both the view and the
 * IAnimView. getCurrentValue interpolates from zero, and setViewValue writes each frame back
 * through setText. The expected order is setUseAnim(true), setText(target), startAnim(). Text that
 * is not numeric is formatted at once and turns animation off.
 */
package com.ixtetix.calc.lib.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.ixtetix.calc.lib.interfaces.IAnimView;
import com.ixtetix.calc.lib.util.ProgressUtil;

import lib.self.timer.InterpolatorUtil;
import lib.self.utils.MoneyUtil;
import lib.self.utils.NumberUtil;
import lib.self.utils.RegexUtil;
import lib.self.utils.TextUtil;
import lib.self.views.AutoScaleTextView;

/**
 * 具有格式化金额功能，并且支持金额动画效果的TextView
 */
public class MoneyTextView extends AutoScaleTextView implements
        IAnimView<Object> {

    private static final long KAnimDuration = 700;
    private static final int KAnimFrequency = 50;
    private static enum ETextType {
        None, Integer, Decimal
    };

    private CharSequence mAnimText;
    private boolean mUseAnim;
    /**
     * Set by setText while animation is on. It picks the parser and start value in startAnim and
     * the placeholder in reset.
     */
    private ETextType mTextType;

    private InterpolatorUtil mInterpolatorUtil;
    /**
     * Decimal places kept when setViewValue shows a Double frame. It changes only through
     * setDoubleLimit, which ignores negative values.
     */
    private int mDoubleLimit = 2;

    public MoneyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Any setText made by the superclass constructor runs before this line, while mUseAnim is
        // still false, so it takes the plain formatting path.
        init();
    }

    public MoneyTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public MoneyTextView(Context context) {
        super(context);
        init();
    }

    @Override
    public void useInitSize(String text) {

        super.useInitSize(MoneyUtil.getMoney(text));
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // With animation on, the text is kept as the target and not shown. A target that
        // parseTextType classes as Integer displays "0" until startAnim runs.
        if (mUseAnim) {
            mAnimText = text;
            mTextType = parseTextType(text.toString());
            if (mTextType == ETextType.None) {
                CharSequence t = MoneyUtil.getMoney(text.toString());
                super.setText(t, type);
                // Non-numeric text cannot be animated, so the flag is cleared and the stored
                // target dropped.
                mUseAnim = false;
                mAnimText = null;
            } else if (mTextType == ETextType.Decimal) {
                super.setText("0.00", type);
            } else if (mTextType == ETextType.Integer) {
                super.setText("0", type);
            }
        } else {
            CharSequence t = MoneyUtil.getMoney(text.toString());
            super.setText(t, type);
        }
    }

    private void init() {
        mAnimText = null;
        mUseAnim = false;
        mTextType = ETextType.None;
        mInterpolatorUtil = new InterpolatorUtil();
        mInterpolatorUtil.setAttrs(KAnimDuration,
                InterpolatorUtil.TInterpolatorType.ELinear, 0L);
    }

    public void setUseAnim(boolean use) {
        mUseAnim = use;
    }

    public boolean isUseAnim() {
        return mUseAnim;
    }

    public void startAnim() {
        if (mUseAnim) {
            // Cleared before the first frame. Each frame reaches the overridden setText, and with
            // the flag still set it would be stored as a new target and replaced by the zero
            // placeholder.
            mUseAnim = false;
        }
        // Parses the target stored by setText. With type None, or if setText was never called
        // while animating, no animation starts.
        if (mTextType == ETextType.Integer) {
            new ProgressUtil().progressFromBeginToEnd(this, 0,
                    Integer.parseInt(mAnimText.toString()), KAnimFrequency,
                    mInterpolatorUtil, this);
        } else if (mTextType == ETextType.Decimal) {
            new ProgressUtil().progressFromBeginToEnd(this, 0.0,
                    Double.parseDouble(mAnimText.toString()), KAnimFrequency,
                    mInterpolatorUtil, this);
        }
    }

    @Override
    public void setViewValue(View view, Object t) {
        String value;
        if (t instanceof Double) {
            value = NumberUtil.limitDoubleDecimal((Double) t, mDoubleLimit);
        } else {
            value = TextUtil.toString(t);
        }
        ((TextView) view).setText(value);
    }

    @Override
    public Object getCurrentValue(Object start, Object end,
            InterpolatorUtil zoomStep) {
        // Linear mix of start and end by the interpolation fraction. Start and end must be the
        // same boxed type, which startAnim ensures by passing 0 or 0.0. For example, from 0.0 to
        // 12.5 at fraction 0.5 gives 6.25.
        if (end instanceof Double) {
            return (Double) start
                    + ((Double) end - (Double) start)
                    * (zoomStep.getInterpolation());
        }
        // The integer case truncates toward zero: from 0 to 999 at fraction 0.5 gives (int) 499.5
        // = 499.
        return (Integer) start
                + (int) (((Integer) end - (Integer) start)
                * zoomStep.getInterpolation());
    }

    private ETextType parseTextType(String text) {
        // Integer is tested first, so text accepted by both checks is treated as Integer.
        if (RegexUtil.isInteger(text)) {
            return ETextType.Integer;
        }
        if (RegexUtil.isDecimal(text)) {
            return ETextType.Decimal;
        }
        return ETextType.None;
    }

    public void setDoubleLimit(int limit) {
        if (limit >= 0) {
            mDoubleLimit = limit;
        }
    }

    public String getAnimText() {
        return mAnimText != null ? mAnimText.toString() : null;
    }

    public void reset() {
        // Goes through the overridden two-argument setText, so with animation off the zero is
        // formatted by MoneyUtil. Type None leaves the text unchanged.
        if (mTextType == ETextType.Decimal) {
            super.setText("0.00");
        } else if (mTextType == ETextType.Integer) {
            super.setText("0");
        }
    }
}
