/*
 * Popup that lets the user cancel, pick an image from the gallery or take one with the camera,
 * then returns a file path to the caller under the "pic_path" extra with RESULT_OK. onClick starts
 * the pick or capture request, and onActivityResult either finishes or, when needCut is set,
 * chains a crop request. photoPath is shared across these steps: it is set before the camera
 * starts, replaced by the resolved gallery path, and saved across recreation.
 */
package com.ixtetix.lib.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ixtetix.lib.AppConstants;
import com.ixtetix.lib.activity.base.BasePopupActivity;
import com.ixtetix.lib.utils.ConfigPaths;
import com.ixtetix.lib.utils.PhotoUtils;

/**
 * 弹出窗口，选择照片
 */
public class SelectPhotoPopup extends BasePopupActivity {

    /**
     * These codes tell the results in onActivityResult apart; a crop request is only started from
     * that method itself.
     */
    private static final int REQUEST_PICK_PHOTO = 1;
    private static final int REQUEST_TAKE_PHOTO = 2;
    private static final int REQUEST_CROP_PHOTO = 3;

    private String photoPath; // 照片路径
    /**
     * Read from the "pic_need_cut" extra with a default of true, so callers that pass nothing get
     * a cropped image.
     */
    private boolean needCut; // 是否需要剪切图片

    @Override
    public int getContentViewId() {
        return AppConstants.layout.popup_select_photo;
    }

    @Override
    public void initData() {
        needCut = getIntent().getBooleanExtra("pic_need_cut", true);
    }

    @Override
    public void findViews() {
    }

    @Override
    public void setViewsValue() {
        findViewById(AppConstants.id.popup_tv_cancel).setOnClickListener(this);
        findViewById(AppConstants.id.popup_tv_select).setOnClickListener(this);
        findViewById(AppConstants.id.popup_tv_take_photo).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == AppConstants.id.popup_tv_cancel) {
            finish();
        } else if (id == AppConstants.id.popup_tv_select) {
            PhotoUtils.pickPhoto(this, REQUEST_PICK_PHOTO);
        } else if (id == AppConstants.id.popup_tv_take_photo) {
            // The path is chosen and stored before the camera starts, because the camera result is
            // later matched only by request code and this stored path is what gets cropped or
            // returned.
            photoPath = ConfigPaths.getPhotographPath();
            PhotoUtils.takePhoto(this, photoPath, REQUEST_TAKE_PHOTO);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the capture path if the activity is recreated while the camera is in front;
        // without it photoPath would be null when the result arrives.
        outState.putString("photo_path", photoPath);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        photoPath = savedInstanceState.getString("photo_path");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any cancel or failure, including one from the crop step, closes the popup without
        // setResult, so the caller sees RESULT_CANCELED.
        if (resultCode != RESULT_OK) {
            finish();
            return;
        }

        // With cropping, a gallery pick takes two round trips: result 1 resolves the path and
        // starts a crop with code 3, and result 3 returns the crop output path from ConfigPaths
        // rather than photoPath.
        if (needCut) {

            switch (requestCode) {
                case REQUEST_TAKE_PHOTO: // 拍照
                    PhotoUtils.cropPhoto(this, photoPath, REQUEST_CROP_PHOTO);
                    break;

                case REQUEST_PICK_PHOTO: // 从相册选择
                    // With no Intent data, nothing is launched and the popup stays open.
                    if (data != null) {
                        photoPath = PhotoUtils.getPhotoPath(data.getData());
                        PhotoUtils.cropPhoto(this, photoPath, REQUEST_CROP_PHOTO);
                    }
                    break;

                case REQUEST_CROP_PHOTO: // 剪切图片结果
                    Intent intent = new Intent();
                    intent.putExtra("pic_path", ConfigPaths.getCutPicFilePath());
                    setResult(RESULT_OK, intent);
                    finish();
                    break;

                default:
                    break;
            }

        } else {
            // Without cropping, a camera result falls to default and returns the path chosen
            // before capture; a gallery result with null data returns early and leaves the popup
            // open.
            switch (requestCode) {
                case REQUEST_PICK_PHOTO: // 从相册选择
                    if (data != null) {
                        photoPath = PhotoUtils.getPhotoPath(data.getData());
                    } else {
                        return;
                    }
                    break;

                default:
                    break;
            }
            Intent intent = new Intent();
            intent.putExtra("pic_path", photoPath);
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
