/*
 * Lets the user choose a new avatar, previews it, and uploads it when they submit. Tapping the
 * image opens SelectPhotoPopup, and the local path it returns is kept in picPath and shown in
 * avatarImage. Submit sends that path through NetworkRequestFactory.uploadPic as request 0.
 * onNetworkResponse parses the reply into an UploadPicResponse, which onNetworkSuccess then reads.
 * On success the activity returns RESULT_OK with the uploaded picture's address under "pic_url"
 * and the type "avatar_img", then closes.
 */
package com.ixtetix.app.activity.user.review;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import lib.self.LogMgr;
import lib.self.network.image.NetworkImageView;
import lib.self.utils.TextUtil;
import com.ixtetix.app.App;
import com.ixtetix.app.R;
import com.ixtetix.app.bean.Extra;
import com.ixtetix.app.bean.User;
import com.ixtetix.app.network.JsonParser;
import com.ixtetix.app.network.NetworkRequestFactory;
import com.ixtetix.app.network.response.UploadPicResponse;
import lib.hd.activity.SelectPhotoPopup;
import lib.hd.activity.base.BaseActivity;
import lib.hd.bean.Unit;

import org.json.JSONException;
import lib.network.bean.NetworkResponse;

public class UpLoadHeadActivity extends BaseActivity {
    /**
     * Key passed as the first upload argument; the same text is sent back as the Extra.KType value
     * on success.
     */
    private final String avatarKey = "avatar_img";
    NetworkImageView avatarImage;
    /**
     * Local path of the picked photo; it stays null until a picker result arrives, and while it is
     * empty the upload is refused.
     */
    private String picPath;

    @Override
    public int getContentViewId() {
        return R.layout.activity_review_upload_head_photo;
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
        avatarImage = (NetworkImageView) findViewById(R.id.upload_iv_head);
    }

    @Override
    public void setViewsValue() {
        setOnClickListener(R.id.upload_iv_head);
        setOnClickListener(R.id.work_card_tv_submit);

        avatarImage.setListener(new AvatarImageListener(this));
        // Shows the user's current avatar only when the user record holds one; otherwise the image
        // view keeps what the layout gives it.
        Unit u = App.getAppUser().getUnit(User.TUser.avatar_img);
        if (u != null) {
            avatarImage.load(u.getString(Unit.TUnit.val), R.drawable
                    .loan_customer_avatar_default);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.upload_iv_head:
                startActivityForResult(SelectPhotoPopup.class, 0);
                break;
            case R.id.work_card_tv_submit:
                getDataFromNet();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the result code is checked, so any successful child result is read as a picked
        // photo. The cache entry for the path is cleared first, so a new picture saved under a
        // reused path is not drawn from the old cache.
        if (resultCode == Activity.RESULT_OK) {
            picPath = data.getStringExtra("pic_path");
            avatarImage.clearFromCache(picPath);
            avatarImage.load(picPath, R.drawable.loan_customer_avatar_default);
        }
    }

    @Override
    public void getDataFromNet() {
        // With no picked photo no request is sent and no loading dialog is shown, only a prompt to
        // choose a picture.
        if (!TextUtil.isEmpty(picPath)) {
            showLoadingDialog();
            exeNetworkRequest(0, NetworkRequestFactory.uploadPic(avatarKey, null, null, null,
                    null, null, null, picPath, null, null, null));
        } else {
            showToast("请选择一张图片");
        }
    }

    @Override
    public Object onNetworkResponse(int taskId, NetworkResponse nr) {
        String responseJsonString = nr.getText();
        UploadPicResponse result = new UploadPicResponse();
        // A JSONException is only logged; the response object is still returned with whatever
        // fields the parser set before it failed.
        try {
            JsonParser.parseUploadPic(responseJsonString, result);
        } catch (JSONException e) {
            LogMgr.error(TAG, e);
        }
        return result;
    }

    @Override
    public void onNetworkSuccess(int taskId, Object result) {
        UploadPicResponse ret = (UploadPicResponse) result;
        if (ret.isSucceed()) {
            Intent intent = new Intent();
            intent.putExtra("pic_url", ret.getData());
            intent.putExtra(Extra.KType,"avatar_img");
            setResult(Activity.RESULT_OK, intent);
            showToast("您的头像已经提交");
            finish();
        } else {
            // Uses a generic failure message when the server sent no error text.
            showToast(TextUtil.isEmpty(ret.getError()) ? "头像提交失败，请重试" : ret.getError());
        }
        // Runs in both branches, so the dialog opened in getDataFromNet is closed after a success
        // as well as after a failure.
        dismissLoadingDialog();
    }
}
