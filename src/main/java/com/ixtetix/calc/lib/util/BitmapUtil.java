/*
 * Bitmap helpers for turning views into images and saving them. getViewBitmap renders a view onto
 * an at least screen-tall canvas filled with the app background, then stamps a logo watermark
 * scaled by resizeBmpMutable near the bottom. saveBitmap writes any bitmap as JPEG at quality 100,
 * and one overload reports progress through an ISaveFile callback.
 */
package com.ixtetix.calc.lib.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.View;

import com.ixtetix.calc.lib.CalcApp;
import com.ixtetix.calc.lib.R;
import com.ixtetix.calc.lib.interfaces.ISaveFile;

import java.io.File;
import java.io.FileOutputStream;

import lib.self.LogMgr;
import lib.self.util.autoFit.FitDpUtil;
import lib.self.util.res.ResLoader;
import lib.self.utils.DrawUtil;
import lib.self.utils.UiUtil;

public class BitmapUtil {
    private static final String TAG = BitmapUtil.class.getSimpleName();

    private final static int KWaterMarkHeightDp = 73;
    private final static int KWaterMarkWidthDp = 117;
    private final static int KWaterMarkMarginBottomDp = 100;

    /**
     * The view must already be laid out, since a zero width or height makes createBitmap throw.
     * RGB_565 has no alpha, so areas the view leaves transparent come out black.
     */
    public static Bitmap convertViewToBitmap(final View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                Bitmap.Config.RGB_565);

        Canvas canvas = new Canvas(bitmap);
        UiUtil.setCanvasAntialias(canvas);
        view.draw(canvas);
        return bitmap;
    }

    public static Bitmap getViewBitmap(final View v) {
        int width = v.getWidth();
        // This is the minimum image height: screen height minus status bar minus 50 dp. For
        // example, a 1920 px screen with a 72 px status bar and 50 dp at 150 px gives 1698. A view
        // 1200 px tall then yields a 1698 px image, while a view 2400 px tall keeps 2400.
        int decorHeight = CalcApp.getScreenParams().mHeight
                - UiUtil.getStatusBarHeight(CalcApp.ct()) - dpToPx(50.0f);

        int height = -1;
        if (v.getHeight() >= decorHeight)
            height = v.getHeight();
        else
            height = decorHeight;

        Bitmap drawBmp = Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(drawBmp);
        // The background is filled first so areas the view leaves transparent, including the extra
        // height below a short view, show the app color.
        canvas.drawColor(ResLoader.getColor(R.color.app_bg));
        v.draw(canvas);

        Bitmap watermark = ResLoader.getBitmap(R.mipmap.logo_watermark);
        Bitmap scaleWatermark = resizeBmpMutable(watermark, dpToPx(KWaterMarkWidthDp), dpToPx(KWaterMarkHeightDp));
        // The watermark is given x = width / 2 and y = height minus 100 dp. Both watermark bitmaps
        // are recycled afterwards because only drawBmp is returned.
        DrawUtil.drawBmpInCenterX(canvas, scaleWatermark, width / 2,height - dpToPx(KWaterMarkMarginBottomDp), null);
        watermark.recycle();
        scaleWatermark.recycle();
        return drawBmp;
    }

    private static int dpToPx(float dp) {
        return FitDpUtil.dpToPx(dp, CalcApp.ct());
    }

    public static Bitmap resizeBmpMutable(final Bitmap srcBmp, final float newWidth, final float newHeight) {
        int width = srcBmp.getWidth();
        int height = srcBmp.getHeight();
        // Each axis gets its own scale factor, so the aspect ratio is not kept. For example, a 200
        // x 100 source resized to 117 x 73 uses 0.585 and 0.73. The target size is truncated to
        // int.
        float scaleW = newWidth / width;
        float scaleH = newHeight / height;
        Matrix matrix = new Matrix();
        matrix.setScale(scaleW, scaleH);
        Bitmap retBmp = Bitmap.createBitmap((int) newWidth, (int) newHeight, Bitmap.Config.ARGB_8888);
        Canvas c = createCanvas(retBmp);
        c.drawBitmap(srcBmp, matrix, null);
        return retBmp;
    }

    public static Canvas createCanvas(final Bitmap bmp) {
        Canvas canvas = new Canvas(bmp);
        UiUtil.setCanvasAntialias(canvas);
        return canvas;
    }

    public static Bitmap duplicateBitmap(final Bitmap bmpSrc) {
        if (null == bmpSrc)
            return null;
        // Returns a mutable ARGB_8888 copy, or null for null input.
        return bmpSrc.copy(Bitmap.Config.ARGB_8888, true);
    }

    public static void saveBitmap(Bitmap bitmap, File filePath) {
        FileOutputStream fileOutputStream;
        try {
            fileOutputStream = new FileOutputStream(filePath);
            // Errors are only logged, so callers get no signal of failure from this overload.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (Exception e) {
            LogMgr.e(TAG, e);
        }
    }

    public static void saveBitmap(Bitmap bitmap, File filePath,
            final ISaveFile iSaveFile) {
        FileOutputStream fileOutputStream;
        // beginSave runs first. Afterwards exactly one of saveFailure or saveSuccess follows,
        // because the catch block returns before saveSuccess.
        iSaveFile.beginSave();
        try {
            fileOutputStream = new FileOutputStream(filePath);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (Exception e) {
            LogMgr.d(TAG, e);
            iSaveFile.saveFailure();
            return;
        }
        iSaveFile.saveSuccess();
    }
}
