/*
 * Hosts three message tabs in the title bar and swaps a child fragment beneath them. Each tab
 * click goes through selectTab. On first use it creates that tab's fragment and registers it under
 * the tab view's id. It then shows that id and toggles the two right-hand title buttons. On first
 * display a one-time guide of three images opens, then the middle tab is selected by default.
 */
package com.ixtetix.app.fragment.main;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ixtetix.app.R;
import com.ixtetix.app.activity.GuideActivity;
import com.ixtetix.app.bean.Extra;
import com.ixtetix.app.fragment.PeerCircleFragment;
import com.ixtetix.app.fragment.im.ChatAllHistoryFragment;
import com.ixtetix.app.fragment.im.MsgCenterFragment;
import com.ixtetix.app.sp.SpConfig;

import java.util.ArrayList;

import lib.hd.fragment.base.BaseFragMgrFragment;
import lib.self.ex.TitleBarEx;

public class MessageFragment extends BaseFragMgrFragment {
    /**
     * Tab indices used by selectTab; as final ints with constant values they can serve as case
     * labels.
     */
    private final int tabLeft = 0;
    private final int tabMid = 1;
    private final int tabRight = 2;

    private TextView leftTabView, rightTabView, midTabView;
    private MsgCenterFragment msgCenterFragment;
    private ChatAllHistoryFragment chatHistoryFragment;
    private PeerCircleFragment peerCircleFragment;
    private View addButton, setupButton;

    @Override
    public void initTitleBar() {
        TitleBarEx bar = getTitleBar();
        View mid = getLayoutInflater().inflate(R.layout.message_titled_mid_tab, null);
        bar.addViewMid(mid, null);
        leftTabView = (TextView) mid.findViewById(R.id.message_title_tab_left);
        rightTabView = (TextView) mid.findViewById(R.id.message_title_tab_right);
        midTabView = (TextView) mid.findViewById(R.id.message_title_tab_mid);

        leftTabView.setOnClickListener(this);
        rightTabView.setOnClickListener(this);
        midTabView.setOnClickListener(this);

        // The add button is visible on the middle and right tabs and the setup button on the left
        // tab; selectTab switches between them.
        addButton = bar.addImageViewRight(R.mipmap.titlebar_icon_order_add, new MsgAddClickListener(this));
        setupButton = bar.addImageViewRight(R.mipmap.msg_center_setup, new MsgSetupClickListener(this));
    }

    @Override
    public void findViews() {

    }

    @Override
    public void setViewsValue() {
        // The "im_guide" flag defaults to true, so the guide opens on the first call; the flag is
        // then saved as false and later calls skip it.
        if (SpConfig.getInstance().getBoolean("im_guide", true)) {
            ArrayList<Integer> guideImages = new ArrayList<>();
            guideImages.add(R.mipmap.im_guide_1);
            guideImages.add(R.mipmap.im_guide_2);
            guideImages.add(R.mipmap.im_guide_3);

            Intent guide = new Intent(getActivity(), GuideActivity.class);
            guide.putExtra(Extra.KGuideData, guideImages);
            startActivity(guide);

            SpConfig.getInstance().save("im_guide", false);
        }

        // Clicking rather than calling selectTab directly routes through onClick and makes the
        // chat history tab the default; midTabView must already be set by initTitleBar.
        midTabView.performClick();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.message_title_tab_left:
                selectTab(tabLeft);
                break;
            case R.id.message_title_tab_mid:
                selectTab(tabMid);
                break;
            case R.id.message_title_tab_right:
                selectTab(tabRight);
                break;
        }
    }

    public void selectTab(int index) {
        switch (index) {
            case tabLeft:
                // Each child fragment is created and added only once; later visits to the tab just
                // show it again.
                if (msgCenterFragment == null) {
                    msgCenterFragment = new MsgCenterFragment();
                    add(R.id.message_title_tab_left, msgCenterFragment);
                }
                // Opening this tab clears the "has_new_msg" flag every time, even when nothing new
                // arrived.
                SpConfig.getInstance().save("has_new_msg", false);
                show(R.id.message_title_tab_left);
                goneView(addButton);
                showView(setupButton);

                break;
            case tabMid:
                if (chatHistoryFragment == null) {
                    chatHistoryFragment = new ChatAllHistoryFragment();
                    add(R.id.message_title_tab_mid, chatHistoryFragment);
                }
                show(R.id.message_title_tab_mid);
                goneView(setupButton);
                showView(addButton);

                break;
            case tabRight:
                if (peerCircleFragment == null) {
                    peerCircleFragment = new PeerCircleFragment();
                    add(R.id.message_title_tab_right, peerCircleFragment);
                }
                show(R.id.message_title_tab_right);
                goneView(setupButton);
                showView(addButton);

                break;
        }
    }
}
