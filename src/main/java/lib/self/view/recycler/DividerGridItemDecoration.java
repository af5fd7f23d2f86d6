/*
 * Reserves a gap to the right of and below each grid cell and paints the divider drawable into
 * those gaps. getItemOffsets makes the room and onDraw fills it. Both decide last column and last
 * row the same way, from the adapter position, span count and item count, so the painted lines
 * match the gaps.
 */
package lib.self.view.recycler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a divider drawable to the right of and below each cell of a grid, leaving out the last
 * column's right edge and the last row's bottom. The drawable's intrinsic width and height are
 * the divider's thickness.
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable mDivider;

    public DividerGridItemDecoration(Context context, int drawableRes) {
        mDivider = ContextCompat.getDrawable(context, drawableRes);
    }

    private int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        // Any layout manager other than GridLayoutManager counts as one span, so every item is in
        // the last column and gets no right divider.
        return lm instanceof GridLayoutManager ? ((GridLayoutManager) lm).getSpanCount() : 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);
        int spans = getSpanCount(parent);
        int count = state.getItemCount();
        boolean lastCol = (pos + 1) % spans == 0;
        // The last row holds count % spans items, or a full row when that is 0. With 3 spans and 7
        // items it starts at position 6; with 6 items it starts at position 3. With 3 spans,
        // positions 2, 5, 8 and so on are the last column.
        boolean lastRow = pos >= count - (count % spans == 0 ? spans : count % spans);
        // Only right and bottom offsets are set, so the first column and first row get no gap on
        // their left or top.
        outRect.set(0, 0, lastCol ? 0 : mDivider.getIntrinsicWidth(), lastRow ? 0 : mDivider.getIntrinsicHeight());
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int pos = parent.getChildAdapterPosition(child);
            int spans = getSpanCount(parent);
            int count = state.getItemCount();
            boolean lastCol = (pos + 1) % spans == 0;
            boolean lastRow = pos >= count - (count % spans == 0 ? spans : count % spans);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left = child.getLeft() - lp.leftMargin;
            // The horizontal line runs on across the vertical divider's width so the two lines
            // meet at the cell's corner.
            int right = child.getRight() + lp.rightMargin + (lastCol ? 0 : mDivider.getIntrinsicWidth());
            int top = child.getBottom() + lp.bottomMargin;
            mDivider.setBounds(left, top, right, top + mDivider.getIntrinsicHeight());
            if (!lastRow) mDivider.draw(c);
            int vTop = child.getTop() - lp.topMargin;
            int vBottom = child.getBottom() + lp.bottomMargin;
            int vLeft = child.getRight() + lp.rightMargin;
            mDivider.setBounds(vLeft, vTop, vLeft + mDivider.getIntrinsicWidth(), vBottom);
            if (!lastCol) mDivider.draw(c);
        }
    }
}
