/*
 * Single-column wheel popup that shows either a list of ages in years or one of several fixed
 * order-filter range lists, then returns the chosen item to the caller. initData reads the title
 * and the "wheel_type" extra, and setViewsValue picks the list to load into the wheel from that
 * extra's runtime type. onClick then packs the selected index and label into the result Intent.
 * The lists are built once at setup, and the wheel's current index is the only state read back on
 * completion.
 */
package com.ixtetix.app.activity.popup;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ixtetix.app.R;
import com.ixtetix.app.bean.order.OrderFilterData;
import com.ixtetix.app.views.WheelLayout;

import java.io.Serializable;
import java.util.ArrayList;

import lib.hd.activity.base.BasePopupActivity;

/**
 * 订单筛选\生日：... 单列选择
 */
public class WheelPopupSingle extends BasePopupActivity {


	/**
	 * Raw "wheel_type" extra, either an order-filter enum value or a string; setViewsValue tells
	 * the two apart.
	 */
	private Serializable mStyle;
	private String mTitle;

	/**
	 * Set only when the extra is a filter enum; it chooses which range list is shown.
	 */
	private OrderFilterData.TOrderFilter mOrderFilterData;
	/**
	 * Set only when the extra is not a filter enum; the value "year" selects the age list.
	 */
	private String mYear;

	private WheelLayout mWLSingle;
	private TextView mTvTitle;


	@Override
	public int getContentViewId() {
		return R.layout.popup_wheel_single;
	}

	@Override
	public void initData() {
		mTitle = getIntent().getStringExtra("title");
		mStyle = getIntent().getSerializableExtra("wheel_type");
	}

	@Override
	public void findViews() {
		mWLSingle = (WheelLayout) findViewById(R.id.wheel_single_wl);
		mTvTitle = (TextView) findViewById(R.id.wheel_tv_single_title);
	}

	@Override
	public void setViewsValue() {
		super.setViewsValue();

		mTvTitle.setText(mTitle);

		// 生日：如 22年
		if (mStyle instanceof OrderFilterData.TOrderFilter) {
			// Only one of the two fields is assigned here and the other stays null, so the later
			// branches test mYear first.
			mOrderFilterData = (OrderFilterData.TOrderFilter) mStyle;
		} else {
			mYear = (String) mStyle;
		}


		setOnClickListener(R.id.wheel_tv_single_cancel);
		setOnClickListener(R.id.wheel_tv_single_complete);

		ArrayList<String> strArr = null;

		// 生日
		if ("year".equals(mYear)) {
			// Labels run from 1年 to 99年, so list index i holds age i+1, and onClick adds that 1
			// back.
			strArr = new ArrayList<>();
			for (int i = 1; i < 100; i++)
				strArr.add(i + "年");

			mWLSingle.setStringData(strArr);

		// 订单筛选
		} else {
			// Each case fills the wheel with a fixed range list whose first entry is 不限, so index
			// 0 means unrestricted in every filter case.
			switch (mOrderFilterData) {
				case loan_scope:
					strArr = new ArrayList<String>();
					strArr.add("不限");
					strArr.add("1万以下");
					strArr.add("1万~3万");
					strArr.add("3万~5万");
					strArr.add("5万~10万");
					strArr.add("10万~20万");
					strArr.add("20万~50万");
					strArr.add("50万以上");

					mWLSingle.setStringData(strArr);
					break;

				case time_limit:
					strArr = new ArrayList<String>();
					strArr.add("不限");
					strArr.add("1年以内");
					strArr.add("1年~3年");
					strArr.add("3年~5年");
					strArr.add("5年~10年");
					strArr.add("10年以上");

					mWLSingle.setStringData(strArr);
					break;

				case age_limit:
					strArr = new ArrayList<String>();
					strArr.add("不限");
					strArr.add("22岁~55岁");

					mWLSingle.setStringData(strArr);
					break;

				// Both transfer-limit filters share one range list.
				case to_company_limit:
				case to_person_limit:

					strArr = new ArrayList<String>();
					strArr.add("不限");
					strArr.add("2万以下");
					strArr.add("2万~5万");
					strArr.add("5万~10万");
					strArr.add("10万~20万");
					strArr.add("20万以上");

					mWLSingle.setStringData(strArr);

					break;

				case licence_limit:

					strArr = new ArrayList<String>();
					strArr.add("不限");
					strArr.add("不足半年");
					strArr.add("半年~1年");
					strArr.add("1年~2年");
					strArr.add("2年以上");

					mWLSingle.setStringData(strArr);

					break;
			}
		}


	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {

			// 取消
			case R.id.wheel_tv_single_cancel:
				finish();
				break;

			// 完成
			case R.id.wheel_tv_single_complete:


				Intent data = new Intent();

				// 年龄处理
				if (mYear != null && "year".equals(mYear)) {
					// Age mode returns the age, the index plus one, as both id and value; e.g.
					// index 21 shows 22年 and returns "22".
					data.putExtra("wheel_id",  mWLSingle.getCurrentItem() + 1 + "");
					data.putExtra("wheel_value",  mWLSingle.getCurrentItem() + 1 + "");
				} else {
					// Filter mode returns the zero-based index as a string for the id and the
					// label itself for the value.
					data.putExtra("wheel_id", mWLSingle.getCurrentItem() + "");
					data.putExtra("wheel_value", mWLSingle.getStringData(mWLSingle.getCurrentItem()));
				}

				// The display label is returned in both modes.
				data.putExtra("wheel_text", mWLSingle.getStringData(mWLSingle.getCurrentItem()));



				setResult(RESULT_OK, data);
				finish();
				break;
		}
	}


}
