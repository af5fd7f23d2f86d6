/*
 * Guide page whose image and behaviour are set by its host before its views are filled, so
 * setImageRes and enableClick must be called before setViewsValue runs. With click enabled,
 * tapping the image opens the filter screen marked as coming from the guide. Otherwise a button is
 * shown that publishes a notification asking for the right-hand guide page. A finish_guide
 * notification closes the host activity.
 */
package com.ixtetix.app.fragment.order;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtetix.app.R;
import com.ixtetix.app.activity.order.OrderInTimeFilterActivity;

import lib.hd.fragment.base.BaseFragment;
import lib.hd.notify.GlobalNotifier;

public class OrderGuideFragment extends BaseFragment {
    private TextView guideButton;
    private ImageView guideImage;
    private int imageRes;
    /**
     * Chooses which view takes clicks: the image when true, the button when false.
     */
    private boolean clickEnabled;
    private final int kindDefault = 1;
    private final int kindAlt = 2;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_order_guide_layout;
    }

    @Override
    public void initTitleBar() {
        getTitleBar().gone();
    }

    @Override
    public void findViews() {
        guideImage = (ImageView) findViewById(R.id.order_guide_iv_image);
        guideButton = (TextView) findViewById(R.id.order_guide_tv_button);
    }

    @Override
    public void setViewsValue() {
        // Uses whatever id setImageRes stored; if it was never called, the field is still 0.
        guideImage.setImageResource(imageRes);
        if (clickEnabled) {
            guideImage.setOnClickListener(this);
            goneView(guideButton);
        } else {
            guideButton.setOnClickListener(this);
            showView(guideButton);
        }
    }

    @Override
    public void initData() {
    }

    public void setImageRes(int res) {
        imageRes = res;
    }

    public void enableClick() {
        this.clickEnabled = true;
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.order_guide_iv_image:
                // The flag is checked again because the image is only given a listener when click
                // is enabled.
                if (clickEnabled) {
                    final Intent intent = new Intent(getActivity(), OrderInTimeFilterActivity.class);
                    intent.putExtra("from_guide", true);
                    intent.putExtra("from_where", 1);
                    intent.putExtra("where_from", 2);
                    startActivity(intent);
                }
                break;
            case R.id.order_guide_tv_button:
                showView(guideButton);
                // Publishes the request for the right-hand guide page instead of changing pages
                // here.
                GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.order_guide_show_right_fragment);
                break;
            default:
                break;
        }

    }

    @Override
    protected boolean useLazyLoad() {
        // Returns false so the page is set up at once rather than on first display.
        return false;
    }

    @Override
    public void onGlobalNotify(GlobalNotifier.TNotifyType type, Object data) {
        if (type == GlobalNotifier.TNotifyType.finish_guide) {
            // Closes the whole host activity, not just this fragment.
            getActivity().finish();
        }
    }
}
