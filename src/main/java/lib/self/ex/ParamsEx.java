/*
 * Holds app-wide UI defaults as mutable static fields, so a value set once applies wherever it is
 * later read, with no instance needed. Each setter stores its argument unchanged, with no range or
 * null check, and each getter returns the current value, so setters must run before the code that
 * reads them. The nested TitleBarParams groups title bar sizes, colours and layout state, and
 * ListParams groups the paging mode and the refresh header and footer classes for lists. The flat
 * bar flag is the only value whose getter depends on the running platform version.
 */
package lib.self.ex;

import android.annotation.TargetApi;
import android.os.Build;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;

import lib.self.ex.decor.DecorViewEx;
import lib.self.ex.decor.FailureDecorEx;
import lib.self.ex.interfaces.IRefresh;
import lib.self.view.swipeRefresh.footer.BaseFooter;
import lib.self.view.swipeRefresh.header.BaseHeader;

public class ParamsEx {

    /**
     * Zero in ARGB is fully transparent, so an app that never calls setAppBgColor gets no visible
     * background colour.
     */
    @ColorInt
    private static int mAppBgColor = 0x00000000;//应用默认背景
    /**
     * Defaults to 0, a value Android never assigns as a resource id, until setAppBgDrawableId is
     * called.
     */
    @DrawableRes
    private static int mAppBgDrawableId = 0;

    /**
     * Stores a class, not an instance; it stays null until setFailureDecorClz is called.
     */
    private static Class<? extends FailureDecorEx> mFailureDecorClz = null;//获取数据的失败视图
    private static boolean mEnableSwipeFinish = false;//是否允许侧滑关闭

    /**
     * Defaults to the dialog way until setInitRefreshWay replaces it.
     */
    private static IRefresh.TRefreshWay mInitRefreshWay = IRefresh.TRefreshWay.dialog;//进入界面初始化刷新的方式
    private static boolean mEnableFlatBar = false;//是否启用FlatBar，仅在SDK19及以上有效

    public static Class<? extends FailureDecorEx> getFailureDecorClz() {
        return mFailureDecorClz;
    }

    public static void setFailureDecorClz(Class<? extends FailureDecorEx> clz) {
        mFailureDecorClz = clz;
    }

    public static int getAppBgColor() {
        return mAppBgColor;
    }

    public static void setAppBgColor(@ColorInt int color) {
        mAppBgColor = color;
    }

    public static int getAppBgDrawableId() {
        return mAppBgDrawableId;
    }

    public static void setAppBgDrawableId(@DrawableRes int id) {
        mAppBgDrawableId = id;
    }

    /**
     * The flag is stored on any API level; the version check happens only when enableFlatBar reads
     * it.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void setFlatBarEnable(boolean enable) {
        mEnableFlatBar = enable;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static boolean enableFlatBar() {
        // Returns the stored flag only on KitKat (API 19) or newer, so on API 18 it yields false
        // even after setFlatBarEnable(true).
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? mEnableFlatBar : false;
    }

    public static void setInitRefreshWay(IRefresh.TRefreshWay way) {
        mInitRefreshWay = way;
    }

    public static IRefresh.TRefreshWay getInitRefreshWay() {
        return mInitRefreshWay;
    }

    public static boolean enableSwipeFinish() {
        return mEnableSwipeFinish;
    }

    public static void setSwipeFinishEnable(boolean enable) {
        mEnableSwipeFinish = enable;
    }

    /**
     * Title bar settings kept as static fields like the outer class. Values whose names end in Dp
     * are in dp, while the divider height is in px, so callers must convert to match. Every
     * numeric field starts at 0 until it is set.
     */
    public static class TitleBarParams {
        private static int mHeightDp = 0;   //主TitleBar的高度
        private static int mTextSizeLeftDp = 0;//左视图文字尺寸
        private static int mTextSizeMidDp = 0;//中间文字尺寸
        private static int mTextSizeRightDp = 0;//右视图文字尺寸

        //左、右视图的图标尺寸(分左图、右图边长)
        private static int mIconSizeDp = 0;
        /**
         * Horizontal padding around the left and right icons, in dp, defaulting to 0.
         */
        private static int mIconPaddingHorizontalDp = 0;
        private static int mTextMarginHorizontalDp = 0;

        private static int mDividerHeightPx = 0;//分割线高度

        /**
         * Has no initializer, so it starts at 0, the int default, until setTextStyleMid is called.
         */
        private static int mTextStyle;//标题栏中间视图的字体样式
        @ColorInt
        private static int mTextColor = 0x00000000;//主TitleBar的文字颜色
        //主TitleBar的背景颜色
        @ColorInt
        private static int mBgColor = 0x00000000;
        @DrawableRes
        private static int mBgDrawableId = 0;
        @ColorInt
        private static int mDividerColor = 0x00000000;//分割线颜色
        @ColorInt
        private static int mViewClickBgColor = 0x00000000;//子View的点击背景色
        /**
         * Defaults to linear; setState stores whatever it is given, including null, without a
         * check.
         */
        private static DecorViewEx.TTitleBarState mState = DecorViewEx.TTitleBarState.linear;

