/*
 * Tests the sign-up finished screen, the list of my sign-ups and the list of favourites against
 * the server. The first test loops over four contact types, each with its own extra key, title,
 * icon and dialog button text. For each type it checks through assertContacts that the dialog
 * button and the copy view do the same contact action. qqInstalled tells assertContacted which QQ
 * outcome to expect, and it turns true only after QQ is installed. The list tests seed the server
 * through signUp and favourite with call(). They then refresh the screen and compare rows, taps
 * and the favourites the server reports.
 */
package com.lanbemex.jz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.lanbemex.jz.activity.BaoMingFinshActivity;
import com.lanbemex.jz.activity.JzxqActivity;
import com.lanbemex.jz.activity.MyCollectionActivity;
import com.lanbemex.jz.activity.YBaomingActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The sign-up finished screen, my sign-ups, my favourites. */
public class MyJobsTest extends ServerTest {

    /**
     * JUnit builds a new instance for each test, so these fields start fresh and qqInstalled is
     * false at the start of every test.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private boolean qqInstalled;

    @Test
    public void signUpFinishedShowsTheContactPerTypeItsDialogAndFiveJobs() {
        // Columns are: the type extra, the extra key that carries the contact, the contact itself,
        // the expected screen title, and the dialog button's prefix. icons follows the same row
        // order.
        String[][] types = {
                {"QQ", "QQ", "30012345", "请加QQ联系商家，完成录取", "复制QQ号："},
                {"微信", "WX", "wx_tea_hr01", "请加微信联系商家，完成录取", "复制微信号："},
                {"手机号", "Phone", "13700001111", "请拨打手机号联系商家，完成录取", "拨打手机号："},
                {"公众号", "Gzh", "知行兼职", "请添加公众号联系商家，完成录取", "复制公众号："}};
        int[] icons = {R.mipmap.qq, R.mipmap.wx, R.mipmap.sj, R.mipmap.gzh};
        for (int i = 0; i < types.length; i++) {
            String[] t = types[i];
            Intent intent = new Intent(app, BaoMingFinshActivity.class).putExtra("type", t[0]).putExtra(t[1], t[2]);
            BaoMingFinshActivity activity = Robolectric.buildActivity(BaoMingFinshActivity.class, intent).setup().get();
            RecyclerView jobs = activity.findViewById(R.id.recycler_view);
            waitUntil(() -> jobs.getChildCount() > 0);
            assertEquals(t[3], ((TextView) activity.findViewById(R.id.baoming_title)).getText().toString());
            TextView contact = activity.findViewById(R.id.baoming_lxfs);
            assertEquals(t[2], contact.getText().toString());
            // The left compound drawable must be created from this type's icon resource.
            assertEquals(icons[i], shadowOf(contact.getCompoundDrawables()[0]).getCreatedFromResId());

            // Each screen opens a dialog at start. Its button repeats the contact after the
            // prefix, for example 复制QQ号：30012345.
            Dialog dialog = shownDialog(R.id.cha);
            assertEquals("开启报名", ((TextView) dialog.findViewById(R.id.for_tv_titles)).getText().toString());
            Button button = dialog.findViewById(R.id.btn_no_xian_ss);
            assertEquals(t[4] + t[2], button.getText().toString());
            View copy = activity.findViewById(R.id.bm_fz);
            // QQ is checked twice. The first time QQ is missing and the taps only toast. After
            // installQQ and the flag change, the chat link opens.
            if (t[0].equals("QQ")) {
                assertContacts(t[0], t[2], button, copy);
                installQQ();
                qqInstalled = true;
            }
            assertContacts(t[0], t[2], button, copy);
            click(dialog.findViewById(R.id.cha));
            assertFalse(dialog.isShowing());

            // Only the first pass checks the list: it holds five jobs, and row 1 opens job 2.
            if (i == 0) {
                assertEquals(5, jobs.getAdapter().getItemCount());
                jobs.getChildAt(1).performClick();
                Intent detail = nextStarted();
                assertEquals(JzxqActivity.class.getName(), detail.getComponent().getClassName());
                assertEquals(2, detail.getIntExtra("id", 0));
            }
        }
        // Without a type extra, the copy view starts nothing.
        BaoMingFinshActivity noType = Robolectric.buildActivity(BaoMingFinshActivity.class).setup().get();
        click(noType.findViewById(R.id.bm_fz));
        assertNull(nextStarted());
    }

    /** Taps each view and checks the contact action of that type, as the detail does it. */
    private void assertContacts(String type, String value, View... views) {
        for (View view : views) {
            click(view);
            assertContacted(type, value);
        }
    }

