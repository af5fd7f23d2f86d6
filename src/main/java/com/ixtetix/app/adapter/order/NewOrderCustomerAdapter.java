/*
 * Binds Order records to real-time order rows that show the name, an optional personal icon,
 * amount and term with units, a voice marker, up to three detail lines, apply time, a type icon,
 * tag chips and a pin marker. A free order (is_use true) replaces the details and apply time with
 * a countdown and share area. The countdown starts from is_overdue, and when it finishes the order
 * is added to mExpired so later binds show the expired state. An is_use of -999 goes straight to
 * the expired text. setOrderFrom picks the orderFrom code sent with each row to Sensors Data.
 */
package com.ixtetix.app.adapter.order;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtetix.app.App;
import com.ixtetix.app.R;
import com.ixtetix.app.adapter.viewholder.order.NewOrderInTimeVH;
import com.ixtetix.app.bean.order.Order;
import com.ixtetix.app.bean.order.Order.TOrder;
import com.ixtetix.app.views.MinuteCountDownView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import lib.self.adapter.AdapterEx;
import lib.self.util.res.ResLoader;
import lib.self.utils.TextUtil;
import lib.self.views.CountDownView;

import org.json.JSONException;
import org.json.JSONObject;

public class NewOrderCustomerAdapter extends AdapterEx<Order, NewOrderInTimeVH> {

    public static final String KEmpty = "3"; //如果个人标签为空 is_label_show为3

    /* 1: 我要放款订单，2: 我要贷款订单 */
    private int mFrom = 1;

    /**
     * Orders whose countdown has finished. It is checked on each bind so the timer does not
     * restart after notifyDataSetChanged or scrolling, and this class never removes entries from
     * it.
     */
    private final Set<Order> mExpired = new HashSet<>();



    @Override
    public int getConvertViewResId() {
        return R.layout.new_order_in_time_item;
    }

    /**
     * The default of 1 reports orderFrom "5" in tracking. Any other value reports "6".
     */
    public void setOrderFrom(int from) {
        mFrom = from;
    }

