/*
 * Hosts five CustomerOrderListFragment pages in a pager, each with a matching tab TextView in the
 * header and an underline indicator. A tab tap and a swipe both end in the same selection update:
 * the chosen tab is marked selected and the other four are cleared. Tap handlers also move the
 * pager. A red-packet icon is loaded from saved user data, shown only when a saved flag equals
 * "0", and hidden after the red_customerdetail notification.
 */
package com.ixtetix.app.fragment.customer.order;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.ixtetix.app.R;
import com.ixtetix.app.activity.dialog.RedEnvelopeDialogActivity;
import com.ixtetix.app.model.RedEnvelopesModel;
import com.ixtetix.app.sp.SpUser;

import lib.hd.fragment.base.BaseViewPagerFragment;
import lib.hd.notify.GlobalNotifier;
import lib.self.util.res.ResLoader;
import lib.self.view.pageIndicator.PageIndicator;
import lib.self.view.pageIndicator.UnderlinePageIndicator;

public class CustomerOrderMainFragment extends BaseViewPagerFragment {

    private TextView mTvAll;
    private TextView mTvMember;
    private TextView mTvVip;
    private TextView mTvTao;
    private TextView mTvFiling;
    /**
     * Must equal the position of the type 3 (archive) page, which initData adds fifth, giving
     * index 4.
     */
    private final int KFiling = 4;
    private UnderlinePageIndicator mIndicatorContent;

    @Override
    public void initData() {
        // Add order fixes page positions: 0 → type 0, 1 → type 1, 2 → type 7, 3 → type 2, 4 → type
        // 3. onPageSelected and onClick rely on this order.
        add(CustomerOrderListFragment.getInstance(0));// 全部
        add(CustomerOrderListFragment.getInstance(1));
        add(CustomerOrderListFragment.getInstance(7));
        add(CustomerOrderListFragment.getInstance(2));
        add(CustomerOrderListFragment.getInstance(3));// 归档
    }

    @Override
    public void initTitleBar() {
        getTitleBar().setBackgroundColor(getResources().getColor(R.color.white));
        getTitleBar().addTextViewMid(R.string.titlebar_customer, getResources().getColor(R.color.text_333));
    }

    @Override
    public int getContentHeaderViewId() {
        return R.layout.customer_common_header;
    }

    @Override
    public void findViews() {
        super.findViews();
        mTvAll = (TextView) findViewById(R.id.customer_common_all);
        mTvMember = (TextView) findViewById(R.id.customer_order_member);
        mTvVip = (TextView) findViewById(R.id.customer_order_vip);
        mTvTao = (TextView) findViewById(R.id.customer_order_tao);
        mTvFiling = (TextView) findViewById(R.id.customer_common_filing);
        String icon = SpUser.getInstance().getString("red_icon");
        // Loads only a non-empty icon URL. "".equals(null) is false, so the null check after it
        // still guards a missing value.
        if (!"".equals(icon) && icon != null) {
            mIvRedPacket.load(icon);
        }
        mIndicatorContent = (UnderlinePageIndicator) findViewById(R.id.customer_common_indicator);
        Object o = SpUser.getInstance().getSerializable("Red_Envelopes");
        // Shows the packet only if a saved object exists and its red_customerdetail field is "0".
        // The saved object must be a BegListModel, or the cast throws.
        if (o != null && "0".equals(((RedEnvelopesModel.BegListModel) o).getRed_customerdetail())) {
            showRedPacket();
        } else {
            hideRedPacket();
        }
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();
        // Marks the first tab selected to match the pager's starting page 0.
        mTvAll.setSelected(true);
        setOnClickListener(R.id.customer_common_all);
        setOnClickListener(R.id.customer_order_member);
        setOnClickListener(R.id.customer_order_tao);
        setOnClickListener(R.id.customer_common_filing);
        setOnClickListener(R.id.customer_order_vip);
        setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tabs in sync when the user swipes. Each case selects one tab and
                // passes the other four to defaultTab. For example, position 2 selects mTvMember
                // and clears Filing, All, Tao and Vip.
                switch (position) {
                    case 0:
                        switchTab(mTvAll);
                        defaultTab(mTvFiling, mTvMember, mTvTao, mTvVip);
                        break;
                    case 1:
                        switchTab(mTvVip);
                        defaultTab(mTvFiling, mTvAll, mTvTao, mTvMember);
                        break;
                    case 2:
                        switchTab(mTvMember);
                        defaultTab(mTvFiling, mTvAll, mTvTao, mTvVip);
                        break;
                    case 3:
                        switchTab(mTvTao);
                        defaultTab(mTvFiling, mTvAll, mTvMember, mTvVip);
                        break;
                    case KFiling:
                        switchTab(mTvFiling);
                        defaultTab(mTvTao, mTvAll, mTvMember, mTvVip);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected PageIndicator initPageIndicator() {
        // Relies on findViews having already assigned mIndicatorContent. Otherwise it is null
        // here.
        mIndicatorContent.setSelectedColor(ResLoader.getColor(R.color.blue));
        mIndicatorContent.setFades(false);
        return mIndicatorContent;
    }

    @Override
    public void onClick(View v) {
        // The base handler runs first. This switch only adds tab and red-packet behaviour.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.customer_common_all:
                switchTab(mTvAll);
                defaultTab(mTvFiling, mTvMember, mTvTao, mTvVip);
                // Positions here must match the onPageSelected cases. Vip goes to 1, Member to 2,
                // Tao to 3.
                setCurrentItem(0);
                break;
            case R.id.customer_order_vip:
                switchTab(mTvVip);
                defaultTab(mTvFiling, mTvAll, mTvTao, mTvMember);
                setCurrentItem(1);
                break;
            case R.id.customer_order_member:
                switchTab(mTvMember);
                defaultTab(mTvFiling, mTvAll, mTvTao, mTvVip);
                setCurrentItem(2);
                break;
            case R.id.customer_order_tao:
                switchTab(mTvTao);
                defaultTab(mTvFiling, mTvAll, mTvMember, mTvVip);
                setCurrentItem(3);
                break;
            case R.id.customer_common_filing:
                switchTab(mTvFiling);
                defaultTab(mTvTao, mTvAll, mTvMember, mTvVip);
                setCurrentItem(KFiling);
                break;
            case R.id.img_ren_packet:
                Intent intent = new Intent(getContext(), RedEnvelopeDialogActivity.class);
                // Passes the notification type's string form, so the dialog knows which red packet
                // is being opened.
                intent.putExtra("what_red_bag", GlobalNotifier.TNotifyType.red_customerdetail.toString());
                startActivity(intent);
                break;
        }
    }

    private void switchTab(TextView tv) {
        tv.setSelected(true);
    }

    private void defaultTab(TextView tv1, TextView tv2, TextView tv3, TextView tv4) {
        // Callers always pass the four tabs that are not being selected, so exactly one tab stays
        // selected.
        tv1.setSelected(false);
        tv2.setSelected(false);
        tv3.setSelected(false);
        tv4.setSelected(false);
    }

    @Override
    public void onGlobalNotify(GlobalNotifier.TNotifyType type, Object object) {
        super.onGlobalNotify(type, object);
        switch (type) {
            case red_customerdetail:
                // After this notification the red packet stays hidden for this fragment. findViews
                // decides it again from saved data only when the views are rebuilt.
                hideRedPacket();//No longer show Red packets.
                break;
        }
    }

}