    /**
     * Takes the one intent the tap started and checks it by type. QQ needs the app installed, a
     * phone number dials, and every other type copies the value, toasts and starts the package
     * com.tencent.mm. It then checks that no second intent followed and clears the clipboard and
     * the toasts, so the next tap's checks see only that tap's effects.
     */
    private void assertContacted(String type, String value) {
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        Intent started = nextStarted();
        if (type.equals("QQ") && !qqInstalled) {
            assertNull(started);
            assertEquals("本机未安装QQ应用", ShadowToast.getTextOfLatestToast());
        } else if (type.equals("QQ")) {
            assertEquals(Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + value + "&version=1"), started.getData());
        } else if (type.equals("手机号")) {
            assertEquals(Intent.ACTION_DIAL, started.getAction());
            assertEquals(Uri.parse("tel:" + value), started.getData());
        } else {
            assertEquals(value, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
            assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
            assertEquals("com.tencent.mm", started.getComponent().getPackageName());
        }
        assertNull(nextStarted());
        clipboard.setPrimaryClip(ClipData.newPlainText(null, ""));
        ShadowToast.reset();
    }

    /**
     * Channel 3 records the user's sign-up for the job. The mobile is fixed and matches the user
     * that the sign-up test logs in.
     */
    private void signUp(int user, int job) throws IOException {
        call("UpdateOrderByJson", "{\"channelId\":3,\"jobId\":" + job + ",\"userId\":" + user + ",\"userMobile\":\"13800000013\"}");
    }

