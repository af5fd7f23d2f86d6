/*
 * Shows a paged list of orders the user can grab, with a header holding a banner, a countdown and
 * a remaining-grab count; which header variant is used comes from the intent's type extra. The
 * base list activity calls getDataFromNet, onNetworkResponse turns each reply into a model chosen
 * by request id, and onNetworkSuccess either feeds the list and fills the header or handles a grab
 * or share result. Tapping a row builds a two-button dialog from the tip model of the last list
 * reply. Confirming either grabs the order, just closes the dialog, or opens the share popup,
 * whose OK result posts a share request. A Timer thread decrements the shared mRemainTime every
 * second and posts to a main-looper Handler that redraws the countdown.
 */
package com.ixtetix.app.activity.order;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtetix.app.App;
import com.ixtetix.app.R;
import com.ixtetix.app.activity.popup.YearOrderSharePopup;
import com.ixtetix.app.adapter.order.YearOrderAdapter;
import com.ixtetix.app.bean.TPathTag;
import com.ixtetix.app.dialog.GlobalDialog;
import com.ixtetix.app.dialog.base.BaseDialog;
import com.ixtetix.app.model.AfterGrabOrderModel;
import com.ixtetix.app.model.Extra;
import com.ixtetix.app.model.OrderListModel;
import com.ixtetix.app.model.YearHeaderModel;
import com.ixtetix.app.newNetWork.JsonParserUtil;
import com.ixtetix.app.newNetWork.NetworkRequestUtils;
import com.ixtetix.app.utils.DialogUtil;
import com.ixtetix.app.utils.GsonQuick;

import java.util.Timer;
import java.util.TimerTask;

import lib.hd.activity.base.BaseSRListActivity;
import lib.hd.model.BaseModel;
import lib.network.bean.NetworkResponse;
import lib.network.error.NetError;
import lib.self.LogMgr;
import lib.self.adapter.MultiAdapterEx;
import lib.self.ex.ParamsEx;
import lib.self.network.image.NetworkImageView;
import lib.self.utils.TextUtil;

import org.json.JSONException;

public class YearOrderActivity extends BaseSRListActivity<OrderListModel.OrderModel> {

    /**
     * Request id for list pages; it differs from the grab id 799 and the share id 796, so
     * responses can be routed by id alone.
     */
    private int KWhatList = 1;
    /**
     * Request code for the share popup started in robbingList; onActivityResult acts only on this
     * code.
     */
    public static final int KRequestZeroOrder = 101;
    /**
     * Read from Extra.KType, or -1 when absent; onNetworkSuccess uses it to pick header variant 1,
     * 2 or 3, and onClick uses it to pick the card screen.
     */
    private int mType;
    private Handler mHandler;
    /**
     * Seconds left in the countdown; setEndTimeData sets it on the main thread and the timer task
     * decrements it on the Timer's thread.
     */
    private long mRemainTime;
    private Timer mTimer;
    private TextView mTvEndTime, mTvRemainNumber, mTvCardDesc;
    private NetworkImageView mIvBg;
    private View mLayoutBottom, mLayoutCount;
    private String KRemainText = "距本次会场关闭还剩：", KRemainCount = "本周您的剩余抢单次数：";
    private OrderListModel.ShareInfo mShareInfo;

    /**
     * The final KGetOrder and KShareOrder fields declared further down must be assigned here.
     * onNetworkResponse and onNetworkSuccess compare against the literal 796 rather than
     * KShareOrder, so changing one means changing the other.
     */
    public YearOrderActivity() {
        KGetOrder = 799;
        KShareOrder = 796;
    }

    @Override
    public View getHeaderView() {
        return getLayoutInflater().inflate(R.layout.year_vip_order_header, null);
    }

    @Override
    public View getFooterView() {
        return getLayoutInflater().inflate(R.layout.year_vip_order_footer, null);
    }

    @Override
    public void initTitleBar() {
        getTitleBar().setBackgroundColor(getResources().getColor(R.color.white));
        getTitleBar().addBackIcon(R.drawable.titlebar_balk_back, this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_year_vip_order;
    }

    @Override
    public MultiAdapterEx initAdapter() {
        return new YearOrderAdapter();
    }

    @Override
    public void getDataFromNet() {
        // Paging is by page number, as getListPageUpType declares, with offset and limit supplied
        // by the base list class.
        exeNetworkRequest(KWhatList, NetworkRequestUtils.getYearOrderList(mType, getOffset(), getLimit()));
    }

    @Override
    public void initData() {
        // The handler is bound to the main looper because the TimerTask runs on the Timer's own
        // thread and views may only be changed on the main thread; each message, whatever its
        // content, simply redraws from mRemainTime.
        mHandler = new Handler(getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                setRemainTime(mRemainTime);
            }
        };

        mType = getIntent().getIntExtra(Extra.KType, -1);
        // Placeholder tip model until a list reply replaces it in onNetworkSuccess; onItemClick
        // writes the tapped row's grab type into it.
        mOrderTip = new OrderListModel.OrderTipModel();
        mMgr = new OrderMgr();
    }

