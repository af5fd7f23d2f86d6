/*
 * Lets the user choose which weekdays push messages repeat on, either with three preset radio
 * buttons or with a custom list of day rows. The current choice lives in mDays, a string of day
 * digits such as "135". setViewsValue loads it from the user's push_cycle, onItemClick toggles
 * digits in it, and refresh pushes it to the RepeatDayAdapter. toggree switches between preset and
 * custom modes by clearing the radio group and showing or hiding the list. When a save response
 * succeeds, the digits are stored back comma-separated and returned to the caller.
 */
package com.ixtetix.app.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ixtetix.app.App;
import com.ixtetix.app.R;
import com.ixtetix.app.adapter.RepeatDayAdapter;
import com.ixtetix.app.bean.User;
import com.ixtetix.app.network.JsonParser;
import com.ixtetix.app.utils.EmptyViews;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lib.hd.activity.base.BaseListActivity;
import lib.hd.network.response.BaseResponse;
import lib.self.LogMgr;
import lib.self.adapter.AdapterEx;
import lib.self.adapter.interfaces.IAdapter;
import lib.self.views.NestRadioGroup;
import lib.network.bean.NetworkResponse;
import lib.network.error.NetError;

import org.json.JSONException;

public class MsgSetupRepeatActivity extends BaseListActivity<String> {

    /**
     * Radio group holding the three preset buttons; RepeatCheckedChangeListener handles its check
     * changes.
     */
    NestRadioGroup mRepeatRg;

    private RadioButton mEverydayRb;
    private RadioButton mWorkdayRb;
    private RadioButton mWeekendRb;
    private ImageView mCustomIv;
    private TextView mCustomTv;

    /**
     * Selected days as digits with no separators, one character per day, where each day is its row
     * position plus one; "" means no day is selected.
     */
    String mDays = "";

    /**
     * True while the custom list is shown; it is set when the stored cycle matches no preset or
     * when the custom row is clicked.
     */
    boolean mCustomDate = false;

    private User mUser;

    public AdapterEx<String, ?> createAdapter() {
        return new RepeatDayAdapter();
    }

    @Override
    public IAdapter initAdapter() {
        return createAdapter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_msg_setup_repeat;
    }


    @Override
    public void initData() {

        mUser = App.getAppUser();

        List<String> arrList = new ArrayList<String>();

        // Copies the day names into the list data, so each row's position maps to day number
        // position + 1.
        for (int i = 0; i < EmptyViews.DAY_NAMES.length; i++) {
            arrList.add(EmptyViews.DAY_NAMES[i]);
        }

        setData(arrList);
    }

    @Override
    public void initTitleBar() {
        getTitleBar()
                .addBackIcon(R.drawable.titlebar_icon_back_selector, this);
        getTitleBar().addTextViewMid("重复");
        getTitleBar()
                .addTextViewRight("保存", new RepeatSaveClickListener(this));

    }


    @Override
    public void findViews() {
        super.findViews();
        mCustomTv = (TextView) findViewById(R.id.msg_setup_repeat_tv_custom_time);
        mEverydayRb = (RadioButton) findViewById(R.id.msg_setup_repeat_rb_everyday);
        mWorkdayRb = (RadioButton) findViewById(R.id.msg_setup_repeat_rb_workday);
        mWeekendRb = (RadioButton) findViewById(R.id.msg_setup_repeat_rb_weekend);
        mCustomIv = (ImageView) findViewById(R.id.msg_setup_repeat_iv_custom);
        mRepeatRg = (NestRadioGroup) findViewById(R.id.msg_setup_repeat_rg);
    }


    @Override
    public void setViewsValue() {
        super.setViewsValue();
        setOnClickListener(R.id.msg_setup_repeat_layout_everyday);
        setOnClickListener(R.id.msg_setup_repeat_layout_workday);
        setOnClickListener(R.id.msg_setup_repeat_layout_weekend);
        setOnClickListener(R.id.msg_setup_repeat_layout_custom);

        // The stored cycle is comma-separated, so "1,2,3,4,5" becomes "12345" and can be compared
        // with the preset digits.
        mDays = mUser.getString(User.TUser.push_cycle).replaceAll(",", "");

        if (mDays.equals(TDays.everyday.getDate())) {
            mEverydayRb.setChecked(true);
        } else if (mDays.equals(TDays.workday.getDate())) {
            mWorkdayRb.setChecked(true);
        } else if (mDays.equals(TDays.weekend.getDate())) {
            mWeekendRb.setChecked(true);
        } else {
            // Any other value, including an empty cycle, is treated as a custom set of days.
            mCustomDate = true;
        }

        mCustomTv.setText(EmptyViews.formatDays(mDays));

        // Sends the loaded days to the adapter so the list rows show them as selected.
        refresh();

        toggree();

        // The listener is attached after the setChecked calls above, so restoring the stored
        // preset does not reach it.
        mRepeatRg.setOnCheckedChangeListener(new RepeatCheckedChangeListener(this));
    }


