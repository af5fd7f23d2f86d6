/*
 * Shows the user's check-in calendar for the current month with streak and point totals, plus a
 * reward popup and a check-in success animation. initData reads the CheckIn passed in the intent
 * extra "data" and decides whether the +1 animation plays. setViewsValue then puts the screen in
 * the loading state, requests the check-in record and shows the reward popup. When the response
 * arrives, onNetworkSuccess fills the counters and builds a 42-cell month grid from the record
 * string. Closing the screen returns the latest streak text to the caller.
 */
package com.ixtetix.app.activity.action;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtetix.app.R;
import com.ixtetix.app.adapter.action.CheckInCalendarAdapter;
import com.ixtetix.app.bean.Extra;
import com.ixtetix.app.bean.action.CheckIn;
import com.ixtetix.app.bean.action.CheckInDate;
import com.ixtetix.app.bean.action.DayInfo;
import com.ixtetix.app.network.NetworkRequestFactory;
import com.ixtetix.app.network.JsonParser;
import com.ixtetix.app.network.response.action.CheckInDateResponse;
import com.ixtetix.app.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import lib.hd.activity.base.BaseActivity;
import lib.self.LogMgr;
import lib.self.ex.decor.DecorViewEx;
import lib.self.util.animate.AnimateUtil;
import lib.network.error.NetError;

import org.json.JSONException;

/**
 * 签到日历
 */
public class CheckInDateActivity extends BaseActivity {

    /**
     * A grid of 6 weeks by 7 days; buildCalendarDays pads the month with neighbouring days until
     * it holds exactly this many cells, and the most it ever needs before padding is 7 leading
     * days plus 31, which is 38.
     */
    private final int CALENDAR_SIZE = 42;
    private final int NO_COIN = 0;
    /**
     * A streak equal to this count switches the reward popup to the five-day award and turns off
     * the +1 animation on entry.
     */
    private final int CONTINUOUS_DAYS = 5;
    private GridView gridCalendar;
    private TextView conmonView;
    private TextView conmaxView;
    private TextView todayView;
    private CheckInCalendarAdapter calendarAdapter;
    private TextView sumCoinView;
    private String conmonText;
    private String conmaxText;
    private String sumCoinText;
    private TextView moneyView;
    private TextView awardTextView;
    private TextView awardIconView;
    private TextView coinCountView;
    private View popupView;
    private TextView awardImageView;
    private boolean firstCheckIn;
    private int signContinuousMax; //连续签到天数
    private int coin; //获取积分
    private ImageView tagView;
    private boolean animatePlusOne; //数字 +1 Animate
    private Animation plusOneAnimation;
    private Handler handler;
    View coinLayout;
    @Override
    public int getContentViewId() {
        return R.layout.activity_check_in_date;
    }

    @Override
    public void initData() {
        handler = new CheckInHandler(this);
        calendarAdapter = new CheckInCalendarAdapter();

        // Without this extra, firstCheckIn, signContinuousMax and coin keep their defaults of
        // false, 0 and 0, so neither the popup nor the +1 animation happens on entry.
        CheckIn checkIn = (CheckIn) getIntent().getSerializableExtra("data");
        if (null != checkIn) {
            firstCheckIn = checkIn.getBoolean(CheckIn.TCheckIn.first);
            signContinuousMax = checkIn.getInt(CheckIn.TCheckIn.sign_conmax);
            coin = checkIn.getInt(CheckIn.TCheckIn.coin);

            // The +1 animation is skipped on a first check-in and when the streak equals
            // CONTINUOUS_DAYS, because in both cases showRewardInfo shows the popup, and the
            // submit click sets the flag and calls showSignSuccess itself.
            if (firstCheckIn) {
                animatePlusOne = false;
            } else {
                if (signContinuousMax == CONTINUOUS_DAYS) {
                    animatePlusOne = false;
                } else {
                    animatePlusOne = true;
                }
            }
        }
        plusOneAnimation = AnimationUtils.loadAnimation(this, R.anim.check_in_plus_one_anim);

    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();

        getTitleBar().addTextViewMid(R.string.titlebar_check_in);

        Utils.addTitleTextViewRight(getTitleBar(), R.string.titlebar_check_in_rules, new CheckInRulesClickListener(this));
    }

