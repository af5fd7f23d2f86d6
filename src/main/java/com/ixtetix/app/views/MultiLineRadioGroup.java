/*
 * Keeps an ordered list of CheckBoxes in step with its children, so a box's index in that list is
 * its position. A tap does not change the check state itself: the click handler restores the box
 * and either asks the listener or calls setItemChecked, which is the only place
 * mLastCheckedPosition changes apart from removeAllViews. onMeasure and onLayout run the same
 * line-wrapping walk, so the measured height matches the rows that get laid out.
 */
package com.ixtetix.app.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import java.util.ArrayList;
import java.util.List;

/**
 * Check boxes laid out in as many lines as they need, one of them checked at a time. A tap is
 * reported to the listener, which checks the item with setItemChecked (so it may refuse).
 */
public class MultiLineRadioGroup extends ViewGroup {
    /**
     * Same order as the children, because insert adds to both at the same clamped index.
     */
    private final List<View> mViewList = new ArrayList<>();
    private OnCheckedChangedListener mListener;
    /**
     * -1 means nothing is checked.
     */
    private int mLastCheckedPosition = -1;
    /**
     * 8dp, used both between items on a line and between lines.
     */
    private final int mSpace;

    public interface OnCheckedChangedListener {
        void onItemChecked(MultiLineRadioGroup group, int position, boolean checked);
    }

    public MultiLineRadioGroup(Context context) {
        this(context, null);
    }

    public MultiLineRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSpace = (int) (8 * context.getResources().getDisplayMetrics().density);
    }

    public void setOnCheckChangedListener(OnCheckedChangedListener listener) {
        mListener = listener;
    }

    /** Adds a check box with the text at position. */
    public void insert(final int position, String text) {
        final CheckBox box = new CheckBox(getContext());
        box.setText(text);
        box.setEnabled(isEnabled());
        box.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is looked up at tap time, so it stays correct after boxes are inserted
                // before this one.
                int pos = mViewList.indexOf(v);
                // the tap toggled the box: put it back and let the listener decide
                box.setChecked(pos == mLastCheckedPosition);
                if (mListener != null) {
                    // The listener always gets checked=true and must call setItemChecked to accept
                    // the choice.
                    mListener.onItemChecked(MultiLineRadioGroup.this, pos, true);
                } else {
                    setItemChecked(pos);
                }
            }
        });
        // Out-of-range positions are clamped: -3 becomes 0, and 10 with two items appends at 2.
        int at = Math.min(Math.max(position, 0), mViewList.size());
        mViewList.add(at, box);
        addView(box, at);
    }

    /**
     * A position outside the list, such as -1, unchecks every box and is still stored.
     */
    public void setItemChecked(int position) {
        for (int i = 0; i < mViewList.size(); i++) {
            ((CheckBox) mViewList.get(i)).setChecked(i == position);
        }
        mLastCheckedPosition = position;
    }

    public int getmLastCheckedPosition() {
        return mLastCheckedPosition;
    }

    /** The texts of the checked items (at most one). */
    public List<String> getCheckedValues() {
        List<String> values = new ArrayList<>();
        for (View v : mViewList) {
            if (((CheckBox) v).isChecked()) {
                values.add(((CheckBox) v).getText().toString());
            }
        }
        return values;
    }

    public List<View> getViewList() {
        return mViewList;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Boxes take the group's enabled state here and at insert, so boxes added later match it.
        for (View v : mViewList) {
            v.setEnabled(enabled);
        }
    }

    @Override
    public void removeAllViews() {
        super.removeAllViews();
        mViewList.clear();
        // Resets the selection, because positions no longer refer to any box.
        mLastCheckedPosition = -1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // With an unspecified width nothing wraps and all items stay on one line.
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int x = 0, y = 0, lineHeight = 0, widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            // x > 0 keeps an item wider than the line on a line of its own instead of wrapping
            // before it. Example: maxWidth 300 and three items of 120 put the third at x=256; 376
            // > 300, so it moves to the next line.
            if (bounded && x > 0 && x + w > maxWidth) {
                x = 0;
                y += lineHeight + mSpace;
                lineHeight = 0;
            }
            x += w + mSpace;
            // widest measures to the last item's right edge, without the trailing gap.
            widest = Math.max(widest, x - mSpace);
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        int width = bounded ? MeasureSpec.getSize(widthMeasureSpec) : widest + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(width, resolveSize(y + lineHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            // Must wrap at the same points as onMeasure; if they differ, rows overflow or leave
            // gaps in the measured height.
            if (x > 0 && x + w > maxWidth) {
                x = 0;
                y += lineHeight + mSpace;
                lineHeight = 0;
            }
            child.layout(getPaddingLeft() + x, getPaddingTop() + y, getPaddingLeft() + x + w, getPaddingTop() + y + child.getMeasuredHeight());
            x += w + mSpace;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
    }
}
