package com.lanrolia.shoppingguide;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app1182807.R;
import com.lanrolia.shoppingguide.net.ApiClient;
import com.lanrolia.shoppingguide.page.index.aindex.IndexActivity;

import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

import server.ShopServer;

/**
 * Test helpers: the stand-in server in-process, the app's start, and waiting for the main looper.
 */
public class AppTestSupport {
    public static ShopServer startServer() {
        ShopServer server = ShopServer.start(0);
        ApiClient.setBaseUrl("http://127.0.0.1:" + server.getPort() + "/");
        return server;
    }

    /**
     * Runs the main looper until the condition holds; background requests post their results there.
     */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not met within 10 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static IndexActivity startApp() {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Taps bottom tab index (0 home, 1 9.9, 2 flash sale, 3 editor, 4 favourites, 5 personal).
     */
    public static void selectTab(IndexActivity activity, int index) {
        ((ViewGroup) activity.findViewById(R.id.linear_index_tabs)).getChildAt(index).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
