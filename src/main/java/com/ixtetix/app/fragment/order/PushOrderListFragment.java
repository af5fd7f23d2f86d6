/*
 * Shows a page-by-page list of pushed orders and lets the user grab one after confirming in a
 * dialog. Two requests go through exeNetworkRequest: code 29 loads the list and KGetOrder sends a
 * grab. onNetworkResponse parses the raw reply by code into an OrderListModel or a
 * BaseModel<AfterGrabOrderModel>. onNetworkSuccess then fills the list, the tip bar and the weekly
 * header, or passes the grab result to mMgr and refreshes. mOrderType is set by the row button
 * click and read when the grab reply arrives.
 */
package com.ixtetix.app.fragment.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtetix.app.App;
import com.ixtetix.app.R;
import com.ixtetix.app.activity.order.OrderFilterActivity;
import com.ixtetix.app.activity.order.OrderMgr;
import com.ixtetix.app.adapter.order.OrderAdapter;
import com.ixtetix.app.adapter.viewholder.order.OrderViewHolder;
import com.ixtetix.app.bean.DialogData;
import com.ixtetix.app.dialog.GlobalDialog;
import com.ixtetix.app.dialog.base.BaseDialog;
import com.ixtetix.app.model.AfterGrabOrderModel;
import com.ixtetix.app.model.Extra;
import com.ixtetix.app.model.OrderListModel;
import com.ixtetix.app.model.UserModel;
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
import lib.network.error.NetError;
import lib.self.LogMgr;
import lib.self.adapter.MultiAdapterEx;
import lib.self.adapter.interfaces.OnAdapterClickListener;
import lib.self.ex.ParamsEx;
import lib.self.ex.decor.DecorViewEx;

import org.json.JSONException;

public class PushOrderListFragment extends BaseSRListFragment<OrderListModel.OrderModel> {

    /**
     * Set in getHeaderView; every path in this class only hides it through goneView.
     */
    protected View mLinearLayout;//展示本周抢单信息
    protected TextView mTvTotal, mTvGetNum, mTvDesc;
    protected MyProgressView mPvProgress;
    /**
     * True only when the weekly gold count leaves remainder 4 when divided by 5; onVisible,
     * onInvisible and onPause start or stop the progress animation only while it is true.
     */
    protected boolean isShowAnim;
    /**
     * Last gold_num received, which is also passed to mPvProgress.
     */
    protected int number = 0;
    /**
     * Created in initData and used only when a grab reply arrives, to act on its result.
     */
    protected OrderMgr mMgr;

    /**
     * Tip bar taken from the decor's content header; userStatus restyles its icon, text and
     * right-hand view on each successful list load.
     */
    private View mViewMsgTip;


