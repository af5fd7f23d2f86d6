/*
 * Runs the customer marketing tab, whose button shares the micro-shop. A tap reads the "ms_share"
 * map cached in SpConfig. When its is_card entry equals 1, the tap opens the share popup for a
 * result; otherwise it shows a single-button notice. Any result for that request relabels the
 * button from ActivityUtil's share text, called with true here.
 */
package com.ixtetix.app.fragment.microShop;

import android.content.Intent;
import android.view.View;

import com.ixtetix.app.R;
import com.ixtetix.app.activity.popup.MSShareCommontPopup;
import com.ixtetix.app.bean.Homepage;
import com.ixtetix.app.sp.SpConfig;
import com.ixtetix.app.utils.ActivityUtil;
import com.ixtetix.app.utils.DialogUtil;

import java.util.HashMap;

public class MSMarketingCustomerFragment extends BaseMSMarketingFragment {
    
    /**
     * Value of the cached is_card entry that allows sharing.
     */
    private final int KCanShare = 1;

    @Override
    public void initData() {

    }

    @Override
    protected int getIconResId() {
        return R.mipmap.ms_marketing_icon_customer;
    }

    @Override
    protected CharSequence getTextTitle() {
        return getString(R.string.ms_marketing_title_customer);
    }

    @Override
    protected CharSequence getTextContent() {
        return getString(R.string.ms_marketing_content_customer);
    }

    @Override
    protected CharSequence getTextBtn() {
        // The true argument is used both here and in onResultData, so the initial label and the
        // refreshed label come from the same variant.
        return ActivityUtil.getInstance().getMSShareText(true);
    }

    @Override
    protected View getBody() {
        return getLayInflater().inflate(R.layout.ms_marketing_body_customer, null);
    }

    @Override
    public void onClick(View v) {
        // With no cached "ms_share" map the tap does nothing at all.
        HashMap data = (HashMap) SpConfig.getInstance().getSerializable("ms_share");
        if (data == null) {
            return;
        }

        // The stored value is cast to Integer and unboxed before comparing. For example, is_card 1
        // opens the popup and 0 shows the notice.
        boolean canShare = ((Integer) data.get(Homepage.THomepage.is_card) == KCanShare);
        if (canShare) {
            startActivityForResult(MSShareCommontPopup.class, KMSShare);
        } else {
            DialogUtil.getSingleBtnDialog(getActivity(),"微店正在升级中，敬请期待！","知道了");
        }
    }

    @Override
    protected void onResultData(int requestCode, int resultCode, Intent data) {
        super.onResultData(requestCode, resultCode, data);
        // The button is relabelled for any result code under KMSShare, including a cancelled
        // popup.
        switch (requestCode) {
            case KMSShare:
                getBtn().setText(ActivityUtil.getInstance().getMSShareText(true));
                break;
        }
    }
}
