package com.galleno.mmvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.scwang.smart.refresh.layout.api.RefreshComponent;
import com.sun.net.httpserver.HttpServer;
import com.szrongcai.eto.R;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

/**
 * Shared by the tests: waits for background work while the main looper runs, and reads what a
 * screen shows.
 */
public final class TestSupport {
    private TestSupport() {
    }

    /**
     * A new default EventBus for each test: Robolectric drops the main looper's queue between
     * tests, and an event the last test left queued would keep the old bus's main-thread poster
     * waiting for a message that never comes.
     */
    public static void freshEventBus() throws ReflectiveOperationException {
        // The default bus sits in a private static field; clearing it makes the next getDefault()
        // build a new bus with no subscribers.
        Field instance = EventBus.class.getDeclaredField("defaultInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Idles the main looper until done holds; fails after ten seconds. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 500 rounds of 20 ms, about ten seconds; a condition already true returns without
        // idling.
        for (int i = 0; !done.getAsBoolean() && i < 500; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked once more, so a condition that turns true on the last idle still passes.
        assertTrue("timed out", done.getAsBoolean());
    }

    /**
     * A backend whose POI search has total places for any keyword, 20 a page, in the city asked
     * for; asked gets each search's request, and while failing holds, searches fail.
     */
    public static HttpServer placesBackend(int total, List<JSONObject> asked, AtomicBoolean failing) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 18080), 0);
        server.createContext("/api/poi/search", exchange -> {
            try {
                JSONObject in = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                asked.add(in);
                JSONArray page = new JSONArray();
                // Page p holds items p*20 to min(total, p*20+20)-1: with total 45, page 2 gives
                // items 40 to 44, and page 3 is empty.
                for (int i = in.getInt("pageIndex") * 20; i < Math.min(total, in.getInt("pageIndex") * 20 + 20); i++) {
                    page.put(new JSONObject().put("name", in.getString("keyword") + i).put("city", in.optString("city")));
                }
                // Failing only flips success; the page is still sent, with status 200 either way.
                byte[] body = new JSONObject().put("success", !failing.get()).put("data", page).toString().getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
            } catch (JSONException e) {
                // The handler may throw only IOException, so a JSON error is wrapped.
                throw new IOException(e);
            }
            exchange.close();
        });
        server.start();
        return server;
    }

    /** The pages and cities asked for, one "page city" a search. */
    public static String pagesAsked(List<JSONObject> asked) {
        StringBuilder out = new StringBuilder();
        for (JSONObject in : asked) {
            // A missing pageIndex reads as 0 and a missing city as "", e.g. "0 ;1 北京市;".
            out.append(in.optInt("pageIndex")).append(' ').append(in.optString("city")).append(';');
        }
        return out.toString();
    }

    /** Waits for the reply to the last search, which is said by a toast where it finds nothing. */
    public static void toastAfter(Runnable search) throws InterruptedException {
        // Reset first, so a toast left by an earlier search does not end the wait.
        ShadowToast.reset();
        search.run();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
    }

    /** How many of the manager's fragments carry the tag. */
    public static long count(FragmentManager fragments, String tag) {
        // A fragment without a tag gives null, which tag.equals turns into no match.
        return fragments.getFragments().stream().filter(f -> tag.equals(f.getTag())).count();
    }

    /** The title bar keeps its full 48dp for its content below the status bar padding. */
    public static void assertTitleBarWhole(Activity activity) {
        View bar = activity.findViewById(R.id.titleBar);
        assertTrue(bar.getPaddingTop() > 0);
        // With density 2 the bar must be 96 px tall below its top padding.
        assertEquals(Math.round(48 * bar.getResources().getDisplayMetrics().density), bar.getHeight() - bar.getPaddingTop());
    }

    /**
     * The texts of the shown TextViews under view, one per line; a list's refresh header and
     * load-more footer stay out of sight until pulled.
     */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // A hidden view hides its whole subtree; a refresh header or footer is skipped even while
        // visible.
        if (view.getVisibility() != View.VISIBLE || view instanceof RefreshComponent) {
            return;
        }
        // Empty texts add no blank lines.
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
