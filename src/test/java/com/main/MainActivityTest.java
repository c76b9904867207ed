package com.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.mj.jni.NativeCallJava;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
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
        ShadowLooper.idleMainLooper();
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
    }
}
