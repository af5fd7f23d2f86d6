package lib.self.ex.activity;

import android.util.SparseArray;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import lib.self.R;

/**
 * Activity holding several fragments in one container, switched by show / hide (activity twin of
 * FragMgrFragmentEx). Each fragment is keyed by the resource id of its menu view.
 */
public abstract class FragMgrActivityEx extends ActivityEx {

    private FragmentManager mFm;
    private final SparseArray<Fragment> mFragment = new SparseArray<>();

    @Override
    public int getContentViewId() {
        return R.layout.activity_frag_mgr;
    }

    protected int getContainerResId() {
        return R.id.frag_mgr_layout_container;
    }

    /**
     * Subclasses that override it call super, or add() / show() fail on a null manager.
     */
    @Override
    public void initData() {
        mFm = getSupportFragmentManager();
    }

    protected int add(int resId, Fragment fragment) {
        mFragment.put(resId, fragment);
        FragmentTransaction transaction = mFm.beginTransaction();
        transaction.add(getContainerResId(), fragment);
        return commit(transaction);
    }

    /**
     * Shows the fragment of resId (its menu view selected), hides all others.
     */
    protected int show(int resId) {
        FragmentTransaction transaction = mFm.beginTransaction();
        for (int i = 0; i < mFragment.size(); i++) {
            int key = mFragment.keyAt(i);
            View view = findViewById(key);
            if (view != null) {
                view.setSelected(key == resId);
            }
            if (key == resId) {
                transaction.show(mFragment.get(key));
            } else {
                transaction.hide(mFragment.get(key));
            }
        }
        return commit(transaction);
    }

    protected Fragment getFragment(int resId) {
        return mFragment.get(resId, null);
    }

    protected int commit(FragmentTransaction transaction) {
        return transaction.commitAllowingStateLoss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mFragment.clear();
    }
}
