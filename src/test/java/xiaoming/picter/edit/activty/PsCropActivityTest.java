/*
 * Tests cropping on a red/blue 400x200 picture. openOnRightHalf moves the frame onto the right
 * half and stores where the picture sits in the crop view, which the edge test reuses. save
 * expects a square of about 200 pixels.
 */
package xiaoming.picter.edit.activty;

import static org.junit.Assert.assertEquals;
import static xiaoming.picter.edit.Screens.*;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import xiaoming.picter.edit.MainActivity;
import xiaoming.picter.edit.R;

/** 裁剪 on a 400x200 picture, red on the left half and blue on the right. */
@RunWith(RobolectricTestRunner.class)
public class PsCropActivityTest {
    private View crop;
    private float left, top, right;

    /** Opens the crop screen and drags the top-left corner to the middle: the right half is under the frame. */
    private PsCropActivity openOnRightHalf() throws Exception {
        MainActivity main = launch();
        click(main, R.id.qiv4);
        pick(main, png("halves", 400, 200, Color.RED, Color.BLUE));
        PsCropActivity screen = next(main, PsCropActivity.class);
        crop = screen.findViewById(R.id.crop);
        // Assumes the picture is fitted and centred: an 800x600 view gives scale 2, left 0, right
        // 800 and top 100.
        float scale = Math.min(crop.getWidth() / 400f, crop.getHeight() / 200f);
        left = (crop.getWidth() - 400 * scale) / 2;
        right = crop.getWidth() - left;
        top = (crop.getHeight() - 200 * scale) / 2;
        // Grabs one pixel inside the top-left corner and ends at the view's centre column, which
        // is picture x 200.
        drag(crop, left + 1, top + 1, crop.getWidth() / 3f, top + 1, crop.getWidth() / 2f, top);
        return screen;
    }

    private static Bitmap save(PsCropActivity screen) {
        click(screen, R.id.top_bar_right_image);
        Bitmap result = decode(saved()[0]);
        // A tolerance of 2 allows for rounding view pixels back to picture pixels.
        assertEquals(200, result.getWidth(), 2);
        assertEquals(200, result.getHeight(), 2);
        return result;
    }

    @Test
    public void savesThePartUnderTheFrame() throws Exception {
        Bitmap result = save(openOnRightHalf());
        assertEquals(Color.BLUE, result.getPixel(3, 100));
        assertEquals(Color.BLUE, result.getPixel(result.getWidth() - 3, 100));
    }

    @Test
    public void movingPastAnEdgeStopsAtTheEdge() throws Exception {
        PsCropActivity screen = openOnRightHalf();
        float middle = crop.getHeight() / 2f;
        // Grabs 40 pixels inside the right edge and overshoots to x -500; the frame should stop at
        // the left edge, over red.
        drag(crop, right - 40, middle, right - 200, middle, -500, middle);
        Bitmap result = save(screen);
        assertEquals(Color.RED, result.getPixel(3, 100));
        assertEquals(Color.RED, result.getPixel(result.getWidth() - 3, 100));
    }
}
