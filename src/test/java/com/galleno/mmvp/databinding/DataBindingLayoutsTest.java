/*
 * Inflates every activity_ and fragment_ layout found in R.layout by reflection, inside one
 * Robolectric activity, and binds each with DataBindingUtil. It checks the generated class name
 * and that every public view field is set.
 */
package com.galleno.mmvp.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.szrongcai.eto.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Every data-bound layout inflates and binds through DataBindingUtil to its own binding class,
 * with every view its binding names found.
 */
@RunWith(RobolectricTestRunner.class)
public class DataBindingLayoutsTest {

    @Test
    public void everyDataBoundLayoutBindsToItsBindingWithAllItsViews() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        int count = 0;
        for (Field layout : R.layout.class.getFields()) {
            String name = layout.getName();
            if (!name.startsWith("activity_") && !name.startsWith("fragment_")) {
                continue;
            }
            // Builds the expected class name: activity_home splits into activity and home, these
            // are capitalised to ActivityHome, and BindingImpl is appended. An empty part, as from
            // a double underscore, would throw.
            StringBuilder type = new StringBuilder();
            for (String part : name.split("_")) {
                type.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
            View root = LayoutInflater.from(activity).inflate(layout.getInt(null), null);
            ViewDataBinding binding = DataBindingUtil.bind(root);
            assertEquals(name, type + "BindingImpl", binding.getClass().getSimpleName());
            // The public view fields are declared on the generated binding class that the Impl
            // extends, hence getSuperclass.
            for (Field view : binding.getClass().getSuperclass().getDeclaredFields()) {
                if (Modifier.isPublic(view.getModifiers())) {
                    assertNotNull(name + "." + view.getName(), view.get(binding));
                }
            }
            count++;
        }
        // Thirty layouts match the prefixes; adding or removing one changes this count.
        assertEquals(30, count);
    }
}
