/*
 * Hosts a single PeerCircleFragment in a view-pager screen, sets the title bar's middle text and
 * right button, and hands every activity result to that fragment.
 */
package com.ixtetix.app.activity;

import android.content.Intent;

import com.ixtetix.app.R;
import com.ixtetix.app.fragment.PeerCircleFragment;

import lib.hd.activity.base.BaseViewPagerActivity;
import lib.self.ex.TitleBarEx;

public class PeerCircleActivity extends BaseViewPagerActivity {

    private PeerCircleFragment peerCircleFragment ;

    @Override
    public void initData() {
        peerCircleFragment = new PeerCircleFragment();
        add(peerCircleFragment);
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        TitleBarEx tb = getTitleBar();
        tb.addTextViewMid(R.string.peer_circle_title_mid_text);
        tb.addTextViewRight(R.string.peer_circle_title_right_text,R.color.titlebar_text_selector,true,new PeerCircleRightClickListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any activity result reaching this screen is passed unchanged to the fragment, which does
        // its own handling.
        peerCircleFragment.onActivityResult(requestCode, resultCode, data);
    }
}
