/*
 * Drives the login screen under Robolectric against the server: the two agreement links, the
 * verification-code button with its 60-second countdown on the main looper's paused clock, a
 * successful login, a login with the server stopped, and the input checks that block a login
 * before any request. Each test builds a fresh LoginActivity, types into its fields and clicks. It
 * then reads the toasts, the started intents and the stored session through sp().
 */
package com.lanbemex.jz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.lanbemex.jz.activity.LoginActivity;
import com.lanbemex.jz.activity.MainActivity;
import com.lanbemex.jz.activity.UserHttpsActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The login screen and its rules. */
public class LoginTest extends ServerTest {

    @Test
    public void codeCountsDownAndLoginStoresTheServersIdAndOpensMain() throws Exception {
        // The id of a second phone is fetched first, so the last check can tell the logged-in
        // number's id apart from another number's id.
        int other = serverId("13900000000");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText code = activity.findViewById(R.id.login_get_pass);
        TextView button = activity.findViewById(R.id.zc_btn_yzm);

        // Both agreement links open the same web screen, and the int extra tag picks the document:
        // 1 for this link and 2 for the other.
        click(activity.findViewById(R.id.login_get_yhxy));
        Intent link = nextStarted();
        assertEquals(UserHttpsActivity.class.getName(), link.getComponent().getClassName());
        assertEquals(1, link.getIntExtra("tag", 0));
        click(activity.findViewById(R.id.longin_tv_yszc));
        assertEquals(2, nextStarted().getIntExtra("tag", 0));

        ((EditText) activity.findViewById(R.id.login_get_phone)).setText("13800000002");
        click(button);
        // The code button fills the code field itself with six digits and no leading zero, so the
        // test never types a code here.
        assertTrue(code.getText().toString().matches("[1-9]\\d{5}"));
        assertFalse(button.isEnabled());
        assertEquals("60秒后重新获取", button.getText().toString());
        // idleFor advances the paused main looper's clock. After 20 of 60 seconds the label reads
        // 40. Forty more seconds bring the countdown to zero, which enables the button again and
        // restores its label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertEquals("40秒后重新获取", button.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(40));
        assertTrue(button.isEnabled());
        assertEquals("获取验证码", button.getText().toString());

        // The agreement checkbox must be ticked, or the login button only toasts (see the last
        // test).
        click(activity.findViewById(R.id.check));
        click(activity.findViewById(R.id.login_get_btn));
        // A one-slot array lets the lambda keep the intent it found, because a lambda cannot
        // assign a local variable.
        Intent[] main = new Intent[1];
        waitUntil(() -> (main[0] = nextStarted()) != null);
        assertEquals(MainActivity.class.getName(), main[0].getComponent().getClassName());
        // The login posts action UpdateOrderByJson22 with channel 22 and the typed phone as
        // user_name. urls holds the full address that was requested.
        assertTrue(sent("UpdateOrderByJson22", "\"channelId\":22", "\"user_name\":\"13800000002\""));
        assertTrue(urls.contains("https://app.jobapp.example/app.ashx?action=UpdateOrderByJson22"));
        assertTrue(sp().isLogin());
        assertEquals("13800000002", sp().getUsername());
        assertEquals(serverId("13800000002"), sp().getUserId());
        assertNotEquals(other, sp().getUserId());
    }

    @Test
    public void failedLoginLeavesTheUserLoggedOut() {
        // With the server stopped, the request fails. The only expected outcome is the
        // network-failure toast, with no session stored and no screen opened.
        server.stop();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.login_get_phone)).setText("13800000003");
        ((EditText) activity.findViewById(R.id.login_get_pass)).setText("123456");
        click(activity.findViewById(R.id.check));
        click(activity.findViewById(R.id.login_get_btn));
        waitUntil(() -> "网络请求失败,请检查网络".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(sp().isLogin());
        // When nobody is logged in, the stored username is the empty string, not null.
        assertEquals("", sp().getUsername());
        assertNull(nextStarted());
    }

    @Test
    public void badPhoneEmptyCodeOrNoAgreementDoNotLogIn() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText phone = activity.findViewById(R.id.login_get_phone);
        EditText code = activity.findViewById(R.id.login_get_pass);
        click(activity.findViewById(R.id.check));

        // This number starts with 12 and fails the phone check. The code button shows the
        // bad-number toast, leaves the code empty and stays enabled. The login button shows the
        // same toast even with a code typed.
        phone.setText("12800000002");
        click(activity.findViewById(R.id.zc_btn_yzm));
        assertEquals("输入的手机号有误", ShadowToast.getTextOfLatestToast());
        assertEquals("", code.getText().toString());
        assertTrue(activity.findViewById(R.id.zc_btn_yzm).isEnabled());
        code.setText("123456");
        // Resetting the toast record makes sure the toast read next comes from the login click and
        // not from the earlier code click.
        ShadowToast.reset();
        click(activity.findViewById(R.id.login_get_btn));
        assertEquals("输入的手机号有误", ShadowToast.getTextOfLatestToast());

        phone.setText("13800000002");
        code.setText("");
        click(activity.findViewById(R.id.login_get_btn));
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());

        code.setText("123456");
        // This second click unticks the checkbox ticked at the start, so only the agreement check
        // is left to fail.
        click(activity.findViewById(R.id.check));
        click(activity.findViewById(R.id.login_get_btn));
        assertEquals("请勾选用户协议与隐私政策!!", ShadowToast.getTextOfLatestToast());

        // An empty requests list shows that none of the rejected taps, including the rejected code
        // request, reached the server.
        assertFalse(sp().isLogin());
        assertTrue(requests.isEmpty());
        assertNull(nextStarted());
    }
}
