/*
 * Runs the app under Robolectric with native graphics, from launch to the open drawer, against
 * BackendServer on port 18080 with a simulated GPS location. The launcher activity comes from the
 * package manager, and its privacy dialog is accepted. The HomeActivity it then starts is built
 * from the recorded intent. At each step show prints the screen's texts and saves a PNG of its
 * decor view, and settle advances the main looper between steps.
 */
package com.galleno.mmvp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.View;

import com.galleno.mmvp.ui.activity.HomeActivity;
import com.galleno.mmvp.ui.activity.HomeMapTest;
import com.sun.net.httpserver.HttpServer;
import com.szrongcai.eto.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import backend.BackendServer;

/**
 * Starts the app as a user does (README: `mvn -q test -Dtest=AppStart`): the backend stand-in, then
 * the manifest's launcher activity, through the privacy dialog to the home screen. Each screen's
 * texts are printed and its picture saved under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Stopped in the finally block with no delay, so the port is free for the next test even
        // when an assertion fails.
        HttpServer server = BackendServer.start(18080);
        try {
            Application app = RuntimeEnvironment.getApplication();
            shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                    android.Manifest.permission.ACCESS_COARSE_LOCATION);
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(39.90872);
            fix.setLongitude(116.39748);
            fix.setAccuracy(10);
            fix.setTime(System.currentTimeMillis());
            // Time, elapsed realtime and accuracy are all set, which Android requires before a
            // location counts as complete.
            fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowOf((LocationManager) app.getSystemService(LocationManager.class)).simulateLocation(fix);

            // The class is read from the launch intent rather than named, so the test starts
            // whichever activity the manifest marks as launcher.
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity splash = Robolectric.buildActivity(
                    Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
            show("splash", splash.getWindow().getDecorView());
            // The latest dialog after setup is taken to be the privacy one; the cast fails if it
            // is not an AlertDialog.
            AlertDialog privacy = (AlertDialog) ShadowDialog.getLatestDialog();
            show("privacy-dialog", privacy.getWindow().getDecorView());
            System.out.println("-> tap 同意");
            privacy.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

            settle();
            // Robolectric only records the started intent, so the home activity is built here by
            // hand from that same intent.
            Intent next = shadowOf(splash).getNextStartedActivity();
            assertEquals("com.galleno.mmvp.ui.activity.HomeActivity", next.getComponent().getClassName());
            Activity home = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            settle();
            show("home", home.getWindow().getDecorView());
            System.out.println("-> tap 我的");
            home.findViewById(R.id.ivMenu).performClick();
            // Draws the drawer's slide so that the saved picture shows it open.
            HomeMapTest.frames((HomeActivity) home);
            show("drawer", home.getWindow().getDecorView());
        } finally {
            server.stop(0);
        }
    }

    /** Lets background replies arrive and the screen's timers run, about eight seconds of clock. */
    private static void settle() throws InterruptedException {
        // Forty rounds of 200 ms idle give eight seconds of looper clock, while the 20 ms sleeps
        // give other threads about 0.8 s of real time to post their replies.
        for (int i = 0; i < 40; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        }
    }

    private static void show(String name, View view) throws Exception {
        System.out.println("== " + name + " ==");
        System.out.print(TestSupport.texts(view));
        // A view not yet laid out has zero size, and createBitmap rejects a zero dimension, so
        // each side is at least one pixel.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        File out = new File(dir, name + ".png");
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("(picture: " + out.getPath() + ")");
    }
}
