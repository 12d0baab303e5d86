/*
 * Checks the lesson tab against LessonModel.getLessons2(): the row count, the text and two images
 * of the first three rows, and that tapping a row opens SimplePlayer with that lesson's title and
 * URL and the video started.
 */
package xiaoming.picter.edit.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static xiaoming.picter.edit.Screens.*;

import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;

import xiaoming.picter.edit.MainActivity;
import xiaoming.picter.edit.R;
import xiaoming.picter.edit.activty.SimplePlayer;
import xiaoming.picter.edit.entity.LessonModel;

/** 教学: the lessons in order; a tap plays the lesson. */
@RunWith(RobolectricTestRunner.class)
public class Tab2FramentTest {

    /**
     * Gives the resource id that the row's ImageView drawable was created from, to compare with
     * the model's ids.
     */
    private static int image(View row, int id) {
        return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static void plays(MainActivity main, RecyclerView list, LessonModel lesson, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
        SimplePlayer player = next(main, SimplePlayer.class);
        assertEquals(lesson.getTitle(), title(player));
        ShadowVideoView video = shadowOf((VideoView) player.findViewById(R.id.video));
        assertEquals(lesson.getUrl(), video.getVideoURIString());
        // START means start was called on the video view.
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        // The player is finished before the next tap opens another one.
        player.finish();
    }

    @Test
    public void listsTheLessonsAndPlaysTheTappedOne() {
        MainActivity main = launch();
        click(main, R.id.tab_lesson);
        RecyclerView list = main.findViewById(R.id.list);
        List<LessonModel> lessons = LessonModel.getLessons2();
        assertEquals(20, list.getAdapter().getItemCount());
        for (int i = 0; i < 3; i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            // The row's text must equal the title and description run together.
            assertEquals(lessons.get(i).getTitle() + lessons.get(i).getDes(), words(row));
            assertEquals(lessons.get(i).getCover(), image(row, R.id.img));
            assertEquals(lessons.get(i).getTag(), image(row, R.id.tag));
        }
        // The rows are tapped out of order, row 2 then row 0, so each tap must play its own
        // lesson.
        plays(main, list, lessons.get(2), 2);
        plays(main, list, lessons.get(0), 0);
    }
}
