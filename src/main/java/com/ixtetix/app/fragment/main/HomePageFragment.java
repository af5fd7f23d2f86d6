/*
 * Drives a home list screen: initData posts the homepage request (code 15), onNetworkResponse
 * turns each raw reply into a model chosen by request code, and onNetworkSuccess applies it to the
 * banner, title bar, popup, update dialog or list rows. The isMIsFirst flag is shared by initData,
 * getDataFromNet, onResume and the response and error handlers, so that the first load's follow-up
 * requests come only from the first homepage reply. A homepage reply whose message block has
 * order_switch 1 chains a recommended-order request (KHomeOrder), and its result is placed as the
 * third row. Tapping an order row opens a grab dialog, posts KGetOrder and refreshes the list on
 * success. Global notifications re-trigger these requests, and a background task adds pushed-order
 * counts to the order-entry items.
 */
package com.ixtetix.app.fragment.main;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixtetix.app.App;
import com.ixtetix.app.R;
import com.ixtetix.app.activity.SignInActivity;
import com.ixtetix.app.activity.dialog.HomeDialogActivity;
import com.ixtetix.app.activity.message.MessageCenterActivity;
import com.ixtetix.app.activity.order.OrderMgr;
import com.ixtetix.app.adapter.home.HomeAdapter;
import com.ixtetix.app.adapter.home.HomeBannerAdapter;
import com.ixtetix.app.adapter.home.HomeOrderEntryAdapter;
import com.ixtetix.app.bean.Homepage;
import com.ixtetix.app.dialog.GlobalDialog;
import com.ixtetix.app.dialog.base.BaseDialog;
import com.ixtetix.app.model.AfterGrabOrderModel;
import com.ixtetix.app.model.HomeDialogModel;
import com.ixtetix.app.model.HomeModel;
import com.ixtetix.app.model.OrderListModel;
import com.ixtetix.app.model.VersionModel;
import com.ixtetix.app.newNetWork.JsonParserUtil;
import com.ixtetix.app.newNetWork.NetworkRequestUtils;
import com.ixtetix.app.sp.SpConfig;
import com.ixtetix.app.sp.SpUser;
import com.ixtetix.app.utils.DialogUtil;
import com.ixtetix.app.utils.GsonQuick;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;

import lib.hd.fragment.base.BaseSRListFragment;
import lib.hd.model.BaseListModel;
import lib.hd.model.BaseModel;
import lib.hd.notify.GlobalNotifier;
import lib.network.bean.NetworkResponse;
import lib.network.error.NetError;
import lib.self.LogMgr;
import lib.self.adapter.MultiAdapterEx;
import lib.self.ex.ParamsEx;
import lib.self.ex.decor.DecorViewEx;
import lib.self.transformer.viewpagerTrans.ScaleInTransformer;
import lib.self.utils.TextUtil;
import lib.self.view.pageIndicator.IconPageIndicator;
import lib.self.views.AutoScrollViewPager;

import org.json.JSONException;

/**
 * List fragment over HomeModel.ListModel rows; it is also the click listener handed to
 * HomeAdapter, so order-row taps arrive in onAdapterViewOnclick.
 */
public class HomePageFragment extends BaseSRListFragment<HomeModel.ListModel> implements HomeAdapter.HomeInTimeAdapterViewOnclikListener{

    //banner序号
    private IconPageIndicator mBannerIndicator;
    private TextView mTvSigin;
    //title红点
    private View mViewTitleRed;
    private AutoScrollViewPager mHomePagerBannerVP;
    private HomeBannerAdapter mBannerAdapter;
    /**
     * True from initData until the first homepage reply or error; while it is true, getDataFromNet
     * and onResume skip their requests because initData and the first reply already issue them.
     */
    private boolean isMIsFirst;

