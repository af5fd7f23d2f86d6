package com.ixtetix.app;

import android.graphics.Typeface;

import com.ixtetix.app.bean.User;
import com.ixtetix.app.db.MyDbManager;
import com.ixtetix.app.services.ServiceMgr;
import com.ixtetix.app.sp.SpUser;
import com.ixtetix.app.utils.SingletonUtil;
import com.ixtetix.calc.lib.CalcApp;

import lib.hd.bean.city.GpsCity;
import lib.hd.oauth.SpOauth;
import lib.self.ex.ParamsEx.TitleBarParams;

/**
 * The application: 信贷圈 (credit circle). CalcApp loads the native LoanCalculator library first.
 */
public class App extends CalcApp {

    private static User sUser;

    @Override
    public void onCreate() {
        super.onCreate();
        // the message centre's cache (MyDbManager: onInit before any query)
        MyDbManager.getInstance().onInit(this);
        initTitleBarParams();
    }

    /**
     * Every screen's title bar: white, dark text, a thin divider; screens that set their own
     * colours override these.
     */
    private void initTitleBarParams() {
        TitleBarParams.setHeightDp(KTitleBarHeightDp);
        TitleBarParams.setBgColor(getResources().getColor(R.color.white));
        TitleBarParams.setTextColor(getResources().getColor(R.color.text_333));
        TitleBarParams.setTextSizeMidDp(18);
        TitleBarParams.setTextStyleMid(Typeface.BOLD);
        TitleBarParams.setTextSizeLeftDp(15);
        TitleBarParams.setTextSizeRightDp(15);
        TitleBarParams.setTextMarginiHorizontalDp(12);
        TitleBarParams.setIconSizeDp(24);
        TitleBarParams.setIconPaddingHorizontalDp(12);
        TitleBarParams.setDividerHeightPx(1);
        TitleBarParams.setDividerColor(getResources().getColor(R.color.divider));
    }

    @Override
    protected TAppId initAppId() {
        return TAppId.credit_circle;
    }

    /**
     * The cached user, read once from SpUser; never null. (Not getUser(): ContextWrapper has an
     * instance getUser() that a static method cannot hide.)
     */
    public static User getAppUser() {
        // other-version screens: read again once another account has signed in, so one
        // account's cached user is not shown or saved under the next one
        if (sUser == null || !SpOauth.getInstance().getUid().equals(sUser.getString(User.TUser.xid))) {
            sUser = SpUser.getInstance().getUser();
        }
        return sUser;
    }

    /**
     * Persists the cached user after callers changed it.
     */
    public static void saveUser() {
        SpUser.getInstance().setUser(getAppUser());
    }

    public static void saveGpsCity(GpsCity city) {
        setGpsCity(city);
    }

    public static boolean isLogin() {
        return SpUser.getInstance().userIsLogin();
    }

    public void doDestroy() {
        SingletonUtil.freeAll();
        ServiceMgr.stopAll(false);
    }
}
