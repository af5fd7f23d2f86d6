/*
 * A popup activity for picking a numeric range or a single value on scroll wheels, and returning
 * it to the caller as display text plus a value string. The "wheel_type" extra decides which
 * wheels setViewsValue shows and fills. It is either a micro-shop condition (MSData.TMsData) or an
 * order-filter condition (OrderFilterData.TOrderFilter). When the user taps complete, onClick
 * reads the same wheels again for that mode and checks that left is not above right and that an
 * equal pair is not zero. It then sets RESULT_OK with "wheel_text" and "wheel_value" and finishes.
 * The selected state of the 不限 (unlimited) toggle is the flag that onClick reads to skip the
 * wheels.
 */
package com.ixtetix.app.activity.popup;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ixtetix.app.R;
import com.ixtetix.app.bean.microShop.MSData;
import com.ixtetix.app.bean.order.OrderFilterData;
import com.ixtetix.app.views.WheelLayout;

import java.io.Serializable;
import java.util.ArrayList;

import lib.hd.activity.base.BasePopupActivity;
import lib.hd.oauth.SpOauth;
import lib.self.views.CustomLinearLayout;

public class WheelPopupMulti extends BasePopupActivity {

    /**
     * Appended after a rate or fee in the display text; also set as the single symbol on the
     * fraction wheel in rate and fee modes.
     */
    private static final String KSymbolPercent = "%";// %
    /**
     * Joins an integer wheel and a fraction wheel into one decimal, in text, in value, and inside
     * Float.valueOf parsing.
     */
    private static final String KSymbolDot = ".";// .
    /**
     * Separates the lower and upper bound in the display text only.
     */
    private static final String KSplitText = "~";// ~
    /**
     * Separates the lower and upper bound in the returned value string.
     */
    private static final String KSplitValue = ",";// ,
    /**
     * Toast text meaning "the left value cannot be greater than the right value"; shown when the
     * lower bound exceeds the upper bound.
     */
    private static final String KWarning = "左边的值不能大于右边的值";

    private TextView mTvTitle;

    // 头部
    private View mLayoutTop;

    // 条件判断
    private String mTitle;
    /**
     * Raw "wheel_type" extra; setViewsValue converts it into either mMsData or mOrderFilterData.
     */
    private Serializable mStyle;
    /**
     * Read only in o_fee mode, where a value of "1" pre-checks mCbIsShowOFee.
     */
    private String mId;
    /**
     * When non-null, onClick and setViewsValue use the micro-shop branches; otherwise they switch
     * on mOrderFilterData.
     */
    private MSData.TMsData mMsData;
    private OrderFilterData.TOrderFilter mOrderFilterData;

    // 不限条件
    private View mLayoutNoCondition;
    /**
     * Its selected state, flipped in onClick, is what the complete handler checks to return 不限
     * instead of wheel values.
     */
    private TextView tvNoCondition;

    // 第一单元
    private TextView mPart1;
    // 第二单元
    private CustomLinearLayout mPart2;
    /**
     * The roles of these two wheels depend on the mode: digit and unit for money, integer and
     * fraction for rates and fees, or lower and upper bound for counts.
     */
    private WheelLayout mPart2Wl1;
    private WheelLayout mPart2Wl2;
    // 第二单元分割线
    private View mPart2Split;
    // 第三单元
    private TextView mPart3;
    // 第四单元
    private View mPart4;
    /**
     * Used only in money and rate modes, as the upper bound's digit/unit or integer/fraction pair.
     */
    private WheelLayout mPart4Wl1;
    private WheelLayout mPart4Wl2;

    // 显示服务费checkbox
    private CheckBox mCbIsShowOFee;

