/*
 * Routes all logging through android.util.Log, and only while the static debug flag is true. The
 * many names are aliases of d, i and e.
 */
package lib.self;

import android.util.Log;

/**
 * The app's one logger: every call goes to android.util.Log, and only while debug output is on
 * (see {@link #setDebug(boolean)}).
 */
public class LogMgr {

    /**
     * On by default, so everything is logged until setDebug(false) is called.
     */
    private static boolean mIsDebug = true;

    public static void setDebug(boolean debug) {
        mIsDebug = debug;
    }

    public static boolean isDebug() {
        return mIsDebug;
    }

    /**
     * Reads the same flag as isDebug.
     */
    public static boolean isDebuggable() {
        return mIsDebug;
    }

    public static void d(String tag, String msg) {
        if (mIsDebug) {
            // String.valueOf turns a null msg into the text "null" before it reaches Log.
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void d(String tag, String msg, Throwable e) {
        if (mIsDebug) {
            Log.d(tag, String.valueOf(msg), e);
        }
    }

    public static void d(String tag, Throwable e) {
        // Throwable-only overloads log an empty message plus the stack trace.
        d(tag, "", e);
    }

    public static void i(String tag, String msg) {
        if (mIsDebug) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        if (mIsDebug) {
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg, Throwable e) {
        if (mIsDebug) {
            Log.e(tag, String.valueOf(msg), e);
        }
    }

    public static void e(String tag, Throwable e) {
        e(tag, "", e);
    }

    /**
     * From here on every method is an alias: debug and log go to d, print goes to i, and error,
     * printError, debugError and debugException go to e. All of them are therefore gated by the
     * same flag.
     */
    public static void debug(String tag, String msg) {
        d(tag, msg);
    }

    public static void debug(String tag, Throwable e) {
        d(tag, e);
    }

    public static void log(String tag, String msg) {
        d(tag, msg);
    }

    public static void log(String tag, Throwable e) {
        d(tag, e);
    }

    public static void print(String tag, String msg) {
        i(tag, msg);
    }

    public static void error(String tag, String msg) {
        e(tag, msg);
    }

    public static void error(String tag, Throwable e) {
        e(tag, e);
    }

    public static void error(String tag, String msg, Throwable e) {
        e(tag, msg, e);
    }

    public static void printError(String tag, Throwable e) {
        e(tag, e);
    }

    public static void debugError(String tag, Throwable e) {
        e(tag, e);
    }

    public static void debugException(String tag, Throwable e) {
        e(tag, e);
    }
}
