/*
 * Robolectric tests of the collage flow. The home tile qiv2 opens the template grid. A template is
 * chosen there and pictures are picked, and JigsawActivity saves a square collage. Two tests
 * sample pixels of the saved collage for a straight and a slant template. The third walks every
 * template in the grid. It rebuilds each one through PuzzleUtils the way the two screens pass it
 * on. It checks that the areas match and that they cover each sample point of the unit square
 * exactly once.
 */
package xiaoming.picter.edit.activty;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static xiaoming.picter.edit.Screens.*;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import androidx.recyclerview.widget.RecyclerView;

import com.xiaopo.flying.puzzle.PuzzleLayout;
import com.xiaopo.flying.puzzle.PuzzleUtils;
import com.xiaopo.flying.puzzle.layout.slant.NumberSlantLayout;
import com.xiaopo.flying.puzzle.layout.straight.NumberStraightLayout;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import xiaoming.picter.edit.MainActivity;
import xiaoming.picter.edit.R;
import xiaoming.picter.edit.adapter.JigsawModelAdapter;

/** 拼图: a template from the grid, filled with a red and a blue picture. */
@RunWith(RobolectricTestRunner.class)
public class JigsawActivityTest {

    private JigsawModelActivity openTemplates() {
        MainActivity main = launch();
        click(main, R.id.qiv2);
        return next(main, JigsawModelActivity.class);
    }

    /** Chooses the template at position, picks red and blue, saves the collage. */
    private static Bitmap collage(JigsawModelActivity templates, int position) throws Exception {
        RecyclerView grid = templates.findViewById(R.id.recycler_jigsaw);
        // A holder exists only for laid-out positions, so the grid is scrolled there first.
        grid.scrollToPosition(position);
        idle();
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
        click(templates, R.id.top_bar_right_text);
        File red = png("red", 60, 60, Color.RED), blue = png("blue", 60, 60, Color.BLUE);
        // The first picker is answered with one picture only so its intent can be checked. The
        // second tap opens a new picker, and answering it with both pictures starts
        // JigsawActivity.
        Intent picker = pick(templates, red);
        assertTrue(picker.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        click(templates, R.id.top_bar_right_text);
        pick(templates, red, blue);
        JigsawActivity jigsaw = next(templates, JigsawActivity.class);
        click(jigsaw, R.id.top_bar_right_image);
        // The collage is the oldest saved file and must come out square.
        Bitmap result = decode(saved()[0]);
        assertEquals(result.getWidth(), result.getHeight());
        return result;
    }

    @Test
    public void savesAStraightCollage() throws Exception {
        JigsawModelActivity templates = openTemplates();
        RecyclerView grid = templates.findViewById(R.id.recycler_jigsaw);
        JigsawModelAdapter adapter = (JigsawModelAdapter) grid.getAdapter();
        // No template is chosen yet, so tapping next only brings up the tip.
        assertNull(adapter.getCheckData());
        assertEquals(Color.parseColor("#412B5F"), ((ColorDrawable) grid.getChildAt(0).findViewById(R.id.qfl_item).getBackground()).getColor());
        click(templates, R.id.top_bar_right_text);
        assertEquals("请先选择模板", tip());

        // the first straight template: two pictures side by side
        int straight = 0;
        while (!(adapter.getItem(straight) instanceof NumberStraightLayout)) straight++;
        Bitmap result = collage(templates, straight);
        int size = result.getWidth();
        // The middle row is sampled at a quarter and at three quarters of the width: red on the
        // left, blue on the right.
        assertEquals(Color.RED, result.getPixel(size / 4, size / 2));
        assertEquals(Color.BLUE, result.getPixel(size * 3 / 4, size / 2));
        // Saving the collage also closes the template screen.
        assertTrue(templates.isFinishing());
    }

    @Test
    public void savesASlantCollage() throws Exception {
        Bitmap result = collage(openTemplates(), 0);
        int size = result.getWidth();
        // the cut runs from 5/8 of the width at the top to 3/8 at the bottom
        assertEquals(Color.RED, result.getPixel(size * 11 / 20, size / 10));
        assertEquals(Color.BLUE, result.getPixel(size * 11 / 20, size * 9 / 10));
    }

    @Test
    public void everyTemplateTilesTheSquareAndIsRebuiltAsChosen() {
        JigsawModelAdapter adapter = (JigsawModelAdapter) ((RecyclerView) openTemplates().findViewById(R.id.recycler_jigsaw)).getAdapter();
        for (PuzzleLayout layout : adapter.getData()) {
            // as JigsawModelActivity hands the template on and JigsawActivity rebuilds it
            PuzzleLayout rebuilt = layout instanceof NumberSlantLayout
                    ? PuzzleUtils.getPuzzleLayout(0, layout.getAreaCount(), ((NumberSlantLayout) layout).getTheme())
                    : PuzzleUtils.getPuzzleLayout(1, layout.getAreaCount(), ((NumberStraightLayout) layout).getTheme());
            // assertArrayEquals also compares the float arrays inside element by element.
            assertArrayEquals(layout.getAreas().toArray(), rebuilt.getAreas().toArray());
            // A 50x50 grid of cell centres from 0.01 to 0.99, in steps of 0.02. Counting exactly
            // one area per point catches both gaps and overlaps.
            for (float x = 0.01f; x < 1; x += 0.02f) {
                for (float y = 0.01f; y < 1; y += 0.02f) {
                    int covering = 0;
                    for (float[] area : layout.getAreas()) if (inside(area, x, y)) covering++;
                    assertEquals(1, covering);
                }
            }
        }
    }

    /**
     * Even-odd ray test on a flat array of x, y pairs. j trails i as the previous vertex, starting
     * from the last one. Each edge that crosses the horizontal line through y to the right of x
     * flips the result.
     */
    private static boolean inside(float[] polygon, float x, float y) {
        boolean inside = false;
        for (int i = 0, j = polygon.length - 2; i < polygon.length; j = i, i += 2) {
            // Only edges with one end above y and one not can cross. That excludes horizontal
            // edges, so the division never has a zero denominator.
            if ((polygon[i + 1] > y) != (polygon[j + 1] > y)
                    && x < (polygon[j] - polygon[i]) * (y - polygon[i + 1]) / (polygon[j + 1] - polygon[i + 1]) + polygon[i]) {
                inside = !inside;
            }
        }
        return inside;
    }
}
