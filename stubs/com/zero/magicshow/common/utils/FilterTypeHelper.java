package com.zero.magicshow.common.utils;

import com.zero.magicshow.R;
import com.zero.magicshow.core.filter.utils.MagicFilterType;

/** Stand-in for magicshow (not served): each filter's thumbnail and name, in MagicFilterType's order. */
public class FilterTypeHelper {
    private static final int[] THUMBS = {R.mipmap.filter_none, R.mipmap.filter_warm, R.mipmap.filter_cool,
            R.mipmap.filter_gray, R.mipmap.filter_sepia, R.mipmap.filter_invert, R.mipmap.filter_bright};
    private static final String[] NAMES = {"原图", "暖色", "冷色", "黑白", "怀旧", "反色", "明亮"};

    public static int FilterType2Thumb(MagicFilterType type) {
        return THUMBS[type.ordinal()];
    }

    public static String FilterType2Name(MagicFilterType type) {
        return NAMES[type.ordinal()];
    }
}
