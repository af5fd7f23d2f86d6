/*
 * Shows a paged, pull-to-refresh list of orders, loaded lazily, for the type passed in the
 * arguments, and lets the user open or grab an order. Both list endpoints use request id 29, which
 * onNetworkResponse parses into an OrderListModel; on success the base class fills the list and
 * the condition, week-gold and tips parts update the banner and progress views. A row tap opens
 * order detail, while an adapter click stores mOrderType and a tip, then shows a confirm dialog
 * that sends request 799. Its reply goes through OrderMgr and, on success or code 40072, triggers
 * a global notify and a refresh. isShowAnim, set from the week-gold count, controls whether the
 * visibility and pause callbacks start or stop the progress animation.
 */
package com.ixtetix.app.fragment.order;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ixtetix.app.App;
import com.ixtetix.app.R;
import com.ixtetix.app.activity.order.OrderMgr;
import com.ixtetix.app.adapter.order.OrderAdapter;
import com.ixtetix.app.adapter.viewholder.order.OrderViewHolder;
import com.ixtetix.app.dialog.GlobalDialog;
import com.ixtetix.app.dialog.base.BaseDialog;
import com.ixtetix.app.model.AfterGrabOrderModel;
import com.ixtetix.app.model.Extra;
import com.ixtetix.app.model.OrderListModel;
import com.ixtetix.app.model.OrderListModel.ConditionModel;
import com.ixtetix.app.model.OrderListModel.OrderModel;
import com.ixtetix.app.model.OrderListModel.OrderTipModel;
import com.ixtetix.app.model.OrderListModel.WeekGoldModel;
import com.ixtetix.app.newNetWork.JsonParserUtil;
import com.ixtetix.app.newNetWork.NetworkRequestUtils;
import com.ixtetix.app.sp.SpUser;
import com.ixtetix.app.utils.ActivityUtil;
import com.ixtetix.app.utils.DialogUtil;
import com.ixtetix.app.utils.GsonQuick;
import com.ixtetix.app.utils.Utils;
import com.ixtetix.app.views.MyProgressView;

import lib.hd.fragment.base.BaseSRListFragment;
import lib.hd.model.BaseModel;
import lib.hd.notify.GlobalNotifier;
import lib.network.bean.NetworkResponse;
import lib.network.error.NetError;
import lib.self.LogMgr;
import lib.self.adapter.MultiAdapterEx;
import lib.self.adapter.interfaces.OnAdapterClickListener;
import lib.self.ex.ParamsEx.ListParams;
import lib.self.ex.decor.DecorViewEx;

import org.json.JSONException;

public class OrderListFragment extends BaseSRListFragment<OrderModel> {


    /**
     * Read from the arguments in initData, defaulting to 0; 3 selects the separate list request
     * and the tips-driven dialog path.
     */
    private int mType = 0;
    /**
     * Order type of the row last clicked for grabbing, later passed to OrderMgr when the grab
     * reply arrives.
     */
    private int mOrderType ;
    /**
     * Dialog texts and grab type for the next grab; rebuilt from the row for order types other
     * than 3, and replaced by the response tips when mType is 3.
     */
    private OrderTipModel mOrderTip;

    /**
     * The type is stored under Extra.KType so that initData can read it back after the fragment is
     * recreated.
     */
    public static Fragment getInstance(int type) {
        Fragment fragment = new OrderListFragment();
        Bundle args = new Bundle();
        args.putInt(Extra.KType, type);
        fragment.setArguments(args);
        return fragment;
    }

    protected TextView mTvTotal, mTvGetNum, mTvDesc;
    private View mViewMsgTip;
    private View mLinearLayout;
    protected OrderMgr mMgr;

