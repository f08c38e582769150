package com.jalnetra.videostatus;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Runs the paused main looper while background work (Volley, AsyncTask) posts its answer to it. */
final class MainLooper {

    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue("timed out", done.getAsBoolean());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
