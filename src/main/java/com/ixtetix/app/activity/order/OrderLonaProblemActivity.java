/*
 * Lists the loan problem options taken from the global config entry b_order_issue, shown through
 * OrderLoanProblemAdapter. Tapping a row shows that row's chosen mark, returns the row's problem
 * text under "card_type" with RESULT_OK, and closes the screen.
 */
package com.ixtetix.app.activity.order;

import android.content.Intent;
import android.view.View;

import com.ixtetix.app.R;
import com.ixtetix.app.adapter.order.OrderLoanProblemAdapter;
import com.ixtetix.app.adapter.viewholder.order.OrderLoanProblemHolder;
import com.ixtetix.app.bean.config.GlobalConfig;

import java.util.ArrayList;

import lib.hd.activity.base.BaseListActivity;
import lib.hd.bean.Unit;
import lib.self.adapter.AdapterEx;
import lib.self.adapter.interfaces.IAdapter;

public class OrderLonaProblemActivity extends BaseListActivity<Unit> {

	public IAdapter createAdapter() {
		return initAdapter();
	}

	@Override
	public void initData() {
		// Whatever the config holds under b_order_issue is cast to a list of Unit and passed to
		// setData.
		setData((ArrayList<Unit>) GlobalConfig.getInstance().getSerializable(
				GlobalConfig.TGlobalConfig.b_order_issue));
	}

	@Override
	public void initTitleBar() {
		super.initTitleBar();

		getTitleBar().addTextViewMid(R.string.order_lone_problem_title);
	}

	@Override
	public int getContentViewId() {
		return R.layout.fragment_order_loan_problem;
	}

	@Override
	public AdapterEx<Unit, ?> initAdapter() {
		return new OrderLoanProblemAdapter();
	}

	@Override
	public void onItemClick(View view, int position) {
		showView(new OrderLoanProblemHolder(view).getIvIsChose());
		Intent intent = new Intent();
		// A second holder is wrapped around the same row view just to read its problem text.
		intent.putExtra("card_type", new OrderLoanProblemHolder(view).getTvProblem().getText());
		setResult(RESULT_OK, intent);
		finish();
	}
}
