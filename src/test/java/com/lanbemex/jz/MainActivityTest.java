/*
 * Exercises MainActivity and its home tab under Robolectric. The tests cover the bottom tab bar's
 * paging, colours and double-back exit, and the first-open notice dialog with its links. They also
 * cover location handling with granted permissions and a shadowed Geocoder, the removal of the
 * location poll on destroy, and the home list, marquee and category shortcuts fed by the server.
 * Most tests call sp().setFirstOpen(true) before starting, because the notice test shows that true
 * is the stored state once the notice is agreed, which keeps the dialog away. start() returns a
 * fully set-up activity for the test to drive.
 */
package com.lanbemex.jz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lanbemex.jz.activity.JzxqActivity;
import com.lanbemex.jz.activity.MainActivity;
import com.lanbemex.jz.activity.Type1Activity;
import com.lanbemex.jz.activity.Type2Activity;
import com.lanbemex.jz.activity.UserHttpsActivity;
import com.lanbemex.jz.fragment.QMainFragment;
import com.lanbemex.jz.util.GPSUtils;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The start and its tabs, the first-open notice, the location, the home tab. */
public class MainActivityTest extends ServerTest {

    /**
     * setup() takes the activity through create, start and resume before the test touches it.
     */
    private MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView home = shownList(activity.getWindow().getDecorView(), R.id.recycler_view1);
        return activity;
    }

    @Test
    public void tabsSwitchPagesAndRestyleAndBackTwiceExits() {
        sp().setFirstOpen(true);
        MainActivity activity = start();
        View bar = activity.findViewById(R.id.indicator);
        ViewPager pager = activity.findViewById(R.id.viewpager);
        // The tab labels' text colour marks the selection: the chosen tab uses colorPrimary and
        // the others use color_a7a7a7. Two tabs are checked before and after the switch.
        int selected = ContextCompat.getColor(activity, R.color.colorPrimary);
        int normal = ContextCompat.getColor(activity, R.color.color_a7a7a7);
        assertEquals(selected, findText(bar, "首页").getCurrentTextColor());
        assertEquals(normal, findText(bar, "我的").getCurrentTextColor());

        clickText(bar, "我的");
        // The 我的 tab maps to ViewPager page index 3.
        assertEquals(3, pager.getCurrentItem());
        assertEquals(selected, findText(bar, "我的").getCurrentTextColor());
        assertEquals(normal, findText(bar, "首页").getCurrentTextColor());

        // The first back press only toasts a hint and keeps the activity. A second press, with no
        // clock advance in between, finishes it.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("返回两次退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void firstOpenNoticeShowsUntilAgreed() {
        // Without setFirstOpen(true), the notice dialog appears at start. shownDialog finds it by
        // a view id that the dialog contains.
        start();
        Dialog notice = shownDialog(R.id.user_http);
        assertNotNull(findText(notice.getWindow().getDecorView(), "用户须知"));
        // The dialog's two links start the agreement screen with tag 1 and tag 2, the same pair
        // the login screen uses.
        notice.findViewById(R.id.user_http).performClick();
        Intent intent = nextStarted();
        assertEquals(UserHttpsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("tag", 0));
        notice.findViewById(R.id.user_hide).performClick();
        assertEquals(2, nextStarted().getIntExtra("tag", 0));

        // Agreeing closes the dialog and stores true, the value the other tests set up front.
        // After the dialog shadows are cleared, a new start shows no notice.
        notice.findViewById(R.id.btn_yes_xiaxian_ss).performClick();
        assertFalse(notice.isShowing());
        assertTrue(sp().isFirstOpen());
        ShadowDialog.reset();
        start();
        assertNull(shownDialog(R.id.user_http));
    }

    /** Answers every reverse geocoding with one address in Shenzhen. */
    @Implements(Geocoder.class)
    public static class ShenzhenGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.CHINA);
            address.setAddressLine(0, "广东省深圳市南山区科技园");
            return Collections.singletonList(address);
        }
    }

    @Test
    @Config(shadows = ShenzhenGeocoder.class)
    public void grantedLocationStoresTheAddressAndTagsJobTitlesWithTheCity() {
        Application app = RuntimeEnvironment.getApplication();
        // The three permissions are granted before the activity starts, so its location path runs.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // A fresh GPS fix is set as the last known location of an enabled provider. Any
        // coordinates would do, because the shadowed geocoder returns the same address for all of
        // them.
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(22.54);
        location.setLongitude(113.95);
        location.setTime(System.currentTimeMillis());
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        sp().setFirstOpen(true);
        start();
        // The address line from the geocoder ends up in the stored preferences. waitUntil allows
        // for this to happen after start() returns.
        waitUntil(() -> sp().getAddress().equals("广东省深圳市南山区科技园"));

        // Type1Activity then prefixes each job title with a bracketed tag. Every title must carry
        // one of four tags, and at least one must carry the 深圳市 city tag taken from the stored
        // address.
        Type1Activity list = Robolectric.buildActivity(Type1Activity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        waitUntil(() -> rows.getChildCount() > 0);
        boolean city = false;
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            String title = rowText(rows, i, R.id.item_title);
            assertTrue(title, title.matches("【(深圳市|全国|在家可做|无限制)】.+"));
            city |= title.startsWith("【深圳市】");
        }
        assertTrue(city);
    }

    @Test
    public void locationPollWithoutALocationEndsWithTheActivity() {
        // Clearing GPSUtils' static location field makes sure the poll finds no location.
        ReflectionHelpers.setStaticField(GPSUtils.class, "location", null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        sp().setFirstOpen(true);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The handler and runnable are private fields read by reflection. The poll is still
        // pending after three seconds of looper time, and destroying the activity must remove it.
        Handler handler = ReflectionHelpers.getField(controller.get(), "handler");
        Runnable poll = ReflectionHelpers.getField(controller.get(), "runnable");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(handler.hasCallbacks(poll));
        controller.destroy();
        assertFalse(handler.hasCallbacks(poll));
    }

    @Test
    public void homeListsJobsFlipsPairsAndOpensDetailsAndCategories() throws Exception {
        // login returns the user's server id, which must appear later in the request the detail
        // tap sends.
        int userId = login("13800000001");
        sp().setFirstOpen(true);
        MainActivity activity = start();
        RecyclerView home = activity.findViewById(R.id.recycler_view1);
        // The home list holds ten jobs from the server. The first title starts with its 【火爆】 tag.
        assertEquals(10, home.getAdapter().getItemCount());
        assertEquals("【火爆】奶茶店周末兼职店员", ((TextView) home.getChildAt(0).findViewById(R.id.item_title)).getText());

        // The marquee has two children. The right-hand text of the second child joins title and
        // pay with a newline, and tapping it opens the detail of job 4.
        android.widget.ViewFlipper marquee = activity.findViewById(R.id.upview1);
        assertEquals(2, marquee.getChildCount());
        TextView right = marquee.getChildAt(1).findViewById(R.id.tv_mq2);
        assertEquals("商场活动促销员\n200日结", right.getText().toString());
        right.performClick();
        Intent detail = nextStarted();
        assertEquals(JzxqActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(4, detail.getIntExtra("id", 0));
        // The tap is also reported under channel 4 with the user's id and job 4. waitUntil gives
        // the request time to arrive.
        waitUntil(() -> sent("UpdateOrderByJson", "\"channelId\":4", "\"id\":" + userId, "\"jobId\":4"));

        // Row 1 of the home list opens job 2.
        home.getChildAt(1).performClick();
        assertEquals(2, nextStarted().getIntExtra("id", 0));

        View page = page(activity, QMainFragment.class);
        click(page.findViewById(R.id.lay_rm));
        assertEquals(Type1Activity.class.getName(), nextStarted().getComponent().getClassName());
        // Each pair holds a view id name, resolved at run time with getIdentifier, and the title
        // that Type2Activity must receive. The hot-jobs view lay_rm instead opens Type1Activity.
        String[][] categories = {{"lay_qyzz", "企业招聘"}, {"lay_xyzp", "校园招聘"}, {"lay_cdpf", "传单派发"}};
        for (String[] c : categories) {
            click(page.findViewById(activity.getResources().getIdentifier(c[0], "id", activity.getPackageName())));
            Intent intent = nextStarted();
            assertEquals(Type2Activity.class.getName(), intent.getComponent().getClassName());
            assertEquals(c[1], intent.getStringExtra("title"));
        }
    }
}
