/*
 * Combines the WheelView and symbol TextView inflated from wheel_layout with a WheelAdapter that
 * supplies the wheel's labels. Integer data are turned into labels with the multi symbol appended,
 * while the original list is kept so getIntegerData can return numbers by position. setMultiSymbol
 * must be called before setIntegerData for the suffix to appear. Selection and scrolling calls are
 * passed straight to the WheelView.
 */
package com.ixtetix.app.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtetix.app.R;
import com.ixtetix.app.adapter.WheelAdapter;

import java.util.ArrayList;
import java.util.List;

import lib.self.util.view.ViewUtil;
import lib.self.view.wheel.OnWheelScrollListener;
import lib.self.view.wheel.WheelView;

public class WheelLayout extends LinearLayout {

    private WheelView mWheelView;
    private WheelAdapter mAdapter;
    private TextView mTvSingleSymbol;

    /**
     * Both suffixes default to empty, so without setters the labels are the bare numbers.
     */
    private String mSymbolSingle="";
    private String mSymbolMulti="";

    private List<Integer> mDataIntegers;

    public WheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        inflate(getContext(),R.layout.wheel_layout,this);
        mWheelView= (WheelView) findViewById(R.id.wheel_layout_wv);
        mTvSingleSymbol=(TextView) findViewById(R.id.wheel_layout_tv_symbol);
        mAdapter=new WheelAdapter();
        mWheelView.setViewAdapter(mAdapter);
    }

    /**
     * The single symbol is shown in its own text view beside the wheel, not added to the labels.
     */
    public void setSingleSymbol(String str){
        mSymbolSingle=str;
        ViewUtil.showView(mTvSingleSymbol);
        mTvSingleSymbol.setText(str);
    }

    public void setMultiSymbol(String str){
        // Affects only later setIntegerData calls; labels already built keep their old suffix.
        mSymbolMulti=str;
    }

    public void setIntegerData(List<Integer> data){

        mDataIntegers=data;

        List<String> mData=new ArrayList<>();
        for(int i=0;i<data.size();i++){
            // For example, data [1, 2] with symbol "kg" gives the labels "1kg" and "2kg".
            mData.add(data.get(i)+mSymbolMulti);
        }

        mAdapter.setData(mData);
    }

    public void setStringData(List<String> data){
        // Leaves mDataIntegers as it was, so getIntegerData still reads the last integer list.
        mAdapter.setData(data);
    }

    public int getIntegerData(int position){
        // Needs a prior setIntegerData; position indexes the integer list, not the adapter.
        return mDataIntegers.get(position);
    }

    public String getStringData(int position){
        return mAdapter.getData(position);
    }

    public String getSymbolSingle() {
        return mSymbolSingle;
    }

    public String getSymbolMulti() {
        return mSymbolMulti;
    }

    public int getCurrentItem(){
        return mWheelView.getCurrentItem();
    }

    public void setCurrentItemWithAnim(int position){
        mWheelView.setCurrentItem(position,true);
    }

    public void setCurrentItem(int position){
        mWheelView.setCurrentItem(position);
    }

    public void addScrollingListener(OnWheelScrollListener listener){
        mWheelView.addScrollingListener(listener);
    }
}
