/*
 * Base for fragment-hosting screens, where each fragment is stored under an int position and
 * switched by hiding all others. onCreate fixes the setup order: enter animation, notifier
 * subscription, layout, initData, findViews, then setViewsValue. add and show each build one
 * transaction and commit it with state loss allowed. onDestroy clears the stored fragments and
 * unsubscribes from GlobalNotifier.
 */
package com.ixtetix.app.activity.base;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.AnimRes;
import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ixtetix.app.R;

import lib.hd.notify.GlobalNotifier;
import lib.self.utils.ActAnimUtil;

public abstract class BaseMainActivity extends FragmentActivity implements GlobalNotifier.OnGlobalNotifier,
        View.OnClickListener {

    protected static final String TAG = BaseMainActivity.class.getSimpleName();
    private FragmentManager mFm;

    /**
     * Maps each position to its fragment and holds every fragment that add has put in the
     * container.
     */
    private final SparseArray<Fragment> mFragment = new SparseArray<Fragment>();
    /**
     * Cleared by dispatchTouchEvent, so once set elsewhere it lasts only until the next touch.
     */
    protected boolean mPrepareExit;

    /** {@inheritDoc} */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        startInAnim();
        super.onCreate(savedInstanceState);
        GlobalNotifier.getInstance().subscribe(this);

        setContentView(getContentViewId());
        // initData creates mFm, so a subclass that overrides it must call super, or add and show
        // will fail.
        initData();
        findViews();
        setViewsValue();
    }

    public int getContentViewId() {
        return R.layout.activity_frag_mgr;
    }

    protected int getContainerResId() {
        return R.id.frag_mgr_layout_container;
    }

    public void initData() {
        mFm = getSupportFragmentManager();
    }

    /**
     * If the position is already used, its map entry is replaced, but the earlier fragment is not
     * removed from the container.
     */
    protected int add(int postion, Fragment fragment) {
        mFragment.put(postion, fragment);

        final FragmentTransaction transaction = mFm.beginTransaction();
        transaction.add(getContainerResId(), fragment);
        return commit(transaction);
    }

    /**
     * Shows the one fragment at this position and hides all the others in a single transaction.
     * For keys 0, 1 and 2, show(1) shows 1 and hides 0 and 2. A position with no entry hides them
     * all.
     */
    protected int show(int postion) {
        final FragmentTransaction transaction = mFm.beginTransaction();

        for (int i = 0; i < mFragment.size(); i++) {
            int key = mFragment.keyAt(i);

            if (key == postion) {
                transaction.show(mFragment.get(key));
            } else {
                transaction.hide(mFragment.get(key));
            }
        }

        return commit(transaction);
    }

    protected Fragment getFragment(int pos) {
        // Returns null when nothing has been added at this position.
        return mFragment.get(pos, null);
    }

    /** {@inheritDoc} */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        mFragment.clear();

        GlobalNotifier.getInstance().unSubscribe(this);
    }

    protected int commit(FragmentTransaction transaction) {
        // Commits even after the state has been saved, so a change made then may be lost on
        // restore. The returned int is the back-stack id, which is negative here because nothing
        // is added to the back stack.
        return transaction.commitAllowingStateLoss();
    }

    /** {@inheritDoc} */
    @Override
    public void onGlobalNotify(GlobalNotifier.TNotifyType type, Object data) {
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mPrepareExit) {
            mPrepareExit = false;
        }

        return super.dispatchTouchEvent(ev);
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public abstract void findViews();

    public abstract void setViewsValue();

    protected void setOnClickListener(@IdRes int resId) {
        View v = findViewById(resId);
        if (v != null) {
            v.setOnClickListener(this);
        }
    }

    /** {@inheritDoc} */
    @Override
    public void onClick(View v) {
    }

    @Override
    public void finish() {
        super.finish();
        startOutAnim();
    }

    protected void startOutAnim() {
        startActSwitchAnim(R.anim.right_in, R.anim.right_out);
    }

    protected void startInAnim() {
        startActSwitchAnim(R.anim.left_in, R.anim.left_out);
    }

    protected void startActSwitchAnim(@AnimRes int enterAnim, @AnimRes int exitAnim) {
        ActAnimUtil.startActAnim(this, enterAnim, exitAnim);
    }

}
