/*
 * Base for rate-picker rows. A chosen RateWheelResult is held in mRate; its rate string is shown
 * as the last text and its date as the first text. getValue parses the shown rate text back into a
 * fraction. handleResult and changeLoanMonth both update the held result and then call setText, so
 * the display follows it.
 */
package com.ixtetix.calc.lib.inputModules.base;

import android.content.Context;

import com.ixtetix.calc.lib.bean.RateWheelResult;
import com.ixtetix.calc.lib.bean.value.DoubleValue;
import com.ixtetix.calc.lib.calculator.interfaces.IModuleMgr;

public abstract class ChoseRateModule extends BaseSelectShowTextModule<DoubleValue> {

    /**利率*/
    private RateWheelResult mRate = null;

    public ChoseRateModule(Context context, IModuleMgr calc) {
        super(context, calc);
    }

    protected String getRateText() {
        return getLastText();
    }

    /**设置显示的内容*/
    protected void setText() {
        // Does nothing while no result is held, leaving whatever text is already shown.
        if (getRate() != null) {
            setLastText(getRate().getRate());
            setFirstText(getRate().getDate());
        }
    }

    public void changeLoanMonth(int month) {
        if (getRate() != null) {
            // Without a held rate this method does nothing; otherwise the month is written into
            // the held result and both texts are re-read from it.
            getRate().setLoanMonth(month);
            setText();
        }
    }

    @Override
    public void handleResult(Object obj) {
        // obj must be a RateWheelResult; any other type makes this cast throw ClassCastException.
        setRate((RateWheelResult) obj);
        setText();
        showTip(false);
    }

    @Override
    public boolean validate() {
        // A hidden row always passes, so a rate is only demanded while the row is shown.
        if (isGone()) {
            return true;
        }
        if (getValue().invalid()) {
            getCalc().getValidationMethodHolder().showAlertWindow(this, "请选择贷款利率！");
            return false;
        }
        return true;
    }

    @Override
    public DoubleValue getValue() {
        String censusProperty = getRateText();
        // Drops the last character and divides by 100, so "4.90%" becomes 4.90 / 100 = 0.049;
        // empty text gives 0.0.
        if (!censusProperty.equals("")) {
            // 去掉末尾的百分号后换算为小数
            return DoubleValue.valueOf(Double.valueOf(
                    censusProperty.substring(0, censusProperty.length() - 1)) / 100);
        } else {
            return DoubleValue.valueOf(0.0);
        }

    }

    @Override
    public void reset() {
        super.reset();
        // Clears the held result after the base reset, so changeLoanMonth and setText do nothing
        // until a new result arrives.
        setRate(null);
    }

    public RateWheelResult getRate() {
        return mRate;
    }

    public void setRate(RateWheelResult mRate) {
        this.mRate = mRate;
    }
}
