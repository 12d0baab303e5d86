package com.quexin.pickmedialib;

import java.util.UUID;

/** Stand-in for pickmedialib (not served). */
public class FileUtils {
    public static String getRandomFileName() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
