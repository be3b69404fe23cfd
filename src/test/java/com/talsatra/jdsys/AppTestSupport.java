/*
 * Shares one StandInServer across every test in the JVM and lets tests pump the Robolectric main
 * looper until a result from the network has arrived. Tests call server() before making any
 * request so that Constants.BASE_URL points at the server. waitFor then idles the looper over and
 * over, so that callbacks posted to the main thread actually run.
 */
package com.talsatra.jdsys;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.talsatra.jdsys.api.Constants;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import backend.StandInServer;

/**
 * Test helpers: one stand-in server per test JVM, the app pointed at it, and waiting on the main
 * looper for results that arrive from the network.
 */
public final class AppTestSupport {
    /**
     * Created lazily by server() and kept for the life of the JVM; access is guarded by the class
     * lock through the synchronized method.
     */
    private static StandInServer server;

    private AppTestSupport() {
    }

    /** Starts the stand-in server once per test JVM and points the app at it. */
    public static synchronized StandInServer server() {
        if (server == null) {
            try {
                server = StandInServer.start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        // Reassigned on every call, not only the first, so a test that changed BASE_URL is pointed
        // back at this server.
        Constants.BASE_URL = server.baseUrl();
        return server;
    }

    /** Idles the main looper until the condition holds; fails after thirty seconds. */
    public static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting");
            }
            // Idling runs whatever the network callbacks posted to the main thread; the short
            // sleep gives the other threads time to deliver.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and keeps polling; the deadline still ends the loop.
                Thread.currentThread().interrupt();
            }
        }
    }
}
