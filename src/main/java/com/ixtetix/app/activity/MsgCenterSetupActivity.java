/*
 * Edits the user's notification settings. initData creates the button list and map and registers
 * with the ToggleNotifier singleton. findViews then fills toggleButtons in TToggleType declaration
 * order and maps each button back to its type, and setViewsValue loads the stored values from
 * App.getAppUser() into the toggles and the two labels. User flips are passed to
 * AppUtils.saveToggle. Changes announced through ToggleNotifier come back in onToggleNotify, which
 * picks buttons by list index, so the list order must match the enum order. The push window and
 * the repeat cycle are edited in other activities whose results arrive in onActivityResult.
 */
package com.ixtetix.app.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ixtetix.app.App;
import com.ixtetix.app.R;
import com.ixtetix.app.activity.popup.WheelPopupTime;
import com.ixtetix.app.bean.User;
import com.ixtetix.app.bean.User.TUser;
import com.ixtetix.app.services.ToggleNotifier;
import com.ixtetix.app.services.ToggleNotifier.TToggleNotifyType;
import com.ixtetix.app.utils.AppUtils;
import com.ixtetix.app.utils.EmptyViews;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lib.hd.activity.base.BaseActivity;
import lib.hd.view.ToggleButton;
import lib.self.ex.TitleBarEx;

public class MsgCenterSetupActivity extends BaseActivity implements ToggleNotifier.ToggleListener, ToggleButton.OnToggleChangedListener {

    /**
     * onActivityResult compares against the literal 19 rather than this field, so both must change
     * together.
     */
    private final int requestCodeRepeat = 19;

    private List<ToggleButton> toggleButtons;
    private Map<ToggleButton, TToggleType> toggleTypeMap;

    private TextView pushTimeText;//推送时间
    private TextView repeatTimeText;//推送周期

    private View pushTimeLayout;

    /**
     * Both bounds are minutes since midnight, for example 510 is 8 hours (510 / 60) and 30 minutes
     * (510 % 60).
     */
    private int beginTime, endTime;
    private User user;

    @Override
    public int getContentViewId() {
        return R.layout.msg_center_setup;
    }

    @Override
    public void initData() {

        toggleButtons = new ArrayList<>();
        toggleTypeMap = new HashMap<>();

        ToggleNotifier.getInstance().addListener(this);
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();

        TitleBarEx titleBarEx = getTitleBar();
        titleBarEx.addTextViewMid("通知设置");
    }

    @Override
    public void findViews() {
        // The buttons are added in enum order: system, new_peer, friend, order_push, all_day_push,
        // at indexes 0 to 4. onToggleNotify relies on exactly these indexes.
        TToggleType[] toggleTypes = TToggleType.values();

        for (int i = 0; i < toggleTypes.length; i++) {
            ToggleButton toggleButton = findViewById(toggleTypes[i].getResId());
            toggleButtons.add(toggleButton);
            toggleTypeMap.put(toggleButton, toggleTypes[i]);
        }

        pushTimeText = findViewById(R.id.msg_center_setup_tv_push_time);
        repeatTimeText = findViewById(R.id.msg_center_setup_tv_repeat_time);
        pushTimeLayout = findViewById(R.id.msg_center_setup_layout_push_time);
    }

    @Override
    public void setViewsValue() {
        pushTimeLayout.setOnClickListener(this);
        setOnClickListener(R.id.msg_center_setup_layout_repeat);

        user = App.getAppUser();
        beginTime = user.getInt(TUser.begin_time);
        endTime = user.getInt(TUser.end_time);
        // Commas are removed from the stored cycle before formatting, so "1,3,5" is passed on as
        // "135".
        repeatTimeText.setText(EmptyViews.formatPushCycle(user.getString(TUser.push_cycle).replaceAll(",", "")));

        TToggleType[] toggleTypes = TToggleType.values();

        for (int i = 0; i < toggleButtons.size(); i++) {
            ToggleButton toggleButton = toggleButtons.get(i);
            toggleButton.setOnToggleChangedListener(this);
            TToggleType t = toggleTypeMap.get(toggleButton);

            // these two settings are stored inverted relative to the toggle state
            if (t.getTUser() == TUser.is_mark_news || toggleTypes[i].getTUser() == TUser.is_push) {
                toggleButton.setToggleState(!(user.getBoolean(t.getTUser())), false, false);
            } else {
                toggleButton.setToggleState(user.getBoolean(t.getTUser()), false, false);
            }

        }

        // With all-day push on, the push-time row is disabled, so the time wheel cannot be opened.
        setAllDayEnabled(user.getBoolean(TUser.allday_push));

        showPushTime(beginTime, endTime);
    }

    /**
     * true means all-day push, which disables the time-window row. false enables it again.
     */
    private void setAllDayEnabled(boolean flag) {
        if (flag) {
            pushTimeLayout.setEnabled(false);
        } else {
            pushTimeLayout.setEnabled(true);
        }
    }

    /**
     * Each bound is split into hours (/60) and minutes (%60), and each part goes through
     * formatTwoDigits. 510 gives the parts 8 and 30.
     */
    public void showPushTime(int startTime, int endTime) {
        String startTimeStr = EmptyViews.formatTwoDigits(startTime / 60) + ":" + EmptyViews.formatTwoDigits(startTime % 60);
        String endTimeStr = EmptyViews.formatTwoDigits(endTime / 60) + ":" + EmptyViews.formatTwoDigits(endTime % 60);

        pushTimeText.setText(startTimeStr + " ~ " + endTimeStr);
    }

