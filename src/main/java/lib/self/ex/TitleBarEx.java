/*
 * Builds a title bar from three horizontal containers: left pinned to the parent's left edge,
 * right pinned to its right edge, and middle centred over the whole bar, with a thin divider along
 * the bottom, all styled from ParamsEx.TitleBarParams. Each public add method either creates an
 * icon or text view or takes one from the caller. Every add path ends in addSideView or in the
 * middle-text code, and both attach an optional click listener, add the view and call show(). So
 * the bar, which starts GONE, appears with the first thing added. The middle title is remembered
 * in mTvMid so a later title replaces it, while other middle views pile up beside it.
 */
package lib.self.ex;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

/**
 * Title bar with a left, a middle and a right area; sizes, colours and text style come from
 * {@link ParamsEx.TitleBarParams}. Starts gone until something shows it.
 */
public class TitleBarEx extends RelativeLayout {

    /**
     * The three containers are created once in init and never replaced, so references handed out
     * by the getters stay valid.
     */
    private LinearLayout mLayoutLeft;
    private LinearLayout mLayoutMid;
    private LinearLayout mLayoutRight;
    /**
     * The divider's background is a colour drawable, which setBackgroundAlpha fades together with
     * the bar.
     */
    private View mDivider;
    /**
     * Holds the title most recently added by addTextViewMid, so the next call can remove it. It is
     * null until the first title.
     */
    private TextView mTvMid;

    public TitleBarEx(Context context) {
        super(context);
        init();
    }

