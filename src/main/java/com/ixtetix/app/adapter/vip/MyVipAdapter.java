/*
 * Binds MyVip cards to rows whose layout and visible parts depend on the card type passed to the
 * constructor and on each item's use_status. Status 1 becomes item type 1 and anything else
 * becomes 0. getConvertViewResId turns that type into a layout, and refreshView fills names,
 * dates, remaining counts and a coloured status label to match.
 */
package com.ixtetix.app.adapter.vip;

import android.view.View;
import android.widget.TextView;

import com.ixtetix.app.R;
import com.ixtetix.app.adapter.viewholder.me.MyVipViewHolder;
import com.ixtetix.app.bean.vip.MyVip;

import lib.self.adapter.MultiAdapterEx;
import lib.self.utils.TextUtil;

public class MyVipAdapter extends MultiAdapterEx<MyVip, MyVipViewHolder> {

	/**
	 * Card type value that switches rows not in use to the one-line layout and hides the status
	 * label.
	 */
	private final int KTypeVcd = 1;
	private final int KOne = 1;
	private final int KTwo = 2;
	private final int KThree = 3;
	private final int KFour = 4;
	private final String KDescOne = "使用中";
	private final String KDescTwo = "未使用";
	private final String KDescThree = "已用完";
	private final String KDescFour = "已过期";
	private int mCardType;

	public MyVipAdapter(int type) {
		this.mCardType = type;
	}

	@Override
	public int getConvertViewResId(int itemType) {
		// Example: card type 1 with status 3 gives item type 0 and so vcd_item_one_line_text; card
		// type 1 with status 1, or any other card type, gets vpk_item.
		if(mCardType == KTypeVcd && itemType != 1){
			return R.layout.vcd_item_one_line_text;
		}
		return R.layout.vpk_item;
	}

	@Override
	protected MyVipViewHolder initViewHolder(View view, int itemType) {
		return new MyVipViewHolder(view);
	}

	@Override
	protected void refreshView(int position, MyVipViewHolder holder, int itemType) {
		MyVip item = getItem(position);
		// Only the first row shows its placeholder view; all later rows hide it.
		if (position == 0) {
			this.showView(holder.getPlaceholderView());
		} else {
			this.goneView(holder.getPlaceholderView());
		}
		setTextContent(holder.getTvName(), item.getString(MyVip.TMyVip.card_name));
		setTextContent(holder.getTvTv3(), item.getString(MyVip.TMyVip.expiry_date_desc));
		setTextContent(holder.getTvDate(), item.getString(MyVip.TMyVip.expiry_date));
		if(mCardType != KTypeVcd){
			setTextContent(holder.getTvCardDesc(), item.getString(MyVip.TMyVip.card_explain));
			this.showView(holder.getLayoutDetail());
			this.showView(holder.getTvUseStatus());
		}else{
			this.goneView(holder.getTvUseStatus());
			// For card type 1, only in-use rows hide the detail layout; other rows leave its
			// visibility as it was set before.
			if(itemType == 1){
				this.goneView(holder.getLayoutDetail());
			}
		}
		if (mCardType != KTypeVcd || itemType == 1) {
			setTextContent(holder.getTvTv1(), item.getString(MyVip.TMyVip.rest_card_desc));
			setTextContent(holder.getTvCardNumbers(), item.getString(MyVip.TMyVip.rest_card_num));
			setTextContent(holder.getTvTv2(), item.getString(MyVip.TMyVip.rest_unit));
		}
		// The label text and colour are set even for card type 1, where the label was just hidden;
		// a status outside 1 to 4 leaves both as they were.
		int status = item.getInt(MyVip.TMyVip.use_status);
		if (status == KOne) { // 使用中
			holder.getTvUseStatus().setText(KDescOne);
			holder.getTvUseStatus().setBackgroundColor(getContext().getResources().getColor(R.color.my_vip_card_bg_one));
		} else if (status == KTwo) { // 未使用
			holder.getTvUseStatus().setText(KDescTwo);
			holder.getTvUseStatus().setBackgroundColor(getContext().getResources().getColor(R.color.my_vip_card_bg_two));
		} else if (status == KThree) { // 已用完
			holder.getTvUseStatus().setText(KDescThree);
			holder.getTvUseStatus()
					.setBackgroundColor(getContext().getResources().getColor(R.color.my_vip_card_bg_three));
		} else if (status == KFour) { // 已过期
			holder.getTvUseStatus().setText(KDescFour);
			holder.getTvUseStatus().setBackgroundColor(getContext().getResources().getColor(R.color.my_vip_card_bg_four));
		}
	}

	@Override
	public int getItemViewType(int position) {
		MyVip memvip = getItem(position);
		int memView = memvip.getInt(MyVip.TMyVip.use_status);
		return memView == KOne ? KOne : 0;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	/**
	 * Writes the content only when TextUtil.isEmpty reports it non-empty; otherwise the view keeps
	 * its previous text.
	 */
	public void setTextContent(TextView tv, String content) {
		if (!TextUtil.isEmpty(content)) {
			tv.setText(content);
		}
	}
}