    @Override
    public void findViews() {
        super.findViews();
        mTvTotal = (TextView) findViewById(R.id.order_list_tv_total);
        mTvGetNum = (TextView) findViewById(R.id.order_list_tv_get_num);
        mPvProgress = (MyProgressView) findViewById(R.id.order_list_pv_progress);
        mTvDesc = (TextView) findViewById(R.id.order_list_tv_desc);
        // The decor's content header view is the banner that userStatus styles and shows or hides.
        mViewMsgTip=getDecorView().getContentHeaderView();

    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();
        goneView(mLinearLayout);
        getLv().setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Looks the item up through the parent, and the null check below skips any
                // position with no OrderModel behind it.
                OrderModel item = (OrderModel) parent.getItemAtPosition(position);

                if (item != null) {
                    Bundle extras = new Bundle();
                    extras.putString("oid", item.getOid());
                    extras.putInt(Extra.KCategory, 1);
                    ActivityUtil.getInstance().startOrderDetail(getActivity(), extras);

                }
            }
        });
        setOnAdapterClickListener(new OnAdapterClickListener() {

            @Override
            public void onAdapterClick(int position, View v) {

                OrderModel orderModel=getItem(position);

                // Stored in a field because the grab reply is handled later in onNetworkSuccess,
                // which has no access to this row.
                mOrderType=orderModel.getOrder_type();

                // For order type 3, no tip is built here, so the dialog uses mOrderTip as it
                // stands, which a type-3 list response fills from its tips.
                if(orderModel.getOrder_type()!=3){

                    mOrderTip=new OrderTipModel();
                    mOrderTip.setGrab_type(orderModel.getGrab_type());
                    mOrderTip.setAlert_title(orderModel.getAlert_title());
                    mOrderTip.setAlert_msg(orderModel.getAlert_msg());
                    mOrderTip.setAlert_left(orderModel.getAlert_left());
                    mOrderTip.setAlert_right(orderModel.getAlert_right());

                }
                robbingList(orderModel.getOid(),mOrderType,mOrderTip);

            }
        });

    }


    @Override
    public MultiAdapterEx<OrderModel, OrderViewHolder> initAdapter() {
        return new OrderAdapter();
    }

    @Override
    public ListParams.TListPageUpType getListPageUpType() {
        // Paging is by page, and getOffset and getLimit supply the values for each request.
        return ListParams.TListPageUpType.page;
    }

    protected int number = 0;

    @Override
    public void getDataFromNet() {
       // Type 3 uses its own endpoint without the type and 1 arguments, but keeps id 29 so the
       // response parsing is shared.
       if (mType==3){
           exeNetworkRequest(29, NetworkRequestUtils.getTaoOrderList(getOffset(),getLimit()));
       }else {
           exeNetworkRequest(29, NetworkRequestUtils.getOrderList(mType, 1, getOffset(), getLimit()));
       }
    }

    @Override
    public void initData() {
        mMgr = new OrderMgr();
        mType = getArguments().getInt(Extra.KType, 0);
    }

    @Override
    public int getContentViewId() {
        return R.layout.sr_list_layout_bold_divider;
    }

    @Override
    public View getHeaderView() {
        // Kept in a field so later code can hide it. onNetworkSuccess hides it in every success
        // branch.
        mLinearLayout = (LinearLayout) inflate(R.layout.order_list_common_header, null);
        return mLinearLayout;
    }

    @Override
    public int getContentHeaderViewId() {
        return R.layout.order_list_common_header_auth;
    }

    @Override
    public Object onNetworkResponse(int id, NetworkResponse nr) {

        LogMgr.d(TAG, nr.getText());
        if (29 == id) {

            OrderListModel<OrderModel> model = new OrderListModel<OrderModel>();
            try {
                // Fills model with the envelope values and returns the inner JSON. If there is no
                // inner JSON or a JSONException is thrown, the envelope-only model is returned
                // below.
                String jsonStr = JsonParserUtil.getGlobalListAndObject(nr.getText(), model);
                if (jsonStr != null) {
                    OrderListModel<OrderModel> model1 = GsonQuick.toObject(jsonStr, OrderListModel.class);
                    if (model1 != null) {
                        // The Gson result carries the rows in list; they are copied into data, and
                        // code and error come from the envelope, so the base list class and
                        // isSucceed see a complete model.
                        model1.setData(model1.getList());
                        model1.setCode(model.getCode());
                        model1.setError(model.getError());
                        return model1;
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

            return model;
        }else {
              // Any id other than 29 is treated as the grab reply (799) and parsed as a single
              // AfterGrabOrderModel.
              BaseModel<AfterGrabOrderModel> model = new BaseModel<AfterGrabOrderModel>();

            try {
                String jsonStr =JsonParserUtil.getGlobalDetailObject(nr.getText(), model);
                if (jsonStr != null) {
                    AfterGrabOrderModel model1 = GsonQuick.toObject(jsonStr, AfterGrabOrderModel.class);
                    model.setData(model1);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

            return model;
        }
    }

    @Override
    public void onNetworkSuccess(int id, Object result) {
        if (29 == id) {
            OrderListModel model = (OrderListModel) result;
            if (model.isSucceed()) {

                // Only a successful model reaches the base class, so a failed one never replaces
                // the current rows.
                super.onNetworkSuccess(id, result);
                WeekGoldModel weekGoldModel = model.getWeek_gold();
                ConditionModel conditionModel = model.getCondition();

                if (conditionModel != null) {
                    userStatus(conditionModel.getIs_show(), conditionModel.getShow_text());
                }else {
                    goneView(mViewMsgTip);
                }
                if (weekGoldModel != null) {
                    goneView(mLinearLayout);
                    setProgressData(weekGoldModel);
                } else {
                    goneView(mLinearLayout);
                }

                // For type 3 the tips from the response become the dialog texts, and userStatus(0,
                // null) shows or hides the banner from the stored user status alone.
                if (mType==3){
                mOrderTip=model.getTips();
                goneView(mLinearLayout);
                userStatus(0,null);
                }

            } else {
                setViewState(DecorViewEx.TViewState.failed);
            }
        }
        else {

            //抢单
            dismissLoadingDialog();

            BaseModel<AfterGrabOrderModel> model = (BaseModel<AfterGrabOrderModel>) result;

            // OrderMgr is called with every grab reply, before the success check below.
            mMgr.afterGrabOrder(getActivity(),model, mOrderType, true);

            // Code 40072 also triggers the notify and the list refresh, just like a success.
            if (model.isSucceed()||model.getCode()==40072) {

                GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.homeOrder);
                refresh();
            }

        }
    }


    @Override
    public void onNetworkError(int id, NetError error) {
        // The base class runs first; the view state and the loading dialog are then handled by
        // request id.
        super.onNetworkError(id, error);

        if (id==29){
            setViewState(DecorViewEx.TViewState.failed);
        }
        else {
            // Closes the loading dialog that robbingList opened on confirm.
            dismissLoadingDialog();
        }
    }

    @Override
    public View getFooterEmptyView() {
        return Utils.getSRListEmptyView(R.string.empty_get_order);
    }


    private void setProgressData(WeekGoldModel weekGoldModel) {
        String text = String.format("本周获赠的金牌单数：%s单", weekGoldModel.getFree_num());
        Spannable spannable = new SpannableString(text);
        // This colors the whole number and the trailing unit. For free_num 12 the text ends "12单",
        // and all of "12单" is colored.
        spannable.setSpan(new ForegroundColorSpan(0xffff4747), text.length() - String.valueOf(weekGoldModel.getFree_num()).length() - 1, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvGetNum.setText(spannable);
        mTvDesc.setText(weekGoldModel.getRules_word());
        mTvTotal.setText(String.format("本周累计抢金牌单数：%s单", weekGoldModel.getGold_num()));

        // Kept in a field and fed to the progress view; animation runs when the count is one below
        // a multiple of 5, e.g. 9 gives 9 % 5 = 4 and animates, while 10 gives 0 and does not.
        number = weekGoldModel.getGold_num();
        mPvProgress.setNumber(number);
        isShowAnim = (number % 5) == 4;
        if (isShowAnim) {
            mPvProgress.startAnimation();
        }
    }

    @Override
    protected boolean useLazyLoad() {
        // Loading is lazy, and onVisible and onInvisible drive the animation as the page is shown
        // and hidden.
        return true;
    }

    protected boolean isShowAnim;

    @Override
    protected void onVisible() {
        super.onVisible();
        // The null check covers a call made before findViews has set the progress view.
        if (isShowAnim) {
            if (mPvProgress != null) {
                mPvProgress.startAnimation();
            }
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isShowAnim) {
            if (mPvProgress != null) {
                mPvProgress.stopAnimation();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isShowAnim) {
            if (mPvProgress != null) {
                mPvProgress.stopAnimation();
            }
        }
    }

    @Override
    public void onNetRefreshSuccess() {
        super.onNetRefreshSuccess();

        // Auto-load is turned on after a refresh only if that refresh produced at least one row;
        // an empty list turns it off.
        if (getData() != null && getData().size() > 0) {
            setAutoLoadEnable(true);
        } else {
            setAutoLoadEnable(false);
        }
    }

    protected MyProgressView mPvProgress;

    @Override
    public void onGlobalNotify(GlobalNotifier.TNotifyType type, Object data) {
        // Only order_list_refresh reloads; other notify types are ignored.
        switch (type) {
            case order_list_refresh:
                refresh();
                break;

            default:
                break;
        }
    }

    /**
     * With status 1 the text is shown as a notice. Otherwise the banner is hidden for user status
     * 2 and shows the auth prompt for any other status. The click listener set by the prompt
     * branch is cleared by the notice branch.
     */
    public void userStatus(int status,String toast){

        if(status==1){
            mViewMsgTip.setOnClickListener(null);
            showView(mViewMsgTip);
            View ivVIew=mViewMsgTip.findViewById(R.id.msg_iv_icon);
            View markView=mViewMsgTip.findViewById(R.id.view_right);
            markView.setVisibility(View.GONE);
            ivVIew.setBackgroundResource(R.mipmap.laba);
            TextView textView=mViewMsgTip.findViewById(R.id.msg_tv_text);
            textView.setTextColor(App.ct().getResources().getColor(R.color.color_ff8a00));
            textView.setText(toast);
            mViewMsgTip.setBackgroundColor(App.ct().getResources().getColor(R.color.color_fff9c7));
        }else {
             if (SpUser.getInstance().getUserModel().getStatus() == 2 ){
                 goneView(mViewMsgTip);

            }else {
                 mViewMsgTip.setOnClickListener(new View.OnClickListener() {

                     @Override
                     public void onClick(View v) {

                         ActivityUtil.getInstance().startReviewUserAuthActivity();
                     }
                 });
                 showView(mViewMsgTip);
                 mViewMsgTip.setBackgroundColor(App.ct().getResources().getColor(R.color.color_edf1fa));
                 mViewMsgTip.findViewById(R.id.msg_iv_icon).setBackgroundResource(R.mipmap.msg_icon);
                 TextView textView=mViewMsgTip.findViewById(R.id.msg_tv_text);
                 textView.setTextColor(App.ct().getResources().getColor(R.color.color_5886ee));
                 View markView=mViewMsgTip.findViewById(R.id.view_right);
                 markView.setVisibility(View.VISIBLE);

                 textView.setText("立即申请信贷经理认证，优质订单实时更新任你选！");
             }
        }

    }

    private void robbingList(String mOid,int orderType,OrderTipModel orderTipModel) {
        // The four dialog texts come from the tip; with order type 3 these are the type-3 response
        // tips.
        final GlobalDialog dialog = DialogUtil.getDoubleBtnDialog(getActivity(), orderTipModel.getAlert_title(), orderTipModel.getAlert_msg(), orderTipModel.getAlert_left(), orderTipModel.getAlert_right());

        dialog.setOnDialogClickListener(new BaseDialog.OnDialogClickListener() {
            @Override
            public void onDialogClick(BaseDialog.TDialogClickEvent event) {
                if (event == BaseDialog.TDialogClickEvent.confirm) {

                    // The loading dialog is dismissed in onNetworkSuccess or onNetworkError for
                    // this request id.
                    showLoadingDialog();

                    // Sends the grab with the grab type from the tip, so the tip must be set
                    // before the dialog is confirmed.
                    exeNetworkRequest(799, NetworkRequestUtils.goGrabOrder(mOid, orderType,orderTipModel.getGrab_type()));

                }else{
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Same value as the request id robbingList sends, which the response and error handlers route
     * to their non-list branches.
     */
    protected final int KGetOrder=799;
}
