/*
 * Shows the user's profile screen: a header item whose text and enabled state follow the review
 * status, then the avatar and editable profile fields. initData adds the items keyed by TUser
 * values, and setViewsValue binds each keyed item to the matching unit of the stored user.
 */
package com.ixtetix.app.fragment.user.review;

import com.ixtetix.app.App;
import com.ixtetix.app.bean.User;
import com.ixtetix.app.bean.User.TUser;
import com.ixtetix.app.bean.item.CCItem;
import com.ixtetix.app.bean.item.CCItem.TCCItemType;
import com.ixtetix.app.fragment.base.BaseModifyFragment;

import lib.hd.bean.item.BaseFormItem.TFormItem;

public class UserReviewMainFragment extends BaseModifyFragment {

    private User.TCheckStatus checkStatus;
    private User user;

    @Override
    public void initData() {
        super.initData();
        user = App.getAppUser();
        checkStatus = user.getStatus();
        // Only a passed review leaves the header enabled. A pending review, and every other
        // status, gets a disabled header with the reviewing or apply text.
        if (checkStatus == User.TCheckStatus.pass) {
            addItemSaveText(TCCItemType.text_double, "", null, true, "已通过");
        } else if (checkStatus == User.TCheckStatus.wait) {
            addItemSaveText(TCCItemType.text_double, "", null, false, "审核中");
        } else {
            addItemSaveText(TCCItemType.text_double, "", null, false, "申请实名认证");
        }

        addItemSplit();
        addItem(TCCItemType.avatar, "头像", TUser.avatar_img, true);
        addItemHint(TCCItemType.text, "个人签名", 300, TUser.remark, true, "");

        addItemSplit();
        addItemHint(TCCItemType.text_mail, "邮箱", 30, TUser.email, true, "请填写自己的有效邮箱");
        addItemHint(TCCItemType.text, "固定电话", 30, TUser.tel, true, "请在固定电话号前加上区号，如北京010");
        addItemHint(TCCItemType.text, "历史从业机构", 30, TUser.history_bank, true, "请在固定电话号前加上区号，如北京010");
        addItemHint(TCCItemType.text, "个人简述", 300, TUser.remark, true, "示例：专业从事无抵押信用贷款咨询服务。无需抵押，无需担保，额度1~50万，最快当天到账");
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();
        bindUnits();
    }

    /**
     * Items without a config key, such as the header added with a null key, are skipped. Every
     * other item gets the user's unit for its key and is redrawn.
     */
    private void bindUnits() {
        for (int i = 0; i < getCount(); i++) {
            final CCItem item = getItem(i);
            if (item.getSerializable(TFormItem.config) != null) {
                TUser config = (TUser) item.getSerializable(TFormItem.config);
                item.setUnit(user.getUnit(config));
                freshItem(i);
            }
        }
    }
}
