package lib.self.ex;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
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

    public PopupWindowEx(Context context) {
        super(context);
        mContext = context;
        View v = LayoutInflater.from(context).inflate(getContentViewId(), null);
        FitViewParamsUtil.autoFitAll(v);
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

    public View findViewById(@IdRes int id) {
        return getContentView().findViewById(id);
    }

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
