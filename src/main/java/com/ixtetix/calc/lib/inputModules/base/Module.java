/*
 * Abstract LinearLayout base for the calculator's input rows. The constructor inflates the
 * subclass's layout into the view itself, fills the name view from getName and keeps the
 * IModuleMgr used for validation alerts. Subclasses supply the value, validation, listener, result
 * and reset hooks. The typed getters such as getDouble all read through getValue. A Handler passed
 * to setHandler replaces the view's own handler for getHandler, which lets a row post messages to
 * the owner of that handler.
 */
package com.ixtetix.calc.lib.inputModules.base;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtetix.calc.lib.R;
import com.ixtetix.calc.lib.bean.value.BaseValue;
import com.ixtetix.calc.lib.calculator.interfaces.IModuleMgr;

public abstract class Module<T extends BaseValue> extends LinearLayout {

    /**handler*/
    private Handler mHandler;
    /**线的位置*/
    public enum VerticalAlign{
        TOP,
        CENTER,
        BOTTOM
    }

    private IModuleMgr mCalc;

    /**模块名称*/
    protected TextView mTvName;

    /**设置handler*/
    public void setHandler(Handler mHandler) {
        this.mHandler = mHandler;
    }
    /**获取handler*/
    @Override
    public Handler getHandler() {
        return mHandler;
    }

    public Module(Context context, IModuleMgr calc) {
        super(context);
        // getViewResId and getName run here, inside the superclass constructor, before subclass
        // fields are initialised and before mCalc is set. Their overrides must therefore not
        // depend on instance state or getCalc.
        LayoutInflater.from(context).inflate(getViewResId(), this);
        mTvName = (TextView) findViewById(R.id.module_name);
        // The layout may lack R.id.module_name; in that case no name is shown.
        if (mTvName != null) {
            mTvName.setText(getName());
        }
        mCalc = calc;
    }

    protected IModuleMgr getCalc() {
        return mCalc;
    }

    protected abstract String getName();

    /**获取xml布局*/
    protected abstract int getViewResId();

    /**初始化完成之后调用的方法*/
    public abstract void onCreate();

    /**设置监听器*/
    public abstract void setListener();

    /**获取当前的值对象*/
    public abstract T getValue();

    /**处理选择的结果*/
    public abstract void handleResult(Object obj);
    /**整个客户端点击计算的时候，回调所有模块，看各个模块是否能通过条件*/
    public abstract boolean validate();
    /**reset all views in this module*/
    public abstract void reset();

    /**
     * Chooses one of three row-background selectors according to the row's position in its group.
     */
    protected void setBackground(VerticalAlign verticalAlign) {
        switch (verticalAlign) {
            case CENTER:
                setBackgroundResource(R.drawable.item_bg_mid_no_divider_selector);
                break;
            case TOP:
                setBackgroundResource(R.drawable.item_bg_up_no_divider_selector);
                break;
            case BOTTOM:
                setBackgroundResource(R.drawable.item_bg_down_no_divider_selector);
                break;
        }
    }

    /**获取内容右边缘到屏幕右边缘偏移距离*/
    public abstract int getContentRightEdgeOffsetX();

    /**
     * 显式警告框
     * @param alert
     * */
    public void showAlertWindow(String alert) {
        mCalc.getValidationMethodHolder().showAlertWindow(this, alert);
    }

    /**获取Integer*/
    public int getInteger() {
        // Each typed getter calls getValue afresh, so the result reflects the current input at
        // call time and needs getValue to return a non-null value.
        return getValue().getInteger();
    }
    /**获取Double*/
    public double getDouble() {
        return getValue().getDouble();
    }
    /**获取Long*/
    public long getLong() {
        return getValue().getLong();
    }
    /**获取Boolean*/
    public boolean getBoolean() {
        return getValue().getBoolean();
    }

    /**是否不显示*/
    protected boolean isGone() {
        // Only GONE counts; an INVISIBLE row is still treated as shown.
        return getVisibility() == View.GONE;
    }

    /**设置名称*/
    public void setTvName(String name) {
        // Needs a layout that contains R.id.module_name; otherwise mTvName is null here.
        mTvName.setText(name);
    }
}
