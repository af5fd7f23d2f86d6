/*
 * Upload row that opens a separate upload screen chosen by the config value and marks itself done
 * when that screen returns. Completion is tracked through the text field: check passes only when
 * it equals the KSubmitted marker, and fresh shows that text on the right, or the hint while it is
 * empty.
 */
package com.ixtetix.app.bean.item;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.ixtetix.app.activity.user.review.UpLoadAvatarActivity;
import com.ixtetix.app.activity.user.review.UpLoadIdCardActivity;
import com.ixtetix.app.activity.user.review.WorkNameCardActivity;
import com.ixtetix.app.adapter.viewholder.CCItemViewHolder;
import com.ixtetix.app.bean.User;
import com.ixtetix.app.model.Extra;

import lib.self.utils.TextUtil;
import lib.self.utils.ToastUtil;

public class CCItemAvatarJump extends CCItem {
    /**
     * Marker saved as text on success; checkUpload compares against it exactly.
     */
    private final String KSubmitted = "已上传";
    //类型
    private final String KAvatar = "avatar_img";
    private final String KIdCard = "id_card";
    private final String KWorkNameCard = "work_name_card";

    @Override
    public TCCItemType getType() {
        return TCCItemType.avatar_jump;
    }

    @Override
    public boolean check() {
        return checkUpload();
    }


    @Override
    protected boolean checkUpload() {
        // Any text other than the marker, including an empty one, fails with a toast naming the
        // row's key.
        if (!getString(TFormItem.text).equals(KSubmitted)) {
            ToastUtil.makeToast("请上传" + getString(TFormItem.key));
            return false;
        } else {
            return true;
        }
    }

    @Override
    protected void fresh(CCItemViewHolder vh) {
        super.fresh(vh);
        if (!TextUtil.isEmpty(getString(TFormItem.text))) {
            vh.getTvRight().setText(getString(TFormItem.text));
        } else {
            vh.getTvRight().setHint(getString(TFormItem.hint));
        }
    }

    @Override
    public void onItemClick(Fragment frag) {
        // Each row opens its upload screen; the row position is the request code, so the result
        // comes back to this item.
        Class<?> clz;
        // config must hold a User.TUser; any value other than avatar_img or i_img falls through to
        // the work name card screen.
        switch ((User.TUser) getSerializable(TFormItem.config)) {
            case avatar_img:
                clz = UpLoadAvatarActivity.class;
                break;
            case i_img:
                clz = UpLoadIdCardActivity.class;
                break;
            default:
                clz = WorkNameCardActivity.class;
                break;
        }
        frag.startActivityForResult(new Intent(frag.getActivity(), clz), getPosition());
    }

    @Override
    protected void onActivityResult(int position, Intent data) {
        // Reads the type extra set by the upload screen, so data must carry Extra.KType; an
        // unrecognized type leaves the item unchanged.
        if (data.getStringExtra(Extra.KType).equals(KAvatar)) {
            save(data.getStringExtra("pic_url"), KSubmitted);
        } else if (data.getStringExtra(Extra.KType).equals(KIdCard)) {
            save(TFormItem.text, KSubmitted);
        } else if (data.getStringExtra(Extra.KType).equals(KWorkNameCard)) {
            save(TFormItem.text, KSubmitted);
        }
    }
}
