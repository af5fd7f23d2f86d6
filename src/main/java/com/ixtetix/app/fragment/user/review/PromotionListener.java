package com.ixtetix.app.fragment.user.review;

import com.ixtetix.app.activity.discovery.DiscoveryInputActivity;
import com.ixtetix.app.dialog.PromotionDialogStep;

/**
 * The promotion offer after a first submission: "我要推广" opens the promotion input, "暂不推广"
 * only closes the offer.
 */
class PromotionListener implements PromotionDialogStep.OnButtonClickListener {
    private final UserReviewInfoFragment mFragment;

    PromotionListener(UserReviewInfoFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void onSingleButtonClick() {
    }

    @Override
    public void onLeftButtonClick() {
        mFragment.startActivity(DiscoveryInputActivity.class);
    }

    @Override
    public void onRightButtonClick() {
    }
}
