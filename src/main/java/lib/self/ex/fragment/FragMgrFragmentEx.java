package lib.self.ex.fragment;

import android.util.SparseArray;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import lib.self.R;

/**
 * Fragment 嵌套Fragment, 通过 show / hide 切换子Fragment
 */
public abstract class FragMgrFragmentEx extends FragmentEx {

    /**
     * Assigned in initData(); a subclass that overrides initData() must call super, or add() and
     * show() will throw on a null manager.
     */
    private FragmentManager mFm;
    /**
     * Keyed by the menu view's resource id. The same id is the map key and the view whose selected
     * state show() toggles.
     */
    private final SparseArray<Fragment> mFragment = new SparseArray<>();

    @Override
    public int getContentViewId() {
        return R.layout.activity_frag_mgr;
    }

    protected int getContainerResId() {
        return R.id.frag_mgr_layout_container;
    }

    @Override
    public void initData() {
        mFm = getChildFragmentManager();
    }

    /**
     * @param resId    The resource id of the menu
     * @param fragment Frament which needs add in 'getContainerResId'
     * @return Return a transaction.commit() result
     */
    protected int add(int resId, Fragment fragment) {
        // An id that is already present is remapped to the new fragment. The earlier fragment
        // stays added in the container.
        mFragment.put(resId, fragment);
        FragmentTransaction transaction = mFm.beginTransaction();
        transaction.add(getContainerResId(), fragment);
        return commit(transaction);
    }

    /**
     * @param resId The resource id of the menu you want to show
     * @return Return a transaction.commit() result
     */
    protected int show(int resId) {
        // Every mapped fragment except the one for resId is hidden. An unknown resId hides them
        // all and selects no menu view.
        FragmentTransaction transaction = mFm.beginTransaction();
        // 1. Traverse all fragment Then find the fragment which fragment 'to be show'
        for (int i = 0; i < mFragment.size(); i++) {
            int key = mFragment.keyAt(i);
            // 2. Show the fragment 'to be show' and select its menu, hide the others
            if (key == resId) {
                View view = findViewById(key);
                if (view != null) view.setSelected(true);
                transaction.show(mFragment.get(key));
            } else {
                View view = findViewById(key);
                if (view != null) view.setSelected(false);
                transaction.hide(mFragment.get(key));
            }
        }
        return commit(transaction);
    }

    /**
     * @param pos The position we set when call 'add' function
     * @return Return the added fragment in the position
     */
    protected Fragment getFragment(int pos) {
        // Despite the name, pos is the resId given to add(). It returns null when nothing was
        // added under that id.
        return mFragment.get(pos, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mFragment.clear();
    }

    protected int commit(FragmentTransaction transaction) {
        // Commits even after state was saved, so the change can be lost on restore. Returns the
        // back stack id, -1 here since nothing is added to the back stack.
        return transaction.commitAllowingStateLoss();
    }
}
