/*
 * Lets the user view their avatar and verification status, and replace the avatar by picking and
 * cropping one image. The avatar change is a two-step request chain. onActivityResult uploads the
 * chosen file under the upLoadImage key, and onNetworkResponse parses each reply by its key.
 * onNetworkSuccess then sends the returned path under upLoadPath, and on success shows the new
 * image and publishes it through GlobalNotifier. mImagePath is shared by these steps, holding
 * first the local file path and then the server's path.
 */
package com.ixtetix.app.activity.me;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ixtetix.app.R;
import com.ixtetix.app.activity.dialog.RedEnvelopeDialogActivity;
import com.ixtetix.app.model.RedEnvelopesModel;
import com.ixtetix.app.network.JsonParser;
import com.ixtetix.app.network.NetworkRequestFactory;
import com.ixtetix.app.network.response.UploadPicResponse;
import com.ixtetix.app.sp.SpUser;
import com.ixtetix.app.utils.ActivityUtil;
import com.ixtetix.app.utils.GlideImageLoader;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import java.util.ArrayList;

import lib.hd.activity.base.BaseActivity;
import lib.hd.network.response.ErrorCodeResponse;
import lib.hd.notify.GlobalNotifier;
import lib.network.bean.NetworkResponse;
import lib.self.LogMgr;
import lib.self.network.image.NetworkImageView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONException;

public class PersonalInformationActivity extends BaseActivity {

    /**
     * Request keys that tell the two chained upload requests apart in onNetworkResponse and
     * onNetworkSuccess.
     */
    private static final int upLoadImage = 11023;
    private static final int upLoadPath = 11025;
    /**
     * Passed as the first argument of uploadPic to mark the upload as an avatar image.
     */
    private final String KType = "avatar_img";
    private ImagePicker imagePicker;
    /**
     * Holds the local path of the picked image until the first upload succeeds, then the path
     * returned by the server, which the second request and the final image load both read.
     */
    private String mImagePath;

    private NetworkImageView headImage, mIvRedPacket;
    private TextView authentication_information;

    /**
     * Describes onClick for the analytics reports; built once in the static initializer and reused
     * for every click.
     */
    private static JoinPoint.StaticPart onClickPoint = null;

    @Override
    public void initData() {
        super.initData();
        initImagePicker();
    }

