package com.galleno.mmvp.ui.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class StatusBarUtil {

    /**
     * Sets the view's top padding to the status bar height, so a bar drawn under the status bar
     * keeps its content below it; a view of fixed height grows by the padding, so its content
     * keeps its full height. Calling it again changes nothing.
     */
    public static void setPadding(View view, Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // If the system dimension isn't found, this is 0, and the top padding is cleared.
        int height = id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null && params.height > 0) {
            // Grows only by the change in top padding, so a second call adds 0. Example: height
            // 48, padding 0, status bar 24 gives 72; a second call keeps 72.
            params.height += height - view.getPaddingTop();
        }
        view.setPadding(view.getPaddingLeft(), height, view.getPaddingRight(), view.getPaddingBottom());
    }
}
