/*
 * Opens each sensor tool activity under Robolectric and feeds it fake sensors, location fixes and
 * satellite status through shadows, then reads what its screen shows. sensor() adds a shadow
 * sensor, which every test here does before building the activity; send(), fix() and satellites()
 * deliver a reading and then run the main looper so posted updates reach the views. drawn()
 * records what a custom view paints, screen() gathers the window's texts, and assertReadable
 * checks text contrast. setUp turns the GPS provider on; two tests turn it off to reach the
 * settings prompt.
 */
package com.galleno.mmvp.ui.fragment;

import static com.galleno.mmvp.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.GnssStatus;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.galleno.mmvp.TestSupport;
import com.galleno.mmvp.ui.activity.CompassActivity;
import com.galleno.mmvp.ui.activity.GPSRadarActivity;
import com.galleno.mmvp.ui.activity.GPSSpeedActivity;
import com.galleno.mmvp.ui.activity.GradienterActivity;
import com.galleno.mmvp.ui.activity.MagneticActivity;
import com.szrongcai.eto.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSensor;

/**
 * The sensor tools as a user opens them: the host's sensor readings, location fixes and
 * satellites shown on each screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SensorToolsTest {
    private SensorManager sensors;
    private LocationManager locations;

    @Before
    public void setUp() throws Exception {
        TestSupport.freshEventBus();
        sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // GPS starts enabled so locating can proceed; tests that need the prompt switch it off
        // themselves.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    private static void grantLocation() {
        // Tests that skip this call run without location permission, which is how the compass
        // request dialog is reached.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    private Sensor sensor(int type) {
        Sensor sensor = ShadowSensor.newInstance(type);
        // Added to the shadow sensor manager so lookups by this type find it.
        shadowOf(sensors).addSensor(sensor);
        return sensor;
    }

    private void send(Sensor sensor, float... values) {
        // Delivers one event with the given values to the listeners registered for this sensor.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, values).build(), sensor);
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lying flat with the top pointing east. */
    private void headEast(Sensor accelerometer, Sensor magnetic) {
        // Gravity along +z only means the device lies face up.
        send(accelerometer, 0, 0, 9.8f);
        // With that gravity, SensorManager's rotation maths gives the horizontal axis (0, 1, 0)
        // and the second (-1, 0, 0), so the azimuth is atan2(1, 0) = 90°, east.
        send(magnetic, -30, 0, -40);
    }

    private void fix(float speed) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        // 39.9° is 39°54′0″ and 116.4° is 116°24′0″, since 0.9 × 60 = 54 and 0.4 × 60 = 24.
        location.setLatitude(39.9);
        location.setLongitude(116.4);
        // Shown as 13M, so the accuracy is rounded to the nearest metre.
        location.setAccuracy(12.6f);
        location.setSpeed(speed);
        location.setTime(System.currentTimeMillis());
        shadowOf(locations).simulateLocation(location);
        idle();
    }

    /** Three GPS satellites, two of them used in the fix. */
    private void satellites() {
        GnssStatus.Builder builder = new GnssStatus.Builder();
        for (int svid : new int[]{5, 12, 21}) {
            // Arguments are constellation, svid, carrier-to-noise 30, elevation 45, azimuth svid ×
            // 10, ephemeris, almanac, used in fix, then no carrier frequency and no baseband
            // value; only svids 5 and 12 are below 20, so 2 of 3 are used.
            builder.addSatellite(GnssStatus.CONSTELLATION_GPS, svid, 30, 45, svid * 10, true, true, svid < 20, false, 0, false, 0);
        }
        shadowOf(locations).simulateGnssStatus(builder.build());
        idle();
    }

    /** What a view draws: its texts, and its circles' centres from the view's centre. */
    private static String drawn(View view) {
        StringBuilder out = new StringBuilder();
        // The bitmap takes the view's laid-out size, so the view must already have a non-zero
        // width and height.
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                // Each drawn text becomes its own line, in drawing order.
                out.append(text).append('\n');
            }

            @Override
            public void drawCircle(float x, float y, float radius, Paint paint) {
                // Circles are recorded as rounded offsets from the view's centre, so "0,0" is a
                // centred circle.
                out.append(Math.round(x - view.getWidth() / 2f)).append(',').append(Math.round(y - view.getHeight() / 2f)).append('\n');
            }
        });
        return out.toString();
    }

    /** Text of this colour on the view stands out from the first solid background behind it. */
    private static void assertReadable(View view, int textColor) {
        // Climbs the parents until one has a solid colour background.
        while (!(view.getBackground() instanceof ColorDrawable)) {
            view = (View) view.getParent();
        }
        int background = ((ColorDrawable) view.getBackground()).getColor();
        // Color.luminance runs from 0 to 1, so black text (0) needs a background above 0.5.
        assertTrue(Math.abs(Color.luminance(background) - Color.luminance(textColor)) > 0.5f);
    }

    private static String screen(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    @Test
    public void compassShowsHeadingFixAndSatellites() {
        grantLocation();
        Sensor accelerometer = sensor(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetic = sensor(Sensor.TYPE_MAGNETIC_FIELD);
        Activity activity = Robolectric.buildActivity(CompassActivity.class).setup().get();
        headEast(accelerometer, magnetic);
        fix(0);
        satellites();
        // The heading from headEast is drawn on the compass as 90°.
        assertTrue(drawn(activity.findViewById(R.id.compassView)).contains("90°"));
        // Coordinates in degrees, minutes and seconds, 12.6 shown as 13M, then 2 used and 3 in
        // total from satellites().
        assertTrue(screen(activity).contains("北纬 39°54′0″\n东经 116°24′0″\n精度\n13M\n已用卫星\n2\n卫星总数\n3\n"));
        assertReadable(activity.findViewById(R.id.compassView), Color.BLACK);
        assertReadable(activity.findViewById(R.id.accuracyText), ((TextView) activity.findViewById(R.id.accuracyText)).getCurrentTextColor());
    }

    @Test
    public void compassAsksForLocationAtMostOnceADayUnlessLocateIsTapped() {
        // No permission was granted, so opening the compass asks for it.
        Robolectric.buildActivity(CompassActivity.class).setup();
        String ask = "请授予应用获取位置权限，否则您无法获取当前位置信息，谢谢您的支持。";
        assertEquals(ask, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        ShadowAlertDialog.reset();
        Activity again = Robolectric.buildActivity(CompassActivity.class).setup().get();
        // A second open with the test clock unchanged shows no request.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // Tapping locate asks again regardless.
        again.findViewById(R.id.locateView).performClick();
        assertEquals(ask, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void aCompassOutOfTheUsersViewLetsGoOfSensorsAndSatellitesWhenClosed() {
        grantLocation();
        sensor(Sensor.TYPE_ACCELEROMETER);
        sensor(Sensor.TYPE_MAGNETIC_FIELD);
        ActivityController<CompassActivity> screen = Robolectric.buildActivity(CompassActivity.class).setup();
        TextView satellites = screen.get().findViewById(R.id.satelliteCountText);
        String shown = satellites.getText().toString();
        // Marks the hosted fragment as out of the user's view before the screen closes.
        screen.get().getSupportFragmentManager().findFragmentById(R.id.fragmentContent).setUserVisibleHint(false);
        screen.pause().stop().destroy();
        // No sensor listener may remain once the screen is destroyed.
        assertTrue(shadowOf(sensors).getListeners().isEmpty());
        satellites();
        // Satellite status sent after closing must leave the shown count unchanged.
        assertEquals(shown, satellites.getText().toString());
    }

    @Test
    public void radarDrawsSatellitesWithHeadingAndAccuracyAndStopsLocatingWhenClosed() {
        grantLocation();
        Sensor accelerometer = sensor(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetic = sensor(Sensor.TYPE_MAGNETIC_FIELD);
        ActivityController<GPSRadarActivity> screen = Robolectric.buildActivity(GPSRadarActivity.class).setup();
        Activity activity = screen.get();
        fix(0);
        satellites();
        headEast(accelerometer, magnetic);
        String radar = drawn(activity.findViewById(R.id.radarView));
        // Each satellite's svid is drawn as a text of its own.
        assertTrue(radar.contains("\n5\n") && radar.contains("\n12\n") && radar.contains("\n21\n"));
        assertTrue(screen(activity).contains("90°E\n"));
        // 2 of the 3 satellites are used in the fix.
        assertTrue(screen(activity).contains("精度\n13M\n已定位/卫星数\n2/3\n"));
        assertReadable(activity.findViewById(R.id.headingText), ((TextView) activity.findViewById(R.id.headingText)).getCurrentTextColor());
        screen.pause().stop().destroy();
        // No location listener may remain once the radar is destroyed.
        assertTrue(shadowOf(locations).getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void radarLocateWithGpsOffLeadsToLocationSettings() {
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        Activity activity = Robolectric.buildActivity(GPSRadarActivity.class).setup().get();
        activity.findViewById(R.id.locateView).performClick();
        AlertDialog tip = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您的GPS未打开，某些功能不能使用，请打开GPS", shadowOf(tip).getMessage().toString());
        tip.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // The settings screen is started for a result, so it is read from the for-result queue.
        Intent settings = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.getAction());
    }

    @Test
    public void magneticShowsFieldStrengthWithMaxAndMin() {
        Sensor magnetic = sensor(Sensor.TYPE_MAGNETIC_FIELD);
        Activity activity = Robolectric.buildActivity(MagneticActivity.class).setup().get();
        // The magnitude of (30, 0, 40) is 50 uT.
        send(magnetic, 30, 0, 40);
        // The magnitude of (0, 30, 0) is 30 uT, so the maximum is 50, the minimum 30 and the
        // current 30.
        send(magnetic, 0, 30, 0);
        assertTrue(drawn(activity.findViewById(R.id.numberProgressbar)).startsWith("30uT"));
        // Axis values come from the latest reading only.
        assertTrue(screen(activity).contains("检测中\nX\n0.0uT\nY\n30.0uT\nZ\n0.0uT\n最大磁场:50.0uT\n最小磁场:30.0uT\n"));
        TestSupport.assertTitleBarWhole(activity);
    }

    @Test
    public void speedShowsTheFixSpeedInKmPerHour() {
        grantLocation();
        Activity activity = Robolectric.buildActivity(GPSSpeedActivity.class).setup().get();
        fix(10);
        // 10 m/s × 3.6 = 36.0 km/h.
        assertTrue(drawn(activity.findViewById(R.id.speedView)).contains("36.0\nkm/h\n"));
        // After one fix the highest speed equals the current one.
        assertTrue(screen(activity).contains("当前速度：10.0米/秒\n最高速度：10.0米/秒\n"));
    }

    @Test
    public void speedWithGpsOffLocatesOnceGpsIsTurnedOn() {
        grantLocation();
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        Activity activity = Robolectric.buildActivity(GPSSpeedActivity.class).setup().get();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您的GPS未打开，不能进行定位，请打开GPS", shadowOf(prompt).getMessage().toString());
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Intent settings = shadowOf(activity).getNextStartedActivityForResult().intent;
        // GPS is turned on before the settings result comes back.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The result is cancelled, so the screen must check the provider itself rather than rely
        // on the result code.
        shadowOf(activity).receiveResult(settings, Activity.RESULT_CANCELED, null);
        idle();
        fix(10);
        assertTrue(screen(activity).contains("当前速度：10.0米/秒\n"));
    }

    @Test
    public void levelShowsTiltAndMovesTheBubble() {
        Sensor orientation = sensor(Sensor.TYPE_ORIENTATION);
        Activity activity = Robolectric.buildActivity(GradienterActivity.class).setup().get();
        send(orientation, 0, 5, 10);
        // X shows the negated third value (-10) and Y the second (5).
        assertTrue(screen(activity).contains("X轴\n-10°\nY轴\n5°\n"));
        // Four circles are drawn; only the second moves, 12 left and 6 down of centre, in
        // proportion to X -10 and Y 5.
        assertEquals("0,0\n-12,6\n0,0\n0,0\n", drawn(activity.findViewById(R.id.levelView)));
    }
}
