/*
 * Drives the 我的 tab of MainActivity, logged out and logged in, and checks which screen each header
 * button and menu row starts. It also covers cancelling the account against the server's records.
 * Login state lives in SpUtil settings shared by the app and the test. The queue of started
 * activities is cleared after the tab opens, so each opens() call consumes exactly the intent
 * started by its own click. The phone-sized qualifier keeps every menu row laid out, so getChildAt
 * can reach them all.
 */
package com.lanbemex.jz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.alibaba.fastjson.JSON;
import com.lanbemex.jz.activity.AboutOurActivity;
import com.lanbemex.jz.activity.LoginActivity;
import com.lanbemex.jz.activity.MainActivity;
import com.lanbemex.jz.activity.MyCollectionActivity;
import com.lanbemex.jz.activity.OrderenActivity;
import com.lanbemex.jz.activity.UserHttpsActivity;
import com.lanbemex.jz.activity.YBaomingActivity;
import com.lanbemex.jz.activity.YdaogangActivity;
import com.lanbemex.jz.activity.YluquActivity;
import com.lanbemex.jz.activity.YwanchengActivity;
import com.lanbemex.jz.fragment.QUserFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The 我的 tab and cancelling the account, on a phone-sized screen in touch mode. */
@Config(qualifiers = "w400dp-h820dp-xxhdpi")
public class UserTabTest extends ServerTest {

    /**
     * The first-open flag and touch mode are set before MainActivity is built, so they hold from
     * its first layout. Returns null if no QUserFragment is hosted.
     */
    private View userTab() {
        sp().setFirstOpen(true);
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        clickText(activity.findViewById(R.id.indicator), "我的");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return page(activity, QUserFragment.class);
    }

    /**
     * Fails with a null error if the click started nothing. Because the started intent is taken
     * off the queue, the order of calls matters.
     */
    private static void opens(Class<?> screen, View view) {
        click(view);
        assertEquals(screen.getName(), nextStarted().getComponent().getClassName());
    }

    private static int visibility(View tab, int id) {
        return tab.findViewById(id).getVisibility();
    }

