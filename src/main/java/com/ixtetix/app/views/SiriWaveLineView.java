/*
 * Draws a row of evenly spaced vertical bars across the screen width, centred vertically in the
 * view. While idle, every bar is short, reaching mOffset above and below the centre. After
 * start(), the timer invalidates on each tick and every redraw gives the bars new random heights.
 * The outer mFixedNum bars at each end stay short, the next mSmallFloatNum on each side move
 * within the middle half of the height, and the rest span up to the full height. stop() redraws
 * the bars flat and stops the timer.
 */
package com.ixtetix.app.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

import lib.self.bean.Screen;
import lib.self.timer.OnTimerCallback;
import lib.self.timer.TimerUtil;
import lib.self.utils.UiUtil;

public class SiriWaveLineView extends View implements OnTimerCallback {

    /**
     * These start as dp and init converts them in place, so afterwards they hold pixels.
     */
    private int mPaintW=5;
    private int mSpaceW=5;
    private int mScreenW;
    private int mViewH;
    private float mCenterY;
    private Paint mPaint;
    private TimerUtil mTimerUtil;
    private boolean mIsStart;
    private int mFixedNum;
    private int mSmallFloatNum;
    private int mSmallFloatScope;

    /**
     * Half the length of an idle bar: 2dp on each side of the centre after conversion.
     */
    private int mOffset=2;

    public SiriWaveLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init(){

        mPaintW = UiUtil.dpToPx(mPaintW, getContext());
        mSpaceW = UiUtil.dpToPx(mSpaceW, getContext());

        mPaint=new Paint();
        mPaint.setColor(Color.BLACK);
        mPaint.setStrokeWidth(mPaintW);

        Screen screen=new Screen(getContext());
        // The number of bars is based on the screen width, not the view's own width.
        mScreenW=screen.mWidth;

        mTimerUtil=new TimerUtil(this);

        mFixedNum=3;//default 3
        mSmallFloatNum=4;//default 4
        mSmallFloatScope= mFixedNum +mSmallFloatNum;

        mOffset=UiUtil.dpToPx(mOffset, getContext());

        if(getViewTreeObserver().isAlive()) {
            // Reads the height once, just before the first draw, then removes itself, so later
            // size changes are not seen. Until it runs, mCenterY stays 0.
            getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    mViewH = getHeight();
                    mCenterY = mViewH / 2;
                    getViewTreeObserver().removeOnPreDrawListener(this);
                    return true;
                }
            });
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        drawLine(canvas);
    }

    private void drawLine(Canvas canvas) {

        // One step is a bar plus a gap. At 3x density that is 15+15 = 30 px, so a 1080 px screen
        // gives count 36, and the inclusive loop draws 37 bars from x = 0 to 1080.
        int count=mScreenW/(mSpaceW+ mPaintW);
        for(int i=0;i<=count;i++){

            float startY=mCenterY-mOffset,stopY=mCenterY+mOffset;

            if(mIsStart){

                // Indices below mFixedNum or above count-mFixedNum keep the short idle length.
                if(i>=mFixedNum && i<=count-mFixedNum){

                    // With the defaults 3 and 4, indices 3 to 6 and count-6 to count-3 take startY
                    // in [H/4, H/2). Mirroring it as stopY = H-startY keeps each bar centred and
                    // at most H/2 long.
                    if((i>=mFixedNum && i<mSmallFloatScope) || (i<=count-mFixedNum && i>count-mSmallFloatScope) ){//第一个波谷和第二个波峰先小浮动

                        startY=(float) (Math.random()* (mCenterY -mViewH/4) +mViewH/4);//控制上面
                        stopY=mViewH-startY;//控制下面
                    }else{//除开浮动起来的

                        // startY in [0, H/2) lets these middle bars reach almost the full height.
                        startY=(float) (Math.random()* mCenterY);
                        stopY=mViewH-startY;
                    }

                }
                canvas.drawLine(i*(mSpaceW+ mPaintW),startY,i*(mSpaceW+ mPaintW), stopY, mPaint);
            }else{

                canvas.drawLine(i*(mSpaceW+ mPaintW),startY,i*(mSpaceW+ mPaintW), stopY, mPaint);
            }
        }
    }

    @Override
    public void onTimerTick() {
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        mTimerUtil.stop();
        super.onDetachedFromWindow();
    }

    public void start(){
        mIsStart=true;
        mTimerUtil.start();
    }

    public void stop(){
        mIsStart=false;
        // Redraws once with mIsStart false so the bars return to the flat idle state.
        invalidate();
        mTimerUtil.stop();
    }
}
