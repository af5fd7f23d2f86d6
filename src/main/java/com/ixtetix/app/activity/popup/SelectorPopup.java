/*
 * Lists MSCheck items passed in under the "data" extra and returns the one tapped, under the same
 * key with RESULT_OK. The cancel view closes the popup with no result.
 */
package com.ixtetix.app.activity.popup;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ixtetix.app.R;
import com.ixtetix.app.adapter.microShop.SelectorPopupAdapter;
import com.ixtetix.app.bean.microShop.MSCheck;

import java.util.ArrayList;

import lib.hd.activity.base.BasePopupActivity;

public class SelectorPopup extends BasePopupActivity {

    private ArrayList<MSCheck> mData;
    private ListView mListView;
    private SelectorPopupAdapter mAdapter;

    @Override
    public int getContentViewId() {
        return R.layout.popup_selector;
    }

    @Override
    public void initData() {
        // The same list is given to the adapter in setViewsValue, so list positions in onItemClick
        // index straight into mData.
        mData = (ArrayList<MSCheck>) getIntent().getSerializableExtra("data");
        mAdapter = new SelectorPopupAdapter();
    }

    @Override
    public void findViews() {
        mListView = (ListView) findViewById(R.id.popup_selector_listview);
    }

    @Override
    public void setViewsValue() {
        setFinishClicker(R.id.popup_selector_tv_cancel);
        mAdapter.setData(mData);
        mListView.setAdapter(mAdapter);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent data = new Intent();
                // The chosen MSCheck is returned as a Serializable extra, so the caller reads it
                // back with getSerializableExtra("data").
                data.putExtra("data", mData.get(position));
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }
}
