/*
 * Collects three identity photos (front, back and a hand-held one), previews them, and uploads
 * each as a JPEG copy, finishing once all three have succeeded. onClick opens SelectPhotoPopup
 * with a per-photo request code, and onActivityResult decodes the picked file and sets that
 * photo's Selected flag. Submit requires all three and uploads each one not yet uploaded. It uses
 * the request code as the network flag so that onNetworkSuccess, onNetworkError and onTaskProgress
 * route to the right views. Returned URLs go into the map from UploadUrlCache, and onDestroy
 * recycles the bitmaps.
 */
package com.ixtetix.app.activity.user.review;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixtetix.app.R;
import com.ixtetix.app.activity.popup.SelectPhotoPopup;
import com.ixtetix.app.bean.Extra;
import com.ixtetix.app.bean.User;
import com.ixtetix.app.network.NetworkRequestFactory;
import com.ixtetix.app.network.JsonParser;
import com.ixtetix.app.network.response.UploadPicResponse;
import com.ixtetix.app.utils.CacheUtil;
import com.ixtetix.app.utils.UploadUrlCache;

import java.util.Map;

import lib.hd.activity.base.BaseActivity;
import lib.self.LogMgr;
import lib.self.network.image.NetworkImageView;
import lib.self.util.bmp.BmpUtil;
import lib.network.bean.NetworkResponse;
import lib.network.error.NetError;

import org.json.JSONException;

public class UpLoadIdCardActivity extends BaseActivity {

    private final String idCardKey = "id_card";
    /**
     * These codes serve as picker request codes, network flags and progress message what values;
     * switch statements use them as case labels, so they must stay distinct.
     */
    private final int frontRequestCode = 3;
    private final int backRequestCode = 4;
    private final int handRequestCode = 5;
    private ImageView frontPlaceholder;
    private TextView frontLabel;
    private TextView frontFailedView;
    private NetworkImageView frontImageView;
    private NetworkImageView backImageView;
    private TextView downTipView;
    private TextView downFailedView;

    private NetworkImageView handImageView;
    private TextView handFailedView;
    private ImageView backPlaceholder;
    private TextView submitView;
    /**
     * A Selected flag is set once its bitmap decodes. An Uploaded flag is set on success and
     * cleared on failure or when a new photo is picked, and only photos without it are resent
     * on submit.
     */
    private boolean frontSelected;
    private boolean backSelected;
    private boolean handSelected;
    private boolean frontUploaded;
    private boolean backUploaded;
    private boolean handUploaded;
    private Bitmap frontBitmap;
    private Bitmap backBitmap;
    private Bitmap handBitmap;
    private String frontPath;
    private String backPath;
    private String handPath;
    private Handler progressHandler;
    /**
     * Obtained from UploadUrlCache in initData; each successful upload puts its URL under its
     * photo's TUser key.
     */
    private Map<User.TUser, String> uploadedUrls;
    TextView frontProgressView;
    ProgressBar frontProgressBar;
    TextView backProgressView;
    ProgressBar backProgressBar;
    TextView handProgressView;
    ProgressBar handProgressBar;

    @Override
    public int getContentViewId() {
        return R.layout.activity_review_id_card_upload;
    }

    @Override
    public void initData() {
        uploadedUrls = UploadUrlCache.getInstance().getImageUrls();
        // ProgressHandler receives the messages built in sendProgressMessage, whose what is the
        // request code and whose obj is the progress cast to int.
        progressHandler = new ProgressHandler(this);
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        getTitleBar().addTextViewMid(R.string.titlebar_upload_idcard);
    }