        public static void setHeightDp(int dp) {
            mHeightDp = dp;
        }

        public static int getHeightDp() {
            return mHeightDp;
        }

        public static int getTextSizeLeftDp() {
            return mTextSizeLeftDp;
        }

        public static void setTextSizeLeftDp(int sizeDp) {
            mTextSizeLeftDp = sizeDp;
        }

        public static void setTextSizeMidDp(int sizeDp) {
            mTextSizeMidDp = sizeDp;
        }

        public static int getTextSizeMidDp() {
            return mTextSizeMidDp;
        }

        public static void setTextStyleMid(int textStyle) {
            mTextStyle = textStyle;
        }

        public static int getTextStyleMid() {
            return mTextStyle;
        }

        public static void setTextSizeRightDp(int dp) {
            mTextSizeRightDp = dp;
        }

        public static int getTextSizeRightDp() {
            return mTextSizeRightDp;
        }

        public static int getIconSizeDp() {
            return mIconSizeDp;
        }

        public static void setIconSizeDp(int sizeDp) {
            mIconSizeDp = sizeDp;
        }

        public static int getIconPaddingHorizontalDp() {
            return mIconPaddingHorizontalDp;
        }

        public static void setIconPaddingHorizontalDp(int dp) {
            mIconPaddingHorizontalDp = dp;
        }

        public static int getTextMarginHorizontalDp() {
            return mTextMarginHorizontalDp;
        }

        /**
         * Writes the same field that getTextMarginHorizontalDp reads, even though the two method
         * names differ.
         */
        public static void setTextMarginiHorizontalDp(int dp) {
            mTextMarginHorizontalDp = dp;
        }

        public static int getTextColor() {
            return mTextColor;
        }

        public static void setTextColor(@ColorInt int color) {
            mTextColor = color;
        }

        public static void setBgColor(@ColorInt int color) {
            mBgColor = color;
        }

        public static int getBgColor() {
            return mBgColor;
        }

        public static int getBgDrawableId() {
            return mBgDrawableId;
        }

        public static void setBgDrawableId(@DrawableRes int id) {
            mBgDrawableId = id;
        }

        public static void setDividerHeightPx(int px) {
            mDividerHeightPx = px;
        }

        public static int getDividerHeightPx() {
            return mDividerHeightPx;
        }

        public static void setDividerColor(@ColorInt int color) {
            mDividerColor = color;
        }

        public static int getDividerColor() {
            return mDividerColor;
        }

        public static void setViewClickBgColor(@ColorInt int color) {
            mViewClickBgColor = color;
        }

        public static int getViewClickBgColor() {
            return mViewClickBgColor;
        }

        public static DecorViewEx.TTitleBarState getState() {
            return mState;
        }

        public static void setState(DecorViewEx.TTitleBarState state) {
            mState = state;
        }
    }

    /**
     * List settings: how the next page is requested when more items are loaded, and which header
     * and footer classes the refreshable list uses.
     */
    public static class ListParams {
        /**
         * Three modes; the active one is stored in mListPageUpType and read through
         * getListPageUpType.
         */
        public enum TListPageUpType {
            offset, page, last_item_id
        }

        /**
         * Defaults to offset until setListPageUpType changes it.
         */
        private static TListPageUpType mListPageUpType = TListPageUpType.offset;
        /**
         * Both the header class and the footer class below are null by default, meaning none has
         * been configured yet.
         */
        private static Class<? extends BaseHeader> mSRListHeaderClz = null;//可刷新RecyclerView的头视图
        private static Class<? extends BaseFooter> mSRListFooterClz = null;//可刷新RecyclerView的尾视图

        /***
         * 获取列表上拉加载此处该页数时用到的类型
         */
        public static TListPageUpType getListPageUpType() {
            return mListPageUpType;
        }

        /***
         * 设置列表上拉加载下次条目时用到的页数类型
         * @param type  offset：上页最新条目后面；page：直接页码；last_item_id：上页最后一个条目id
         */
        public static void setListPageUpType(TListPageUpType type) {
            // Qualified with the outer and nested class names, but it writes the same static field
            // an unqualified assignment would.
            ParamsEx.ListParams.mListPageUpType = type;
        }

        public static void setSRListHeaderClz(Class<? extends BaseHeader> clz) {
            mSRListHeaderClz = clz;
        }

        public static Class<? extends BaseHeader> getSRListHeaderClz() {
            return mSRListHeaderClz;
        }

        public static Class<? extends BaseFooter> getSRListFooterClz() {
            return mSRListFooterClz;
        }

        public static void setSRListFooterClz(Class<? extends BaseFooter> clz) {
            mSRListFooterClz = clz;
        }
    }
}
