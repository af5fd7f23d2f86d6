/*
 * Wraps a PopupWindow around a layout named by the subclass, sized by getWindowWidth and
 * getWindowHeight, and closed by a touch outside unless setTouchOutsideDismissEnabled turns that
 * off. The constructor inflates and fits the layout, sets it as content, then runs initData,
 * findViews and setViewsValue once in that order. When dimming is enabled and the context is an
 * Activity, the show overrides set the activity window's alpha to 0.5 and dismiss sets it back to
 * 1.
 */
package lib.self.ex;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.annotation.IdRes;

import lib.self.ex.interfaces.IInitialize;
import lib.self.util.autoFit.FitViewParamsUtil;

/**
 * PopupWindow built from getContentViewId() with the size of getWindowWidth()/getWindowHeight();
 * initData / findViews / setViewsValue run once in the constructor. A touch outside closes it.
 */
public abstract class PopupWindowEx extends PopupWindow implements IInitialize, View.OnClickListener {
    protected final String TAG = getClass().getSimpleName();
    private final Context mContext;
    private boolean mDimEnabled;

    /**
     * The three init steps run inside this constructor, before the subclass's field initializers
     * and constructor body, so they must not rely on subclass fields set there.
     */
    public PopupWindowEx(Context context) {
        super(context);
        mContext = context;
        View v = LayoutInflater.from(context).inflate(getContentViewId(), null);
        FitViewParamsUtil.autoFitAll(v);
        // The content view must be set before findViews, because findViewById searches
        // getContentView.
        setContentView(v);
        setWidth(getWindowWidth());
        setHeight(getWindowHeight());
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setFocusable(true);
        initData();
        findViews();
        setViewsValue();
    }

    public abstract int getWindowWidth();

    public abstract int getWindowHeight();

    @Override
    public int getContentHeaderViewId() {
        return 0;
    }

    @Override
    public void initTitleBar() {
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * While shown, the activity behind is dimmed (restored on dismiss).
     */
    public void setDimEnabled(boolean enabled) {
        // Read when the popup is shown and dismissed, so it takes effect at the next show.
        mDimEnabled = enabled;
    }

    public void setTouchOutsideDismissEnabled(boolean enabled) {
        setOutsideTouchable(enabled);
        setFocusable(enabled);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        super.showAsDropDown(anchor, xoff, yoff, gravity);
        dimBehind(0.5f);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        dimBehind(0.5f);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        dimBehind(1f);
    }

    private void dimBehind(float alpha) {
        // Only an Activity context has a window to change here; any other context skips this step.
        if (mDimEnabled && mContext instanceof Activity) {
            WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
            lp.alpha = alpha;
            ((Activity) mContext).getWindow().setAttributes(lp);
        }
    }

    public View findViewById(@IdRes int id) {
        return getContentView().findViewById(id);
    }

    protected void showView(View v) {
        if (v != null) {
            v.setVisibility(View.VISIBLE);
        }
    }

    protected void goneView(View v) {
        if (v != null) {
            v.setVisibility(View.GONE);
        }
    }

    /**
     * An id missing from the content view is skipped without error.
     */
    protected void setOnClickListener(@IdRes int id) {
        View v = findViewById(id);
        if (v != null) {
            v.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
    }
}
