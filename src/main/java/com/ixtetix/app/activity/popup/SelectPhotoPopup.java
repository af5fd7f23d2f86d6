/*
 * Guides the user through choosing one photo for a review upload. The document type comes from the
 * "up_what" intent extra, and it sets both the title and the example image and hints. Selecting or
 * taking a photo opens ImageGridActivity, using the type code as the request code. A matching
 * result sends back the first image path as "pic_path" with RESULT_OK, and any other result closes
 * the popup without setting a result. ImagePicker is configured in initData for single selection,
 * with an optional square crop.
 */
package com.ixtetix.app.activity.popup;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixtetix.app.R;
import com.ixtetix.app.utils.GlideImageLoader;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;

import java.util.ArrayList;

import lib.hd.activity.base.BasePopupActivity;

/**
 * Description: 审核上传照片选择
 */
public class SelectPhotoPopup extends BasePopupActivity {

    private View mLayoutIdCardContent;
    private View mLayoutOtherContent;
    private View mLayoutExampleThree;

    private TextView mTvExampleOne;
    private TextView mTvExampleTwo;
    private TextView mTvExampleThree;
    private ImageView mIvExampleH;
    /**
     * Holds one of the K constants below, or -1 when the extra is missing. It is used both to pick
     * the UI content and as the startActivityForResult request code.
     */
    private int mWhatUpLoad;
    private ImagePicker imagePicker;
    /**
     * Taken from "pic_need_cut" and defaults to true, so cropping is on unless the caller passes
     * false.
     */
    private boolean mNeedCut; //是否需要剪切

    private final int KUpWorkCard = 0x01; //工牌
    private final int KUpNameCard = 0x02; //名片
    private final int KUpLoadIdCardUp = 0x03; //身份证正面
    private final int KUpLoadIdCardDown = 0x04; //身份证反面
    private final int KUpLoadIdCardAll = 0x05; //身份证全部
    private final int KUpContract = 0x06;//合同
    private final int KUpCompanyLogo = 0x07;//合影
    private final int KUpLicense = 0x08;//营业执照

    @Override
    public int getContentViewId() {
        return R.layout.popup_review_select_photo;
    }

    @Override
    public void initData() {
        mNeedCut = getIntent().getBooleanExtra("pic_need_cut", true);
        // A default of -1 matches no case below, so the title gets only the back icon and the
        // layout keeps its default example content.
        mWhatUpLoad = getIntent().getIntExtra("up_what", -1);
        initImagePicker();
    }

    private void initImagePicker() {
        imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setShowCamera(false);
        imagePicker.setSelectLimit(1);
        imagePicker.setMultiMode(false);
        // Crop is set to false first, so the setting written to the instance from getInstance() is
        // reset unless mNeedCut turns it back on.
        imagePicker.setCrop(false);

        if (mNeedCut) {
            imagePicker.setCrop(true);
            imagePicker.setStyle(CropImageView.Style.RECTANGLE);
            // The crop frame is 800 by 800 on screen, and the saved crop is scaled to a 1000 by
            // 1000 output.
            imagePicker.setFocusWidth(800);
            imagePicker.setFocusHeight(800);
            imagePicker.setOutPutX(1000);
            imagePicker.setOutPutY(1000);
        }
    }

    @Override
    public void initTitleBar() {
        getTitleBar().addBackIcon(R.drawable.titlebar_icon_back_selector, this);
        // The five proof-document types share one title and the three ID-card types share another.
        // Any other value adds no middle title.
        switch (mWhatUpLoad) {
            case KUpWorkCard:
            case KUpNameCard:
            case KUpContract:
            case KUpCompanyLogo:
            case KUpLicense:
                getTitleBar().addTextViewMid("资质证明");
                break;
            case KUpLoadIdCardUp:
            case KUpLoadIdCardDown:
            case KUpLoadIdCardAll:
                getTitleBar().addTextViewMid("身份证上传");
                break;
        }
    }

    @Override
    public void findViews() {
        mIvExampleH = (ImageView) findViewById(R.id.popup_iv_example_h);
        mLayoutExampleThree = findViewById(R.id.popup_layout_example_three);
        mTvExampleOne = (TextView) findViewById(R.id.popup_tv_example_one);
        mTvExampleTwo = (TextView) findViewById(R.id.popup_tv_example_two);
        mTvExampleThree = (TextView) findViewById(R.id.popup_tv_example_three);
        mLayoutIdCardContent = findViewById(R.id.popup_layout_id_card_all_content);
        mLayoutOtherContent = findViewById(R.id.popup_layout_other_content);
    }

