/*
 * Tests JzxqActivity, opened with a job id extra. It checks the shown job fields, the contact
 * label for each contact type and the related-jobs list. It also checks the description and
 * company tabs, the favourite star and the sign-up button. The contact tests cover each tap
 * action: a chat intent or a toast for QQ, a dial intent for phone numbers, and a clipboard copy
 * plus WeChat launch for the others. Favourite and sign-up are tested both logged in, against the
 * server's stored lists, and logged out, where LoginActivity starts.
 */
package com.lanbemex.jz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lanbemex.jz.activity.BaoMingFinshActivity;
import com.lanbemex.jz.activity.JzxqActivity;
import com.lanbemex.jz.activity.LoginActivity;
import com.lanbemex.jz.fragment.GsXxFragment;
import com.lanbemex.jz.fragment.ZwFragment;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The job detail, its contact action, the favourite star and the sign-up. */
public class JobDetailTest extends ServerTest {

    /**
     * Starts the detail screen for one job id. It then waits until the ViewPager has an adapter,
     * which the tests treat as the sign that the detail has loaded and the tab pages exist.
     */
    private static JzxqActivity open(int id) {
        JzxqActivity activity = Robolectric.buildActivity(JzxqActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), JzxqActivity.class).putExtra("id", id)).setup().get();
        waitUntil(() -> ((ViewPager) activity.findViewById(R.id.mViewPager)).getAdapter() != null);
        return activity;
    }

    private static String text(JzxqActivity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /**
     * Reads the resource id the star's drawable was created from, using Robolectric's drawable
     * shadow. This separates the empty xq_11 image from the filled xingxing2.
     */
    private static int star(JzxqActivity activity) {
        return shadowOf(((ImageView) activity.findViewById(R.id.scImg)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Besides the label, checks that the contact text carries a left compound drawable (index 0 of
     * getCompoundDrawables).
     */
    private static JzxqActivity openContact(int id, String label) {
        JzxqActivity activity = open(id);
        assertEquals(label, text(activity, R.id.lx_typess));
        assertNotNull(((TextView) activity.findViewById(R.id.jz_lxfs)).getCompoundDrawables()[0]);
        return activity;
    }

    /** Taps jz_fz, waits for the copy record (channel 5) and returns the contact shown. */
    private String tapContact(JzxqActivity activity, int id, int userId) {
        // Clearing first means the wait below can match only the copy record from this tap. In
        // that record the user id sits under id, not userId.
        requests.clear();
        click(activity.findViewById(R.id.jz_fz));
        waitUntil(() -> sent("UpdateOrderByJson", "\"channelId\":5", "\"id\":" + userId, "\"jobId\":" + id));
        // Returns the contact text after the tap, and callers compare it against a list of allowed
        // values rather than one fixed string.
        return text(activity, R.id.jz_lxfs);
    }

    @Test
    public void detailShowsTheJobContactTabsAndLoginState() throws Exception {
        // The returned user id is what later request checks and direct server calls expect.
        int userId = login("13800000008");
        JzxqActivity activity = openContact(8, "报名微信:");
        assertEquals("餐厅传菜服务员", text(activity, R.id.xq_title));
        assertEquals("￥20元/小时", text(activity, R.id.xq_price));
        assertEquals("5人", text(activity, R.id.jz_people));
        assertEquals("11:00-14:00 17:00-21:00", text(activity, R.id.jz_time));
        assertEquals("深圳市福田区车公庙", text(activity, R.id.jz_adress));
        assertEquals("深圳市湘味轩餐饮有限公司", text(activity, R.id.message_name));
        // Any of the three contacts of job 8 is accepted.
        assertTrue(Arrays.asList("xiangwei_hr", "xiangwei_hr2", "xiangwei_hr3").contains(text(activity, R.id.jz_lxfs)));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.scImg).getVisibility());
        // Logged in but not yet a favourite: the star shows the empty image and the button still
        // offers to apply.
        assertEquals(R.mipmap.xq_11, star(activity));
        assertEquals("立即投递", text(activity, R.id.to_baoming));
        RecyclerView more = shownList(activity.getWindow().getDecorView(), R.id.recycler_view1);
        // The related list comes from a channel 1 request limited to 5 rows. Tapping the fifth row
        // (index 4) opens job 5.
        assertTrue(sent("GetCommonListByJson", "\"channelId\":1", "\"limit\":5"));
        assertEquals(5, more.getAdapter().getItemCount());
        assertEquals("商场活动促销员", rowText(more, 3, R.id.item_title));
        click(more.getChildAt(4));
        assertEquals(5, nextStarted().getIntExtra("id", 0));

        // The description text comes from its own GetModelByChannelIdJson request (channel 800, id
        // 8), so the page is awaited until that text appears.
        View zw = page(activity, ZwFragment.class);
        waitUntil(() -> text(zw, R.id.Jz_neirong).contains("负责传菜、收台和简单的接待。"));
        assertTrue(sent("GetModelByChannelIdJson", "\"channelId\":800", "\"id\":8"));
        assertEquals("深圳市湘味轩餐饮有限公司", text(page(activity, GsXxFragment.class), R.id.gs_name));
        ViewPager pager = activity.findViewById(R.id.mViewPager);
        // Tapping the indicator's tab texts moves the pager: the company intro goes to page 1 and
        // the description back to page 0.
        clickText(activity.findViewById(R.id.mIndicator), "公司简介");
        assertEquals(1, pager.getCurrentItem());
        clickText(activity.findViewById(R.id.mIndicator), "职位描述");
        assertEquals(0, pager.getCurrentItem());

        // Stores a favourite (channel 6) and a sign-up (channel 3) for job 11 straight through the
        // server. Reopening job 11 must then show the filled star and the signed-up label.
        call("UpdateOrderByJson", "{\"channelId\":6,\"jobId\":11,\"userId\":" + userId + "}");
        call("UpdateOrderByJson", "{\"channelId\":3,\"jobId\":11,\"userId\":" + userId + ",\"userMobile\":\"13800000008\"}");
        activity = open(11);
        assertEquals(R.mipmap.xingxing2, star(activity));
        assertEquals("已报名", text(activity, R.id.to_baoming));
        assertEquals("任何时间", text(activity, R.id.jz_time));
        assertEquals("任何地点", text(activity, R.id.jz_adress));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.is_gzh).getVisibility());
        assertEquals("任何地点", text(page(activity, GsXxFragment.class), R.id.gs_address));

        // An unknown id such as 999 must still build the tabs and keep the default button text.
        activity = open(999);
        assertNotNull(page(activity, ZwFragment.class));
        assertEquals("立即投递", text(activity, R.id.to_baoming));
    }

    @Test
    public void qqOpensAChatOnlyWithQqInstalledAndPhoneDials() {
        // This test never logs in, so the copy records carry id 0.
        JzxqActivity activity = openContact(9, "报名QQ:");
        tapContact(activity, 9, 0);
        // Without QQ the tap only shows the not-installed toast. After installQQ, the second tap
        // starts the chat intent.
        assertEquals("本机未安装QQ应用", ShadowToast.getTextOfLatestToast());
        installQQ();
        String uin = tapContact(activity, 9, 0);
        assertTrue(Arrays.asList("50098765", "50098766").contains(uin));
        Intent chat = nextStarted();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        // The chat URI embeds the shown number as uin, so the expected string is built from the
        // value tapContact returned.
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=" + uin + "&version=1", chat.getDataString());

        // A phone contact opens the dialer with a tel: URI.
        String phone = tapContact(openContact(10, "报名电话:"), 10, 0);
        assertTrue(Arrays.asList("13600004444", "13600005555").contains(phone));
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + phone, dial.getDataString());
    }

    @Test
    public void wechatAndAccountContactsAreCopiedAndOpenWechat() throws Exception {
        int userId = login("13800000009");
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // Each row is job id, expected label, then the allowed contacts. Job 8 has a WeChat id and
        // job 7 an official account. Both are copied to the clipboard with a success toast and
        // then launch the WeChat package.
        String[][] cases = {{"8", "报名微信:", "xiangwei_hr", "xiangwei_hr2", "xiangwei_hr3"}, {"7", "报名公众号:", "知行兼职", "知行招聘"}};
        for (String[] c : cases) {
            int id = Integer.parseInt(c[0]);
            String contact = tapContact(openContact(id, c[1]), id, userId);
            assertTrue(Arrays.asList(c).subList(2, c.length).contains(contact));
            assertEquals(contact, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
            assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
            assertEquals("com.tencent.mm", nextStarted().getComponent().getPackageName());
        }
    }

    @Test
    public void starFavouritesLoggedInAndAsksLoginOtherwise() throws Exception {
        int userId = login("13800000010");
        JzxqActivity activity = open(10);
        // Once logged in, tapping the star sends a channel 6 record, and after the success toast
        // the image becomes xingxing2.
        click(activity.findViewById(R.id.scImg));
        waitUntil(() -> "恭喜你收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(sent("UpdateOrderByJson", "\"channelId\":6", "\"jobId\":10", "\"userId\":" + userId));
        assertEquals(R.mipmap.xingxing2, star(activity));
        // Reads the user's favourites back through channel 11 of the list call, so the record is
        // checked as stored, not only drawn.
        String favourites = call("GetCommonListByJson",
                "{\"channelId\":11,\"page\":1,\"limit\":10,\"searchParams\":{\"userId\":" + userId + "}}");
        assertTrue(favourites, favourites.contains("\"jobId\":10"));

        // Only the preference flag is cleared. On a freshly opened detail, tapping the star then
        // starts LoginActivity.
        sp().setLogin(false);
        click(open(10).findViewById(R.id.scImg));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void signUpLoggedInAndAsksLoginOtherwise() throws Exception {
        int userId = login("13800000011");
        JzxqActivity activity = open(11);
        click(activity.findViewById(R.id.to_b));
        // A one-element array lets the lambda keep the intent it polled, since locals used inside
        // a lambda must be effectively final.
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = nextStarted()) != null);
        Intent finished = started[0];
        assertEquals(BaoMingFinshActivity.class.getName(), finished.getComponent().getClassName());
        // Job 11's contact is an official account, so the finish screen gets the account type and
        // its name as extras.
        assertEquals("公众号", finished.getStringExtra("type"));
        assertEquals("映画兼职", finished.getStringExtra("Gzh"));
        waitUntil(() -> "已报名".equals(text(activity, R.id.to_baoming)));
        assertEquals("报名成功", ShadowToast.getTextOfLatestToast());
        assertTrue(sent("UpdateOrderByJson", "\"channelId\":3", "\"jobId\":11", "\"userId\":" + userId,
                "\"userMobile\":\"13800000011\""));
        // The sign-up request must go to the app.ashx endpoint with the action in the query
        // string.
        assertTrue(urls.contains("https://app.jobs.example/app.ashx?action=UpdateOrderByJson"));
        // No log line may contain the user's phone number.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            assertFalse(item.msg, item.msg.contains("13800000011"));
        }
        // Sign-ups are read back through channel 6 of the list call, though the write used channel
        // 3. Favourites are likewise written on 6 and read on 11.
        String signups = call("GetCommonListByJson",
                "{\"channelId\":6,\"page\":1,\"limit\":10,\"searchParams\":{\"userId\":" + userId + "}}");
        assertTrue(signups, signups.contains("\"jobId\":11"));

        sp().setLogin(false);
        click(open(11).findViewById(R.id.to_b));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