    @Override
    public void onToggleChanged(View toggleButton, boolean toggleOn) {
        TToggleNotifyType type = null;

        // Only these five toggle ids set a type. The all-day toggle also enables or disables the
        // time row at once.
        switch (toggleButton.getId()) {
            case R.id.msg_center_setup_tb_system://系统
                type = TToggleNotifyType.system;
                break;
            case R.id.msg_center_setup_tb_new_peer://新的联系人
                type = TToggleNotifyType.new_peer;
                break;
            case R.id.msg_center_setup_tb_friend://联系人更新
                type = TToggleNotifyType.friend;
                break;
            case R.id.msg_center_setup_tb_order://订单推送
                type = TToggleNotifyType.order_push;
                break;
            case R.id.msg_center_setup_tb_all_day:
                type = TToggleNotifyType.all_day_push;
                setAllDayEnabled(toggleOn);
                break;
        }

        // The time arguments are -1 here because only the push_time case in onActivityResult
        // passes real minutes.
        AppUtils.saveToggle(type, toggleOn, -1, -1);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.msg_center_setup_layout_push_time:
                // push_time's what value doubles as the request code, so onActivityResult can
                // recognise the wheel's result by the same value.
                openTimeWheel(TToggleNotifyType.push_time.getWhat());
                break;
            case R.id.msg_center_setup_layout_repeat:
                startActivityForResult(MsgSetupRepeatActivity.class, requestCodeRepeat);
                break;
        }
    }

    private void openTimeWheel(int id) {
        Intent intent = new Intent(this, WheelPopupTime.class);
        // The wheel takes hours and minutes separately, so each stored minute count is split with
        // /60 and %60.
        intent.putExtra("wheel_start_hour", beginTime / 60);
        intent.putExtra("wheel_start_minute", beginTime % 60);

        intent.putExtra("wheel_end_hour", endTime / 60);
        intent.putExtra("wheel_end_minute", endTime % 60);

        startActivityForResult(intent, id);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results are ignored, and the previous values stay on screen.
        if (resultCode == RESULT_OK) {

            if (requestCode == 19) {
                // The repeat screen returns ready-made display text, which is shown as it is.
                repeatTimeText.setText(data.getStringExtra("msg_setup_date"));
                return;
            }

            if (requestCode == TToggleNotifyType.push_time.getWhat()) {
                // If an extra is missing, the window falls back to toMinutes(0, 0) for the start
                // and toMinutes(23, 59) for the end.
                beginTime = data.getIntExtra("wheel_star_time", EmptyViews.toMinutes(0, 0));
                endTime = data.getIntExtra("wheel_end_time", EmptyViews.toMinutes(23, 59));

                showPushTime(beginTime, endTime);
                // The new window goes to saveToggle as minutes, and the flag is fixed at false.
                AppUtils.saveToggle(TToggleNotifyType.push_time, false, beginTime, endTime);
            }
        }
    }

    @Override
    public void onToggleNotify(TToggleNotifyType type, Boolean flag) {
        if (type == TToggleNotifyType.system) {
            toggleButtons.get(0).setToggleState(flag, false, true);
        } else if (type == TToggleNotifyType.new_peer) {
            toggleButtons.get(1).setToggleState(flag, false, true);
        } else if (type == TToggleNotifyType.friend) {
            toggleButtons.get(2).setToggleState(flag, false, true);
        } else if (type == TToggleNotifyType.order_push) {
            toggleButtons.get(3).setToggleState(flag, false, true);
        } else if (type == TToggleNotifyType.all_day_push) {
            toggleButtons.get(4).setToggleState(flag, false, true);
        } else if (type == TToggleNotifyType.push_time) {
            showPushTime(beginTime, endTime);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Unregistering here stops notifier callbacks from reaching this activity after it is
        // destroyed.
        ToggleNotifier.getInstance().removeListener(this);
    }

    /**
     * Each constant ties a bit value (1, 2, 4, 8, 16, distinct powers of two), a user field and a
     * toggle view id. Declaration order sets each button's list index.
     */
    public enum TToggleType {
        system(1, TUser.is_system_news, R.id.msg_center_setup_tb_system),// 是否接收系统消息
        new_peer(2, TUser.is_mark_news, R.id.msg_center_setup_tb_new_peer),// 是否接收新好友消息
        friend(4, TUser.is_friends_news, R.id.msg_center_setup_tb_friend),// 是否接收联系人更新消息
        order_push(8, TUser.is_push, R.id.msg_center_setup_tb_order),
        all_day_push(16, TUser.allday_push, R.id.msg_center_setup_tb_all_day);

        private int mWhat;
        private TUser mTUser;
        private int mResId;

        private TToggleType(int what, TUser t, int resId) {
            this.mWhat = what;
            this.mTUser = t;
            this.mResId = resId;
        }

        public int getWhat() {
            return mWhat;
        }

        public TUser getTUser() {
            return mTUser;
        }

        public int getResId() {
            return mResId;
        }
    }
}
