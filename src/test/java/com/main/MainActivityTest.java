/*
 * Robolectric tests of MainActivity; before each test a fresh activity is built and its start
 * threads are joined. The tests check the static activity and ad manager, game toasts, the ad
 * switch read from a local config server, the pay flow answered through rewarded video, and the
 * interstitial from showAd. The result sent to the game is read as the latest log message under
 * tag "game", and each stub ad load is counted by its "TTAdSdk" log line.
 */
package com.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.mj.jni.NativeCallJava;
import com.sun.net.httpserver.HttpServer;

import example.config.ConfigServer;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void start() throws InterruptedException {
        activity = AppStart.awaitSwitch(() -> Robolectric.buildActivity(MainActivity.class).setup().get());
    }

    @Test
    public void startsWithAdManager() {
        assertSame(activity, MainActivity.getActivity());
        assertNotNull(MainActivity.adManger);
    }

    @Test
    public void toastShowsGameText() {
        NativeCallJava.toast("hello", false);
        // Runs any work the toast call posted to the main looper before the toast text is read.
        ShadowLooper.idleMainLooper();
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void adSwitchTurnsOnOnlyAboveVersionCode() throws Exception {
        File folder = Files.createTempDirectory("config").toFile();
        HttpServer server = ConfigServer.start(folder);
        // The ad_ctr folder must exist before adsOnWith writes ad_ctr/version.txt into it.
        new File(folder, "ad_ctr").mkdir();
        // Served versions: "2" turns ads on, while "1" and the non-numeric "two" leave them off.
        assertEquals(true, adsOnWith("2", folder));
        assertFalse(adsOnWith("1", folder));
        assertFalse(adsOnWith("two", folder));
        server.stop(0);
        assertFalse(adsOnWith("2", folder)); // the request fails
    }

    private boolean adsOnWith(String version, File folder) throws Exception {
        Files.writeString(folder.toPath().resolve("ad_ctr/version.txt"), version);
        // Reset before each run, so a true result can only come from this initSDKCtr call.
        Constant.SHOW_AD = false;
        // initSDKCtr's request runs on its own thread; awaitSwitch joins it so SHOW_AD is settled
        // when read.
        AppStart.awaitSwitch(() -> {
            activity.initSDKCtr();
            return null;
        });
        return Constant.SHOW_AD;
    }

    @Test
    public void payAnswersTheGameThroughRewardedVideo() {
        // The logged line carries showPay's page, order and call ids, then the result. For
        // example, showPay(1, 1, 3, ...) with ads off gives "javaResult 1 1 3 1", with no video
        // shown.
        Constant.SHOW_AD = false;
        assertEquals("javaResult 1 1 3 1", pay(1, WATCH));
        Constant.SHOW_AD = true;
        int loads = loads();
        // No video has loaded yet, so the result is 1, and one new load is requested.
        assertEquals("javaResult 1 2 3 1", pay(2, WATCH)); // no video loaded yet
        assertEquals(loads + 1, loads());
        // After one load delay a video is ready; pressing Watch gives result 0.
        idleForLoad();
        assertEquals("javaResult 1 3 3 0", pay(3, WATCH));
        idleForLoad(); // the next video, loaded after the close
        assertEquals("javaResult 1 4 3 0", pay(4, WATCH));
        idleForLoad();
        assertEquals("javaResult 1 5 3 1", pay(5, DialogInterface.BUTTON_NEGATIVE)); // skipped
        idleForLoad();
        // A finishing activity makes the video fail, so the result is 1 and another load is
        // requested.
        activity.finish(); // the video cannot play
        loads = loads();
        assertEquals("javaResult 1 6 3 1", pay(6, WATCH));
        assertEquals(loads + 1, loads());
    }

    private static final int WATCH = DialogInterface.BUTTON_POSITIVE;

    /** Asks to pay and, where the video shows, presses the button. */
    private static String pay(int orderId, int button) {
        NativeCallJava.showPay(1, orderId, 3, 0, 0);
        ShadowLooper.idleMainLooper();
        AlertDialog video = (AlertDialog) ShadowDialog.getLatestDialog();
        if (video != null && video.isShowing()) {
            video.getButton(button).performClick();
            ShadowLooper.idleMainLooper();
        }
        List<ShadowLog.LogItem> results = ShadowLog.getLogsForTag("game");
        return results.get(results.size() - 1).msg;
    }

    private static int loads() {
        // Counts ad load requests, since the stub loader logs one "TTAdSdk" line for each.
        return ShadowLog.getLogsForTag("TTAdSdk").size();
    }

    private static void idleForLoad() {
        // Moves the main looper past the stub load delay, so delayed load callbacks run.
        ShadowLooper.idleMainLooper(TTAdNative.LOAD_MILLIS, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    @Test
    public void showAdShowsInterstitialOnlyWithAdsOn() {
        // Lets the interstitial requested during setup finish loading, so showAd has an ad to
        // show.
        idleForLoad();
        Constant.SHOW_AD = false;
        activity.showAd();
        // With ads off, showAd opens no dialog.
        assertNull(ShadowDialog.getLatestDialog());
        Constant.SHOW_AD = true;
        activity.showAd();
        assertEquals(true, ShadowDialog.getLatestDialog().isShowing());
    }
}
