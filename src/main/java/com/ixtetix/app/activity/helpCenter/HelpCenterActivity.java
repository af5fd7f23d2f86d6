/*
 * Displays the help centre: a horizontal strip of question categories above a fragment that lists
 * the questions of the selected category. initData sends two requests, one for the categories and
 * one for all questions. The category reply fills the strip and shows the first category's
 * questions in the fragment, and tapping a category pushes that category's questions instead. The
 * all-questions list is only kept in a field and handed to the search screen. A red-packet icon is
 * shown or hidden from stored user preferences and hidden again when a red_help notification
 * arrives.
 */
package com.ixtetix.app.activity.helpCenter;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtetix.app.R;
import com.ixtetix.app.activity.dialog.RedEnvelopeDialogActivity;
import com.ixtetix.app.adapter.helpCenter.HelpCenterHorizonalAdapter;
import com.ixtetix.app.bean.helpCenter.HelpCenter;
import com.ixtetix.app.bean.helpCenter.HelpCenterItem;
import com.ixtetix.app.fragment.helpCenter.HelpCenterFragment;
import com.ixtetix.app.model.RedEnvelopesModel;
import com.ixtetix.app.network.JsonParser;
import com.ixtetix.app.network.NetworkRequestFactory;
import com.ixtetix.app.network.response.helpCenter.HelpCenterAllQuestionListResponse;
import com.ixtetix.app.network.response.helpCenter.HelpCenterListReponse;
import com.ixtetix.app.sp.SpUser;

import java.util.ArrayList;

import lib.hd.activity.base.BaseViewPagerActivity;
import lib.hd.notify.GlobalNotifier;
import lib.network.bean.NetworkResponse;
import lib.network.error.NetError;
import lib.self.adapter.interfaces.OnRecyclerItemClickListener;
import lib.self.ex.decor.DecorViewEx;

import org.json.JSONException;

public class HelpCenterActivity extends BaseViewPagerActivity {
    private HelpCenterFragment mHelpCenterFragment;
    /**
     * Request id for the category list; it alone drives the loading and failed states.
     */
    private static final int KGetHelpList = 1102;
    /**
     * Request id for the flat list of all questions used by search.
     */
    private static final int KGetHelpCenterAllQuestion = 1106;
    private RecyclerView mRecyclerView;
    private HelpCenterHorizonalAdapter mHorizonalAdapter;
    /**
     * Categories from the last successful category reply; item clicks index into it by adapter
     * position.
     */
    private ArrayList<HelpCenter> centers;
    /**
     * Stays null until the all-questions request returns, and is passed as is to the search
     * screen.
     */
    private ArrayList<HelpCenterItem> helpCenterItems;

    @Override
    public void initTitleBar() {
        getTitleBar().setBackgroundColor(getResources().getColor(R.color.white));
        getTitleBar().addBackIcon(R.drawable.titlebar_balk_back, this);
        getTitleBar().addTextViewMid(R.string.titlebar_help_center, getResources().getColor(R.color.text_333));
    }

    @Override
    public void initData() {
        mHelpCenterFragment = new HelpCenterFragment();
        // The fragment is registered with the pager before any reply arrives, so upDateListData
        // always has a target.
        add(mHelpCenterFragment);

        setViewState(DecorViewEx.TViewState.loading);
        exeNetworkRequest(KGetHelpList, NetworkRequestFactory.helpCenterList());
        exeNetworkRequest(KGetHelpCenterAllQuestion, NetworkRequestFactory.helpCenterAll());
    }

