package com.quexin.pickmedialib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import java.io.FileOutputStream;
import java.io.IOException;

/** Stand-in for pickmedialib (not served): picture scaling, layering and saving. */
public class ImageUtils {

    /** Scales the picture to width x height and writes it in the given format. */
    public static void compress(String path, float width, float height, Bitmap.CompressFormat format, String outPath) throws IOException {
        Bitmap source = BitmapFactory.decodeFile(path);
        save(Bitmap.createScaledBitmap(source, (int) width, (int) height, true), format, 100, outPath);
    }

    /** Scales the picture by scale and writes it in the given format and quality (0..100). */
    public static void compress(String path, float scale, Bitmap.CompressFormat format, int quality, String outPath) throws IOException {
        Bitmap source = BitmapFactory.decodeFile(path);
        int width = Math.round(source.getWidth() * scale);
        int height = Math.round(source.getHeight() * scale);
        save(Bitmap.createScaledBitmap(source, width, height, true), format, quality, outPath);
    }

    /** Draws foreground over background, stretched to the background's own size. */
    public static Bitmap combineBitmap(Bitmap background, Bitmap foreground) {
        Bitmap result = background.copy(Bitmap.Config.ARGB_8888, true);
        Rect whole = new Rect(0, 0, result.getWidth(), result.getHeight());
        new Canvas(result).drawBitmap(foreground, null, whole, new Paint(Paint.FILTER_BITMAP_FLAG));
        return result;
    }

    /** Saves the bitmap as a PNG under a new name in dir, tells the media scanner and returns its path. */
    public static String saveBitmapPNG(Context context, Bitmap bitmap, String dir) throws IOException {
        String path = dir + "/" + FileUtils.getRandomFileName() + ".png";
        save(bitmap, Bitmap.CompressFormat.PNG, 100, path);
        MediaUtils.refreshSystemMedia(context, path);
        return path;
    }

    private static void save(Bitmap bitmap, Bitmap.CompressFormat format, int quality, String path) throws IOException {
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(format, quality, out);
        }
    }
}