    /**
     * Handles cancel (finish with no result), complete (validate, build the result, finish), and
     * the 不限 toggle. A failed check returns early, so the popup stays open.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.wheel_tv_cancel:// 取消
                finish();
                break;

            case R.id.wheel_tv_complete:// 完成

                // Carries the result; o_fee adds an extra boolean to it before the shared putExtra
                // calls at the end.
                Intent data = new Intent();
                StringBuffer sbText = new StringBuffer();// 显示的文本
                StringBuffer sbValue = new StringBuffer();// 要上传的值
                // Reused per mode: the lower bound (or integer part) and the upper bound (or
                // fraction part).
                int splitKey = 0;
                int splitValue = 0;

                if (mMsData != null) {
                    switch (mMsData) {
                        case loan_scope:

                            // 第一单元：
                            splitKey = mPart2Wl1.getIntegerData(mPart2Wl1
                                    .getCurrentItem());

                            // Turns the unit wheel's index into a multiplier; e.g. digit 5 with
                            // index 1 (十万) gives 5 × 100000 = 500000.
                            switch (mPart2Wl2.getCurrentItem()) {
                                case 0:
                                    splitKey *= 10000;
                                    break;
                                case 1:
                                    splitKey *= 100000;
                                    break;
                                case 2:
                                    splitKey *= 1000000;
                                    break;
                                case 3:
                                    splitKey *= 10000000;
                                    break;
                                // Any other index makes the amount 0.
                                default:
                                    splitKey = 0;
                                    break;
                            }

                            // 第二单元
                            splitValue = mPart4Wl1.getIntegerData(mPart4Wl1
                                    .getCurrentItem());
                            switch (mPart4Wl2.getCurrentItem()) {
                                case 0:
                                    splitValue *= 10000;
                                    break;
                                case 1:
                                    splitValue *= 100000;
                                    break;
                                case 2:
                                    splitValue *= 1000000;
                                    break;
                                case 3:
                                    splitValue *= 10000000;
                                    break;
                                default:
                                    splitValue = 0;
                                    break;
                            }

                            // The comparison uses the multiplied amounts, so 9万 (90000) against
                            // 1十万 (100000) passes as a valid range.
                            if (splitKey > splitValue) {
                                showToast(KWarning);
                                return;
                            } else if (splitKey == splitValue) {
                                // An equal pair of zeros shows "<title>不能为0" and keeps the popup
                                // open.
                                if (!checkNotZero(splitKey)) {
                                    return;
                                }
                                // The value still carries both bounds when they are equal, e.g.
                                // "500000,500000".
                                sbValue.append(splitKey);
                                sbValue.append(KSplitValue);
                                sbValue.append(splitValue);

                                // The text uses the raw digit plus the unit label rather than the
                                // multiplied amount, e.g. "5十万".
                                sbText.append(mPart2Wl1
                                        .getIntegerData(mPart2Wl1
                                                .getCurrentItem()));
                                sbText.append(mPart2Wl2
                                        .getStringData(mPart2Wl2
                                                .getCurrentItem()));
                            } else {
                                // For digit 5 十万 and 3 百万, the value becomes "500000,3000000".
                                sbValue.append(splitKey);
                                sbValue.append(KSplitValue);
                                sbValue.append(splitValue);

                                sbText.append(mPart2Wl1
                                        .getIntegerData(mPart2Wl1
                                                .getCurrentItem()));
                                sbText.append(mPart2Wl2
                                        .getStringData(mPart2Wl2
                                                .getCurrentItem()));
                                // The text becomes "5十万~3百万".
                                sbText.append(KSplitText);
                                sbText.append(mPart4Wl1
                                        .getIntegerData(mPart4Wl1
                                                .getCurrentItem()));
                                sbText.append(mPart4Wl2
                                        .getStringData(mPart4Wl2
                                                .getCurrentItem()));
                            }
                            break;

                        // Rate range: each side is an integer wheel (0–99) plus a fraction wheel
                        // (0–99), read as part2 and part4.
                        case m_rate_limit:

                            // 第一单元：
                            splitKey = mPart2Wl1.getIntegerData(mPart2Wl1
                                    .getCurrentItem());

                            // 第二单元
                            splitValue = mPart2Wl2.getIntegerData(mPart2Wl2
                                    .getCurrentItem());

                            // 第三单元
                            int splitValue2 = mPart4Wl1
                                    .getIntegerData(mPart4Wl1.getCurrentItem());

                            // 第四单元
                            int splitKey2 = mPart4Wl2
                                    .getIntegerData(mPart4Wl2.getCurrentItem());

                            // The parts are joined as text and parsed; e.g. wheels 3 and 5 give
                            // "3.5", so leftValue is 3.5f.
                            float leftValue = Float.valueOf(splitKey + KSymbolDot
                                    + splitValue);
                            float rightValue = Float.valueOf(splitValue2
                                    + KSymbolDot + splitKey2);

                            // For example, 4.2 against 3.9 shows the warning and leaves the popup
                            // open.
                            if (leftValue > rightValue){
                                showToast(KWarning);
                                return;
                            }

                            // An equal range shows only the left number in the text; an equal 0.0
                            // is rejected through checkNotZero.
                            if (leftValue == rightValue) {
                                if (!checkNotZero(leftValue)) {
                                    return;
                                }

                                sbText.append(splitKey);
                                sbText.append(KSymbolDot);
                                sbText.append(splitValue);
                            } else {
                                sbText.append(splitKey);
                                sbText.append(KSymbolDot);
                                sbText.append(splitValue);
                                sbText.append(KSplitText);
                                sbText.append(splitValue2);
                                sbText.append(KSymbolDot);
                                sbText.append(splitKey2);
                            }
                            // The percent sign is added once, after the whole text, e.g.
                            // "3.5~4.25%".
                            sbText.append(KSymbolPercent);
                            // Unlike the text, the value always holds both sides, e.g. "3.5,4.25"
                            // or "3.5,3.5".
                            sbValue.append(splitKey);
                            sbValue.append(KSymbolDot);
                            sbValue.append(splitValue);
                            sbValue.append(KSplitValue);
                            sbValue.append(splitValue2);
                            sbValue.append(KSymbolDot);
                            sbValue.append(splitKey2);
                            break;
                        // Plain integer ranges built by addDouble, where both part2 wheels hold
                        // the same min..max list.
                        case age_limit:
                        case loan_time:
                        case time_limit:

                            // When 不限 is selected the wheels are ignored: the text is "不限" and the
                            // value is an empty string.
                            if (tvNoCondition.isSelected()) {
                                sbText.append("不限");
                                sbValue.append("");
                            } else {

                                // 第一单元：
                                splitKey = mPart2Wl1.getIntegerData(mPart2Wl1.getCurrentItem());

                                // 第二单元
                                splitValue = mPart2Wl2.getIntegerData(mPart2Wl2.getCurrentItem());

                                // For example, 20 and 20 gives the text "20", but 0 and 0 is
                                // rejected with the zero toast.
                                if (splitKey == splitValue) {// 相等，只添加第一个
                                    if (!checkNotZero(splitKey)) {
                                        return;
                                    }
                                    sbText.append(splitKey);
                                } else if (splitKey > splitValue) {
                                    showToast(KWarning);
                                    return;
                                } else {
                                    sbText.append(splitKey);
                                    sbText.append(KSplitText);
                                    sbText.append(splitValue);
                                }
                                // Suffix comes from the first wheel's getSymbolMulti(); addDouble
                                // set its multi symbol to 天, 岁 or 个月, giving e.g. "20~30岁".
                                sbText.append(mPart2Wl1.getSymbolMulti());

                                // The value keeps both bounds even when they are equal, e.g.
                                // "20,20".
                                sbValue.append(splitKey);
                                sbValue.append(KSplitValue);
                                sbValue.append(splitValue);
                            }
                            break;
                        // Single fee percentage: integer wheel and fraction wheel, e.g. 1 and 5
                        // give the value "1.5" and the text "1.5%". No order or zero check is
                        // done.
                        case o_fee:
                            // 第一单元：
                            splitKey = mPart2Wl1.getIntegerData(mPart2Wl1
                                    .getCurrentItem());

                            // 第二单元
                            splitValue = mPart2Wl2.getIntegerData(mPart2Wl2
                                    .getCurrentItem());
                            sbValue.append(splitKey);
                            sbValue.append(KSymbolDot);
                            sbValue.append(splitValue);
                            sbText.append(splitKey);
                            sbText.append(KSymbolDot);
                            sbText.append(splitValue);
                            sbText.append("%");

                            // Returns the checkbox state together with the fee.
                            data.putExtra("wheel_check_box", mCbIsShowOFee.isChecked());
                            break;
                        // Other micro-shop types fall through with empty text and value, and still
                        // return RESULT_OK.
                        default:
                            break;
                    }
                }else {// 客户订单筛选
                    // Order-filter mode; the money and count logic matches the micro-shop branches
                    // above.
                    switch (mOrderFilterData) {
                        case loan_scope:
                        case to_company_limit:
                        case to_person_limit:

                            // 第一单元：
                            splitKey = mPart2Wl1.getIntegerData(mPart2Wl1
                                    .getCurrentItem());

                            // Same unit-index multiplier as the micro-shop money branch.
                            switch (mPart2Wl2.getCurrentItem()) {
                                case 0:
                                    splitKey *= 10000;
                                    break;
                                case 1:
                                    splitKey *= 100000;
                                    break;
                                case 2:
                                    splitKey *= 1000000;
                                    break;
                                case 3:
                                    splitKey *= 10000000;
                                    break;
                                default:
                                    splitKey = 0;
                                    break;
                            }

                            // 第二单元
                            splitValue = mPart4Wl1.getIntegerData(mPart4Wl1
                                    .getCurrentItem());
                            switch (mPart4Wl2.getCurrentItem()) {
                                case 0:
                                    splitValue *= 10000;
                                    break;
                                case 1:
                                    splitValue *= 100000;
                                    break;
                                case 2:
                                    splitValue *= 1000000;
                                    break;
                                case 3:
                                    splitValue *= 10000000;
                                    break;
                                default:
                                    splitValue = 0;
                                    break;
                            }

                            // Compares multiplied amounts; on failure it toasts and stays open.
                            if (splitKey > splitValue) {
                                showToast(KWarning);
                                return;
                            } else if (splitKey == splitValue) {
                                if (!checkNotZero(splitKey)) {
                                    return;
                                }

                                sbValue.append(splitKey);
                                sbValue.append(KSplitValue);
                                sbValue.append(splitValue);

                                sbText.append(mPart2Wl1
                                        .getIntegerData(mPart2Wl1
                                                .getCurrentItem()));
                                sbText.append(mPart2Wl2
                                        .getStringData(mPart2Wl2
                                                .getCurrentItem()));
                            } else {
                                sbValue.append(splitKey);
                                sbValue.append(KSplitValue);
                                sbValue.append(splitValue);

                                sbText.append(mPart2Wl1
                                        .getIntegerData(mPart2Wl1
                                                .getCurrentItem()));
                                sbText.append(mPart2Wl2
                                        .getStringData(mPart2Wl2
                                                .getCurrentItem()));
                                sbText.append(KSplitText);
                                sbText.append(mPart4Wl1
                                        .getIntegerData(mPart4Wl1
                                                .getCurrentItem()));
                                sbText.append(mPart4Wl2
                                        .getStringData(mPart4Wl2
                                                .getCurrentItem()));
                            }
                            break;
                        // Integer ranges set up by addDouble, with the same 不限 handling as the
                        // micro-shop branch.
                        case time_limit:
                        case licence_limit:
                        case age_limit:
                            if (tvNoCondition.isSelected()) {
                                sbText.append("不限");
                                sbValue.append("");
                            } else {
                                // 第一单元：
                                splitKey = mPart2Wl1.getIntegerData(mPart2Wl1.getCurrentItem());

                                // 第二单元
                                splitValue = mPart2Wl2.getIntegerData(mPart2Wl2.getCurrentItem());

                                if (splitKey == splitValue) {// 相等，只添加第一个
                                    if (!checkNotZero(splitKey)) {
                                        return;
                                    }
                                    sbText.append(splitKey);
                                } else if (splitKey > splitValue) {
                                    showToast(KWarning);
                                    return;
                                } else {
                                    sbText.append(splitKey);
                                    sbText.append(KSplitText);
                                    sbText.append(splitValue);
                                }
                                // Adds the unit suffix reported by the first wheel.
                                sbText.append(mPart2Wl1.getSymbolMulti());

                                sbValue.append(splitKey);
                                sbValue.append(KSplitValue);
                                sbValue.append(splitValue);
                            }
                            break;
                    }
                }

                // Reached only when no check returned early; unmatched types send empty strings.
                data.putExtra("wheel_text", sbText.toString());
                data.putExtra("wheel_value", sbValue.toString());
                setResult(Activity.RESULT_OK, data);
                finish();
                break;
            // Flips the 不限 flag and its check icon, dims the part2 wheels to half opacity, and
            // turns on event interception on their layout; a second tap restores them.
            case R.id.wheel_tv_noCondition:
                if (tvNoCondition.isSelected()) {
                    tvNoCondition.setSelected(false);
                    tvNoCondition.setBackgroundResource(R.mipmap.ms_icon_check_false);
                    mPart2.setAlpha(1f);
                    mPart2.setInterceptEvent(false);
                } else {
                    tvNoCondition.setSelected(true);
                    tvNoCondition.setBackgroundResource(R.mipmap.ms_icon_check_true);
                    mPart2.setAlpha(.5f);
                    mPart2.setInterceptEvent(true);
                }
                break;
        }

    }


    @Override
    public int getContentViewId() {
        return R.layout.popup_wheel_multi;
    }

    @Override
    public void initData() {
        mTitle = getIntent().getStringExtra("title");
        mStyle = getIntent().getSerializableExtra("wheel_type");
        mId = getIntent().getStringExtra("wheel_id");
    }

    @Override
    public void findViews() {

        mTvTitle = (TextView) findViewById(R.id.wheel_tv_title);

        mLayoutTop = findViewById(R.id.wheel_layout_top);

        mLayoutNoCondition = findViewById(R.id.wheel_layout_noCondition);

        mPart1 = (TextView) findViewById(R.id.wheel_tv_part1);

        tvNoCondition = (TextView) findViewById(R.id.wheel_tv_noCondition);

        mPart2 = (CustomLinearLayout) findViewById(R.id.wheel_layout_part2);
        mPart2Wl1 = (WheelLayout) findViewById(R.id.wheel_part2_wv_1);
        mPart2Wl2 = (WheelLayout) findViewById(R.id.wheel_part2_wv_2);
        mPart2Split = findViewById(R.id.wheel_part2_split);

        mPart3 = (TextView) findViewById(R.id.wheel_tv_part3);
        mPart4 = findViewById(R.id.wheel_layout_part4);
        mPart4Wl1 = (WheelLayout) findViewById(R.id.wheel_part4_wv_1);
        mPart4Wl2 = (WheelLayout) findViewById(R.id.wheel_part4_wv_2);
        mCbIsShowOFee = (CheckBox) findViewById(R.id.wheel_cb_o_fee);
    }

    @Override
    public void setViewsValue() {
        mTvTitle.setText(mTitle);

        // Starts the 不限 icon unchecked, matching the toggle's initial unselected state.
        tvNoCondition.setBackgroundResource(R.mipmap.ms_icon_check_false);

        // Any wheel_type that is not a TMsData is cast to TOrderFilter.
        if (mStyle instanceof MSData.TMsData) {
            mMsData = (MSData.TMsData) mStyle;
        } else {
            mOrderFilterData = (OrderFilterData.TOrderFilter) mStyle;
        }

        setOnClickListener(R.id.wheel_tv_cancel);
        setOnClickListener(R.id.wheel_tv_complete);
        setOnClickListener(R.id.wheel_tv_noCondition);

        // Hidden by default; only the age, time and licence modes may show it again.
        goneView(mLayoutNoCondition);
        if (mMsData != null) {
            switch (mMsData) {
                case loan_scope:
                    wheelMoney();
                    break;
                case loan_time:
                    // Both part2 wheels get 1..100, with 天 as the unit.
                    addDouble(1, 100, "天");
                    break;
                case o_fee:
                    showView(mPart1);
                    showView(mPart2);
                    showView(mLayoutTop);

                    // The list 0..99 is shared by the integer wheel and the percent wheel.
                    ArrayList<Integer> data = new ArrayList<>();
                    for (int i = 0; i <= 99; i++) {
                        data.add(i);
                    }
                    mPart2Wl1.setMultiSymbol(KSymbolDot);
                    mPart2Wl1.setIntegerData(data);
                    mPart2Wl2.setSingleSymbol(KSymbolPercent);
                    mPart2Wl2.setIntegerData(data);
                    // Pre-checks the show-fee box only when wheel_id is "1".
                    mCbIsShowOFee.setChecked(mId.equals("1")?true:false);
                    break;
                case age_limit:
                    addDouble(18, 70, "岁");
                    // Shows the 不限 option when the stored "loan_unlimit" flag is true; true is
                    // used as the default.
                    if (SpOauth.getInstance().getBoolean("loan_unlimit", true)) {
                        mLayoutNoCondition.setVisibility(View.VISIBLE);
                    } else {
                        mLayoutNoCondition.setVisibility(View.GONE);
                    }
                    break;
                case time_limit:
                    addDouble(0, 360, "个月");
                    if (SpOauth.getInstance().getBoolean("loan_unlimit", true)) {
                        mLayoutNoCondition.setVisibility(View.VISIBLE);
                    } else {
                        mLayoutNoCondition.setVisibility(View.GONE);
                    }
                    break;
                case m_rate_limit:
                    // One 0..99 list feeds all four wheels: integer and fraction for the lower
                    // bound in part2, and the same for the upper bound in part4.
                    ArrayList<Integer> data2 = new ArrayList<>();
                    for (int i = 0; i <= 99; i++) {
                        data2.add(i);
                    }

                    // 显示单元
                    showView(mPart2);
                    mPart2Wl1.setMultiSymbol(KSymbolDot);
                    mPart2Wl1.setIntegerData(data2);
                    mPart2Wl2.setSingleSymbol(KSymbolPercent);
                    mPart2Wl2.setIntegerData(data2);

                    // 显示第三单元
                    showView(mPart3);

                    // 第四单元
                    showView(mPart4);
                    mPart4Wl1.setMultiSymbol(KSymbolDot);
                    mPart4Wl1.setIntegerData(data2);
                    mPart4Wl2.setSingleSymbol(KSymbolPercent);
                    mPart4Wl2.setIntegerData(data2);
                    break;
            }
        } else {
            // Order-filter setup: count ranges use addDouble plus the 不限 option, and money ranges
            // use wheelMoney.
            switch (mOrderFilterData) {
                case licence_limit:
                    addDouble(0, 360, "个月");
                    if (SpOauth.getInstance().getBoolean("loan_unlimit", true)) {
                        mLayoutNoCondition.setVisibility(View.VISIBLE);
                    } else {
                        mLayoutNoCondition.setVisibility(View.GONE);
                    }
                    break;
                case loan_scope:
                case to_company_limit:
                case to_person_limit:
                    wheelMoney();
                    break;
                case time_limit:
                    addDouble(0, 360, "个月");
                    if (SpOauth.getInstance().getBoolean("loan_unlimit", true)) {
                        mLayoutNoCondition.setVisibility(View.VISIBLE);
                    } else {
                        mLayoutNoCondition.setVisibility(View.GONE);
                    }
                    break;
                case age_limit:
                    addDouble(18, 70, "岁");
                    if (SpOauth.getInstance().getBoolean("loan_unlimit", true)) {
                        mLayoutNoCondition.setVisibility(View.VISIBLE);
                    } else {
                        mLayoutNoCondition.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    }

    /**
     * Shows part2 and its split line, then fills both wheels with the same min..max list, both
     * ends included. For example, (18, 70, "岁") gives 53 entries per wheel with 岁 as the multi
     * symbol.
     */
    private void addDouble(int min, int max, String multi) {
        showView(mPart2);
        showView(mPart2Split);

        ArrayList<Integer> data = new ArrayList<>();
        for (int i = min; i <= max; i++) {
            data.add(i);
        }
        mPart2Wl1.setMultiSymbol(multi);
        mPart2Wl2.setMultiSymbol(multi);
        mPart2Wl1.setIntegerData(data);
        mPart2Wl2.setIntegerData(data);
    }

    /**
     * Sets up a money range: for each bound, a 0–9 digit wheel and a unit wheel. onClick maps the
     * unit wheel's index to a power of ten. Both bounds share the same digit and unit lists.
     */
    private void wheelMoney() {
        // 第一单元
        showView(mPart2);

        ArrayList<Integer> data = new ArrayList<>();
        for (int i = 0; i <= 9; i++) {
            data.add(i);
        }

        ArrayList<String> data2 = new ArrayList<>();
        data2.add("万");
        data2.add("十万");
        data2.add("百万");

        mPart2Wl1.setIntegerData(data);
        mPart2Wl2.setStringData(data2);

        // 显示第三单元
        showView(mPart3);

        // 第四单元
        showView(mPart4);
        mPart4Wl1.setIntegerData(data);
        mPart4Wl2.setStringData(data2);
    }

    /**
     * The float parameter covers both the int amounts and the rate floats. A zero shows
     * "<title>不能为0" and returns false, which makes the caller return without finishing.
     */
    private boolean checkNotZero(float splitKey) {
        if (splitKey == 0) {
            showToast(mTitle + "不能为0");
            return false;
        }
        return true;
    }
}
