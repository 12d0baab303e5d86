/*
 * Follows the 压缩 tile through the all-files-access request. A refusal opens nothing, a grant made
 * while the settings screen is up opens CompressActivity on return, and later clicks open it
 * directly.
 */
package xiaoming.picter.edit.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static xiaoming.picter.edit.Screens.*;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import xiaoming.picter.edit.MainActivity;
import xiaoming.picter.edit.R;
import xiaoming.picter.edit.activty.CompressActivity;

/** The 压缩 tile needs all-files access before it opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class MyPermissionsUtilsTest {

    @Test
    public void asksFirstRunsOnlyOnceGrantedThenAtOnce() {
        MainActivity main = start();
        click(main, R.id.qiv5);
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.getAction());
        // getNextStartedActivity removes what it returns, so null here means the click started
        // only the settings screen.
        assertNull(shadowOf(main).getNextStartedActivity());
        // refused: nothing opens
        shadowOf(main).receiveResult(settings, Activity.RESULT_CANCELED, null);
        idle();
        assertNull(shadowOf(main).getNextStartedActivity());

        click(main, R.id.qiv5);
        settings = shadowOf(main).getNextStartedActivity();
        // The grant comes before the result, and the result is still CANCELED, so the screen must
        // open because of the permission itself, not the result code.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        shadowOf(main).receiveResult(settings, Activity.RESULT_CANCELED, null);
        idle();
        next(main, CompressActivity.class);
        // granted: it opens at once
        click(main, R.id.qiv5);
        next(main, CompressActivity.class);
    }
}
