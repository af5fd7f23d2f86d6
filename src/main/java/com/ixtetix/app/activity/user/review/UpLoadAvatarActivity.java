/*
 * Lets the user replace the avatar image. It shows the current avatar from the app user's
 * avatar_img unit and picks a new photo through SelectPhotoPopup, then previews the local file. On
 * submit it uploads the photo under the avatar_img key. A successful reply returns the URL and the
 * key to the caller and closes the screen, while a parse failure makes onNetworkResponse return
 * null, which onNetworkSuccess turns into a retry toast.
 */
package com.ixtetix.app.activity.user.review;

import android.content.Intent;
import android.view.View;

import com.ixtetix.app.App;
import com.ixtetix.app.R;
import com.ixtetix.app.bean.Extra;
import com.ixtetix.app.bean.User;
import com.ixtetix.app.network.NetworkRequestFactory;
import com.ixtetix.app.network.JsonParser;
import com.ixtetix.app.network.response.UploadPicResponse;

import lib.hd.activity.SelectPhotoPopup;
import lib.hd.activity.base.BaseActivity;
import lib.hd.bean.Unit;
import lib.self.LogMgr;
import lib.self.network.image.NetworkImageView;
import lib.self.network.image.renderer.AvatarRenderer;
import lib.self.utils.TextUtil;
import lib.network.bean.NetworkResponse;

import org.json.JSONException;

public class UpLoadAvatarActivity extends BaseActivity {

    /**
     * Sent as the upload type and also returned under Extra.KType, so the caller can tell which
     * picture changed.
     */
    private final String avatarKey = "avatar_img";
    private NetworkImageView avatarView;
    /**
     * Set only by a successful pick; uploadImg refuses to send while it is empty.
     */
    private String picPath;

    @Override
    public int getContentViewId() {
        return R.layout.activity_review_upload_avatar_photo;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        getTitleBar().addTextViewMid(R.string.titlebar_upload_avatar);
    }

    @Override
    public void findViews() {
        avatarView = (NetworkImageView) findViewById(R.id.upload_iv_head);
    }

    @Override
    public void setViewsValue() {
        setOnClickListener(R.id.upload_iv_head);
        setOnClickListener(R.id.work_card_tv_submit);
        // When the user has no avatar unit, nothing is loaded into the view; otherwise the unit's
        // val is loaded with the default avatar as placeholder.
        Unit unit = App.getAppUser().getUnit(User.TUser.avatar_img);
        if (unit != null) {
            avatarView.load(unit.getString(Unit.TUnit.val), R.mipmap.loan_customer_avatar_default, new AvatarRenderer());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.upload_iv_head:
                startActivityForResult(SelectPhotoPopup.class, 0);
                break;

            case R.id.work_card_tv_submit:
                uploadImg();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == RESULT_OK) {
            picPath = data.getStringExtra("pic_path");
            avatarView.load("file://" + picPath, R.mipmap.loan_customer_avatar_default);
        }
    }

    public void uploadImg() {
        if (!TextUtil.isEmpty(picPath)) {
            showLoadingDialog();
            // The flag is 0 and the picked path goes in the eighth slot of uploadPic.
            exeNetworkRequest(0, NetworkRequestFactory.uploadPic(avatarKey, null, null, null, null, null, null, picPath, null, null, null));
        } else {
            showToast("请选择一张图片");
        }
    }

    @Override
    public Object onNetworkResponse(int flag, NetworkResponse networkResponse) {

        UploadPicResponse response = new UploadPicResponse();

        try {
            JsonParser.parseUploadPic(networkResponse.getText(), response);
        } catch (JSONException e) {
            LogMgr.debug(TAG, e);
            // Returning null instead of a half-filled response lets onNetworkSuccess show the
            // retry toast.
            return null;
        }

        return response;
    }

    @Override
    public void onNetworkSuccess(int flag, Object result) {

        // Dismissed before any branch, so every outcome, including a null result, clears the
        // loading dialog.
        dismissLoadingDialog();

        if (result == null) {
            showToast("头像上传失败，请重试");
            return;
        }

        UploadPicResponse response = (UploadPicResponse) result;
        if (response.isSucceed()) {

            Intent data = new Intent();
            data.putExtra("pic_url", response.getData());
            data.putExtra(Extra.KType, avatarKey);

            setResult(RESULT_OK, data);
            showToast("您的头像已经提交");
            finish();
        } else {
            showToast(response.getError());
        }
    }
}
