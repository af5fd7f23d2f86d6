package lib.self;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.widget.Toast;

import lib.self.bean.Screen;

/**
 * Application base: keeps the application context, one shared Toast and the screen size for
 * static access from anywhere in the app.
 */
abstract public class AppEx extends Application {

    private static Context mContext;
    private static Toast mToast;
    private static Screen mScreen;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();
    }

    public static Context ct() {
        return mContext;
    }

    /**
     * One Toast is reused, so a new text replaces the one on screen instead of queueing.
     */
    @SuppressLint("ShowToast")
    public static Toast getToast() {
        if (mToast == null) {
            mToast = Toast.makeText(ct(), "", Toast.LENGTH_SHORT);
        }
        return mToast;
    }

    public static Screen getScreenParams() {
        if (mScreen == null) {
            mScreen = new Screen(ct());
        }
        return mScreen;
    }

    public static ContentResolver getExContentResolver() {
        return ct().getContentResolver();
    }
}
