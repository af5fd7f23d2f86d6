/*
 * Shows the live interactive square: a header carousel of banners above a paged list of live
 * items, with a button that opens the anchor streaming screen. getDataFromNet sends two requests
 * at once, the carousel (task 1) and a list page (task 0). onNetworkResponse parses the carousel
 * itself and passes the list task to the base class, and onNetworkSuccess fills the banner adapter
 * and the pager indicator. Tapping an item checks the connection type first and asks for
 * confirmation when not on Wi-Fi. It then starts a player chosen by the item's status and sends a
 * play-record request (task 2) whose reply is ignored. Auto-scroll is started and stopped along
 * with resume, pause and visibility changes.
 */
package com.ixtetix.app.fragment.main;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.ixtetix.app.App;
import com.ixtetix.app.R;
import com.ixtetix.app.activity.live.AnchorLiveVPActivity;
import com.ixtetix.app.activity.live.LivePlayerActivity;
import com.ixtetix.app.activity.live.NewPlayerActivity;
import com.ixtetix.app.adapter.live.InteractiveSquareAdapter;
import com.ixtetix.app.adapter.live.LiveBannerAdapter;
import com.ixtetix.app.bean.Banner;
import com.ixtetix.app.bean.live.InteractiveSquare;
import com.ixtetix.app.dialog.Live.NonWifiTipDialog;
import com.ixtetix.app.network.NetworkRequestFactory;
import com.ixtetix.app.network.JsonParser;
import com.ixtetix.app.network.response.live.InteractiveSquareResponse;
import com.ixtetix.app.network.response.live.LiveCarouselResponse;
import com.ixtetix.app.sp.SpConfig;

import java.util.ArrayList;
import java.util.List;

import lib.hd.fragment.base.BaseSRListFragment;
import lib.hd.notify.GlobalNotifier;
import lib.hd.receiver.NetStatusNotifier;
import lib.self.LogMgr;
import lib.self.adapter.AdapterEx;
import lib.self.adapter.interfaces.IAdapter;
import lib.self.ex.ParamsEx;
import lib.self.ex.response.ListResponse;
import lib.self.receivers.ConnectivityReceiver;
import lib.self.util.autoFit.FitDpUtil;
import lib.self.view.pageIndicator.IconPageIndicator;
import lib.self.views.AutoScrollViewPager;
import lib.network.bean.NetworkResponse;

import org.json.JSONException;

/**
 * 直播互动广场
 */
public class InteractSquareFragment extends BaseSRListFragment {
    private AutoScrollViewPager viewPager;
    private IconPageIndicator indicator;
    private ImageView startButton;

    private LiveBannerAdapter bannerAdapter;

    /**
     * Task ids route each reply in onNetworkResponse and onNetworkSuccess. The list task shares 0
     * with completedTaskId, and any id other than 1 or 2 falls through to the base class.
     */
    private int completedTaskId = 0;
    private int listTaskId = 0;
    private int carouselTaskId = 1;
    private int liveTaskId = 2;

    private List<Banner> banners = new ArrayList<>();

    @Override
    public IAdapter initAdapter() {
        return createAdapter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_interactive_square;
    }

    @Override
    public View createHeaderView() {
        return inflate(R.layout.fragment_interactive_square_headerview, null);
    }

    @Override
    public void initData() {
        bannerAdapter = new LiveBannerAdapter();
    }

    @Override
    public void initTitleBar() {
        getTitleBar().addTextViewMid(R.string.titlebar_live);
    }

