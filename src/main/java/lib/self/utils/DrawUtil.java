package lib.self.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * 绘图工具
 */
public class DrawUtil {

    /**
     * Draws bmp horizontally centred on centerX with its bottom edge at bottomY.
     */
    public static void drawBmpInCenterX(Canvas canvas, Bitmap bmp, float centerX, float bottomY, Paint paint) {
        canvas.drawBitmap(bmp, centerX - bmp.getWidth() / 2f, bottomY - bmp.getHeight(), paint);
    }
}
