/*
 * Binds calculator groups into a two-column expandable list: each group row shows a classify's
 * name and icon, and each child row shows up to two calculators side by side. A child row position
 * maps to flat calculator indices childPosition*2 for the left cell and childPosition*2+1 for the
 * right, both when drawing a row and when a cell is tapped. Row backgrounds are picked from the
 * row's place in the list so that first, middle and last rows draw as one block. A cell tap opens
 * MultiCalcActivity with the chosen Calculator.
 */
package com.ixtetix.app.calc;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;

import com.ixtetix.app.R;
import com.ixtetix.calc.lib.activity.MultiCalcActivity;
import com.ixtetix.calc.lib.bean.CalcClassify;
import com.ixtetix.calc.lib.bean.Calculator;

import lib.hd.view.CalcMainListChildBgDrawable;
import lib.hd.view.CalcMainListChildBgDrawable.TBgType;
import lib.self.adapter.GroupAdapterEx;
import lib.self.util.view.ViewUtil;

public class CalcAdapter extends GroupAdapterEx<CalcClassify, CalcViewHolder> {

    /**
     * Two calculators are shown per child row, so the row count is the calculator count halved and rounded up.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        int size = getGroup(groupPosition).getCalculators().size();
        // Example: 5 calculators give m = 1 and 5/2 + 1 = 3 rows; 4 give 2 rows; an empty group
        // gives 0.
        int m = size % 2;
        if (m == 0) {
            return size / 2;
        } else {
            return size / 2 + m;
        }
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The id is the row position, not a calculator index.
        return childPosition;
    }

    @Override
    public Calculator getChild(int groupPosition, int childPosition) {
        // Takes a flat calculator index, not a row position; callers pass childPosition*2 or
        // childPosition*2+1.
        return getGroup(groupPosition).getCalculators().get(childPosition);
    }

    @Override
    public int getGroupConvertViewResId() {
        return R.layout.calc_main_lv_group_item;
    }

    @Override
    public CalcViewHolder initViewHolder(View baseView) {
        return new CalcViewHolder(baseView);
    }

    @Override
    public void refreshGroupView(int groupPosition, boolean isExpanded, CalcViewHolder holder) {
        CalcClassify classify = getGroup(groupPosition);
        holder.getTvTitle().setText(classify.getName());
        holder.getIvIcon().setImageResource(classify.getDrawableId());
        // The first group is checked first, so a list with one group gets the top background. The
        // last group switches to the middle background while expanded so it joins the child rows
        // below it.
        if (groupPosition == 0) {
            holder.getLayout().setBackgroundResource(R.drawable.calc_main_group_bg_up_selector);
            goneView(holder.getDividerTop());
            if (isExpanded) {
                showView(holder.getDividerBottom());
            } else {
                goneView(holder.getDividerBottom());
            }
        } else if (groupPosition == getLastGroupPosition()) {
            if (isExpanded) {
                holder.getLayout().setBackgroundResource(R.drawable.calc_main_group_bg_mid_selector);
                showView(holder.getDividerBottom());
            } else {
                holder.getLayout().setBackgroundResource(R.drawable.calc_main_group_bg_down_selector);
                goneView(holder.getDividerBottom());
            }
            showView(holder.getDividerTop());
        } else {
            holder.getLayout().setBackgroundResource(R.drawable.calc_main_group_bg_mid_selector);
            showView(holder.getDividerTop());
            if (isExpanded) {
                showView(holder.getDividerBottom());
            } else {
                goneView(holder.getDividerBottom());
            }
        }
        // Selected state follows expansion, so the selector backgrounds can render an open header
        // differently.
        holder.getLayout().setSelected(isExpanded);

        if (isExpanded) {
            holder.getIvArrow().setImageResource(R.mipmap.calc_main_icon_group_arrow_up);
        } else {
            holder.getIvArrow().setImageResource(R.mipmap.calc_main_icon_group_arrow_down);
        }
    }

    @Override
    public int getChildConvertViewResId() {
        return R.layout.calc_main_lv_child_item;
    }

    @Override
    public void refreshChildView(int groupPosition, int childPosition, boolean isLastChild, CalcViewHolder holder) {
        Calculator calcLeft = getChild(groupPosition, childPosition * 2);
        holder.getTvLeft().setText(calcLeft.getName());
        holder.getIvLeft().setImageResource(calcLeft.getDrawableId());

        int realChildSize = getGroup(groupPosition).getCalculators().size();
        int rightChildPos = childPosition * 2 + 1;
        // With an odd count the last row has no right calculator. For 5 calculators, row 2 has
        // left index 4 and right index 5, which equals the size, so the right text and icon are
        // hidden and the click listener removed. The right layout itself still gets a background
        // below.
        if (rightChildPos >= realChildSize) {
            goneView(holder.getTvRight());
            goneView(holder.getIvRight());
            removeOnChildViewClickListener(holder.getLayoutRight());
        } else {
            Calculator calcRight = getChild(groupPosition, childPosition * 2 + 1);
            holder.getTvRight().setText(calcRight.getName());
            holder.getIvRight().setImageResource(calcRight.getDrawableId());

            // Views are recycled, so a right cell hidden for a short row must be shown again here.
            showView(holder.getTvRight());
            showView(holder.getIvRight());

            setOnChildViewClickListener(groupPosition, childPosition, holder.getLayoutRight());
        }

        setOnChildViewClickListener(groupPosition, childPosition, holder.getLayoutLeft());

        // Row 0 is handled before the last-row check, so a group of one or two calculators (one
        // row) gets single-row backgrounds rather than bottom ones.
        if (childPosition == 0) {
            if (realChildSize <= 2) {
                setBackground(holder.getLayoutLeft(), getChildBg(TBgType.ESingleLeft));
                setBackground(holder.getLayoutRight(), getChildBg(TBgType.ESingleRight));
            } else {
                setBackground(holder.getLayoutLeft(), getChildBg(TBgType.ETopLeft));
                setBackground(holder.getLayoutRight(), getChildBg(TBgType.ETopRight));
            }
            return;
        }

        if (childPosition == getLastChlidPosition(groupPosition)) {
            setBackground(holder.getLayoutLeft(), getChildBg(TBgType.EBottomLeft));
            setBackground(holder.getLayoutRight(), getChildBg(TBgType.EBottomRight));
            return;
        }

        setBackground(holder.getLayoutLeft(), getChildBg(TBgType.EMidLeft));
        setBackground(holder.getLayoutRight(), getChildBg(TBgType.EMidRight));
    }

    private StateListDrawable getChildBg(TBgType type) {
        // A new drawable is built on every call, so each cell gets its own pressed/normal pair.
        StateListDrawable sd = new StateListDrawable();
        Drawable dNormal = new CalcMainListChildBgDrawable(type, false);
        Drawable dPressed = new CalcMainListChildBgDrawable(type, true);
        sd.addState(new int[]{android.R.attr.state_pressed}, dPressed);
        // The negated attribute matches any state that is not pressed.
        sd.addState(new int[]{-android.R.attr.state_pressed}, dNormal);
        return sd;
    }

    public void setBackground(View v, Drawable background) {
        ViewUtil.setBackground(v, background);
    }

    @Override
    public void onChildViewClick(int groupPosition, int childPosition, View v) {
        Intent intent = new Intent(getContext(), MultiCalcActivity.class);
        Calculator calculator;
        // Any view other than the left layout is treated as the right cell, using the same index
        // mapping as refreshChildView.
        if (v.getId() == R.id.main_child_layout_left) {
            calculator = getChild(groupPosition, childPosition * 2);
        } else {
            calculator = getChild(groupPosition, childPosition * 2 + 1);
        }
        intent.putExtra("MultiCalcParam", calculator);
        // NEW_TASK lets startActivity run from a context that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
    }
}
