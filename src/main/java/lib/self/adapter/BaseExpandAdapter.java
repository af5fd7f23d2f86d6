/*
 * Group adapter that reports clicks to a single OnExpandItemClickListener, which receives the
 * adapter itself along with the clicked view and positions. The clicks come from views registered
 * with the base's setOnGroupViewClickListener and setOnChildViewClickListener.
 */
package lib.self.adapter;

import android.view.View;

/**
 * Group adapter that reports group and child view clicks to one OnExpandItemClickListener, with
 * the adapter itself.
 */
public abstract class BaseExpandAdapter<T> extends MultiGroupAdapterEx<T, ViewHolderEx> implements IExpandAdapter<T> {

    public interface OnExpandItemClickListener {
        void onGroupClick(BaseExpandAdapter adapter, View view, int groupPos);

        void onChildClick(BaseExpandAdapter adapter, View view, int groupPos, int childPos);
    }

    private OnExpandItemClickListener mExpandListener;

    @Override
    public void setOnExpandItemClickListener(OnExpandItemClickListener listener) {
        mExpandListener = listener;
    }

    /**
     * Runs first inside the base's click handler, so the expand listener hears the click before
     * the group and adapter listeners do.
     */
    @Override
    protected void onGroupViewClick(int groupPosition, View v) {
        if (mExpandListener != null) {
            mExpandListener.onGroupClick(this, v, groupPosition);
        }
    }

    @Override
    public void onChildViewClick(int groupPosition, int childPosition, View v) {
        if (mExpandListener != null) {
            mExpandListener.onChildClick(this, v, groupPosition, childPosition);
        }
    }
}
