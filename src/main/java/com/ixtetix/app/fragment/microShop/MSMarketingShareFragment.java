/*
 * Runs the micro-shop tab for sharing to friends' feeds. Its button flow matches the customer tab:
 * the "ms_share" map cached in SpConfig decides between the share popup and an upgrade notice.
 * Here the label comes from ActivityUtil's no-argument share text, both at setup and after the
 * popup returns. The setViewsValue override only delegates to the base class.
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

public class MSMarketingShareFragment extends BaseMSMarketingFragment {
    
    /**
     * The cached is_card value must equal this for the share popup to open.
     */
    private final int KCanShare = 1;

    @Override
    public void initData() {

    }

    @Override
    protected View getBody() {
        return getLayInflater().inflate(R.layout.ms_marketing_body_share, null);
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();
    }

    @Override
    protected int getIconResId() {
        return R.mipmap.ms_marketing_icon_share;
    }

    @Override
    protected CharSequence getTextTitle() {
        return "分享微店到朋友圈";
    }

    @Override
    protected CharSequence getTextContent() {
        return "用户可直接在线向您申请贷款";
    }

    @Override
    protected CharSequence getTextBtn() {
        // This is the no-argument variant; the refresh in onResultData uses the same call so the
        // two labels match.
        return ActivityUtil.getInstance().getMSShareText();
    }

    @Override
    public void onClick(View v) {
        // If nothing was cached under "ms_share", the tap is ignored.
        HashMap data = (HashMap) SpConfig.getInstance().getSerializable("ms_share");
        if (data == null) {
            return;
        }
        // For example, is_card 1 gives true and starts the popup with KMSShare; any other integer
        // shows the dialog.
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
        switch (requestCode) {
            // The label refreshes whatever resultCode the popup returns.
            case KMSShare:
                getBtn().setText(ActivityUtil.getInstance().getMSShareText());
                break;
        }
    }
}
