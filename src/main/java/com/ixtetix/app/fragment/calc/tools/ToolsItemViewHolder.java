/*
 * Wraps one inflated row and exposes typed getters, each casting the view that
 * ViewHolderEx.getView returns for a fixed id: a group row with name, icon and container, and a
 * child row with four slots.
 */
package com.ixtetix.app.fragment.calc.tools;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtetix.app.R;

import lib.self.adapter.ViewHolderEx;

public class ToolsItemViewHolder extends ViewHolderEx {

    public ToolsItemViewHolder(View baseView) {
        super(baseView);
    }
    /**
     * Each getter casts without checking, so a layout whose view at that id has another type
     * throws ClassCastException when the getter is called.
     */
    public TextView getTvToolFatherName() { return (TextView) getView(R.id.tools_father_name); }
    public ImageView getTvToolFatherImageView() { return (ImageView) getView(R.id.tools_imageview_father_src); }
    //父布局
    public LinearLayout getToolFatherLinearLayout(){
        // This is the container of the group row, as opposed to the four child slot containers
        // below.
        return (LinearLayout) getView(R.id.tools_father_item_layout);
    }

    //孩子布局里的控件
    public LinearLayout getLinearLayoutOne(){
        // Child slots one to four each repeat the same trio of getters: the slot's LinearLayout,
        // its ImageView and its TextView.
        return (LinearLayout)getView(R.id.main_child_layout_one);
    }
    public ImageView getTvToolImageViewOne() { return (ImageView) getView(R.id.main_child_iv_one); }
    public TextView getTvToolNameOne() { return (TextView)getView(R.id.main_child_tv_one); }
    public LinearLayout getLinearLayoutTwo(){
        return (LinearLayout)getView(R.id.main_child_layout_two);
    }
    public ImageView getTvToolImageViewTwo() { return (ImageView) getView(R.id.main_child_iv_two); }
    public TextView getTvToolNameTwo() { return (TextView) getView(R.id.main_child_tv_two); }
    public LinearLayout getLinearLayoutThree(){
        return (LinearLayout)getView(R.id.main_child_layout_three);
    }
    public ImageView getTvToolImageViewThree() { return (ImageView) getView(R.id.main_child_iv_three); }
    public TextView getTvToolNameThree() { return (TextView) getView(R.id.main_child_tv_three); }
    public LinearLayout getLinearLayoutFour(){
        return (LinearLayout)getView(R.id.main_child_layout_four);
    }
    public ImageView getTvToolImageViewFour() { return (ImageView) getView(R.id.main_child_iv_four); }
    public TextView getTvToolNameFour() { return (TextView) getView(R.id.main_child_tv_four); }
}