    @Override
    public void findViews() {
        super.findViews();
        mTvEndTime = (TextView) findViewById(R.id.year_vip_order_header_end_time);
        mTvRemainNumber = (TextView) findViewById(R.id.year_vip_order_header_tvRemainNumber);
        mIvBg = (NetworkImageView) findViewById(R.id.year_vip_order_header_bg);
        mLayoutBottom = findViewById(R.id.year_vip_order_bottom);
        mTvCardDesc = (TextView) findViewById(R.id.year_vip_tvCardDesc);
        mLayoutCount = findViewById(R.id.year_vip_order_header_layout_count);
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();
        // Clicks on the buy button reach onClick, which opens the card screen for the current
        // type.
        setOnClickListener(R.id.year_vip_bottom_tv_buy);
        // 背景图宽度为屏幕宽度，高度按比例计算
        RelativeLayout.LayoutParams layoutParam;
        layoutParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager wm = (WindowManager) App.ct().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        layoutParam.width = point.x;
        // The banner fills the screen width and keeps a width-to-height ratio of 1.03; for
        // example, 1080 px wide gives 1080 / 1.03 = 1048.5, truncated to 1048 px tall.
        layoutParam.height = (int) ((double) point.x / 1.03);
        mIvBg.setLayoutParams(layoutParam);
    }

