package backend;

import android.os.Looper;

import org.robolectric.Shadows;

import java.io.File;
import java.io.IOException;
import java.util.function.BooleanSupplier;

/**
 * Test helper: starts the backend stand-in on a free port with the shipped data and points the
 * app at it; runs the main looper until a condition holds.
 */
public class Backend {

    public static BackendServer start() {
        try {
            BackendServer server = new BackendServer(new File("stubs/backend/data.json"), 0);
            System.setProperty("calvera.base.url", server.url());
            return server;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
