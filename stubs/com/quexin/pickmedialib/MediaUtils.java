package com.quexin.pickmedialib;

import android.content.Context;
import android.media.MediaScannerConnection;

/** Stand-in for pickmedialib (not served). */
public class MediaUtils {
    /** Tells the media scanner about a new file, so that galleries show it. */
    public static void refreshSystemMedia(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }
}
