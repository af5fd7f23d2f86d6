/*
 * A test screen whose buttons open other screens and popups directly. setViewsValue registers this
 * activity as the click listener on every button, and onClick finds which one was tapped by
 * comparing the view with the result of a fresh findViewById for each id in turn. Several buttons
 * have empty branches and do nothing when tapped.
 */
package com.ixtetix.calc.lib.activity;

import android.content.Intent;
import android.view.View;

import com.ixtetix.calc.lib.R;
import com.ixtetix.calc.lib.activity.base.BaseActivity;
import com.ixtetix.calc.lib.activity.popup.LoanDeadlineActivity;
import com.ixtetix.calc.lib.activity.popup.LoanFundRateWheelPopup;
import com.ixtetix.calc.lib.activity.popup.ModeWheelPopup;
import com.ixtetix.app.activity.popup.SharePopup;
import com.ixtetix.calc.lib.activity.popup.TimeWheelPopup;
import com.ixtetix.calc.lib.util.ConfigUtil;

public class TestActivity extends BaseActivity implements View.OnClickListener {

	@Override
	public int getContentViewId() {
		return R.layout.activity_test;
	}

	@Override
	public void initData() {
		// Requests the config from the shared ConfigUtil instance when the screen loads.
		ConfigUtil.getInstance().getConfig();
	}

	@Override
	public void initTitleBar() {
		// Sets a fixed title text directly; this class does not call the base initTitleBar.
		getTitleBar().addTextViewMid("测试页面");
	}

	/**
	 * No views need binding here, because setOnClickLsn looks each one up as it registers it.
	 */
	@Override
	public void findViews() {
	}

	@Override
	public void setViewsValue() {
		// Every id below needs a matching branch in onClick to do anything; an id with no branch
		// or an empty branch is still clickable.
		setOnClickLsn(R.id.calc);
		setOnClickLsn(R.id.multi_calc);
		setOnClickLsn(R.id.main);
		setOnClickLsn(R.id.calc_result);
		setOnClickLsn(R.id.about);
		setOnClickLsn(R.id.feedback);
		setOnClickLsn(R.id.about_us);
		setOnClickLsn(R.id.share);

		setOnClickLsn(R.id.show_loading);
		setOnClickLsn(R.id.choose_loan_period);
		setOnClickLsn(R.id.loan_deadline_wheel);
		setOnClickLsn(R.id.time_wheel);
		setOnClickLsn(R.id.mode_wheel);

		setOnClickLsn(R.id.photo_viewer);
		setOnClickLsn(R.id.test_loading);
		setOnClickLsn(R.id.city_list);

		setOnClickLsn(R.id.insure_fund);
		setOnClickLsn(R.id.insure_fund_pay_details);
	}

	private void setOnClickLsn(int resId) {
		View tv = findViewById(resId);
		// Every button shares this one listener, so onClick has to tell them apart by view.
		tv.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		// Each test repeats a view lookup, and the chain stops at the first match; the empty
		// branches catch their buttons and do nothing.
		if (v.equals(findViewById(R.id.multi_calc))) {

		} else if (v.equals(findViewById(R.id.calc))) {

		} else if (v.equals(findViewById(R.id.main))) {

		} else if (v.equals(findViewById(R.id.calc_result))) {
			Intent intent = new Intent(TestActivity.this, TestResultActivity.class);
			startActivity(intent);
		} else if (v.equals(findViewById(R.id.about))) {
			Intent intent = new Intent(TestActivity.this, AboutActivity.class);
			startActivity(intent);
		} else if (v.equals(findViewById(R.id.feedback))) {
			Intent intent = new Intent(TestActivity.this, FeedbackActivity.class);
			startActivity(intent);
		} else if (v.equals(findViewById(R.id.about_us))) {
			Intent intent = new Intent(TestActivity.this, AboutUsActivity.class);
			startActivity(intent);
		} else if (v.equals(findViewById(R.id.share))) {
			Intent intent = new Intent(TestActivity.this, SharePopup.class);
			startActivity(intent);
		} else if (v.equals(findViewById(R.id.show_loading))) {

		} else if (v.equals(findViewById(R.id.choose_loan_period))) {
			Intent intent = new Intent(TestActivity.this, LoanDeadlineActivity.class);
			startActivity(intent);
		} else if (v.equals(findViewById(R.id.loan_deadline_wheel))) {
			Intent intent = new Intent(TestActivity.this, LoanFundRateWheelPopup.class);
			startActivity(intent);
		} else if (v.equals(findViewById(R.id.time_wheel))) {
			Intent intent = new Intent(TestActivity.this, TimeWheelPopup.class);
			startActivity(intent);
		} else if (v.equals(findViewById(R.id.mode_wheel))) {
			Intent intent = new Intent(TestActivity.this, ModeWheelPopup.class);
			startActivity(intent);

		} else if (v.equals(findViewById(R.id.photo_viewer))) {
			// Uses the base class's start-by-class helper instead of building an Intent as the
			// branches above do.
			startActivity(HistoryViewerActivity.class);

		} else if (v.equals(findViewById(R.id.test_loading))) {
			startActivity(LoadingActivity.class);

		} else if (v.equals(findViewById(R.id.city_list))) {
			startActivity(CityListActivity.class);

		} else if (v.equals(findViewById(R.id.insure_fund))) {
			startActivity(InsureFundActivity.class);
		}else if (v.equals(findViewById(R.id.insure_fund_pay_details))) {
			// Opens the details screen with no intent extras, unlike the calculation screens that
			// send the calculation kind and its input.
			startActivity(InsureFundPayDetailsActivity.class);
		}
	}

}
