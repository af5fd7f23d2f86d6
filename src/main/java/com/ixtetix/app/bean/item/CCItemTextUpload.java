/*
 * Form item that shows a key, a required or optional label and its text, and gets its value from
 * PicUploadActivity. A click sends the item's key, tip and config to that screen and uses the
 * item's position as the request code. The returned pic_url extra and an uploaded label are passed
 * to save, and check only demands an upload when the item is required.
 */
package com.ixtetix.app.bean.item;

import android.content.Intent;
import androidx.fragment.app.Fragment;

import com.ixtetix.app.activity.user.PicUploadActivity;
import com.ixtetix.app.adapter.viewholder.CCItemViewHolder;
import com.ixtetix.app.bean.Extra;

import lib.hd.bean.item.BaseFormItem.TFormItem;

public class CCItemTextUpload extends CCItemText {

    @Override
    public TCCItemType getType() {
        return TCCItemType.text_upload;
    }

    @Override
    public void fresh(CCItemViewHolder mAdapter) {
        mAdapter.getTvLeft().setText(getString(TFormItem.key));
        String mustFillIn = mustFillIn() ? "必填" : "选填";
        mAdapter.getTvFillIn().setText(mustFillIn);
        mAdapter.getTvRight().setText(getString(TFormItem.text));
    }

    @Override
    public void onItemClick(Fragment fragment) {
        Intent intent = new Intent(fragment.getActivity(), PicUploadActivity.class);
        intent.putExtra("key",getString(TFormItem.key));
        intent.putExtra("tip",getString(TFormItem.tip));
        intent.putExtra(Extra.KType,(java.io.Serializable) getSerializable(TFormItem.config));
        // Each item's position is its request code, so items at different positions in one
        // fragment get distinct codes.
        fragment.startActivityForResult(intent, getPosition());
    }

    @Override
    public boolean check() {
        // Optional items pass whatever their state; required items pass only when checkUpload
        // returns true.
        return mustFillIn() ? checkUpload() : true;
    }

    @Override
    protected void onActivityResult(int r, Intent data) {
        // Reads pic_url from the result and stores it with a fixed label; a null data Intent would
        // throw here.
        save(data.getStringExtra("pic_url"), "已上传");
    }
}
