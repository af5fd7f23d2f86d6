/*
 * Lays out a flat item list as a grid inside a one-column list: each list row is a horizontal
 * LinearLayout holding up to getColums() item views built by the superclass. getCount reports rows
 * rather than items, and getView maps row pos to item indices pos * columns + i. Row containers
 * are reused, and trimmed when the last row is partial. Cell clicks reach an optional
 * OnGridItemClickListener with the flat item index.
 */
package lib.self.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import lib.self.R;
import lib.self.util.view.LayoutUtil;

public abstract class FakeGridAdapterEx<T, VH extends ViewHolderEx> extends AdapterEx<T, VH> {

    /**
     * Cells per row; must be positive, since it divides the item count and the screen width.
     */
    protected abstract int getColums();

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
        // With one column each row is one item, so the superclass view is returned as is and pos
        // doubles as the item index.
        if (getColums() == 1) {
            View fakeView = super.getView(pos, convertView, parent);
            setOnItemClickListenerIfNeed(fakeView, pos, pos);

            return fakeView;
        }

        return bindGridView(pos, convertView, parent);
    }

    protected View bindGridView(int pos, View convertView, ViewGroup parent) {
        ViewGroup root;

        // A fresh row container is made when no reusable ViewGroup is offered; the row itself is
        // not clickable or focusable, so taps land on the cells.
        if (convertView == null || !(convertView instanceof ViewGroup)) {
            root = createRoot();
            root.setClickable(false);
            root.setFocusable(false);

        } else {
            root = (ViewGroup) convertView;
        }

        return bindView(root, pos);
    }


    protected ViewGroup bindView(ViewGroup root, int pos) {
        int count = super.getCount();
        final int childCount = root.getChildCount();
        for (int i = 0; i < getColums(); i++) {
            // Flat item index, e.g. row 2 of a 3-column grid covers items 6, 7 and 8.
            int index = pos * getColums() + i;
            // Reaching count means this is the last, partial row: surplus cells left from an
            // earlier, fuller use of this row are dropped and filling stops.
            if (index == count) {
                removeCacheChild(root, index);
                break;
            }

            if (index > count) {
                throw new UnknownError("unknowError");
            }

            // The child already in this column, if any, is offered back to the superclass as its
            // convert view.
            View fakeView = super.getView(index, root.getChildAt(i), root);
            setOnItemClickListenerIfNeed(fakeView, pos, index);

            // A row whose child count differs from the column count is rebuilt: cleared once at
            // the first column, then each cell is added with width widthPixels / columns in
            // integer division, e.g. 1080 / 4 = 270.
            if (childCount != getColums()) {
                if (i == 0 && childCount != 0) {
                    root.removeAllViews();
                }

                LinearLayout.LayoutParams lp = LayoutUtil.getLinearParams(getContext().getResources().getDisplayMetrics().widthPixels / getColums(), LinearLayout.LayoutParams.WRAP_CONTENT);

                fakeView.setFocusable(true);
                fakeView.setClickable(true);
                if (fakeView instanceof ViewGroup) {
                    ((ViewGroup) fakeView).setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                }

                root.addView(fakeView, lp);
            }
        }
        return root;
    }

    private void removeCacheChild(ViewGroup root, int index) {
        // Example: 7 items, 3 columns, row 2 stops at index 7; the last real item 6 sits in column
        // 0, so 2 columns are empty and children 2 then 1 are removed, highest first so lower
        // indices stay valid.
        int realColums = (index - 1) % getColums();
        int emptyColums = getColums() - 1 - realColums;
        int childIndex;

        for (int i = 0; i < emptyColums; i++) {
            childIndex = getColums() - 1 - i;
            View child = root.getChildAt(childIndex);
            if (child != null) {
                root.removeView(child);
            }
        }
    }

    protected ViewGroup createRoot() {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.HORIZONTAL);
        AbsListView.LayoutParams lp = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
        root.setLayoutParams(lp);
        return root;
    }

    private OnGridItemClickListener mGridListener;

    /**
     * Tags carry the row and the flat index, and the click is registered under the flat index;
     * returns false and does nothing when no grid listener is set.
     */
    private boolean setOnItemClickListenerIfNeed(View v, int pos, int realPos) {
        if (mGridListener == null) {
            return false;
        }

        v.setTag(R.id.pos, pos);
        v.setTag(R.id.realPos, realPos);
        setOnViewClickListener(realPos, v);
        return true;
    }

    public void setOnItemClickListener(OnGridItemClickListener listener) {
        mGridListener = listener;
    }

    @Override
    public int getCount() {
        // Rows, not items: 7 items in 3 columns give ceil(7 / 3.0) = 3.
        return (int) Math.ceil(super.getCount() / (double) getColums());
    }

    @Override
    public void onViewClick(int realPos, View v) {
        if (mGridListener == null) {
            return;
        }

        mGridListener.onItemClick(0, realPos);

    }


    public interface OnGridItemClickListener {
        void onItemClick(int position, int realPosition);
    }

}
