/*
 * Tests the settings tab. Each rule row opens PrivacyActivity, which shows text served by a local
 * HTTP server built on the stubs/policy folder, or an error tip when no server answers. The tests
 * also check the feedback toast and that the recommendation switch keeps its state across a new
 * launch.
 */
package xiaoming.picter.edit.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static xiaoming.picter.edit.Screens.*;

import android.widget.ImageView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import policy.PolicyServer;
import xiaoming.picter.edit.MainActivity;
import xiaoming.picter.edit.R;
import xiaoming.picter.edit.activty.FeedbackActivity;
import xiaoming.picter.edit.activty.PrivacyActivity;

/** 设置: the two rules from the policy server, feedback and the recommendation switch. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    /**
     * Clicks the settings tab each time, then the row, and returns the screen that row started.
     */
    private static PrivacyActivity rule(MainActivity main, int row) {
        click(main, R.id.tab_setting);
        click(main, row);
        return next(main, PrivacyActivity.class);
    }

    @Test
    public void showsEachRuleFromTheServer() throws Exception {
        // Port 18080 is expected to be where PrivacyActivity fetches from; the finally block stops
        // the server so later tests find none.
        HttpServer server = PolicyServer.start(18080, new File("stubs/policy"));
        try {
            MainActivity main = launch();
            int[] rows = {R.id.layoutPrivacy, R.id.policy};
            String[] titles = {"隐私政策", "使用协议"};
            // The index type pairs a row, its title and the file policy<type>.txt.
            for (int type = 0; type < 2; type++) {
                PrivacyActivity screen = rule(main, rows[type]);
                TextView content = screen.findViewById(R.id.content);
                // The text may arrive after the screen opens, so the test waits for it before
                // comparing.
                waitFor(() -> content.length() > 0);
                assertEquals(titles[type], title(screen));
                assertEquals(new String(Files.readAllBytes(new File("stubs/policy/policy" + type + ".txt").toPath()), StandardCharsets.UTF_8),
                        content.getText().toString());
            }
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void showsAnErrorWithoutTheServer() throws Exception {
        PrivacyActivity screen = rule(launch(), R.id.layoutPrivacy);
        // With nothing listening on the port, the load should fail and leave the content empty.
        waitFor(() -> tip().equals("加载失败，请检查网络"));
        assertEquals(0, ((TextView) screen.findViewById(R.id.content)).length());
    }

    @Test
    public void feedbackThanksAndCloses() {
        MainActivity main = launch();
        click(main, R.id.tab_setting);
        click(main, R.id.feedback);
        FeedbackActivity feedback = next(main, FeedbackActivity.class);
        click(feedback, R.id.submit);
        assertEquals("谢谢您的宝贵意见~", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void recommendationSwitchFlipsAndSurvivesARestart() {
        MainActivity main = launch();
        // The switch is found without opening the settings tab, so its view exists from launch.
        ImageView notice = main.findViewById(R.id.qib_user_notice);
        assertEquals(R.mipmap.icon_set_notice_open, shadowOf(notice.getDrawable()).getCreatedFromResId());
        click(main, R.id.tab_setting);
        click(main, R.id.qib_user_notice);
        assertEquals("个性化推荐已关闭", ShadowToast.getTextOfLatestToast());

        // A new launch showing the closed icon proves the choice was stored.
        notice = launch().findViewById(R.id.qib_user_notice);
        assertEquals(R.mipmap.icon_set_notice_close, shadowOf(notice.getDrawable()).getCreatedFromResId());
        notice.performClick();
        idle();
        assertEquals("个性化推荐已开启", ShadowToast.getTextOfLatestToast());
        assertEquals(R.mipmap.icon_set_notice_open, shadowOf(notice.getDrawable()).getCreatedFromResId());
    }
}
