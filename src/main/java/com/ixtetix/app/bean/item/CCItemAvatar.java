/*
 * Avatar row: tapping opens a single-image picker with circular crop, the first picked file path
 * is stored as the item text, and fresh loads that text as a circular image, as a URL when it
 * starts with http and as a local file otherwise. init must run before fresh or onItemClick, since
 * it creates the renderer and configures the picker they use.
 */
package com.ixtetix.app.bean.item;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.ixtetix.app.R;
import com.ixtetix.app.adapter.viewholder.CCItemViewHolder;
import com.ixtetix.app.utils.GlideImageLoader;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;

import java.util.ArrayList;

import lib.hd.bean.Unit;
import lib.self.network.image.renderer.CircleRenderer;
import lib.self.utils.TextUtil;

public class CCItemAvatar extends CCItem {

    private CircleRenderer mRenderer;
    private ImagePicker imagePicker;

    @Override
    public TCCItemType getType() {
        return TCCItemType.avatar;
    }

    @Override
    protected void init(CCItemViewHolder vh) {
        super.init(vh);
        mRenderer = new CircleRenderer();
        initImagePicker();
    }

    private void initImagePicker() {

        imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setCrop(true);        //允许裁剪
        imagePicker.setSelectLimit(1);    //选中数量限制
        imagePicker.setMultiMode(false);  //图片的选择模式
        imagePicker.setStyle(CropImageView.Style.CIRCLE);//裁剪框的形状
        imagePicker.setFocusWidth(800);   //裁剪框的宽度
        imagePicker.setFocusHeight(800);  //裁剪框的高度
        imagePicker.setOutPutX(1000);//保存文件的宽度
        imagePicker.setOutPutY(1000);//保存文件的高度
    }

    @Override
    public void fresh(CCItemViewHolder vh) {
        super.fresh(vh);
        String url = getString(TFormItem.text);
        // Drops any cached image for this address first, so a new picture saved under the same
        // path or URL is reloaded instead of showing the old one.
        vh.getIvAvatar().clearFromCache(url);
        if (url.startsWith("http") || url.startsWith("https")) {
            vh.getIvAvatar().load(url, R.mipmap.icon_avatar_default, mRenderer);
        } else {
            vh.getIvAvatar().load("file://" + url, R.mipmap.icon_avatar_default, mRenderer);
        }
    }

    @Override
    public boolean check() {
        return checkUpload();
    }

    @Override
    public void onItemClick(Fragment frag) {
        // Clears earlier selections before launching; the row position is the request code that
        // routes the result back to this item.
        imagePicker.clear();
        frag.startActivityForResult(new Intent(frag.getActivity(), ImageGridActivity.class), getPosition());
    }

    @Override
    protected void onActivityResult(int position, Intent data) {
        ArrayList<ImageItem> tempImage = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
        // Marks val as new only when it is empty, so a value already present is kept; the picked
        // path then replaces the text.
        if (TextUtil.isEmpty(getString(TFormItem.val))) {
            save(TFormItem.val, "new");
        }
        if (tempImage != null && tempImage.size() > 0) {
            save(TFormItem.text, tempImage.get(0).path);
        }
    }

    @Override
    public void setUnit(Unit unit) {
        super.setUnit(unit);
        // Copies the unit's val into text so fresh can load a previously stored avatar address.
        save(TFormItem.text, unit.getString(Unit.TUnit.val));
    }
}
