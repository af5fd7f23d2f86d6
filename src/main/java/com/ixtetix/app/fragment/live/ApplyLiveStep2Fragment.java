/*
 * Runs the second step of a live-broadcast application: the user writes a self-introduction,
 * enters a phone number and toggles any of five specialities, then submits. Each speciality has an
 * icon, a text view and a boolean flag, and the flag always matches whether its icon is visible.
 * On submit, onClick checks the fields in order and builds the comma-separated speciality list
 * from the selected texts. getDataFromNet then sends the application and clears that list, and
 * onNetworkSuccess shows either a confirmation dialog with two buttons or the server's error as a
 * toast.
 */
package com.ixtetix.app.fragment.live;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtetix.app.App;
import com.ixtetix.app.R;
import com.ixtetix.app.activity.live.AnchorLiveVPActivity;
import com.ixtetix.app.bean.User;
import com.ixtetix.app.dialog.Live.LiveDialog;
import com.ixtetix.app.network.NetworkRequestFactory;
import com.ixtetix.app.network.JsonParser;

import lib.hd.bean.Unit;
import lib.hd.fragment.base.BaseFragment;
import lib.hd.network.response.BaseResponse;
import lib.self.LogMgr;
import lib.self.ex.interfaces.IRefresh;
import lib.self.utils.TextUtil;
import lib.network.bean.NetworkResponse;

import org.json.JSONException;

/**
 * 进入直播第二步申请
 */
public class ApplyLiveStep2Fragment extends BaseFragment {
    /**
     * Cast from the host activity in initData; any host other than AnchorLiveVPActivity throws
     * ClassCastException.
     */
    AnchorLiveVPActivity liveActivity;
    private TextView nameView;
    private EditText contentEdit;
    /**
     * Package-private rather than private, so other classes in this package can reach this view
     * directly.
     */
    TextView lengthView;
    private EditText phoneEdit;
    private View nameLayout;
    private ImageView specialityIcon1, specialityIcon2, specialityIcon3, specialityIcon4, specialityIcon5;
    private TextView specialityText1, specialityText2, specialityText3, specialityText4, specialityText5;
    /**
     * Icon, text and flag with the same number belong together; a flag is true exactly when its
     * icon is visible.
     */
    private boolean speciality1Selected, speciality2Selected, speciality3Selected, speciality4Selected, speciality5Selected;
    // 主播擅长，多个以逗号分隔
    private String specialities = "";
    // 主播自我介绍
    private String introduction;
    // 用户手机号码
    private String phoneNumber;
    // 昵称
    private String userName;

    @Override
    public int getContentViewId() {
        return R.layout.activity_apply_live_step2;
    }

    @Override
    public void initTitleBar() {
        getTitleBar().gone();
    }

    @Override
    public void initData() {
        liveActivity = (AnchorLiveVPActivity) getActivity();
        setBackgroundColor(lib.self.util.res.ResLoader.getColor(R.color.transparent));
        // Read in initData, before any view exists; setViewsValue uses it later to fill or hide
        // the name row.
        userName = App.getAppUser().getUnit(User.TUser.name).getString(Unit.TUnit.val);

    }

    @Override
    public void findViews() {
        nameView = (TextView) findViewById(R.id.apply_live_step2_tv_name);
        contentEdit = (EditText) findViewById(R.id.apply_live_step2_et_content);
        lengthView = (TextView) findViewById(R.id.apply_live_step2_tv_length);
        phoneEdit = (EditText) findViewById(R.id.apply_live_step2_et_phone);
        specialityIcon1 = (ImageView) findViewById(R.id.apply_live_step2_iv_speciality1);
        specialityIcon2 = (ImageView) findViewById(R.id.apply_live_step2_iv_speciality2);
        specialityIcon3 = (ImageView) findViewById(R.id.apply_live_step2_iv_speciality3);
        specialityIcon4 = (ImageView) findViewById(R.id.apply_live_step2_iv_speciality4);
        specialityIcon5 = (ImageView) findViewById(R.id.apply_live_step2_iv_speciality5);
        specialityText1 = (TextView) findViewById(R.id.apply_live_step2_tv_speciality1);
        specialityText2 = (TextView) findViewById(R.id.apply_live_step2_tv_speciality2);
        specialityText3 = (TextView) findViewById(R.id.apply_live_step2_tv_speciality3);
        specialityText4 = (TextView) findViewById(R.id.apply_live_step2_tv_speciality4);
        specialityText5 = (TextView) findViewById(R.id.apply_live_step2_tv_speciality5);
        nameLayout = findViewById(R.id.apply_live_step2_layout_name);
    }

