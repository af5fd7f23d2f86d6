/*
 * Shows a list of ValueModel options passed in by the caller and returns the one that is tapped.
 * The list arrives as a serializable extra under data and is fed to SingleSelectorAdapter. The
 * tapped item goes back under the same key with RESULT_OK, while the cancel view just finishes.
 */
package com.ixtetix.app.activity.popup;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ixtetix.app.R;
import com.ixtetix.app.adapter.microShop.SingleSelectorAdapter;
import com.ixtetix.app.model.ValueModel;

import java.util.ArrayList;

import lib.hd.activity.base.BasePopupActivity;

public class SingleSelectorPopup extends BasePopupActivity {

    private ArrayList<ValueModel> mData;
    private SingleSelectorAdapter mAdapter;
    private ListView mListView;

    @Override
    public int getContentViewId() {
        return R.layout.popup_selector;
    }

    @Override
    public void initData() {
        // The caller must put an ArrayList of ValueModel here; the cast is unchecked, so the
        // element type is not verified at this point.
        mData = (ArrayList<ValueModel>) getIntent().getSerializableExtra("data");
        mAdapter = new SingleSelectorAdapter();
    }

    @Override
    public void findViews() {
        mListView = (ListView) findViewById(R.id.popup_selector_listview);
    }

    @Override
    public void setViewsValue() {
        setFinishClicker(R.id.popup_selector_tv_cancel);
        mAdapter.setData(mData);
        // The list set on the adapter is the same mData that onItemClick indexes by position, so a
        // tapped row maps straight to its model.
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent data = new Intent();
                data.putExtra("data", mData.get(position));// 向上一个页面传值
                //在finish()之前返回执行结果，通过requestCode和resultCode表明哪个返回页面、以什么样的方式返回以便做出判断处理
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }

}
