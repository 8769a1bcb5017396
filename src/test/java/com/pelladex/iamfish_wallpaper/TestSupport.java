package com.pelladex.iamfish_wallpaper;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.pelladex.iamfish_wallpaper.config.Config;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

public final class TestSupport {
    private TestSupport() {
    }

    /** Starts the server stand-in and points the one board the code gives at it. */
    public static void startServer() throws IOException {
        StubServer.start();
        // Rebuilds cat1 from the server URL, since the category link is read from Config.cat1.
        Config.cat1 = StubServer.URL + "boards/" + Config.PINTERESTER + Config.catA + "/pins/";
    }

    /** Waits for this test's App.onCreate config answer, so that each AdManger matches it. */
    public static void awaitConfig() throws InterruptedException {
        // Reset first, so the wait ends only on a fresh answer.
        App.isParsed = 0;
        until(() -> App.isParsed != 0);
    }

    /**
     * Gives this test its own Picasso. Robolectric clears every looper's queue between tests, which
     * can strand a load of the shared one, and a later load of that image then waits on it forever.
     */
    public static void freshPicasso() throws ReflectiveOperationException {
        Field singleton = Picasso.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        // Clears the singleton; setting up the provider again gives Picasso a context for the next
        // instance.
        singleton.set(null, null);
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    /** Volley, Glide and Picasso answer from their own threads: idles the main looper in short steps until done. */
    public static void until(BooleanSupplier done) throws InterruptedException {
        // At most 250 rounds of 20 ms real sleep plus 50 ms of looper time: about 5 s of wall time
        // and 12.5 s of looper time.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // Checks once more after the loop, so the final state decides, not the round count.
        assertTrue("timed out", done.getAsBoolean());
    }
}