    @Override
    public void setViewsValue() {
        // Speciality clicks are registered on the text views, so tapping a label toggles its
        // selection.
        setOnClickListener(R.id.apply_live_step2_iv_close);
        setOnClickListener(R.id.apply_live_step2_tv_speciality1);
        setOnClickListener(R.id.apply_live_step2_tv_speciality2);
        setOnClickListener(R.id.apply_live_step2_tv_speciality3);
        setOnClickListener(R.id.apply_live_step2_tv_speciality4);
        setOnClickListener(R.id.apply_live_step2_tv_speciality5);
        setOnClickListener(R.id.apply_live_step2_btn);

        // With no user name the whole name row is hidden instead of showing an empty field.
        if (!TextUtil.isEmpty(userName)) {
            nameView.setText(userName);
        } else {
            nameLayout.setVisibility(View.GONE);
        }

        // The watcher holds this fragment so it can reach the fragment's views as the introduction
        // text changes.
        contentEdit.addTextChangedListener(new IntroTextWatcher(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.apply_live_step2_iv_close:
                finish();
                break;
            case R.id.apply_live_step2_tv_speciality1:
                // If the speciality is selected its icon is hidden, otherwise it is shown, and
                // then the flag flips, so flag and icon stay in step; the four cases below repeat
                // this for their own speciality.
                if (speciality1Selected) {
                    specialityIcon1.setVisibility(View.INVISIBLE);
                } else {
                    specialityIcon1.setVisibility(View.VISIBLE);
                }
                speciality1Selected = !speciality1Selected;
                break;
            case R.id.apply_live_step2_tv_speciality2:
                if (speciality2Selected) {
                    specialityIcon2.setVisibility(View.INVISIBLE);
                } else {
                    specialityIcon2.setVisibility(View.VISIBLE);
                }
                speciality2Selected = !speciality2Selected;
                break;
            case R.id.apply_live_step2_tv_speciality3:
                if (speciality3Selected) {
                    specialityIcon3.setVisibility(View.INVISIBLE);
                } else {
                    specialityIcon3.setVisibility(View.VISIBLE);
                }
                speciality3Selected = !speciality3Selected;
                break;
            case R.id.apply_live_step2_tv_speciality4:
                if (speciality4Selected) {
                    specialityIcon4.setVisibility(View.INVISIBLE);
                } else {
                    specialityIcon4.setVisibility(View.VISIBLE);
                }
                speciality4Selected = !speciality4Selected;
                break;
            case R.id.apply_live_step2_tv_speciality5:
                if (speciality5Selected) {
                    specialityIcon5.setVisibility(View.INVISIBLE);
                } else {
                    specialityIcon5.setVisibility(View.VISIBLE);
                }
                speciality5Selected = !speciality5Selected;
                break;
            case R.id.apply_live_step2_btn:
                // Checks run in order (introduction, phone, specialities) and the first failure
                // shows a toast and returns without sending anything; only emptiness is checked
                // for each field.
                if (TextUtil.isEmpty(contentEdit.getText().toString())) {
                    showToast("请填写您的自我介绍");
                    return;
                } else {
                    introduction = contentEdit.getText().toString();
                }

                if (TextUtil.isEmpty(phoneEdit.getText().toString())) {
                    showToast("请填写您的手机号码");
                    return;
                } else {
                    phoneNumber = phoneEdit.getText().toString();
                }

                // Selected texts are appended in order 1 to 5; with labels A and C selected the
                // field becomes "A" and then "A,C". specialities is always empty here because it
                // is reset after each request and nothing earlier adds to it.
                if (speciality1Selected) {
                    addSpeciality(specialities, specialityText1.getText().toString());
                }
                if (speciality2Selected) {
                    addSpeciality(specialities, specialityText2.getText().toString());
                }
                if (speciality3Selected) {
                    addSpeciality(specialities, specialityText3.getText().toString());
                }
                if (speciality4Selected) {
                    addSpeciality(specialities, specialityText4.getText().toString());
                }
                if (speciality5Selected) {
                    addSpeciality(specialities, specialityText5.getText().toString());
                }
                // No speciality was selected, so nothing was appended and the field is still empty
                // for the next attempt.
                if (TextUtil.isEmpty(specialities)) {
                    showToast("请选择您的擅长吧");
                    return;
                }

                getDataFromNet();

                break;
        }
    }

    @Override
    public void getDataFromNet() {
        refresh(IRefresh.TRefreshWay.dialog);
        // The request takes the values collected and checked by onClick just before.
        exeNetworkRequest(0, NetworkRequestFactory.applyLive(specialities, introduction, phoneNumber));
        // Cleared right after the request is built, so the next submit rebuilds the list from the
        // flags; without this a second submit of A and C would send "A,C,A,C".
        specialities = "";
    }

    @Override
    public Object onNetworkResponse(int taskId, NetworkResponse response) {
        // Logs the raw reply text before parsing it.
        LogMgr.log(TAG, response.getText());
        BaseResponse resp = new BaseResponse();
        try {
            // A JSON error is only logged, and the unfilled response still goes to
            // onNetworkSuccess.
            JsonParser.parse(response.getText(), resp);
        } catch (JSONException e) {
            LogMgr.log(TAG, e);
        }
        return resp;
    }

    @Override
    public void onNetworkSuccess(int taskId, Object result) {
        stopRefresh();
        BaseResponse resp = (BaseResponse) result;
        // Success opens a dialog with "返回广场" and "试用直播" buttons whose handling lives in
        // SubmitDialogClickListener; a failure shows the server's error message as a toast.
        if (resp.isSucceed()) {
            LiveDialog dialog = new LiveDialog(getActivity());
            dialog.setContent("认证提交成功，请等待客服审核");
            dialog.useMessageStyle();
            dialog.setFirstButtonText("返回广场");
            dialog.setSecondButtonText("试用直播");
            dialog.setButtonType(LiveDialog.TLiveButtonType.multi);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnCancelListener(new SubmitDialogCancelListener(this));

            dialog.setOnButtonClickListener(new SubmitDialogClickListener(this));
            dialog.show();
        } else {
            showToast(resp.getError());
        }
    }

    @Override
    protected boolean useLazyLoad() {
        return true;
    }

    /**
     * The parameter shadows the field but the result is written to the field: an empty list takes
     * the speciality alone, otherwise a comma is added first, so "" plus "A" gives "A" and "A"
     * plus "C" gives "A,C".
     */
    public void addSpeciality(String specialities, String speciality) {
        if (TextUtil.isEmpty(specialities)) {
            this.specialities = specialities + speciality;
        } else {
            this.specialities = specialities + "," + speciality;
        }
    }
}
