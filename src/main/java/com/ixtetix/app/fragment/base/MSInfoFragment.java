/*
 * Shows the base product information form as the first step of a loan product flow, then hands off
 * to a person or company loan page. initData resets the shared "loan_unlimit" preference to false
 * and adds the information rows. Once the inherited check passes, onCheckOver reads the chosen
 * service object, stores the current rows in a static list and starts the matching activity. The
 * rows are stored before the new page starts, so that page can read them through getInfoData.
 */
package com.ixtetix.app.fragment.base;

import android.content.Intent;

import com.ixtetix.app.R;
import com.ixtetix.app.activity.microShop.modify.MSLoanCompanyActivity;
import com.ixtetix.app.activity.microShop.modify.MSLoanPersonActivity;
import com.ixtetix.app.bean.item.CCItem;
import com.ixtetix.app.bean.microShop.MSData;
import com.ixtetix.app.utils.UmengStatsUtil;

import java.util.List;

import lib.hd.bean.item.BaseFormItem;
import lib.hd.oauth.SpOauth;

public class MSInfoFragment
        extends MSBaseModifyFrag
{
    /**
     * Selector id that picks the person loan page; any other id, including a company choice, leads
     * to the company page.
     */
    private static final String KPersonLoan = "1";

    /**
     * Shared by every instance; it holds the rows of the last completed form and is null until
     * onCheckOver has run once.
     */
    private static List<CCItem> KInfoData;

    @Override
    public void initData()
    {
        super.initData();

        SpOauth.getInstance().save("loan_unlimit", false);

        addInfoItems();
    }

    @Override
    public void initTitleBar()
    {
        super.initTitleBar();

        getTitleBar().addTextViewMid(R.string.titlebar_base_info);
    }

    @Override
    public void setViewsValue()
    {
        super.setViewsValue();
    }

    @Override
    protected CharSequence getHeaderText()
    {
        return "请认真填写您的产品信息，便于客户直接向您申请贷款";
    }

    @Override
    protected CharSequence getFooterText()
    {
        return "下一步";
    }

    @Override
    public boolean check()
    {
        return super.check();
    }

    @Override
    protected void onCheckOver()
    {
        // The branch is decided by the selected option's id, not its label.
        String type = getItem(MSData.TMsData.service_object).getString(BaseFormItem.TFormItem.id);

        Intent intent = new Intent();
        if (type.equals(KPersonLoan)) {
            intent.setClass(getActivity(), MSLoanPersonActivity.class);

            // 自己服务的从业经验页到个人贷款信息
            UmengStatsUtil.onUmengEvent(getActivity(),"CreateVshop_FromExpToPersonalLoan");
        } else {
            intent.setClass(getActivity(), MSLoanCompanyActivity.class);

            // 自己服务的从业经验页到机构贷款信息
            UmengStatsUtil.onUmengEvent(getActivity(),"CreateVshop_FromExpToCompanyLoan");
        }

        // Stored before startActivity so the next page finds these rows already in place.
        setInfoData(getData());

        startActivity(intent);
    }

    public static List<CCItem> getInfoData() {
        return KInfoData;
    }

    public static void setInfoData(List<CCItem> infoData) {
        KInfoData = infoData;
    }
}
