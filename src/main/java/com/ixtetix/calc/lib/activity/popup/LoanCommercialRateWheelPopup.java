/*
 * Commercial loan rate picker. From the annual rate configs it takes the first one whose section
 * contains the "LoanMonths" extra, then lists that config's rate dates on one wheel and the first
 * rate's discounts on another. Scrolling updates mDate and mDiscount, and clicking an item scrolls
 * its wheel there. On close it returns a RateWheelResult under "loan_year_rate" with RESULT_OK,
 * holding either the wheel choices or, if the text field is filled, a typed rate.
 */
package com.ixtetix.calc.lib.activity.popup;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.ixtetix.calc.lib.R;
import com.ixtetix.calc.lib.activity.base.BasePopupActivity;
import com.ixtetix.calc.lib.adapter.WheelAdapter;
import com.ixtetix.calc.lib.bean.RateWheelResult;
import com.ixtetix.calc.lib.bean.config.DiscountValueConfig;
import com.ixtetix.calc.lib.bean.config.Rate;
import com.ixtetix.calc.lib.bean.config.RateConfig;
import com.ixtetix.calc.lib.util.ConfigUtil;

import java.util.ArrayList;

import lib.self.utils.ActAnimUtil;
import lib.self.utils.TextUtil;
import lib.self.view.wheel.OnWheelClickedListener;
import lib.self.view.wheel.OnWheelScrollListener;
import lib.self.view.wheel.WheelView;

public class LoanCommercialRateWheelPopup extends BasePopupActivity
{
	private WheelView mWheelViewDate;
	private WheelView mWheelViewDiscount;

	private ArrayList<String> mLoanDates;
	private ArrayList<String> mLoanDiscount;

	private Button mConfirmBtn;
	private EditText mEtRate;
	private int mLoanMonth;
	private WheelAdapter mAdapterDate;
	private WheelAdapter mAdapterDiscount;
	private RateConfig mChosedRate;
	private ArrayList<RateConfig> mRateConfigAnnuals;

	private String mDate;
	private String mDiscount;

	private static final int KDateStartPosition = 0;
	private static final int KDiscountStartPosition = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		ActAnimUtil.startActAnim(this, R.anim.push_bottom_in,
				R.anim.no_effct);
	}

	@Override
	public int getContentViewId()
	{
		return R.layout.activity_commcial_rate_wheel;
	}

	@Override
	public void initData()
	{
		// Defaults to -1 when the extra is missing; the first config whose inSection accepts the
		// value is used, and the loop stops there.
		mLoanMonth = getIntent().getIntExtra("LoanMonths", -1);

		mLoanDates = new ArrayList<String>();
		mLoanDiscount = new ArrayList<String>();

		mRateConfigAnnuals = ConfigUtil.getInstance().getRateConfigAnnuals();

		for (RateConfig cr : mRateConfigAnnuals)
		{
			if (cr.inSection(mLoanMonth))
			{
				mChosedRate = cr;
				break;
			}
		}

		for (Rate ri : mChosedRate.getRateConfigs())
		{
			mLoanDates.add(ri.getString(Rate.TRate.date));
		}

		// Discount choices come only from the first Rate's list, whatever date is later picked on
		// the other wheel.
		for (DiscountValueConfig dv : mChosedRate.getRateConfigs().get(0)
				.getDiscountValueConfigs())
		{
			mLoanDiscount.add(dv
					.getString(DiscountValueConfig.TDiscountValueConfig.discount));
		}

		mAdapterDate = new WheelAdapter(R.layout.wheel_item);
		mAdapterDiscount = new WheelAdapter(R.layout.wheel_item);
	}

	@Override
	public void findViews()
	{
		mWheelViewDate = (WheelView) findViewById(R.id.commercial_rate_wheel_date);
		mWheelViewDiscount = (WheelView) findViewById(R.id.commercial_rate_wheel_discount);
		mConfirmBtn = (Button) findViewById(R.id.confirm_btn_activity_commercial_rate_wheel);
		mEtRate = (EditText) findViewById(R.id.commercial_rate_wheel_et);
	}

	@Override
	public void setViewsValue()
	{
		// The confirm button, like the decor-view tap set up by BaseDialog, just calls finish,
		// which builds the result.
		setFinishClicker(mConfirmBtn);

		mAdapterDate.setData(mLoanDates);
		mWheelViewDate.setViewAdapter(mAdapterDate);
		mWheelViewDate.addScrollingListener(new OnWheelScrollListener()
		{
			@Override
			public void onScrollingStarted(WheelView wheel)
			{
			}

			@Override
			public void onScrollingFinished(WheelView wheel)
			{
				mDate = mLoanDates.get(wheel.getCurrentItem());
			}
		});

		mAdapterDiscount.setData(mLoanDiscount);
		mWheelViewDiscount.setViewAdapter(mAdapterDiscount);
		mWheelViewDiscount.addScrollingListener(new OnWheelScrollListener()
		{
			@Override
			public void onScrollingStarted(WheelView wheel)
			{
			}

			@Override
			public void onScrollingFinished(WheelView wheel)
			{
				mDiscount = mLoanDiscount.get(wheel.getCurrentItem());
			}
		});

		// Both wheels start at index 0 and the fields are seeded to match, because the listeners
		// update the fields only when a scroll finishes, so an untouched wheel still yields its
		// first item.
		mWheelViewDate.setCurrentItem(KDateStartPosition);
		mWheelViewDiscount.setCurrentItem(KDiscountStartPosition);

		mDate = mLoanDates.get(KDateStartPosition);
		mDiscount = mLoanDiscount.get(KDiscountStartPosition);

		// A tap animates the wheel to the tapped item, so users can pick without dragging.
		mWheelViewDate.addClickingListener(new OnWheelClickedListener()
		{
			@Override
			public void onItemClicked(WheelView wheel, int itemIndex)
			{
				mWheelViewDate.setCurrentItem(itemIndex, true);
			}
		});

		mWheelViewDiscount.addClickingListener(new OnWheelClickedListener()
		{
			@Override
			public void onItemClicked(WheelView wheel, int itemIndex)
			{
				mWheelViewDiscount.setCurrentItem(itemIndex, true);
			}
		});
	}

	@Override
	public void finish()
	{
		Intent data = new Intent();

		RateWheelResult result;

		// Typed text overrides the wheels: the label becomes "自定义利率", the discount is empty and
		// the rate is the text plus "%", so typing 4.9 returns "4.9%". With an empty field, the
		// wheel date and discount are sent and the custom rate is empty.
		if (TextUtil.isEmpty(mEtRate.getText().toString()))
		{
			result = new RateWheelResult(mRateConfigAnnuals, mLoanMonth,
					mDate, mDiscount, "");
		}
		else
		{
			result = new RateWheelResult(mRateConfigAnnuals, mLoanMonth,
					"自定义利率", "", mEtRate.getText().toString() + "%");
		}

		data.putExtra("loan_year_rate", result);
		setResult(RESULT_OK, data);
		super.finish();
		startActSwitchAnim(R.anim.no_effct, R.anim.push_bottom_out);
	}
}