    @Override
    protected void refreshView(int position, NewOrderInTimeVH holder) {
        final Order data = getItem(position);


        //用户名
        holder.getTvName().setText(data.getString(TOrder.username));

        /*
         * 个人标签  is_label_show 为 "1" 时显示图标
         */

        if ("1".equals(data.getString(TOrder.is_label_show))) {
            // The holder may return null for this view, so both branches check it before using it.
            if (holder.getNivOrderRight() != null) {
                holder.getNivOrderRight().setVisibility(View.VISIBLE);
                holder.getNivOrderRight().load(data.getString(TOrder.icon));
            }
        } else {
            if (holder.getNivOrderRight() != null) {
                holder.getNivOrderRight().setVisibility(View.GONE);
            }
        }

        //借款期限和单位
        String[] monthAndUnit = data.getString(TOrder.month).split(",");
        // The term arrives as "count,unit". Any other shape clears both views.
        if (monthAndUnit.length == 2) {
            holder.getTvMonth().setText(monthAndUnit[0]);
            holder.getTvMonthTag().setText(monthAndUnit[1]);
        } else {
            holder.getTvMonth().setText("");
            holder.getTvMonthTag().setText("");
        }

        // Both branches set visibility so a recycled row never keeps the previous order's voice
        // marker.
        if (data.getBoolean(TOrder.is_audio)) {
            showView(holder.getTvRecordImg());
        }else {
            goneView(holder.getTvRecordImg());
        }

        /*
         * 借款金额和单位
         */
        String[] moneyAndUint = data.getString(TOrder.money).split(",");
        // Same "amount,unit" rule as the term above. For example, "5000,X" splits into "5000" and
        // "X".
        if (moneyAndUint.length == 2) {
            holder.getTvMoney().setText(moneyAndUint[0]);
            holder.getTvMoneyTag().setText(moneyAndUint[1]);
        } else {
            holder.getTvMoney().setText("");
            holder.getTvMoneyTag().setText("");
        }
        /*
         * 借款详情 如果msg_one 不为空
         */
        if (!TextUtil.isEmpty(data.getString(TOrder.msg_one))) {
            showView(holder.getViewPart1());
            holder.getTvPart1().setText(data.getString(TOrder.msg_one));
        } else {
            goneView(holder.getViewPart1());
        }
        //msg_two
        if (!TextUtil.isEmpty(data.getString(TOrder.msg_two))) {
            showView(holder.getViewPart2());
            holder.getTvPart2().setText(data.getString(TOrder.msg_two));
        } else {
            goneView(holder.getViewPart2());
        }
        //msg_three
        if (!TextUtil.isEmpty(data.getString(TOrder.msg_three))) {
            showView(holder.getViewPart3());
            holder.getTvPart3().setText(data.getString(TOrder.msg_three));
        } else {
            goneView(holder.getViewPart3());
        }
        /*
         * 时间标签
         * 借款时间
         */
        if (holder.getTvApplyTime() != null) {
            holder.getTvApplyTime().setText(data.getString(TOrder.c_time));
        }

        /*
         * 类型标识
         */
        holder.getNivTag().load(data.getString(TOrder.order_label));

        /*
         * 特征标签
         */
        addTags(holder.getGroupTag(), (ArrayList<String>) data.getSerializable(TOrder.labelarr));


        if (data.getBoolean(TOrder.is_zhiding)) {
            showView(holder.getTvTop());
        } else {
            goneView(holder.getTvTop());
        }

        // An is_use of -999 only applies countDownFinish. The countdown and share layouts keep
        // whatever visibility the view already had.
        if (data.getInt(TOrder.is_use) == -999) {
            countDownFinish(data, holder);
        } else {
            // A true is_use marks a free order. Its countdown and share area are shown, and its
            // details and apply time are hidden.
            if (data.getBoolean(TOrder.is_use)) {
                final MinuteCountDownView countDownView = holder.getTvCountDown();
                showView(holder.getLayoutCountDown());
                showView(holder.getLayoutShare());
                // Re-enabled because an earlier expired bind on this same holder may have disabled
                // it.
                holder.getLayoutShare().setEnabled(true);
                goneView(holder.getViewDetail());
                goneView(holder.getTvApplyTime());
                showView(holder.getIvShare());

                // An is_overdue of zero, or an order already in mExpired, shows the finished
                // state. An is_overdue of 300 starts the timer at 300 and keeps it running until
                // the callback adds the order to mExpired.
                if (data.getInt(TOrder.is_overdue) == 0 || mExpired.contains(data)) {
                    countDownFinish(data, holder);
                } else {
                    countDownView.setMaxCount(data.getInt(TOrder.is_overdue));
                    countDownView.setWaitText(ResLoader.getString(R.string.order_free_count_down_deadline));
                    countDownView.start();

                    countDownView.setOnTickFinishListener(new CountDownView.TickFinishListener() {
                        @Override
                        public void onTickFinish() {
                            // The order is recorded before notifyDataSetChanged, so the rebind
                            // takes the finished branch above.
                            mExpired.add(data);
                            countDownFinish(data, holder);
                            NewOrderCustomerAdapter.this.notifyDataSetChanged();
                        }
                    });
                }
            } else {
                goneView(holder.getLayoutCountDown());
                goneView(holder.getLayoutShare());
                goneView(holder.getIvShare());
                showView(holder.getViewDetail());
                showView(holder.getTvApplyTime());
            }
        }
        // The submit view is hidden for every row. The share area is tied to this position on
        // every row, and expired rows have it disabled instead.
        goneView(holder.getViewSubmit());
        setOnViewClickListener(position, holder.getLayoutShare());
    }

    @Override
    protected NewOrderInTimeVH initViewHolder(View convertView) {
        return new NewOrderInTimeVH(convertView);
    }


    @Override
    public void onViewItemTrackProperties(int position, View convertView) {
        // After the base step, the row's oid and an orderFrom code are attached to the row view
        // for Sensors Data. A JSONException is only printed.
        super.onViewItemTrackProperties(position, convertView);
        try {
            JSONObject properties = new JSONObject();
            properties.put("orderId", getItem(position).getString(TOrder.oid));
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
        layout.removeAllViews();
        // A null list returns after the existing tag views are cleared.
        if (tags == null)
            return;
        for (int i = 0; i < tags.size(); i++) {
            // One tag view is inflated for each entry on every bind, because the layout was
            // emptied above.
            View v = LayoutInflater.from(App.ct()).inflate(R.layout.new_order_tag_item, null);
            TextView tvContent = (TextView) v.findViewById(R.id.order_tag_tv_content);
            tvContent.setText(tags.get(i));
            layout.addView(v);
        }
    }

    /**
     * 标记免费订单时间到了
     */
    private void countDownFinish(Order data, NewOrderInTimeVH holder) {
        // Called for -999 orders, for orders with is_overdue 0 or in mExpired, and when the timer
        // ends. It disables the share area but leaves its visibility alone.
        holder.getTvCountDown().setText("倒计时结束 订单失效");
        holder.getTvCountDown().setTextColor(ResLoader.getColor(R.color.text_999));
        holder.getLayoutShare().setEnabled(false);
    }


}
