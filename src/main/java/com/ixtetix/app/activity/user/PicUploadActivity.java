/*
 * Lets the user pick one or two photos and upload them as the user picture type given by the
 * launching intent, then returns the server's URL to the caller. initData reads the title, tip and
 * upload type, and setViewsValue picks the layout and mode from that type. A click on a picture
 * view opens SelectPhotoPopup with a request code, and onActivityResult maps that code back to a
 * path field. A commit click checks those paths and calls uploadImg. The reply is parsed in
 * onNetworkResponse and handled in onNetworkSuccess.
 */
package com.ixtetix.app.activity.user;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ixtetix.app.R;
import com.ixtetix.app.bean.Extra;
import com.ixtetix.app.bean.User;
import com.ixtetix.app.network.NetworkRequestFactory;
import com.ixtetix.app.network.JsonParser;
import com.ixtetix.app.network.response.UploadPicResponse;
import com.ixtetix.app.views.PicUploadView;

import lib.hd.activity.SelectPhotoPopup;
import lib.hd.activity.base.BaseActivity;
import lib.self.LogMgr;
import lib.self.utils.TextUtil;
import lib.network.bean.NetworkResponse;
import lib.network.error.NetError;

import org.json.JSONException;

public class PicUploadActivity extends BaseActivity {

    public static enum TPicUploadStyle {
        single, multi
    }

    private PicUploadView styleOneView, leftPicView, rightPicView;
    private TextView pleaseTextView, tipTextView;
    private String tipText;
    /**
     * Read from the intent in initData; setViewsValue calls equals on it, so the launching intent
     * must supply a User.TUser under Extra.KType.
     */
    private User.TUser uploadType;
    private View styleTwoLayout;

    /**
     * leftPicPath takes the photo from either the single view or the left view, since both of
     * their request codes store into it; only the i_img mode checks rightPicPath.
     */
    private String leftPicPath, rightPicPath;
    private String titleText;
    private static final int styleSingle = 1;
    private static final int styleMulti = 2;
    /**
     * Set once in setViewsValue from uploadType and also passed as the request flag to
     * exeNetworkRequest, so onNetworkSuccess receives this value as its flag.
     */
    private int styleMode;
    /**
     * Request codes for SelectPhotoPopup, mapped back to path fields in onActivityResult;
     * requestLeft has the same value, 1, as styleSingle.
     */
    private static final int requestSingle = 0;
    private static final int requestLeft = 1;
    private static final int requestRight = 2;

    @Override
    public int getContentViewId() {
        return R.layout.activity_pic_upload;
    }

    @Override
    public void initData() {
        titleText = getIntent().getStringExtra("key");
        tipText = getIntent().getStringExtra("tip");
        uploadType = (User.TUser) getIntent().getSerializableExtra(Extra.KType);
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        getTitleBar().addTextViewMid(titleText);
    }

    @Override
    public void findViews() {
        pleaseTextView = (TextView) findViewById(R.id.pic_upload_tv_please);
        tipTextView = (TextView) findViewById(R.id.pic_upload_tv_tip);

        styleOneView = (PicUploadView) findViewById(R.id.pic_upload_view_style1);
        leftPicView = (PicUploadView) findViewById(R.id.pic_upload_view_style2_left);
        rightPicView = (PicUploadView) findViewById(R.id.pic_upload_view_style2_right);

        styleTwoLayout = findViewById(R.id.pic_upload_layout_style2);
    }

