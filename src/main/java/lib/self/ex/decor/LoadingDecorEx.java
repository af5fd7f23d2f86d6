package lib.self.ex.decor;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import lib.self.ex.ParamsEx;
import lib.self.ex.interfaces.IRefresh;

/**
 * Loading state of a DecorViewEx: a centred progress view covering the content's area. The
 * embedded way shows it while the screen loads; other ways keep it empty, because their progress
 * shows elsewhere (dialog or swipe header).
 */
public class LoadingDecorEx extends LinearLayout {
    private ProgressBar mProgressBar;

    public LoadingDecorEx(Context context, IRefresh.TRefreshWay way) {
        super(context);
        setGravity(Gravity.CENTER);
        setBackgroundColor(ParamsEx.getAppBgColor());
        if (way == null || way == IRefresh.TRefreshWay.embed) {
            mProgressBar = new ProgressBar(context);
            mProgressBar.setIndeterminate(true);
            addView(mProgressBar, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    public View getProgressView() {
        return mProgressBar;
    }
}
