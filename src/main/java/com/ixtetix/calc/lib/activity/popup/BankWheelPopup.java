/*
 * Bank picker popup. One wheel lists the banks from BankRateKeeper, and closing the popup returns
 * the bank under the wheel as the "bank_name" extra. The confirm button and, through BaseDialog, a
 * tap on the decor view both go through finish, which always sets RESULT_OK.
 */
package com.ixtetix.calc.lib.activity.popup;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.ixtetix.calc.lib.R;
import com.ixtetix.calc.lib.activity.base.BasePopupActivity;
import com.ixtetix.calc.lib.adapter.WheelAdapter;
import com.ixtetix.calc.lib.bean.deposit.BankRateKeeper;

import java.util.ArrayList;

import lib.self.view.wheel.WheelView;

public class BankWheelPopup extends BasePopupActivity
{
	private WheelAdapter mAdapterBank;
	private WheelView mWvBank;
	private Button mBtnConfirm;
	private ArrayList<String> mBanks;
	private String mCurrBank;
	
	@Override
	public int getContentViewId()
	{
		return R.layout.activity_bank_wheel;
	}

	@Override
	public void initData()
	{
		mBanks = BankRateKeeper.getInstance().getBanks();
		mAdapterBank = new WheelAdapter(R.layout.wheel_item);
		mAdapterBank.setData(mBanks);
	}

	@Override
	public void findViews()
	{
		mWvBank = (WheelView) findViewById(R.id.wv_bank);
		mBtnConfirm = (Button) findViewById(R.id.btn_bank_confirm);
	}

	@Override
	public void setViewsValue()
	{
		mWvBank.setViewAdapter(mAdapterBank);
		
		mBtnConfirm.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				finish();
			}
		});
	}
	
	@Override
	public void finish()
	{
		// The choice is read from the wheel position when the popup closes, so mBanks must still
		// match the adapter's data; no scroll listener tracks the selection.
		mCurrBank = mBanks.get(mWvBank.getCurrentItem());
		Intent data = new Intent();
		data.putExtra("bank_name", mCurrBank);
		setResult(RESULT_OK, data);
		super.finish();
		startActSwitchAnim(R.anim.no_effct, R.anim.push_bottom_out);
	}
}