    @Override
    public void findViews() {
        gridCalendar = (GridView) findViewById(R.id.check_in_gv_calendar);
        conmonView = (TextView) findViewById(R.id.check_in_tv_conmon);
        conmaxView = (TextView) findViewById(R.id.check_in_tv_conmax);
        todayView = (TextView) findViewById(R.id.check_in_tv_today);
        sumCoinView = (TextView) findViewById(R.id.check_in_tv_sum_coin);
        coinCountView = (TextView) findViewById(R.id.check_in_tv_coin);
        popupView = findViewById(R.id.check_in_view_popu);

        awardImageView = (TextView) findViewById(R.id.check_in_tv_img);
        awardTextView = (TextView) findViewById(R.id.check_in_tv_award);
        awardIconView = (TextView) findViewById(R.id.check_in_tv_award_img);
        moneyView = (TextView) findViewById(R.id.check_in_tv_money);
        coinLayout = findViewById(R.id.check_in_view_coin);

        tagView = (ImageView) findViewById(R.id.check_in_iv_tag);

    }

    @Override
    public void setViewsValue() {
        setOnClickListener(R.id.check_in_tv_submit);
        gridCalendar.setAdapter(calendarAdapter);


        todayView.setText(getCurrentDateText());
        // Attached here because showSignSuccess starts this same animation on the coin layout.
        plusOneAnimation.setAnimationListener(new PlusOneAnimationListener(this));

        // The loading state lasts until onNetworkSuccess or onNetworkError sets normal or failed.
        setViewState(DecorViewEx.TViewState.loading);

        getDataFromNet();

        // Uses only values read in initData, so the popup can appear before the calendar data
        // arrives.
        showRewardInfo();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.check_in_tv_submit:
                hideView(popupView);
                animatePlusOne = true;
                showSignSuccess();
                break;
        }
    }

    @Override
    public void getDataFromNet() {
        exeNetworkRequest(0, NetworkRequestFactory.getCheckInDate());
    }

    @Override
    public Object onNetworkResponse(int taskId, lib.network.bean.NetworkResponse response) {

        CheckInDateResponse ciiResponse = new CheckInDateResponse();

        // A JSON error is only logged; the partly filled response is still returned, and
        // onNetworkSuccess decides by its isSucceed result.
        try {
            JsonParser.parse(response.getText(), ciiResponse);
        } catch (JSONException e) {
            LogMgr.e(TAG, e);
        }

        return ciiResponse;
    }

    @Override
    public void onNetworkSuccess(int taskId, Object result) {

        CheckInDateResponse ciiResponse = (CheckInDateResponse) result;
        if (ciiResponse.isSucceed()) {
            CheckInDate cid = ciiResponse.getData();
            conmaxText = cid.getString(CheckInDate.TCheckInDate.conmax);
            conmonText = cid.getString(CheckInDate.TCheckInDate.conmon);
            sumCoinText = cid.getString(CheckInDate.TCheckInDate.sum_coin);

            if (animatePlusOne) {
                // Message 1 is posted with a 500 ms delay to the CheckInHandler created in
                // initData.
                handler.sendEmptyMessageDelayed(1, 500);
            }

            conmonView.setText(conmonText);
            conmaxView.setText(conmaxText);
            sumCoinView.setText(sumCoinText);

            // The record string holds one character per day of the month, read at index day minus
            // 1, and each character becomes that day's check_in value.
            char[] characters = cid.getString(CheckInDate.TCheckInDate.record).toCharArray();
            calendarAdapter.setData(buildCalendarDays(characters));
            calendarAdapter.notifyDataSetChanged();

            setViewState(DecorViewEx.TViewState.normal);
        } else {
            setViewState(DecorViewEx.TViewState.failed);
        }

    }

    @Override
    public void onNetworkError(int taskId, NetError error) {
        super.onNetworkError(taskId, error);
        setViewState(DecorViewEx.TViewState.failed);
    }

    @Override
    public void finish() {
        // conmaxText is still null if no successful response arrived, so the caller then receives
        // a null KSign extra, still with RESULT_OK.
        Intent data = new Intent();
        data.putExtra(Extra.KSign,conmaxText);
        setResult(Activity.RESULT_OK,data);
        super.finish();
    }

    private String getCurrentDateText() {
        // Uses the device's default time zone and locale with the yyyy年MM月dd日 pattern.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        return sdf.format(new Date(System.currentTimeMillis()));
    }

    final void showSignSuccess() {

        // A coin value of -1 skips the coin layout and its +1 animation; the tag is shown either
        // way.
        if (coin != -1) {
            showView(coinLayout);
            coinCountView.setText("" + coin);

            coinLayout.startAnimation(plusOneAnimation);
        }

        showView(tagView);
        AnimateUtil.setAlpha(tagView, 0, 2000);
    }

    /**
     * Builds 42 DayInfo cells in order: trailing days of the previous month, every day of this
     * month, then leading days of the next month. Example: if this month starts on a Wednesday
     * (DAY_OF_WEEK 4) and the previous month has 30 days, preMonthStartDay is 30 - (4 - 1) + 1 =
     * 28, so cells 28, 29 and 30 come first; with 31 days this month, 8 more cells numbered 1 to 8
     * fill the grid to 42.
     */
    private List<DayInfo> buildCalendarDays(char[] characters) {
        List<DayInfo> calendarData = new ArrayList<DayInfo>();

        //当月有效日期
        Calendar fullCal = Calendar.getInstance();
        Calendar preCal = Calendar.getInstance();

        //上月
        preCal.add(Calendar.MONTH, -1);
        //当月第一天
        fullCal.set(Calendar.DAY_OF_MONTH, fullCal.getMinimum(Calendar.DAY_OF_MONTH));

        //本月第一天为星期几
        int firstDayInWeek = fullCal.get(Calendar.DAY_OF_WEEK);

        int sunday = Calendar.SUNDAY;
        int preMonthStartDay = preCal.getActualMaximum(Calendar.DAY_OF_MONTH) - (firstDayInWeek - sunday) + 1;

        //增加上月有效日期
        if (firstDayInWeek == sunday) {
            // A month starting on Sunday gets a full leading week: preMonthStartDay is then last
            // day + 1, so counting from it minus 7 adds the previous month's last seven days, e.g.
            // 24 to 30 for a 30-day month.
            for (int i = preMonthStartDay - 7; i < preMonthStartDay; i++) {
                calendarData.add(createDayInfo(i, false, "0", false));
            }
        } else {
            for (int i = preMonthStartDay; i < preMonthStartDay + (firstDayInWeek - 1); i++) {
                calendarData.add(createDayInfo(i, false, "0", false));
            }
        }

        //当月天数
        int currentMonthDays = fullCal.getActualMaximum(Calendar.DAY_OF_MONTH);

        //当月日期
        int dayOfMonth;
        //增加当月所有日期
        for (int i = 1; i <= currentMonthDays; i++) {
            dayOfMonth = i;

            // Only today's cell gets is_today true; the match compares the decimal string of the
            // day number.
            if (getTodayDayOfMonth().equals("" + dayOfMonth)) {
                calendarData.add(createDayInfo(dayOfMonth, true, "" + characters[dayOfMonth - 1], true));
            } else {
                calendarData.add(createDayInfo(dayOfMonth, true, "" + characters[dayOfMonth - 1], false));
            }
        }

        //增加填充日期
        int size = CALENDAR_SIZE - calendarData.size();
        for (int i = 1; i <= size; i++) {
            calendarData.add(createDayInfo(i, false, "0", false));
        }

        return calendarData;
    }

    private DayInfo createDayInfo(int dayNumber, boolean valid, String checkIn, boolean isToday) {
        DayInfo dayInfo = new DayInfo();

        dayInfo.save(DayInfo.TDayInfo.day_number, dayNumber);
        dayInfo.save(DayInfo.TDayInfo.valid, valid);
        dayInfo.save(DayInfo.TDayInfo.check_in, checkIn);
        dayInfo.save(DayInfo.TDayInfo.is_today, isToday);
        return dayInfo;
    }

    /**
     * 返回当前Dayofmonth, 例:"15"
     */
    private String getTodayDayOfMonth() {
        return "" + Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    /**
     * On a first check-in the popup states the per-check-in coin reward; with a streak of exactly
     * CONTINUOUS_DAYS it swaps in the five-day images, resizes the award icon to 178 by 104 dp and
     * states the daily reward; any other streak shows no popup.
     */
    private void showRewardInfo() {
        if (firstCheckIn) {

            showView(popupView);

            awardTextView.setText("每次签到可以获得" + coin + "个积分");
            moneyView.setText(coin + "");
        } else {
            if (signContinuousMax == CONTINUOUS_DAYS) {
                awardImageView.setBackgroundResource(R.mipmap.record_five_times);
                awardTextView.setText("连续签到" + CONTINUOUS_DAYS + "天以上，将每天获得" + coin + "积分~~~");

                ViewGroup.LayoutParams lp = awardIconView.getLayoutParams();
                lp.width = dpToPx(178);
                lp.height = dpToPx(104);
                awardIconView.setLayoutParams(lp);

                awardIconView.setBackgroundResource(R.mipmap.record_5times);
                moneyView.setText("" + coin);

                showView(popupView);
            }
        }
    }
}
