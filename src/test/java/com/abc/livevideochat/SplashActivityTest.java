/*
 * Robolectric tests of SplashActivity's startup. A MockWebServer acting as the HTTP proxy serves
 * the ad-id config file, SharedPreferences bdcPref holds the ids stored earlier, and
 * ConsentSDK.userLocationWithinEea decides whether consent is asked. playConfigServer seeds these
 * before each test and stopConfigServer removes the proxy afterwards. Tests drive the splash by
 * idling the main looper and sleeping real time between steps, so that work off the main thread
 * can finish.
 */
package com.abc.livevideochat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * JUnit 4 builds a new instance for each test, so each test gets a fresh server with an empty
     * queue and a request count of zero.
     */
    private final MockWebServer configServer = new MockWebServer();

    @Before
    public void playConfigServer() throws Exception {
        configServer.start();
        // Routing all plain HTTP through this proxy lets the mock answer the splash's request
        // without DNS. Through a proxy the request line then holds the absolute URL.
        System.setProperty("http.proxyHost", configServer.getHostName());
        System.setProperty("http.proxyPort", String.valueOf(configServer.getPort()));
        // The flag is static and one test sets it to true, so it is reset before every test.
        ConsentSDK.userLocationWithinEea = false;
        // Seeds ids s1 to s5 so tests can tell stored ids from served ones; every failure path
        // must end with these.
        storeIds("s1", "s2", "s3", "s4", "s5");
    }

    @After
    public void stopConfigServer() throws Exception {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        configServer.shutdown();
    }

    private void storeIds(String... ids) {
        // The key order matches the argument order of both storeIds and assertIds.
        String[] keys = {"banner", "fullscreen", "native", "appopen", "pubid"};
        SharedPreferences.Editor editor = app.getSharedPreferences("bdcPref", Context.MODE_PRIVATE).edit();
        // The loop runs over keys, so ids needs at least five values; any extra ones are ignored.
        for (int i = 0; i < keys.length; i++) {
            editor.putString(keys[i], ids[i]);
        }
        // commit() writes synchronously, so the splash built next reads these values.
        editor.commit();
    }

    private void noNetwork() {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Starts the splash and runs the main looper on, as a device would, until the splash finishes. */
    private void runSplash() throws InterruptedException {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // At most 500 rounds, about 10 s of real time and 50 s of virtual time, before the
        // assertion below fails.
        for (int i = 0; i < 500 && !splash.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(splash.isFinishing());
    }

    private static void assertIds(String... ids) {
        assertEquals(ids[0], SplashActivity.banner);
        assertEquals(ids[1], SplashActivity.fullscreen);
        assertEquals(ids[2], SplashActivity.nativeid);
        assertEquals(ids[3], SplashActivity.appopen);
        assertEquals(ids[4], SplashActivity.pubid);
    }

    @Test
    @Config(qualifiers = "w540dp-h960dp-mdpi")
    public void splashShowsLogoSizesViewsAndStepsProgress() throws Exception {
        // Offline, the splash sends no config request, as
        // withoutNetworkInterstitialFailureOpensMainScreen shows.
        noNetwork();
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        ImageView logo = splash.findViewById(R.id.smain_logo);
        // Glide decodes the GIF on background threads. idle() runs only tasks already due and
        // leaves the virtual clock still, so the progress frames below are checked from their
        // start.
        for (int i = 0; i < 500 && !(logo.getDrawable() instanceof GifDrawable); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(logo.getDrawable() instanceof GifDrawable);

        // a 540x960 screen is half the 1080x1920 design
        ViewGroup.MarginLayoutParams logoParams = (ViewGroup.MarginLayoutParams) logo.getLayoutParams();
        assertEquals(258, logoParams.width);
        assertEquals(528, logoParams.height);
        assertEquals(65, logoParams.topMargin);
        ViewGroup.LayoutParams textParams = splash.findViewById(R.id.snametext).getLayoutParams();
        assertEquals(507, textParams.width);
        assertEquals(101, textParams.height);
        ImageView progress = splash.findViewById(R.id.splashgif);
        ViewGroup.MarginLayoutParams progressParams = (ViewGroup.MarginLayoutParams) progress.getLayoutParams();
        assertEquals(88, progressParams.width);
        assertEquals(16, progressParams.height);
        assertEquals(90, progressParams.bottomMargin);

        // One frame per virtual second, wrapping after p4, so a cycle is four frames long.
        int[] frames = {R.drawable.p1, R.drawable.p2, R.drawable.p3, R.drawable.p4, R.drawable.p1};
        for (int frame : frames) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // getCreatedFromResId tells which drawable resource the ImageView was last given.
            assertEquals(frame, shadowOf(progress.getDrawable()).getCreatedFromResId());
        }
        // once the splash is gone, its progress steps no more
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A second later the frame is still p1 rather than p2, so destroying the splash stopped
        // the stepping.
        assertEquals(R.drawable.p1, shadowOf(progress.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void configServerRepliesFiveIds() throws Exception {
        // Five ids separated by # in the same order as storeIds, with a trailing newline: the
        // reply the splash accepts.
        configServer.enqueue(new MockResponse().setBody("b1#f1#n1#a1#p1\n"));
        runSplash();

        assertEquals("GET http://ads-config.example/com.abc.livevideochat.txt HTTP/1.1",
                configServer.takeRequest().getRequestLine());
        assertIds("b1", "f1", "n1", "a1", "p1");
        SharedPreferences stored = app.getSharedPreferences("bdcPref", Context.MODE_PRIVATE);
        // Served ids are also written back to bdcPref, replacing s2 and s5.
        assertEquals("f1", stored.getString("fullscreen", null));
        assertEquals("p1", stored.getString("pubid", null));
    }

    @Test
    public void badRepliesGoOnWithStoredIds() throws Exception {
        // A reply with only four fields is rejected, so the stored ids stay in use.
        configServer.enqueue(new MockResponse().setBody("b1#f1#n1#a1"));
        runSplash();
        assertIds("s1", "s2", "s3", "s4", "s5");

        // Five fields but status 500: the body is not used as ids.
        configServer.enqueue(new MockResponse().setResponseCode(500).setBody("b1#f1#n1#a1#p1"));
        runSplash();
        assertIds("s1", "s2", "s3", "s4", "s5");
        // One request per run, so both replies were consumed.
        assertEquals(2, configServer.getRequestCount());
    }

    @Test
    public void consentIsAskedWithinEeaOnce() throws Exception {
        ConsentSDK.userLocationWithinEea = true;
        configServer.enqueue(new MockResponse().setResponseCode(404));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // idle() leaves the virtual clock still while waiting for the dialog to show.
        for (int i = 0; i < 500 && ShadowDialog.getShownDialogs().isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(app.getSharedPreferences("consentpreff", Context.MODE_PRIVATE).getBoolean("isDone", false));

        // Yes passes true to the consent callback. After two virtual seconds the dialog is gone,
        // isDone is stored and the splash has finished.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(dialog.isShowing());
        assertTrue(app.getSharedPreferences("consentpreff", Context.MODE_PRIVATE).getBoolean("isDone", false));
        assertTrue(splash.isFinishing());

        configServer.enqueue(new MockResponse().setResponseCode(404));
        runSplash();
        // Shown dialogs build up within a test, so a count of one means the second run, with
        // isDone stored, asked nothing.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void withoutNetworkInterstitialFailureOpensMainScreen() {
        noNetwork();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // After 1400 ms of virtual time the splash has not finished and has started nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
        assertFalse(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());

        // After 200 ms more, 1600 ms in all, it has opened the main screen, so the switch happens
        // between 1400 and 1600 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(splash.isFinishing());
        assertEquals(0, configServer.getRequestCount());
        assertIds("s1", "s2", "s3", "s4", "s5");
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(COM_NOKTOK_MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
