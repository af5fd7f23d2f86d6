/*
 * Turns a list of FindInfoModel sections into rows, where each section's numeric type picks both
 * the row layout and the nested adapter that fills it. getItemViewType maps the type to a view
 * type, getConvertViewResId picks a layout for it, initViewHolder wraps the inflated view, and
 * refreshView binds the title, the optional "more" text and the nested grid or list. Taps on
 * nested items or on the "more" text leave the adapter only as a URL passed to the single
 * OnChildItemClickListener given to the constructor.
 */
package com.ixtetix.app.adapter.find;

import android.view.View;
import android.widget.AdapterView;

import com.ixtetix.app.R;
import com.ixtetix.app.adapter.viewholder.find.FindGroupViewHolder;
import com.ixtetix.app.model.FindListModel;

import lib.self.adapter.MultiAdapterEx;
import lib.self.utils.TextUtil;
import lib.self.utils.ToastUtil;

public class FindGroupAdapter extends MultiAdapterEx<FindListModel.FindInfoModel, FindGroupViewHolder> {

    /**
     * Receives the URL of a tapped child item or of a section's "more" entry; this is the only way
     * clicks leave this adapter.
     */
    public static interface OnChildItemClickListener {

        void onChildClick(String url);
    }

    /**
     * Section type codes. The same numbers are compared against FindInfoModel.getType() and
     * returned as view types, so a section of type 3 gets view type 3.
     */
    private final int KItemTypeOne = 1;
    private final int KItemTypeTwo = 2;
    private final int KItemTypeThree = 3;
    private final int KItemTypeFour = 4;

    /**
     * May be null; every click handler checks it first, so a null listener makes taps do nothing.
     */
    private OnChildItemClickListener mListener;

    public FindGroupAdapter(OnChildItemClickListener listener) {
        this.mListener = listener;
    }