    private ConstraintLayout mLayoutBanner;
    //首页推送订单红点更新任务
    private UpDataPushRedTask mUpDataPushRedTask;
    private HomeAdapter mAdapter;
    /**
     * Order type of the last tapped row, kept so the KGetOrder result can be passed to
     * OrderMgr.afterGrabOrder with it.
     */
    private int mOrderType;
    /**
     * Taken from the homepage message block; when it is null the order row gets a fixed default
     * title instead.
     */
    private String mOrderTitle;
    private final int KHomeOrder = 8888;
    //抢单请求码值
    protected final int KGetOrder = 799;
    /**
     * Set only when the user taps cancel on a non-forced update dialog, which stops further
     * non-forced prompts for this fragment instance.
     */
    private boolean hasShowUpdateAlert = false;

    @Override
    public MultiAdapterEx initAdapter() {
        // Kept in a field so onNetworkSuccess and the notification handler can edit rows and reach
        // the order-entry adapter.
        mAdapter = new HomeAdapter(getActivity(),this);
        return mAdapter;
    }

    @Override
    public void initData() {
        isMIsFirst = true;
        // Created before any reply arrives because initBanner fills this adapter when request 15
        // succeeds.
        mBannerAdapter = new HomeBannerAdapter(getActivity());
        setViewState(DecorViewEx.TViewState.loading);
        exeNetworkRequest(15, NetworkRequestUtils.generalPost("/xdq/homepage/index"));
    }

    @Override
    public void getDataFromNet(){
        //非第一次加载
        if (!isMIsFirst) {
            exeNetworkRequest(15, NetworkRequestUtils.generalPost("/xdq/homepage/index"));
        }
    }

