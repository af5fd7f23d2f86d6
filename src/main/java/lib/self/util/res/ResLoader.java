package lib.self.util.res;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import lib.self.AppEx;

/**
 * 资源加载, through the application context
 */
public class ResLoader {

    public static String getString(int id) {
        return AppEx.ct().getString(id);
    }

    public static int getColor(int id) {
        return ContextCompat.getColor(AppEx.ct(), id);
    }

    public static String[] getStringArray(int id) {
        return AppEx.ct().getResources().getStringArray(id);
    }

    public static float getDimension(int id) {
        return AppEx.ct().getResources().getDimension(id);
    }

    public static Drawable getDrawable(int id) {
        return ContextCompat.getDrawable(AppEx.ct(), id);
    }

    public static Bitmap getBitmap(int id) {
        return BitmapFactory.decodeResource(AppEx.ct().getResources(), id);
    }

    /**
     * The UTF-8 text of a raw resource.
     */
    public static String getRawContent(int id) {
        return ResUtil.readRawString(id);
    }

    /**
     * The id of the resource called name of the given type in this app, 0 when there is none.
     */
    public static int getIdentifier(String name, ResUtil.TResType type) {
        return AppEx.ct().getResources().getIdentifier(name, type.name(), AppEx.ct().getPackageName());
    }
}