    @Override
    protected void refreshView(int position, FindGroupViewHolder holder, int itemType) {

        FindListModel.FindInfoModel findInfoModel = getItem(position);

        // Both branches set visibility so a reused holder never keeps the previous row's title
        // state; an empty title hides the view.
        if (!TextUtil.isEmpty(findInfoModel.getTitle())) {
            showView(holder.getFindTvTitle());
            holder.getFindTvTitle().setText(findInfoModel.getTitle());
        } else {
            goneView(holder.getFindTvTitle());
        }

        // Types 1 and 3 bind identically. A view type of 0, from an unrecognised section type,
        // binds nothing beyond the title.
        switch (itemType) {
            case KItemTypeOne:
                if (findInfoModel.getList() != null && findInfoModel.getList().size() > 0) {
                    showView(holder.getFindGridView());
                    // A new child adapter is built on every bind and is given the section type.
                    FindChildActiviesAdapter findChildActiviesAdapter = new FindChildActiviesAdapter(findInfoModel.getType());
                    findChildActiviesAdapter.setData(findInfoModel.getList());
                    holder.getFindGridView().setAdapter(findChildActiviesAdapter);
                    holder.getFindGridView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            if (mListener != null) {
                                // The tapped item is read back from the nested adapter and cast to
                                // InfoModel, so the section list must hold InfoModel entries.
                                FindListModel.InfoModel infoModel = (FindListModel.InfoModel) parent.getItemAtPosition(position);
                                mListener.onChildClick(infoModel.getUrl());
                            }
                        }
                    });
                } else {
                    goneView(holder.getFindGridView());
                }
                break;
            case KItemTypeTwo:
                // The text gets " >" appended, so "All" shows as "All >". Unlike type 4, no click
                // listener is set on it here.
                if (findInfoModel.getMore() != null && !TextUtil.isEmpty(findInfoModel.getMore().getText())) {
                    showView(holder.getFindTvMore());
                    holder.getFindTvMore().setText(String.format("%s >", findInfoModel.getMore().getText()));
                } else {
                    goneView(holder.getFindTvMore());
                }

                if (findInfoModel.getList() != null && findInfoModel.getList().size() > 0) {
                    showView(holder.getFindListView());
                    // Only type 2 uses this child adapter, and it takes no type argument.
                    FindChildFreeOrderAdapter findChildFreeOrderAdapter = new FindChildFreeOrderAdapter();
                    findChildFreeOrderAdapter.setData(findInfoModel.getList());
                    holder.getFindListView().setAdapter(findChildFreeOrderAdapter);
                    holder.getFindListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            if (mListener != null) {
                                FindListModel.InfoModel infoModel = (FindListModel.InfoModel) parent.getItemAtPosition(position);
                                mListener.onChildClick(infoModel.getUrl());
                            }
                        }
                    });
                } else {
                    goneView(holder.getFindListView());
                }
                break;
            case KItemTypeThree:
                if (findInfoModel.getList() != null && findInfoModel.getList().size() > 0) {
                    showView(holder.getFindGridView());
                    FindChildActiviesAdapter findChildActiviesAdapter = new FindChildActiviesAdapter(findInfoModel.getType());
                    findChildActiviesAdapter.setData(findInfoModel.getList());
                    holder.getFindGridView().setAdapter(findChildActiviesAdapter);
                    holder.getFindGridView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            if (mListener != null) {
                                FindListModel.InfoModel infoModel = (FindListModel.InfoModel) parent.getItemAtPosition(position);
                                mListener.onChildClick(infoModel.getUrl());
                            }
                        }
                    });
                } else {
                    goneView(holder.getFindGridView());
                }
                break;
            case KItemTypeFour:
                if (findInfoModel.getMore() != null && !TextUtil.isEmpty(findInfoModel.getMore().getText())) {
                    showView(holder.getFindTvMore());
                    holder.getFindTvMore().setText(String.format("%s >", findInfoModel.getMore().getText()));
                    // The handler reads getMore() from the captured model when the tap happens,
                    // not when the row is bound.
                    holder.getFindTvMore().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mListener != null) {
                                mListener.onChildClick(findInfoModel.getMore().getUrl());
                            }
                        }
                    });
                } else {
                    goneView(holder.getFindTvMore());
                }

                if (findInfoModel.getList() != null && findInfoModel.getList().size() > 0) {
                    showView(holder.getFindListView());
                    // Type 4 fills its list view with the same child adapter class the grid types
                    // use.
                    FindChildActiviesAdapter findChildActiviesAdapter = new FindChildActiviesAdapter(findInfoModel.getType());
                    findChildActiviesAdapter.setData(findInfoModel.getList());
                    holder.getFindListView().setAdapter(findChildActiviesAdapter);
                    holder.getFindListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            if (mListener != null) {
                                FindListModel.InfoModel infoModel = (FindListModel.InfoModel) parent.getItemAtPosition(position);
                                // An expire value of exactly 1 shows a toast and skips the
                                // listener; any other value opens the item's URL.
                                if (infoModel.getExpire() == 1) {
                                    ToastUtil.makeToast("活动已过期");
                                }else{
                                    mListener.onChildClick(infoModel.getUrl());
                                }
                            }
                        }
                    });
                } else {
                    goneView(holder.getFindListView());
                }
                break;
        }
    }

    @Override
    public int getConvertViewResId(int viewType) {

        // Types 1 and 3 share the grid layout and types 2 and 4 share the list layout; any other
        // view type, including 0, yields 0.
        if (viewType == KItemTypeOne)
            return R.layout.item_find_group_grid_view;
        if (viewType == KItemTypeTwo)
            return R.layout.item_find_group_list_view;
        if (viewType == KItemTypeThree)
            return R.layout.item_find_group_grid_view;
        if (viewType == KItemTypeFour)
            return R.layout.item_find_group_list_view;
        return 0;
    }

    @Override
    protected FindGroupViewHolder initViewHolder(View view, int viewType) {

        // One holder class serves both layouts. refreshView touches only the grid view for types 1
        // and 3, and only the "more" text and list view for types 2 and 4.
        return new FindGroupViewHolder(view);
    }

    @Override
    public int getViewTypeCount() {
        // Evaluates to 10, above every value getItemViewType returns (0 to 4), so each returned
        // view type stays below this count.
        return 5 * 2;
    }

    @Override
    public int getItemViewType(int position) {

        // Each check fetches the item again; a section type outside 1 to 4 falls through to view
        // type 0.
        if (getItem(position).getType() == KItemTypeOne)
            return KItemTypeOne;
        if (getItem(position).getType() == KItemTypeTwo)
            return KItemTypeTwo;
        if (getItem(position).getType() == KItemTypeThree)
            return KItemTypeThree;
        if (getItem(position).getType() == KItemTypeFour)
            return KItemTypeFour;
        return 0;
    }

}