    /**
     * With multi-select off and a limit of one, at most one cropped image comes back, so
     * onActivityResult only needs the first returned item.
     */
    private void initImagePicker() {
        imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);  //显示相机
        imagePicker.setCrop(true);        //允许裁剪
        imagePicker.setSelectLimit(1);    //选中数量限制
        imagePicker.setMultiMode(false);  //单选
        imagePicker.setStyle(CropImageView.Style.CIRCLE);   //裁剪框的形状
        imagePicker.setFocusWidth(800);   //裁剪框的宽度。单位像素
        imagePicker.setFocusHeight(800);  //裁剪框的高度。单位像素
        imagePicker.setOutPutX(1000);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);//保存文件的高度。单位像素
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_personal_information;
    }

    @Override
    public void findViews() {
        headImage = (NetworkImageView) findViewById(R.id.personal_iv_head_portrait);
        authentication_information = (TextView) findViewById(R.id.personal_tv_authentication_information);
        mIvRedPacket = (NetworkImageView) findViewById(R.id.img_ren_packet);

    }

    @Override
    public void setViewsValue() {
        setOnClickListener(R.id.person_ll_portrait);
        setOnClickListener(R.id.person_ll_authentication_information);
        setOnClickListener(R.id.img_ren_packet);

        // The stored red-envelope icon URL is loaded only when it is present and non-empty.
        String iconUrl = SpUser.getInstance().getString("red_icon");
        if (!"".equals(iconUrl) && null != iconUrl) {
            mIvRedPacket.load(iconUrl);
        }

        // The icon is shown only when a stored model exists and its red_personmessage flag equals
        // "0"; a missing model or any other value hides it.
        RedEnvelopesModel.BegListModel blm = (RedEnvelopesModel.BegListModel) SpUser.getInstance().getSerializable("Red_Envelopes");

        if (null != blm && "0".equals(blm.getRed_personmessage())) {
            showView(mIvRedPacket);
        } else {
            goneView(mIvRedPacket);
        }
        // The launching intent supplies the verification state, with -2 when the extra is absent;
        // only 1 counts as verified, so a missing extra shows the prompt text.
        int status = getIntent().getIntExtra("authentication_state", -2);
        String headImageUrl = getIntent().getStringExtra("head_Image_url");
        headImage.load(headImageUrl);
        if (status == 1) {

            authentication_information.setTextColor(getResources().getColor(R.color.green));
            authentication_information.setText("已通过");
        } else {

            authentication_information.setTextColor(getResources().getColor(R.color.text_999));
            authentication_information.setText("认证通过即可抢优质订单");
        }
    }

    @Override
    public void initTitleBar() {
        getTitleBar().setBackgroundColor(getResources().getColor(R.color.white));
        getTitleBar().addBackIcon(R.drawable.titlebar_balk_back, this);
        getTitleBar().addTextViewMid(getString(R.string.titlebar_personal_information), getResources().getColor(R.color.text_333));
    }

    @Override
    public void onClick(View v) {
        // The join point reports this click to the analytics aspect
        JoinPoint point = Factory.makeJP(onClickPoint, this, this, v);
        try {
            // The base class sees every click first; only the ids below get extra handling here.
            super.onClick(v);
            int i = v.getId();
            if (i == R.id.img_ren_packet) {
                Intent intent = new Intent(this, RedEnvelopeDialogActivity.class);
                // The dialog learns which envelope to show from the name of the red_personmessage
                // notify type.
                intent.putExtra("what_red_bag", GlobalNotifier.TNotifyType.red_personmessage.toString());
                this.startActivity(intent);
            } else {
                switch (i) {
                    case R.id.person_ll_authentication_information:
                        ActivityUtil.getInstance().startReviewUserAuthActivity();
                        break;
                    case R.id.person_ll_portrait:
                        // Clearing the picker drops any earlier selection before the grid opens;
                        // request code 100 is what onActivityResult checks for.
                        imagePicker.clear();
                        Intent intent1 = new Intent(this, ImageGridActivity.class);
                        startActivityForResult(intent1, 100);
                        break;
                    default:
                        break;
                }

            }
        } finally {
            // Runs in finally so the click is reported even if handling it throws.
            ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(point);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results from the grid opened with request code 100 that come back with the picked
        // items are handled.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && requestCode == 100) {
            // Picked items come back under extra_result_items; an empty or missing list leaves the
            // avatar unchanged and starts no request.
            ArrayList<ImageItem> tempImage = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            if (null != tempImage && tempImage.size() > 0) {
                mImagePath = tempImage.get(0).path;
                // The loading dialog stays up through both requests and is dismissed only when the
                // first one fails or the second one finishes.
                showLoadingDialog();
                // Only the type and the local file path are given; every other uploadPic argument
                // is null.
                exeNetworkRequest(upLoadImage, NetworkRequestFactory.uploadPic(
                        KType, null, null, null,
                        null, null, null, mImagePath, null, null, null));
            }
        }
    }

    @Override
    public Object onNetworkResponse(int nKey, NetworkResponse response) {

        if (upLoadImage == nKey) {
            UploadPicResponse uploadResponse = new UploadPicResponse();
            try {
                // If parsing fails the error is only logged and the partly filled object is still
                // returned, so onNetworkSuccess decides by its isSucceed result.
                JsonParser.parseUploadPic(response.getText(), uploadResponse);
            } catch (JSONException e) {
                LogMgr.e(TAG, e);
            }
            return uploadResponse;
        } else if (upLoadPath == nKey) {
            ErrorCodeResponse userImageResponse = new ErrorCodeResponse();
            try {
                JsonParser.parseErrorCode(response.getText(), userImageResponse);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return userImageResponse;
        }
        // Keys other than the two upload keys yield null.
        return null;
    }

    @Override
    public void onNetworkSuccess(int nKey, Object response) {

        if (upLoadImage == nKey) {
            UploadPicResponse uploadResponse = (UploadPicResponse) response;
            if (uploadResponse.isSucceed()) {
                // The server's path replaces the local one, so the second request registers that
                // path and the header later loads it.
                mImagePath = uploadResponse.getData();
                exeNetworkRequest(upLoadPath, NetworkRequestFactory.getUpUserImage(mImagePath));
            } else {
                showToast(uploadResponse.getError());
                dismissLoadingDialog();
            }
        } else if (upLoadPath == nKey) {
            ErrorCodeResponse userImageResponse = (ErrorCodeResponse) response;
            if (userImageResponse.isSucceed()) {
                headImage.load(mImagePath, R.mipmap.ic_avatar_default);
                // Listeners for user_iamge_path receive the new server path once it is stored.
                GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.user_iamge_path, mImagePath);
                showToast("提交成功");
            } else {
                showToast(userImageResponse.getError());
            }
            // Dismissed after the second request whether it succeeded or not.
            dismissLoadingDialog();
        }
    }

    @Override
    public void onGlobalNotify(GlobalNotifier.TNotifyType nType, Object sender) {
        super.onGlobalNotify(nType, sender);
        // A red_personmessage notification hides the envelope icon on this screen.
        if (nType == GlobalNotifier.TNotifyType.red_personmessage) {
            goneView(mIvRedPacket);
        }
    }

    static {
        initJoinPoints();
    }

    /**
     * Records the onClick signature (declaring class, View parameter, void return) in the static
     * join point used by every click report.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("PersonalInformationActivity.java", PersonalInformationActivity.class);
        onClickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ixtetix.app.activity.me.PersonalInformationActivity", "android.view.View", "v", "", "void"), 125);
    }

}
