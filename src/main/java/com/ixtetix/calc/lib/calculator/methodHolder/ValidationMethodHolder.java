/*
 * Checks a value entered in one input module against the loan-term and first-payment modules that
 * it fetches from the calculator, and pops an alert anchored at the checked module when a rule
 * fails. Each check returns false right after showing the alert and true when the value passes, so
 * callers can use the result to accept or reject the input. The date checks treat values as
 * year*100 + month and get the last month of the term from getEndDate. Every alert reuses the one
 * popup passed to the constructor.
 */
package com.ixtetix.calc.lib.calculator.methodHolder;

import android.util.Log;

import com.ixtetix.calc.lib.calculator.interfaces.IOpeningFunction;
import com.ixtetix.calc.lib.inputModules.FirstPayTimeModule;
import com.ixtetix.calc.lib.inputModules.LoanMonthsModule;
import com.ixtetix.calc.lib.inputModules.base.Module;
import com.ixtetix.calc.lib.views.AlertPopupWin;

import lib.self.util.autoFit.FitDpUtil;

/**
 * 校验方法的封装类，当其他计算器需要用到还款最后期限不能超过贷款期限/首次还款日期不能超过贷款期限等
 * 这种校验时，就可以使用这里的方法。
 * 如果使用此方法，该计算器需要持有贷款期限模块和首次还款日期模块
 *
 */
public class ValidationMethodHolder {
    //提示框默认边距偏移
    private final int KAlertViewMarginTopDp = -11;

    /**
     * The lookups on this calculator are cast directly, so it must return a LoanMonthsModule and,
     * for the date checks, a FirstPayTimeModule.
     */
    private IOpeningFunction mCalc;
    private AlertPopupWin mPopupWin;

    /**
     * 构造方法里面传递计算器实例和提示框实例两个参数
     *
     * @param calc
     * @param popupWin
     */
    public ValidationMethodHolder(IOpeningFunction calc, AlertPopupWin popupWin) {
        this.mCalc = calc;
        this.mPopupWin = popupWin;
    }

    /**
     * 用于校验还款月数不能大于贷款期限是否成立
     *
     * @param currentModule
     * @param alertMsg      弹框提示内容
     */
    public boolean showAlertWindowForSetMonth(Module<?> currentModule, String alertMsg) {
        LoanMonthsModule monthModule = (LoanMonthsModule) this.mCalc.getModule(LoanMonthsModule.class);
        int aheadMonth = currentModule.getValue().getInteger();
        int loanMonth = monthModule.getValue().getInteger();
        // Fails whenever the entered value is not greater than the loan months: with 24 loan
        // months, an entry of 24 shows the alert and returns false, while 25 returns true.
        if (loanMonth >= aheadMonth) {
            showAlertWindow(currentModule, alertMsg);
            return false;
        }
        return true;
    }

    /**
     * 用于校验还款日不在贷款期限内是否成立
     *
     * @param currentModule
     * @param afterFirstPayPrompt
     * @param inPeriodPrompt
     */
    public boolean showAlertWindowForSetAheadTime(Module<?> currentModule, String afterFirstPayPrompt, String inPeriodPrompt) {
        FirstPayTimeModule firstPayTimeModule = (FirstPayTimeModule) this.mCalc.getModule(FirstPayTimeModule.class);
        LoanMonthsModule monthModule = (LoanMonthsModule) this.mCalc.getModule(LoanMonthsModule.class);

        int firstPayTime = firstPayTimeModule.getValue().getInteger();
        int loanMonth = monthModule.getValue().getInteger();
        int aheadTime = currentModule.getValue().getInteger();
        int endMonthTime = getEndDate(firstPayTime, loanMonth);
        // The value must lie strictly after the first payment and no later than the end month:
        // with first payment 503 and 12 months the end is 602, so 503 gets afterFirstPayPrompt,
        // 603 gets inPeriodPrompt and 602 passes.
        if (aheadTime <= firstPayTime) {
            showAlertWindow(currentModule, afterFirstPayPrompt);
            return false;
        } else if (aheadTime > endMonthTime) {
            showAlertWindow(currentModule, inPeriodPrompt);
            return false;
        }
        return true;
    }

