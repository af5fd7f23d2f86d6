/*
 * Provides a shared screen for the micro-shop marketing tabs: a header with icon, title, content
 * text and one button, plus a body area that each subclass fills. findViews binds the header views
 * and adds the subclass's body view. setViewsValue then fills the header from the abstract getters
 * and sends button taps to the fragment's onClick. Subclasses change the button label later
 * through getBtn.
 */
package com.ixtetix.app.fragment.microShop;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtetix.app.R;

import lib.hd.fragment.base.BaseFragment;
import lib.self.util.view.LayoutUtil;

public abstract class BaseMSMarketingFragment extends BaseFragment {
    
    /**
     * Request code that subclasses pass to startActivityForResult and match again in onResultData.
     */
    protected final int KMSShare = 0;

    private ImageView mIvIcon;
    private TextView mTvTitle;
    private TextView mTvContent;
    private TextView mTvBtn;
    private RelativeLayout mLayoutBody;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_ms_marketing;
    }

    @Override
    protected boolean useLazyLoad() {
        return false;
    }

    @Override
    public void findViews() {
        mIvIcon = findViewById(R.id.ms_marketing_header_iv_icon);
        mTvTitle = findViewById(R.id.ms_marketing_header_tv_title);
        mTvContent = findViewById(R.id.ms_marketing_header_tv_content);
        mTvBtn = findViewById(R.id.ms_marketing_header_tv_btn);
        mLayoutBody = findViewById(R.id.ms_marketing_body);

        // getBody is called here during view binding, before setViewsValue. A null body leaves the
        // body container empty.
        View body = getBody();
        if (body != null) {
            mLayoutBody.addView(body, LayoutUtil.getRelativeParams(-1, -1));
        }
    }

    @Override
    public void setViewsValue() {
        // Only the header button is registered, so a subclass's onClick receives taps from that
        // button alone.
        setOnClickListener(R.id.ms_marketing_header_tv_btn);

        // The abstract getters are read once here; later label changes must set text on getBtn
        // directly.
        mIvIcon.setImageResource(getIconResId());
        mTvTitle.setText(getTextTitle());
        mTvContent.setText(getTextContent());
        mTvBtn.setText(getTextBtn());
    }

    protected abstract int getIconResId();

    protected abstract View getBody();

    protected abstract CharSequence getTextTitle();

    protected abstract CharSequence getTextContent();

    protected abstract CharSequence getTextBtn();


    /**
     * Gives subclasses the header button so they can relabel it after a notification or an
     * activity result.
     */
    protected TextView getBtn() {
        return mTvBtn;
    }
}
