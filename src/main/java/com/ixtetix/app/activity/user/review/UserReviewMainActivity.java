/*
 * Hosts a single UserReviewMainFragment in the base modify activity and puts the order person
 * information string in the middle of the title bar.
 */
package com.ixtetix.app.activity.user.review;

import com.ixtetix.app.R;
import com.ixtetix.app.activity.microShop.modify.MSBaseModifyActivity;
import com.ixtetix.app.fragment.user.review.UserReviewMainFragment;

public class UserReviewMainActivity extends MSBaseModifyActivity{

    @Override
    public void initData() {
        add(new UserReviewMainFragment());
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        getTitleBar().addTextViewMid(R.string.order_person_information_title);
    }
}
