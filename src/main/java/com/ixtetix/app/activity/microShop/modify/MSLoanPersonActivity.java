/*
 * Hosts a single MSLoanPersonFragment with the title bar hidden and back guarded by the base
 * dialog.
 */
package com.ixtetix.app.activity.microShop.modify;

import com.ixtetix.app.fragment.base.MSLoanPersonFragment;

public class MSLoanPersonActivity extends MSBaseModifyActivity {

    @Override
    public void initData() {
        add(new MSLoanPersonFragment());
    }

    @Override
    public void initTitleBar() {
        getTitleBar().gone();
    }

}
