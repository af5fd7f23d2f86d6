/*
 * Base for result panels that inflate their own layout into a host ViewGroup and fill
 * MoneyTextView fields. The constructor runs a fixed sequence: subclass setInput, layout
 * inflation, initData, findViews, then setViewsValue, so each hook can rely on the ones before it.
 * Shared helpers look up views in the host, format numbers to two decimals, show centred toasts,
 * start activities through the ICalcResult caller, and walk a view tree after a 300 ms delay to
 * start MoneyTextView animations.
 */
package com.ixtetix.calc.lib.result;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.ixtetix.calc.lib.CalcApp;
import com.ixtetix.calc.lib.interfaces.ICalcResult;
import com.ixtetix.calc.lib.views.MoneyTextView;
import com.ixtetix.loancalculator.Input;

import lib.self.AppEx;
import lib.self.LogMgr;
import lib.self.util.res.ResLoader;
import lib.self.utils.NumberUtil;

public abstract class CompositeCarResult implements View.OnClickListener
{

    /**
     * 延时发送消息
     */
    private static final int KMsgDelayed = 300;
    protected static final int MATCH_PARENT = ViewGroup.LayoutParams.MATCH_PARENT;
    protected static final int WRAP_CONTENT = ViewGroup.LayoutParams.WRAP_CONTENT;

    public abstract void hanleActivityResult(int requestCode, int resultCode, Intent data);

    // 归属的view
    private ViewGroup mDecorView;
    // 处理消息的
    private Handler mHandler;
    // 调用activity
    private ICalcResult mICalcResult;

    /**
     * setInput runs inside this constructor, before subclass field initializers, so any subclass
     * field it assigns must have no explicit initializer or it is reset after super returns.
     * findViews must follow initView because the views exist only once the layout is inflated into
     * mDecorView.
     */
    public CompositeCarResult(Input input, ViewGroup decorView, ICalcResult iCalcResult)
    {
        LogMgr.i("===", "===construct begin====");
        mDecorView = decorView;
        mICalcResult = iCalcResult;
        setInput(input);
        initView();
        initData();
        findViews();
        setViewsValue();
    }

    /**
     * 初始化对应view
     */
    private void initView()
    {
        // 设置view
        LayoutInflater.from(CalcApp.ct()).inflate(getContentViewRsId(), mDecorView);
    }

    /**
     * 获得这个控件的布局
     */
    protected abstract int getContentViewRsId();

    /**
     * 初始化数据
     */
    protected void initData()
    {
        // Handler() binds to the calling thread's Looper, so this must run on a thread that has
        // one; subclasses overriding initData must call super or animTv has no handler.
        mHandler = new Handler();
    }

    /**
     * 设置输入
     * 
     * @param input
     */
    protected abstract void setInput(Input input);

    /**
     * 找到对应view
     */
    protected abstract void findViews();

    /**
     * 设置value
     */
    protected abstract void setViewsValue();

    protected ViewGroup getDecorView()
    {
        return mDecorView;
    }

    protected View findViewById(int rsId)
    {
        return mDecorView.findViewById(rsId);
    }

    protected Context getContext()
    {
        return mDecorView.getContext();
    }

    protected String limitDouble2Dcimal(double value)
    {
        return NumberUtil.limitDoubleDecimal(value, 2);
    }

    /**
     * Depth-first walk: a MoneyTextView starts its animation and is not searched further, any
     * other ViewGroup is recursed child by child, and all other views are skipped.
     */
    public void scheduleAnim(View v)
    {
        if (v instanceof MoneyTextView)
        {
            ((MoneyTextView)v).startAnim();
        }
        else if (v instanceof ViewGroup)
        {
            ViewGroup viewGroup = (ViewGroup)v;
            for (int i = 0; i < viewGroup.getChildCount(); i++)
            {
                scheduleAnim(viewGroup.getChildAt(i));
            }
        }
    }

    @Override
    public void onClick(View v)
    {
    }

    /**
     * 显示toast
     */
    protected void showToastCenter(String content)
    {
        Toast toast = Toast.makeText(AppEx.ct(), content, Toast.LENGTH_SHORT);
        // 正中间显示
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * @param strResId
     */
    protected void showToastCenter(int strResId)
    {
        Toast toast = Toast.makeText(AppEx.ct(), strResId, Toast.LENGTH_SHORT);
        // 正中间显示
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    protected void startActivityForResult(Bundle bundle, Class<?> dstClz, int requestCode)
    {
        mICalcResult.startActivityForResult(bundle, dstClz, requestCode);
    }

    /**
     * 执行view中的动画
     * 
     * @param rootView
     */
    protected void animTv(final View rootView)
    {
        // A null root is ignored; otherwise the walk is posted on mHandler with the KMsgDelayed
        // delay of 300 ms, so it runs after the current call returns.
        if (rootView != null)
        {
            mHandler.postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    scheduleAnim(rootView);
                }
            }, KMsgDelayed);
        }
    }

    /**
     * @param tv
     * @param value
     */
    protected void setMoneyTvValue(MoneyTextView tv, String value)
    {
        tv.setZoomInEnable(false);
        tv.useInitSize(value);
        tv.setUseAnim(true);
        tv.setText(value);
    }

    protected void addLabel(int resId, TextView tv)
    {
        String strLabel = ResLoader.getString(resId);
        SpannableString span = new SpannableString(strLabel);
        // Only the range [0, 1) is styled, so only the first character turns red and bold; for
        // "ABC" just "A" changes. An empty string makes setSpan throw, so resId must name a
        // non-empty string.
        span.setSpan(new ForegroundColorSpan(Color.RED), 0, 1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new StyleSpan(Typeface.BOLD), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(span);
    }

}
