package com.ixtetix.app.activity.faqs;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * The search icon in the FAQ title bar: opens the question search (by name: the search screen is
 * built apart from the list).
 */
class SearchClickListener implements View.OnClickListener {
    private final Activity mActivity;

    SearchClickListener(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void onClick(View v) {
        mActivity.startActivity(new Intent().setClassName(mActivity, FAQsMainActivity.class.getPackage().getName() + ".SearchFAQsActivity"));
    }
}