    @Override
    public void initTitleBar() {

        getTitleBar().setBackgroundColor(getResources().getColor(R.color.white));
        // Inflated without a parent; its text is set later by initSignTV from the homepage sign
        // flag or the signed notification.
        mTvSigin = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.home_titlebar_sigin,null);
        getTitleBar().addViewLeft(mTvSigin,new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(SignInActivity.class);
            }
        });
        View msgView = LayoutInflater.from(getActivity()).inflate(R.layout.home_titlebar_msg,null);
        // Kept so initRedPoint and the show_title_red and hide_red_dot notifications can toggle
        // it.
        mViewTitleRed = msgView.findViewById(R.id.home_title_view_red_point);
        getTitleBar().addViewRight(msgView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(MessageCenterActivity.class);
            }
        });
    }


    @Override
    public int getContentViewId() {
        return R.layout.sr_list_layout_bold_divider;
    }

    @Override
    public View getHeaderView() {
        mLayoutBanner = (ConstraintLayout) inflate(R.layout.home_header,null);

        WindowManager wm = (WindowManager) App.ct().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        // Header height is (screen width minus the icon dimension) divided by 2.15, plus the icon
        // dimension, all in pixels; for example a width of 1080 and an icon of 120 give 960 / 2.15
        // = 446.5, plus 120 = 566.5, which is cast to 566.
        ViewGroup.LayoutParams vg = new ViewGroup.LayoutParams(size.x, (int) ((size.x-App.ct().getResources().getDimension(R.dimen.main_lv_child_icon_size))/2.15+App.ct().getResources().getDimension(R.dimen.main_lv_child_icon_size)));

        mLayoutBanner.setLayoutParams(vg);
        return mLayoutBanner;
    }
    


    @Override
    public void findViews() {
        super.findViews();
        mHomePagerBannerVP = (AutoScrollViewPager) findViewById(R.id.homepage_asvp);
        mBannerIndicator = (IconPageIndicator) findViewById(R.id.homepage_indicator);
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();
        //banner
        mHomePagerBannerVP.setInterval(4000);
        mHomePagerBannerVP.setScrollDuration(600);
        mHomePagerBannerVP.setPageMargin(dpToPx(5));
        mHomePagerBannerVP.setPageTransformer(true, new ScaleInTransformer());
        mHomePagerBannerVP.setOffscreenPageLimit(3);
        mBannerIndicator.setIndicatorSpace(dpToPx(2));
    }

    @Override
    public void onResume() {
        super.onResume();
        //防止首次进入，viewpager没有初始化出来
        if (mHomePagerBannerVP != null) {
            // Auto-scroll is stopped again in onPause, so it runs only while the fragment is
            // resumed; the null check also covers the time after onDestroy clears the pager.
            mHomePagerBannerVP.startAutoScroll();
        }

        //首次加载时不在此请求弹框数据
        if (!isMIsFirst) {
            // Later resumes ask for popup type 2, while the first homepage reply asks for type 1;
            // the version check below runs on every resume, including the first.
            exeNetworkRequest(16, NetworkRequestUtils.getHomePopup(2));
        }
        exeNetworkRequest(36, NetworkRequestUtils.getVersion());

    }

    @Override
    public void onPause() {
        super.onPause();
        if (mHomePagerBannerVP != null) {
            mHomePagerBannerVP.stopAutoScroll();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the banner adapter and cancels the pending red-dot task; a cancelled AsyncTask
        // does not run onPostExecute, so it will not notify the adapter after the fragment is
        // gone.
        if (mBannerAdapter != null) {
            mBannerAdapter.onDestroy();
            mBannerAdapter = null;
        }
        mHomePagerBannerVP = null;
        if (mUpDataPushRedTask != null) {
            mUpDataPushRedTask.cancel(true);
            mUpDataPushRedTask = null;
        }
    }

    @Override
    public Object onNetworkResponse(int requestCode, NetworkResponse response) {
        // Each reply's full text is logged before parsing, whatever its request code.
        LogMgr.d(TAG,response.getText());
        if(requestCode == 15){
            BaseListModel<HomeModel.ListModel> baseModel = new BaseListModel<>();
            try {
                // Fills baseModel's status from the common envelope and returns the inner payload
                // text, which is then parsed into HomeModel.
                String respond = JsonParserUtil.getGlobalListAndObject(response.getText(),
                        baseModel);
                if (baseModel.isSucceed()) {
                    HomeModel home = GsonQuick.toObject(respond,HomeModel.class);
                    // Rows become the list data, the banner list rides in the head object and the
                    // message block in the footer object, for onNetworkSuccess to read back.
                    baseModel.setData(home.getList());
                    baseModel.setHeadObject(home.getHeader().getBanner());
                    baseModel.setFooterObject(home.getMsg());
                    HomeModel.MsgModel msgModel = home.getMsg();

                    if (isMIsFirst) {
                        isMIsFirst = false;
                        // The popup request of type 1 is chained only after the first successful
                        // homepage reply.
                        exeNetworkRequest(16, NetworkRequestUtils.getHomePopup(1));
                    }

                    if (msgModel != null && msgModel.getOrder_switch() == 1) {
                        mOrderTitle = msgModel.getOrder_title();
                        // Recommended orders are requested with fixed arguments only when the
                        // message block switches them on.
                        exeNetworkRequest(KHomeOrder, NetworkRequestUtils.getOrderList(1,1,0,5));
                    }

                }
            } catch (JSONException e) {
                e.printStackTrace();
                LogMgr.d(TAG,e.getMessage());
            }
            // Cleared even when the reply failed or did not parse, so retries and refreshes go
            // through getDataFromNet from now on.
            isMIsFirst = false;
            return baseModel;
        }else if(requestCode == 16){
            BaseListModel<HomeDialogModel.ListModel> baseModel = new BaseListModel<>();
            try {
                String respond = JsonParserUtil.getGlobalListAndObject(response.getText(),
                        baseModel);
                HomeDialogModel home = GsonQuick.toObject(respond,HomeDialogModel.class);
                // If the payload does not parse into a model, data stays unset and the success
                // handler finds no popup to show.
                if (home != null) {
                    baseModel.setData(home.getList());
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            return baseModel;
        }else if(requestCode == 36) {
            BaseModel<VersionModel> baseModel = new BaseModel<>();
            try {
                // Version data uses the single-object envelope; a null payload leaves the returned
                // model without data.
                String model = JsonParserUtil.getGlobalDetailObject(response.getText(),
                        baseModel);
                if (model != null) {
                    VersionModel version = GsonQuick.toObject(model, VersionModel.class);
                    baseModel.setData(version);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return baseModel;
        } else if(requestCode == KHomeOrder) {
            OrderListModel<OrderListModel.OrderModel> baseModel = new OrderListModel<>();
            try {
                String model = JsonParserUtil.getGlobalListAndObject(response.getText(), baseModel);
                if (model != null) {
                    // The payload is parsed into a fresh OrderListModel whose list is moved into
                    // its data, and the envelope's code and error are copied over so the returned
                    // object carries the same status; if the payload or parse is null, the
                    // envelope model itself is returned without data.
                    OrderListModel orderModel = GsonQuick.toObject(model, OrderListModel.class);
                    if (orderModel != null) {
                        orderModel.setData(orderModel.getList());
                        orderModel.setCode(baseModel.getCode());
                        orderModel.setError(baseModel.getError());
                        return orderModel;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return baseModel;
        }else if (requestCode == KGetOrder) {
            BaseModel<AfterGrabOrderModel> baseModel = new BaseModel<>();
            try {
                String model = JsonParserUtil.getGlobalDetailObject(response.getText(), baseModel);
                if (model != null) {
                    AfterGrabOrderModel grabOrder = GsonQuick.toObject(model, AfterGrabOrderModel.class);
                    baseModel.setData(grabOrder);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return baseModel;
        }
        // Request codes not handled here yield null.
        return null;
    }

    @Override
    public void onNetworkSuccess(int requestCode, Object result) {
        if(requestCode == 15){
            // The base class handles the row list for request 15; banner, red dot, sign label and
            // share data are applied afterwards.
            super.onNetworkSuccess(requestCode,result);
            BaseListModel<HomeModel.ContentModel> baseModel = (BaseListModel<HomeModel.ContentModel>) result;
            if (baseModel.isSucceed()) {
                initBanner((List<HomeModel.ItemModel>)baseModel.getHeadObject());
                HomeModel.MsgModel msgModel = (HomeModel.MsgModel)baseModel.getFooterObject();
                // With no message block, the red dot, sign label and saved share data are left as
                // they were.
                if (msgModel == null) {
                    return;
                }
                HomeModel.MsgNumModel msgNumModel = msgModel.getMsg_num();
                initRedPoint(msgNumModel);
                // Any is_sign value other than 0 counts as signed.
                initSignTV(msgModel.getIs_sign()==0?false:true);

                HomeModel.ShareInfoModel share = msgModel.getShare_info();
                if(share != null){
                    // Share counts and the card flag are saved together as one map under
                    // "ms_share", keyed by THomepage values.
                    HashMap<Homepage.THomepage, Integer> msMap = new HashMap<>();
                    msMap.put(Homepage.THomepage.share_num,share.getShare_num());
                    msMap.put(Homepage.THomepage.share_coin,share.getShare_coin());
                    msMap.put(Homepage.THomepage.is_card, share.getIs_card());
                    SpConfig.getInstance().save("ms_share",msMap);
                }
            }
        }else if(requestCode == 16){
            BaseListModel<HomeDialogModel.ListModel> baseModel = (BaseListModel<HomeDialogModel.ListModel>) result;
            if(baseModel.isSucceed()){
                List<HomeDialogModel.ListModel>  homes = baseModel.getData();
                if(homes != null && homes.size() >0){
                    // Only the first popup entry is used: when the stored auth_status is true and
                    // that entry's status is 2, nothing is opened; otherwise HomeDialogActivity is
                    // started with the entry.
                    if (SpUser.getInstance().getBoolean("auth_status") && homes.get(0).getStatus() ==2) {
                    }else {
                        Intent intent = new Intent(getActivity(),HomeDialogActivity.class);
                        intent.putExtra("home_dialog",homes.get(0));
                        startActivity(intent);
                    }
                }
            }
        }else if(requestCode == 36) {
            BaseModel<VersionModel> model = (BaseModel<VersionModel>) result;
            if (model.isSucceed()) {
                // The update check runs only when the version request succeeded.
                checkVersion(model.getData());
            }
        }else if(requestCode == KHomeOrder) {
            OrderListModel orderModel = (OrderListModel) result;

            if (orderModel.isSucceed()) {
                List<OrderListModel.OrderModel> orderlist = orderModel.getData();
                HomeModel.ListModel listModel = new HomeModel.ListModel();
                HomeModel.ContentModel model = new HomeModel.ContentModel();
                // A null order list counts as zero orders, which decides whether the type 3 row is
                // placed or removed below.
                int length = orderlist == null ? 0 : orderlist.size();
                model.setOrderList(orderlist);
                listModel.setContent(model);
                listModel.setTitle(mOrderTitle == null ? "优质推荐" : mOrderTitle);
                listModel.setType(3);
                List<HomeModel.ListModel> listData = mAdapter.getData();
                if(mAdapter != null && listData != null) {
                    int size = listData.size();
                    // Index 2 is treated as the order row's slot: with 5 rows and 2 orders the row
                    // at index 2 is replaced, with 0 orders it is removed; with 2 rows and some
                    // orders the new row is appended and becomes index 2; with fewer than 3 rows
                    // and no orders the list is unchanged.
                    if (size >= 3) {
                        if (length > 0) {
                            listData.set(2, listModel);
                        } else {
                            listData.remove(2);
                        }
                    }else{
                        if (length > 0) {
                            addItem(listModel);
                        }
                    }
                }
                // Redraw runs after any successful order reply, even when the list was left as it
                // was.
                invalidate();
            }
        } else if (requestCode == KGetOrder) {
            //返回隐藏加载框
            dismissLoadingDialog();
            BaseModel<AfterGrabOrderModel> baseModel = (BaseModel<AfterGrabOrderModel>) result;
            OrderMgr mMgr = new OrderMgr();
            // OrderMgr handles the grab result, using the order type stored when the row was
            // tapped.
            mMgr.afterGrabOrder(getActivity(), baseModel, mOrderType,true);
            // The list is reloaded on success or when the reply code is 40072.
            if(baseModel.isSucceed() || baseModel.getCode() == 40072) {
                refresh();
            }
        }
    }

    /**
     * Nothing happens unless an update is flagged. A forced update is shown on every resume with
     * no cancel button and cannot be dismissed by back or outside taps; a non-forced one is shown
     * on each resume until the user taps cancel once.
     */
    private void checkVersion(VersionModel model) {
        if (model.isUpdate_status()) {
            if (model.isIs_force() || !hasShowUpdateAlert) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle("发现新版本");
                builder.setMessage(model.getDesc());
                if (!model.isIs_force()) {
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            hasShowUpdateAlert = true;
                        }
                    });
                }
                builder.setPositiveButton("更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The update link from the version reply is opened with a generic view
                        // intent.
                        Uri uri = Uri.parse(model.getUrl());
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    }
                });
                AlertDialog dialog = builder.create();
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                dialog.show();
            }
        }
    }

    @Override
    public void onNetworkError(int requestCode, NetError error) {
        super.onNetworkError(requestCode, error);
        if(requestCode == 15){
            //网络请求失败后
            if (isMIsFirst) {
                // Clearing the flag on failure lets the retry path in getDataFromNet post the
                // homepage request again.
                isMIsFirst = false;
            }
            // Only the homepage request switches the screen to the failed state; errors for other
            // codes are left to the base class.
            setViewState(DecorViewEx.TViewState.failed);
        }
    }

    @Override
    public void onGlobalNotify(GlobalNotifier.TNotifyType type, Object obj) {
        switch (type) {
            case show_title_red://显示title红点
                showView(mViewTitleRed);
                break;
            case hide_red_dot://清除推送红圈
                goneView(mViewTitleRed);
                break;
            case auth_status://更新首页弹窗
                // A change in auth status asks for popup type 1 again, and the popup handler then
                // uses the stored auth_status to decide whether to open it.
                exeNetworkRequest(16, NetworkRequestUtils.getHomePopup(1));
                break;
            case show_push_order_red ://更新推单数量红点
                // The notification payload is expected to be an Integer count; it is applied only
                // once the order-entry adapter exists.
                Integer num = (Integer) obj;
                if (mAdapter != null && mAdapter.getOrderEntryAdapter() != null) {
                    setPushOrderRedNum(num);
                }
                break;
            case signed:
                initSignTV(true);
                break;
            case order_list_refresh://刷新推荐订单列表
                // Reloads only the recommended-order row, which is then placed or removed at index
                // 2 by the KHomeOrder handler.
                exeNetworkRequest(KHomeOrder,
                        NetworkRequestUtils.getOrderList(1,1,0,5));
                break;
            //刷新首页用
            case select_city:
                // A city change reloads the whole list.
                refresh();
                break;
            case homeOrder:
                exeNetworkRequest(KHomeOrder,
                        NetworkRequestUtils.getOrderList(1,1,0,5));
                break;
            default:
                break;
        }
    }

    private void initBanner(List<HomeModel.ItemModel> itemModels) {
        // The banner is shown only while the pager exists and the list is non-empty; otherwise the
        // whole header layout is hidden.
        if (mHomePagerBannerVP != null && itemModels != null && itemModels.size() > 0) {
            showView(mLayoutBanner);
            mBannerAdapter.setData(itemModels);
            mBannerAdapter.notifyDataSetChanged();
            mHomePagerBannerVP.setAdapter(mBannerAdapter);
            // The pager starts at twice the banner count, for example item 6 for 3 banners.
            mHomePagerBannerVP.setCurrentItem(mBannerAdapter.getData().size() * 2);
            mBannerIndicator.setViewPager(mHomePagerBannerVP);
            mBannerIndicator.notifyDataSetChanged();

        }else{
            goneView(mLayoutBanner);
        }
    }

    @Override
    public ParamsEx.ListParams.TListPageUpType getListPageUpType() {
        // Paging for the next page is keyed on the last item's id.
        return ParamsEx.ListParams.TListPageUpType.last_item_id;
    }

    private void initRedPoint(HomeModel.MsgNumModel msgNumModel) {
        // The red dot shows only for an unread count above zero; a missing count model hides it.
        if(msgNumModel != null && msgNumModel.getMsg_unread_num() > 0){
            //展示
            showView(mViewTitleRed);
        }else{
            //隐藏
            goneView(mViewTitleRed);
        }
    }

    private void initSignTV(boolean isSign) {
        if(isSign){
            mTvSigin.setText("已签到");
        }else{
            mTvSigin.setText("签到");
        }
    }
    
    /**
     * Each call starts a new task with the given count and runs it on the adapter's order-entry
     * adapter.
     */
    public void setPushOrderRedNum(Integer num){
        mUpDataPushRedTask = new UpDataPushRedTask();
        mUpDataPushRedTask.setNum(num);
        mUpDataPushRedTask.execute(mAdapter.getOrderEntryAdapter());
    }


    /**
     * Static, so it holds no reference to the fragment. In the background it adds the pushed count
     * to the unread count of every entry item whose decoded URL path, minus its leading slash,
     * equals KJumpPath, then notifies the adapter in onPostExecute. For example, a path of
     * "/PushOrderList" matches, and an unread count of 2 with 3 pushed becomes 5.
     */
    private static class UpDataPushRedTask extends AsyncTask<HomeOrderEntryAdapter, Object, HomeOrderEntryAdapter> {
        private int mPushNum = 0;
        private final String KJumpPath = "PushOrderList";

        private void setNum(int pushNum) {
            mPushNum = pushNum;
        }

        @Override
        protected HomeOrderEntryAdapter doInBackground(HomeOrderEntryAdapter... params) {
            HomeOrderEntryAdapter entryAdapter = params[0];
            if (entryAdapter != null) {
                List<HomeModel.ItemModel> list = entryAdapter.getData();
                if (list != null && list.size() > 0) {
                    for (int j = 0; j < list.size(); j++) {
                        HomeModel.ItemModel itemModel = list.get(j);
                        String jumpUrl = itemModel.getUrl();
                        if (!TextUtil.isEmpty(jumpUrl)) {
                            // The URL is decoded first so that an encoded link still yields a
                            // parsable path.
                            jumpUrl = URLDecoder.decode(jumpUrl);
                            Uri uri = Uri.parse(jumpUrl);
                            // Items with an empty path are skipped before substring(1) is taken.
                            if(!TextUtil.isEmpty(uri.getPath()) && uri.getPath().substring(1).equals(KJumpPath)){
                                itemModel.setOrder_unread_num(itemModel.getOrder_unread_num()+mPushNum);
                            }
                        }
                    }
                }
            }
            return entryAdapter;
        }

        @Override
        protected void onPostExecute(HomeOrderEntryAdapter result) {
            super.onPostExecute(result);
            try {
                // A null result, returned when no adapter was passed, makes this call throw; the
                // exception is caught and logged.
                result.notifyDataSetChanged();
            } catch (Exception e) {
                LogMgr.e("HomePageFragment",e);
            }
        }
    }

    @Override
    public void onAdapterViewOnclick(OrderListModel.OrderModel data, int position, View v) {
        //订单id
        final String mOid = data.getOid();
        //订单类型
        mOrderType = data.getOrder_type();
        //抢单信息提示
        OrderListModel.OrderTipModel orderTipModel = new OrderListModel.OrderTipModel();
        // Alert texts and grab type are copied from the tapped order so robbingList can build the
        // confirmation dialog and the grab request.
        orderTipModel.setGrab_type(data.getGrab_type());
        orderTipModel.setAlert_title(data.getAlert_title());
        orderTipModel.setAlert_msg(data.getAlert_msg());
        orderTipModel.setAlert_left(data.getAlert_left());
        orderTipModel.setAlert_right(data.getAlert_right());
        robbingList(mOid,mOrderType,orderTipModel);
    }

    @Override
    public boolean onRetryClick() {
        // The fragment's own request is used only when the base class did not handle the retry;
        // since the flag is already cleared by then, getDataFromNet posts the homepage request.
        boolean handled = super.onRetryClick();
        if(!handled){
            getDataFromNet();
        }
        return handled;
    }
    /**
     * Builds a two-button dialog from the tip texts. Confirm shows the loading dialog and posts
     * KGetOrder with the order id, type and grab type, and the KGetOrder success handler hides
     * that loading dialog; any other event dismisses the dialog.
     */
    private void robbingList(final String mOid,final int orderType,final OrderListModel.OrderTipModel orderTipModel) {

        final GlobalDialog dialog = DialogUtil.getDoubleBtnDialog(getActivity(),
                orderTipModel.getAlert_title(),
                orderTipModel.getAlert_msg(), orderTipModel.getAlert_left(),
                orderTipModel.getAlert_right());

        dialog.setOnDialogClickListener(new BaseDialog.OnDialogClickListener() {
            @Override
            public void onDialogClick(BaseDialog.TDialogClickEvent event) {
                if (event== BaseDialog.TDialogClickEvent.confirm) {
                    //展示加载对话框
                    showLoadingDialog();
                    exeNetworkRequest(KGetOrder,
                            NetworkRequestUtils.goGrabOrder(mOid,
                                    orderType,
                                    orderTipModel.getGrab_type()));

                } else {
                    dialog.dismiss();
                }
            }
        });
    }
}
