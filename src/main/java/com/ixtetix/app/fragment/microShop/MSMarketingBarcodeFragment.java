/*
 * Runs the business-card QR code marketing tab. A flag from the intent extra "data" chooses both
 * the button label and the activity the button opens: create a card when there is none, preview it
 * otherwise. A ms_marketing_barcode_refresh global notification sets the flag and relabels the
 * button, so the next tap opens the preview.
 */
package com.ixtetix.app.fragment.microShop;

import android.view.View;

import com.ixtetix.app.R;
import com.ixtetix.app.activity.microShop.MSCreatNameCardActivity;
import com.ixtetix.app.activity.microShop.MSNameCardPreViewActivity;

import lib.hd.notify.GlobalNotifier;

public class MSMarketingBarcodeFragment extends BaseMSMarketingFragment {
    
    /**
     * 0 means no card; any other value counts as having one. If the extra is missing,
     * getIntExtra's default of 0 applies.
     */
    private int kIsHasCard; //user has business card

    @Override
    public void initData() {
        kIsHasCard = getIntent().getIntExtra("data", 0);
    }

    @Override
    public void findViews() {
        super.findViews();
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();
    }

    @Override
    protected View getBody() {
        return getLayInflater().inflate(R.layout.ms_marketing_body_barcode, null);
    }

    @Override
    protected int getIconResId() {
        return R.mipmap.ms_marketing_icon_barcode;
    }

    @Override
    protected CharSequence getTextTitle() {
        return "名片二维码";
    }

    @Override
    protected CharSequence getTextContent() {
        return "好友通过名片联系您";
    }

    @Override
    protected CharSequence getTextBtn() {
        // For example, extra 0 gives the "set up" label and extra 1 gives the "preview" label.
        // onClick branches on the same test, so label and target stay in step.
        if (kIsHasCard == 0) {
            return "设置我的名片";
        } else {
            return "预览我的名片";
        }
    }

    @Override
    public void onClick(View v) {
        if (kIsHasCard == 0) {
            startActivity(MSCreatNameCardActivity.class);
        } else {
            startActivity(MSNameCardPreViewActivity.class);
        }
    }

    @Override
    public void onGlobalNotify(GlobalNotifier.TNotifyType type, Object data) {
        switch (type) {
            // Setting the flag to 1 and calling getTextBtn again moves both the label and the next
            // click target to the preview case.
            case ms_marketing_barcode_refresh:
                kIsHasCard = 1;
                getBtn().setText(getTextBtn());
                break;
        }
    }
}
