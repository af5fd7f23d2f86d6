/*
 * Binds order list items to rows that show the borrower name, amount and term with their units, up
 * to three detail lines, image and type icons, a pin marker and tag chips. A free order (is_use 1)
 * hides the details and type icon, shows a share button and a free badge, and runs a countdown
 * from is_overdue. When the countdown ends, the model is marked expired, the row is greyed and the
 * list rebinds. Other orders show the creation time in the countdown view. The value from
 * setOrderFrom decides the orderFrom code attached to each row for Sensors Data tracking.
 */
package com.ixtetix.app.adapter.order;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtetix.app.App;
import com.ixtetix.app.R;
import com.ixtetix.app.adapter.viewholder.order.CustomerOrderViewHolder;
import com.ixtetix.app.model.OrderListModel;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.ArrayList;

import lib.self.adapter.AdapterEx;
import lib.self.util.res.ResLoader;
import lib.self.utils.TextUtil;
import lib.self.views.CountDownView;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomerOrderAdapter extends AdapterEx<OrderListModel.OrderModel, CustomerOrderViewHolder> {

    /* 1: 我要放款订单，2: 我要贷款订单 */
    private int mFrom = 1;


    @Override
    public int getConvertViewResId() {
        return R.layout.item_customer_order;
    }

    /**
     * With the default of 1, tracking reports orderFrom "5". Any other value reports "6".
     */
    public void setOrderFrom(int from) {
        mFrom = from;
    }

    @Override
    protected void refreshView(int position, CustomerOrderViewHolder holder) {
        final OrderListModel.OrderModel orderModel = getItem(position);

        //用户名
        holder.getTvName().setText(orderModel.getUsername());
        //借款金额和单位
        String[] moneyAndUint = orderModel.getMoney().split(",");
        // Money arrives as "amount,unit". Any other number of parts clears both views.
        if (moneyAndUint.length == 2) {
            holder.getTvMoney().setText(moneyAndUint[0]);
            holder.getTvMoneyTag().setText(moneyAndUint[1]);
        } else {
            holder.getTvMoney().setText("");
            holder.getTvMoneyTag().setText("");
        }
        //借款期限和单位
        String[] monthAndUnit = orderModel.getMonth().split(",");
        // Same rule as the money field. "12,M" becomes "12" and "M". "12," splits to one part
        // because trailing empty strings are dropped, so both views are cleared.
        if (monthAndUnit.length == 2) {
            holder.getTvMonth().setText(monthAndUnit[0]);
            holder.getTvMonthTag().setText(monthAndUnit[1]);
        } else {
            holder.getTvMonth().setText("");
            holder.getTvMonthTag().setText("");
        }
        //借款详情
        if (!TextUtil.isEmpty(orderModel.getMsg_one())) {
            showView(holder.getLayoutGroup1());
            holder.getTvDesc1().setText(orderModel.getMsg_one());
        } else {
            goneView(holder.getLayoutGroup1());
        }
        if (!TextUtil.isEmpty(orderModel.getMsg_two())) {
            showView(holder.getLayoutGroup2());
            holder.getTvDesc2().setText(orderModel.getMsg_two());
        } else {
            goneView(holder.getLayoutGroup2());
        }
        if (!TextUtil.isEmpty(orderModel.getMsg_three())) {
            showView(holder.getLayoutGroup3());
            holder.getTvDesc3().setText(orderModel.getMsg_three());
        } else {
            goneView(holder.getLayoutGroup3());
        }
        //图片标签
        if (!TextUtil.isEmpty(orderModel.getIcon())) {
            showView(holder.getIvImageLabel());
            holder.getIvImageLabel().load(orderModel.getIcon());
        } else {
            goneView(holder.getIvImageLabel());
        }
        //类型标识
        if (!TextUtil.isEmpty(orderModel.getOrder_label())) {
            showView(holder.getIvOrderTypeIcon());
            holder.getIvOrderTypeIcon().load(orderModel.getOrder_label());
        } else {
            goneView(holder.getIvOrderTypeIcon());
        }
        //置顶
        if (orderModel.isIs_zhiding() == 1) {
            showView(holder.getIvImageTop());
        } else {
            goneView(holder.getIvImageTop());
        }
        //标签
        addTags(holder.getLlTags(), (ArrayList<String>) orderModel.getLabel());
        //is_use == 1 免费状态，显示分享按钮
        if (orderModel.isIs_use() == 1) {
            //隐藏详情和类型标识
            goneView(holder.getTvDetail());
            goneView(holder.getIvOrderTypeIcon());
            //显示分享
            showView(holder.getTvShare());
            //显示免费
            showView(holder.getIvImageFree());

            // is_overdue is the start value given to setMaxCount. Zero or less means the free
            // period has already ended.
            if (orderModel.getIs_overdue() > 0) {
                holder.getTvShare().setEnabled(true);
                // The share click is registered only while the countdown runs. An expired row gets
                // a disabled share view from countDownFinish instead.
                setOnViewClickListener(position, holder.getTvShare());
                holder.getTvCountDown().setTextColor(0xffff6f37);
                holder.getTvCountDown().setMaxCount(orderModel.getIs_overdue());
                holder.getTvCountDown().setWaitText(ResLoader.getString(R.string.order_free_count_down_deadline));
                holder.getTvCountDown().start();
                // The listener holds this model and holder, so the finish step updates both before
                // the whole list is rebound.
                holder.getTvCountDown().setOnTickFinishListener(new CountDownView.TickFinishListener() {
                    @Override
                    public void onTickFinish() {
                        // Marked expired so the rebind below does not start the countdown again.
                        orderModel.setIs_overdue(0);
                        countDownFinish(holder);
                        CustomerOrderAdapter.this.notifyDataSetChanged();
                    }
                });
            } else {
                // Stopping halts any countdown still running from a recycled free row before the
                // expired text is shown.
                holder.getTvCountDown().stop();
                countDownFinish(holder);
            }
        } else {
            // Non-free rows must re-show the views that a recycled free row hid, and stop its
            // countdown. The countdown view shows the creation time instead.
            showView(holder.getTvDetail());
            showView(holder.getIvOrderTypeIcon());
            goneView(holder.getTvShare());
            goneView(holder.getIvImageFree());
            holder.getTvCountDown().stop();
            // The colour is reset here because the free branch puts an orange colour on this same
            // view.
            holder.getTvCountDown().setTextColor(ResLoader.getColor(R.color.text_666));
            holder.getTvCountDown().setText(orderModel.getC_time());
        }
    }

    @Override
    protected CustomerOrderViewHolder initViewHolder(View convertView) {
        return new CustomerOrderViewHolder(convertView);
    }

    @Override
    public void onViewItemTrackProperties(int position, View convertView) {
        // After the base step, the row's oid and an orderFrom code are attached to the row view
        // through SensorsDataAPI. A JSONException only prints its stack trace.
        super.onViewItemTrackProperties(position, convertView);
        try {
            JSONObject properties = new JSONObject();
            properties.put("orderId", getItem(position).getOid());
            //1: 我要放款订单，2: 我要贷款订单
            if (mFrom == 1) {
                //1自动抓单  2手动抓单 3分享 4任务 5热门 6系统派单
                properties.put("orderFrom", "5");
            } else {//1自动抓单  2手动抓单 3分享 4任务 5热门 6系统派单
                properties.put("orderFrom", "6");
            }
            SensorsDataAPI.sharedInstance().setViewProperties(convertView, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 动态添加标签
     *
     * @param layout
     * @param tags
     */
    private void addTags(LinearLayout layout, ArrayList<String> tags) {
        // Cleared first because a recycled row already holds tag views. A null list adds none.
        layout.removeAllViews();
        if (tags == null)
            return;
        for (int i = 0; i < tags.size(); i++) {
            // One view is inflated for each tag on every bind, because the layout was emptied
            // above.
            View v = LayoutInflater.from(App.ct()).inflate(R.layout.new_order_tag_item, null);
            TextView tvContent = (TextView) v.findViewById(R.id.order_tag_tv_content);
            tvContent.setText(tags.get(i));
            layout.addView(v);
        }
    }

    /**
     * 标记免费订单时间到了
     */
    private void countDownFinish(CustomerOrderViewHolder holder) {
        // Called both when the timer finishes and when an already expired free order is bound.
        // Disabling share stops the expired order's share button from taking taps.
        holder.getTvCountDown().setText("倒计时结束 订单失效");
        holder.getTvCountDown().setTextColor(ResLoader.getColor(R.color.text_999));
        holder.getTvShare().setEnabled(false);
    }

}
