/*
 * Hosts one calculator: the calculator class comes from the arguments, CalculatorFactory builds
 * its module manager with this fragment as callback, and the manager's views are added to the root
 * layout. The get-now button runs calculate and opens CalcResultActivity with the result, while
 * the reset button resets the manager. The manager can launch other screens through
 * startRequestActivity; each pending request is kept by request code until onResultData hands its
 * reply back to the manager. setViewBackground restyles the visible module rows as the top, middle
 * and bottom of one group.
 */
package com.ixtetix.calc.lib.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.ixtetix.calc.lib.R;
import com.ixtetix.calc.lib.activity.CalcResultActivity;
import com.ixtetix.calc.lib.adpater.request.RequestAdapter;
import com.ixtetix.calc.lib.factory.CalculatorFactory;
import com.ixtetix.calc.lib.inputModule.mgr.HouseLoanModuleMgr;
import com.ixtetix.calc.lib.inputModule.mgr.InputModuleBgMgr;
import com.ixtetix.calc.lib.inputModule.mgr.base.BaseModuleMgr;
import com.ixtetix.calc.lib.interfaces.ICalculatorActivityOpeningMethod;
import com.ixtetix.loancalculator.Input;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lib.self.LogMgr;

/**
 * 具体计算器容器界面碎片
 */
@SuppressLint("UseSparseArrays")
public class CalcFragment extends BaseFragment implements ICalculatorActivityOpeningMethod, View.OnClickListener {
	private Class<?> mClz;
	private BaseModuleMgr mCalculator;

	/**
	 * Last value returned by calculate; only Input results are put into the result intent.
	 */
	private Object mResult;
	/**
	 * Pending requests keyed by request code; a code already present is refused until its result
	 * arrives.
	 */
	private HashMap<Integer, RequestAdapter> mRequestAdatperKeeper;

	private View mBtnGetNow;
	private View mBtnReset;
	private ViewGroup mRootView;

	@Override
	public int getContentViewId() {
		return R.layout.fragment_calc;
	}

    public void hideAlert() {
        // mCalculator is set only in initData, so these calls are ignored before then.
        if (this.mCalculator != null) {
            mCalculator.hidePopup();
        }
    }

    public void showAlert() {
        if (this.mCalculator != null) {
            mCalculator.showPopup();
        }
    }



	/**
	 * 通过传递计算器类型创建
     *
	 * @param clz
	 * @return
	 */
	public static CalcFragment newInstance(Class<?> clz) {
		CalcFragment fragment = new CalcFragment();
		Bundle bundle = new Bundle();
		bundle.putSerializable("CalcName", clz);
		fragment.setArguments(bundle);
		return fragment;
	}

    @Override
    protected boolean useLazyLoad() {
        return true;
    }

    @Override
	public void initData() {
		Class<?> clz = (Class<?>) this.getArguments().getSerializable("CalcName");
		// The fallback to HouseLoanModuleMgr applies only in debug; in other builds a missing
		// class reaches the factory as null.
		if (LogMgr.isDebug() && null == clz) {
			clz = HouseLoanModuleMgr.class;
		}
		this.mClz = clz;

		// Passing this lets the manager call back into startRequestActivity, setViewBackground and
		// setRootViewMarginBottom.
		this.mCalculator = CalculatorFactory.getInstance().createCalculator(clz, this);
		this.mRequestAdatperKeeper = new HashMap<Integer, RequestAdapter>();
	}

	@Override
	public void initTitleBar() {
		this.getTitleBar().gone();
	}

	@Override
	public void findViews() {
		this.mBtnGetNow = this.findViewById(R.id.calc_btn_get_now);
		this.mBtnReset = this.findViewById(R.id.calc_btn_reset);
		this.mRootView = (ViewGroup) findViewById(R.id.rootview_fragment_calc);
	}

	@Override
	public void setViewsValue() {
		this.mBtnGetNow.setOnClickListener(this);
		this.mBtnReset.setOnClickListener(this);

        List<View> viewList = mCalculator.getViews();
        for (View view : viewList) {
            this.mRootView.addView(view);
        }
	}

