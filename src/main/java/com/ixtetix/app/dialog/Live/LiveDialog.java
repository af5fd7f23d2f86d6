/*
 * Binds its views in findViews, then setViewsValue routes clicks on both buttons to onClick, where
 * the left button reports confirm and the right reports cancel. The setters write straight into
 * the bound views, so they can only be used after findViews has run; before that the view fields
 * are null. The second group of methods only forwards to the first, renaming the left and right
 * buttons as first and second.
 */
package com.ixtetix.app.dialog.Live;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixtetix.app.R;
import com.ixtetix.app.dialog.base.BaseDialog;

/**
 * Dialog with a title, two content lines and one or two buttons. Either button dismisses it first
 * and then reports to mOnDialogClickListener, if one is set.
 */
public class LiveDialog extends BaseDialog{


    private TextView mTvTitle;
    private TextView mTvLeft;
    private TextView mTvRight;
    private TextView mContent1;
    private TextView mContent2;
    /**
     * Storing a type alone changes no view; only setButtonType shows or hides the divider and
     * right button.
     */
    private TLiveButtonType btnType=TLiveButtonType.multi;
    private View mDivider;

    public LiveDialog(Context context){
        super(context);
    }

    @Override
    public int getContentViewId() {
        return R.layout.dialog_live;
    }

    @Override
    public void initData() {

    }

    @Override
    public void findViews() {
        mTvTitle = (TextView) findViewById(R.id.live_dialog_title);
        mTvLeft = (TextView) findViewById(R.id.live_dialog_tv_left);
        mTvRight = (TextView) findViewById(R.id.live_dialog_tv_right);
        mContent1 = (TextView) findViewById(R.id.live_dialog_title_content1);
        mContent2 = (TextView) findViewById(R.id.live_dialog_title_content2);
        mDivider = findViewById(R.id.dialog_promotion_step_divider);
    }

    @Override
    public void setViewsValue() {
        mTvRight.setOnClickListener(this);
        mTvLeft.setOnClickListener(this);
    }

    /**
     * multi shows the divider and right button, and single hides both with goneView. Any other
     * value, including null, is stored but touches no view, since equals on a constant with null
     * is false.
     */
    public void setButtonType(TLiveButtonType typeStr){
        btnType = typeStr;
        if(TLiveButtonType.multi.equals(btnType)){
            showView(mDivider);
            showView(mTvRight);
        }else if(TLiveButtonType.single.equals(btnType)){
            goneView(mDivider);
            goneView(mTvRight);
        }
    }

    @Override
    public void onClick(View view) {
        // dismiss runs before the listener, so the listener always sees a closed dialog. Clicks on
        // any other view are ignored.
        if (view.equals(mTvLeft)) {
            dismiss();
            if (null != mOnDialogClickListener) {
                mOnDialogClickListener.onDialogClick(TDialogClickEvent.confirm);
            }
        }else if(view.equals(mTvRight)){
            dismiss();
            if (null != mOnDialogClickListener) {
                mOnDialogClickListener.onDialogClick(TDialogClickEvent.cancel);
            }
        }
    }

    public void setTitleText(CharSequence title){
        mTvTitle.setText(title);
    }

    public void setLeftText(CharSequence content){
        mTvLeft.setText(content);
    }

    public void setRightText(CharSequence content){
        mTvRight.setText(content);
    }

    public void setContentText1(CharSequence content1){
        mContent1.setText(content1);
    }
    public void setContentText2(CharSequence content2){
        mContent2.setText(content2);
    }

    /**
     * Nothing in this class makes the second line visible again once it is gone.
     */
    public void hideContentText2(){
        mContent2.setVisibility(View.GONE);
    }

    /**
     * As with the second content line, this class has no call that shows the title again.
     */
    public void hideTitle(){
        mTvTitle.setVisibility(View.GONE);
    }

    // second form of the same dialog: one message line, first (left) and second (right) buttons

    public void setContent(CharSequence content) {
        mContent1.setText(content);
    }

    /** A single message: no second content line. */
    public void useMessageStyle() {
        hideContentText2();
    }

    /** A notice: no title. */
    public void useNoticeStyle() {
        hideTitle();
    }

    /**
     * The first button is the left view, so its click reports confirm.
     */
    public void setFirstButtonText(CharSequence text) {
        setLeftText(text);
    }

    public void setSecondButtonText(CharSequence text) {
        setRightText(text);
    }

    /** The first button reports confirm, the second cancel. */
    public void setOnButtonClickListener(OnDialogClickListener listener) {
        setOnDialogClickListener(listener);
    }

    public enum TLiveButtonType {
        single,
        multi,
    }

}
