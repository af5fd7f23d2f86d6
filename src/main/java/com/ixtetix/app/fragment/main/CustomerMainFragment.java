/*
 * Hosts three customer pages in a pager with swiping turned off, so the page changes only through
 * a drop-down CustomerPopup opened from the title. initData adds the pages in the order
 * grab-order, MS, imported. That order must match the type constants, because onClientTypeChanged
 * passes the popup's type straight to setCurrentItem as the page index and then picks the title
 * text from the same value.
 */
package com.ixtetix.app.fragment.main;

import android.view.View;
import android.widget.TextView;

import com.ixtetix.app.R;
import com.ixtetix.app.activity.popup.CustomerPopup;
import com.ixtetix.app.fragment.customer.imported.ImportMainFragment;
import com.ixtetix.app.fragment.customer.ms.MSMainFragment;
import com.ixtetix.app.fragment.customer.order.CustomerOrderMainFragment;

import lib.hd.fragment.base.BaseViewPagerFragment;

/**
 * 客户
 */

public class CustomerMainFragment extends BaseViewPagerFragment implements CustomerPopup.OnClientTypeListener
{

    /**
     * Page indices 0, 1 and 2, matching the order in which initData adds the fragments.
     */
    private final int KOrderClient = 0;
    private final int KMSClient = 1;
    private final int KInClient = 2;

    private View mViewTitleMid;
    private TextView mTvTitleContent;
    private CustomerPopup mPopup;

    @Override
    public void initData() {
        add(new CustomerOrderMainFragment());
        add(new MSMainFragment());
        add(new ImportMainFragment());

        // Built in initData, so the title click handler set up in initTitleBar expects initData to
        // have run first.
        mPopup = new CustomerPopup(getActivity(), this);
    }

    @Override
    public void initTitleBar() {
        getTitleBar().setBackgroundColor(getResources().getColor(R.color.white));

        View viewTitleMid = getLayInflater().inflate(R.layout.fragment_coustomer, null);
        getTitleBar().addViewMid(viewTitleMid, null);

        mTvTitleContent = (TextView) viewTitleMid.findViewById(R.id.customer_title_tv);
        mViewTitleMid = viewTitleMid.findViewById(R.id.customer_title_layout);
        mViewTitleMid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                mPopup.showAsDropDown(getTitleBar());
            }
        });
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();

        // Swiping stays off so the shown page and the title text, which only onClientTypeChanged
        // updates, stay in step.
        setScrollable(false);
    }

    @Override
    public void onClientTypeChanged(int type) {

        // A type of 1, for example, shows the second page, MSMainFragment, without animation and
        // sets its title; a type outside 0 to 2 changes the page index but leaves the title text
        // as it was.
        setCurrentItem(type,false);

        switch (type)
        {
            case KOrderClient:
                mTvTitleContent.setText("我的抢单客户");
                break;
            case KMSClient:
                mTvTitleContent.setText("我的微店客户");
                break;
            case KInClient:
                mTvTitleContent.setText("我的导入客户");
                break;
        }
    }
}
