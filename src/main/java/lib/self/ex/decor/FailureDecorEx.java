/*
 * Base for the failure panel that DecorViewEx shows. On construction it paints the app background
 * color, inflates the subclass layout centered to fill itself, and then runs initData, findViews
 * and setViewsValue in that order. A subclass marks its retry control with setOnRetryClick. That
 * control's clicks go to the listener most recently passed to setOnRetryClickListener.
 */
package lib.self.ex.decor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import lib.self.ex.ParamsEx;
import lib.self.ex.interfaces.IInitialize;
import lib.self.ex.interfaces.OnRetryClickListener;
import lib.self.util.view.LayoutUtil;

public abstract class FailureDecorEx extends LinearLayout implements IInitialize {
    private OnRetryClickListener mOnRetryClickListener;

    public FailureDecorEx(Context context) {
        super(context);
        init();
    }

    public FailureDecorEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    /**
     * Runs inside the constructor, so subclass field initializers have not run yet when
     * getContentViewId, findViews and setViewsValue are called.
     */
    private void init() {
        setBackgroundColor(ParamsEx.getAppBgColor());
        View v = LayoutInflater.from(getContext()).inflate(getContentViewId(), null);
        LayoutParams LLParams = LayoutUtil.getLinearParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                .LayoutParams.MATCH_PARENT);
        LLParams.gravity = Gravity.CENTER;
        addView(v, LLParams);
        initData();
        findViews();
        setViewsValue();
    }

    @Override
    public int getContentHeaderViewId() {
        return 0;
    }

    @Override
    public void initTitleBar() {

    }

    @Override
    public void initData() {

    }

    /**
     * The listener is read at click time, so it may be set before or after this call.
     */
    protected void setOnRetryClick(View v) {
        v.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click before any listener is set does nothing.
                if (mOnRetryClickListener != null) {
                    mOnRetryClickListener.onRetryClick();
                }
            }
        });
    }

    public void setOnRetryClickListener(OnRetryClickListener l) {
        mOnRetryClickListener = l;
    }
}
