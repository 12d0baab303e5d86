package xiaoming.picter.edit.ad;

import android.content.Context;
import android.content.SharedPreferences;

import xiaoming.picter.edit.App;

/**
 * The personalised-recommendation switch of the ads. There is no ad SDK here (see AdActivity):
 * the switch is only stored, so that it survives a restart.
 */
public class TTAdManagerHolder {

    public static boolean getNoticeState() {
        return preferences().getBoolean("notice", true);
    }

    public static void updateNotice(boolean open) {
        preferences().edit().putBoolean("notice", open).apply();
    }

    private static SharedPreferences preferences() {
        return App.getContext().getSharedPreferences("ad", Context.MODE_PRIVATE);
    }
}
