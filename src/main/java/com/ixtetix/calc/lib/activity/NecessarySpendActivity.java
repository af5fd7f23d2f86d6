/*
 * Lists the fixed costs of buying a car: purchase tax, plate fees, vehicle and vessel tax and
 * compulsory traffic insurance, filled from the calculator output. The last two rows can be
 * edited: tapping one opens CarFullOptionsActivity with that row's options. The choice comes back
 * through handleActivityResult and is written into the shared input, either as a displacement
 * index or as a seat-count flag.
 */
package com.ixtetix.calc.lib.activity;

import android.content.Intent;
import android.view.View;

import com.ixtetix.calc.lib.R;
import com.ixtetix.calc.lib.activity.popup.CarFullOptionsActivity;
import com.ixtetix.calc.lib.adapter.BaseAdapter;
import com.ixtetix.calc.lib.adapter.NecessarySpendAdapter;
import com.ixtetix.calc.lib.bean.NS;
import com.ixtetix.calc.lib.util.StringUtil;

import java.util.ArrayList;

import lib.self.util.res.ResLoader;
import lib.self.utils.Util;

public class NecessarySpendActivity extends CarFullBaseActivity<NS> {

	/**
	 * Request codes that tell handleActivityResult which row the picked option belongs to.
	 */
	private static final int KRequestCodeXzpl = 1;		// 选择排量
	private static final int KRequestCodeSeatNum6 = 2;	// 选择座位数小于6，大于等于6

	/**
	 * Kept as a field so that click positions from the adapter index into the same list that was
	 * last built.
	 */
	private ArrayList<NS> mListNS;

	@Override
	public BaseAdapter getAdapter() {
		return new NecessarySpendAdapter();
	}

	@Override
	public ArrayList<NS> getListData() {
		// Reuses the one list and clears it, so rebuilding replaces the four rows instead of
		// adding more.
		if (mListNS == null) {
			mListNS = new ArrayList<NS>();
		} else {
			mListNS.clear();
		}

		NS gouZhiShui = new NS();
		gouZhiShui.setName(ResLoader.getString(R.string.car_full_gou_zhi_shui));
		gouZhiShui.setValue(StringUtil.toString(getOutput().getGouZhiShui()));
		gouZhiShui.setNotes("");
		gouZhiShui.setCanModify(false);

		NS shangPaiFeiYong = new NS();
		shangPaiFeiYong.setName(ResLoader.getString(R.string.car_full_shang_pai_fei_yong));
		shangPaiFeiYong.setValue(StringUtil.toString(getOutput().getShangPaiFeiYong()));
		shangPaiFeiYong.setNotes("");
		shangPaiFeiYong.setCanModify(false);

		NS cheChuanShiYongShui = new NS();
		cheChuanShiYongShui.setName(ResLoader.getString(R.string.car_full_che_chuan_shi_yong_shui));
		cheChuanShiYongShui.setValue(StringUtil.toString(getOutput().getCheChuanShiYongShui()));
		ArrayList<String> capacityOptions = Util.objArray2ArrayList(ResLoader
				.getStringArray(R.array.car_full_select_capacity));
		// The stored displacement is 1-based: 1 picks the first entry of the capacity array, hence
		// the minus one.
		cheChuanShiYongShui.setNotes(capacityOptions.get(getInput().getSelectPaiLiang() - 1));
		cheChuanShiYongShui.setCanModify(true);
		cheChuanShiYongShui.setOptions(capacityOptions);

		NS jiaoTongShiGuZeRen = new NS();
		jiaoTongShiGuZeRen
				.setName(ResLoader.getString(R.string.car_full_jiao_tong_shi_gu_ze_ren_qiang_zhi_bao_xian));
		jiaoTongShiGuZeRen.setValue(StringUtil.toString(getOutput().getJiaoTongShiGuZeRenQiangZhiBaoXian()));
		// The note is one of two fixed labels; handleActivityResult later turns the chosen option
		// back into the flag by comparing against the first label.
		jiaoTongShiGuZeRen.setNotes(getInput().isIs6ZuoweiYishang() ? "家用6座以上" : "家用6座以下");
		jiaoTongShiGuZeRen.setCanModify(true);
		jiaoTongShiGuZeRen.setOptions(Util.objArray2ArrayList(ResLoader.getStringArray(R.array.car_full_select_seat_num)));

		mListNS.add(gouZhiShui);
		mListNS.add(shangPaiFeiYong);
		mListNS.add(cheChuanShiYongShui);
		mListNS.add(jiaoTongShiGuZeRen);

		return mListNS;
	}

	@Override
	public void handleAdapterClickEvent(int position, View v) {
		// Only taps on the row layout count, and only rows marked editable open the picker.
		if (v.getId() == R.id.car_full_ns_layout) {
			NS item = mListNS.get(position);
			if (item.getCanModify()) {
				Intent intent = new Intent(this, CarFullOptionsActivity.class);
				intent.putExtra("car_full_list_options", item.getOptions());

				String name = item.getName();
				// The target is chosen by comparing the row name with the same string resources
				// used when building the rows, so the names must stay in step.
				if (name.equals(ResLoader.getString(R.string.car_full_che_chuan_shi_yong_shui))) {
					intent.putExtra("title_options", "选择排量");
					startActivityForResult(intent, KRequestCodeXzpl);
				} else if (name.equals(ResLoader.getString(R.string.car_full_jiao_tong_shi_gu_ze_ren_qiang_zhi_bao_xian))) {
					intent.putExtra("title_options", "选择座位数");
					startActivityForResult(intent, KRequestCodeSeatNum6);
				}
			}
		}
	}

	@Override
	public void handleActivityResult(int requestCode, String result) {
		switch (requestCode) {
		case KRequestCodeXzpl:
			ArrayList<String> capacityOptions = Util.objArray2ArrayList(ResLoader
					.getStringArray(R.array.car_full_select_capacity));
			// Reverses the 1-based mapping used for the note: the first entry becomes 1, and a
			// result missing from the array gives 0.
			getInput().setSelectPaiLiang(capacityOptions.indexOf(result) + 1);
			break;
		case KRequestCodeSeatNum6:
			// True only for an exact match with the label; any other option sets the flag to
			// false.
			getInput().setIs6ZuoweiYishang(result.equals("家用6座以上"));
			break;
		default:
			break;
		}
	}

	@Override
	public String getLabelText() {
		return ResLoader.getString(R.string.car_full_ns_list_label);
	}
}
