/*
 * Screen for submitting feedback: the user types content, enters a phone number and may attach up
 * to three picked images. Text watchers cap the content at 150 characters and enable the submit
 * button only while both fields hold text. On submit, each picked image is re-encoded into one of
 * three cache files and uploaded. Each successful upload adds its returned data to tempImages and
 * raises sign, and when sign reaches images.size() the feedback request is sent with those values.
 * The images list is shared by the picker result, the thumbnail delete buttons, the back-button
 * check and submit.
 */
package com.ixtetix.app.activity.setup;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixtetix.app.R;
import com.ixtetix.app.activity.dialog.RedEnvelopeDialogActivity;
import com.ixtetix.app.dialog.GlobalDialog;
import com.ixtetix.app.dialog.base.BaseDialog;
import com.ixtetix.app.model.RedEnvelopesModel;
import com.ixtetix.app.network.JsonParser;
import com.ixtetix.app.network.NetworkRequestFactory;
import com.ixtetix.app.network.response.UploadPicResponse;
import com.ixtetix.app.sp.SpUser;
import com.ixtetix.app.utils.CacheUtil;
import com.ixtetix.app.utils.DialogUtil;
import com.ixtetix.app.utils.GlideImageLoader;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.util.ArrayList;

import lib.hd.activity.base.BaseActivity;
import lib.hd.network.response.ErrorCodeResponse;
import lib.hd.notify.GlobalNotifier;
import lib.hd.oauth.SpOauth;
import lib.network.bean.NetworkResponse;
import lib.self.LogMgr;
import lib.self.network.image.NetworkImageView;
import lib.self.util.bmp.BmpUtil;
import lib.self.utils.RegexUtil;
import lib.self.utils.TextUtil;

import org.json.JSONException;

public class NewFeedbackActivity extends BaseActivity {

    private EditText mEtContent;//反馈内容
    private LinearLayout mLlImages;//图片
    private ImageView mAddImage;//添加图片
    private TextView mTvNum;//字数提示

    /**
     * Content past this length is cut in afterTextChanged, and the counter shows the length
     * against it, e.g. "42/150".
     */
    public static final int FEEDBACK_MAX_NUM = 150;
    /**
     * Message for the back-button dialog, shown when anything has been entered or picked.
     */
    private final String BackContentTip = "您还未提交,现在返回会丢失您已填写的内容";
    /**
     * Message for the dialog after a successful submit; it passes a null left label, so confirming
     * it finishes the screen.
     */
    private final String CommitContentTip = "感谢您的反馈，我们会依据情况，尽快给您回复";
    private Button mFeedBackSubmit;//提交
    private EditText mPhoneNumber;//联系方式
    private ImageView mViewTitleRed;//是否已读

    private NetworkImageView mIvRedPacket;// 红包图标

    @Override
    public int getContentViewId() {
        return R.layout.activity_new_feedback;
    }

    @Override
    public void initData() {
        initImagePicker();
    }

