/*
 * Shows two fragments in a pager, with a header that holds two tab labels and an underline
 * indicator. The intent's "recharge2all_apk" flag picks the starting page: page 0 when true or
 * absent, page 1 when false. Tapping a label switches pages, and each page change moves the
 * selected state to the matching label.
 */
package com.ixtetix.app.activity.vip;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.ixtetix.app.R;
import com.ixtetix.app.fragment.me.VcdFragment;
import com.ixtetix.app.fragment.me.VpkFragment;

import lib.hd.activity.base.BaseViewPagerActivity;
import lib.self.util.res.ResLoader;
import lib.self.view.pageIndicator.PageIndicator;
import lib.self.view.pageIndicator.UnderlinePageIndicator;

public class MyVIPActivity extends BaseViewPagerActivity {
	/**
	 * Page indexes. They must match the order in which initData adds the fragments.
	 */
	private final static int KFragmentVpk = 0;
	private final static int KFragmentVcd = 1;

	private UnderlinePageIndicator mIndicatorContent;

	private TextView mTvVpk;
	private TextView mTvVcd;

	/**
	 * Read from the intent in initData with a default of true, and used only in setViewsValue to
	 * pick the first page shown.
	 */
	private boolean m2AllVPK;

	@Override
	public void initData() {
		m2AllVPK = getIntent().getBooleanExtra("recharge2all_apk", true);
		// Add order fixes page positions: the first fragment added is page 0 and the second is
		// page 1.
		add(new VpkFragment());
		add(new VcdFragment());
	}

	@Override
	public void findViews() {
		super.findViews();

		mIndicatorContent = (UnderlinePageIndicator) findViewById(R.id.me_vip_indicator);

		mTvVpk = (TextView) findViewById(R.id.my_vip_card_header_tv_vpk);
		mTvVcd = (TextView) findViewById(R.id.my_vip_card_header_tv_vcp);

		hideRedPacket();
	}

	@Override
	public void setViewsValue() {
		super.setViewsValue();

		// The first label is marked selected up front, because the page listener reacts only to
		// page changes.
		mTvVpk.setSelected(true);
		mTvVpk.setOnClickListener(this);
		mTvVcd.setOnClickListener(this);

		setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				// Both labels are cleared before one is set, so only the label for the new
				// position stays selected. A position other than 0 or 1 leaves both cleared.
				mTvVpk.setSelected(false);
				mTvVcd.setSelected(false);
				switch (position) {
					case KFragmentVpk:
						mTvVpk.setSelected(true);
						break;
					case KFragmentVcd:
						mTvVcd.setSelected(true);
						break;
				}

			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});

		if (m2AllVPK) {
			setCurrentItem(KFragmentVpk);
		} else {
			setCurrentItem(KFragmentVcd);
		}
	}

	@Override
	public void initTitleBar() {
		getTitleBar().setBackgroundColor(getResources().getColor(R.color.white));
		getTitleBar().addBackIcon(R.drawable.titlebar_balk_back, this);
		getTitleBar().addTextViewMid(R.string.titlebar_my_vip, getResources().getColor(R.color.text_333));
	}

	@Override
	public View getHeaderView() {
		return getLayoutInflater().inflate(R.layout.my_vip_header, null);
	}

	@Override
	protected PageIndicator initPageIndicator() {
		// Uses the indicator looked up in findViews, so that lookup must already have run.
		mIndicatorContent.setSelectedColor(ResLoader.getColor(R.color.blue));
		mIndicatorContent.setFades(false);
		mIndicatorContent.setLineWidth(dpToPx(70.0F));
		return mIndicatorContent;
	}

	@Override
	public void onClick(View v) {
		// Only the two label ids switch pages. Any other clicked id, such as the back icon given
		// this listener in initTitleBar, does nothing here.
		switch (v.getId()) {
			case R.id.my_vip_card_header_tv_vpk:
				setCurrentItem(KFragmentVpk);
				break;
			case R.id.my_vip_card_header_tv_vcp:
				setCurrentItem(KFragmentVcd);
				break;
		}
	}

}
