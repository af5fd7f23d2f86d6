/*
 * Shows the discovery list, loaded by a POST to "/xdq/find/info" and returned to the list base
 * class as a BaseListModel of FindInfoModel entries. onNetworkResponse first passes the raw text
 * and the model to JsonParserUtil, which returns the payload text. It then maps that text with
 * Gson into FindListModel and copies the list into the model only when the call succeeded and the
 * list is non-empty. Child taps open a screen by URL, a network error shows the failed state, and
 * a signed notification reloads the list.
 */
package com.ixtetix.app.fragment.main;

import com.ixtetix.app.App;
import com.ixtetix.app.R;
import com.ixtetix.app.adapter.find.FindGroupAdapter;
import com.ixtetix.app.adapter.viewholder.find.FindGroupViewHolder;
import com.ixtetix.app.model.FindListModel;
import com.ixtetix.app.newNetWork.JsonParserUtil;
import com.ixtetix.app.newNetWork.NetworkRequestUtils;
import com.ixtetix.app.utils.ActivityUtil;
import com.ixtetix.app.utils.GsonQuick;

import lib.hd.fragment.base.BaseSRListFragment;
import lib.hd.model.BaseListModel;
import lib.hd.notify.GlobalNotifier;
import lib.network.bean.NetworkResponse;
import lib.network.error.NetError;
import lib.self.LogMgr;
import lib.self.adapter.MultiAdapterEx;
import lib.self.ex.ParamsEx;
import lib.self.ex.decor.DecorViewEx;
import lib.self.utils.TextUtil;

import org.json.JSONException;

public class FindFragment extends BaseSRListFragment<FindListModel.FindInfoModel> implements FindGroupAdapter.OnChildItemClickListener {

    /**
     * Request code for the list request; onNetworkResponse does not check it, as this is the only
     * request the fragment sends.
     */
    private final static int KGetFindList = 1012;

    @Override
    public int getContentViewId() {
        return R.layout.sr_list_layout_no_divider;
    }

    @Override
    public void initData() {
        getDecorView().setBackgroundColor(App.ct().getResources().getColor(R.color.white));

    }

    @Override
    public MultiAdapterEx<FindListModel.FindInfoModel, FindGroupViewHolder> initAdapter() {
        return new FindGroupAdapter(this);
    }

    @Override
    public void initTitleBar() {
        getTitleBar().setBackgroundColor(getResources().getColor(R.color.white));
        getTitleBar().addTextViewMid(R.string.titlebar_find, getResources().getColor(R.color.text_333));
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();
    }

    @Override
    public void getDataFromNet() {
        exeNetworkRequest(KGetFindList, NetworkRequestUtils.generalPost("/xdq/find/info"));
    }

    @Override
    public Object onNetworkResponse(int requestCode, NetworkResponse r) {
        LogMgr.d(TAG,r.getText());
        BaseListModel<FindListModel.FindInfoModel> baseListModel = new BaseListModel<>();
        String result = null;
        try {
            // If parsing throws JSONException, the trace is printed and the model is returned as
            // it stands, with no list data set.
            result = JsonParserUtil.getGlobalListAndObject(r.getText(), baseListModel);
            FindListModel findListModel = GsonQuick.toObject(result, FindListModel.class);
            // A successful reply with a missing or empty list leaves the model's data unset, so no
            // entries reach the adapter.
            if (baseListModel.isSucceed() && findListModel.getList() != null && findListModel.getList().size() > 0) {
                baseListModel.setData(findListModel.getList());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return baseListModel;
    }

    @Override
    public void onNetworkSuccess(int requestCode, Object r) {
        super.onNetworkSuccess(requestCode, r);
    }

    @Override
    public void onNetworkError(int requestCode, NetError e) {
        // Every request error shows the failed view; a retry from that view goes through
        // onRetryClick below.
        setViewState(DecorViewEx.TViewState.failed);
    }

    @Override
    public boolean onRetryClick() {
        // The base class gets the first chance at the retry; the request is sent again only when
        // it reports the retry unhandled, and the base result is returned either way.
        boolean handled = super.onRetryClick();
        if (!handled) {
            getDataFromNet();
        }
        return handled;
    }

    @Override
    public ParamsEx.ListParams.TListPageUpType getListPageUpType() {
        // Paging is keyed on the last item's id rather than on a page number.
        return ParamsEx.ListParams.TListPageUpType.last_item_id;
    }

    @Override
    public void onChildClick(String res) {
        // Empty or null URLs are ignored, and a JSONException while opening the URL is printed
        // with no screen opened.
        if (!TextUtil.isEmpty(res)) {
            try {
                ActivityUtil.getInstance().startActivityByUrl(getActivity(), res);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onGlobalNotify(GlobalNotifier.TNotifyType type, Object obj) {
        super.onGlobalNotify(type, obj);
        switch (type) {
            // A signed notification reloads the list; every other type is handled only by the base
            // class.
            case signed:
                refresh();
                break;
        }
    }
}
