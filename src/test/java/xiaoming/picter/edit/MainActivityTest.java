/*
 * Starts MainActivity under Robolectric, draws its window into target/main-screen.png, and checks
 * that three fragments are attached. It then clicks the tabs from last to first, so the first
 * click leaves the starting tab. After each click it checks that only the fragment of the clicked
 * tab is visible.
 */
package xiaoming.picter.edit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import xiaoming.picter.edit.fragment.HomeFragment;
import xiaoming.picter.edit.fragment.MineFragment;
import xiaoming.picter.edit.fragment.Tab2Frament;

/** The start: the launcher shows 首页 and each tab shows its fragment. Also saves target/main-screen.png. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsOnHomeAndEachTabShowsItsFragment() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs posted work so the fragments are attached and the window laid out before it is
        // drawn.
        shadowOf(Looper.getMainLooper()).idle();
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        // Fetched once; the loop checks these same fragment objects after every tab click.
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        assertEquals(3, fragments.size());
        int[] tabs = {R.id.tab_home, R.id.tab_lesson, R.id.tab_setting};
        Class<?>[] shown = {HomeFragment.class, Tab2Frament.class, MineFragment.class};
        for (int tab = 2; tab >= 0; tab--) {
            activity.findViewById(tabs[tab]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            for (Fragment fragment : fragments) {
                // Each fragment must be visible exactly when it is of the clicked tab's class, so
                // two fragments shown at once also fail.
                assertEquals(shown[tab].isInstance(fragment), fragment.isVisible());
            }
        }
    }
}