    @Override
    public void initTitleBar() {
        getTitleBar().setBackgroundColor(getResources().getColor(R.color.white));// 设置背景
        getTitleBar().addImageViewLeft(R.drawable.titlebar_balk_back,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Any content, any phone text or even one picked image routes back through
                        // the warning dialog; only a fully empty form finishes at once.
                        if (!"".equals(mEtContent.getText().toString()) && !TextUtil.isEmpty(mEtContent.getText().toString()) || images.size() > 0 || !"".equals(mPhoneNumber.getText().toString()) && !TextUtil.isEmpty(mPhoneNumber.getText().toString())) {
                            // A non-null left label puts showQuitDialog in leave-warning mode: the
                            // confirm event only closes the dialog, and the cancel event finishes
                            // the screen.
                            showQuitDialog(null, BackContentTip, "离开", "取消");
                        } else {
                            finish();
                        }

                    }
                });// 设置左边（图片）
        getTitleBar().addTextViewMid(R.string.titlebar_feedback,
                getResources().getColor(R.color.text_333));// 设置中间（文本）

        // The custom right view is inflated here so setViewsValue can later toggle its red point;
        // tapping it opens the feedback list.
        View view = LayoutInflater.from(NewFeedbackActivity.this).inflate(R.layout.feedback_titlebar_record, null);
        mViewTitleRed = (ImageView) view.findViewById(R.id.feedback_title_view_red_point);
        getTitleBar().addViewRight(view, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(FeedBackListActivity.class);
            }
        });
    }

    /**
     * Request id for the final feedback submission; onNetworkResponse and onNetworkSuccess branch
     * on it.
     */
    private int feedBackCode = 1107;
    /**
     * Request id for each image upload; there is one such request per picked image.
     */
    private int feedBackUploadCode = 1109;
    private String uploadType = "feedback_img";
    /**
     * Images currently picked and shown as thumbnails; the picker limit is set to 3 minus this
     * size.
     */
    private ArrayList<ImageItem> images;// 选择的图片的集合
    private ImagePicker imagePicker;

    @Override
    public void findViews() {
        mEtContent = (EditText) findViewById(R.id.feed_back_et_content);

        mLlImages = (LinearLayout) findViewById(R.id.ll_image);

        mAddImage = (ImageView) findViewById(R.id.add_image);

        mTvNum = (TextView) findViewById(R.id.feed_back_tv_num);

        mFeedBackSubmit = (Button) findViewById(R.id.feedback_submit_btn);

        mPhoneNumber = (EditText) findViewById(R.id.feed_back_et_phone);
        // The button starts gray and unclickable until both watchers find text in both fields.
        mFeedBackSubmit.setBackgroundResource(R.drawable.btn_gray_corners_selector);
        mFeedBackSubmit.setClickable(false);

        mIvRedPacket = (NetworkImageView) findViewById(R.id.img_ren_packet);
    }

    /**
     * Values returned by successful uploads, gathered for the feedback request; cleared together
     * with sign at each submit.
     */
    private ArrayList<String> tempImages;// 传给后台的图片集合

    @Override
    public void setViewsValue() {
        setOnClickListener(R.id.add_image);
        setOnClickListener(R.id.feedback_submit_btn);

        // 红包图标
        setOnClickListener(R.id.img_ren_packet);

        String mRedUrl = SpUser.getInstance().getString("red_icon");// 红包图片
        // The icon is loaded only when a non-empty URL is stored.
        if (!"".equals(mRedUrl) && mRedUrl != null) {
            mIvRedPacket.load(mRedUrl);
        }

        RedEnvelopesModel.BegListModel mRedPacket = (RedEnvelopesModel.BegListModel) SpUser.getInstance().getSerializable("Red_Envelopes");
        // A stored flag of "0" shows the icon; a missing model or any other value hides it.
        if (mRedPacket != null && "0".equals(mRedPacket.getRed_setup_feedback())) {// 0 显示红包
            showView(mIvRedPacket);
        } else {
            goneView(mIvRedPacket);
        }

        mEtContent.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // 超出最大字数时截断
                if (s.length() > FEEDBACK_MAX_NUM) {
                    s.delete(FEEDBACK_MAX_NUM, s.length());
                }

                int index = s.length();
                mTvNum.setText(String.format("%s/%s", index, FEEDBACK_MAX_NUM));// 格式化文本
                // Re-checked on every edit because clearing either field must disable submit
                // again.
                if (isEnableCommit()) {
                    mFeedBackSubmit.setBackgroundResource(R.drawable.btn_blue_selector);// 提交
                    mFeedBackSubmit.setClickable(true);
                } else {
                    mFeedBackSubmit.setBackgroundResource(R.drawable.btn_gray_corners_selector);// 提交
                    mFeedBackSubmit.setClickable(false);
                }
            }

        });
        mPhoneNumber.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The same rule is applied to phone edits, so emptying the phone also grays the
                // button.
                if (isEnableCommit()) {
                    mFeedBackSubmit.setBackgroundResource(R.drawable.btn_blue_selector);// 提交
                    mFeedBackSubmit.setClickable(true);
                } else {
                    mFeedBackSubmit.setBackgroundResource(R.drawable.btn_gray_corners_selector);// 提交
                    mFeedBackSubmit.setClickable(false);
                }
            }
        });

        // The red point shows only while the stored unread message count is positive.
        if (SpOauth.getInstance().getInt("msg_count") > 0) {
            showView(mViewTitleRed);
        } else {
            goneView(mViewTitleRed);
        }
    }

    @Override
    public void getDataFromNet() {

    }

    @Override
    public Object onNetworkResponse(int reqId, NetworkResponse response) {
        LogMgr.d(TAG, response.getText());
        // Feedback replies are parsed into an error-code result; a parse failure is logged and the
        // unfilled result is still returned.
        if (feedBackCode == reqId) {
            ErrorCodeResponse errorCodeResponse = new ErrorCodeResponse();
            try {
                JsonParser.parseErrorCode(response.getText(), errorCodeResponse);
            } catch (JSONException e) {
                LogMgr.e(TAG, e);
            }
            return errorCodeResponse;

        } else {
            // Any other request id is treated as an image upload; a parse failure here makes the
            // method return null.
            UploadPicResponse uploadPicResponse = new UploadPicResponse();
            try {
                JsonParser.parseUploadPic(response.getText(),
                        uploadPicResponse);
                return uploadPicResponse;
            } catch (JSONException e) {
                LogMgr.e(TAG, e);
            }
        }
        return null;
    }

    /**
     * Count of successful uploads in the current submit; reset to 0 before uploads start.
     */
    private volatile int sign = 0;

    @Override
    public void onNetworkSuccess(int reqId, Object responseObj) {
        if (feedBackUploadCode == reqId) {
            final UploadPicResponse uploadPicResponse = (UploadPicResponse) responseObj;
            if (uploadPicResponse.isSucceed()) {
                // With three images picked, the third successful reply makes sign equal 3 and
                // sends the feedback with all three returned values.
                sign++;
                tempImages.add(uploadPicResponse.getData());
                if (sign == images.size()) {
                    exeNetworkRequest(feedBackCode, NetworkRequestFactory.newFeedback(mEtContent.getText().toString(), mPhoneNumber.getText().toString(), tempImages));
                }
            } else {
                // Because sign only rises on success, one failed upload keeps it below
                // images.size(), so the feedback is not sent for this submit.
                dismissLoadingDialog();
                showToast(uploadPicResponse.getError());
            }
        } else if (feedBackCode == reqId) {
            // The loading dialog shown at submit closes here; success shows the thank-you dialog,
            // failure shows the server error.
            dismissLoadingDialog();
            ErrorCodeResponse response = (ErrorCodeResponse) responseObj;
            if (response.isSucceed()) {
                showQuitDialog("温馨提示", CommitContentTip, null, "确定");
            } else {
                showToast(response.getError());
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int resId = v.getId();
        if (resId == R.id.add_image) {
            // The picker is a shared instance, so earlier selections are cleared and the limit
            // lowered to the free slots, e.g. one picked leaves two.
            imagePicker.clear();
            imagePicker.setSelectLimit(3 - images.size());
            Intent intent = new Intent(this, ImageGridActivity.class);
            // Request code 100 is the one onActivityResult accepts.
            startActivityForResult(intent, 100);
        } else if (resId == R.id.feedback_submit_btn) {
            if ("".equals(mEtContent.getText().toString())
                    || mEtContent.getText().toString().length() == 0
                    || mEtContent.getText().toString() == null) {
                showToast("请输入内容");
            } else if ("".equals(mPhoneNumber.getText().toString())
                    || mPhoneNumber.getText().toString().length() == 0
                    || mPhoneNumber.getText().toString() == null) {
                showToast("请填写联系方式");
            } else if (!RegexUtil.isPhone(mPhoneNumber.getText().toString())) {
                showToast("请输入正确的手机号");
            } else {
                LogMgr.d("图片", images.toString());
                // 先逐张上传图片，全部上传成功后再提交反馈
                if (images != null && images.size() > 0) {
                    // Both counters are reset so a repeated submit does not count results from an
                    // earlier attempt.
                    sign = 0;
                    tempImages.clear();
                    for (int i = 0; i < images.size(); i++) {
                        // Image i is written to the i-th of three cache files as a JPEG at quality
                        // 60 and uploaded from there.
                        if (i == 0) {
                            Bitmap bmp = BmpUtil.loadBitmap(images.get(0).path, 300 * 512);
                            BmpUtil.save(bmp, CacheUtil.getPhotographFile1(),
                                    Bitmap.CompressFormat.JPEG, 60);
                            // If the file is missing the method returns at once: uploads already
                            // queued for earlier images still run, and no loading dialog is shown.
                            if (CacheUtil.getPhotographFile1().exists()) {
                                exeNetworkRequest(feedBackUploadCode, NetworkRequestFactory.uploadFeedBackPic(uploadType, CacheUtil.getPhoto1()));
                            } else {
                                showToast("此文件不存在");
                                return;
                            }
                        } else if (i == 1) {
                            Bitmap bmp = BmpUtil.loadBitmap(images.get(1).path, 300 * 512);
                            BmpUtil.save(bmp, CacheUtil.getPhotographFile2(),
                                    Bitmap.CompressFormat.JPEG, 60);
                            if (CacheUtil.getPhotographFile2().exists()) {
                                exeNetworkRequest(feedBackUploadCode, NetworkRequestFactory.uploadFeedBackPic(uploadType, CacheUtil.getPhoto2()));
                            } else {
                                showToast("此文件不存在");
                                return;
                            }
                        } else if (i == 2) {
                            Bitmap bmp = BmpUtil.loadBitmap(images.get(2).path, 300 * 512);
                            BmpUtil.save(bmp, CacheUtil.getPhotographFile3(),
                                    Bitmap.CompressFormat.JPEG, 60);
                            if (CacheUtil.getPhotographFile3().exists()) {
                                exeNetworkRequest(feedBackUploadCode, NetworkRequestFactory.uploadFeedBackPic(uploadType, CacheUtil.getPhoto3()));
                            } else {
                                showToast("此文件不存在");
                                return;
                            }
                        }
                    }

                    // The loading dialog appears after all uploads are queued; a failed upload or
                    // the feedback reply closes it.
                    showLoadingDialog();
                } else {
                    showLoadingDialog();
                    // Without images the feedback is sent straight away with a null image list.
                    exeNetworkRequest(feedBackCode, NetworkRequestFactory.newFeedback(mEtContent.getText().toString(), mPhoneNumber.getText().toString(), null));
                }

            }
        } else if (resId == R.id.img_ren_packet) {// 红包
            Intent mIntent = new Intent(NewFeedbackActivity.this, RedEnvelopeDialogActivity.class);
            // The extra tells the red envelope screen which envelope type this screen belongs to.
            mIntent.putExtra("what_red_bag", GlobalNotifier.TNotifyType.red_setup_feedback.toString());
            startActivity(mIntent);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's result code is handled; null data or a request code other than 100
        // shows a toast.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data == null || requestCode != 100) {
                Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show();
            } else {
                // This local list shadows the tempImages field; it holds only the new picks, which
                // are appended to the earlier ones.
                ArrayList<ImageItem> tempImages = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                images.addAll(tempImages);
                int length = images.size();
                if (images.size() > 0) {
                    // Reaching three images hides the add button; a thumbnail's delete listener
                    // shows it again.
                    if (length >= 3) {
                        mAddImage.setVisibility(View.GONE);
                    }
                    // The strip is rebuilt from scratch, so each thumbnail's index matches its
                    // place in images.
                    mLlImages.removeAllViews();
                    for (int i = 0; i < length; i++) {
                        addItemView(mLlImages, images.get(i), i);
                    }
                }
            }
        }
    }

    /**
     * 初始化图片选择器
     */
    private void initImagePicker() {
        images = new ArrayList<>();
        tempImages = new ArrayList<>();// 传给后台的图片集合
        imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setCrop(false);        //不裁剪
        imagePicker.setSelectLimit(3);    //选中数量限制
        imagePicker.setMultiMode(true);

    }

    /**
     * 动态添加item图片
     */
    private void addItemView(final LinearLayout layout, final ImageItem imageItem, final int position) {
        // Each thumbnail is a separate inflated item holding the image and its delete button.
        final RelativeLayout itemView = (RelativeLayout) LayoutInflater.from(NewFeedbackActivity.this).inflate(R.layout.item_feedback_add_image, null);
        ImageView imageView = (ImageView) itemView.findViewById(R.id.item_imageView);
        Glide.with(this)
                .load(imageItem.path)
                .apply(new RequestOptions().placeholder(R.mipmap.default_cert))
                .into(imageView);
        ImageView deleteImageView = (ImageView) itemView.findViewById(R.id.item_deleteImage);

        deleteImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete removes both the view and the matching item object, so later submits and
                // back checks no longer see it.
                layout.removeView(itemView);
                images.remove(imageItem);//从集合中移除
                // Dropping below three restores the add button hidden by onActivityResult.
                if (images.size() < 3) {
                    mAddImage.setVisibility(View.VISIBLE);
                }
            }
        });

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.feedback_width),
                (int) getResources().getDimension(R.dimen.feedback_height));
        // Inserting at position works because the strip was just cleared and is filled in index
        // order.
        layout.addView(itemView, position, layoutParams);
    }

    private void showQuitDialog(String title, String content, final String leftStr, String rightStr) {

        // The dialog's behaviour depends on leftStr: non-null is the leave-warning mode, null is
        // the notice mode where confirm finishes the screen.
        final GlobalDialog dialog = DialogUtil.getDoubleBtnDialog(NewFeedbackActivity.this, title, content, leftStr, rightStr);
        dialog.setOnDialogClickListener(new BaseDialog.OnDialogClickListener() {
            @Override
            public void onDialogClick(BaseDialog.TDialogClickEvent result) {
                switch (result) {
                    case confirm:
                        // In leave-warning mode confirm just closes the dialog and keeps the user
                        // on the form.
                        if (leftStr != null) {
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        } else {
                            finish();
                        }
                        break;
                    case cancel:
                        // Cancel finishes only in leave-warning mode; in notice mode it does
                        // nothing here.
                        if (leftStr != null) {
                            finish();
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 内容与联系方式是否非空
     */
    private boolean isEnableCommit() {
        // Both fields must fail the empty-string check and TextUtil.isEmpty before submit is
        // enabled.
        return !"".equals(mEtContent.getText().toString()) && !TextUtil.isEmpty(mEtContent.getText().toString()) && !"".equals(mPhoneNumber.getText().toString()) && !TextUtil.isEmpty(mPhoneNumber.getText().toString());
    }

    // 消息通知
    @Override
    public void onGlobalNotify(GlobalNotifier.TNotifyType type, Object info) {
        super.onGlobalNotify(type, info);
        switch (type) {
            // A red envelope notification for this screen hides the icon that setViewsValue may
            // have shown.
            case red_setup_feedback:// 红包
                goneView(mIvRedPacket);
                break;
        }
    }
}
