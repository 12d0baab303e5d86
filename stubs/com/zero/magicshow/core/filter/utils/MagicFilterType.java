package com.zero.magicshow.core.filter.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/**
 * Stand-in for magicshow's filter types (not served). Its GPU renderer is not rebuilt: each type
 * is a plain 4x5 colour matrix that filter() runs over the pixels; NONE leaves them as they are.
 */
public enum MagicFilterType {
    NONE(null),
    WARM(new float[]{1.2f, 0, 0, 0, 10, 0, 1, 0, 0, 0, 0, 0, 0.8f, 0, 0, 0, 0, 0, 1, 0}),
    COOL(new float[]{0.8f, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 1.2f, 0, 10, 0, 0, 0, 1, 0}),
    GRAY(new float[]{0.299f, 0.587f, 0.114f, 0, 0, 0.299f, 0.587f, 0.114f, 0, 0,
            0.299f, 0.587f, 0.114f, 0, 0, 0, 0, 0, 1, 0}),
    SEPIA(new float[]{0.393f, 0.769f, 0.189f, 0, 0, 0.349f, 0.686f, 0.168f, 0, 0,
            0.272f, 0.534f, 0.131f, 0, 0, 0, 0, 0, 1, 0}),
    INVERT(new float[]{-1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0}),
    BRIGHT(new float[]{1, 0, 0, 0, 40, 0, 1, 0, 0, 40, 0, 0, 1, 0, 40, 0, 0, 0, 1, 0});

    private final float[] colorMatrix;

    MagicFilterType(float[] colorMatrix) {
        this.colorMatrix = colorMatrix;
    }

    /** A filtered copy of source, at its size. */
    public Bitmap filter(Bitmap source) {
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        if (colorMatrix != null) paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        new Canvas(result).drawBitmap(source, 0, 0, paint);
        return result;
    }
}
