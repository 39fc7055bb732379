/*
 * Tests the featured tab of MainActivity and the Type1Activity and Type2Activity lists, with
 * expectations computed from stubs/jobs.json. It covers row counts and the title shortening rule,
 * the three-row hot list, the banner, and the category entries with their title extras. It also
 * checks the browse record a detail tap sends, pull-to-refresh, and the empty view served from an
 * empty jobs file. For every saved address, each row title keeps the 【火爆】 tag.
 */
package com.lanbemex.jz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.lanbemex.jz.activity.JzxqActivity;
import com.lanbemex.jz.activity.MainActivity;
import com.lanbemex.jz.activity.Type1Activity;
import com.lanbemex.jz.activity.Type2Activity;
import com.lanbemex.jz.fragment.JXFragment;
import com.youth.banner.Banner;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import jobserver.JobServer;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The 精选 tab and the job lists Type1Activity / Type2Activity; the city tag rule. */
public class JobListsTest extends ServerTest {

    /**
     * Reads the jobs array of stubs/jobs.json, the file every count and title expectation here is
     * computed from.
     */
    private static JSONArray jobs() throws Exception {
        return JSON.parseObject(new String(Files.readAllBytes(Paths.get("stubs/jobs.json")), StandardCharsets.UTF_8))
                .getJSONArray("jobs");
    }

    private static RecyclerView list(Activity activity) {
        return shownList(activity.getWindow().getDecorView(), R.id.recycler_view);
    }

    /**
     * Checks the next started intent's target class and its title extra. A null title means the
     * intent carries none.
     */
    private static void assertStarted(Class<?> activity, String title) {
        Intent intent = nextStarted();
        assertEquals(activity.getName(), intent.getComponent().getClassName());
        assertEquals(title, intent.getStringExtra("title"));
    }

