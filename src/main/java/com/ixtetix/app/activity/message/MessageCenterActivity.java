/*
 * Shows system notices and activity benefits as two pages of a pager, with an underline indicator
 * and two tab labels in a header. A red-envelope icon is shown or hidden depending on the current
 * tab. The static redPacketStatus records that tab as 0 or 1, is set both by swipes in the
 * page-change listener and by taps on the labels, and decides which envelope the icon opens. For
 * each tab the icon shows only when the stored Red_Envelopes model exists and its flag for that
 * tab (red_message1 or red_message2) is "0". Opening the screen publishes hide_red_dot.
 */
package com.ixtetix.app.activity.message;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.ixtetix.app.R;
import com.ixtetix.app.activity.dialog.RedEnvelopeDialogActivity;
import com.ixtetix.app.fragment.message.ActivityBenefitFragment;
import com.ixtetix.app.fragment.message.SystemMsgFragment;
import com.ixtetix.app.model.RedEnvelopesModel;
import com.ixtetix.app.sp.SpUser;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import lib.hd.activity.base.BaseViewPagerActivity;
import lib.hd.notify.GlobalNotifier;
import lib.self.ex.TitleBarEx;
import lib.self.util.res.ResLoader;
import lib.self.view.pageIndicator.PageIndicator;
import lib.self.view.pageIndicator.UnderlinePageIndicator;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class MessageCenterActivity extends BaseViewPagerActivity {

    /**
     * Page indexes; they match the order in which initData adds the fragments.
     */
    private final static int KSystemMsg = 0;
    private final static int KActivityBenefit = 1;
    private UnderlinePageIndicator mIndicatorContent;
    private TextView mTvSys;
    private TextView mTvAct;
    private static JoinPoint.StaticPart onClickPoint = null;
    /**
     * Static, so one value is shared by every instance of this screen; 0 means the system tab and
     * any other value the benefits tab.
     */
    private static int redPacketStatus = 0;

    @Override
    public void initTitleBar() {
        TitleBarEx titleBar = getTitleBar();
        titleBar.setBackgroundColor(getResources().getColor(R.color.white));
        titleBar.addBackIcon(R.drawable.titlebar_balk_back, this);
        titleBar.addTextViewMid(R.string.titlebar_msg_center, getResources().getColor(R.color.text_333));
        // The right-hand text opens MsgCenterSetupActivity; this listener has its own join point,
        // so its clicks are reported apart from the activity's onClick.
        titleBar.addTextViewRight("设置",R.color.text_999,false,new View.OnClickListener() {
            private static JoinPoint.StaticPart onClickPoint = null;

            @Override
            public void onClick(View v) {

                    JoinPoint point = Factory.makeJP(onClickPoint, this, this, v);

                    try {
                        startActivity(MsgCenterSetupActivity.class);

                    } finally {

                        // In finally so the click is reported even if starting the activity
                        // throws.
                        ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(point);
                    }
                }
            // Builds this listener's join point, naming the anonymous class as the declaring type.
            private static void initJoinPoints() {
                Factory factory = new Factory("MessageCenterActivity.java", MessageCenterActivity.class);
                onClickPoint = factory.makeSJP("method-execution",
                        factory.makeMethodSig("1", "onClick",
                                "com.ixtetix.app.activity.message."
                                        + "MessageCenterActivity$1",
                                "android.view.View", "v", "", "void"), 44);
            }

            static {
                initJoinPoints();
            }
        });
    }

    @Override
    public void findViews() {
        super.findViews();
        mIndicatorContent = (UnderlinePageIndicator) findViewById(R.id.me_vip_indicator);

        mTvSys = (TextView) findViewById(R.id.my_vip_card_header_tv_vpk);
        mTvSys.setText("系统通知");

        mTvAct = (TextView) findViewById(R.id.my_vip_card_header_tv_vcp);
        mTvAct.setText("活动福利");

        // The stored icon URL is loaded only when it is present and non-empty.
        String iconUrl = SpUser.getInstance().getString("red_icon");
        if (!"".equals(iconUrl) && null != iconUrl) {
            mIvRedPacket.load(iconUrl);
        }
        // The screen opens on the system tab, so the red_message1 flag decides the icon's first
        // visibility.
        RedEnvelopesModel.BegListModel blm = (RedEnvelopesModel.BegListModel) SpUser.getInstance().getSerializable("Red_Envelopes");
        if (null != blm && "0".equals(blm.getRed_message1())){
            showRedPacket();
        } else {
            hideRedPacket();
        }
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();

        // Marks the system label as selected to match page 0; both labels route taps to this
        // activity's onClick.
        mTvSys.setSelected(true);
        mTvAct.setOnClickListener(this);
        mTvSys.setOnClickListener(this);

        setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Both labels are cleared first so that only the label of the newly selected page
                // stays highlighted.
                mTvSys.setSelected(false);
                mTvAct.setSelected(false);

                // The stored model is read again on each page change, so flags changed while the
                // screen is open take effect on the next swipe.
                RedEnvelopesModel.BegListModel blm = (RedEnvelopesModel.BegListModel) SpUser.getInstance().getSerializable("Red_Envelopes");
                switch (position) {
                    case KSystemMsg:
                        mTvSys.setSelected(true);
                        redPacketStatus = 0;
                        if (null != blm && "0".equals(blm.getRed_message1())) {

                            showRedPacket();
                        } else {
                            hideRedPacket();
                        }
                        break;
                    case KActivityBenefit:
                        mTvAct.setSelected(true);
                        redPacketStatus = 1;
                        if (null != blm && "0".equals(blm.getRed_message2())) {

                            showRedPacket();
                        } else {
                            hideRedPacket();
                        }
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Starts on the system page.
        setCurrentItem(0);
    }

    @Override
    public void initData() {
        // The order of these calls fixes the page indexes: system notices are 0 and activity
        // benefits are 1.
        add(new SystemMsgFragment());
        add(new ActivityBenefitFragment());

        // Published each time data is set up for this screen.
        GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.hide_red_dot);
    }

    @Override
    protected PageIndicator initPageIndicator() {
        mIndicatorContent.setSelectedColor(ResLoader.getColor(R.color.blue));
        mIndicatorContent.setFades(false);
        // The underline is 70 dp wide, converted to pixels for the current screen density.
        mIndicatorContent.setLineWidth(dpToPx(70f));

        return mIndicatorContent;
    }

    @Override
    public View getHeaderView() {
        // Inflated without a parent view.
        return getLayoutInflater().inflate(R.layout.my_vip_header, null);
    }

    @Override
    public void onClick(View v) {

            JoinPoint point = Factory.makeJP(onClickPoint, this, this, v);

            try {
                // The model is read before the id is checked, so each click, including taps on the
                // icon, does one storage read.
                RedEnvelopesModel.BegListModel blm = (RedEnvelopesModel.BegListModel) SpUser.getInstance().getSerializable("Red_Envelopes");

                int i = v.getId();
                if (i == R.id.img_ren_packet) {
                    // Status 0 opens the red_message1 envelope; any other value opens
                    // red_message2.
                    if (redPacketStatus == 0) {
                        Intent intent = new Intent(MessageCenterActivity.this, RedEnvelopeDialogActivity.class);
                        intent.putExtra("what_red_bag", GlobalNotifier.TNotifyType.red_message1.toString());
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(MessageCenterActivity.this, RedEnvelopeDialogActivity.class);
                        intent.putExtra("what_red_bag", GlobalNotifier.TNotifyType.red_message2.toString());
                        startActivity(intent);
                    }
                } else {
                    switch (i) {

                        // Tapping a label sets the status and page directly and repeats the
                        // visibility check that the page listener also runs when the page changes.
                        case R.id.my_vip_card_header_tv_vcp:
                            redPacketStatus = 1;
                            setCurrentItem(1);
                            if (null != blm && "0".equals(blm.getRed_message2())) {

                                showRedPacket();
                            } else {
                                hideRedPacket();
                            }
                            break;
                        case R.id.my_vip_card_header_tv_vpk:
                            redPacketStatus = 0;
                            setCurrentItem(0);
                            if (null != blm && "0".equals(blm.getRed_message1())) {

                                showRedPacket();
                            } else {
                                hideRedPacket();
                            }
                            break;

                    }

                }
            }finally {

                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(point);
            }
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onGlobalNotify(GlobalNotifier.TNotifyType nType, Object sender) {
        super.onGlobalNotify(nType, sender);
        // Either envelope notification hides the icon, whichever tab is current.
        switch (nType) {
            case red_message1:

                hideRedPacket();
                break;
            case red_message2:

                hideRedPacket();
                break;
        }
    }

    static {
        initJoinPoints();
    }

    /**
     * Records the onClick signature in the static join point that the activity's click reports
     * use.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("MessageCenterActivity.java", MessageCenterActivity.class);
        onClickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ixtetix.app.activity.message.MessageCenterActivity", "android.view.View", "v", "", "void"), 135);
    }

}
