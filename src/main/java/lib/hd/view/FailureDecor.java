/*
 * A failure-state view that inflates R.layout.failed_view. It finds the retry TextView in
 * findViews(), then hands it to the base class through setOnRetryClick() in setViewsValue(), which
 * must run after findViews() so mTvRetry is set.
 */
package lib.hd.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import lib.hd.R;
import lib.self.ex.decor.FailureDecorEx;

public class FailureDecor extends FailureDecorEx implements View.OnClickListener{
	public FailureDecor(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FailureDecor(Context context) {
		super(context);
	}

	@Override
	public void findViews() {
		mTvRetry = (TextView) findViewById(R.id.failed_view_tv_retry);
	}

	@Override
	public int getContentViewId() {
		return R.layout.failed_view;
	}

	@Override
	public void setViewsValue() {
		setOnRetryClick(mTvRetry);
	}

	@Override
	public void onClick(View v) {
	}

	private TextView mTvRetry;
}
