/*
 * Tests OrderenActivity, the feedback screen. Valid input is sent as a form-encoded
 * UpdateOrderByJson request with channelId 2, and the screen then finishes. Each invalid input
 * only shows a toast, keeps the screen open and sends nothing.
 */
package com.lanbemex.jz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.lanbemex.jz.activity.OrderenActivity;

import java.net.URLEncoder;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The feedback screen. */
public class FeedbackTest extends ServerTest {

    private OrderenActivity activity;

    /**
     * Fills all three fields and taps submit. Every call overwrites all three values, so cases run
     * in a loop do not carry over into each other.
     */
    private void submit(String text, String phone, String email) {
        ((EditText) activity.findViewById(R.id.order_editText)).setText(text);
        ((EditText) activity.findViewById(R.id.order_phone)).setText(phone);
        ((EditText) activity.findViewById(R.id.order_email)).setText(email);
        click(activity.findViewById(R.id.btn_order));
    }

    @Test
    public void validFeedbackIsPostedAsAFormAndTheScreenCloses() throws Exception {
        activity = Robolectric.buildActivity(OrderenActivity.class).setup().get();
        submit("希望多些周末岗位", "17612345678", "li.ming@example.com");
        waitUntil(activity::isFinishing);
        // The expected pieces are URL-encoded form fields, not JSON. The text is encoded as UTF-8
        // and the at sign of the email appears as %40.
        assertTrue(sent("UpdateOrderByJson", "channelId=2", "user_name=17612345678",
                "content=" + URLEncoder.encode("希望多些周末岗位", "UTF-8"), "email=li.ming%40example.com"));
    }

    @Test
    public void emptyFieldsBadPhoneAndBadEmailAreRefused() {
        activity = Robolectric.buildActivity(OrderenActivity.class).setup().get();
        // Each row is feedback, phone, email and the expected toast, and each row breaks exactly
        // one rule. The fourth row has a phone starting with 12, and the fifth an email with no
        // dot after the at sign.
        String[][] cases = {
                {"", "13812345678", "li@example.com", "请输入您的反馈意见"},
                {"好", "", "li@example.com", "请输入您的反馈电话"},
                {"好", "13812345678", "", "请输入您的反馈邮箱"},
                {"好", "12812345678", "li@example.com", "您输入的手机号格式有误"},
                {"好", "13812345678", "li@example", "您输入的邮箱格式有误"},
        };
        for (String[] c : cases) {
            // Clears earlier toasts so the assertion reads this case's toast, not one left over
            // from the previous case.
            ShadowToast.reset();
            submit(c[0], c[1], c[2]);
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
        assertFalse(activity.isFinishing());
        // No case may reach the server: the recorded requests stay empty and the activity stays
        // open.
        assertTrue(requests.isEmpty());
    }
}
