/*
 * Tests that the share screen shows the configured download link as a QR image and hands that
 * image to a share chooser, and that the about screen shows name, version and support contact. The
 * share test starts a local backend, asks for the configs and polls until the download url is
 * cached, then stops the server before building the activity. The QR bitmap is decoded back to
 * text with ZXing, so the assertion checks what a scanner would read rather than how the image
 * looks.
 */
package com.galleno.mmvp.ui.activity;

import static com.galleno.mmvp.TestSupport.texts;
import static com.galleno.mmvp.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.galleno.mmvp.TestSupport;
import com.galleno.net.net.CacheUtils;
import com.galleno.net.net.InterfaceManager.LoginInterface;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import backend.BackendServer;

/**
 * Share shows the download link as a QR code and shares that image; About shows name, version and
 * the support QQ of the manifest.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareAboutTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.freshEventBus();
    }
    /**
     * Instance field, so JUnit sets it again for each test from Robolectric's per-test
     * application.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void shareShowsTheDownloadQrCodeAndSharesIt() throws Exception {
        HttpServer server = BackendServer.start(18080);
        LoginInterface.loadConfigs();
        // waitFor polls until the config cache holds a non-empty download url; the empty default
        // stands for not yet loaded.
        waitFor(() -> !CacheUtils.getConfig("app_download_url", "").isEmpty());
        // The server goes down before the activity is built, so the screen can only get the url
        // from what was cached above.
        server.stop(0);
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, new Intent(app, ShareActivity.class)).setup().get();

        // The image view's drawable must be a BitmapDrawable or this cast throws.
        Bitmap qr = ((BitmapDrawable) share.binding.imageView.getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        // Copies the ARGB pixels row by row, with the stride equal to the width, so the array
        // holds the whole image with no gaps.
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // HybridBinarizer turns the luminance of those pixels into the black and white grid the QR
        // reader needs.
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)));
        // decode throws when it finds no QR code, which fails the test.
        assertEquals("https://assets.example/app/download", new QRCodeReader().decode(image).getText());

        share.binding.btShare.performClick();
        // The screen starts a chooser whose EXTRA_INTENT carries the actual send intent checked
        // below.
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        // The shared content uri ends in the same file name as the cache file checked next.
        assertEquals("content://com.szrongcai.eto.fileprovider/share/share_qr_code.png", send.getParcelableExtra(Intent.EXTRA_STREAM).toString());
        // length() is 0 for a missing file, so this proves the PNG was written to the app cache
        // with some content.
        assertTrue(new File(app.getCacheDir(), "share_qr_code.png").length() > 0);
    }

    @Test
    public void aboutShowsNameVersionAndSupportQq() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, new Intent(app, AboutActivity.class)).setup().get();
        // Expects the three texts in this order, each followed by a newline, as one unbroken part
        // of what texts returns.
        assertTrue(texts(about.getWindow().getDecorView()).contains("街景地图\nv1.0\n客服QQ：10000\n"));
    }
}