    @Override
    public void findViews() {
        super.findViews();
        mRecyclerView = (RecyclerView) findViewById(R.id.help_center_recyclerView);
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();
        setOnClickListener(R.id.help_center_ll_search);
        String iconUrl = SpUser.getInstance().getString("red_icon");
        // The icon is loaded only when a non-empty URL was stored under "red_icon".
        if (!"".equals(iconUrl) && iconUrl != null) {
            mIvRedPacket.load(iconUrl);
        }

        RedEnvelopesModel.BegListModel redEnvelious = (RedEnvelopesModel.BegListModel) SpUser.getInstance().getSerializable("Red_Envelopes");
        // 显示红包 否则关闭
        if (redEnvelious != null && "0".equals(redEnvelious.getRed_help())) {
            showRedPacket();
        } else {
            hideRedPacket();
        }
        // RecyclerView 横向
        mHorizonalAdapter = new HelpCenterHorizonalAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setAdapter(mHorizonalAdapter);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        mHorizonalAdapter.setOnItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // 更新选中项
                mHorizonalAdapter.changeState(position);
                mRecyclerView.scrollToPosition(position);
                // 更新 HelpCenterFragment item byPositon
                if (mHelpCenterFragment != null && centers != null && centers.size() > 0) {
                    mHelpCenterFragment.upDateListData(centers.get(position).getHelpCenterItems(), "");
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    @Override
    public int getContentHeaderViewId() {
        return R.layout.activity_help_center;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.help_center_ll_search:
                Intent intent = new Intent(HelpCenterActivity.this, HelpSearchActivity.class);
                // Extra holds whatever the all-questions reply has stored so far, which is null
                // before it arrives.
                intent.putExtra("help_all_question",helpCenterItems);
                startActivity(intent);
                break;
            case R.id.img_ren_packet:
                Intent rRedBag = new Intent(this, RedEnvelopeDialogActivity.class);
                rRedBag.putExtra("what_red_bag", GlobalNotifier.TNotifyType.red_help.toString());
                startActivity(rRedBag);
        }
    }

    @Override
    public Object onNetworkResponse(int id, NetworkResponse nr) {
        if (id == KGetHelpList) {
            HelpCenterListReponse response = new HelpCenterListReponse();
            try {
                JsonParser.parseHelpCenterListResponse(nr.getText(), response);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            return response;
        } else if (KGetHelpCenterAllQuestion == id) {
            HelpCenterAllQuestionListResponse response = new HelpCenterAllQuestionListResponse();
            try {
                // Both replies use the same parser and differ only in the response type they fill;
                // a JSONException leaves that response as it was built.
                JsonParser.parseHelpCenterListResponse(nr.getText(), response);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return response;
        }
        return null;
    }

    @Override
    public void onNetworkSuccess(int id, Object result) {
        super.onNetworkSuccess(id, result);
        if (id == KGetHelpList) {
            HelpCenterListReponse response = (HelpCenterListReponse) result;
            if (response.isSucceed()) {
                setViewState(DecorViewEx.TViewState.normal);
                centers = (ArrayList<HelpCenter>) response.getData();
                mHorizonalAdapter.setData(centers);
                mHorizonalAdapter.notifyDataSetChanged();
                // An empty category list leaves the fragment as it is, while the strip is still
                // reset to that empty data.
                if (centers.size() > 0) {
                    mHelpCenterFragment.upDateListData(centers.get(0).getHelpCenterItems(), "");
                }
            } else {
                setViewState(DecorViewEx.TViewState.failed);
            }
        } else if (KGetHelpCenterAllQuestion == id) {
            HelpCenterAllQuestionListResponse response = (HelpCenterAllQuestionListResponse) result;
            // The data is stored without checking isSucceed, and the view state is not changed for
            // this id.
            helpCenterItems = (ArrayList<HelpCenterItem>) response.getData();
        }
    }

    @Override
    public void onNetworkError(int id, NetError error) {
        super.onNetworkError(id, error);
        // Only the category request sets the failed state, so a failed all-questions request
        // leaves search with null data.
        if (id == KGetHelpList) {
            setViewState(DecorViewEx.TViewState.failed);
        }
    }

    @Override
    public boolean onRetryClick() {
        // The retry reloads only the category list, and only when the base class did not handle
        // it; true is always returned.
        if (!super.onRetryClick()) {
            setViewState(DecorViewEx.TViewState.loading);
            exeNetworkRequest(KGetHelpList, NetworkRequestFactory.helpCenterList());
        }
        return true;
    }

    @Override
    public void onGlobalNotify(GlobalNotifier.TNotifyType type, Object data) {
        super.onGlobalNotify(type, data);
        // Hides the icon when a red_help notification arrives.
        if (type == GlobalNotifier.TNotifyType.red_help) {
            hideRedPacket();
        }
    }

}
