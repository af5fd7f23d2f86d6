/*
 * Builds a full-screen RelativeLayout that stacks a title bar, an optional header, the inflated
 * content, a loading decor and a failure decor, and switches which of the last three is visible.
 * The constructor adds only the title bar, which starts gone. setContentView or setContentResId
 * must run before setViewState or setOnRetryClickListener, because the decors are created there.
 * The title bar mode comes from the constructor or, when that is null, from
 * ParamsEx.TitleBarParams. In "above" mode later views are inserted at index 0, so the title bar
 * draws over them. In "linear" mode they are laid out below it.
 */
package lib.self.ex.decor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.LayoutRes;

import lib.self.R;
import lib.self.ex.ParamsEx;
import lib.self.ex.TitleBarEx;
import lib.self.ex.instance.DefaultFailureDecor;
import lib.self.ex.interfaces.IRefresh;
import lib.self.ex.interfaces.OnRetryClickListener;
import lib.self.util.view.LayoutUtil;
import lib.self.util.view.ViewUtil;
import lib.self.utils.ReflectionUtil;
import lib.self.utils.UiUtil;

public class DecorViewEx extends RelativeLayout {
    private TitleBarEx mTitleBar;
    private LoadingDecorEx mLoadingDecor;
    private FailureDecorEx mFailureDecor;
    private View mContentView;
    private View mContentHeaderView;
    /**
     * Starts as normal, and setViewState ignores a repeat of the current state, so a first call
     * with normal changes nothing.
     */
    private TViewState mViewState = TViewState.normal;
    /**
     * Null means fall back to ParamsEx.TitleBarParams.getState() when content is set.
     */
    private TTitleBarState mTitleBarState = null;
    /**
     * Handed to LoadingDecorEx when it is created in setContentView.
     */
    private IRefresh.TRefreshWay mInitRefreshWay = null;
    private static final int MATCH_PARENT = LayoutParams.MATCH_PARENT;
    private static final int WRAP_CONTENT = LayoutParams.WRAP_CONTENT;

    public DecorViewEx(Context context) {
        super(context);
        init(context);
    }

    public DecorViewEx(Context context, TTitleBarState tTitleBarState,
                       IRefresh.TRefreshWay way) {
        super(context);
        mTitleBarState = tTitleBarState;
        mInitRefreshWay = way;
        init(context);
    }


    /**
     * The background drawable id wins over the background color; when both are 0 no background is
     * set.
     */
    private void init(Context context) {
        setLayoutParams(LayoutUtil.getRelativeParams(MATCH_PARENT, MATCH_PARENT));
        // background
        if (ParamsEx.getAppBgDrawableId() != 0) {
            setBackgroundResource(ParamsEx.getAppBgDrawableId());
        } else if (ParamsEx.getAppBgColor() != 0) {
            setBackgroundColor(ParamsEx.getAppBgColor());
        }
        mTitleBar = new TitleBarEx(context);
        // the app's title bar height (ParamsEx.TitleBarParams) when it set one
        int heightDp = ParamsEx.TitleBarParams.getHeightDp();
        // A non-zero configured height in dp is converted to pixels; 0 falls back to the library's
        // titlebar_height dimension.
        RelativeLayout.LayoutParams tbParams = LayoutUtil.getRelativeParams(MATCH_PARENT, heightDp != 0
                ? UiUtil.dpToPx(heightDp, context) : (int) context.getResources().getDimension(R.dimen.titlebar_height));
        addView(mTitleBar, tbParams);
        // Hidden until a caller shows it through getTitleBarEx.
        mTitleBar.gone();
    }

    /**
     * Adds the header and content, then a loading decor and a failure decor that share the
     * content's layout params, so both cover exactly the content area.
     */
    public void setContentView(@LayoutRes int resID, @LayoutRes int headerViewId) {
        RelativeLayout.LayoutParams RLParams = LayoutUtil.getRelativeParams(MATCH_PARENT, MATCH_PARENT);
        TTitleBarState tTitleBarState = mTitleBarState == null ? ParamsEx.TitleBarParams.getState() : mTitleBarState;
        boolean isTitleAbove = tTitleBarState == TTitleBarState.above;
        if (headerViewId != 0) {
            mContentHeaderView = LayoutInflater.from(getContext()).inflate(headerViewId, null);
            mContentHeaderView.setId(R.id.content_header_view);
            RelativeLayout.LayoutParams headerParams = LayoutUtil.getRelativeParams(MATCH_PARENT, WRAP_CONTENT);
            if (isTitleAbove) {
                // Index 0 keeps the header behind the title bar, which overlaps its top.
                addView(mContentHeaderView, 0, headerParams);
            } else {
                headerParams.addRule(RelativeLayout.BELOW, mTitleBar.getId());
                addView(mContentHeaderView, headerParams);
            }
            // The content goes below the header; in linear mode the header is itself below the
            // title bar, so this chains the content under both.
            RLParams.addRule(RelativeLayout.BELOW, mContentHeaderView.getId());
        } else {
            if (!isTitleAbove) {
                RLParams.addRule(RelativeLayout.BELOW, mTitleBar.getId());
            }
        }
        // Inflated with a null root, so only the RLParams given to addView control its layout.
        mContentView = LayoutInflater.from(getContext()).inflate(resID, null);
        if (isTitleAbove) {
            addView(mContentView, 0, RLParams);
        } else {
            addView(mContentView, RLParams);
        }

        mLoadingDecor = new LoadingDecorEx(getContext(), mInitRefreshWay);
        if (isTitleAbove) {
            addView(mLoadingDecor, 0, RLParams);
        } else {
            addView(mLoadingDecor, RLParams);
        }
        goneView(mLoadingDecor);
        // Failure
        mFailureDecor = (FailureDecorEx) ReflectionUtil.newInstance(ParamsEx.getFailureDecorClz(),
                getContext());
        if (mFailureDecor == null) {
            mFailureDecor = new DefaultFailureDecor(getContext());
        }
        if (isTitleAbove) {
            addView(mFailureDecor, 0, RLParams);
        } else {
            addView(mFailureDecor, RLParams);
        }
        goneView(mFailureDecor);
    }

