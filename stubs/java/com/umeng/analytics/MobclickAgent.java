/* Stand-in for Umeng analytics (com.umeng.analytics.MobclickAgent), a remote service that is not
   rebuilt here: it only keeps the session setting and which page is in front; nothing is sent. */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    private static long sessionContinueMillis = 30000;
    private static String resumedPage;

    public static void setSessionContinueMillis(long millis) {
        sessionContinueMillis = millis;
    }

    public static void onResume(Context context) {
        resumedPage = context.getClass().getName();
    }

    public static void onPause(Context context) {
        if (context.getClass().getName().equals(resumedPage)) {
            resumedPage = null;
        }
    }
}