    @Override
    public Object onNetworkResponse(int id, NetworkResponse nr) {
        LogMgr.d(TAG, nr.getText());
        // 抢单
        if (id == KGetOrder) {
            BaseModel<AfterGrabOrderModel> baseModel = new BaseModel<>();
            try {
                // The helper is given baseModel to record the envelope in, and it returns the data
                // JSON; only a non-null string is parsed into the grab result. On a JSONException
                // the partly filled model is still returned.
                String modelJson = JsonParserUtil.getGlobalDetailObject(nr.getText(), baseModel);
                if (modelJson != null) {
                    AfterGrabOrderModel model = GsonQuick.toObject(modelJson, AfterGrabOrderModel.class);
                    baseModel.setData(model);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return baseModel;
        }
        if (id == KWhatList) {
            OrderListModel<OrderListModel.OrderModel> baseModel = new OrderListModel<>();
            try {
                // The list JSON is parsed into a fresh OrderListModel. Its list is copied into
                // data so the base list class can show it, and code and error are copied over from
                // the envelope model, which the fresh object does not have. When there is no data
                // JSON, or it parses to null, the envelope model is returned instead.
                String modelJson = JsonParserUtil.getGlobalListAndObject(nr.getText(), baseModel);
                if (modelJson != null) {
                    OrderListModel<OrderListModel.OrderModel> orderList = GsonQuick.toObject(modelJson, OrderListModel.class);
                    if (orderList != null) {
                        orderList.setData(orderList.getList());
                        orderList.setCode(baseModel.getCode());
                        orderList.setError(baseModel.getError());
                        return orderList;
                    }
                }
                return baseModel;
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return baseModel;
        }
        // A share reply carries only the envelope, so no data object is parsed.
        if (796 == id) {
            BaseModel baseModel = new BaseModel<>();
            try {
                JsonParserUtil.getGlobalDetailObject(nr.getText(), baseModel);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return baseModel;
        }
        // Unknown ids give null.
        return null;
    }

    @Override
    public void onNetworkSuccess(int action, Object result) {
        if (action == KWhatList) {
            // The base class handles the rows and paging first; the code below then reads the
            // extra header, tip and share fields from the same reply.
            super.onNetworkSuccess(action, result);
            OrderListModel<OrderListModel.OrderModel> baseModel = (OrderListModel<OrderListModel.OrderModel>) result;
            mOrderTip = baseModel.getTips();
            mShareInfo = baseModel.getShare_info();
            // These defaults apply when the reply failed or has no header info. Server colors come
            // without '#', so it is prefixed, for example "ff6600" becomes "#ff6600".
            String textColor = "#333333", bgColor = "#ffffff";
            if (baseModel.isSucceed()) {
                YearHeaderModel data = baseModel.getWeek_head_info();
                if (data != null) {
                    textColor = data.getText_color() == null ? "#333333" : "#" + data.getText_color();
                    bgColor = data.getBg_color() == null ? "#ffffff" : "#" + data.getBg_color();
                    getTitleBar().addTextViewMid(data.getTitle(), Color.parseColor(textColor));
                    mTvEndTime.setTextColor(Color.parseColor(textColor));
                    mIvBg.load(data.getBanner());
                    // Type 1 shows the count row only when is_buy_card is 1 and the buy bar only
                    // otherwise; type 2 always hides the buy bar and puts the banner copy in the
                    // end-time view instead of starting a countdown; type 3 always hides the count
                    // row. Any other type leaves these views untouched.
                    switch (mType) {
                        case 1:
                            //是否买过会员卡
                            setViewVisibaleOrHide(mLayoutCount, data.getIs_buy_card() == 1);
                            setViewVisibaleOrHide(mLayoutBottom, data.getIs_buy_card() != 1);
                            setEndTimeData(data.getEnd_time());
                            setViewData(mTvRemainNumber, data.getRemain_copy());
                            mTvCardDesc.setText("购买年会员卡免费抢单");
                            break;
                        case 2:
                            //剩余抢单次数
                            setViewVisibaleOrHide(mLayoutCount, data.getIs_buy_card() == 1);
                            //底部去买会员
                            goneView(mLayoutBottom);
                            setViewData(mTvEndTime, data.getBanner_copy());
                            setViewData(mTvRemainNumber, data.getRemain_copy());
                            break;
                        case 3:
                            //底部去买会员
                            setViewVisibaleOrHide(mLayoutBottom, data.getIs_buy_card() != 1);
                            //剩余抢单次数
                            goneView(mLayoutCount);
                            setEndTimeData(data.getEnd_time());
                            mTvCardDesc.setText("购买金牌卡抢优质金牌单！");
                            break;
                    }
                }
            } else {
                // On failure the countdown shows all zeros, the count shows an asterisk and the
                // default title is used.
                setRemainTime(0);
                mTvRemainNumber.setText(KRemainCount + "*");
                getTitleBar().addTextViewMid(getResources().getString(R.string.titlebar_year_VIP_order), Color.parseColor(textColor));
            }
            // Runs on both branches, so the title bar always gets either the server color or
            // white.
            getTitleBar().setBackgroundColor(Color.parseColor(bgColor));
            return;
        }
        if (action == KGetOrder) {
            dismissLoadingDialog();
            BaseModel<AfterGrabOrderModel> baseModel = (BaseModel<AfterGrabOrderModel>) result;
            // mOrderType holds the order type of the row tapped last, set in onItemClick.
            mMgr.afterGrabOrder(this, baseModel, mOrderType, false);
            // The list reloads on success and also when the code is 40072.
            if (baseModel.isSucceed() || baseModel.getCode() == 40072) {
                refresh();
            }
        } else if (796 == action) {
            dismissLoadingDialog();
            BaseModel baseModel = (BaseModel) result;
            if (baseModel.isSucceed()) {
                refresh();
                showToast("分享成功");
            } else {
                showToast(baseModel.getError());
            }
        }
    }

    private int mOrderType;

    @Override
    public void onNetworkError(int taskId, NetError netError) {
        // Only list errors go to the base class, which manages the list state; grab and share
        // errors just close the loading dialog opened before those requests.
        if (taskId == KWhatList) {
            super.onNetworkError(taskId, netError);
        } else {
            dismissLoadingDialog();
        }
    }

    @Override
    public ParamsEx.ListParams.TListPageUpType getListPageUpType() {
        return ParamsEx.ListParams.TListPageUpType.page;
    }

    @Override
    public View getFooterEmptyView() {
        return LayoutInflater.from(App.ct()).inflate(R.layout.list_empty_view_year_vip_order, null);
    }

    /**
     * Splits seconds into hours, minutes and seconds, padding each to two digits; hours are not
     * capped. For example 3725 gives 01时02分05秒, and 90000 gives 25时00分00秒.
     */
    public void setRemainTime(long time) {
        String hh, mm, ss;
        if ((time / 3600L) > 9) {
            hh = time / 3600L + "";
        } else {
            hh = "0" + time / 3600L;
        }
        if (((time % 3600L) / 60L) > 9) {
            mm = time % 3600L / 60L + "";
        } else {
            mm = "0" + time % 3600L / 60L;
        }
        if (((time % 3600L) % 60L) > 9) {
            ss = time % 3600L % 60L + "";
        } else {
            ss = "0" + time % 3600L % 60L;
        }
        mTvEndTime.setText(KRemainText + hh + "时" + mm + "分" + ss + "秒");
    }

    private OrderListModel.OrderTipModel mOrderTip;
    /**
     * Assigned in the constructor as 799 and 796.
     */
    protected final int KGetOrder, KShareOrder;
    /**
     * Created in initData and used after each grab reply.
     */
    protected OrderMgr mMgr;


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.year_vip_bottom_tv_buy:
                // Type 1 targets the members card screen and type 3 the gold card screen, both
                // resolved through TPathTag.
                Intent intent = null;
                if (mType == 1) {
                    intent = new Intent(this, TPathTag.MembersCard.getClz());
                } else if (mType == 3) {
                    intent = new Intent(this, TPathTag.GoldCard.getClz());
                }
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position counts the list header (year_vip_order_header); the rows start after it
        OrderListModel.OrderModel item = getItem(position - getLv().getHeaderViewsCount());
        // The order type is kept in a field for the later grab reply, and the grab type goes into
        // the shared tip model so the dialog and the grab request both use the tapped row's value.
        mOrderType = item.getOrder_type();
        mOrderTip.setGrab_type(item.getGrab_type());
        robbingList(item.getOid(), mOrderType, mOrderTip);
    }

    /**
     * The dialog text comes from the tip model. On confirm, alert type 2 with share info opens the
     * share popup for a result, alert type 3 just closes the dialog, and anything else, including
     * type 2 without share info, shows loading and posts the grab request with the row's oid,
     * order type and grab type. Any other click event dismisses the dialog.
     */
    private void robbingList(final String mOid, final int orderType, final OrderListModel.OrderTipModel tipModel) {
        final GlobalDialog globalDialog = DialogUtil.getDoubleBtnDialog(this, tipModel.getAlert_title(), tipModel.getAlert_msg()
                , tipModel.getAlert_left(), tipModel.getAlert_right());
        globalDialog.setOnDialogClickListener(new BaseDialog.OnDialogClickListener() {
            @Override
            public void onDialogClick(BaseDialog.TDialogClickEvent event) {
                if (event == BaseDialog.TDialogClickEvent.confirm) {
                    //分享领取
                    if (tipModel.getAlert_type() == 2 && mShareInfo != null) {
                        Intent intent = new Intent(YearOrderActivity.this, YearOrderSharePopup.class);
                        intent.putExtra("url", mShareInfo.getShare_link());
                        intent.putExtra("title", mShareInfo.getShare_title());
                        intent.putExtra("share_wx_content", mShareInfo.getShare_wx_content());
                        intent.putExtra("share_wx_circle_content", mShareInfo.getShare_wx_circle_content());
                        intent.putExtra("avatar", mShareInfo.getShare_icon());
                        startActivityForResult(intent, KRequestZeroOrder);
                    } else if (tipModel.getAlert_type() == 3) {
                        //弹窗提示 前端关闭
                        globalDialog.dismiss();
                    } else {
                        showLoadingDialog();
                        exeNetworkRequest(KGetOrder, NetworkRequestUtils.goGrabOrder(mOid, orderType, tipModel.getGrab_type()));
                    }

                } else {
                    globalDialog.dismiss();
                }
            }
        });
    }

    //endtime 为0时隐藏倒计时
    private void setEndTimeData(long endTime) {
        // A nonzero end time starts the countdown. Any previous timer is cancelled before a new
        // one is made, so two tasks never decrement the same counter. The first tick comes after
        // one second and then every second, and the current value is drawn at once. For example, 2
        // shows 00时00分02秒, the ticks draw 1 and 0, and the third tick reaches -1 and cancels the
        // timer.
        if (endTime != 0) {
            showView(mTvEndTime);
            mRemainTime = endTime;
            if (mTimer == null) {
                mTimer = new Timer();
            } else {
                mTimer.cancel();
                mTimer = new Timer();
            }
            mTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    mRemainTime--;
                    if (mRemainTime >= 0) {
                        mHandler.sendEmptyMessage(1);
                    } else {
                        mTimer.cancel();
                    }
                }
            }, 1000, 1000);
            setRemainTime(mRemainTime);
        } else {
            setRemainTime(0);
            goneView(mTvEndTime);
        }
    }

    //根据条件隐藏或者显示视图
    private void setViewVisibaleOrHide(View view, boolean isBuyCard) {
        if (isBuyCard) {
            showView(view);
        } else {
            goneView(view);
        }
    }

    //适当隐藏 当数据为空时
    private void setViewData(TextView textView, String data) {
        if (!TextUtil.isEmpty(data)) {
            showView(textView);
            textView.setText(data);
        } else {
            goneView(textView);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or dismissed popup sends no share request.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == KRequestZeroOrder) {
            showLoadingDialog();
            // The share reply is parsed and handled by the 796 branches, which refresh the list on
            // success.
            exeNetworkRequest(KShareOrder, NetworkRequestUtils.generalPost("/xdq/order/auth_wednesday_order_share"));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mTimer is not cleared: a tick already running reads it to cancel itself.
        if (mTimer != null) {
            mTimer.cancel();
        }
        if (mHandler != null) {
            // Drops any pending redraw messages so none reach the handler after the activity is
            // destroyed.
            mHandler.removeCallbacksAndMessages(null);
        }
    }
}