    @Override
    public void findViews() {
        super.findViews();
        mTvTotal = (TextView) findViewById(R.id.order_list_tv_total);
        mTvGetNum = (TextView) findViewById(R.id.order_list_tv_get_num);
        mPvProgress = (MyProgressView) findViewById(R.id.order_list_pv_progress);
        mTvDesc = (TextView) findViewById(R.id.order_list_tv_desc);
        mViewMsgTip = getDecorView().getContentHeaderView();

    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();

        // The header starts hidden; onNetworkSuccess hides it again after each successful load.
        goneView(mLinearLayout);//默认隐藏抢单进度信息

        //进入订单详情页面
        getLv().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The null check skips any row whose item is null, so only order rows open the
                // detail screen.
                OrderListModel.OrderModel model = (OrderListModel.OrderModel) parent.getItemAtPosition(position);

                if (model != null) {
                    Bundle b = new Bundle();
                    b.putString("oid", model.getOid());
                    // Category 2 matches the value passed to getOrderList and to
                    // OrderFilterActivity in this class.
                    b.putInt(Extra.KCategory, 2);
                    ActivityUtil.getInstance().startOrderDetail(getActivity(), b);
                }
            }
        });

        setOnAdapterClickListener(new OnAdapterClickListener() {
            @Override
            public void onAdapterClick(int position, View selfView) {
                OrderListModel.OrderModel model = getItem(position);
                // Stored in a field so the grab callback can hand it to mMgr.afterGrabOrder; a
                // second click before the reply arrives overwrites it.
                mOrderType = model.getOrder_type();

                // Copies the row's dialog texts and grab type, so robbingList needs only this tip
                // model plus the order id and type.
                OrderListModel.OrderTipModel mOrderTip = new OrderListModel.OrderTipModel();
                mOrderTip.setGrab_type(model.getGrab_type());
                mOrderTip.setAlert_title(model.getAlert_title());
                mOrderTip.setAlert_msg(model.getAlert_msg());
                mOrderTip.setAlert_left(model.getAlert_left());
                mOrderTip.setAlert_right(model.getAlert_right());

                robbingList(model.getOid(), mOrderType, mOrderTip);

            }
        });

    }

    @Override
    public MultiAdapterEx<OrderListModel.OrderModel, OrderViewHolder> initAdapter() {
        return new OrderAdapter();
    }

    @Override
    public ParamsEx.ListParams.TListPageUpType getListPageUpType() {
        // Paging by page; getOffset and getLimit come from the base list fragment.
        return ParamsEx.ListParams.TListPageUpType.page;
    }

    @Override
    public void getDataFromNet() {
        // Code 29 marks the list request in onNetworkResponse, onNetworkSuccess and
        // onNetworkError; every other code is handled as a grab reply.
        exeNetworkRequest(29, NetworkRequestUtils.getOrderList(0, 2, getOffset(), getLimit()));
    }

    @Override
    public void initData() {
        mMgr = new OrderMgr();
    }

    @Override
    public int getContentViewId() {
        return R.layout.sr_list_layout_bold_divider;
    }

    @Override
    public View getHeaderView() {
        // Inflated with no parent and returned to the base list as its header.
        mLinearLayout = (LinearLayout) inflate(R.layout.order_list_common_header, null);
        return mLinearLayout;
    }

    @Override
    public int getContentHeaderViewId() {
        return R.layout.order_list_common_header_auth;
    }

    @Override
    public Object onNetworkResponse(int method, lib.network.bean.NetworkResponse response) {

        LogMgr.d(TAG, response.getText());

        if (29 == method) {
            OrderListModel<OrderListModel.OrderModel> mode = new OrderListModel<OrderListModel.OrderModel>();
            try {
                // Fills mode with the reply's status fields and returns the payload text, which
                // Gson then parses into a separate OrderListModel.
                String json = JsonParserUtil.getGlobalListAndObject(response.getText(), mode);

                if (json != null) {
                    OrderListModel models = GsonQuick.toObject(json, OrderListModel.class);

                    if (models != null) {
                        // The parsed list becomes the model's data, and code and error are copied
                        // over from the status fields held in mode.
                        models.setData(models.getList());
                        models.setCode(mode.getCode());
                        models.setError(mode.getError());
                        return models;
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Reached when the payload is null, Gson returns null or parsing throws; mode then
            // carries only the status fields.
            return mode;
        } else {
            // 数据对象
            BaseModel<AfterGrabOrderModel> model = new BaseModel<>();

            try {
                // Grab replies keep the status fields in model and get their data only when a
                // payload is present.
                String json = JsonParserUtil.getGlobalDetailObject(response.getText(), model);

                if (json != null) {
                    model.setData(GsonQuick.toObject(json, AfterGrabOrderModel.class));

                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            return model;

        }

    }

    @Override
    public void onNetworkSuccess(int method, Object result) {

        if (29 == method) {
            // The cast holds because every path in onNetworkResponse for code 29 returns an
            // OrderListModel.
            OrderListModel model = (OrderListModel) result;
            if (model.isSucceed()) {
                // Only on success does the base class receive the data; otherwise the view state
                // is set to failed.
                super.onNetworkSuccess(method, result);
                //获取本周抢单情况
                OrderListModel.WeekGoldModel weekGold = model.getWeek_gold();
                //获取条件状态
                OrderListModel.ConditionModel mCondition = model.getCondition();

                // With no condition block from the server, the tip bar is hidden.
                if (mCondition != null) {
                    //设置提示信息
                    userStatus(mCondition.getIs_show(), mCondition.getShow_text());
                } else {
                    goneView(mViewMsgTip);
                }

                // Both branches hide the header; only when week_gold is present are its values
                // filled in.
                if (weekGold != null) {
                    //隐藏进度并设置进度数据
                    goneView(mLinearLayout);
                    setProgressData(weekGold);
                } else {
                    //默认隐藏进度
                    goneView(mLinearLayout);
                }
            /*
             * 判断是否已设置推送条件
			 */
                UserModel userModel = SpUser.getInstance().getUserModel();
                LogMgr.d(TAG, String.valueOf(userModel.getIsset_where()));
                // Runs after every successful list load, page loads included, so the prompt
                // appears each time until isset_where equals 1.
                if (userModel.getIsset_where() != 1) {
                    DialogData data = new DialogData();
                    data.save(DialogData.TDialogData.content, "设置推送条件，让贷款用户主动找我，不再东奔西跑！");
                    data.save(DialogData.TDialogData.btn_left, App.ct().getString(R.string.dialog_cancel));
                    data.save(DialogData.TDialogData.btn_right, "去设置");
                    GlobalDialog dialog = DialogUtil.getDialog(getActivity(), data);
                    dialog.setOnDialogClickListener(new BaseDialog.OnDialogClickListener() {
                        @Override
                        public void onDialogClick(BaseDialog.TDialogClickEvent clickEvent) {
                            // Only the confirm button opens the filter screen; any other click
                            // event does nothing here.
                            if (clickEvent == BaseDialog.TDialogClickEvent.confirm) {
                                Intent intent = new Intent(App.ct(), OrderFilterActivity.class);
                                intent.putExtra(Extra.KCategory, 2);
                                startActivity(intent);

                            }

                        }
                    });
                }
            } else {
                setViewState(DecorViewEx.TViewState.failed);
            }


        } else {
            //抢单请求回调
            dismissLoadingDialog();
            // The cast holds because every code other than 29 is parsed into a
            // BaseModel<AfterGrabOrderModel>.
            BaseModel<AfterGrabOrderModel> afterGrab = (BaseModel<AfterGrabOrderModel>) result;
            mMgr.afterGrabOrder(getActivity(), afterGrab, mOrderType, true);
            // mMgr handles the reply first, then the list reloads on success or on code 40072;
            // other codes leave the list as it is.
            if (afterGrab.isSucceed() || afterGrab.getCode() == 40072) {
                refresh();
            }
        }


    }

    @Override
    public void onNetworkError(int method, NetError error) {
        super.onNetworkError(method, error);
        // A failed list load shows the failed state, while a failed grab only closes the loading
        // dialog opened in robbingList.
        if (method == 29) {
            setViewState(DecorViewEx.TViewState.failed);
        } else {
            dismissLoadingDialog();

        }

    }

    @Override
    public View getFooterEmptyView() {
        return Utils.getSRListEmptyView(R.string.empty_get_order);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Restarts the animation when the page becomes visible again, but only if the last count
        // called for it.
        if (isShowAnim && mPvProgress != null) {
            mPvProgress.startAnimation();
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isShowAnim && mPvProgress != null) {
            mPvProgress.stopAnimation();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isShowAnim && mPvProgress != null) {
            mPvProgress.stopAnimation();
        }
    }

    @Override
    public void onNetRefreshSuccess() {
        super.onNetRefreshSuccess();
        // Auto-loading of further pages is turned on only when the refreshed data is non-empty, so
        // an empty list does not keep requesting more.
        if (getData() != null && getData().size() > 0) {
            setAutoLoadEnable(true);
        } else {
            setAutoLoadEnable(false);
        }

    }

    /**
     * Fills the weekly gold-order header from the server values, while the header itself stays
     * hidden. The first line colors the whole number and its unit, so for free_num 3 the text "3单"
     * turns red, and for 12 all of "12单" does.
     */
    private void setProgressData(OrderListModel.WeekGoldModel data) {

        // 本周获赠的金牌单数：0单
        String numberText = String.format("本周获赠的金牌单数：%s单", data.getFree_num());
        // For free_num 3 the text has length 12: a 10-character prefix plus "3" and "单". The span
        // therefore runs from 12 − 1 − 1 = 10 to 12.
        Spannable span = new SpannableString(numberText);
        // The span covers the whole number and the trailing "单" suffix.
        span.setSpan(new ForegroundColorSpan(0xFFFF4747), numberText.length() - String.valueOf(data.getFree_num()).length() - 1,
                numberText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvGetNum.setText(span);

        //说明文字
        mTvDesc.setText(data.getRules_word());

        //本周累计抢金牌单数：0单
        mTvTotal.setText(String.format("本周累计抢金牌单数：%s单", data.getGold_num()));

        //number :累计抢单数
        number = data.getGold_num();
        mPvProgress.setNumber(number);
        // For example, 4, 9 and 14 set it, while 5 or 10 do not; a negative count never does,
        // because Java's remainder keeps the sign.
        isShowAnim = number % 5 == 4;// 最后一个特殊处理
        // Only starts the animation here; onInvisible and onPause stop it.
        if (isShowAnim) {
            mPvProgress.startAnimation();
        }
    }

    /**
     * When is_show is 1, shows show_text in orange on a yellow bar, with no tap action and the
     * right-hand view hidden. Otherwise a user status of 2 hides the bar, and any other status
     * shows a fixed blue prompt whose tap opens the user review screen.
     */
    public void userStatus(int is_show, String show_text) {
        if (is_show == 1) {
            //显示提示
            showView(mViewMsgTip);
            // Clears any tap handler set by an earlier call in the else branch.
            mViewMsgTip.setOnClickListener(null);

            //显示提示语
            View ivVIew = mViewMsgTip.findViewById(R.id.msg_iv_icon);
            View view_right = mViewMsgTip.findViewById(R.id.view_right);
            view_right.setVisibility(View.GONE);
            ivVIew.setBackgroundResource(R.mipmap.laba);
            TextView tvText = (TextView) mViewMsgTip.findViewById(R.id.msg_tv_text);
            tvText.setTextColor(App.ct().getResources().getColor(R.color.color_ff8a00));
            tvText.setText(show_text);

            mViewMsgTip.setBackgroundColor(App.ct().getResources().getColor(R.color.color_fff9c7));

        } else {
            UserModel info = SpUser.getInstance().getUserModel();
            // The status comes from the stored user model, not from the list reply.
            if (info.getStatus() == 2) {
                goneView(mViewMsgTip);
            } else {
                //认证不通过
                mViewMsgTip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityUtil.getInstance().startReviewUserAuthActivity();
                    }

                });


                showView(mViewMsgTip);
                mViewMsgTip.setBackgroundColor(App.ct().getResources().getColor(R.color.color_edf1fa));

                //显示提示图标
                View ivVIew = mViewMsgTip.findViewById(R.id.msg_iv_icon);
                ivVIew.setBackgroundResource(R.mipmap.msg_icon);

                TextView tvText = (TextView) mViewMsgTip.findViewById(R.id.msg_tv_text);
                tvText.setTextColor(App.ct().getResources().getColor(R.color.color_5886ee));

                View view_right = mViewMsgTip.findViewById(R.id.view_right);
                view_right.setVisibility(View.VISIBLE);
                tvText.setText("立即申请信贷经理认证，优质订单实时更新任你选！");
            }
        }
    }


    @Override
    protected boolean useLazyLoad() {
        return false;
    }

    @Override
    public void onGlobalNotify(GlobalNotifier.TNotifyType type, Object data) {
        // Only push_order_list_refresh triggers a reload; every other notification is ignored.
        switch (type) {
            case push_order_list_refresh:
                refresh();
                break;

            default:
                break;
        }
    }

    /**
     * 推送模块抢单
     */
    protected final int KGetOrder = 796;
    /**
     * Set on each row button click and read only in the grab reply callback.
     */
    private int mOrderType;//订单类型

    /**
     * 推送模块抢单
     *
     * @param mOid       抢单的订单id
     * @param orderType  订单类型
     * @param tipContent 弹出的内容
     */
    private void robbingList(final String mOid, final int orderType, final OrderListModel.OrderTipModel tipContent) {

        // Title, message and both button labels come from the tip model built in the row click
        // handler.
        final GlobalDialog dialog = DialogUtil.getDoubleBtnDialog(getActivity(),
                tipContent.getAlert_title(), tipContent.getAlert_msg(),
                tipContent.getAlert_left(), tipContent.getAlert_right());
        dialog.setOnDialogClickListener(new BaseDialog.OnDialogClickListener() {
            @Override
            public void onDialogClick(BaseDialog.TDialogClickEvent clickEvent) {
                // Confirm sends the grab under KGetOrder, so its reply takes the non-29 paths in
                // all three network callbacks. Any other click just dismisses the dialog.
                if (clickEvent == BaseDialog.TDialogClickEvent.confirm) {
                    showLoadingDialog();
                    exeNetworkRequest(KGetOrder, NetworkRequestUtils.goGrabOrder(mOid, orderType, tipContent.getGrab_type()));
                } else {
                    dialog.dismiss();
                }
            }
        });
    }


}
