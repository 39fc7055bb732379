/*
 * Tests views that no screen of the app opens by hosting them in a bare TestActivity: the update
 * progress dialog, the image-title banner adapter and SCareFullyFragment. Requests go to the test
 * server and are checked through the logged request bodies.
 */
package com.lanbemex.jz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.lanbemex.jz.activity.TestActivity;
import com.lanbemex.jz.adapter.ImageTitleAdapter;
import com.lanbemex.jz.bean.DataBean;
import com.lanbemex.jz.fragment.SCareFullyFragment;
import com.youth.banner.Banner;

import java.util.Arrays;

import krt.wid.view.UpdateProgressDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The pieces that no screen of the app opens: the update progress dialog, the image-title banner, SCareFullyFragment. */
public class WidgetsTest extends ServerTest {

    /**
     * A fresh, resumed TestActivity, which gives each test a window and a fragment manager.
     */
    private static TestActivity host() {
        return Robolectric.buildActivity(TestActivity.class).setup().get();
    }

    @Test
    public void updateProgressDialogBouncesInAndMovesItsBar() {
        UpdateProgressDialog dialog = new UpdateProgressDialog(host());
        dialog.show();
        View card = dialog.findViewById(R.id.bg);
        float lowest = 1f;
        // Runs the main looper one task at a time, at most 20 tasks, stopping once the card's
        // alpha drops below 1. This shows the entry animation starts partly transparent. idle()
        // then runs it to the end, where alpha must be exactly 1.
        for (int i = 0; i < 20 && lowest == 1f; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
            lowest = Math.min(lowest, card.getAlpha());
        }
        assertTrue(lowest < 1f);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1f, card.getAlpha(), 0f);
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertTrue(dialog.isShowing());
        assertNotNull(findText(card, "正在更新"));

        // The dialog passes the progress value through to its NumberProgressBar unchanged.
        dialog.setProgress(40);
        assertEquals(40, ((NumberProgressBar) dialog.findViewById(R.id.progress)).getProgress());
    }

    @Test
    public void imageTitleAdapterShowsImageAndTitlePages() {
        TestActivity activity = host();
        Banner banner = new Banner(activity);
        banner.setAdapter(new ImageTitleAdapter(Arrays.asList(
                new DataBean(R.mipmap.banner, "第一页"), new DataBean(R.mipmap.r1, "第二页"))));
        // A fixed height of 400 lets the banner lay its pages out so their text counts as shown.
        activity.setContentView(banner, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 400));
        waitUntil(() -> findText(banner, "第一页") != null);
        View page = (View) findText(banner, "第一页").getParent();
        assertNotNull(((ImageView) page.findViewById(R.id.image)).getDrawable());

        // The test expects position 2 to show the second given page. getRealCount counts only the
        // two pages passed in.
        banner.setCurrentItem(2, false);
        waitUntil(() -> findText(banner, "第二页") != null);
        assertEquals(2, banner.getRealCount());
    }

    @Test
    public void careFullyFragmentShowsBannerAndBothLists() {
        TestActivity activity = host();
        SCareFullyFragment fragment = new SCareFullyFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View view = fragment.getView();
        RecyclerView top = view.findViewById(R.id.recycler_view);
        RecyclerView all = view.findViewById(R.id.recycler_view1);
        // Both adapters are set only once the job lists arrive, so this waits for both.
        waitUntil(() -> top.getAdapter() != null && all.getAdapter() != null);

        assertEquals(2, ((Banner) view.findViewById(R.id.tab_ban)).getRealCount());
        // The fragment asks for 3 jobs for the top list and 20 for the full list. The data file
        // yields 12, which fits within the limit of 20.
        assertTrue(sent("GetCommonListByJson", "\"limit\":3"));
        assertTrue(sent("GetCommonListByJson", "\"limit\":20"));
        assertEquals(3, top.getAdapter().getItemCount());
        assertEquals("奶茶店周末兼职店员", rowText(top, 0, R.id.item_bt));
        assertEquals(12, all.getAdapter().getItemCount());
        // The app cuts the long title short and ends it with "...".
        assertEquals("便利店夜班收银员（包住宿，...", rowText(all, 11, R.id.item_title));
    }

    @Test
    public void careFullyBannerTapBeforeTheJobsArriveOpensNothing() {
        // With the server stopped, the jobs never arrive, so the banner tap has no job to open.
        server.stop();
        SCareFullyFragment fragment = new SCareFullyFragment();
        host().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        Banner banner = fragment.getView().findViewById(R.id.tab_ban);
        // Binds banner page 1 off screen from the ViewPager2's inner RecyclerView and taps it
        // directly.
        row((RecyclerView) banner.getViewPager2().getChildAt(0), 1).performClick();
        assertNull(nextStarted());
    }
}
