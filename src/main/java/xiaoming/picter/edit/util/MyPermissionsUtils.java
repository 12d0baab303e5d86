/*
 * requestPermissionsTurn first replaces all-files access with the two storage permissions below
 * Android 11, then checks the list with isGranted. When something is missing, it registers a
 * one-shot launcher with the activity's result registry under a fresh key. That launcher opens
 * either the all-files settings screen or the runtime permission dialog. Whatever the answer, the
 * callback unregisters the launcher and checks again, so the listener runs only if every
 * permission is held at that moment.
 */
package xiaoming.picter.edit.util;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs the listener once the permissions are granted: at once when they already are, else after
 * asking, and never when they are refused.
 */
public class MyPermissionsUtils {
    /**
     * Each request gets its own registry key, such as MyPermissionsUtils1 and then
     * MyPermissionsUtils2, so two pending requests never share a launcher.
     */
    private static final AtomicInteger requests = new AtomicInteger();

    public static void requestPermissionsTurn(ComponentActivity activity, HavePermissionListener listener, String... permissions) {
        // On Android 11 and above, the list is asked for as given.
        String[] asked = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? permissions : storageBelowR(permissions);
        if (isGranted(activity, asked)) {
            listener.havePermission();
            return;
        }
        // A launcher registered directly with a key is not tied to the lifecycle and must be
        // unregistered by hand, which the answered callback does.
        ActivityResultRegistry registry = activity.getActivityResultRegistry();
        String key = "MyPermissionsUtils" + requests.incrementAndGet();
        // The one-element array lets the callback reach the launcher, which is assigned only after
        // the callback is created.
        ActivityResultLauncher<?>[] launcher = new ActivityResultLauncher<?>[1];
        Runnable answered = () -> {
            launcher[0].unregister();
            // The dialog's own result is ignored and the permissions are checked again, so a
            // partial grant does not call the listener.
            if (isGranted(activity, asked)) listener.havePermission();
        };
        // When the list includes all-files access, only the settings screen opens. Any other
        // permissions in the list are checked afterwards but not asked for here.
        if (Arrays.asList(asked).contains(Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            // all-files access is granted on its own settings screen
            ActivityResultLauncher<Intent> settings = registry.register(key,
                    new ActivityResultContracts.StartActivityForResult(), result -> answered.run());
            launcher[0] = settings;
            settings.launch(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                    Uri.parse("package:" + activity.getPackageName())));
        } else {
            ActivityResultLauncher<String[]> ask = registry.register(key,
                    new ActivityResultContracts.RequestMultiplePermissions(), result -> answered.run());
            launcher[0] = ask;
            ask.launch(asked);
        }
    }

    /** Before Android 11, all-files access is the two storage permissions. */
    private static String[] storageBelowR(String[] permissions) {
        // LinkedHashSet keeps the order and drops duplicates. For example,
        // [MANAGE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE] becomes [READ_EXTERNAL_STORAGE,
        // WRITE_EXTERNAL_STORAGE].
        Set<String> asked = new LinkedHashSet<>(Arrays.asList(permissions));
        if (asked.remove(Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            asked.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            asked.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        return asked.toArray(new String[0]);
    }

    private static boolean isGranted(Context context, String[] permissions) {
        for (String permission : permissions) {
            // All-files access is still in the list only on Android 11 and above, where
            // isExternalStorageManager exists; every other permission is checked as a runtime
            // permission.
            boolean granted = Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission)
                    ? Environment.isExternalStorageManager()
                    : ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
            if (!granted) return false;
        }
        // An empty list counts as granted, so the listener runs at once.
        return true;
    }

    public interface HavePermissionListener {
        void havePermission();
    }
}
