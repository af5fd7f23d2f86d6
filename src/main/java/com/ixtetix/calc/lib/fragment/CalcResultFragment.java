/*
 * Shows one calculation result. newInstance packs the result class, the calculator class and the
 * Input into the arguments, and initData unpacks them; setViewsValue then has ResultFactory draw
 * the result into the result root, using the callback variant for four input types and keeping
 * that result so activity replies can be forwarded to it. The save button captures the result view
 * as a bitmap to a file and, once that succeeds, opens the history screen instead; the apply
 * button opens a web page looked up by calculator class name. MoneyTextView animations are reset
 * when the fragment becomes invisible.
 */
package com.ixtetix.calc.lib.fragment;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixtetix.calc.lib.CacheCalcUtil;
import com.ixtetix.calc.lib.CalcApp;
import com.ixtetix.calc.lib.R;
import com.ixtetix.calc.lib.UrlConstants;
import com.ixtetix.calc.lib.activity.HistoryViewerActivity;
import com.ixtetix.calc.lib.activity.WebActivity;
import com.ixtetix.calc.lib.factory.ResultFactory;
import com.ixtetix.calc.lib.interfaces.ICalcResult;
import com.ixtetix.calc.lib.interfaces.ISaveFile;
import com.ixtetix.calc.lib.result.CompositeCarResult;
import com.ixtetix.calc.lib.util.BitmapUtil;
import com.ixtetix.calc.lib.views.MoneyTextView;
import com.ixtetix.loancalculator.CarLoanInput;
import com.ixtetix.loancalculator.FwdInsureFundInput;
import com.ixtetix.loancalculator.IncomeBonusInput;
import com.ixtetix.loancalculator.IncomeTaxInput;
import com.ixtetix.loancalculator.Input;

import lib.self.LogMgr;

public class CalcResultFragment extends BaseResultFragment implements ICalcResult, View.OnClickListener {
	/**
	 * Static, so it applies to every instance; it is read only in setViewsValue, so a change
	 * affects result screens built afterwards.
	 */
	public static boolean mUseBottomBtn = true;

	private Class<?> mResultClz;

	private Class<?> mCalcClz;
	private Input mInput;

	private TextView mTvSave;
	private View mTvApply;

	private View mViewSaveResult;

    private View mLayoutBottonBtn;
    /**
     * Set only by a successful save; from then on the save button opens the history screen.
     */
    private boolean mHasSaved = false;

	/**
	 * Stays null for input types other than the four checked in setViewsValue, so onResultData
	 * then ignores replies.
	 */
	private CompositeCarResult mCompositeCarResult;

	public static CalcResultFragment newInstance(Class<?> resultClz, Class<?> calcClz, Input input) {
		CalcResultFragment fragment = new CalcResultFragment();
		Bundle bundle = new Bundle();
		bundle.putSerializable("calc_result_name", resultClz);
		// The calculator class goes under the web_url key, which initData reads back and onClick
		// uses to look up the page address.
		bundle.putSerializable("web_url", calcClz);
		bundle.putSerializable("Input", input);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public int getContentViewId() {
		return R.layout.fragment_calc_result;
	}

	@Override
	public void initData() {
		this.mResultClz = (Class<?>) this.getArguments().getSerializable("calc_result_name");
		this.mCalcClz = (Class<?>) this.getArguments().getSerializable("web_url");
		this.mInput = (Input) this.getArguments().getSerializable("Input");
	}

	@Override
	public void initTitleBar() {
		this.getTitleBar().gone();
	}

	@Override
	public void findViews() {
		this.mTvSave = (TextView) this.findViewById(R.id.calc_result_tv_save);
		this.mTvApply = this.findViewById(R.id.calc_result_tv_apply);

		this.mViewSaveResult = this.findViewById(R.id.result_save_view);

        this.mLayoutBottonBtn = this.findViewById(R.id.calc_result_layout_bottom);
	}

    @Override
    protected void onInvisible() {
        LogMgr.i(TAG, "==invisible==" + mResultClz);
        //初始化完成后才能访问结果视图
        if (initComplete()) {
            LogMgr.i(TAG, "==invisible==" + getResultView());
            // Resets every MoneyTextView under the result root so its animation can run again.
            resetMoneyTextView(getResultView());
        }
    }

    /**
     * 重置moneyTextview的动画
     * @param view
     */
    private void resetMoneyTextView(View view) {
        if (view instanceof MoneyTextView) {
            ((MoneyTextView) view).reset();
        }
        else if (view instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) view;
            for(int i=0; i<vg.getChildCount(); i++) {
                resetMoneyTextView(vg.getChildAt(i));
            }
        }
    }