    @Override
    public void findViews() {
        frontPlaceholder = (ImageView) findViewById(R.id.review_iv_id_card_up);
        frontImageView = (NetworkImageView) findViewById(R.id.review_aiv_id_card_up);
        frontLabel = (TextView) findViewById(R.id.review_tv_id_card_up);
        frontFailedView = (TextView) findViewById(R.id.review_tv_id_card_up_failed);
        frontProgressView = (TextView) findViewById(R.id.review_tv_id_card_up_progress);
        frontProgressBar = (ProgressBar) findViewById(R.id.review_pgb_id_card_up_progress);

        backImageView = (NetworkImageView) findViewById(R.id.review_aiv_id_card_down);
        backPlaceholder = (ImageView) findViewById(R.id.review_iv_id_card_down);
        downTipView = (TextView) findViewById(R.id.review_tv_id_card_down);
        downFailedView = (TextView) findViewById(R.id.review_tv_id_card_down_failed);
        backProgressView = (TextView) findViewById(R.id.review_tv_id_card_down_progress);
        backProgressBar = (ProgressBar) findViewById(R.id.review_pgb_id_card_down_progress);

        handImageView = (NetworkImageView) findViewById(R.id.review_aiv_id_card_and_yourself);
        handFailedView = (TextView) findViewById(R.id.review_tv_id_card_yourself_failed);
        handProgressView = (TextView) findViewById(R.id.review_tv_id_card_yourself_progress);
        handProgressBar = (ProgressBar) findViewById(R.id.review_pgb_id_card_yourself_progress);
        submitView = (TextView) findViewById(R.id.review_tv_id_card_submit);
    }

