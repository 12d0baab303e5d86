/*
 * Drives the two drawing screens on a picked white 300x200 PNG and checks what they save.
 * thickness measures the paint layer from getPaintBit rather than a saved file, so stroke widths,
 * erasing and clearing are checked before anything is written. The doodle test matches the result
 * intent's path to the one saved file.
 */
package xiaoming.picter.edit.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static xiaoming.picter.edit.Screens.*;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import xiaoming.picter.edit.MainActivity;
import xiaoming.picter.edit.R;
import xiaoming.picter.edit.view.GraffitiView;

/** 涂鸦 (PsGraffitiActivity) and 快速换脸 (DoodleActivity) on a white 300x200 picture. */
@RunWith(RobolectricTestRunner.class)
public class PaintingTest {

    private PsGraffitiActivity openGraffiti() throws Exception {
        MainActivity main = launch();
        click(main, R.id.qiv3);
        pick(main, png("white", 300, 200, Color.WHITE));
        PsGraffitiActivity graffiti = next(main, PsGraffitiActivity.class);
        // stroke reads the view's height, so the view must be visible and laid out before any
        // drag.
        waitFor(() -> graffiti.findViewById(R.id.graffiti).getVisibility() == View.VISIBLE);
        idle();
        return graffiti;
    }

    /** A horizontal stroke through the middle of the painting view. */
    private static void stroke(GraffitiView view, float from, float to) {
        // Start, midpoint and end all lie on the middle row: from 0 to 300 gives x 0, 150 and 300.
        drag(view, from, view.getHeight() / 2f, (from + to) / 2, view.getHeight() / 2f, to, view.getHeight() / 2f);
    }

    @Test
    public void graffitiSavesAStrokeInThePickedColour() throws Exception {
        PsGraffitiActivity screen = openGraffiti();
        View picker = screen.findViewById(R.id.color_picker);
        // the default bar runs red, yellow, green, ...: a third of the way along is green
        drag(picker, picker.getWidth() / 3f, 5, picker.getWidth() / 3f, 5);
        GraffitiView graffiti = screen.findViewById(R.id.graffiti);
        stroke(graffiti, 0, graffiti.getWidth());
        click(screen, R.id.top_bar_right_image);

        File[] saved = saved();
        assertEquals(1, saved.length);
        Bitmap result = decode(saved[0]);
        assertEquals(300, result.getWidth());
        assertEquals(200, result.getHeight());
        // (150, 100) is the picture's centre, which the stroke crossed; row 40 is 60 rows above
        // it.
        assertEquals(Color.GREEN, result.getPixel(150, 100));
        assertEquals(Color.WHITE, result.getPixel(150, 40));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void eraserClearsSizeBarSetsNextWidthAndClearResets() throws Exception {
        PsGraffitiActivity screen = openGraffiti();
        GraffitiView graffiti = screen.findViewById(R.id.graffiti);
        int middle = graffiti.getHeight() / 2;
        stroke(graffiti, 0, graffiti.getWidth());
        assertEquals(10, thickness(graffiti.getPaintBit(), 20, middle), 1);

        View size = screen.findViewById(R.id.sb_size);
        // With the size bar at its far right, strokes should be 50 pixels thick; the wider stroke
        // covers the first one.
        drag(size, size.getWidth() / 2f, 5, size.getWidth() - 1, 5);
        stroke(graffiti, 0, graffiti.getWidth());
        assertEquals(50, thickness(graffiti.getPaintBit(), 20, middle), 1);

        // Erasing only the left half should empty column 20 and keep the run near the right edge.
        click(screen, R.id.rb_graffiti2);
        stroke(graffiti, 0, graffiti.getWidth() / 2f);
        assertEquals(0, thickness(graffiti.getPaintBit(), 20, middle));
        assertEquals(50, thickness(graffiti.getPaintBit(), graffiti.getWidth() - 20, middle), 1);

        // With the layer cleared, the save button is expected to close the screen without writing
        // a file.
        click(screen, R.id.qib_clear);
        assertEquals(0, thickness(graffiti.getPaintBit(), graffiti.getWidth() - 20, middle));
        click(screen, R.id.top_bar_right_image);
        assertTrue(screen.isFinishing());
        assertEquals(0, saved().length);
    }

    /** The painted run of pixels in column x around row y. */
    private static int thickness(Bitmap layer, int x, int y) {
        // top moves up while the row above has alpha over 127, and bottom moves down while its own
        // row does. Example: opaque rows 95..104 and y 100 give 105 - 95 = 10. Faint edge pixels
        // fall below the cut.
        int top = y, bottom = y;
        while (top > 0 && Color.alpha(layer.getPixel(x, top - 1)) > 127) top--;
        while (bottom < layer.getHeight() && Color.alpha(layer.getPixel(x, bottom)) > 127) bottom++;
        return bottom - top;
    }

    @Test
    public void doodlePaintsRedAndReturnsTheSavedPath() throws Exception {
        MainActivity main = launch();
        click(main, R.id.kshh);
        pick(main, png("white", 300, 200, Color.WHITE));
        DoodleActivity doodle = next(main, DoodleActivity.class);
        // A quarter of the view's height should fall on row 50 of the 200-row picture.
        float quarter = doodle.findViewById(R.id.image).getHeight() / 4f;
        drag(doodle.findViewById(R.id.graffiti), 0, quarter, 160, quarter, 320, quarter);
        click(doodle, R.id.top_bar_right_image);

        assertEquals(Activity.RESULT_OK, shadowOf(doodle).getResultCode());
        File saved = new File(shadowOf(doodle).getResultIntent().getStringExtra("path"));
        assertEquals(saved, saved()[0]);
        Bitmap result = decode(saved);
        assertEquals(Color.RED, result.getPixel(150, 50));
        assertEquals(Color.WHITE, result.getPixel(150, 100));
    }
}
