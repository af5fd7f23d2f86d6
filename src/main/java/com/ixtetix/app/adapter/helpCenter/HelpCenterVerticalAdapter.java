/*
 * Shows help questions in a list and, once a search keyword is set, colors every occurrence of
 * that keyword in each question. setKeyWord only stores the word, and refreshView reads it the
 * next time rows are bound.
 */
package com.ixtetix.app.adapter.helpCenter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.ixtetix.app.R;
import com.ixtetix.app.adapter.viewholder.helpCenter.HelpVerticalItemVH;
import com.ixtetix.app.bean.helpCenter.HelpCenterItem;
import com.ixtetix.calc.lib.adapter.BaseAdapter;

public class HelpCenterVerticalAdapter extends BaseAdapter<HelpCenterItem, HelpVerticalItemVH> {

	/**
	 * Empty means no search is active, so questions are shown as plain text.
	 */
	private String keyWord = "";

	@Override
	public int getConvertViewResId() {
		return R.layout.help_center_vertical_item;
	}

	@Override
	protected void refreshView(int position, HelpVerticalItemVH holder) {
		HelpCenterItem helpCenterModel = getItem(position);

		if (!"".equals(keyWord)) {
			
			holder.getTvContent().setText(
					highlightKeyword(keyWord,helpCenterModel.getString(HelpCenterItem.THelpItem.question),getContext()));
		} else {
			
			holder.getTvContent().setText(
					helpCenterModel.getString(HelpCenterItem.THelpItem.question));
		}
	}

	@Override
	protected HelpVerticalItemVH initViewHolder(View convertView) {
		return new HelpVerticalItemVH(convertView);
	}

	/**
	 * Finds matches with case-sensitive indexOf and colors each one with the value text color. The
	 * search resumes after each match, so matches never overlap. For keyword "ab" in "xabyab": the
	 * match at 1 colors 1 to 3, the search resumes at 3, finds "ab" at offset 1 of "yab" (position
	 * 4) and colors 4 to 6, then finds nothing in "" and stops. refreshView only calls it with a
	 * non-empty keyword.
	 */
	public SpannableStringBuilder highlightKeyword(String keyword, String strtext,Context context) {
		String docInfo = strtext;
		int keywordIndex = docInfo.indexOf(keyword);
		SpannableStringBuilder style = new SpannableStringBuilder(docInfo);

		while (keywordIndex != -1) {
			style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.calc_text_color_value)), keywordIndex, keywordIndex + keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			
			int matchEnd = keyword.length() + keywordIndex;
			// indexOf on the tail gives a position relative to matchEnd, so the next line shifts
			// it back to a position in the full string.
			keywordIndex = docInfo.substring(matchEnd,docInfo.length()).indexOf(keyword);
			if (keywordIndex != -1) {
				keywordIndex += matchEnd;
			}
		}
		
		return style;
	}

	public void setKeyWord(String word) {
		keyWord = word;
	}

}
