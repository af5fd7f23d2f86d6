/*
 * Binds help-center categories into a horizontal list where each row shows a title, an icon and an
 * indicator bar marking one selected row. The selection lives in selectorPosition, and changeState
 * moves it and redraws every row so the previously selected row loses its bar.
 */
package com.ixtetix.app.adapter.helpCenter;

import android.view.View;

import com.ixtetix.app.R;
import com.ixtetix.app.adapter.viewholder.helpCenter.HelpHorizonalItemVH;
import com.ixtetix.app.bean.helpCenter.HelpCenter;

import lib.self.adapter.recycler.MultiRecyclerAdapterEx;

public class HelpCenterHorizonalAdapter extends MultiRecyclerAdapterEx<HelpCenter, HelpHorizonalItemVH>{

	/**
	 * Index of the highlighted row; the first row is selected until changeState is called.
	 */
	private int selectorPosition = 0;

	public void changeState(int pos) {
		selectorPosition = pos;
		notifyDataSetChanged();
	}

	@Override
	protected void refreshView(int position, HelpHorizonalItemVH holder,
			int itemType) {
		
		HelpCenter helpCenterModel = getItem(position);
		holder.getTvTitle().setText(
				helpCenterModel.getString(HelpCenter.THelpCenter.title));

		// An empty icon string falls back to the bundled default image instead of loading from a
		// URL.
		if (!"".equals(helpCenterModel
				.getString(HelpCenter.THelpCenter.icon))) {
			holder.getImageViewIcon().load(
					helpCenterModel.getString(HelpCenter.THelpCenter.icon));
		} else {
			holder.getImageViewIcon().setImageResource(
					R.drawable.ic_default_image);
		}

		if (selectorPosition == position) {
			holder.getIndicator().setBackgroundColor(0xff306fff);
		} else {
			// Clearing the background is needed because holders are recycled and could still carry
			// the bar from the row that was selected before.
			holder.getIndicator().setBackgroundDrawable(null);
		}
	
	}

	@Override
	public int getConvertViewResId(int itemType) {
		return R.layout.help_center_horizontal_item;
	}

	@Override
	protected HelpHorizonalItemVH initViewHolder(View view, int itemType) {
		return new HelpHorizonalItemVH(view);
	}

}
