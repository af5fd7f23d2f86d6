/*
 * Hosts a single MSLoanCompanyFragment with the title bar hidden and back guarded by the base
 * dialog.
 */
package com.ixtetix.app.activity.microShop.modify;

import com.ixtetix.app.fragment.base.MSLoanCompanyFragment;

public class MSLoanCompanyActivity extends MSBaseModifyActivity {

    @Override
    public void initData() {
        add(new MSLoanCompanyFragment());
    }

    @Override
    public void initTitleBar() {
        getTitleBar().gone();
    }

}