    /**
     * Preset day sets, each held as a digit string; custom holds an empty one.
     */
    public enum TDays {
        everyday("1234567"),
        workday("12345"),
        weekend("67"),
        custom("");

        private static String KRegexPart1 = "^[";
        private static String KRegexPart2 = "-";
        private static String KRegexPart3 = "]*$";

        private String mDate;

        private TDays(String date) {
            mDate = date;
        }

        /**
         * Builds a character-class pattern from the first and last digit; workday "12345" gives
         * "^[1-5]*$", which matches strings made only of the digits 1 to 5.
         */
        public String getRegex() {
            StringBuffer buffer = new StringBuffer();
            buffer.append(KRegexPart1).append(mDate.charAt(0)).append(KRegexPart2).append(mDate.charAt(mDate.length() - 1)).append(KRegexPart3);
            return buffer.toString();
        }

        public String getDate() {
            return mDate;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Day number as text: position 0 gives "1" and position 6 gives "7".
        String value = position + 1 + "";

        // Toggles the day. With mDays "135" and position 2, "3" is removed, giving "15"; with
        // position 1, "2" is appended, giving "152".
        if (mDays.contains(value)) {
            mDays = mDays.replace(value, "");
        } else {
            mDays += value;
        }

        refresh();

        // Sorting the characters keeps the digits ascending, so "152" becomes "125" before it is
        // displayed and later joined.
        char[] arr = mDays.toCharArray();

        Arrays.sort(arr);

        mDays = new String(arr);

        mCustomTv.setText(EmptyViews.formatDays(mDays));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.msg_setup_repeat_layout_everyday:

                mEverydayRb.setChecked(true);

                break;


            case R.id.msg_setup_repeat_layout_workday:

                mWorkdayRb.setChecked(true);

                break;


            case R.id.msg_setup_repeat_layout_weekend:

                mWeekendRb.setChecked(true);

                break;


            // The custom row only switches modes; mDays keeps its current digits.
            case R.id.msg_setup_repeat_layout_custom:

                mCustomDate = true;
                toggree();

                break;

            default:
                break;
        }

    }


    @Override
    public Object onNetworkResponse(int id, NetworkResponse response) {

        // On a JSON error the failure is logged and the unfilled response is still returned for
        // onNetworkSuccess.
        BaseResponse result = new BaseResponse();

        try {
            JsonParser.parse(response.getText(), result);
        } catch (JSONException e) {
            LogMgr.error(TAG, e);
        }

        return result;
    }


    @Override
    public void onNetworkSuccess(int id, Object data) {
        BaseResponse result = (BaseResponse) data;

        if (result.isSucceed()) {

            // Saves the digits comma-separated through join, the same format setViewsValue strips
            // on load.
            mUser.save(User.TUser.push_cycle, join());

            Intent intent = new Intent();

            // The caller receives the formatted day text under "msg_setup_date" together with
            // RESULT_OK.
            intent.putExtra("msg_setup_date", EmptyViews.formatDays(mDays));

            setResult(RESULT_OK, intent);

            finish();

        } else {
            showToast(result.getError());
        }

        // The loading dialog is dismissed whether or not the server reported success.
        dismissLoadingDialog();
    }


    @Override
    public void onNetworkError(int id, NetError error) {
        dismissLoadingDialog();
        showToast("保存失败");
    }

    private void refresh() {
        ((RepeatDayAdapter) getAdapter()).setSelectedDays(mDays);
        notifyDataSetChanged();
    }

    /**
     * Custom mode clears the preset radio check and shows the day list with the down arrow;
     * otherwise the list is hidden and the up arrow is shown.
     */
    final void toggree() {
        if (mCustomDate) {
            mRepeatRg.clearCheck();

            mCustomIv.setImageResource(R.mipmap.msg_setup_repeat_down);

            showView(getListView());
        } else {
            mCustomIv.setImageResource(R.mipmap.msg_setup_repeat_up);
            goneView(getListView());
        }
    }

    /**
     * Puts a comma between characters: "135" becomes "1,3,5", and "" stays "".
     */
    final String join() {
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < mDays.length(); i++) {
            buffer.append(mDays.charAt(i));
            if (i != mDays.length() - 1) {
                buffer.append(",");
            }
        }
        return buffer.toString();
    }
}
