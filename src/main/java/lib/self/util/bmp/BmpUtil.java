package lib.self.util.bmp;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * 位图加载、变换与保存
 */
public class BmpUtil {

    /**
     * Decodes the file scaled down by a power of two until it holds at most maxPixels pixels;
     * null when it can't be decoded.
     */
    public static Bitmap loadBitmap(String path, int maxPixels) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        opts.inSampleSize = sampleSize(opts.outWidth, opts.outHeight, maxPixels);
        opts.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, opts);
    }

    /**
     * The encoded image data decoded within maxPixels and encoded again as JPEG at quality.
     */
    public static byte[] loadBitmapBytes(byte[] data, int maxPixels, int quality) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, opts);
        opts.inSampleSize = sampleSize(opts.outWidth, opts.outHeight, maxPixels);
        opts.inJustDecodeBounds = false;
        Bitmap bmp = BitmapFactory.decodeByteArray(data, 0, data.length, opts);
        return bmp == null ? data : compressJpeg(bmp, quality);
    }

    /**
     * The smallest power of two that brings w*h within maxPixels: 2000x1500 within 153600 gives 8.
     */
    static int sampleSize(int w, int h, int maxPixels) {
        int size = 1;
        if (w <= 0 || h <= 0 || maxPixels <= 0) {
            return size;
        }
        while ((long) (w / size) * (h / size) > maxPixels) {
            size *= 2;
        }
        return size;
    }

    public static byte[] compressJpeg(Bitmap bmp, int quality) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, quality, bos);
        return bos.toByteArray();
    }

    /**
     * Writes bmp to file, making its folders; false when nothing could be written.
     */
    public static boolean compress(Bitmap bmp, File file, int quality, Bitmap.CompressFormat format) {
        if (bmp == null || file == null) {
            return false;
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        OutputStream os = null;
        try {
            os = new FileOutputStream(file);
            return bmp.compress(format, quality, os);
        } catch (Exception e) {
            return false;
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (Exception e) {
                    // nothing left to do
                }
            }
        }
    }

    public static boolean save(Bitmap bmp, File file, Bitmap.CompressFormat format, int quality) {
        return compress(bmp, file, quality, format);
    }

    /**
     * bmp turned by degrees clockwise; the source is recycled when recycleSource is true.
     */
    public static Bitmap rotateBitmap(Bitmap bmp, int degrees, boolean recycleSource) {
        if (bmp == null || degrees % 360 == 0) {
            return bmp;
        }
        Matrix m = new Matrix();
        m.postRotate(degrees);
        Bitmap out = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), m, true);
        if (recycleSource && out != bmp) {
            bmp.recycle();
        }
        return out;
    }

    /**
     * Frees bmp's pixels; null or already recycled bitmaps are left alone.
     */
    public static void recycle(Bitmap bmp) {
        if (bmp != null && !bmp.isRecycled()) {
            bmp.recycle();
        }
    }

    /**
     * A mutable copy of bmp scaled to w x h.
     */
    public static Bitmap resizeBmpMutable(Bitmap bmp, int w, int h) {
        Bitmap scaled = Bitmap.createScaledBitmap(bmp, w, h, true);
        if (scaled.isMutable()) {
            return scaled;
        }
        Bitmap copy = scaled.copy(Bitmap.Config.ARGB_8888, true);
        if (scaled != bmp) {
            scaled.recycle();
        }
        return copy;
    }

    /**
     * A blurred copy of bmp: a box blur of the given radius run three times over rows and
     * columns, which comes close to a gaussian blur.
     */
    public static Bitmap fastBlur(Bitmap bmp, int radius) {
        Bitmap out = bmp.copy(Bitmap.Config.ARGB_8888, true);
        if (radius < 1) {
            return out;
        }
        int w = out.getWidth();
        int h = out.getHeight();
        int[] pix = new int[w * h];
        out.getPixels(pix, 0, w, 0, 0, w, h);
        int[] tmp = new int[w * h];
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pix, tmp, w, h, radius, true);
            boxBlur(tmp, pix, w, h, radius, false);
        }
        out.setPixels(pix, 0, w, 0, 0, w, h);
        return out;
    }

    /**
     * One box-blur pass from src to dst, along rows (horizontal) or columns, edges clamped.
     */
    private static void boxBlur(int[] src, int[] dst, int w, int h, int r, boolean horizontal) {
        int lines = horizontal ? h : w;
        int len = horizontal ? w : h;
        int div = 2 * r + 1;
        for (int line = 0; line < lines; line++) {
            int a = 0, rr = 0, g = 0, b = 0;
            for (int i = -r; i <= r; i++) {
                int p = src[index(line, clamp(i, len), w, horizontal)];
                a += p >>> 24; rr += (p >> 16) & 0xFF; g += (p >> 8) & 0xFF; b += p & 0xFF;
            }
            for (int i = 0; i < len; i++) {
                dst[index(line, i, w, horizontal)] = ((a / div) << 24) | ((rr / div) << 16) | ((g / div) << 8) | (b / div);
                int pOut = src[index(line, clamp(i - r, len), w, horizontal)];
                int pIn = src[index(line, clamp(i + r + 1, len), w, horizontal)];
                a += (pIn >>> 24) - (pOut >>> 24);
                rr += ((pIn >> 16) & 0xFF) - ((pOut >> 16) & 0xFF);
                g += ((pIn >> 8) & 0xFF) - ((pOut >> 8) & 0xFF);
                b += (pIn & 0xFF) - (pOut & 0xFF);
            }
        }
    }

    private static int index(int line, int i, int w, boolean horizontal) {
        return horizontal ? line * w + i : i * w + line;
    }

    private static int clamp(int i, int len) {
        return i < 0 ? 0 : (i >= len ? len - 1 : i);
    }
}
