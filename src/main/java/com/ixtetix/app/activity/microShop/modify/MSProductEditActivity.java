/*
 * Hosts an MSProductEditFragment and passes it the "type" and "product" extras from the intent,
 * with the title bar hidden.
 */
package com.ixtetix.app.activity.microShop.modify;

import com.ixtetix.app.bean.microShop.MSData;
import com.ixtetix.app.fragment.base.MSProductEditFragment;

public class MSProductEditActivity extends MSBaseModifyActivity {

    @Override
    public void initData() {
        MSProductEditFragment fragment = new MSProductEditFragment();
        String type = getIntent().getStringExtra("type");
        MSData product = (MSData) getIntent().getSerializableExtra("product");
        // The data is handed over before add, so the fragment has it when the pager shows it.
        fragment.setData(type, product);
        add(fragment);
    }

    @Override
    public void initTitleBar() {
        getTitleBar().gone();
    }

}
