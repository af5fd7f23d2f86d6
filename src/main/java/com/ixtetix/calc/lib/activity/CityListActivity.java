/*
 * Shows cities grouped by letter in an expandable list with every group kept open, lets a letter
 * side bar jump to a group, and hands the tapped city back to the caller. initData reads the
 * incoming "CityInfo" city and the shared city list. setViewsValue uses the adapter built in
 * initData and the views found in findViews, so both must run before it. finish() returns mData as
 * the "city" extra with RESULT_OK whenever it is non-null, so backing out without a tap still
 * returns the incoming city.
 */
package com.ixtetix.calc.lib.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.ixtetix.calc.lib.R;
import com.ixtetix.calc.lib.activity.base.BaseActivity;
import com.ixtetix.calc.lib.adapter.CityListAdapter;
import com.ixtetix.calc.lib.bean.incomeTax.CityListData;
import com.ixtetix.calc.lib.bean.incomeTax.CityListItem;
import com.ixtetix.calc.lib.bean.persntax.CityIFItem;

import java.util.ArrayList;

import lib.hd.view.SideBar;
import lib.self.views.FloatingGroupListView;

public class CityListActivity extends BaseActivity implements SideBar.OnTouchLetterChangeListener {

    private CityListAdapter mAdapterCityList;
    private FloatingGroupListView mLvCityList;

    private SideBar mSideBarLetter;
    private TextView mTvLetterHint;
    private ArrayList<CityListItem> mCityData;

    /**
     * City to return to the caller: it starts as the "CityInfo" extra and is replaced when a child
     * row is tapped, and stays null only if no extra was passed and nothing was tapped.
     */
    private CityIFItem mData;

    @Override
    public int getContentViewId() {
        return R.layout.activity_cal_city_list;
    }

    @Override
    public void initData() {
        mData = (CityIFItem) getIntent().getSerializableExtra("CityInfo");

        mAdapterCityList = new CityListAdapter();
        // This one list feeds the adapter, the child-click lookup and the letter search, so group
        // and child positions from the list view index straight into it.
        mCityData = CityListData.getInstance().getData();
    }

    @Override
    public void findViews() {
        mTvLetterHint = (TextView) findViewById(R.id.tv_letter_hint);
        mSideBarLetter = (SideBar) findViewById(R.id.letter_side_bar);

        mLvCityList = (FloatingGroupListView) findViewById(R.id.lv_city_list);
    }

    @Override
    public void setViewsValue() {
        mAdapterCityList.setData(mCityData);
        mLvCityList.setAdapter(mAdapterCityList);

        mSideBarLetter.setOnTouchLetterChangeListener(this);

        // Runs after setAdapter so getGroupCount reflects the data bound on the lines above.
        for (int i = 0; i < mAdapterCityList.getGroupCount(); i++) {
            mLvCityList.expandGroup(i);
        }

        mLvCityList
                .setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                    @Override
                    public boolean onGroupClick(ExpandableListView parent,
                            View v, int groupPosition, long id) {
                        // Returning true consumes the group click, so headers cannot collapse and
                        // the list stays fully expanded.
                        return true;
                    }
                });
        mLvCityList
                .setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                    @Override
                    public boolean onChildClick(ExpandableListView parent,
                            View v, int groupPosition, int childPosition,
                            long id) {
                        mData = mCityData.get(groupPosition).getItems()
                                .get(childPosition);

                        // The finish override below puts the chosen city into the result before
                        // closing.
                        finish();

                        return true;
                    }
                });

    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        getTitleBar().addTextViewMid(R.string.city_list_title_mid_text);
    }

    // *************************************************************************
    //
    // 城市切换
    //
    // *************************************************************************

    @Override
    public void onTouchLetterChange(String letter) {
        // The loop does not stop at a match, so if two groups share a letter the later one is
        // selected; a letter with no group leaves the selection unchanged.
        for (int i = 0; i < mCityData.size(); i++) {
            if (mCityData.get(i).getLetter().equals(letter)) {
                mLvCityList.setSelectedGroup(i);
            }
        }
    }

    @Override
    public void finish() {
        // With no city, no result is set and the caller receives Android's default
        // RESULT_CANCELED.
        if (mData != null) {
            Intent data = new Intent();
            data.putExtra("city", mData);
            setResult(RESULT_OK, data);
        }

        super.finish();
    }

}
