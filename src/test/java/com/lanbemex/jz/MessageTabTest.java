/*
 * Covers the 消息 tab inside MainActivity, the MessageActivity contact screen, and start-up with the
 * server stopped. messageTab() opens the main screen and switches to the tab. It then clears the
 * queue of started activities, so launches from start-up don't leak into later nextStarted()
 * checks. opened() taps a view and asserts which screen it started. The logged-in test first signs
 * the user up for a job through call(), so that the tab's list has a row. settled() is the wait
 * condition for the failure test.
 */
package com.lanbemex.jz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbemex.jz.activity.JzBannerDetailActivity;
import com.lanbemex.jz.activity.JzxqActivity;
import com.lanbemex.jz.activity.LoginActivity;
import com.lanbemex.jz.activity.MainActivity;
import com.lanbemex.jz.activity.MessageActivity;
import com.lanbemex.jz.activity.NoMessageActivity;
import com.lanbemex.jz.activity.Type1Activity;
import com.lanbemex.jz.activity.YBaomingActivity;
import com.lanbemex.jz.activity.YdaogangActivity;
import com.lanbemex.jz.activity.YluquActivity;
import com.lanbemex.jz.activity.YwanchengActivity;
import com.lanbemex.jz.fragment.MessageFragment;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The 消息 tab, MessageActivity, the server down. */
public class MessageTabTest extends ServerTest {

