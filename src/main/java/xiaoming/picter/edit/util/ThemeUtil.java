/*
 * The themes are mipmap image ids in a fixed order. The chosen position is stored under "theme" in
 * its own preferences file and reads back as 0, the first theme, until one is set. getCurThemeImg
 * maps a position to its image.
 */
package xiaoming.picter.edit.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

import xiaoming.picter.edit.App;
import xiaoming.picter.edit.R;

/**
 * The themes are background images; the chosen one is stored by its position.
 */
public class ThemeUtil {
    private static final int[] THEMES = {R.mipmap.theme1, R.mipmap.theme2, R.mipmap.theme3, R.mipmap.theme4};

    public static List<Integer> getThemes() {
        List<Integer> themes = new ArrayList<>();
        for (int theme : THEMES) themes.add(theme);
        return themes;
    }

    public static int getCurThemeImg(int pos) {
        // pos must be 0 to 3; a stored position of 2, for example, gives theme3.
        return THEMES[pos];
    }

    public static int getCurThemePos() {
        return preferences().getInt("theme", 0);
    }

    public static void setCurThemePos(int pos) {
        preferences().edit().putInt("theme", pos).apply();
    }

    private static SharedPreferences preferences() {
        return App.getContext().getSharedPreferences("theme", Context.MODE_PRIVATE);
    }
}
