/*
 * Hosts a single MSInfoFragment with the title bar hidden. When the ms_refresh notification
 * arrives, it marks the stored user as having a product and closes.
 */
package com.ixtetix.app.activity.microShop.modify;

import com.ixtetix.app.fragment.base.MSInfoFragment;
import com.ixtetix.app.model.UserModel;
import com.ixtetix.app.sp.SpUser;

import lib.hd.notify.GlobalNotifier;

public class MSInfoActivity extends MSBaseModifyActivity {

    @Override
    public void initData() {
        add(new MSInfoFragment());
    }

    @Override
    public void initTitleBar() {
        getTitleBar().gone();
    }

    @Override
    public void onGlobalNotify(GlobalNotifier.TNotifyType type, Object data) {
        if (type == GlobalNotifier.TNotifyType.ms_refresh) {
            // The stored user model is read, has is_product set to 1, and is saved back before the
            // activity finishes.
            UserModel userModel = SpUser.getInstance().getUserModel();
            userModel.setIs_product(1);
            SpUser.getInstance().setUserModel(userModel);
            finish();
        }
    }

}
