/*
 * Builds the Android views for an order detail screen from order data, and decides what to show
 * after a grab-order request returns. Header builders inflate new_order_detail_header and replace
 * a container's children with it. Group builders append titled sections of title/value rows, where
 * each row may carry a collapsible drop-down list whose open state is kept in the arrow
 * ImageView's tag. Label builders insert a tag section at index 0, and footer builders add or
 * replace a bottom bar. afterGrabOrder maps the response code to a dialog or a new screen, and
 * finishes the host activity after navigating unless the request came from a list.
 */
package com.ixtetix.app.activity.order;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtetix.app.App;
import com.ixtetix.app.R;
import com.ixtetix.app.bean.TPathTag;
import com.ixtetix.app.bean.order.OrderDetailChildInfo;
import com.ixtetix.app.bean.order.OrderDetailGroupInfo;
import com.ixtetix.app.bean.order.OrderDetailLoanType;
import com.ixtetix.app.bean.order.OrderHeaderData;
import com.ixtetix.app.dialog.GlobalDialog;
import com.ixtetix.app.dialog.base.BaseDialog;
import com.ixtetix.app.model.AfterGrabOrderModel;
import com.ixtetix.app.model.OrderDetailModel;
import com.ixtetix.app.model.OrderUserTrackListModel;
import com.ixtetix.app.utils.ActivityUtil;
import com.ixtetix.app.utils.DialogUtil;
import com.ixtetix.app.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import lib.hd.model.BaseModel;
import lib.self.network.image.NetworkImageView;
import lib.self.util.view.LayoutUtil;
import lib.self.util.view.ViewUtil;
import lib.self.utils.TextUtil;

/**
 * Every inflate call here passes a null parent, which is what this lint suppression covers.
 * Because there is no parent, the root layout_* attributes in the XML are dropped, so each caller
 * supplies layout params when it adds the view.
 */
@SuppressLint("InflateParams")
public class OrderMgr {
	/**
	 * Request code passed to startActivityForResult when FreeOrderDialogActivity is opened after a
	 * grab. The result comes back to the host activity's onActivityResult with this value.
	 */
	public final static int KRequestFree = 0;

    private final String TAG = OrderMgr.class.getSimpleName();

    /**
     * Values of back_order_status that addOrderFormFooter switches on. A status outside 0–4
     * matches no case, so the button keeps the layout's default text and background and stays
     * visible.
     */
    private final int KChargebacking = 0;
    private final int KChargebackSuccess = 1;
    private final int KChargebackProcessing = 2;
    private final int KChargebackFailure = 3;
    private final int KNoChargeback = 4;
    /**
     * Group type value that hides the section title row. Every other type shows the title.
     */
    private final int KNoTitle = 0;

	public OrderMgr() {
	}