    @Override
    public void setViewsValue() {
        findViewById(R.id.popup_tv_cancel).setOnClickListener(this);
        findViewById(R.id.popup_tv_select).setOnClickListener(this);
        findViewById(R.id.popup_tv_take_photo).setOnClickListener(this);

        switch (mWhatUpLoad) {
            case KUpWorkCard:
                // Work cards change only the example image; the three hint texts keep their layout
                // defaults.
                mIvExampleH.setBackgroundResource(R.mipmap.review_work_card_example);
                break;
            case KUpNameCard:
                mIvExampleH.setBackgroundResource(R.mipmap.review_name_card_example);
                mTvExampleOne.setText("请按照示例提交名片");
                mTvExampleTwo.setText("上传的名片照，必须能清晰的看到您的真实姓名以及您所在的机构名称");
                mTvExampleThree.setText("您的名片必须所属当前您贷款机构");
                break;
            case KUpLoadIdCardUp:
                // The single-side ID cases call changeExample to hide the third hint and rewrite
                // the first two. They use setImageResource, while the other types set the
                // background.
                changeExample();
                mIvExampleH.setImageResource(R.mipmap.review_id_card_up_example);
                break;
            case KUpLoadIdCardDown:
                changeExample();
                mIvExampleH.setImageResource(R.mipmap.review_id_card_up_example);
                break;
            case KUpLoadIdCardAll:
                // Only the both-sides ID case swaps the whole content area; every other type keeps
                // mLayoutOtherContent visible.
                showView(mLayoutIdCardContent);
                hideView(mLayoutOtherContent);
                break;
            case KUpContract:
                mIvExampleH.setBackgroundResource(R.mipmap.review_contract_example);
                mTvExampleOne.setText("请按照示例提交合同");
                mTvExampleTwo.setText("合同必须能清晰的显示您本人的签字及公司盖章");
                mTvExampleThree.setText("您的合同必须所属于当前您的贷款机构");
                break;
            case KUpCompanyLogo:
                mIvExampleH.setBackgroundResource(R.mipmap.review_company_logo_example);
                mTvExampleOne.setText("请按照示例提交合影");
                mTvExampleTwo.setText("合影必须能清晰的显示您本人及您所在的机构名称或logo");
                mTvExampleThree.setText("合影上所显示的机构必须所属于当前您的贷款机构");
                break;
            case KUpLicense:
                mIvExampleH.setBackgroundResource(R.mipmap.review_license_example);
                mTvExampleOne.setText("请按照示例提交营业执照或企业信用网截图");
                mTvExampleTwo.setText("提交资质能清晰的显示您本人的公司名称及公司经营范围");
                mTvExampleThree.setText("您所在贷款机构所属主体需和您提交的公司主体一致");
                break;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.popup_tv_cancel) {
            this.finish();
        } else if (id == R.id.popup_tv_select) {
            Intent intent = new Intent(this, ImageGridActivity.class);
            // Using mWhatUpLoad as the request code lets onActivityResult accept only the picker
            // launched for this type.
            startActivityForResult(intent, mWhatUpLoad);
        } else if (id == R.id.popup_tv_take_photo) {
            Intent intent = new Intent(this, ImageGridActivity.class);
            // This is the same picker, but the extra asks it to open for taking a picture instead
            // of browsing.
            intent.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true);
            startActivityForResult(intent, mWhatUpLoad);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than the picker's item code, including a back press, closes the popup
        // without calling setResult. The caller then sees Android's default RESULT_CANCELED.
        if (resultCode != ImagePicker.RESULT_CODE_ITEMS) {
            this.finish();
            return;
        }
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && requestCode == mWhatUpLoad) {
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            Intent intent = new Intent();
            // Only the first item is read; setSelectLimit(1) keeps the list to one, and an empty
            // list would throw here.
            intent.putExtra("pic_path", images.get(0).path);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Handles the camera permission request raised under ImageGridActivity's request code.
        // When it is granted, the camera is launched from this activity with request code 1001.
        if (requestCode == ImageGridActivity.REQUEST_PERMISSION_CAMERA) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //成功，则可以使用
                imagePicker.takePicture(this, 1001);
            } else {
                showToast("权限被禁止，无法打开相机");
            }
        }
    }

    /**
     * 改变当前示例提示
     */
    private void changeExample() {
        // Both single-side ID cases use only two hint rows, so the third example row is hidden.
        hideView(mLayoutExampleThree);
        mTvExampleOne.setText("请按照示例提交身份证");
        mTvExampleTwo.setText("尽量保持照片清晰，不模糊，不反光。");


    }
}
