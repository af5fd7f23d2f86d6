/*
 * Records a follow-up on a customer order: the user picks a status from a grid, types a remark and
 * reminder text, chooses a reminder time, and submits. The launch mode in the intent sets the
 * title, whether fields are prefilled from an existing follow-up, and the request id and call-type
 * flag sent through customerAddFollow. The submit button starts gray and unclickable, and turns
 * blue once both a status and a time are chosen; in edit mode it is enabled at once. A successful
 * response may publish a refresh and may open customer detail. It then stores or updates a local
 * reminder through OrderAlarmManager and finishes.
 */
package com.ixtetix.app.activity.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.ixtetix.app.R;
import com.ixtetix.app.activity.dialog.RedEnvelopeDialogActivity;
import com.ixtetix.app.activity.popup.SetRemindPopup;
import com.ixtetix.app.adapter.order.OrderCallEndAdapter;
import com.ixtetix.app.bean.config.GlobalConfig;
import com.ixtetix.app.fragment.order.OrderInfoFragment;
import com.ixtetix.app.model.OrderUserTrackListModel;
import com.ixtetix.app.model.RedEnvelopesModel;
import com.ixtetix.app.newNetWork.JsonParserUtil;
import com.ixtetix.app.newNetWork.NetworkRequestUtils;
import com.ixtetix.app.sp.SpUser;
import com.ixtetix.app.utils.ActivityUtil;
import com.ixtetix.app.utils.OrderAlarmManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import lib.hd.activity.base.BaseActivity;
import lib.hd.bean.Unit;
import lib.hd.model.BaseModel;
import lib.hd.notify.GlobalNotifier;
import lib.network.bean.NetworkResponse;
import lib.self.LogMgr;
import lib.self.network.image.NetworkImageView;
import lib.self.utils.TextUtil;
import lib.self.views.NoCacheGridView;

import org.json.JSONException;