    /**
     * Appends a new footer to the end of layout and does not clear it first, so calling this twice
     * leaves two footers. The listener is attached to the status button whatever the status is.
     */
    public void addOrderFormFooter(LinearLayout layout, OrderDetailModel.FooterModel data, View.OnClickListener listener) {
        View v = LayoutInflater.from(App.ct()).inflate(R.layout.order_info_footer, null);
        TextView tvOrderNumber = (TextView) v.findViewById(R.id.order_number);
        TextView tvStatusBtn = (TextView) v.findViewById(R.id.order_status_btn);
        View orderReminder = v.findViewById(R.id.order_reminder);
        View orderAuto = v.findViewById(R.id.order_auto);

        // Only is_auto == 1 shows the reminder. Any other value removes it from layout with GONE
        // rather than leaving a blank gap.
        if (data.getIs_auto() == 1) {
            showView(orderReminder);
        } else {
            goneView(orderReminder);
        }

        tvOrderNumber.setText(data.getC_id());

        // Picks the button label from the status. Only the success and failure cases swap the
        // background drawable; the other two keep the layout's default background.
        int btnStatus = data.getBack_order_status();
        switch (btnStatus) {
            case KChargebacking:
                tvStatusBtn.setText("申请退单");
                break;
            case KChargebackSuccess:
                tvStatusBtn.setText("退单成功");
                tvStatusBtn.setBackgroundResource(R.drawable.btn_339999_selector);
                break;
            case KChargebackProcessing:
                tvStatusBtn.setText("退单处理中");
                break;
            case KChargebackFailure:
                tvStatusBtn.setText("退单失败");
                tvStatusBtn.setBackgroundResource(R.drawable.btn_orange_selector);
                break;
            case KNoChargeback:
                // GONE takes the button out of the layout. The click listener set below stays
                // attached but cannot fire while the button is hidden.
                goneView(tvStatusBtn);
                break;
        }

        tvStatusBtn.setOnClickListener(listener);

        // Full width and wrapped height are set here because the view was inflated without a
        // parent, so its XML root params were not applied.
        layout.addView(v, LayoutUtil.getLinearParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Thin delegates to ViewUtil, so the instance builders share one visibility helper.
     */
    public void showView(View v) {
        ViewUtil.showView(v);
    }

    public void hideView(View v) {
        ViewUtil.hideView(v);
    }

    public void goneView(View v) {
        ViewUtil.goneView(v);
    }

    /**
     * Fills the shared header layout from keyed OrderHeaderData fields and replaces whatever
     * viewGroup held before. The phone row is controlled by is_use, and the call button is always
     * wired to listener.
     */
    public static void setNewHeaderInfo(final ViewGroup viewGroup, OrderHeaderData data, boolean isCanRobbing, boolean isOwner, View.OnClickListener listener,final boolean isOrderDetail) {
        View viewHeader = LayoutInflater.from(App.ct()).inflate(R.layout.new_order_detail_header, null);
        TextView tvTime = (TextView) viewHeader.findViewById(R.id.new_detail_tv_time);
        TextView tvName = (TextView) viewHeader.findViewById(R.id.new_detail_tv_name);
        TextView tvCity = (TextView) viewHeader.findViewById(R.id.new_detail_city_name);
        TextView tvMoney = (TextView) viewHeader.findViewById(R.id.new_detail_tv_money);
        TextView tvMonth = (TextView) viewHeader.findViewById(R.id.new_detail_tv_month);
        TextView tvUse = (TextView) viewHeader.findViewById(R.id.new_detail_tv_use);
        TextView tvPhone = (TextView) viewHeader.findViewById(R.id.new_order_detail_phone);
        TextView tvSee = (TextView) viewHeader.findViewById(R.id.new_order_detail_see);
        TextView tvSendMsg = (TextView) viewHeader.findViewById(R.id.new_order_detail_sendMsg);
        RelativeLayout rlMobile = (RelativeLayout) viewHeader.findViewById(R.id.order_info_rl_mobile);
        // The money and month fields are split on commas. Two parts are joined with no separator
        // and one part is used as it is. Three or more parts match neither branch, so the TextView
        // keeps its layout text. An empty string splits to [""], which leaves the view empty.
        String[] moneyAndTag = data.getString(OrderHeaderData.TOrderHeaderData.money).split(",");
        String month = data.getString(OrderHeaderData.TOrderHeaderData.month);
        String[] monthAndTag = month.split(",");

        tvTime.setText(data.getString(OrderHeaderData.TOrderHeaderData.c_time));
        tvName.setText(data.getString(OrderHeaderData.TOrderHeaderData.username));
        // Example: "12,ab" splits to ["12","ab"], which gives "12ab". setTextFontSize then
        // enlarges "12" and leaves the last two characters at normal size.
        if(moneyAndTag.length == 2){
            setTextFontSize(tvMoney,String.format("%s%s",moneyAndTag[0],moneyAndTag[1]));
        }else if(moneyAndTag.length==1){
            setTextFontSize(tvMoney,moneyAndTag[0]);
        }
        if(monthAndTag.length ==2){
            setTextFontSize(tvMonth,String.format("%s%s",monthAndTag[0],monthAndTag[1]));
        }else if(monthAndTag.length ==1){
            setTextFontSize(tvMonth,monthAndTag[0]);
        }
        tvCity.setText(data.getString(OrderHeaderData.TOrderHeaderData.city_name));
        tvUse.setText(data.getString(OrderHeaderData.TOrderHeaderData.use_company_name));
        // The stored mobile value goes through Utils.decrypt. The result is only shown, through
        // Utils.hideLastEightPhone, when it is exactly 11 characters long; otherwise the phone
        // text is cleared.
        String phoneNumber = Utils.decrypt(data.getString(OrderHeaderData.TOrderHeaderData.mobile));

        // When is_use is true the whole mobile row, including the call button, is removed from the
        // layout.
        if (data.getBoolean(OrderHeaderData.TOrderHeaderData.is_use)) {
            rlMobile.setVisibility(View.GONE);
        }else {
            rlMobile.setVisibility(View.VISIBLE);
        }
        // The send-message view is always hidden in this header, although it still gets the
        // listener below.
        tvSendMsg.setVisibility(View.GONE);
        if(phoneNumber == null || "".equals(phoneNumber) || phoneNumber.length() != 11){
            tvPhone.setText("");
        }else {
            tvPhone.setText(Utils.hideLastEightPhone(phoneNumber));
        }
        // The call button is enabled and wired whether or not a number was shown above. tvSee and
        // tvSendMsg share the same listener, so the listener has to tell them apart by the clicked
        // view.
        tvSee.setText("打电话");
        tvSee.setClickable(true);
        tvSee.setOnClickListener(listener);
        tvSee.setBackgroundResource(R.drawable.immediately_see_blue);
        tvSendMsg.setOnClickListener(listener);

        // Clearing first makes repeated calls replace the header instead of stacking copies.
        viewGroup.removeAllViews();
        viewGroup.addView(viewHeader, LayoutUtil.getLinearParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Same header layout as setNewHeaderInfo, but read from OrderUserTrackListModel. The mobile
     * row is always removed and no listeners are set, so this header is display only.
     */
    public static void setUserTrackHeaderInfo(final ViewGroup viewGroup, OrderUserTrackListModel.HeaderInfoModel data) {
        View viewHeader = LayoutInflater.from(App.ct()).inflate(R.layout.new_order_detail_header, null);
        TextView tvTime = (TextView) viewHeader.findViewById(R.id.new_detail_tv_time);
        TextView tvName = (TextView) viewHeader.findViewById(R.id.new_detail_tv_name);
        TextView tvCity = (TextView) viewHeader.findViewById(R.id.new_detail_city_name);
        TextView tvMoney = (TextView) viewHeader.findViewById(R.id.new_detail_tv_money);
        TextView tvMonth = (TextView) viewHeader.findViewById(R.id.new_detail_tv_month);
        TextView tvUse = (TextView) viewHeader.findViewById(R.id.new_detail_tv_use);
        viewHeader.findViewById(R.id.order_info_rl_mobile).setVisibility(View.GONE);

        // Uses the same comma split and join rule as the other headers. More than two parts leaves
        // the money or month view unset.
        String[] moneyAndTag = data.getMoney().split(",");
        String[] monthAndTag = data.getMonth().split(",");

        tvTime.setText(data.getC_time());
        tvName.setText(data.getUsername());
        if(moneyAndTag.length == 2){
            setTextFontSize(tvMoney,String.format("%s%s",moneyAndTag[0],moneyAndTag[1]));
        }else if(moneyAndTag.length==1){
            setTextFontSize(tvMoney,moneyAndTag[0]);
        }
        if(monthAndTag.length ==2){
            setTextFontSize(tvMonth,String.format("%s%s",monthAndTag[0],monthAndTag[1]));
        }else if(monthAndTag.length ==1){
            setTextFontSize(tvMonth,monthAndTag[0]);
        }
        tvCity.setText(data.getCity_name());
        tvUse.setText(data.getUse_company_name());

        viewGroup.removeAllViews();
        viewGroup.addView(viewHeader, LayoutUtil.getLinearParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }


    /**
     * Adds one section built from OrderDetailGroupInfo. When the child list is empty, nothing is
     * added at all, not even the title. Rows keep list order, and the section goes to the end of
     * layout.
     */
    public void addNewGroupView(LinearLayout layout, OrderDetailGroupInfo groupInfo) {
        List<OrderDetailChildInfo> childInfos = groupInfo.getChildInfos();
        if (childInfos.isEmpty()) {
            return;
        }
        View v = getNewGroupView(groupInfo);
        // Rows go into this inner container, not the inflated root, so they sit below the title
        // row.
        LinearLayout childView = (LinearLayout) v.findViewById(R.id.new_order_info_layout_part);
        for (int i = 0; i < childInfos.size(); i++) {
            OrderDetailChildInfo child = childInfos.get(i) ;
            addNewChildView(childView, child);
        }
        layout.addView(v, LayoutUtil.getLinearParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Inserts the loan-type block at the top of layout. It is shown when order_type is 1 or when
     * there is at least one label; for example, order_type 2 with no labels adds nothing. Because
     * it is inserted at index 0, it lands above sections that were added earlier.
     */
    public void addLoanTypeGroupView(LinearLayout layout, OrderDetailLoanType loanType) {
        // Unchecked cast: the stored serializable has to be an ArrayList or null, otherwise this
        // line throws ClassCastException.
        ArrayList<String> loanTags = (ArrayList<String>) loanType.getSerializable(OrderDetailLoanType.TOrderDetailLoanTypeInfo.labelarr);

        if (loanType.getInt(OrderDetailLoanType.TOrderDetailLoanTypeInfo.order_type) == 1 || (loanTags != null && loanTags.size() > 0)) {
            View v = LayoutInflater.from(App.ct()).inflate(R.layout.new_order_info_loan_type, null);
            TextView tvLoanType = (TextView) v.findViewById(R.id.order_detail_tv_title);
            NetworkImageView ivIcon = (NetworkImageView) v.findViewById(R.id.order_detail_iv_icon);
            NetworkImageView ivLabelIcon = (NetworkImageView) v.findViewById(R.id.order_detail_iv_order_label);
            LinearLayout linearLayoutTag = (LinearLayout) v.findViewById(R.id.new_order_info_loan_type_tag);
            tvLoanType.setText(loanType.getString(OrderDetailLoanType.TOrderDetailLoanTypeInfo.title));

            // The is_label_show flag alone decides the left icon. The icon string is only loaded
            // when the icon is shown.
            if(loanType.getBoolean(OrderDetailLoanType.TOrderDetailLoanTypeInfo.is_label_show)){
                showView(ivIcon);
                ivIcon.load(loanType.getString(OrderDetailLoanType.TOrderDetailLoanTypeInfo.icon));
            }else {
                goneView(ivIcon);
            }

            // order_type 0 hides the label icon. Any non-zero value, including values other than
            // 1, shows it and loads order_label.
            if(loanType.getInt(OrderDetailLoanType.TOrderDetailLoanTypeInfo.order_type) == 0){
                goneView(ivLabelIcon);
            }else {
                showView(ivLabelIcon);
                ivLabelIcon.load(loanType.getString(OrderDetailLoanType.TOrderDetailLoanTypeInfo.order_label));
            }

            // Reached with order_type 1 and no labels, which hides the tag strip while the rest of
            // the block stays.
            if (loanTags == null || loanTags.size() <= 0) {
                goneView(linearLayoutTag);
            } else {
                showView(linearLayoutTag);
                addTags(linearLayoutTag, loanTags);
            }
            layout.addView(v,0, LayoutUtil.getLinearParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Inflates one tag item per string, in list order, each sized to its content. Existing
     * children of layout stay, so calling this again appends a second set.
     */
    private void addTags(LinearLayout layout, ArrayList<String> tags) {
        for (int i = 0; i < tags.size(); i++) {
            View v = LayoutInflater.from(App.ct()).inflate(R.layout.new_order_tag_item, null);
            TextView tvContent = (TextView) v.findViewById(R.id.order_tag_tv_content);
            tvContent.setText(tags.get(i));
            layout.addView(v, LayoutUtil.getLinearParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Inflates an empty section shell. The title row is shown with the title text unless type
     * equals KNoTitle; rows are added to it by the caller.
     */
    private View getNewGroupView(OrderDetailGroupInfo data) {
        View v = LayoutInflater.from(App.ct()).inflate(R.layout.new_order_info_layout_part, null);
        View titleView = v.findViewById(R.id.order_info_layout_title);
        int type = data.getInt(OrderDetailGroupInfo.TOrderDetailGroupInfo.type);
        if (type == KNoTitle) {
            goneView(titleView);
        } else {
            showView(titleView);
            TextView titleTv = (TextView) v.findViewById(R.id.order_info_tv_part);
            titleTv.setText(data.getString(OrderDetailGroupInfo.TOrderDetailGroupInfo.title));
        }

        return v;
    }

    /**
     * Builds one title/value row and appends it. When there are drop-down children, their rows are
     * all built now, and the arrow only toggles their visibility. The is_open string "1" means
     * open; any other value, including null, starts closed.
     */
    private void addNewChildView(LinearLayout layout, OrderDetailChildInfo data) {
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(App.ct()).inflate(R.layout.new_order_info_item, null);

        TextView tvTitle = (TextView) linearLayout.findViewById(R.id.order_info_item_title);
        tvTitle.setText(data.getString(OrderDetailChildInfo.TOrderDetailDataInfo.title));

        TextView tvContent = (TextView) linearLayout.findViewById(R.id.order_info_item_content);
        tvContent.setText(data.getString(OrderDetailChildInfo.TOrderDetailDataInfo.value));

        String isOpen = data.getString(OrderDetailChildInfo.TOrderDetailDataInfo.is_open);

        final ImageView ivDropView = (ImageView) linearLayout.findViewById(R.id.order_info_item_right_btn);
        final LinearLayout dropView = (LinearLayout) linearLayout.findViewById(R.id.order_info_drop_down_item);

        final List<OrderDetailChildInfo> dropDownInfo = data.getDropDownInfos();

        if (dropDownInfo != null && dropDownInfo.size() > 0) {
            // The arrow's tag holds the current open state as a String, and the click handler
            // reads it back with a String cast. The tag must stay a String here, unlike
            // addChildView, which stores an Integer.
            ivDropView.setTag(isOpen);

            ivDropView.setVisibility(View.VISIBLE);
            // The icon and the list visibility are set together from the same value, so they start
            // consistent.
            ivDropView.setImageResource("1".equals(isOpen) ? R.mipmap.icon_drop_up : R.mipmap.icon_drop_down);
            dropView.setVisibility("1".equals(isOpen) ? View.VISIBLE : View.GONE);

            ivDropView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The state is read from the tag on each click rather than from the captured
                    // isOpen, so successive clicks alternate. For example, starting from "0", the
                    // first click opens and stores "1", and the next click closes.
                    String isOpen = (String) ivDropView.getTag();

                    if ("1".equals(isOpen)) {
                        ivDropView.setTag("0");
                        ivDropView.setImageResource(R.mipmap.icon_drop_down);
                        dropView.setVisibility(View.GONE);
                    } else {
                        ivDropView.setTag("1");
                        ivDropView.setImageResource(R.mipmap.icon_drop_up);
                        dropView.setVisibility(View.VISIBLE);
                    }
                }
            });
            for (int i = 0; i < dropDownInfo.size(); i++) {
                OrderDetailChildInfo dropChild = dropDownInfo.get(i);
                getNewDropDownView(dropView, dropChild);
            }
        } else {
            // Rows without children hide both the arrow and the empty drop-down container.
            ivDropView.setVisibility(View.GONE);
            dropView.setVisibility(View.GONE);
        }
        layout.addView(linearLayout, LayoutUtil.getLinearParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Builds one drop-down row with a fixed height from drop_down_item_height and a left indent of
     * item_margin_left. getDimension returns pixels as a float, and the cast truncates them.
     */
    private void getNewDropDownView(LinearLayout layout, OrderDetailChildInfo dropDownInfo) {
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(App.ct()).inflate(R.layout.new_order_info_drop_down_item, null);

        TextView tvTitle = (TextView) linearLayout.findViewById(R.id.order_info_item_title);
        tvTitle.setText(dropDownInfo.getString(OrderDetailChildInfo.TOrderDetailDataInfo.title));

        TextView tvContent = (TextView) linearLayout.findViewById(R.id.order_info_item_content);
        tvContent.setText(dropDownInfo.getString(OrderDetailChildInfo.TOrderDetailDataInfo.value));

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) App.ct().getResources().getDimension(R.dimen.drop_down_item_height));
        lp.setMargins((int) App.ct().getResources().getDimension(R.dimen.item_margin_left), 0, 0, 0);
        // The params are set on the view itself and then addView is called without params, so
        // these params are the ones kept.
        linearLayout.setLayoutParams(lp);

        layout.addView(linearLayout);

    }
    /**
     * Renders content in bold, with all but its last two characters at 30 dip (the true flag makes
     * the size density-independent). For example, "12ab" enlarges "12". Strings of two characters
     * or fewer get no span and keep the TextView's size.
     */
    private static void setTextFontSize(TextView textView, String content){
        Spannable word = new SpannableString(content);
        if (content.length() > 2) {
            word.setSpan(new AbsoluteSizeSpan(30,true),0,content.length()-2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(word);
        // Fake bold is set on the TextView's paint, so it applies to the whole text, not only the
        // spanned part.
        textView.getPaint().setFakeBoldText(true);
    }

    private static void setTextColor(TextView textView, String content){
        Spannable word = new SpannableString(content);
        word.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")),11,content.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(word);
    }

    /**
     * Builds a two-button dialog whose message is the phone number passed through
     * Utils.hideLastEightPhone. Only the confirm button acts, calling Utils.call with the unmasked
     * number; other events are ignored. Touching outside does not dismiss it.
     */
    public void onCallPhoneDialog(final Activity activity, final String phone) {
        GlobalDialog dialog = DialogUtil.getDoubleBtnDialog(activity, null, Utils.hideLastEightPhone(phone), "取消", "呼叫");
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnDialogClickListener(new BaseDialog.OnDialogClickListener() {
            @Override
            public void onDialogClick(BaseDialog.TDialogClickEvent event) {
                switch (event) {
                    case confirm:
                        Utils.call(phone);
                        break;
                }
            }
        });
    }


    /**
     * Same section builder as addNewGroupView, but fed by OrderDetailModel.DataInfoModel getters
     * instead of keyed lookups. An empty list adds nothing.
     */
    public void addGroupView(LinearLayout layout, OrderDetailModel.DataInfoModel dataInfo) {
        List<OrderDetailModel.InfoModel> childInfos = dataInfo.getDatainfo();
        if (childInfos.isEmpty()) {
            return;
        }
        View v = getGroupView(dataInfo);
        LinearLayout childView = (LinearLayout) v.findViewById(R.id.new_order_info_layout_part);
        for (int i = 0; i < childInfos.size(); i++) {
            OrderDetailModel.InfoModel child = childInfos.get(i) ;
            addChildView(childView, child);
        }
        layout.addView(v, LayoutUtil.getLinearParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Shell builder for the OrderDetailModel path; it hides the title when getType() equals
     * KNoTitle.
     */
    private View getGroupView(OrderDetailModel.DataInfoModel data) {
        View v = LayoutInflater.from(App.ct()).inflate(R.layout.new_order_info_layout_part, null);
        View titleView = v.findViewById(R.id.order_info_layout_title);
        int type = data.getType();
        if (type == KNoTitle) {
            goneView(titleView);
        } else {
            showView(titleView);
            TextView titleTv = (TextView) v.findViewById(R.id.order_info_tv_part);
            titleTv.setText(data.getTitle());
        }

        return v;
    }

    /**
     * Row builder for the OrderDetailModel path. Here is_open is an int, where 1 means open and
     * anything else means closed, and all drop-down rows are built up front.
     */
    private void addChildView(LinearLayout layout, OrderDetailModel.InfoModel data) {
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(App.ct()).inflate(R.layout.new_order_info_item, null);

        TextView tvTitle = (TextView) linearLayout.findViewById(R.id.order_info_item_title);
        tvTitle.setText(data.getTitle());

        TextView tvContent = (TextView) linearLayout.findViewById(R.id.order_info_item_content);
        tvContent.setText(data.getValue());

        int isOpen = data.getIs_open();

        final ImageView ivDropView = (ImageView) linearLayout.findViewById(R.id.order_info_item_right_btn);
        final LinearLayout dropView = (LinearLayout) linearLayout.findViewById(R.id.order_info_drop_down_item);

        final List<OrderDetailModel.InfoModel> dropDownInfo = data.getInfo();

        if (dropDownInfo != null && dropDownInfo.size() > 0) {
            // The tag stores the state as an autoboxed Integer. It is seeded from an int, so the
            // unboxing cast in the handler never meets null.
            ivDropView.setTag(isOpen);

            ivDropView.setVisibility(View.VISIBLE);
            ivDropView.setImageResource(1 == isOpen ? R.mipmap.icon_drop_up : R.mipmap.icon_drop_down);
            dropView.setVisibility(1 == isOpen ? View.VISIBLE : View.GONE);

            ivDropView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Casting the tag Object to int unboxes an Integer, so the tag must only ever
                    // be set to Integer values.
                    int isOpen = (int) ivDropView.getTag();

                    if (1 == isOpen) {
                        ivDropView.setTag(0);
                        ivDropView.setImageResource(R.mipmap.icon_drop_down);
                        dropView.setVisibility(View.GONE);
                    } else {
                        ivDropView.setTag(1);
                        ivDropView.setImageResource(R.mipmap.icon_drop_up);
                        dropView.setVisibility(View.VISIBLE);
                    }
                }
            });
            for (int i = 0; i < dropDownInfo.size(); i++) {
                OrderDetailModel.InfoModel dropChild = dropDownInfo.get(i);
                getDropDownView(dropView, dropChild);
            }
        } else {
            ivDropView.setVisibility(View.GONE);
            dropView.setVisibility(View.GONE);
        }
        layout.addView(linearLayout, LayoutUtil.getLinearParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Same fixed-height, left-indented drop-down row as getNewDropDownView, filled from InfoModel
     * getters.
     */
    private void getDropDownView(LinearLayout layout, OrderDetailModel.InfoModel dropDownInfo) {
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(App.ct()).inflate(R.layout.new_order_info_drop_down_item, null);

        TextView tvTitle = (TextView) linearLayout.findViewById(R.id.order_info_item_title);
        tvTitle.setText(dropDownInfo.getTitle());

        TextView tvContent = (TextView) linearLayout.findViewById(R.id.order_info_item_content);
        tvContent.setText(dropDownInfo.getValue());

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) App.ct().getResources().getDimension(R.dimen.drop_down_item_height));
        lp.setMargins((int) App.ct().getResources().getDimension(R.dimen.item_margin_left), 0, 0, 0);
        linearLayout.setLayoutParams(lp);

        layout.addView(linearLayout);

    }

    /**
     * Returns without adding anything when there are no labels. Otherwise it inserts the label
     * block at index 0. Unlike addLoanTypeGroupView, each icon here is shown only when its string
     * is non-empty according to TextUtil.isEmpty.
     */
    public void addLabelGroupView(LinearLayout layout, OrderDetailModel.LabelInfoModel loanType) {
        // The list from getLabelarr must really be an ArrayList (or null), or this cast throws.
        ArrayList<String> loanTags = (ArrayList<String>)loanType.getLabelarr();

        if (loanTags == null || loanTags.size() <= 0) {
            return;
        }else {
            View v = LayoutInflater.from(App.ct()).inflate(R.layout.new_order_info_loan_type, null);
            TextView tvLoanType = (TextView) v.findViewById(R.id.order_detail_tv_title);
            NetworkImageView ivIcon = (NetworkImageView) v.findViewById(R.id.order_detail_iv_icon);
            NetworkImageView ivLabelIcon = (NetworkImageView) v.findViewById(R.id.order_detail_iv_order_label);
            LinearLayout linearLayoutTag = (LinearLayout) v.findViewById(R.id.new_order_info_loan_type_tag);
            tvLoanType.setText(loanType.getTitle());

            if(TextUtil.isEmpty(loanType.getIcon())){
                goneView(ivIcon);
            }else {
                showView(ivIcon);
                ivIcon.load(loanType.getIcon());
            }
            if(TextUtil.isEmpty(loanType.getOrder_label())){
                goneView(ivLabelIcon);
            }else {
                showView(ivLabelIcon);
                ivLabelIcon.load(loanType.getOrder_label());
            }
            if (loanTags == null || loanTags.size() <= 0) {
                goneView(linearLayoutTag);
            } else {
                showView(linearLayoutTag);
                addTags(linearLayoutTag, loanTags);
            }
            layout.addView(v,0, LayoutUtil.getLinearParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

    }

    /**
     * Fills the header from HeaderModel and replaces viewGroup's children with it. With
     * isOrderDetail true, the button depends on status, then is_mine and the mobile argument.
     * Otherwise it depends on is_use and whether data's mobile is valid.
     */
    public static void setOrderHeaderInfo(Context context,final ViewGroup viewGroup, OrderDetailModel.HeaderModel data, View.OnClickListener listener,int status,int is_mine,boolean isOrderDetail,String mobile) {
        View viewHeader = LayoutInflater.from(context).inflate(R.layout.new_order_detail_header, null);
        TextView tvTime = (TextView) viewHeader.findViewById(R.id.new_detail_tv_time);
        TextView tvName = (TextView) viewHeader.findViewById(R.id.new_detail_tv_name);
        TextView tvCity = (TextView) viewHeader.findViewById(R.id.new_detail_city_name);
        TextView tvMoney = (TextView) viewHeader.findViewById(R.id.new_detail_tv_money);
        TextView tvMonth = (TextView) viewHeader.findViewById(R.id.new_detail_tv_month);
        TextView tvUse = (TextView) viewHeader.findViewById(R.id.new_detail_tv_use);
        TextView tvPhone = (TextView) viewHeader.findViewById(R.id.new_order_detail_phone);
        TextView tvSee = (TextView) viewHeader.findViewById(R.id.new_order_detail_see);
        TextView tvSendMsg = (TextView) viewHeader.findViewById(R.id.new_order_detail_sendMsg);
        RelativeLayout rlMobile = (RelativeLayout) viewHeader.findViewById(R.id.order_info_rl_mobile);

        // Same comma split and join rule for money and month as the other headers.
        String[] moneyAndTag = data.getMoney().split(",");
        String[] monthAndTag = data.getMonth().split(",");

        tvTime.setText(data.getC_time());
        tvName.setText(data.getUsername());
        if(moneyAndTag.length == 2){
            setTextFontSize(tvMoney,String.format("%s%s",moneyAndTag[0],moneyAndTag[1]));
        }else if(moneyAndTag.length==1){
            setTextFontSize(tvMoney,moneyAndTag[0]);
        }

        if(monthAndTag.length ==2){
            setTextFontSize(tvMonth,String.format("%s%s",monthAndTag[0],monthAndTag[1]));
        }else if(monthAndTag.length ==1){
            setTextFontSize(tvMonth,monthAndTag[0]);
        }
        tvCity.setText(data.getCity_name());
        tvUse.setText(data.getUse_company_name());
        // In the detail mode the mobile row is always shown and the send-message view is always
        // hidden.
        if(isOrderDetail){
            rlMobile.setVisibility(View.VISIBLE);
            tvSendMsg.setVisibility(View.GONE);
            // With status 1, the mobile is rendered as HTML and the button is enabled with the
            // blue background.
            if(status == 1){
                tvPhone.setText(Html.fromHtml(data.getMobile()));
                tvSee.setText("立即查看");
                tvSee.setClickable(true);
                tvSee.setBackgroundResource(R.drawable.immediately_see_blue);
                tvSee.setOnClickListener(listener);
            }else{
                if(is_mine == 1){
                    // The validity check uses the mobile argument, while the text shown comes from
                    // data.getMobile(). A valid argument makes the contact button visible and
                    // clickable.
                    if(mobile != null && Utils.validateMobilePhone(mobile)){
                        tvSee.setVisibility(View.VISIBLE);
                        tvPhone.setText(Html.fromHtml(data.getMobile()));
                        tvSee.setText("联系客户");
                        tvSee.setClickable(true);
                        tvSee.setOnClickListener(listener);

                        tvSee.setBackgroundResource(R.drawable.immediately_see_blue);
                    }else{
                        tvPhone.setText(Html.fromHtml(data.getMobile() == null ? "" : data.getMobile()));
                        tvSee.setVisibility(View.GONE);
                    }
                }else {
                    // Orders that are not the user's get a gray, non-clickable button with no
                    // listener.
                    tvPhone.setText(Html.fromHtml(data.getMobile()));
                    tvSee.setText("此单被抢");
                    tvSee.setClickable(false);
                    tvSee.setBackgroundResource(R.drawable.immediately_see_gray);
                }
            }
        }else {
            tvSendMsg.setVisibility(View.GONE);

            // In list mode, is_use == 1 removes the whole mobile row.
            if (data.getIs_use() == 1) {
                rlMobile.setVisibility(View.GONE);
            }else {
                rlMobile.setVisibility(View.VISIBLE);
            }
            // A null mobile, or one that fails Utils.validateMobilePhone, is shown as it is with
            // no call button. A valid mobile is shown through hideLastEightPhone with an enabled
            // call button.
            if(data.getMobile() == null || !Utils.validateMobilePhone(data.getMobile())){
                tvSee.setVisibility(View.GONE);
                tvPhone.setText(data.getMobile());
            }else {
                tvPhone.setText(Utils.hideLastEightPhone(data.getMobile()));
                tvSee.setVisibility(View.VISIBLE);
                tvSee.setText("打电话");
                tvSee.setClickable(true);
                tvSee.setOnClickListener(listener);
                tvSee.setBackgroundResource(R.drawable.immediately_see_blue);
            }
        }

        // Clearing first means each call leaves exactly one header in viewGroup.
        viewGroup.removeAllViews();
        viewGroup.addView(viewHeader, LayoutUtil.getLinearParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }


    /**
     * Replaces layout's contents with the bottom action bar. order_type 1 adds the jinpai_tag
     * image. The button text always comes from getButton_text, but a listener is only attached
     * when status is 1 or is_mine is 1, so in the remaining case taps on the button do nothing.
     */
    public static void setOrderFooter(Context context, LinearLayout layout,OrderDetailModel.FooterModel data ,View.OnClickListener onClickListener){
        View v = LayoutInflater.from(context).inflate(R.layout.new_get_order_detial_footer,null);
        TextView mTvSubmit = (TextView) v.findViewById(R.id.order_common_submit_btn);
        ImageView imageView = (ImageView) v.findViewById(R.id.order_common_golb_vip_tag);
        if(data.getOrder_type() == 1){
            ViewUtil.showView(imageView);
            imageView.setImageResource(R.mipmap.jinpai_tag);
        }else {
            ViewUtil.goneView(imageView);
        }
        // With status 1, the button keeps the layout's default background. The two other cases
        // swap in blue or gray.
        if(data.getStatus() == 1){
            mTvSubmit.setText(data.getButton_text());
            mTvSubmit.setOnClickListener(onClickListener);
        }else {
            if(data.getIs_mine() == 1){
                mTvSubmit.setOnClickListener(onClickListener);
                mTvSubmit.setBackgroundResource(R.drawable.btn_blue_selector);
                mTvSubmit.setText(data.getButton_text());
            }else {
                mTvSubmit.setBackgroundResource(R.drawable.btn_gray_corners_selector);
                mTvSubmit.setText(data.getButton_text());
            }
        }
        layout.removeAllViews();
        // No params are passed, so the LinearLayout's defaults apply: match width and wrap height
        // when it is vertical, and wrap both when it is horizontal.
        layout.addView(v);
    }

    /**
     * Handles the grab-order response by its code. Each branch that navigates away after a confirm
     * also finishes activity unless isFromList is true, so a detail screen closes while a list
     * stays. Codes with no case get a single-button dialog showing the server's error text.
     */
    public void afterGrabOrder(final Activity activity, final BaseModel<AfterGrabOrderModel> baseModel, final int orderType, final boolean isFromList) {
        switch (baseModel.getCode()) {
            case 0:
                // Code 0 reads getData() without a null check, so the response must carry data. A
                // positive is_overdue opens FreeOrderDialogActivity for a result with three
                // extras, and the host activity stays open.
                if(baseModel.getData().getIs_overdue() >0){
                    Intent intent = new Intent(activity,FreeOrderDialogActivity.class);
                    intent.putExtra("dead_line",baseModel.getData().getIs_overdue());
                    intent.putExtra("oid",baseModel.getData().getOid());
                    intent.putExtra("free_order_name",baseModel.getData().getUsername());
                    activity.startActivityForResult(intent,KRequestFree);
                }else {
                    // Otherwise a two-button dialog offers contact now or later. Both buttons
                    // navigate, and both honor isFromList.
                    GlobalDialog dialogContact = DialogUtil.getDoubleBtnDialog(activity, baseModel.getError(), activity.getString(R.string.order_contact_soon), activity.getString(R.string.order_contact));
                    dialogContact.setOnDialogClickListener(new BaseDialog.OnDialogClickListener() {
                        @Override
                        public void onDialogClick(BaseDialog.TDialogClickEvent event) {
                            switch (event) {
                                case confirm:
                                    // These values are read at click time from the same captured
                                    // response.
                                    String mobile = baseModel.getData().getMobile();
                                    String mSendOid = baseModel.getData().getCustomer_id();
                                    Intent intent = OrderCallEndActivity.getInstance(activity, mSendOid, mobile, OrderCallEndActivity.TActivateType.get_order_detail);
                                    activity.startActivity(intent);
                                    if(!isFromList){
                                        activity.finish();
                                    }
                                    break;
                                case cancel:
                                    Bundle bundle = new Bundle();
                                    bundle.putString("oid", baseModel.getData().getCustomer_id());
                                    bundle.putBoolean("from_order_list", true);
                                    // This stores the key with a null value, so containsKey is
                                    // true for the receiver even though the value is null.
                                    bundle.putSerializable("order_infor_activate_type", null);
                                    ActivityUtil.getInstance().startCustomerDetail(bundle);
                                    if(!isFromList){
                                        activity.finish();
                                    }
                                    break;
                            }
                        }
                    });
                }

                break;
            // Response code 40053 offers a dialog whose confirm button opens the user-auth review
            // screen. Cancel only closes.
            case 40053:
                GlobalDialog dialogApprove = DialogUtil.getDoubleBtnDialog(activity, baseModel.getError(), activity.getString(R.string.order_talk_later), activity.getString(R.string.order_msg));
                dialogApprove.setOnDialogClickListener(new BaseDialog.OnDialogClickListener() {
                    @Override
                    public void onDialogClick(BaseDialog.TDialogClickEvent event) {
                        switch (event) {
                            case confirm:
                                ActivityUtil.getInstance().startReviewUserAuthActivity();
                                if(!isFromList){
                                    activity.finish();
                                }
                                break;
                        }
                    }
                });
                break;
            // Single-button dialog with no listener, so this code never navigates or finishes the
            // activity.
            case 40072:
                DialogUtil.getSingleBtnDialog(activity,baseModel.getError(),activity.getString(R.string.order_close));
                break;
            // These three codes share one recharge dialog. On confirm, orderType 1 opens the
            // GoldCard target from TPathTag, and any other orderType opens MembersCard.
            case 81001:
            case 81003:
            case 81013:
                GlobalDialog dialogRecharge = DialogUtil.getDoubleBtnDialog(activity, baseModel.getError(), activity.getString(R.string.order_talk_later), activity.getString(R.string.order_recharge));
                dialogRecharge.setOnDialogClickListener(new BaseDialog.OnDialogClickListener() {
                    @Override
                    public void onDialogClick(BaseDialog.TDialogClickEvent event) {
                        switch (event) {
                            case confirm:
                                Intent intent ;
                                if(orderType == 1){
                                    intent = new Intent(activity, TPathTag.GoldCard.getClz());
                                }else {
                                    intent = new Intent(activity, TPathTag.MembersCard.getClz());
                                }

                                activity.startActivity(intent);
                                if(!isFromList){
                                    activity.finish();
                                }
                                break;
                        }
                    }
                });
                break;
            // Confirm opens the BuyCardCenter class from TPathTag. This dialog's button labels are
            // literal strings rather than string resources.
            case 81005:
                GlobalDialog dialogBuyCard = DialogUtil.getDoubleBtnDialog(activity, baseModel.getError(), "取消", "去充值");
                dialogBuyCard.setOnDialogClickListener(new BaseDialog.OnDialogClickListener() {
                    @Override
                    public void onDialogClick(BaseDialog.TDialogClickEvent event) {
                        switch (event) {
                            case confirm:
                                Class clz = TPathTag.BuyCardCenter.getClz();
                                activity.startActivity(new Intent(activity, clz));
                                if(!isFromList){
                                    activity.finish();
                                }
                                break;
                        }
                    }
                });
                break;
            // Confirm opens the order list with order_current 0 and order_type 1 in the bundle.
            case 81014:
                GlobalDialog dialogGoldCard = DialogUtil.getDoubleBtnDialog(activity, baseModel.getError(), "取消", "去抢金牌单");
                dialogGoldCard.setOnDialogClickListener(new BaseDialog.OnDialogClickListener() {
                    @Override
                    public void onDialogClick(BaseDialog.TDialogClickEvent event) {
                        switch (event) {
                            case confirm:
                                Bundle bundle1 = new Bundle();
                                bundle1.putInt("order_current", 0);
                                bundle1.putInt("order_type", 1);
                                ActivityUtil.getInstance().startOrderList(activity,bundle1);
                                if(!isFromList){
                                    activity.finish();
                                }
                                break;
                        }
                    }
                });
                break;
            default:
                DialogUtil.getSingleBtnDialog(activity, baseModel.getError(), activity.getString(R.string.order_close));
                break;
        }
    }
}
