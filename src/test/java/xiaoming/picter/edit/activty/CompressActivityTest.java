/*
 * Robolectric tests of the compress screen opened from the home tile. The first test picks a
 * 400x300 and a 200x100 PNG, checks the count and the rows, deletes one row, and saves in each of
 * the three modes. The third save uses the format picked from a popup. Every saved file is checked
 * for its extension, its media-scanner registration and its decoded size. The second test checks
 * the tips shown when saving without pictures or without a width, and that nothing is written.
 */
package xiaoming.picter.edit.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static xiaoming.picter.edit.Screens.*;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import xiaoming.picter.edit.MainActivity;
import xiaoming.picter.edit.R;

@RunWith(RobolectricTestRunner.class)
public class CompressActivityTest {
    /**
     * Set by each test before open is called.
     */
    private MainActivity main;
    private File big, small;

    /** Opens 压缩 from the home tile and picks the two pictures. */
    private CompressActivity open() throws Exception {
        click(main, R.id.qiv5);
        CompressActivity compress = next(main, CompressActivity.class);
        // pick answers the next started activity, which must be the document picker this tap
        // opened.
        click(compress, R.id.ll_picker);
        pick(compress, big, small);
        return compress;
    }

    private static String row(CompressActivity compress, int position) {
        RecyclerView list = compress.findViewById(R.id.recycler_picture);
        // Only works for rows laid out on screen; both rows fit here.
        return words(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** Saves, waits for the screen to close and answers the new files' sizes in saving order. */
    private String save(CompressActivity compress, String extension) throws Exception {
        // Counting first means only this save's files are checked. Because saved() sorts oldest
        // first, the new files are the tail.
        int before = saved().length;
        click(compress, R.id.tv_save);
        // Saving finishes off the main thread, so this idles the looper up to 200 times with 25ms
        // pauses until the screen closes.
        waitFor(compress::isFinishing);
        File[] files = saved();
        StringBuilder sizes = new StringBuilder();
        for (File file : Arrays.copyOfRange(files, before, files.length)) {
            assertTrue(file.getName().endsWith("." + extension));
            assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(file.getPath()));
            Bitmap bitmap = decode(file);
            sizes.append(bitmap.getWidth()).append('x').append(bitmap.getHeight()).append(' ');
        }
        return sizes.toString().trim();
    }

    @Test
    public void compressesInEachModeAndFormat() throws Exception {
        main = launch();
        big = png("big", 400, 300, Color.RED);
        small = png("small", 200, 100, Color.BLUE);
        CompressActivity compress = open();
        TextView count = compress.findViewById(R.id.tv_picker_size);
        assertEquals("已选择2张图片", count.getText().toString());
        // The row's words are its TextViews joined: name, formatted file size, then "，WxH".
        assertTrue(row(compress, 0).startsWith("big.png" + size(big) + "，400*300"));
        assertTrue(row(compress, 1).startsWith("small.png" + size(small) + "，200*100"));
        RecyclerView list = compress.findViewById(R.id.recycler_picture);
        // iv_item2 removes its row, so the count drops to one and small takes position 0.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_item2).performClick();
        idle();
        assertEquals("已选择1张图片", count.getText().toString());
        assertTrue(row(compress, 0).startsWith("small.png"));
        // quality mode keeps the size, as JPEG
        assertEquals("200x100", save(compress, "jpg"));

        compress = open();
        click(compress, R.id.rb_type2);
        ((EditText) compress.findViewById(R.id.et_width)).setText("100");
        ((EditText) compress.findViewById(R.id.et_height)).setText("50");
        // Both pictures are forced to 100x50 whatever their own proportions.
        assertEquals("100x50 100x50", save(compress, "jpg"));

        compress = open();
        click(compress, R.id.rb_type3);
        ((SeekBar) compress.findViewById(R.id.sb_proportion)).setProgress(40);
        // Progress 40 shows 50%, and the saved sizes halve: 400x300 becomes 200x150 and 200x100
        // becomes 100x50.
        assertEquals("50%", ((TextView) compress.findViewById(R.id.tv_proportion)).getText().toString());
        click(compress, R.id.ll_format);
        // The popup's ListView is found by searching its content view tree depth first.
        ListView formats = find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        // The entry at position 2 makes the saves .webp files.
        formats.performItemClick(formats.getChildAt(2), 2, 2);
        idle();
        assertEquals("200x150 100x50", save(compress, "webp"));
    }

    private static String size(File file) {
        return android.text.format.Formatter.formatFileSize(RuntimeEnvironment.getApplication(), file.length());
    }

    private static ListView find(View view) {
        if (view instanceof ListView) return (ListView) view;
        // The instanceof test in the loop condition stops the search at leaf views.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void refusesToSaveWithoutPicturesOrWidth() throws Exception {
        main = launch();
        click(main, R.id.qiv5);
        CompressActivity compress = next(main, CompressActivity.class);
        click(compress, R.id.tv_save);
        // tip returns the words of the latest dialog, or an empty string when none was shown.
        assertEquals("请选择图片", tip());

        click(compress, R.id.ll_picker);
        pick(compress, png("one", 40, 30, Color.RED));
        click(compress, R.id.rb_type2);
        click(compress, R.id.tv_save);
        assertEquals("请输入压缩宽", tip());
        // The picture was picked, but the missing width still stops any file being written.
        assertEquals(0, saved().length);
    }
}
