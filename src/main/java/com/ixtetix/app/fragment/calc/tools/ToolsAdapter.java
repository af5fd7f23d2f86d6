/*
 * Shows calculator groups as an expandable list in which each child row holds up to four
 * calculators side by side. getChildrenCount turns a group's calculator count into a row count.
 * refreshChildView fills the cells of a row that have data and hides the rest. onChildViewClick
 * maps the clicked cell back to its calculator index. A click then either opens a web page picked
 * by the calculator's name or starts MultiCalcActivity with the calculator as an extra.
 */
package com.ixtetix.app.fragment.calc.tools;

import android.content.Intent;
import android.view.View;

import com.ixtetix.app.R;
import com.ixtetix.calc.lib.activity.MultiCalcActivity;
import com.ixtetix.calc.lib.bean.CalcClassify;
import com.ixtetix.calc.lib.bean.Calculator;

import lib.self.adapter.GroupAdapterEx;

public class ToolsAdapter extends GroupAdapterEx<CalcClassify,ToolsItemViewHolder> {

    @Override
    public int getGroupConvertViewResId() {
        return R.layout.activity_tools_father_item;
    }

    @Override
    public ToolsItemViewHolder initViewHolder(View view) {
        return new ToolsItemViewHolder(view);
    }

    /**
     * Group position 0 has its title layout gone, so the first group shows no header. The arrow
     * icon shows whether the group is expanded.
     */
    @Override
    public void refreshGroupView(int groupPosition, boolean isExpanded, ToolsItemViewHolder holder) {
        CalcClassify tools = getGroup(groupPosition);

        if(0 == groupPosition){
           goneView(holder.getToolFatherLinearLayout());
        }else{
            showView(holder.getToolFatherLinearLayout());
        }
        if(!isExpanded){
            holder.getTvToolFatherImageView().setImageResource(R.mipmap.tools_father_item_arrows_down);
        }else{
            holder.getTvToolFatherImageView().setImageResource(R.mipmap.tools_father_item_arrows_up);
        }
        holder.getTvToolFatherName().setText(tools.getName());
    }

    @Override
    public int getChildConvertViewResId() {
        return R.layout.activity_tools_son_item;
    }

    @Override
    public void refreshChildView(int groupPosition, int childPosition, boolean isLastChild, ToolsItemViewHolder holder) {
        // each child row shows up to four calculators
        Calculator toolsOne = getChild(groupPosition, childPosition*4);

        // Cell one always has data, because getChildrenCount only creates row r when index r*4
        // exists.
        holder.getTvToolNameOne().setText(toolsOne.getName());
        holder.getTvToolImageViewOne().setImageResource(toolsOne.getDrawableId());
        // Cell k of row r maps to calculator index r*4+k. For example, with 11 calculators row 2
        // covers indices 8, 9 and 10; index 11 is not below 11, so cell four is hidden.
        int realChildSize = getGroup(groupPosition).getCalculators().size();
        int twoChildPos = childPosition*4+1;
        int threeChildPos = childPosition*4+2;
        int fourChildPos = childPosition*4+3;
        // A later cell can hold data only if the earlier ones do, so each else branch hides every
        // cell after it. Listeners are removed because row views are reused, and a hidden cell
        // would otherwise stay clickable with a previous row's listener.
        if(twoChildPos < realChildSize) {
            Calculator toolsTwo = getChild(groupPosition, childPosition * 4 + 1);
            holder.getTvToolNameTwo().setText(toolsTwo.getName());
            holder.getTvToolImageViewTwo().setImageResource(toolsTwo.getDrawableId());
            showView(holder.getLinearLayoutTwo());
            setOnChildViewClickListener(groupPosition, childPosition, holder.getLinearLayoutTwo());
            if(threeChildPos < realChildSize) {
                Calculator toolsThree = getChild(groupPosition, childPosition * 4 + 2);
                holder.getTvToolNameThree().setText(toolsThree.getName());
                holder.getTvToolImageViewThree().setImageResource(toolsThree.getDrawableId());
                showView(holder.getLinearLayoutThree());
                setOnChildViewClickListener(groupPosition, childPosition, holder.getLinearLayoutThree());
                if(fourChildPos < realChildSize) {
                    Calculator toolsFour = getChild(groupPosition, childPosition * 4 + 3);
                    holder.getTvToolNameFour().setText(toolsFour.getName());
                    holder.getTvToolImageViewFour().setImageResource(toolsFour.getDrawableId());
                    showView(holder.getLinearLayoutFour());
                    setOnChildViewClickListener(groupPosition, childPosition, holder.getLinearLayoutFour());
                }else{
                    hideView(holder.getLinearLayoutFour());
                    removeOnChildViewClickListener(holder.getLinearLayoutFour());
                }
            }else{
                hideView(holder.getLinearLayoutThree());
                removeOnChildViewClickListener(holder.getLinearLayoutThree());
                hideView(holder.getLinearLayoutFour());
                removeOnChildViewClickListener(holder.getLinearLayoutFour());
            }
        }else{
            hideView(holder.getLinearLayoutTwo());
            removeOnChildViewClickListener(holder.getLinearLayoutTwo());
            hideView(holder.getLinearLayoutThree());
            removeOnChildViewClickListener(holder.getLinearLayoutThree());
            hideView(holder.getLinearLayoutFour());
            removeOnChildViewClickListener(holder.getLinearLayoutFour());
        }
        // Cell one's listener is set on every refresh, whatever the row size.
        setOnChildViewClickListener(groupPosition, childPosition, holder.getLinearLayoutOne());
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Ceiling of size/4: for example 5 calculators leave 1 over and give 2 rows, 8 give
        // exactly 2, and 0 give no rows.
        int oldSize = getGroup(groupPosition).getCalculators().size();
        int newSize;
        int left = oldSize % 4;
        if(0 == left) {
            newSize = oldSize / 4;
        }else {
            newSize = oldSize / 4 + 1;
        }
        return newSize;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The id is the row index, so it is unique only within one group.
        return childPosition;
    }