    @Override
    public void findViews() {
        super.findViews();

        viewPager = (AutoScrollViewPager) findViewById(R.id.interactive_square_asvp);
        indicator = (IconPageIndicator) findViewById(R.id.interactive_square_indicator);
        startButton = (ImageView) findViewById(R.id.interactive_square_iv_start);
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();

        viewPager.setAdapter(bannerAdapter);
        // Slides advance every 4000 ms and each slide animation lasts 600 ms; the 3 dp indicator
        // spacing is converted to pixels for the current screen density.
        viewPager.setInterval(4000L);
        viewPager.setScrollDuration(600);
        indicator.setIndicatorSpace(FitDpUtil.dpToPx(3.0F, App.ct()));
        indicator.setViewPager(viewPager);

        setOnClickListener(R.id.interactive_square_iv_start);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The pager is only assigned in findViews, so this check skips the call when the views
        // have not been found yet.
        if (viewPager != null) {
            viewPager.stopAutoScroll();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (viewPager != null) {
            viewPager.startAutoScroll();
        }
    }

    public AdapterEx<InteractiveSquare, ?> createAdapter() {
        return new InteractiveSquareAdapter();
    }

    @Override
    public void getDataFromNet() {
        // Both requests go out together, so the carousel and the list page may come back in either
        // order; the page index and the limit of 10 from getLimit select the list page.
        exeNetworkRequest(carouselTaskId, NetworkRequestFactory.getLiveCarousel());
        exeNetworkRequest(listTaskId, NetworkRequestFactory.getInteractiveSquareList(getPageIndex(), getLimit()));
    }

    @Override
    public ListResponse<InteractiveSquare> parseNetworkResponse(int taskId, String jsonString) throws JSONException {
        InteractiveSquareResponse response = new InteractiveSquareResponse();
        JsonParser.parse(jsonString, response);
        return response;
    }

    @Override
    public Object onNetworkResponse(int taskId, NetworkResponse netResponse) {
        Object response = null;
        if (taskId == carouselTaskId) {
            LogMgr.debug(TAG, netResponse.getText());
            response = new LiveCarouselResponse();
            // A parse failure is only logged; the unfilled LiveCarouselResponse is still returned
            // and so reaches onNetworkSuccess.
            try {
                JsonParser.parse(netResponse.getText(), (LiveCarouselResponse) response);
            } catch (JSONException e) {
                LogMgr.debug(TAG, e);
            }
        } else if (taskId == liveTaskId) {
            // nothing to parse for this task
        } else {
            // Everything else, including the list task, is handled by the base class.
            response = super.onNetworkResponse(taskId, netResponse);
        }

        return response;
    }

    @Override
    public void onNetworkSuccess(int taskId, Object response) {
        if (taskId == carouselTaskId) {
            LiveCarouselResponse carouselResponse = (LiveCarouselResponse) response;
            if (carouselResponse.isSucceed()) {
                // On success the websocket address from the reply is saved under
                // "websocket_address". The banners are pushed to the adapter, and the indicator is
                // told to rebuild from the new banner list before auto-scroll restarts.
                completedTaskId = listTaskId;
                banners = carouselResponse.getData();
                SpConfig.getInstance().save("websocket_address",
                        carouselResponse.getString(LiveCarouselResponse.TLiveCarouselResponse.websocket_address));
                bannerAdapter.setData(banners);
                bannerAdapter.notifyDataSetChanged();
                indicator.notifyDataSetChanged();
                if (viewPager != null) {
                    viewPager.startAutoScroll();
                }
            } else {
                // A failed carousel reply only shows its error text; the list reply is handled
                // separately and is not affected.
                showToast(carouselResponse.getError());
            }
        } else if (taskId == liveTaskId) {
            // nothing to handle for this task
        } else {
            super.onNetworkSuccess(taskId, response);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        LogMgr.debug(TAG, "type = " + NetStatusNotifier.getInstance().getType());
        // Any connection type other than Wi-Fi, mobile data included, goes through the
        // confirmation dialog first, whose listener is given this fragment and the position.
        if (NetStatusNotifier.getInstance().getType() != ConnectivityReceiver.TConnType.type_wifi) {
            showPlayConfirmDialog(position);
        } else {
            startPlay(position);
        }
    }

    public void showPlayConfirmDialog(int position) {
        NonWifiTipDialog dialog = new NonWifiTipDialog(getActivity());
        dialog.setOnConfirmListener(new PlayConfirmListener(this, position));
        dialog.show();
    }

    void startPlay(int position) {
        InteractiveSquare item = (InteractiveSquare) getData().get(position);
        Intent intent = new Intent();
        int is_encrypted = 0;

        // The status picks the player. Status 1 opens NewPlayerActivity with is_encrypted 0, and
        // status 4 opens LivePlayerActivity with is_encrypted 1. Any other status returns before
        // starting anything or sending the play record. For example, an item with status 4 and
        // video_id 57 leads to recordVideoPlay(57, 1).
        switch (item.getInt(InteractiveSquare.TInteractiveSquare.status)) {

            case 1:
                intent.setClass(getActivity(), NewPlayerActivity.class);
                break;
            case 4:
                intent.setClass(getActivity(), LivePlayerActivity.class);
                is_encrypted = 1;
                break;
            default:
                return;
        }

        // The whole item goes to the player under "interactive_square". The record request is sent
        // after the activity starts, on the live task whose reply both handlers ignore.
        intent.putExtra("interactive_square", item);
        startActivity(intent);

        exeNetworkRequest(liveTaskId, NetworkRequestFactory.recordVideoPlay(item.getInt(InteractiveSquare.TInteractiveSquare.video_id),
                is_encrypted));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.interactive_square_iv_start:
                Intent intent = new Intent(getActivity(), AnchorLiveVPActivity.class);
                intent.putExtra("item_index", 0);
                startActivity(intent);

                break;
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        if (viewPager != null) {
            viewPager.startAutoScroll();
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (viewPager != null) {
            viewPager.stopAutoScroll();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The banner adapter is released and dropped here, so bannerAdapter must not be used after
        // destroy.
        if (bannerAdapter != null) {
            bannerAdapter.onDestroy();
            bannerAdapter = null;
        }
    }

    @Override
    public int getLimit() {
        return 10;
    }

    @Override
    public ParamsEx.ListParams.TListPageUpType getListPageUpType() {
        return ParamsEx.ListParams.TListPageUpType.page;
    }

    @Override
    public View createEmptyView() {
        return inflate(R.layout.fragment_interactive_square_emptyview, null);
    }

    @Override
    public void onGlobalNotify(GlobalNotifier.TNotifyType notifyType, Object object) {
        switch (notifyType) {
            // A refresh_interact_square notification reloads the list through refresh; other
            // notification types are ignored.
            case refresh_interact_square:
                refresh();
                break;
        }
    }
}