    @Override
    public void setViewsValue() {
        // For each photo, the placeholder, the preview and the failure label all reopen the
        // picker, so a failed photo can be picked again; the hand photo has no placeholder view.
        frontPlaceholder.setOnClickListener(this);
        frontImageView.setOnClickListener(this);
        frontFailedView.setOnClickListener(this);

        backPlaceholder.setOnClickListener(this);
        backImageView.setOnClickListener(this);
        downFailedView.setOnClickListener(this);

        handImageView.setOnClickListener(this);
        handFailedView.setOnClickListener(this);

        submitView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.review_iv_id_card_up:
            case R.id.review_aiv_id_card_up:
            case R.id.review_tv_id_card_up_failed:
                selectPhoto(frontRequestCode);
                break;
            case R.id.review_iv_id_card_down:
            case R.id.review_aiv_id_card_down:
            case R.id.review_tv_id_card_down_failed:

                selectPhoto(backRequestCode);
                break;
            case R.id.review_aiv_id_card_and_yourself:
            case R.id.review_tv_id_card_yourself_failed:
                selectPhoto(handRequestCode);
                break;


            case R.id.review_tv_id_card_submit:
                // Each photo uploads on its own request, and only photos not yet uploaded are
                // resent, each after showing its progress views and hiding its failure label.
                // Example: front and hand succeed but back fails; the next submit calls
                // uploadPhoto only with backRequestCode.
                if (checkPhotosSelected()) {

                    if (!frontUploaded) {
                        goneView(frontFailedView);
                        showView(frontProgressView);
                        showView(frontProgressBar);
                        uploadPhoto(frontRequestCode);
                    }

                    if (!backUploaded) {
                        goneView(downFailedView);
                        showView(backProgressView);
                        showView(backProgressBar);
                        uploadPhoto(backRequestCode);
                    }

                    if (!handUploaded) {
                        goneView(handFailedView);
                        showView(handProgressView);
                        showView(handProgressBar);
                        uploadPhoto(handRequestCode);
                    }
                }

                break;
        }

    }

    /**
     * 选择了图片 生成Bitmap
     */
    @Override

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // A cancelled pick leaves the previous photo, bitmap and flags unchanged.
        if (resultCode == RESULT_OK) {
            String path = data.getStringExtra("pic_path");
            switch (requestCode) {
                case frontRequestCode:
                    frontPath = path;
                    // loadBitmap gets 1024 * 1000 (1,024,000) as its size argument. Front and back
                    // are then rotated 90 degrees, but only for the preview: uploadPhoto reloads
                    // from the path, so the sent file is not rotated.
                    frontBitmap = BmpUtil.loadBitmap(path, 1024 * 1000);
                    frontBitmap = BmpUtil.rotateBitmap(frontBitmap, 90, false);
                    // If the bitmap is null, the path is still replaced, the Selected flag is
                    // cleared and an error toast is shown.
                    if (frontBitmap != null) {
                        showView(frontImageView);
                        goneView(frontLabel);
                        goneView(frontPlaceholder);
                        goneView(frontFailedView);
                        frontImageView.setImageBitmap(frontBitmap);
                        frontSelected = true;
                        frontUploaded = false;
                    } else {
                        frontSelected = false;
                        showToast("图片有问题");
                    }
                    break;

                case backRequestCode:
                    backPath = path;
                    backBitmap = BmpUtil.loadBitmap(path, 1024 * 1000);
                    backBitmap = BmpUtil.rotateBitmap(backBitmap, 90, false);
                    if (backBitmap != null) {
                        goneView(downTipView);
                        goneView(backPlaceholder);
                        showView(backImageView);
                        goneView(downFailedView);
                        backSelected = true;
                        backUploaded = false;
                        backImageView.setImageBitmap(backBitmap);
                    } else {
                        backSelected = false;
                        showToast("图片有问题");
                    }
                    break;

                case handRequestCode:
                    handPath = path;
                    handBitmap = BmpUtil.loadBitmap(path, 1024 * 1000);
                    if (handBitmap != null) {
                        showView(handImageView);
                        goneView(handFailedView);
                        handSelected = true;
                        handUploaded = false;

                        handImageView.setImageBitmap(handBitmap);
                    } else {
                        handSelected = false;
                        showToast("图片有问题");
                    }
                    break;

                default:
                    break;

            }
            // Enables submit once all three photos have decoded; a later failed decode does not
            // disable it here, which is why submit rechecks through checkPhotosSelected.
            if (frontSelected && backSelected && handSelected) {
                submitView.setEnabled(true);
            }
        }
    }


    private void selectPhoto(int requestCode) {
        Intent i = new Intent(this, SelectPhotoPopup.class);
        // 照片是否需要裁剪
        i.putExtra("pic_need_cut", false);
        // The request code is also sent to the picker as the up_what extra.
        i.putExtra("up_what", requestCode);
        startActivityForResult(i, requestCode);
    }


    /**
     * Each branch reloads the picked file, saves it as a quality-60 JPEG to its CacheUtil file and
     * uploads that file's path under its own TUser key: i_img in the third slot, iden_img in the
     * fourth and i_hand_img in the ninth. An unknown code does nothing.
     */
    protected void uploadPhoto(int requestCode) {

        if (requestCode == frontRequestCode) {

            BmpUtil.save(BmpUtil.loadBitmap(frontPath, 1024 * 1000), CacheUtil.getReviewIDCardUpFile(), Bitmap.CompressFormat.JPEG, 60);

            exeNetworkRequest(requestCode, NetworkRequestFactory.uploadPic(User.TUser.i_img.toString(), null, CacheUtil.getReviewIDCardUpFile().getAbsolutePath(), null, null, null, null, null, null, null, null));
        } else if (requestCode == backRequestCode) {

            BmpUtil.save(BmpUtil.loadBitmap(backPath, 1024 * 1000), CacheUtil.getReviewIdCardDownFile(), Bitmap.CompressFormat.JPEG, 60);

            exeNetworkRequest(requestCode, NetworkRequestFactory.uploadPic(User.TUser.iden_img.toString(), null, null, CacheUtil.getReviewIdCardDownFile().getAbsolutePath(), null, null, null, null, null, null, null));
        } else if (requestCode == handRequestCode) {

            BmpUtil.save(BmpUtil.loadBitmap(handPath, 1024 * 1000), CacheUtil.getReviewIdCardInHandFile(), Bitmap.CompressFormat.JPEG, 60);

            exeNetworkRequest(requestCode, NetworkRequestFactory.uploadPic(User.TUser.i_hand_img.toString(), null, null, null, null, null, null, null, CacheUtil.getReviewIdCardInHandFile().getAbsolutePath(), null, null));
        }
    }


    @Override
    public Object onNetworkResponse(int flag, NetworkResponse networkResponse) {

        UploadPicResponse userAddResponse = new UploadPicResponse();
        // A JSON failure is only logged; the unfilled response is still returned, and isSucceed
        // judges it like any other reply.
        try {
            JsonParser.parseUploadPic(networkResponse.getText(), userAddResponse);

        } catch (JSONException e) {
            LogMgr.debug(TAG, e);
        }

        return userAddResponse;
    }

    @Override
    public void onNetworkSuccess(final int flag, Object result) {
        UploadPicResponse response = (UploadPicResponse) result;
        if (response.isSucceed()) {

            // The flag is the request code given to exeNetworkRequest, which decides the TUser key
            // the URL is stored under.
            if (flag == frontRequestCode) {
                uploadedUrls.put(User.TUser.i_img, response.getData());
                frontUploaded = true;
                goneView(frontProgressView);
                goneView(frontProgressBar);
            } else if (flag == backRequestCode) {
                backUploaded = true;
                goneView(backProgressView);
                goneView(backProgressBar);
                uploadedUrls.put(User.TUser.iden_img, response.getData());

            } else if (flag == handRequestCode) {
                handUploaded = true;
                goneView(handProgressView);
                goneView(handProgressBar);
                uploadedUrls.put(User.TUser.i_hand_img, response.getData());
            }
            // The screen finishes only when the third upload succeeds, in any order, and returns
            // only the id_card key, not the URLs. Example: front, hand, then back succeed; only
            // the back reply finds all three flags true.
            if (frontUploaded && backUploaded && handUploaded) {
                Intent intent = new Intent();
                intent.putExtra(Extra.KType, idCardKey);
                setResult(RESULT_OK, intent);
                finish();
            }

        } else {
            showUploadFailure(flag);
        }
    }


    @Override
    public void onNetworkError(int flag, NetError error) {
        super.onNetworkError(flag, error);
        // Handled the same way as a failure reported by the server: the failure label reappears
        // and the photo stays marked not uploaded.
        showUploadFailure(flag);
    }

    @Override
    public void onTaskProgress(int flag, float progress) {
        switch (flag) {
            case frontRequestCode:
            case backRequestCode:
            case handRequestCode:
                // Only the three photo codes are forwarded, and the float is truncated to int, so
                // 42.9 becomes 42.
                sendProgressMessage((int) progress, flag);
                break;
        }
    }


    private void sendProgressMessage(int progress, int flag) {
        Message message = new Message();
        message.obj = progress;
        message.what = flag;
        progressHandler.sendMessage(message);
    }

    /**
     * Clearing the Uploaded flag makes the next submit resend this photo; the failure label shown
     * here also reopens the picker.
     */
    private void showUploadFailure(int flag) {
        if (flag == frontRequestCode) {
            showView(frontFailedView);
            goneView(frontProgressView);
            goneView(frontProgressBar);
            frontUploaded = false;
        } else if (flag == backRequestCode) {
            showView(downFailedView);
            goneView(backProgressView);
            goneView(backProgressBar);
            backUploaded = false;
        } else if (flag == handRequestCode) {
            showView(handFailedView);
            goneView(handProgressView);
            goneView(handProgressBar);
            handUploaded = false;
        }
    }

    /**
     * Returns false and shows a toast unless all three photos decoded.
     */
    private boolean checkPhotosSelected() {
        boolean flag = false;
        if (frontSelected && backSelected && handSelected) {
            flag = true;
        } else {
            showToast("请选择照片");
        }
        return flag;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Puts the decoded bitmaps back into their views on resume; without a hand bitmap, the
        // hand view shows the review_id_card_all resource.
        if (frontBitmap != null) {
            frontImageView.setImageBitmap(frontBitmap);
        }
        if (backBitmap != null) {
            backImageView.setImageBitmap(backBitmap);
        }

        if (handBitmap != null) {
            handImageView.setImageBitmap(handBitmap);
        } else {
            handImageView.setImageResource(R.mipmap.review_id_card_all);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each bitmap is recycled through BmpUtil after the base teardown, and its field is
        // cleared.
        BmpUtil.recycle(frontBitmap);
        frontBitmap = null;
        BmpUtil.recycle(backBitmap);
        backBitmap = null;
        BmpUtil.recycle(handBitmap);
        handBitmap = null;
    }
}
