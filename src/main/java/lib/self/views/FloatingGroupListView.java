/*
 * After the list draws normally, dispatchDraw asks the adapter for the header view of the group
 * that owns the first visible row, measures it at the list's inner width, and paints it over the
 * top of the list. The header is never added as a child; it is only drawn, so touches on it reach
 * the rows underneath. The last header view and its group are kept between frames and handed back
 * to the adapter as convertView when the same group floats again.
 */
package lib.self.views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

/**
 * ExpandableListView that keeps the header of the group being scrolled through pinned at its
 * top; the next group's header pushes it up. setFloatingGroupEnabled(false) turns this off.
 */
public class FloatingGroupListView extends ExpandableListView {

    private boolean mFloatingEnabled = true;
    /**
     * Last floating header drawn; it is reused only while mFloatingGroup matches the group now on
     * top.
     */
    private View mFloatingView;
    private int mFloatingGroup = -1;

    public FloatingGroupListView(Context context) {
        super(context);
    }

    public FloatingGroupListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatingGroupListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setFloatingGroupEnabled(boolean enabled) {
        mFloatingEnabled = enabled;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        ExpandableListAdapter adapter = getExpandableListAdapter();
        // getChildAt(0) below needs at least one laid-out row, so an empty list draws nothing
        // extra.
        if (!mFloatingEnabled || adapter == null || getChildCount() == 0) {
            return;
        }
        int first = getFirstVisiblePosition();
        long packed = getExpandableListPosition(first);
        int group = getPackedPositionGroup(packed);
        if (group < 0 || getPackedPositionType(packed) == PACKED_POSITION_TYPE_NULL) {
            return;
        }
        View top = getChildAt(0);
        // A group row that is fully in view at the top already shows the header, so no copy is
        // drawn. Once its top goes below 0 (partly scrolled off) or a child row is first, the
        // floating copy covers the top instead.
        boolean groupRowAtTop = getPackedPositionType(packed) == PACKED_POSITION_TYPE_GROUP && top.getTop() >= 0;
        if (groupRowAtTop) {
            return;
        }
        View floating = adapter.getGroupView(group, isGroupExpanded(group), group == mFloatingGroup ? mFloatingView : null, this);
        mFloatingView = floating;
        mFloatingGroup = group;
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        // An UNSPECIFIED height lets the header take its natural height. It is laid out at 0,0 and
        // placed by the canvas translation below.
        floating.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        floating.layout(0, 0, width, floating.getMeasuredHeight());
        int offset = 0;
        // Push-up: if the next group's header row is visible and its top is closer than the
        // floating header's height, the offset goes negative. For example, a 40px header with the
        // next header's top at 25 gives an offset of -15, so the floating one slides up 15px; at
        // 40 or more the offset stays 0. The bounds check keeps getChildAt inside the visible
        // rows.
        int nextFlat = getFlatListPosition(getPackedPositionForGroup(group + 1));
        if (group + 1 < adapter.getGroupCount() && nextFlat >= first && nextFlat - first < getChildCount()) {
            int nextTop = getChildAt(nextFlat - first).getTop();
            offset = Math.min(0, nextTop - floating.getMeasuredHeight());
        }
        canvas.save();
        // Padding is added here because the header was laid out from 0,0, not from the list's
        // content edge.
        canvas.translate(getPaddingLeft(), getPaddingTop() + offset);
        floating.draw(canvas);
        canvas.restore();
    }
}
