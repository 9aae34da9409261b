/*
 * Builds ACTION_SEND intents and opens them through a chooser. One shares the app's label as plain
 * text; the other copies the screen's imageView into the cache directory as a PNG and shares it as
 * a content URI.
 */
package com.galleno.mmvp.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import com.szrongcai.eto.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shares through the system chooser.
 */
public class ShareHelper {

    public static void shareText(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The shared text is only the app's display label, read from its ApplicationInfo.
        intent.putExtra(Intent.EXTRA_TEXT, activity.getApplicationInfo().loadLabel(activity.getPackageManager()).toString());
        activity.startActivity(Intent.createChooser(intent, "分享到"));
    }

    /**
     * Shares the QR code shown in the screen's imageView, saved as a PNG in the cache folder and
     * lent out through the app's FileProvider.
     */
    public static void shareImage(Activity activity) {
        ImageView imageView = activity.findViewById(R.id.imageView);
        Bitmap bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
        // The file name is fixed, so each share overwrites the previous image.
        File file = new File(activity.getCacheDir(), "share_qr_code.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return;
        }
        // The authority is the package name plus ".fileprovider", which must match the
        // FileProvider declared for the app or the URI cannot be built.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/png");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Lets the receiving app read the content URI without holding any storage permission of
        // its own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, "分享到"));
    }
}
