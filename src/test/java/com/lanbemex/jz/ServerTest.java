package com.lanbemex.jz;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.lanbemex.jz.util.SpUtil;
import com.lzy.okgo.OkGo;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import jobserver.JobServer;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * Starts the job server stand-in for each test, points the app at it through jz.server, and
 * records what the app sends ("action body") and where.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    protected JobServer server;
    /**
     * Synchronized because the interceptor adds from OkHttp's threads while the test reads from
     * its own thread.
     */
    protected final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
    /** The URL of each request, as the app names it (before jz.server points it here). */
    protected final List<String> urls = Collections.synchronizedList(new ArrayList<String>());

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the server take any free port. The data file is jz.data when that is set,
        // else the default path.
        server = JobServer.start(0, System.getProperty("jz.data", "stubs/jobs.json"));
        // The address changes with each start, so it is set per test and cleared in stopServer.
        System.setProperty("jz.server", server.baseUrl());
        OkHttpClient.Builder client = OkGo.getInstance().getOkHttpClient().newBuilder();
        // At index 0 it runs before the client's other interceptors, so it records the URL as the
        // app built it.
        client.interceptors().add(0, chain -> {
            Request request = chain.request();
            Buffer body = new Buffer();
            // A request with no body is recorded as the action and a trailing space.
            if (request.body() != null) {
                request.body().writeTo(body);
            }
            urls.add(request.url().toString());
            // When the URL has no action parameter, the entry starts with "null ".
            requests.add(request.url().queryParameter("action") + " " + body.readUtf8());
            return chain.proceed(request);
        });
        OkGo.getInstance().setOkHttpClient(client.build());
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("jz.server");
    }

    /** Whether the app sent a request of that action whose body holds every part. */
    protected boolean sent(String action, String... parts) {
        // Collections.synchronizedList needs its lock held by hand while iterating.
        synchronized (requests) {
            for (String r : requests) {
                // The trailing space keeps UpdateOrderByJson from matching UpdateOrderByJson22.
                boolean all = r.startsWith(action + " ");
                for (String p : parts) {
                    // Parts are plain substrings, so "\"id\":1" also matches a body holding
                    // "\"id\":19".
                    all &= r.contains(p);
                }
                if (all) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Posts a JSON body to the server stand-in directly, to set up or read its state. */
    protected String call(String action, String json) throws IOException {
        Request request = new Request.Builder().url(server.baseUrl() + "/app.ashx?action=" + action)
                .post(RequestBody.create(MediaType.get("application/json"), json)).build();
        // A new client skips the app's client and the recording interceptor. The response is
        // closed when the block ends.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }

    /** The server's user id for that phone (the account is made on first use). */
    protected int serverId(String phone) throws IOException {
        // Takes data[0].id from the answer and throws if data is missing or empty.
        return JSON.parseObject(call("UpdateOrderByJson22", "{\"channelId\":22,\"user_name\":\"" + phone + "\"}"))
                .getJSONArray("data").getJSONObject(0).getIntValue("id");
    }

    /** Logs a phone in on the server and in the app's settings, as LoginActivity does; returns the id. */
    protected int login(String phone) throws IOException {
        int id = serverId(phone);
        SpUtil sp = sp();
        sp.setLogin(true);
        sp.setUsername(phone);
        sp.setUserId(id);
        return id;
    }

    protected static SpUtil sp() {
        return new SpUtil(RuntimeEnvironment.getApplication());
    }

    protected static Intent nextStarted() {
        // Each call consumes one started intent. It gives null once none are left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The first shown TextView under root with exactly that text, or null. */
    protected static TextView findText(View root, String text) {
        // isShown leaves out views that are hidden or under a hidden parent. The search is
        // depth-first in child order, and the first exact match wins.
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the view showing that text, or its nearest clickable parent. */
    protected static void clickText(View root, String text) {
        // The text must be shown and have a clickable ancestor, or the walk up throws.
        View view = findText(root, text);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        click(view);
    }

    /** Clicks and lets the main looper run (ButterKnife's click listeners ignore a second click until then). */
    protected static void click(View view) {
        view.performClick();
        // Runs every main-looper task that is due now.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row at that position of a list, bound off screen. */
    @SuppressWarnings("unchecked")
    protected static View row(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        // Creates and binds a fresh holder outside the list, so positions not laid out work too.
        // The holder is never attached.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** The list with that id under root, once the server's rows are shown in it. */
    protected static RecyclerView shownList(View root, int id) {
        RecyclerView list = root.findViewById(id);
        waitUntil(() -> list.getAdapter() != null && list.getChildCount() > 0);
        return list;
    }

    /** The text of a TextView in the row at that position of a list. */
    protected static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    /** The text of the TextView with that id under root. */
    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The showing dialog that holds a view with that id, or null. */
    protected static Dialog shownDialog(int id) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // The shadow's list also keeps dialogs that were dismissed since, hence the isShowing
            // check.
            if (d.isShowing() && d.findViewById(id) != null) {
                return d;
            }
        }
        return null;
    }

    /** The view of the fragment of that type that the activity hosts. */
    protected static View page(FragmentActivity activity, Class<? extends Fragment> type) {
        // Returns the first match. Gives null when no fragment matches or the fragment has no view
        // yet.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        return null;
    }

    /** Pulls to refresh as the user does: the layout's listener, then the app's one-second delay. */
    protected static void pullToRefresh(Activity activity) {
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipeLayout);
        // Fires the private listener by reflection, because setRefreshing does not call it.
        // Depends on the field name mListener.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        // Moves the looper clock on one second so the app's delayed refresh runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Puts QQ on the device, for the contact actions that open it. */
    protected static void installQQ() {
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        qq.applicationInfo = new ApplicationInfo();
        qq.applicationInfo.packageName = qq.packageName;
        // The shadow package manager then reports this package as installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq);
    }

    /** Runs the main looper until the condition holds: request answers arrive there. */
    public static void waitUntil(BooleanSupplier condition) {
        // Ten-second wall-clock limit. The condition is checked after each idle, so a condition
        // that already holds returns after one pass.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                // Gives OkHttp's threads time to deliver answers between idles.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
