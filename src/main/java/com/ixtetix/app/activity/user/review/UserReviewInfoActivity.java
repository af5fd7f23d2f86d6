/*
 * Hosts a UserReviewInfoFragment for identity authentication and takes over the back key. While
 * the fragment's footer reads the submit label, back opens an ExitConfirmDialog whose buttons go
 * to an ExitClickListener; otherwise back just finishes.
 */
package com.ixtetix.app.activity.user.review;

import com.ixtetix.app.R;
import com.ixtetix.app.activity.microShop.modify.MSBaseModifyActivity;
import com.ixtetix.app.dialog.ExitConfirmDialog;
import com.ixtetix.app.fragment.user.review.UserReviewInfoFragment;

public class UserReviewInfoActivity extends MSBaseModifyActivity {

    private final String submitLabel = "提交";
    @Override
    public void initData() {
        add(new UserReviewInfoFragment());
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        getTitleBar().addTextViewMid(R.string.titlebar_identity_authentication);
    }

    @Override protected void handleKeyBackEvent() {
        // The item at index 0 is the fragment added in initData, and it must be a
        // UserReviewInfoFragment because of this cast.
        UserReviewInfoFragment fragment = (UserReviewInfoFragment) getItem(0);
        String text = fragment.getFooterText();
        if(text.equals(submitLabel)){
            showExitDialog();
        }else{
            finish();
        }
    }

    private void showExitDialog() {
        ExitConfirmDialog dialog = new ExitConfirmDialog(this);
        dialog.setOnButtonClickListener(new ExitClickListener(this));
        dialog.show();
    }
}
