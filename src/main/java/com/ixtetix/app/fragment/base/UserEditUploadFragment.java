/*
 * Builds the document upload form (five image rows) and sends it as soon as data is requested. It
 * adds no extra JSON, and once the upload succeeds it marks the user's review status as waiting,
 * saves the user and closes.
 */
package com.ixtetix.app.fragment.base;

import android.view.View;

import com.ixtetix.app.App;
import com.ixtetix.app.R;
import com.ixtetix.app.bean.User;

import org.json.JSONException;
import org.json.JSONObject;

public class UserEditUploadFragment extends BaseModifyFragment {
    @Override
    public void initData() {
        super.initData();

        // The fourth flag is true for the first three rows and false for the two licence rows.
        addItemUpload("身份证", "必须使用原件，且身份证上的文字清晰可见。", User.TUser.i_img, true, true);
        addItemUpload("名片", "请使用文字清晰、纸张平整的名片；您的名片必须是您在当前贷款机构所使用的工作名片。", User.TUser.c_img, true, true);
        addItemUpload("工牌", "上传的工牌照，必须能清晰的看到您的真实姓名以及您所在的机构名称，上传劳动合同原件照片，上传的图片中必须有企业名称、您的签名以及企业的公章。", User.TUser.p_img, true, true);
        addItemUpload("营业执照", "上传营业执照原件，上传的图片中文字必须清晰可见。", User.TUser.l_img, false, true);
        addItemUpload("税务登记表", "上传税务登记证照片，上传的图片中文字必须清晰可见。", User.TUser.t_img, false, true);
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();
        setOnClickListener(R.id.user_upload_tv_btn);
    }

    @Override
    public void getDataFromNet() {
        submitInfo();
    }

    @Override
    public View getFooterView() {
        return getLayoutInflater().inflate(R.layout.user_upload_footer, null);
    }

    @Override
    protected void appendFormJson(JSONObject jParams) throws JSONException {
    }

    @Override
    protected void onUploadSuccess() {
        // The status is stored as the enum's ordinal.
        App.getAppUser().save(User.TUser.status, User.TCheckStatus.wait.ordinal());
        App.saveUser();
        finish();
    }
}
