/*
 * Loads an image URL into an ImageView with Glide, tied to the lifecycle of the given context.
 */
package com.galleno.mmvp.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImageLoader {

    public static void load(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }
}
