package com.lanbemex.jz;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import jobserver.JobServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Starts the job server stand-in for each test and points the app at it through jz.server. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    protected JobServer server;

    @Before
    public void startServer() throws IOException {
        server = JobServer.start(0, System.getProperty("jz.data", "stubs/jobs.json"));
        System.setProperty("jz.server", server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("jz.server");
    }

    /** Runs the main looper until the condition holds: request answers arrive there. */
    public static void waitUntil(BooleanSupplier condition) {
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
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