    @Override
    protected boolean useLazyLoad() {
        return true;
    }

    protected void scheduleAnim(View view) {
        if (view instanceof MoneyTextView) {
            ((MoneyTextView) view).startAnim();
        }
        else if (view instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) view;
            for(int i=0; i<vg.getChildCount(); i++) {
                scheduleAnim(vg.getChildAt(i));
            }
        }
    }

	@Override
	public void setViewsValue() {
		// A null input matches none of these checks and takes the plain path.
		if (this.mInput instanceof CarLoanInput
				|| this.mInput instanceof IncomeTaxInput
				|| this.mInput instanceof IncomeBonusInput
				|| this.mInput instanceof FwdInsureFundInput) {
			// Passing this lets the result launch screens through startActivityForResult below;
			// replies come back through onResultData.
			this.mCompositeCarResult = ResultFactory.getInstance().createResult(this.mResultClz, this.mInput, this.getResultView(), this);
		} else {
			ResultFactory.getInstance().createResult(this.mResultClz, this.mInput, this.getResultView());
		}

		this.mTvSave.setOnClickListener(this);
		this.mTvApply.setOnClickListener(this);


		if (mUseBottomBtn) {
			this.showView(this.mLayoutBottonBtn);
		} else {
			this.goneView(this.mLayoutBottonBtn);
		}
	}

	@Override
	protected void onResultData(int requestCode, int resultCode, Intent data) {
		if ( null != mCompositeCarResult) {
			// Every reply is forwarded, whatever its request code.
			mCompositeCarResult.hanleActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void startActivityForResult(Bundle bundle, Class<?> clz, int requestCode) {
		Intent intent = new Intent(getActivity(), clz);
		intent.putExtras(bundle);

		startActivityForResult(intent, requestCode);
	}

	@Override
	public void onClick(View v) {
		if (v.equals(this.mTvSave)) {
            if (mHasSaved) {
                this.startActivity(HistoryViewerActivity.class);
            } else {
                // Captures mViewSaveResult as a bitmap and writes it to the save file from
                // CacheCalcUtil; the callbacks below report progress and outcome.
                BitmapUtil.saveBitmap(BitmapUtil.getViewBitmap(mViewSaveResult), CacheCalcUtil.getResultSaveFile(), new ISaveFile() {
                    @Override
                    public void saveSuccess() {
                        showToastCenter(R.string.save_bitmap_success);

                        // Marks the save as done and relabels the button, so the next tap takes
                        // the mHasSaved branch.
                        mHasSaved = true;
                        mTvSave.setText(R.string.calc_result_check);
                    }

                    @Override
                    public void saveFailure() {
                        showToastCenter(R.string.save_bitmap_failure);
                    }

                    @Override
                    public void beginSave() {
                        // 初始化保存提示音的播放器
                        MediaPlayer _alarmMusic = MediaPlayer.create(CalcApp.ct(), R.raw.alarm_save_result);
                        try {
                            // A failure in prepare is only logged; start is still called.
                            _alarmMusic.prepare();
                        } catch (Exception e) {
                            LogMgr.i("save alarm", e.toString());
                        }
                        _alarmMusic.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                // Releases the player once the sound finishes, so the player made
                                // for each save is freed after playing.
                                mp.release();
                            }
                        });
                        _alarmMusic.start();

                        showToastCenter(R.string.save_bitmap_progress);
                    }

                });
            }

		} else if (v.equals(this.mTvApply)) {
			Intent intent = new Intent(this.getActivity(), WebActivity.class);
			// The page address is looked up in CALC_URL by the calculator class name.
			intent.putExtra("web_url", UrlConstants.CALC_URL.get(this.mCalcClz.getName()));
			this.startActivity(intent);
		}
	}
}
