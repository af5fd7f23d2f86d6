/*
 * Template for one result row. The constructor inflates the layout named by getContentViewId, and
 * findViews then binds child views through findViewById, which searches only that inflated root.
 * getView hands the root to a parent container.
 */
package com.ixtetix.calc.lib.resultModules;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;

import com.ixtetix.calc.lib.CalcApp;

public abstract class BaseResultModule {

    protected static final int WRAP_CONTENT = LayoutParams.WRAP_CONTENT;
    protected static final int MATCH_PARENT = LayoutParams.MATCH_PARENT;

    protected View mBaseView;

    /**
     * init runs here, before subclass field initializers, so a subclass view field given an
     * initializer (even null) would overwrite what findViews bound.
     */
    public BaseResultModule() {
        init();
    }

    protected void init() {
        mBaseView = inflate(getContentViewId());
        findViews();
    }

    protected abstract void findViews();

    protected abstract int getContentViewId();

    protected View inflate(final int layRes) {
        return LayoutInflater.from(CalcApp.ct()).inflate(layRes, null);
    }

    protected View findViewById(final int viewId) {
        return mBaseView.findViewById(viewId);
    }

    public View getView() {
        return mBaseView;
    }
}