    @Test
    public void mySignUpsShowEmptyThenRefreshedRowsAndOpenTheirJob() throws IOException {
        int user = login("13800000013");
        YBaomingActivity activity = Robolectric.buildActivity(YBaomingActivity.class).setup().get();
        View empty = activity.findViewById(R.id.layout);
        View rows = activity.findViewById(R.id.type_has_date);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The first load, sent under channel 6 with the user id, finds nothing and shows the empty
        // layout.
        waitUntil(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, rows.getVisibility());
        assertTrue(sent("GetCommonListByJson", "\"channelId\":6", "\"userId\":" + user));

        signUp(user, 5);
        // Sign-ups made on the server appear only after a pull to refresh, which toasts when it
        // finishes.
        pullToRefresh(activity);
        waitUntil(() -> list.getChildCount() == 1);
        assertEquals("微云小管家已经刷新完毕！", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals(View.VISIBLE, rows.getVisibility());

        signUp(user, 3);
        pullToRefresh(activity);
        // Waiting on both counts makes sure the adapter holds the new data and the RecyclerView
        // has laid out both rows before rowText reads them. Rows keep sign-up order, with job 5
        // first and job 3 second.
        waitUntil(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        assertEquals("初中数学家教老师（寒暑假及周末上门辅导）", rowText(list, 0, R.id.item_title));
        assertEquals("线上文字录入员", rowText(list, 1, R.id.item_title));
        assertEquals("完工结", rowText(list, 1, R.id.item_ms));
        assertEquals("100元/天", rowText(list, 1, R.id.item_price));
        assertEquals("杭州青禾信息技术有限公司", rowText(list, 1, R.id.item_gs));
        list.getChildAt(1).performClick();
        Intent detail = nextStarted();
        assertEquals(JzxqActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(3, detail.getIntExtra("id", 0));

        // With the server stopped, the refresh fails, but the old rows stay and row 0 still opens
        // job 5.
        server.stop();
        pullToRefresh(activity);
        list.getChildAt(0).performClick();
        assertEquals(5, nextStarted().getIntExtra("id", 0));
    }

    /**
     * Channel 6 records a favourite for the job. Channel 7 removes one, as the deletion check
     * below expects.
     */
    private void favourite(int user, int job) throws IOException {
        call("UpdateOrderByJson", "{\"channelId\":6,\"jobId\":" + job + ",\"userId\":" + user + "}");
    }

    /** The job ids of the user's favourites on the server. */
    private List<Integer> favourites(int user) throws IOException {
        // Asks channel 11 for up to 100 rows on page 1 and collects each row's jobId, so the
        // screen can be compared with the server's state.
        JSONArray rows = JSON.parseObject(call("GetCommonListByJson",
                "{\"channelId\":11,\"page\":1,\"limit\":100,\"searchParams\":{\"userId\":" + user + "}}")).getJSONArray("data");
        List<Integer> jobs = new ArrayList<>();
        for (int i = 0; i < rows.size(); i++) {
            jobs.add(rows.getJSONObject(i).getIntValue("jobId"));
        }
        return jobs;
    }

    @Test
    public void myFavouritesOpenRemoveRefreshAndShowEmptyAfterTheLast() throws IOException {
        int user = login("13800000014");
        // The two favourites, jobs 7 and 9, are listed in that order, and row 0 opens job 7.
        favourite(user, 7);
        favourite(user, 9);
        MyCollectionActivity activity = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        waitUntil(() -> list.getChildCount() == 2);
        assertEquals("公众号文章排版编辑", rowText(list, 0, R.id.item_title));
        assertEquals("3000元/月", rowText(list, 0, R.id.item_price));
        list.getChildAt(0).performClick();
        assertEquals(7, nextStarted().getIntExtra("id", 0));

        // Deleting row 0 sends channel 7 with favourite id 1, the job and the user. Only job 9 is
        // left, both on screen and on the server.
        click(list.getChildAt(0).findViewById(R.id.delect_shoucang));
        waitUntil(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        assertTrue(sent("UpdateOrderByJson", "\"channelId\":7", "\"id\":1", "\"jobId\":7", "\"userId\":" + user));
        assertEquals(Arrays.asList(9), favourites(user));
        assertEquals("展会现场接待礼仪（需普通话标准，身高160以上）", rowText(list, 0, R.id.item_title));

        // A favourite added on the server appears at the end of the list after a refresh.
        favourite(user, 3);
        pullToRefresh(activity);
        waitUntil(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        assertEquals("线上文字录入员", rowText(list, 1, R.id.item_title));

        // Deleting the last two rows replaces the swipe layout with the empty view and leaves the
        // server's list empty.
        click(list.getChildAt(1).findViewById(R.id.delect_shoucang));
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        click(list.getChildAt(0).findViewById(R.id.delect_shoucang));
        View empty = activity.findViewById(R.id.shoucang_null);
        waitUntil(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.swipeLayout).getVisibility());
        assertEquals(Collections.emptyList(), favourites(user));
    }

    @Test
    public void refusedFavouriteRemovalKeepsTheRowAndTellsTheUser() throws IOException {
        int user = login("13800000015");
        favourite(user, 7);
        MyCollectionActivity activity = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        waitUntil(() -> list.getChildCount() == 1);
        // The favourite is removed on the server first, so the tap's own removal is refused. The
        // screen toasts the query failure, keeps the row and leaves the empty view hidden.
        call("UpdateOrderByJson", "{\"channelId\":7,\"id\":1,\"jobId\":7,\"userId\":" + user + "}");

        click(list.getChildAt(0).findViewById(R.id.delect_shoucang));
        waitUntil(() -> "数据查询失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.shoucang_null).getVisibility());
    }
}
