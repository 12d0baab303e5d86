/*
 * Robolectric tests of the GIF screen. The home tile qiv6 opens a picker, three 40x30 solid
 * pictures are picked, and GifActivity lists them numbered. The first test reorders them on the
 * sort screen with a long-press drag and hands the result back. It then saves and reads the GIF
 * with ImageIO to check the frame count, size and colours in the new order. The second test
 * deletes rows by dragging them to the bottom and checks that one picture is refused. It then adds
 * a picture back.
 */
package xiaoming.picter.edit.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static xiaoming.picter.edit.Screens.*;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import xiaoming.picter.edit.MainActivity;
import xiaoming.picter.edit.R;
import xiaoming.picter.edit.adapter.PictureSortAdapter;

/** 动图合成 on a red, a green and a blue picture. */
@RunWith(RobolectricTestRunner.class)
public class GifActivityTest {
    /**
     * Fields, so the second test can pick red again from the sort screen.
     */
    private File red, green, blue;

    private GifActivity open() throws Exception {
        MainActivity main = launch();
        click(main, R.id.qiv6);
        red = png("red", 40, 30, Color.RED);
        green = png("green", 40, 30, Color.GREEN);
        blue = png("blue", 40, 30, Color.BLUE);
        // The picker is opened by MainActivity itself, and GifActivity starts only after it is
        // answered.
        pick(main, red, green, blue);
        return next(main, GifActivity.class);
    }

    /** The numbers and the picture names of the shown rows, in order, e.g. "1red 2green". */
    private static String rows(RecyclerView list) {
        // A second of main-looper time lets the list's animations and layout settle before the
        // rows are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        StringBuilder rows = new StringBuilder();
        PictureSortAdapter adapter = (PictureSortAdapter) list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            // The name comes from the adapter's data and the number from the row's tv_item, giving
            // e.g. "1red".
            String name = new File(adapter.getImages().get(i).getPath()).getName().replace(".png", "");
            rows.append(((TextView) row.findViewById(R.id.tv_item)).getText()).append(name).append(' ');
        }
        return rows.toString().trim();
    }

    /** Long-presses the row at position and drags it to (x, y) of the list, drawing each frame, then lets go. */
    private static void longPressAndDrag(RecyclerView list, int position, float x, float y) {
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        // The press lands in the middle of the row.
        float fromX = row.getX() + row.getWidth() / 2f, fromY = row.getY() + row.getHeight() / 2f;
        // An offscreen canvas, so the list can be drawn at every step as it would be on screen.
        Canvas canvas = new Canvas(Bitmap.createBitmap(list.getWidth(), list.getHeight(), Bitmap.Config.ARGB_8888));
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        // Holding the press past the long-press timeout, with 50ms to spare, starts the drag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 50));
        for (int step = 1; step <= 40; step++) {
            // Steps 1 to 10 move in tenths along a straight line to the target, so step 5 is
            // halfway. Step 10 lifts. Steps 11 to 40 send nothing and only draw and idle 20ms
            // each, 600ms in all, for the drop to settle.
            float done = Math.min(step, 10) / 10f;
            int action = step < 10 ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP;
            if (step <= 10) list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action,
                    fromX + (x - fromX) * done, fromY + (y - fromY) * done, 0));
            list.draw(canvas);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    @Test
    public void savesTheFramesInTheSortedOrder() throws Exception {
        GifActivity gif = open();
        RecyclerView frames = gif.findViewById(R.id.recycler_picture);
        // The rows start in pick order.
        assertEquals("1red 2green 3blue", rows(frames));
        ImageView shown = frames.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_item);
        // Thumbnails load asynchronously; the wait makes sure loading finished before leaving the
        // screen.
        waitFor(() -> shown.getDrawable() != null);
        click(gif, R.id.tv_sort);
        PictureSortActivity sort = next(gif, PictureSortActivity.class);
        RecyclerView list = sort.findViewById(R.id.recycler_picture);
        View second = list.getChildAt(1);
        // past the middle of the second row, so that the first one takes its place
        longPressAndDrag(list, 0, second.getX() + second.getWidth(), second.getY() + second.getHeight() / 2f);
        assertEquals("1green 2red 3blue", rows(list));
        click(sort, R.id.topbar_right_btn);
        assertEquals(Activity.RESULT_OK, shadowOf(sort).getResultCode());
        // Robolectric does not deliver the result itself, so it is passed to GifActivity by hand,
        // with the sort screen's own intent as the request.
        shadowOf(gif).receiveResult(sort.getIntent(), Activity.RESULT_OK, shadowOf(sort).getResultIntent());
        assertEquals("1green 2red 3blue", rows(frames));

        click(gif, R.id.top_bar_right_image);
        waitFor(gif::isFinishing);
        // The oldest saved file is taken as the GIF; the extension check below confirms it.
        File saved = saved()[0];
        assertTrue(saved.getName().endsWith(".gif"));
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved.getPath()));
        ImageReader reader = ImageIO.getImageReadersByFormatName("gif").next();
        try (ImageInputStream in = ImageIO.createImageInputStream(saved)) {
            reader.setInput(in);
            // With true, the reader scans the whole stream to count the frames.
            assertEquals(3, reader.getNumImages(true));
            int[] colors = {Color.GREEN, Color.RED, Color.BLUE};
            for (int i = 0; i < 3; i++) {
                BufferedImage frame = reader.read(i);
                assertEquals(40, frame.getWidth());
                // The centre pixel of each 40x30 frame must be the exact colour, in the sorted
                // order green, red, blue.
                assertEquals(colors[i], frame.getRGB(20, 15));
            }
        }
    }

    @Test
    public void sortDeletesByDraggingDownAddsAndNeedsTwo() throws Exception {
        GifActivity gif = open();
        click(gif, R.id.tv_sort);
        PictureSortActivity sort = next(gif, PictureSortActivity.class);
        RecyclerView list = sort.findViewById(R.id.recycler_picture);
        // Dropping 10px above the list's bottom deletes the row. The delete area is hidden again
        // afterwards.
        longPressAndDrag(list, 0, list.getWidth() / 2f, list.getHeight() - 10);
        assertEquals("1green 2blue", rows(list));
        assertEquals(View.GONE, sort.findViewById(R.id.fl_picture_delete).getVisibility());
        longPressAndDrag(list, 1, list.getWidth() / 2f, list.getHeight() - 10);
        assertEquals("1green", rows(list));

        click(sort, R.id.topbar_right_btn);
        // With fewer than two pictures the screen shows a tip and stays open.
        assertEquals("至少两张图片！", tip());
        assertFalse(sort.isFinishing());

        click(sort, R.id.fl_picture_add);
        // The add button opens a picker, and the picked picture is appended after the remaining
        // one.
        pick(sort, red);
        assertEquals("1green 2red", rows(list));
        click(sort, R.id.topbar_right_btn);
        assertEquals(Activity.RESULT_OK, shadowOf(sort).getResultCode());
    }
}