    /**
     * 根据所有各行数据处理第一个、最后一个和中间的Item的背景
     * @param viewList
     */
    @Override
    public void setViewBackground(List<View> viewList) {
        List<View> array = new ArrayList<View>();
        for (View view : viewList) {
            // Hidden rows and ids that InputModuleBgMgr marks as having no background are left
            // out, so the group's ends follow what is shown.
            if ((view.getVisibility()==View.VISIBLE) && !InputModuleBgMgr.isNoBg(view.getId())) {
                array.add(view);
            }
        }

        int len = array.size();
        // A lone row keeps its background; otherwise four rows get up, mid, mid and down, and with
        // none the loop does nothing.
        if (len != 1) {
            for (int i=0; i<len; i++) {
                if (i == 0) {
                    array.get(i).setBackgroundResource(R.drawable.item_bg_up_selector);
                }
                else if (i == (len - 1)) {
                    array.get(i).setBackgroundResource(R.drawable.item_bg_down_no_divider_selector);
                }
                else {
                    array.get(i).setBackgroundResource(R.drawable.item_bg_mid_selector);
                }

            }
        }
    }

	public Intent getResultIntent() {
		this.mResult = this.mCalculator.calculate();
		// A null result returns no intent, so onClick starts nothing; the calculator class is
		// always added under CalcName.
		if (null != this.mResult) {
			Intent intent = new Intent(this.getActivity(), CalcResultActivity.class);
			if (this.mResult instanceof Input) {
				intent.putExtra("Input", (Input) this.mResult);
			}
			intent.putExtra("CalcName", this.mClz);
			return intent;
		}
		return null;
	}

	@Override
	public void onClick(View v) {
		if (v.equals(this.mBtnGetNow)) {
			Intent intent = this.getResultIntent();
			if (null != intent) {
                LogMgr.i("www", "===load begin===" +System.currentTimeMillis());
				this.startActivity(intent);
			}
		} else if (v.equals(mBtnReset)) {
			mCalculator.reset();
		}
	}

    @Override
    protected void onResultData(int requestCode, int resultCode, Intent data) {
        // Handles only request codes that startRequestActivity registered. The entry is removed
        // after any result, a cancelled one or one without data included.
        if (null != mRequestAdatperKeeper && mRequestAdatperKeeper.containsKey(requestCode)) {
            if (resultCode == Activity.RESULT_OK) {
                RequestAdapter adapter = mRequestAdatperKeeper.get(requestCode);
                // A result without data is not passed to the manager.
                if (null != data) {
                    adapter.setResponseParams(data.getExtras());
                    mCalculator.handleActivityResult(adapter);
                }
            }
            mRequestAdatperKeeper.remove(requestCode);
        }
    }

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The null check covers a fragment destroyed before initData ran.
		if (null != mCalculator) {
			mCalculator.onDestory();
		}
	}

	@Override
	public boolean startRequestActivity(RequestAdapter request) {
		if (null != mRequestAdatperKeeper) {
			// The request is recorded before launch so onResultData can match its code; false
			// means initData has not run or that code is still pending.
			if (!mRequestAdatperKeeper.containsKey(request.getRequestCode())) {
				mRequestAdatperKeeper.put(request.getRequestCode(), request);
				Intent intent = new Intent(this.getActivity(), request.getTargetClass());
				intent.putExtras(request.getRequestParams());
				this.startActivityForResult(intent, request.getRequestCode());

				return true;
			}
		}
		return false;
	}

    @Override
    public void setRootViewMarginBottom(int marginDP) {
        if (null == mRootView) {
            // Looks the views up if the root is not known yet; the root's layout params must be
            // MarginLayoutParams or the cast fails.
            findViews();
        }
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) this.mRootView.getLayoutParams();
        layoutParams.bottomMargin = dpToPx(marginDP);
    }
}
