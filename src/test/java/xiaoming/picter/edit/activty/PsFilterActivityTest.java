/*
 * Opens the colour screen on a 120x80 picture, red on the left and blue on the right, and checks
 * the filter list and the saved result. frame reads which drawable a row's fl_item background came
 * from: ic_filter_item_bg1 marks the checked row and ic_filter_item_bg marks the others.
 */
package xiaoming.picter.edit.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static xiaoming.picter.edit.Screens.*;

import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import xiaoming.picter.edit.MainActivity;
import xiaoming.picter.edit.R;
import xiaoming.picter.edit.adapter.FilterAdapter;

/** 色彩调节 on a 120x80 picture, red on the left and blue on the right. */
@RunWith(RobolectricTestRunner.class)
public class PsFilterActivityTest {

    private PsFilterActivity open() throws Exception {
        MainActivity main = launch();
        click(main, R.id.qiv1);
        pick(main, png("two", 120, 80, Color.RED, Color.BLUE));
        return next(main, PsFilterActivity.class);
    }

    /**
     * findViewHolderForAdapterPosition gives null for a row that is not laid out, so only visible
     * positions work here.
     */
    private static int frame(RecyclerView list, int position) {
        return shadowOf(list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.fl_item).getBackground())
                .getCreatedFromResId();
    }

    @Test
    public void savesThePictureWithTheTappedFilter() throws Exception {
        PsFilterActivity screen = open();
        RecyclerView list = screen.findViewById(R.id.recycler_filter);
        // There are seven filters, so positions 0..6 are valid and 7 must be refused below.
        assertEquals(7, list.getAdapter().getItemCount());
        assertEquals("原图", words(list.getChildAt(0)));
        assertEquals("黑白", words(list.getChildAt(3)));
        assertEquals(R.mipmap.ic_filter_item_bg1, frame(list, 0));

        list.getChildAt(3).performClick();
        idle();
        assertEquals(R.mipmap.ic_filter_item_bg, frame(list, 0));
        assertEquals(R.mipmap.ic_filter_item_bg1, frame(list, 3));
        // the check is refused past the end and stays where it is
        FilterAdapter adapter = (FilterAdapter) list.getAdapter();
        assertFalse(adapter.updateCheckPosition(7));
        assertEquals(3, adapter.getBaseCheckPosition());

        click(screen, R.id.top_bar_right_image);
        Bitmap result = decode(saved()[0]);
        assertEquals(120, result.getWidth());
        assertEquals(80, result.getHeight());
        // 76 and 29 match 0.299 x 255 and 0.114 x 255, the usual luma weights for pure red and
        // pure blue.
        assertEquals(Color.rgb(76, 76, 76), result.getPixel(20, 40));
        assertEquals(Color.rgb(29, 29, 29), result.getPixel(100, 40));
    }

    @Test
    public void theFirstFilterKeepsThePixels() throws Exception {
        // Saving without a tap uses the first filter, which is checked by default.
        click(open(), R.id.top_bar_right_image);
        Bitmap result = decode(saved()[0]);
        assertEquals(Color.RED, result.getPixel(20, 40));
        assertEquals(Color.BLUE, result.getPixel(100, 40));
    }
}