public class OrderCallEndActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    /**
     * Launch modes. user_track edits an existing follow-up and add_track adds one from the
     * follow-up detail. Every other value takes the default branches, which treat the screen as
     * opened after a call; order_info is the one exception that does not open customer detail
     * after saving.
     */
    public enum TActivateType {
        unknow,
        user_track,     // 查看更新跟进(修改信息进来)
        add_track,      // 新增跟进

        order_info,
        order_list,
        get_order_list,
        get_order_detail,
        tao_order_list

    }

    private EditText mTvRemark;     // 跟进备注
    public static final int REMARK_MAX_NUM = 150;

    private EditText mTvRemind;     // 提醒内容
    public static final int REMIND_MAX_NUM = 40;

    private TextView mTvTime;       // 提醒时间
    private TextView mTvCallNumber; // 跟进备注字数
    private TextView mTvRemindNumber; // 提醒内容字数
    /**
     * Reminder time text of the follow-up being edited, or the "click to set" placeholder; stays
     * null outside edit mode, which keeps the alarm-update branch in onNetworkSuccess from
     * running.
     */
    private String mOldTimeStr;
    /**
     * Parsed value of mOldTimeStr; stays 0 when there was no time or parsing failed.
     */
    private long mOldMillion;
    /**
     * Reminder time picked in SetRemindPopup; 0 means no new time was chosen on this screen.
     */
    private long mNowMillion;

    /**
     * Snapshot of the edited follow-up taken before changes: remark, old millis as text, and
     * reminder text; slot 3 is left null. Passed with the new snapshot to updataTime.
     */
    private String[] mOldContentList;
    private NoCacheGridView mGvStatus;
    private OrderCallEndAdapter mCallEndAdapter;
    private TextView mSubmitMessage;
    private TActivateType mActivateType = TActivateType.unknow;
    private OrderUserTrackListModel.InfoModel mOrderTrackData;
    private NetworkImageView mIvRedPacket;

    /**
     * Call-type flag sent with new follow-ups: 0 when added from follow-up detail, 1 when added
     * after a call.
     */
    private final int KCallTypeNo = 0;
    private final int KCallTypeYes = 1;
    /**
     * Status id of the selected grid entry; 0 until a status is picked or prefilled, and
     * onActivityResult uses that 0 to keep submit disabled.
     */
    private int mCallState;

    private ArrayList<Unit> mStatus;

    /**
     * Request ids for exeNetworkRequest; the response handlers ignore them and branch on
     * mActivateType instead.
     */
    private final int KWhatRemark = 0;
    private final int KWhatAddFromFollow = 1;    //跟进详情 进来
    private final int KWhatAddFromCallEnd = 2; //电话的进来

    @Override
    public int getContentViewId() {
        return R.layout.activity_call_end;
    }

    @Override
    public void initData() {
        mActivateType = (TActivateType) getIntent().getSerializableExtra("call_end_activate_type");
        // Status entries come from the global config and are cast from a serializable value; the
        // same list backs the grid and onItemClick.
        mStatus = (ArrayList<Unit>) GlobalConfig.getInstance().getSerializable(GlobalConfig.TGlobalConfig.b_orders_status);
        //去掉“购买订单
        if (mStatus.get(0).getString(Unit.TUnit.val).equals("购买订单")) {
            mStatus.remove(0);
        }
        mCallEndAdapter = new OrderCallEndAdapter();


        //进来直接调用 打接电话
        String phone = getIntent().getStringExtra("phone");
        // When a phone number was passed (see getInstance), the call dialog opens as soon as the
        // screen starts.
        if (!TextUtil.isEmpty(phone)) {
            new OrderMgr().onCallPhoneDialog(OrderCallEndActivity.this, phone);
        }
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        switch (mActivateType) {
            case user_track:
                getTitleBar().addTextViewMid(R.string.order_modify_follow_title);   // 修改跟进标题
                break;
            case add_track:
                getTitleBar().addTextViewMid(R.string.order_add_follow_title);      // 添加跟进标题
                break;
            default:
                getTitleBar().addTextViewMid(R.string.order_callend_title);         // 打完电话设置跟进标题
                break;
        }
    }

    @Override
    public void findViews() {
        mTvRemark = (EditText) findViewById(R.id.order_call_remark); // 跟进备注
        mTvRemind = (EditText) findViewById(R.id.order_remind_call); // 提醒内容
        mTvTime = (TextView) findViewById(R.id.order_day);           // 提醒时间
        mTvCallNumber = (TextView) findViewById(R.id.tv_call_num);   // 跟进备注字数
        mTvRemindNumber = (TextView) findViewById(R.id.tv_remind_num); // 提醒内容字数
        mGvStatus = (NoCacheGridView) findViewById(R.id.order_call_status);

        mSubmitMessage = (TextView) findViewById(R.id.order_submit_message);

        //红包图标
        mIvRedPacket = (NetworkImageView) findViewById(R.id.img_ren_packet);
        // The icon URL is loaded only when the stored value is non-empty.
        String imgUrl = SpUser.getInstance().getString("red_icon");
        if ((!"".equals(imgUrl) && imgUrl != null)) {
            mIvRedPacket.load(imgUrl);
        }
        RedEnvelopesModel.BegListModel begListModel = (RedEnvelopesModel.BegListModel) SpUser.getInstance().getSerializable("Red_Envelopes");
        // The red-packet icon shows only when the stored model's flag equals "0"; onGlobalNotify
        // hides it later.
        if (begListModel != null && "0".equals(begListModel.getRed_customerrecord_add())) {
            mIvRedPacket.setVisibility(View.VISIBLE);
        } else {
            mIvRedPacket.setVisibility(View.GONE);
        }
    }

    @Override
    public void setViewsValue() {
        setOnClickListener(R.id.order_submit_message);
        setOnClickListener(R.id.order_follow_setting_time);  //设置提醒时间
        setOnClickListener(R.id.img_ren_packet);

        mTvRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Extra text past 150 characters is cut off. The delete fires this watcher again,
                // this time at exactly 150, so the counter ends correct: pasting 160 characters
                // leaves 150 and shows "150/150".
                if (s.length() > REMARK_MAX_NUM) {
                    s.delete(REMARK_MAX_NUM, s.length());
                }
                int num = s.length();
                mTvCallNumber.setText(String.format("%s/%s", num, REMARK_MAX_NUM));
            }
        });

        mTvRemind.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same cap for the reminder text at 40 characters, so 45 typed characters become
                // 40 and show "40/40".
                if (s.length() > REMIND_MAX_NUM) {
                    s.delete(REMIND_MAX_NUM, s.length());
                }
                int num = s.length();
                mTvRemindNumber.setText(String.format("%s/%s", num, REMIND_MAX_NUM));
            }
        });

        mCallEndAdapter.setData(mStatus);
        mGvStatus.setAdapter(mCallEndAdapter);
        mGvStatus.setOnItemClickListener(this);

        if (mActivateType == TActivateType.user_track) {
            // 1.如果是修改更新跟进过来，先做一些初始化。跟进备注、提醒内容、提醒时间
            mOrderTrackData = (OrderUserTrackListModel.InfoModel) getIntent().getSerializableExtra("followData");
            mTvRemark.setText(mOrderTrackData.getRemark());
            mTvCallNumber.setText(String.format("%s/%s", mTvRemark.getText().length(), REMARK_MAX_NUM));
            mTvRemind.setText(mOrderTrackData.getRemind_content());
            mTvRemindNumber.setText(String.format("%s/%s", mTvRemind.getText().length(), REMIND_MAX_NUM));
            // 初始化提醒时间。
            mOldTimeStr = mOrderTrackData.getRemind_time();
            LogMgr.d(TAG, mOldTimeStr);
            // With no stored reminder time, the label shows the placeholder and mOldMillion stays
            // 0.
            if (TextUtil.isEmpty(mOldTimeStr)) {
                mOldTimeStr = getString(R.string.order_click_setting);
            } else {
                // The lenient single-letter pattern also reads back strings written by the
                // "yyyy.MM.dd HH:mm" formatter in onActivityResult. A parse failure is only logged
                // and leaves mOldMillion at 0.
                SimpleDateFormat oldTime = new SimpleDateFormat("y.M.d HH:mm");
                try {
                    mOldMillion = oldTime.parse(mOldTimeStr).getTime();
                } catch (ParseException e1) {
                    LogMgr.d(TAG, e1);
                }
            }
            mOldContentList = new String[4];
            mOldContentList[0] = mTvRemark.getText().toString();
            mOldContentList[1] = mOldMillion + "";
            mOldContentList[2] = mTvRemind.getText().toString();

            mTvTime.setText(mOldTimeStr);

            // 找出之前选中的是哪一个按钮
            mCallState = Integer.parseInt(mOrderTrackData.getStatus().getId());
            // The grid position is taken as status id minus 2, so a stored status id of 3
            // highlights position 1.
            mCallEndAdapter.setSelection(mCallState - 2);
            mCallEndAdapter.notifyDataSetChanged();
            //更新事件、修改跟进，只要有选择一个按钮，按钮就显示亮蓝色。
            mSubmitMessage.setBackgroundResource(R.drawable.btn_blue_selector);
            mSubmitMessage.setClickable(true);
        } else {
            // New follow-ups start with empty counters and a disabled submit until onItemClick and
            // onActivityResult have both supplied values.
            mTvCallNumber.setText(String.format("%s/%s", 0, REMARK_MAX_NUM));
            mTvRemindNumber.setText(String.format("%s/%s", 0, REMIND_MAX_NUM));
            mSubmitMessage.setBackgroundResource(R.drawable.btn_gray_corners_selector);
            mSubmitMessage.setClickable(false);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.order_follow_setting_time:
                // 设置提醒时间
                startActivityForResult(SetRemindPopup.class, 0);
                break;
            case R.id.order_submit_message:
                // 更新事件需要访问网络
                sendMsgForService();
                break;
            case R.id.img_ren_packet:
                //红包弹窗
                Intent intent=new Intent(OrderCallEndActivity.this,RedEnvelopeDialogActivity.class);
                intent.putExtra("what_red_bag", GlobalNotifier.TNotifyType.red_customerrecord_add.toString());
                startActivity(intent);
                break;
        }
    }

    protected void sendMsgForService() {
        showLoadingDialog();
        // The placeholder label is sent as an empty time, so no reminder is stored on the server.
        String time = mTvTime.getText().toString().equals(getString(R.string.order_click_setting)) ? "" : mTvTime.getText().toString();
        switch (mActivateType) {
            case user_track:// 这个按钮是保存  修改原有更新跟进
                // An edit resends the original follow-up's oid, type and id. The two add branches
                // take the oid from the intent, pass id 0, and differ only in the call-type flag.
                exeNetworkRequest(KWhatRemark, NetworkRequestUtils.customerAddFollow(mOrderTrackData.getOid(), mCallState, mTvRemark.getText().toString(), time, mTvRemind.getText().toString(), mOrderTrackData.getType(), mOrderTrackData.getId()));
                break;
            case add_track:// 这个按钮是添加      添加跟进(去跟进详情添加过来) KWhatAddFromFollow
                exeNetworkRequest(KWhatAddFromFollow, NetworkRequestUtils.customerAddFollow(getIntent().getStringExtra("oid"), mCallState, mTvRemark.getText().toString(), time, mTvRemind.getText().toString(), KCallTypeNo, 0));
                break;
            default:// 这个按钮是添加      添加跟进(用电话过来的)
                exeNetworkRequest(KWhatAddFromCallEnd, NetworkRequestUtils.customerAddFollow(getIntent().getStringExtra("oid"), mCallState, mTvRemark.getText().toString(), time, mTvRemind.getText().toString(), KCallTypeYes, 0));
                break;
        }
    }

    @Override
    public Object onNetworkResponse(int whatAction, NetworkResponse response) {
        // The reply is parsed into a BaseModel with no payload. A JSON error is only logged and
        // the model is still returned, so onNetworkSuccess decides by isSucceed.
        LogMgr.d(TAG, response.getText());
        BaseModel<Void> voidBaseModel = new BaseModel<Void>();
        try {
            JsonParserUtil.getGlobalDetailObject(response.getText(), voidBaseModel);
        } catch (JSONException e) {
            LogMgr.d(TAG, e);
        }
        return voidBaseModel;
    }

    @Override
    public void onNetworkSuccess(int whatAction, Object data) {
        super.onNetworkSuccess(whatAction, data);
        dismissLoadingDialog();

        BaseModel<Void> baseModel = (BaseModel<Void>) data;
        if (baseModel.isSucceed()) {
            // Only edit and add-from-detail publish order_track_refresh; call-originated saves
            // skip it.
            switch (mActivateType) {
                case user_track:
                case add_track:
                    // 注意： 这一步，作用在订单或者客户详情，对于格子里的跟进 和 下次提醒 和 获取最近启示提醒时间。
                    GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.order_track_refresh);
                    break;
                default:    //这个不用刷新
                    break;
            }
            showToast(getString(R.string.order_save_success));

            switch (mActivateType) {
                case unknow:
                    break;
                case user_track:
                    break;
                case add_track:
                    break;
                case order_info://订单的跟进详情，点击返回，不需要打开订单家家。
                    break;
                default://用电话过来的
                    // Call-originated modes open customer detail for the same oid, flagged as
                    // coming from the order list and from call end.
                    Bundle bundle = new Bundle();
                    bundle.putString("oid", getIntent().getStringExtra("oid"));
                    bundle.putBoolean("from_order_list", true);
                    bundle.putSerializable("order_infor_activate_type", OrderInfoFragment.TOrderFromWhereData.order_call_end);
                    ActivityUtil.getInstance().startCustomerDetail(bundle);
                    break;
            }

            ArrayList<String[]> mContentList = new ArrayList<String[]>();
            //保存备注时间local
            if ((mOldTimeStr != null && !mOldTimeStr.equals(getResources().getString(R.string.order_click_setting)))) {
                if (0 == mNowMillion) {
                    mNowMillion = mOldMillion;
                }
                String[] mCurrentContent = new String[4];
                mCurrentContent[0] = mTvRemark.getText().toString();
                mCurrentContent[1] = mNowMillion + "";
                mCurrentContent[2] = mTvRemind.getText().toString();

                OrderAlarmManager.getInstance().updataTime(this, mOldContentList,
                        mCurrentContent,
                        mNowMillion,
                        mTvRemark.getText().toString(), mTvRemind.getText().toString());

            } else if (mNowMillion > 0) {
                String[] mContent = new String[4];
                mContent[0] = mTvRemark.getText().toString();
                mContent[1] = mNowMillion + "";
                mContent[2] = mTvRemind.getText().toString();
                mContentList.add(mContent);
                OrderAlarmManager.getInstance().saveRemarkTime(this, mContentList, mNowMillion, mTvRemark.getText().toString(), mTvRemind.getText().toString());
            }
            // The screen closes only on success; a failure shows the server error and leaves the
            // input in place for a retry.
            finish();
        } else {
            showToast(baseModel.getError());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        // Any field the popup did not return defaults to the current date and time.
        Calendar c = Calendar.getInstance();
        int year = data.getIntExtra("year", c.get(Calendar.YEAR));
        // The month is zero-based like Calendar.MONTH. It is raised by one here and lowered again
        // before set, so a returned 2 becomes 3 and is stored as 2.
        int month = data.getIntExtra("month", c.get(Calendar.MONTH));
        month++;
        int day = data.getIntExtra("day", c.get(Calendar.DAY_OF_MONTH));
        int mHour = data.getIntExtra("hour", c.get(Calendar.HOUR_OF_DAY));
        int minute = data.getIntExtra("minute", c.get(Calendar.MINUTE));

        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, month - 1);
        c.set(Calendar.DAY_OF_MONTH, day);
        c.set(Calendar.HOUR_OF_DAY, mHour);
        c.set(Calendar.MINUTE, minute);
        // Seconds and milliseconds are cleared so the reminder lands exactly on the chosen minute.
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        try {
            mNowMillion = c.getTimeInMillis();
        } catch (Exception e) {
            LogMgr.d(TAG, e);
        }
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd HH:mm");
        String timeStr = formatter.format(mNowMillion);
        mTvTime.setText(timeStr);

        // Submit turns on here only if a status was already chosen.
        if (mCallState != 0) {
            mSubmitMessage.setBackgroundResource(R.drawable.btn_blue_selector);
            mSubmitMessage.setClickable(true);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //选中状态
        mCallEndAdapter.setSelection(position);
        mCallEndAdapter.notifyDataSetChanged();
        // The status id from the Unit, not the grid position, is what gets sent in the request.
        mCallState = mStatus.get(position).getInt(Unit.TUnit.id);

        // Submit turns on only when a real time is shown, which pairs with the status check in
        // onActivityResult; either order of picks enables it.
        if (!mTvTime.getText().toString().equals(getString(R.string.order_click_setting))) {
            mSubmitMessage.setBackgroundResource(R.drawable.btn_blue_selector);
            mSubmitMessage.setClickable(true);
        }
    }

    /**
     * Builds the launch intent. A non-empty phone triggers the call dialog in initData, and oid is
     * used by both add requests and the customer detail screen.
     */
    public static Intent getInstance(Context mContext, String oid, String phone, TActivateType mTActivateType) {
        Intent i = new Intent(mContext, OrderCallEndActivity.class);
        // 客户电话
        i.putExtra("phone", phone);
        i.putExtra("oid", oid);
        i.putExtra("call_end_activate_type", mTActivateType);
        return i;
    }

    @Override
    public void onGlobalNotify(GlobalNotifier.TNotifyType type, Object data) {
        super.onGlobalNotify(type, data);
        if (type == GlobalNotifier.TNotifyType.red_customerrecord_add) {
            mIvRedPacket.setVisibility(View.GONE);
        }
    }
}