    @Override
    public Calculator getChild(int groupPosition, int childPosition) {
        return getGroup(groupPosition).getCalculators().get(childPosition);
    }

    @Override
    public void onChildViewClick(int groupPosition, int childPosition, View v) {
        // Built up front but used only in the final branch that launches MultiCalcActivity.
        Intent intent = new Intent(getContext(), MultiCalcActivity.class);
        Calculator calculator = null;
        // The cell is found from the clicked view's id. Any id other than the first three is
        // treated as cell four.
        if(v.getId() == R.id.main_child_layout_one){
            calculator = getChild(groupPosition, childPosition * 4);
        }else if(v.getId() == R.id.main_child_layout_two){
            calculator = getChild(groupPosition, childPosition * 4+1);
        }else if(v.getId() == R.id.main_child_layout_three){
            calculator = getChild(groupPosition, childPosition * 4+2);
        }else{
            calculator = getChild(groupPosition, childPosition * 4+3);
        }
        // The name is checked before the group, so an entry named "车价估值" opens the web page from
        // any group.
        if("车价估值".equals(calculator.getName())){
            StartUtils.startWebActivity(getContext(), "http://www.che300.com/ixtetix");
        }else if(groupPosition == 5){
            if("失信被执行人".equals(calculator.getName())){
                StartUtils.startWebActivity(getContext(),"http://riskcheck.example/inside/query?type=personal&selectstr=sxbzxrcx");
            }else if("被执行公告".equals(calculator.getName())){
                StartUtils.startWebActivity(getContext(),"http://riskcheck.example/inside/query?type=personal&selectstr=grbzxggcx");
            }else if("收单行业黑名单".equals(calculator.getName())){
                StartUtils.startWebActivity(getContext(),"http://riskcheck.example/inside/query?type=personal&selectstr=grsdhmd");
            }else if("企业基本信息".equals(calculator.getName())){
                StartUtils.startWebActivity(getContext(),"http://riskcheck.example/inside/query?type=company&selectstr=qyjbbg");
            }else if("企业开庭公告".equals(calculator.getName())){
                StartUtils.startWebActivity(getContext(),"http://riskcheck.example/inside/query?type=personal&selectstr=qyktgg");
            }else if("企业被执行公告".equals(calculator.getName())){
                StartUtils.startWebActivity(getContext(),"http://riskcheck.example/inside/query?type=personal&selectstr=qybzxgg");
            }
        }else {
            // Default path: the calculator is passed whole under "MultiCalcParam", and NEW_TASK
            // lets the adapter's context start the activity even if it is not an Activity.
            intent.putExtra("MultiCalcParam", calculator);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);
        }
    }

}