    @Test
    public void loggedOutHeaderAndMenuSendGatedRowsToLogin() {
        View tab = userTab();
        RecyclerView menu = tab.findViewById(R.id.mRecyclerView);
        assertEquals(0, tab.getScrollY());
        assertEquals("请先登录", ((TextView) tab.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(View.VISIBLE, visibility(tab, R.id.lay_exit));
        assertEquals(View.GONE, visibility(tab, R.id.lay_set));
        // Logged out, the menu has 7 rows and the last one is 登录. Logged in, it has 6 rows ending
        // in 退出登录.
        assertEquals(7, menu.getAdapter().getItemCount());
        assertEquals("登录", ((TextView) menu.getChildAt(6).findViewById(R.id.title)).getText().toString());

        // Rows 0, 1, 5 and 6 need a login. Rows 2 and 4 open screens directly, and row 3 shares.
        for (int row : new int[]{0, 1, 5, 6}) {
            opens(LoginActivity.class, menu.getChildAt(row));
        }
        for (int id : new int[]{R.id.lay_sc, R.id.lay_agent, R.id.lay_set, R.id.ly_ybm, R.id.ly_ylq, R.id.ly_ydg, R.id.ly_ywc}) {
            opens(LoginActivity.class, tab.findViewById(id));
        }
        opens(AboutOurActivity.class, menu.getChildAt(2));
        opens(UserHttpsActivity.class, menu.getChildAt(4));
        // Sharing starts a chooser that wraps the ACTION_SEND intent in EXTRA_INTENT, so the text
        // is read from the inner intent.
        click(menu.getChildAt(3));
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("精选职位，为您精选打造靠谱岗位", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void loggedInMenuOpensTheUsersScreensAndExitLogsOut() throws Exception {
        // Logging in before userTab means the tab reads the logged-in state when it is created.
        login("13800000018");
        View tab = userTab();
        RecyclerView menu = tab.findViewById(R.id.mRecyclerView);
        assertEquals("微云聘品", ((TextView) tab.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(View.VISIBLE, visibility(tab, R.id.lay_set));
        assertEquals(View.GONE, visibility(tab, R.id.lay_exit));
        assertEquals(6, menu.getAdapter().getItemCount());
        assertEquals("退出登录", ((TextView) menu.getChildAt(5).findViewById(R.id.title)).getText().toString());

        opens(MyCollectionActivity.class, menu.getChildAt(0));
        opens(OrderenActivity.class, menu.getChildAt(1));
        opens(MyCollectionActivity.class, tab.findViewById(R.id.lay_sc));
        opens(OrderenActivity.class, tab.findViewById(R.id.lay_agent));
        opens(YBaomingActivity.class, tab.findViewById(R.id.ly_ybm));
        opens(YluquActivity.class, tab.findViewById(R.id.ly_ylq));
        opens(YdaogangActivity.class, tab.findViewById(R.id.ly_ydg));
        opens(YwanchengActivity.class, tab.findViewById(R.id.ly_ywc));

        // Logging out through the menu clears the flag, resets the user id to 0 and shows no
        // cancellation dialog.
        opens(LoginActivity.class, menu.getChildAt(5));
        assertFalse(sp().isLogin());
        assertEquals(0, sp().getUserId());
        assertNull(shownDialog(R.id.btn_yes_xiaxian_ss));

        // Logs in again so the second logout path, through lay_exit, can be checked on the same
        // tab.
        login("13800000018");
        opens(LoginActivity.class, tab.findViewById(R.id.lay_exit));
        assertFalse(sp().isLogin());
        assertEquals(0, sp().getUserId());
    }

    /**
     * Lists a channel's rows for one user with direct calls, reading only page 1 with limit 10. A
     * count above 10 would therefore read as 10.
     */
    private int count(int channel, int userId) throws Exception {
        return JSON.parseObject(call("GetCommonListByJson", "{\"channelId\":" + channel
                + ",\"page\":1,\"limit\":10,\"searchParams\":{\"userId\":" + userId + "}}")).getJSONArray("data").size();
    }

    /** The shown 注销账号 dialog. */
    private static Dialog cancelDialog() {
        // Finds the dialog by its title text and throws rather than returning null, so a missing
        // dialog fails with a clear message.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && findText(d.getWindow().getDecorView(), "注销账号") != null) {
                return d;
            }
        }
        throw new AssertionError("no 注销账号 dialog");
    }

    @Test
    public void cancellingTheAccountDeletesItsDataAndLogsOut() throws Exception {
        int userId = login("13800000019");
        // Creates one record through channel 3 and one through channel 6. Before cancelling, the
        // rows in channels 6 and 11 must sum to 2; afterwards they must sum to 0.
        call("UpdateOrderByJson", "{\"channelId\":3,\"jobId\":1,\"userId\":" + userId + ",\"userMobile\":\"13800000019\"}");
        call("UpdateOrderByJson", "{\"channelId\":6,\"jobId\":2,\"userId\":" + userId + "}");
        assertEquals(2, count(6, userId) + count(11, userId));
        View tab = userTab();
        click(tab.findViewById(R.id.lay_set));
        click(cancelDialog().findViewById(R.id.btn_yes_xiaxian_ss));
        // The cancel request is answered asynchronously, so this waits for the app to clear its
        // login flag.
        waitUntil(() -> !sp().isLogin());
        assertTrue(sent("UpdateOrderByJson", "\"channelId\":11", "\"id\":" + userId));
        // Checks the address as the app itself names it, not the test server's address.
        assertTrue(urls.contains("https://app.example/app.ashx?action=UpdateOrderByJson"));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(0, count(6, userId) + count(11, userId));
    }

    @Test
    public void refusedCancellationShowsTheServerMessageAndStaysLoggedIn() {
        // User 999 is set only in the app's settings and never created on the server, so the
        // server refuses the cancellation.
        sp().setLogin(true);
        sp().setUserId(999);
        View tab = userTab();
        click(tab.findViewById(R.id.lay_set));
        Dialog dialog = cancelDialog();
        // The 'no' button closes the dialog without sending the channel 11 request.
        click(dialog.findViewById(R.id.btn_no_xian_ss));
        assertFalse(dialog.isShowing());
        assertFalse(sent("UpdateOrderByJson", "\"channelId\":11"));

        click(tab.findViewById(R.id.lay_set));
        click(cancelDialog().findViewById(R.id.btn_yes_xiaxian_ss));
        // The toast carries the server's refusal text, and the app keeps the user logged in and
        // starts nothing.
        waitUntil(() -> "账号不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(sent("UpdateOrderByJson", "\"channelId\":11", "\"id\":999"));
        assertTrue(sp().isLogin());
        assertNull(nextStarted());
    }
}
