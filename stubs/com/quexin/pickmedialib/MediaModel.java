/*
 * In this stub a non-file URI is copied into the cache directory under its display name,
 * overwriting any file of that name; width and height come from a bounds-only decode.
 */
package com.quexin.pickmedialib;

import android.content.Context;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.text.format.Formatter;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/** Stand-in for pickmedialib (not served): one picked file. */
public class MediaModel {
    private final String path;
    private final String name;
    private final String size;
    private final int width;
    private final int height;

    private MediaModel(File file, String size, BitmapFactory.Options bounds) {
        path = file.getPath();
        name = file.getName();
        this.size = size;
        width = bounds.outWidth;
        height = bounds.outHeight;
    }

    /** A document that has no file of its own is copied into the cache, so that it has a real path. */
    static MediaModel of(Context context, Uri uri) throws IOException {
        File file;
        if ("file".equals(uri.getScheme())) {
            file = new File(uri.getPath());
        } else {
            String name = uri.getLastPathSegment();
            try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) name = cursor.getString(0);
            }
            file = new File(context.getCacheDir(), name);
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), bounds);
        return new MediaModel(file, Formatter.formatFileSize(context, file.length()), bounds);
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public String getSize() {
        return size;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