    /**
     * Same layout steps as setContentView, but no loading decor is created, so mLoadingDecor keeps
     * whatever value it already had.
     */
    public void setContentResId(@LayoutRes int resID, @LayoutRes int headerViewId) {
        RelativeLayout.LayoutParams RLParams = LayoutUtil.getRelativeParams(MATCH_PARENT, MATCH_PARENT);
        TTitleBarState tTitleBarState = mTitleBarState == null ? ParamsEx.TitleBarParams.getState() : mTitleBarState;
        boolean isTitleAbove = tTitleBarState == TTitleBarState.above;
        if (headerViewId != 0) {
            mContentHeaderView = LayoutInflater.from(getContext()).inflate(headerViewId, null);
            mContentHeaderView.setId(R.id.content_header_view);
            RelativeLayout.LayoutParams headerParams = LayoutUtil.getRelativeParams(MATCH_PARENT, WRAP_CONTENT);
            if (isTitleAbove) {
                addView(mContentHeaderView, 0, headerParams);
            } else {
                headerParams.addRule(RelativeLayout.BELOW, mTitleBar.getId());
                addView(mContentHeaderView, headerParams);
            }
            RLParams.addRule(RelativeLayout.BELOW, mContentHeaderView.getId());
        } else {
            if (!isTitleAbove) {
                RLParams.addRule(RelativeLayout.BELOW, mTitleBar.getId());
            }
        }
        mContentView = LayoutInflater.from(getContext()).inflate(resID, null);
        if (isTitleAbove) {
            addView(mContentView, 0, RLParams);
        } else {
            addView(mContentView, RLParams);
        }
        // Failure
        mFailureDecor = (FailureDecorEx) ReflectionUtil.newInstance(ParamsEx.getFailureDecorClz(),
                getContext());
        if (mFailureDecor == null) {
            mFailureDecor = new DefaultFailureDecor(getContext());
        }
        if (isTitleAbove) {
            addView(mFailureDecor, 0, RLParams);
        } else {
            addView(mFailureDecor, RLParams);
        }
        goneView(mFailureDecor);

    }

    /**
     * Header id 0 skips the header branch, so in linear mode the content sits directly below the
     * title bar.
     */
    public void setContentView(@LayoutRes int resID) {
        setContentView(resID, 0);

    }


    public TitleBarEx getTitleBarEx() {
        return mTitleBar;
    }

    public View getContentView() {
        return mContentView;
    }


    public View getContentHeaderView() {
        return mContentHeaderView;
    }

    /**
     * Each state shows exactly one of content, loading decor and failure decor and hides the other
     * two.
     */
    public void setViewState(TViewState type) {
        if (mViewState == type) {
            return;
        } else {
            mViewState = type;
        }
        switch (mViewState) {
            case normal:
                showView(mContentView);
                goneView(mFailureDecor);
                goneView(mLoadingDecor);
                break;
            case loading:
                showView(mLoadingDecor);
                goneView(mContentView);
                goneView(mFailureDecor);
                break;
            case failed:
                showView(mFailureDecor);
                goneView(mContentView);
                goneView(mLoadingDecor);
                break;
        }
    }


    private void showView(View v) {
        ViewUtil.showView(v);
    }

    private void goneView(View v) {
        ViewUtil.goneView(v);
    }

    /**
     * mFailureDecor is only assigned by setContentView or setContentResId, so this must be called
     * after one of them.
     */
    public void setOnRetryClickListener(OnRetryClickListener l) {
        mFailureDecor.setOnRetryClickListener(l);
    }

    public TViewState getViewState() {
        return mViewState;
    }

    public enum TViewState {
        normal, loading, failed
    }

    /**
     * linear places content below the title bar; above lets content fill the whole view under the
     * title bar.
     */
    public enum TTitleBarState {
        linear, above
    }

}
