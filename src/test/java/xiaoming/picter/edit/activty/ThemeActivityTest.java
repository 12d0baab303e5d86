/*
 * Checks the theme choice end to end. backgrounds names the drawable behind each tab's bg view,
 * marked shows the list's selection as x and -, and a second launch shows whether the choice was
 * stored.
 */
package xiaoming.picter.edit.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static xiaoming.picter.edit.Screens.*;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import xiaoming.picter.edit.MainActivity;
import xiaoming.picter.edit.R;

/** 主页主题: the chosen background shows at once on 首页 and 教学, and after a restart. */
@RunWith(RobolectricTestRunner.class)
public class ThemeActivityTest {

    /** The background of each tab's bg, e.g. "theme1 theme1". */
    private static String backgrounds(MainActivity main) {
        StringBuilder names = new StringBuilder();
        // requireView throws for a fragment without a view; tabs without a bg view add nothing.
        for (androidx.fragment.app.Fragment tab : main.getSupportFragmentManager().getFragments()) {
            View bg = tab.requireView().findViewById(R.id.bg);
            if (bg != null) names.append(main.getResources().getResourceEntryName(shadowOf(bg.getBackground()).getCreatedFromResId())).append(' ');
        }
        // trim drops the space after the last name.
        return names.toString().trim();
    }

    private static String marked(ThemeActivity screen) {
        RecyclerView list = screen.findViewById(R.id.list);
        StringBuilder marks = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Every row must be laid out, or the view holder is null and this throws.
            marks.append(list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.sel).getVisibility() == View.VISIBLE ? 'x' : '-');
        }
        return marks.toString();
    }

    @Test
    public void choosingAThemeRepaintsBothTabsAndStays() {
        MainActivity main = launch();
        assertEquals("theme1 theme1", backgrounds(main));
        click(main, R.id.qibzt);
        ThemeActivity screen = next(main, ThemeActivity.class);
        // There are four themes, and the first is chosen by default.
        assertEquals("x---", marked(screen));
        ((RecyclerView) screen.findViewById(R.id.list)).findViewHolderForAdapterPosition(2).itemView.performClick();
        idle();
        assertEquals("--x-", marked(screen));
        click(screen, R.id.topbar_right_btn);
        assertTrue(screen.isFinishing());
        // Row 2 is the third theme, so both tabs now show theme3.
        assertEquals("theme3 theme3", backgrounds(main));

        // A fresh launch still shows theme3, so the choice outlives the screen.
        MainActivity again = launch();
        assertEquals("theme3 theme3", backgrounds(again));
        click(again, R.id.qibzt);
        assertEquals("--x-", marked(next(again, ThemeActivity.class)));
    }
}