    /**
     * 用于校验三次还款日子不能逆序和处于贷款月份之间
     *
     * @param currentModule
     * @param afterFirstPayPrompt
     * @param inPeriodPrompt
     * @param validationTime    前一次还款时间，为0时使用首次还款日期
     * @param lastPayTime       需要校验的时间
     * @param xoff
     * @param yoff
     */
    public boolean showAlertWindowForThreeDate(Module<?> currentModule, String afterFirstPayPrompt, String inPeriodPrompt, int validationTime, int lastPayTime, int xoff, int yoff) {
        FirstPayTimeModule firstPayTimeModule = (FirstPayTimeModule) this.mCalc.getModule(FirstPayTimeModule.class);
        int firstPayTime = firstPayTimeModule.getValue().getInteger();
        // Zero means there is no previous payment, so the first payment date becomes the lower
        // bound; the upper bound is always derived from the first payment date, never from
        // validationTime.
        if (validationTime == 0) {
            validationTime = firstPayTime;
        }
        LoanMonthsModule monthModule = (LoanMonthsModule) this.mCalc.getModule(LoanMonthsModule.class);
        int loanMonth = monthModule.getValue().getInteger();
        int endMonthTime = getEndDate(firstPayTime, loanMonth);

        // Same bounds as showAlertWindowForSetAheadTime, except that the lower bound is
        // validationTime and the alert uses the caller's offsets.
        if (lastPayTime <= validationTime) {
            showAlertWindow(currentModule, afterFirstPayPrompt, xoff, yoff);
            return false;
        } else if (lastPayTime > endMonthTime) {
            showAlertWindow(currentModule, inPeriodPrompt, xoff, yoff);
            return false;
        }
        return true;
    }

    /**
     * 显示一个提示框
     *
     * @param currentModule 需要显示提示框的位置
     * @param msg           提示框的内容
     * @param xoff          x轴偏移
     * @param yoff          y轴偏移
     */
    public void showAlertWindow(Module<?> currentModule, String msg, int xoff, int yoff) {
        // Position and text are set before show so the popup appears with this message.
        mPopupWin.set(currentModule, msg, xoff, yoff);
        mPopupWin.show();
    }

    /**
     * 判断弹出提示框是否已显示
     *
     * @return
     */
    public boolean isAlertWindowShow() {
        return mPopupWin.isShowing();
    }

    /**
     * 隐藏提示框
     */
    public void dismissAlertWindow() {
        mPopupWin.dismiss();
    }

    /**
     * 获取截止日期
     *
     * @param startDate 首次还款日期
     * @param month     贷款月数
     */
    private int getEndDate(int startDate, int month) {
        Log.i("aaa",startDate+"--"+month+"---"+((((startDate % 100) + (month-1)) / 12 + startDate / 100) * 100) +(((startDate % 100) + month) % 12));
        // Adds month-1 to the month part and carries whole years: for 503 and 12 months, (3+11)/12
        // = 1 year added to 5 gives 600, and (3+11)%12 = 2 gives 602.
        return ((((startDate % 100) + (month-1)) / 12 + startDate / 100) * 100) +(((startDate % 100) + (month-1)) % 12);
    }

    /**
     * 显示一个提示框
     *
     * @param currentModule
     * @param msg
     */
    public void showAlertWindow(Module<?> currentModule, String msg) {
        // Default anchor: x at the module's content right edge and y at -11dp converted to pixels
        // for the module's context.
        showAlertWindow(currentModule, msg, currentModule.getContentRightEdgeOffsetX(), FitDpUtil.dpToPx(KAlertViewMarginTopDp, currentModule.getContext()));
    }

}