    @Override
    public void setViewsValue() {

        setOnClickListener(R.id.pic_upload_tv_commit);

        styleOneView.setOnClickListener(this);
        leftPicView.setOnClickListener(this);
        rightPicView.setOnClickListener(this);

        // i_img selects styleSingle but shows the two-picture layout, and every other type uses
        // the single picture view. Example: p_img gives styleMode 2 and shows only styleOneView.
        if (uploadType.equals(User.TUser.i_img)) {
            styleMode = styleSingle;
            showView(styleTwoLayout);
            goneView(styleOneView);
        } else {
            styleMode = styleMulti;
            goneView(styleTwoLayout);
            showView(styleOneView);
        }

        pleaseTextView.setText("请上传" + titleText);
        tipTextView.setText(tipText);
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.pic_upload_tv_commit) {

            // Checked first in both modes, so with nothing picked the generic toast appears before
            // the two-sides check.
            if (TextUtil.isEmpty(leftPicPath)) {
                showToast("请先选择图片");
            } else {

                if (styleMode == styleSingle) {

                    // In styleSingle mode both sides are required, so a left photo alone still
                    // gets the two-sides toast.
                    if (TextUtil.isEmpty(leftPicPath) || TextUtil.isEmpty(rightPicPath)) {
                        showToast("请上传身份证的正反两面");
                    } else {

                        uploadImg();
                    }

                } else {

                    uploadImg();
                }
            }

        } else {

            // A view matching no case still opens the picker, with requestSingle.
            int requestCode = requestSingle;
            switch (view.getId()) {
                case R.id.pic_upload_view_style1:
                    requestCode = requestSingle;
                    break;

                case R.id.pic_upload_view_style2_left:
                    requestCode = requestLeft;
                    break;

                case R.id.pic_upload_view_style2_right:
                    requestCode = requestRight;
                    break;
            }

            Intent i = new Intent(PicUploadActivity.this, SelectPhotoPopup.class);
            // Asks the picker not to crop; the picked path comes back in onActivityResult under
            // the same request code.
            i.putExtra("pic_need_cut", false);
            startActivityForResult(i, requestCode);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick changes nothing; otherwise the pic_path extra is stored in the field
        // and preview chosen by the request code.
        if (resultCode == RESULT_OK) {
            String path = data.getStringExtra("pic_path");

            switch (requestCode) {
                case requestSingle:
                    leftPicPath = path;
                    styleOneView.setPath(path);
                    break;

                case requestLeft:
                    leftPicPath = path;
                    leftPicView.setPath(path);
                    break;

                case requestRight:
                    rightPicPath = path;
                    rightPicView.setPath(path);
                    break;

                default:
                    break;
            }


        }
    }

    public void uploadImg() {
        // onNetworkSuccess dismisses this dialog when the upload chain ends or when the server
        // reports failure.
        showLoadingDialog();

        switch (uploadType) {
            case i_img:// 身份证照片
                if (styleMode == styleMulti) {
                }
                break;

            // Each type sends its own key as the first argument and places leftPicPath in a
            // different slot of uploadPic: sixth for p_img, first for c_img, fourth for l_img and
            // fifth for t_img.
            case p_img:
                exeNetworkRequest(styleMode, NetworkRequestFactory.uploadPic("p_img", null, null, null, null, null, leftPicPath, null, null, null, null));
                break;

            case c_img:
                exeNetworkRequest(styleMode, NetworkRequestFactory.uploadPic("c_img", leftPicPath, null, null, null, null, null, null, null, null, null));
                break;

            case l_img:
                exeNetworkRequest(styleMode, NetworkRequestFactory.uploadPic("l_img", null, null, null, leftPicPath, null, null, null, null, null, null));
                break;

            case t_img:
                exeNetworkRequest(styleMode, NetworkRequestFactory.uploadPic("t_img", null, null, null, null, leftPicPath, null, null, null, null, null));
                break;

            default:
                break;

        }
    }

    @Override
    public Object onNetworkResponse(int flag, NetworkResponse networkResponse) {
        LogMgr.debug(TAG, networkResponse.getText());

        UploadPicResponse response = new UploadPicResponse();

        // A JSON failure is only logged; the unfilled response is still returned, and isSucceed
        // judges it in onNetworkSuccess.
        try {
            JsonParser.parse(networkResponse.getText(), response);
        } catch (JSONException e) {
            LogMgr.debug(TAG, e);
        }

        return response;
    }

    @Override
    public void onNetworkSuccess(int flag, Object result) {

        UploadPicResponse response = (UploadPicResponse) result;
        if (response.isSucceed()) {
            // The flag is the styleMode at send time. A value of 1 (styleSingle, equal to
            // requestLeft) switches to styleMulti and runs uploadImg again with the dialog still
            // showing; any other value ends the screen. Example: a c_img upload is sent with flag
            // 2, so success returns pic_url and finishes.
            if (flag == requestLeft) {
                styleMode = styleMulti;
                uploadImg();
            } else {
                dismissLoadingDialog();

                showToast("上传成功");

                Intent data = new Intent();
                // The caller reads the uploaded URL from the pic_url extra of the result.
                data.putExtra("pic_url", response.getData());

                setResult(RESULT_OK, data);
                finish();
            }
        } else {
            showToast(response.getError());
            dismissLoadingDialog();
        }
    }

    @Override
    public void onNetworkError(int flag, NetError error) {
        super.onNetworkError(flag, error);

        showToast("上传失败");
    }
}
