/*
 * Shows a help-center list whose items and search keyword are pushed in from outside through
 * upDateListData, not fetched from the network. Both initData and getDataFromNet only set the
 * normal view state. The pushed list and keyword are kept in fields, so initAdapter can apply them
 * if they arrive before the adapter exists, and upDateListData applies them directly once it does.
 * Tapping an item opens HelpCenterDetailPopup with that item's id.
 */
package com.ixtetix.app.fragment.helpCenter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixtetix.app.activity.helpCenter.HelpCenterDetailPopup;
import com.ixtetix.app.adapter.helpCenter.HelpCenterVerticalAdapter;
import com.ixtetix.app.bean.helpCenter.HelpCenterItem;

import java.util.ArrayList;

import lib.hd.fragment.base.BaseSRListFragment;
import lib.self.adapter.MultiAdapterEx;
import lib.self.ex.decor.DecorViewEx;

public class HelpCenterFragment extends BaseSRListFragment<HelpCenterItem> {

    private HelpCenterVerticalAdapter adapter;
    /**
     * Last list passed to upDateListData; while it is null, initAdapter leaves the new adapter
     * empty.
     */
    private ArrayList<HelpCenterItem> items;
    private String keyWord;

    @Override
    public void initData() {
        setViewState(DecorViewEx.TViewState.normal);
    }

    @Override
    public MultiAdapterEx initAdapter() {
        adapter = new HelpCenterVerticalAdapter();
        // Items can arrive before the adapter exists, so the kept list is applied here when the
        // adapter is created, together with its keyword.
        if (items!=null)
        {
            adapter.setKeyWord(keyWord);
            adapter.setData(items);
        }
        return adapter;
    }

    @Override
    public void getDataFromNet() {
        setViewState(DecorViewEx.TViewState.normal);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pull-to-refresh is switched off on every resume, since this list has no network source
        // of its own.
        setRefreshEnable(false);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        Intent intent = new Intent(getActivity(), HelpCenterDetailPopup.class);
        // The item's id is sent as the "help_detail_id" string extra.
        intent.putExtra("help_detail_id",getItem(position).getString(HelpCenterItem.THelpItem.id));
        startActivity(intent);
    }


    public void upDateListData(ArrayList<HelpCenterItem> items,String keyWord)
    {
        // The fields are stored even when the adapter is still null, so a later initAdapter picks
        // them up; otherwise the adapter is updated and invalidated so rows redraw with the new
        // keyword.
        this.items=items;
        this.keyWord=keyWord;
        if (adapter!=null)
        {
            adapter.setKeyWord(keyWord);
            adapter.setData(items);
            adapter.notifyDataSetInvalidated();
        }
    }


}
