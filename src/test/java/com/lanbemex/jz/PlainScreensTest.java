/*
 * Opens screens whose content is fixed or comes from the test server, and checks the text they
 * show. Each screen is built with Robolectric and driven to its resumed, visible state. For the
 * banner detail screen, the expected article is fetched straight from the server. The test then
 * checks that the screen shows it and that the app sent the matching request itself.
 */
package com.lanbemex.jz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.lanbemex.jz.activity.AboutOurActivity;
import com.lanbemex.jz.activity.JzBannerDetailActivity;
import com.lanbemex.jz.activity.NoMessageActivity;
import com.lanbemex.jz.activity.NoMessageActivity02;
import com.lanbemex.jz.activity.TestActivity;
import com.lanbemex.jz.activity.UserHttpsActivity;
import com.lanbemex.jz.activity.YdaogangActivity;
import com.lanbemex.jz.activity.YluquActivity;
import com.lanbemex.jz.activity.YwanchengActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The plain screens. */
public class PlainScreensTest extends ServerTest {

    /**
     * setClass points the intent at the screen type, so callers pass only extras. setup() runs the
     * activity through to resume, which lays views out and makes them count as shown for findText.
     */
    private static Activity open(Class<? extends Activity> type, Intent intent) {
        return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    /**
     * Fails with a cast or null error if the id does not name a TextView in the activity's layout.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Each text must match a shown TextView exactly, searched from the decor view so titles in
     * toolbars count too. The failure message is the missing text.
     */
    private static void assertShows(Activity activity, String... texts) {
        View root = activity.getWindow().getDecorView();
        for (String t : texts) {
            assertNotNull(t, findText(root, t));
        }
    }

    @Test
    public void staticScreensShowTheirContent() {
        Activity about = open(AboutOurActivity.class, new Intent());
        assertShows(about, "关于我们", "微云聘品", "版本 1.0");

        Activity agreement = open(UserHttpsActivity.class, new Intent().putExtra("tag", 1));
        assertEquals("用户协议", text(agreement, R.id.mTitle));
        assertEquals(agreement.getString(R.string.user_agreement), text(agreement, R.id.https_content));
        click(agreement.findViewById(R.id.imgBack));
        assertTrue(agreement.isFinishing());
        // The test expects both tag 2 and a missing tag to show the privacy policy.
        for (Intent privacy : new Intent[]{new Intent().putExtra("tag", 2), new Intent()}) {
            Activity policy = open(UserHttpsActivity.class, privacy);
            assertEquals("隐私政策", text(policy, R.id.mTitle));
            assertEquals(policy.getString(R.string.privacy_policy), text(policy, R.id.https_content));
        }

        assertShows(open(NoMessageActivity.class, new Intent().putExtra("title", "工作邀约")), "工作邀约", "暂无工作邀约");
        assertShows(open(YluquActivity.class, new Intent()), "已录取");
        assertShows(open(YdaogangActivity.class, new Intent()), "已到岗");
        assertShows(open(YwanchengActivity.class, new Intent()), "已完成");
        assertShows(open(TestActivity.class, new Intent()), "测试页面");
        assertShows(open(NoMessageActivity02.class, new Intent()), "消息", "暂无消息");
    }

    @Test
    public void bannerDetailShowsTheGuideArticleFromTheServer() throws Exception {
        Activity activity = open(JzBannerDetailActivity.class, new Intent());
        // Uses the same request the screen makes, then strips the markup with Html.fromHtml so it
        // compares equal to the TextView's plain text.
        String guide = Html.fromHtml(call("GetModelByChannelIdJson", "{\"channelId\":800,\"typeId\":1}")).toString();
        assertTrue(guide.contains("正规兼职"));
        // The answer arrives on the main looper some time after launch, so this polls until the
        // whole text matches.
        waitUntil(() -> text(activity, R.id.jz_zhinan).equals(guide));
        assertShows(activity, "兼职须知");
        // call() uses its own OkHttpClient, outside the logging interceptor, so this match can
        // only come from the app's request.
        assertTrue(sent("GetModelByChannelIdJson", "\"channelId\":800", "\"typeId\":1"));
    }
}