    private void init() {
        // A generated id lets siblings in a RelativeLayout parent position themselves against this
        // bar.
        setId(View.generateViewId());
        // The bar stays out of the layout, taking no space, until any add method or show() makes
        // it visible.
        setVisibility(View.GONE);
        // A background drawable resource wins over the plain colour. 0 means no drawable is
        // configured.
        if (ParamsEx.TitleBarParams.getBgDrawableId() != 0) {
            setBackgroundResource(ParamsEx.TitleBarParams.getBgDrawableId());
        } else {
            setBackgroundColor(ParamsEx.TitleBarParams.getBgColor());
        }

        mLayoutLeft = newLayout();
        // Height MATCH_PARENT gives each container the full bar height, so its gravity
        // CENTER_VERTICAL centres the children within that height.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.addRule(ALIGN_PARENT_LEFT);
        addView(mLayoutLeft, lp);

        mLayoutRight = newLayout();
        lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.addRule(ALIGN_PARENT_RIGHT);
        addView(mLayoutRight, lp);

        mLayoutMid = newLayout();
        lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The middle container is centred on the whole bar, not on the gap between the sides. It
        // is added after them, so a wide title that overlaps a side container is drawn over it.
        lp.addRule(CENTER_IN_PARENT);
        addView(mLayoutMid, lp);

        mDivider = new View(getContext());
        mDivider.setBackgroundColor(ParamsEx.TitleBarParams.getDividerColor());
        // Full width with a configured pixel height (not dp), pinned to the bottom. It is added
        // last so it draws above the other containers.
        lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ParamsEx.TitleBarParams.getDividerHeightPx());
        lp.addRule(ALIGN_PARENT_BOTTOM);
        addView(mDivider, lp);
    }

    private LinearLayout newLayout() {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        return layout;
    }

    /**
     * Converts dp to pixels with the screen density and truncates toward zero. For example, 5 dp
     * at density 1.5 gives 7.5, which becomes 7 px.
     */
    private int dp(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /*------ left ------*/

    /**
     * A back icon on the left that finishes the given activity.
     */
    public View addBackIcon(@DrawableRes int drawableId, final Activity activity) {
        // The listener keeps a reference to the passed activity for as long as the icon exists. A
        // tap finishes that activity, not necessarily the one showing the bar.
        return addImageViewLeft(drawableId, new OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
    }

    public View addImageViewLeft(@DrawableRes int drawableId, OnClickListener lsn) {
        return addIcon(mLayoutLeft, drawableId, lsn);
    }

    public TextView addTextViewLeft(@StringRes int resId, OnClickListener lsn) {
        // Resolves the string first. A missing resource id throws here, before anything is added.
        return addTextViewLeft(getResources().getString(resId), lsn);
    }

    public TextView addTextViewLeft(String text, OnClickListener lsn) {
        // Left text uses its own size setting. A size of 0 keeps the TextView's default size, as
        // handled in addSideText.
        return addSideText(mLayoutLeft, text, ParamsEx.TitleBarParams.getTextSizeLeftDp(), lsn);
    }

    /**
     * @param isStateList true when colorId names a colour selector (state list), false for a plain colour
     */
    @SuppressWarnings("deprecation")
    public TextView addTextViewLeft(@StringRes int resId, @ColorRes int colorId, boolean isStateList, OnClickListener lsn) {
        // The text is already added with the default colour, and this line overrides it. A state
        // list colour changes with pressed or selected state, while a plain colour stays fixed.
        TextView tv = addTextViewLeft(resId, lsn);
        if (isStateList) {
            tv.setTextColor(getResources().getColorStateList(colorId));
        } else {
            tv.setTextColor(getResources().getColor(colorId));
        }
        return tv;
    }

    public void addViewLeft(View v, OnClickListener lsn) {
        // Keeps any layout params already on v. Otherwise v gets wrap-content width and full bar
        // height.
        addSideView(mLayoutLeft, v, lsn);
    }

    /*------ mid ------*/

    public TextView addTextViewMid(@StringRes int resId) {
        return addTextViewMid(getResources().getString(resId));
    }

    public TextView addTextViewMid(@StringRes int resId, @ColorInt int color) {
        return addTextViewMid(getResources().getString(resId), color);
    }

    public TextView addTextViewMid(@StringRes int resId, @ColorInt int color, int visibility) {
        return addTextViewMid(getResources().getString(resId), color, visibility);
    }

    public TextView addTextViewMid(String text) {
        // The default colour comes from TitleBarParams, and the visibility defaults to VISIBLE.
        return addTextViewMid(text, ParamsEx.TitleBarParams.getTextColor());
    }

    public TextView addTextViewMid(String text, @ColorInt int color) {
        return addTextViewMid(text, color, View.VISIBLE);
    }

    /**
     * Adding a middle text shows the title bar and replaces the middle text added before; the
     * visibility is the text's own.
     */
    public TextView addTextViewMid(String text, @ColorInt int color, int visibility) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextColor(color);
        tv.setSingleLine();
        tv.setGravity(Gravity.CENTER);
        // A size of 0 keeps the TextView default. Otherwise the value is applied as dp.
        if (ParamsEx.TitleBarParams.getTextSizeMidDp() != 0) {
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ParamsEx.TitleBarParams.getTextSizeMidDp());
        }
        // The style flag, such as bold, is applied on top of the current typeface, not by
        // replacing the family.
        tv.setTypeface(tv.getTypeface(), ParamsEx.TitleBarParams.getTextStyleMid());
        // Only the text gets this visibility. show() below still makes the whole bar visible, even
        // for GONE or INVISIBLE titles.
        tv.setVisibility(visibility);
        // Drops the previous title so two titles never stack. On the first call mTvMid is still
        // null, so nothing earlier is removed.
        mLayoutMid.removeView(mTvMid);
        mTvMid = tv;
        mLayoutMid.addView(tv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        show();
        return tv;
    }

    public void addViewMid(View v) {
        addViewMid(v, null);
    }

    public void addViewMid(View v, OnClickListener lsn) {
        addViewMid(v, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT), lsn);
    }

    /**
     * Unlike addTextViewMid, views added here are not tracked and are not replaced by later calls.
     * They sit in line with the title in the horizontal middle container.
     */
    public void addViewMid(View v, ViewGroup.LayoutParams params, OnClickListener lsn) {
        // A null listener leaves any listener already set on v untouched.
        if (lsn != null) {
            v.setOnClickListener(lsn);
        }
        mLayoutMid.addView(v, params);
        show();
    }

    /*------ right ------*/

    public View addImageViewRight(@DrawableRes int drawableId, OnClickListener lsn) {
        return addIcon(mLayoutRight, drawableId, lsn);
    }

    public TextView addTextViewRight(@StringRes int resId, OnClickListener lsn) {
        return addTextViewRight(getResources().getString(resId), lsn);
    }

    public TextView addTextViewRight(String text, OnClickListener lsn) {
        // Right text uses its own size setting, with the same 0-means-default rule as the left
        // side.
        return addSideText(mLayoutRight, text, ParamsEx.TitleBarParams.getTextSizeRightDp(), lsn);
    }

    /**
     * @param isStateList true when colorId names a colour selector (state list), false for a plain colour
     */
    @SuppressWarnings("deprecation")
    public TextView addTextViewRight(@StringRes int resId, @ColorRes int colorId, boolean isStateList, OnClickListener lsn) {
        return addTextViewRight(getResources().getString(resId), colorId, isStateList, lsn);
    }

    @SuppressWarnings("deprecation")
    public TextView addTextViewRight(String text, @ColorRes int colorId, boolean isStateList, OnClickListener lsn) {
        // Adds with the default colour first, then recolours, the same way as the left variant.
        TextView tv = addTextViewRight(text, lsn);
        if (isStateList) {
            tv.setTextColor(getResources().getColorStateList(colorId));
        } else {
            tv.setTextColor(getResources().getColor(colorId));
        }
        return tv;
    }

    public void addViewRight(View v, OnClickListener lsn) {
        addSideView(mLayoutRight, v, lsn);
    }

    /*------ common ------*/

    private View addIcon(LinearLayout layout, @DrawableRes int drawableId, OnClickListener lsn) {
        ImageView iv = new ImageView(getContext());
        iv.setImageResource(drawableId);
        // CENTER_INSIDE only scales an image down to fit, never up, and keeps it centred.
        iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        int pad = dp(ParamsEx.TitleBarParams.getIconPaddingHorizontalDp());
        iv.setPadding(pad, 0, pad, 0);
        // A configured size of 0 lets the image decide the width.
        int size = ParamsEx.TitleBarParams.getIconSizeDp();
        // The width includes both paddings, so the icon area is not squeezed by them. For example,
        // size 24 dp and padding 12 dp at density 2 give 48 + 2 × 24 = 96 px. Height fills the
        // bar, which makes the whole bar height tappable.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                size == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : dp(size) + 2 * pad,
                ViewGroup.LayoutParams.MATCH_PARENT);
        addSideView(layout, iv, params, lsn);
        return iv;
    }

    private TextView addSideText(LinearLayout layout, String text, int sizeDp, OnClickListener lsn) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextColor(ParamsEx.TitleBarParams.getTextColor());
        tv.setGravity(Gravity.CENTER);
        tv.setSingleLine();
        if (sizeDp != 0) {
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, sizeDp);
        }
        // The horizontal spacing is applied as inner padding, so it widens the view's touch area
        // instead of leaving an untouchable gap.
        int margin = dp(ParamsEx.TitleBarParams.getTextMarginHorizontalDp());
        tv.setPadding(margin, 0, margin, 0);
        addSideView(layout, tv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT), lsn);
        return tv;
    }

    private void addSideView(LinearLayout layout, View v, OnClickListener lsn) {
        // A view that was never attached or given params returns null here, and then the
        // wrap-content, full-height default is used.
        ViewGroup.LayoutParams params = v.getLayoutParams();
        addSideView(layout, v, params != null ? params
                : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT), lsn);
    }

    private void addSideView(LinearLayout layout, View v, ViewGroup.LayoutParams params, OnClickListener lsn) {
        // Listener and visibility handling is shared by every side add path and addIcon.
        if (lsn != null) {
            v.setOnClickListener(lsn);
        }
        layout.addView(v, params);
        show();
    }

    /**
     * Views added directly to a returned container bypass show(), so the bar stays hidden if
     * nothing else showed it.
     */
    public ViewGroup getLayoutLeft() {
        return mLayoutLeft;
    }

    public ViewGroup getLayoutMid() {
        return mLayoutMid;
    }

    public ViewGroup getLayoutRight() {
        return mLayoutRight;
    }

    /**
     * 0 is fully transparent, 255 opaque; the divider follows.
     */
    public void setBackgroundAlpha(int alpha) {
        // mutate() detaches this drawable's state before the alpha change, so other views using
        // the same resource keep their look. For example, alpha 128 is roughly half transparent.
        Drawable bg = getBackground();
        if (bg != null) {
            bg.mutate().setAlpha(alpha);
        }
        // Uses the same alpha as the bar, so the divider fades in step with it.
        if (mDivider.getBackground() != null) {
            mDivider.getBackground().mutate().setAlpha(alpha);
        }
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    /**
     * gone() frees the bar's space in the layout, while hide() keeps the space but draws nothing.
     */
    public void gone() {
        setVisibility(View.GONE);
    }

    public void hide() {
        setVisibility(View.INVISIBLE);
    }
}