    @Test
    public void featuredTabListsJobsAndOpensDetailsAndCategories() throws Exception {
        int userId = login("13800000005");
        sp().setFirstOpen(true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View page = page(activity, JXFragment.class);
        RecyclerView rows = shownList(page, R.id.recycler_view1);
        // The main list is requested on channel 1 with limit 20.
        assertTrue(sent("GetCommonListByJson", "\"channelId\":1", "\"limit\":20"));

        JSONArray jobs = jobs();
        assertEquals(jobs.size(), rows.getAdapter().getItemCount());
        // A title longer than 14 characters shows its first 13 plus three dots, so a 20-character
        // title becomes 13 characters and ..., 16 in all. Titles of 14 or fewer characters appear
        // whole.
        for (int i = 0; i < jobs.size(); i++) {
            String title = jobs.getJSONObject(i).getString("title");
            assertEquals(title.length() > 14 ? title.substring(0, 13) + "..." : title,
                    rowText(rows, i, R.id.item_title));
        }
        assertEquals("超市理货员（长期/短期均可...", rowText(rows, 1, R.id.item_title));

        // The hot list makes its own limit-3 request and shows the full title in item_bt rather
        // than item_title.
        RecyclerView hot = shownList(page, R.id.recycler_view);
        assertTrue(sent("GetCommonListByJson", "\"channelId\":1", "\"limit\":3"));
        assertEquals(3, hot.getAdapter().getItemCount());
        assertEquals(jobs.getJSONObject(2).getString("title"), rowText(hot, 2, R.id.item_bt));
        assertNotNull(((Banner) page.findViewById(R.id.tab_ban)).getAdapter());
        click(hot.getChildAt(0));
        assertEquals(1, nextStarted().getIntExtra("id", 0));

        // Opening a detail from a row also sends a browse record: channel 4, with the user id
        // under id and the job id.
        click(rows.getChildAt(2));
        Intent detail = nextStarted();
        assertEquals(JzxqActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(3, detail.getIntExtra("id", 0));
        waitUntil(() -> sent("UpdateOrderByJson", "\"channelId\":4", "\"id\":" + userId, "\"jobId\":3"));

        // Each entry starts a list screen with a title extra. rjjz and lay_qyzz share a title but
        // open different screens, and lay_rm opens Type1Activity with no title.
        click(page.findViewById(R.id.rjjz));
        assertStarted(Type1Activity.class, "企业直招");
        click(page.findViewById(R.id.qszq));
        assertStarted(Type1Activity.class, "热门招聘");
        click(page.findViewById(R.id.lay_qyzz));
        assertStarted(Type2Activity.class, "企业直招");
        click(page.findViewById(R.id.lay_rm));
        assertStarted(Type1Activity.class, null);

        // The tag follows the android:switcher:<pager id>:<position> naming, here position 1.
        // Detaching and reattaching recreates the fragment's view, and both lists must be filled
        // again afterwards.
        Fragment jx = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":1");
        activity.getSupportFragmentManager().beginTransaction().detach(jx).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(jx).commitNow();
        assertEquals(jobs.size(), shownList(jx.getView(), R.id.recycler_view1).getAdapter().getItemCount());
        assertEquals(3, shownList(jx.getView(), R.id.recycler_view).getAdapter().getItemCount());
    }

    @Test
    public void typeListsShowAllJobsAndOpenDetails() throws Exception {
        JSONArray jobs = jobs();
        // Type2Activity opens before any login, and its rows still open details.
        RecyclerView rows2 = list(Robolectric.buildActivity(Type2Activity.class).setup().get());
        assertEquals(jobs.size(), rows2.getAdapter().getItemCount());
        assertEquals(jobs.getJSONObject(4).getString("title"), rowText(rows2, 4, R.id.item_title));
        click(rows2.getChildAt(0));
        assertEquals(1, nextStarted().getIntExtra("id", 0));

        // Logging in before Type1Activity lets the detail tap below send a browse record with this
        // user id.
        int userId = login("13800000006");
        Type1Activity type1 = Robolectric.buildActivity(Type1Activity.class).setup().get();
        RecyclerView rows1 = list(type1);
        assertEquals(jobs.size(), rows1.getAdapter().getItemCount());
        // The wait ends when the refresh installs a new adapter. The check after it expects the
        // limit-10000 request.
        RecyclerView.Adapter<?> loaded = rows1.getAdapter();
        requests.clear();
        pullToRefresh(type1);
        waitUntil(() -> rows1.getAdapter() != loaded);
        assertTrue(sent("GetCommonListByJson", "\"channelId\":1", "\"limit\":10000"));
        assertEquals(jobs.size(), rows1.getAdapter().getItemCount());
        // The swipe spinner must be off once the reload is done.
        assertFalse(((SwipeRefreshLayout) type1.findViewById(R.id.swipeLayout)).isRefreshing());
        click(rows1.getChildAt(1));
        Intent detail = nextStarted();
        assertEquals(JzxqActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(2, detail.getIntExtra("id", 0));
        waitUntil(() -> sent("UpdateOrderByJson", "\"channelId\":4", "\"id\":" + userId, "\"jobId\":2"));
        // Requests were cleared before the refresh and job 1 was never tapped afterwards, so no
        // record for it may exist.
        assertFalse(sent("UpdateOrderByJson", "\"jobId\":1"));
    }

    @Test
    public void typeListsShowTheEmptyViewWithoutJobs() throws Exception {
        // Replaces the running server with one started on a free port (0) that serves a file with
        // no jobs. Its base URL is stored in the jz.server system property.
        Path empty = Files.createTempFile("jobs", ".json");
        empty.toFile().deleteOnExit();
        Files.write(empty, "{\"jobs\":[],\"guides\":[]}".getBytes(StandardCharsets.UTF_8));
        server.stop();
        server = JobServer.start(0, empty.toString());
        System.setProperty("jz.server", server.baseUrl());

        for (Class<? extends Activity> type : new Class[]{Type1Activity.class, Type2Activity.class}) {
            Activity activity = Robolectric.buildActivity(type).setup().get();
            // Without jobs, type_null appears with the 暂无职位 text and type_has_date is gone.
            waitUntil(() -> activity.findViewById(R.id.type_null).getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, activity.findViewById(R.id.type_has_date).getVisibility());
            assertNotNull(findText(activity.getWindow().getDecorView(), "暂无职位"));
        }
    }

    @Test
    public void cityTagIsHotForAddressesWithoutProvinceAndCity() {
        sp().setFirstOpen(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView home = shownList(main.getWindow().getDecorView(), R.id.recycler_view1);
        RecyclerView type1 = list(Robolectric.buildActivity(Type1Activity.class).setup().get());
        // The addresses cover a full city, a province only, a country name and an empty string.
        // For each one, every row title in both lists must start with 【火爆】.
        for (String address : new String[]{"北京市朝阳区", "广东省", "中国", ""}) {
            sp().setAddress(address);
            for (RecyclerView rows : new RecyclerView[]{home, type1}) {
                for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
                    String title = rowText(rows, i, R.id.item_title);
                    assertTrue(address + " " + title, title.startsWith("【火爆】"));
                }
            }
        }
    }
}
