/*
 * The launch intent comes from the package manager, so it names whichever activity the manifest
 * declares as launcher. show() loads that class by name and builds it with Robolectric. The loop
 * polls only the screen shown most recently and replaces it with each screen it starts. The run
 * ends after 100 steps in which no new screen was started.
 */
package com.abc.livevideochat;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The app's start, not a test: does the host's part under Robolectric. It starts the launcher activity as
 * the launcher would, runs the main looper on as a device would, starts each screen that the showing
 * screen asks for, and prints which screen is showing. Run it with: mvn test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity showing = show(launch);
        // run on until no screen has asked for another for ten seconds
        for (int idleSteps = 0; idleSteps < 100; idleSteps++) {
            Thread.sleep(20);
            // 100 steps of 100 ms of virtual time make up the ten seconds. The 20 ms real sleep
            // gives work on other threads time to finish and post back to the main looper.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Only the latest screen is asked; an intent that an earlier screen starts after being
            // replaced is never seen.
            Intent next = shadowOf(showing).getNextStartedActivity();
            if (next != null) {
                showing = show(next);
                // The counter is reset so that each new screen gets a full ten seconds.
                idleSteps = 0;
            }
        }
    }

    private static Activity show(Intent intent) throws ClassNotFoundException {
        // The intent must name an explicit component; its class name is loaded from the test class
        // path.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start, postCreate, resume and visible, as the system does on
        // launch.
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        System.out.println("Showing: " + screen.getSimpleName());
        return activity;
    }
}
