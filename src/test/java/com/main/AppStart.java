/*
 * Launches MainActivity under Robolectric against a local config server serving stubs/config, and
 * waits for the background threads its setup starts. It then advances the main looper so pending
 * ad loads answer, and prints whether ads are on.
 */
package com.main;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.sun.net.httpserver.HttpServer;

import example.config.ConfigServer;

import java.io.File;
import java.time.Duration;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The app's start: MainActivity under Robolectric, with the config-server stand-in; not a test. */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        ShadowLog.stream = System.out;
        HttpServer server = ConfigServer.start(new File("stubs/config"));
        MainActivity activity = awaitSwitch(() -> Robolectric.buildActivity(MainActivity.class).setup().get());
        // The server is stopped only after awaitSwitch has joined the started threads, so their
        // requests have been answered.
        server.stop(0);
        // Advances the paused main looper by one stub load delay, so ad loads requested during
        // setup deliver their callbacks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(TTAdNative.LOAD_MILLIS));
        System.out.println(activity.getLocalClassName() + " started; ads on: " + Constant.SHOW_AD);
    }

    /** Runs start, then waits for the threads that it started, as initSDKCtr's. */
    static <T> T awaitSwitch(java.util.function.Supplier<T> start) throws InterruptedException {
        // Snapshot of live threads, so that only threads started by the supplier are waited on.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        T result = start.get();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // Unnamed threads get names starting with "Thread-", so only those are joined; threads
            // that already ended are no longer listed and need no join.
            if (!before.contains(thread) && thread.getName().startsWith("Thread-")) {
                thread.join();
            }
        }
        return result;
    }
}