    private View messageTab() {
        sp().setFirstOpen(true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        clickText(activity.findViewById(R.id.indicator), "消息");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return page(activity, MessageFragment.class);
    }

    /**
     * The intent is returned so callers can check its extras. If nothing was started, nextStarted
     * returns null and getComponent fails on it.
     */
    private static Intent opened(View root, int id, Class<?> screen) {
        click(root.findViewById(id));
        Intent intent = nextStarted();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void rowsOpenTheirScreensAndSignUpContactsOpenMessages() throws Exception {
        int userId = login("13800000016");
        // Channel 3 with a job id, user id and mobile records a sign-up for job 1 on the server.
        // This is the row the tab then lists.
        call("UpdateOrderByJson", "{\"channelId\":3,\"jobId\":1,\"userId\":" + userId + ",\"userMobile\":\"13800000016\"}");
        View tab = messageTab();
        RecyclerView list = tab.findViewById(R.id.recycler_view3);
        waitUntil(() -> list.getChildCount() > 0);
        // With a sign-up present, the full view shows and the empty view is gone.
        assertEquals(View.VISIBLE, tab.findViewById(R.id.view_full).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.view_null).getVisibility());
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("深圳市茶语餐饮管理", text(list.getChildAt(0), R.id.message_name));
        String contact = text(list.getChildAt(0), R.id.message_ms);
        // The contact line shows either one of the job's two contact ids with fixed wording.
        assertTrue(contact, contact.matches("我的微信号:wx_tea_hr0[12]添加时请备注\\.\\.\\."));
        Set<String> times = new HashSet<>();
        // The time is read three times, and more than one distinct value must come back, so the
        // shown time is not fixed for the row.
        for (int i = 0; i < 3; i++) {
            times.add(rowText(list, 0, R.id.message_time));
        }
        assertTrue(times.toString(), times.size() > 1);

        click(list.getChildAt(0));
        Intent message = nextStarted();
        assertEquals(MessageActivity.class.getName(), message.getComponent().getClassName());
        assertEquals("微信", message.getStringExtra("type"));
        // The row passes MessageActivity the raw value with both ids joined by <br/>. Choosing one
        // of them is left to that screen.
        assertEquals("wx_tea_hr01<br/>wx_tea_hr02", message.getStringExtra("lx"));
        assertEquals(1, message.getIntExtra("id", 0));

        opened(tab, R.id.jz_must_know, JzBannerDetailActivity.class);
        opened(tab, R.id.ly_wdtd, YBaomingActivity.class);
        opened(tab, R.id.ly_skgw, YluquActivity.class);
        opened(tab, R.id.ly_zszp, YdaogangActivity.class);
        opened(tab, R.id.ly_ywc, YwanchengActivity.class);
        // Two rows share NoMessageActivity and are told apart only by the title extra.
        assertEquals("通知消息", opened(tab, R.id.user_xttz, NoMessageActivity.class).getStringExtra("title"));
        assertEquals("工作邀约", opened(tab, R.id.user_gzyy, NoMessageActivity.class).getStringExtra("title"));
        // The contacts-assistant row only toasts that the feature is not open yet. The
        // customer-service row opens a dialog.
        click(tab.findViewById(R.id.user_lxzs));
        assertEquals("此功能暂未开通,请耐心等待！", ShadowToast.getTextOfLatestToast());
        click(tab.findViewById(R.id.user_zxkf));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(findText(dialog.getWindow().getDecorView(), "在线客服"));
    }

    @Test
    public void loggedOutRowsAskForLoginAndNoSignUpsShowTheEmptyView() {
        View tab = messageTab();
        // When logged out, the list falls back to the empty view. Every personal row then opens
        // LoginActivity, while the must-know banner still opens for anyone.
        waitUntil(() -> tab.findViewById(R.id.view_null).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, tab.findViewById(R.id.view_full).getVisibility());
        for (int id : new int[]{R.id.ly_wdtd, R.id.ly_skgw, R.id.ly_zszp, R.id.ly_ywc, R.id.user_xttz, R.id.user_gzyy}) {
            opened(tab, id, LoginActivity.class);
        }
        opened(tab, R.id.jz_must_know, JzBannerDetailActivity.class);
    }

    /**
     * Builds a MessageActivity from the extras it reads: the contact type, the contacts joined by
     * <br/>, and job id 7, which the job button passes on.
     */
    private static MessageActivity message(String type, String lx) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageActivity.class)
                .putExtra("type", type).putExtra("lx", lx).putExtra("id", 7);
        return Robolectric.buildActivity(MessageActivity.class, intent).setup().get();
    }

    @Test
    public void messageShowsOneWeChatContactAndCopiesIt() {
        MessageActivity activity = message("微信", "wx_a<br/>wx_b");
        String shown = text(activity.getWindow().getDecorView(), R.id.lxfs);
        // Only one of the two ids is shown, in the wording for this type. The two exchange buttons
        // only toast.
        assertTrue(shown, shown.matches("我的微信号:wx_[ab],请及时添加备注找工作"));
        click(activity.findViewById(R.id.jhdh));
        assertEquals("交换电话成功!快去联系他吧!", ShadowToast.getTextOfLatestToast());
        click(activity.findViewById(R.id.jhwx));
        assertEquals("交换微信成功!快去联系他吧!", ShadowToast.getTextOfLatestToast());
        assertEquals(7, opened(activity.getWindow().getDecorView(), R.id.jhzw, JzxqActivity.class).getIntExtra("id", 0));

        // Copy puts the shown id on the clipboard, which the check finds between the colon and the
        // comma of the shown line. It then toasts and launches the package com.tencent.mm.
        click(activity.findViewById(R.id.fzhy));
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(shown.contains(":" + clipboard.getPrimaryClip().getItemAt(0).getText() + ","));
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        assertEquals("com.tencent.mm", nextStarted().getComponent().getPackageName());
    }

    @Test
    public void copyButtonDialsPhonesAndOpensQQOnlyWhenInstalled() {
        // For the phone type, the same button dials one of the two numbers instead of copying.
        click(message("手机号", "13700001111<br/>13700002222").findViewById(R.id.fzhy));
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertTrue(dial.getDataString(), dial.getDataString().matches("tel:137000(01111|02222)"));

        MessageActivity qq = message("QQ", "30012345");
        assertEquals("我的QQ号:30012345,请及时添加备注找工作", text(qq.getWindow().getDecorView(), R.id.lxfs));
        // For QQ, the button first toasts that the app is missing and starts nothing. After
        // installQQ, it opens the mqqwpa chat link built around the number.
        click(qq.findViewById(R.id.fzhy));
        assertEquals("本机未安装QQ应用", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
        installQQ();
        click(qq.findViewById(R.id.fzhy));
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=30012345&version=1", nextStarted().getDataString());
    }

    /**
     * The wait ends only when no dialog is still showing and the latest toast is the network
     * failure, so any dialogs have closed after the failed requests.
     */
    private static boolean settled() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) {
                return false;
            }
        }
        return "网络请求失败,请检查网络".equals(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void serverDownShowsTheNetworkToastAndNothingCrashes() {
        server.stop();
        sp().setFirstOpen(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(MessageTabTest::settled);
        // Start-up produced at least three toasts. The toast record is then cleared, so the wait
        // below sees Type1Activity's own failure.
        assertTrue(ShadowToast.shownToastCount() >= 3);
        ShadowToast.reset();
        Type1Activity list = Robolectric.buildActivity(Type1Activity.class).setup().get();
        waitUntil(MessageTabTest::settled);
        // Neither activity finishes because of the failed requests.
        assertFalse(main.isFinishing() || list.isFinishing());
    }
}
