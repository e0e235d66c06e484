/*
 * Checks that every layout the generated data-binding mapper knows inflates and binds to the
 * matching generated binding class. It walks the static fields of R.layout and skips names the
 * mapper does not map. Each mapped layout is inflated with the app theme, then bound, and its
 * binding's simple name is compared with the camel-cased layout name plus "BindingImpl". Failures
 * are gathered rather than thrown, so one run reports every broken layout at once.
 */
package com.talsara.logistics;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Every layout that the binding mapper names inflates into its binding class. */
@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    @Test
    public void everyMappedLayoutInflatesIntoItsBinding() throws Exception {
        // Wrapping the application in AppTheme lets theme attributes referenced by the layouts
        // resolve during inflation.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        List<String> bound = new ArrayList<>();
        List<String> failed = new ArrayList<>();
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        for (Field field : R.layout.class.getFields()) {
            String name = field.getName();
            // The mapper answers 0 for a tag it has no entry for, so only data-binding layouts are
            // inflated.
            if (mapper.getLayoutId("layout/" + name + "_0") == 0) continue;
            View view;
            try {
                // The static field's int is the layout resource id; a null root with attach false
                // returns the inflated view itself.
                view = inflater.inflate(field.getInt(null), null, false);
            } catch (RuntimeException e) {
                failed.add(name + ": " + e);
                continue;
            }
            try {
                ViewDataBinding binding = DataBindingUtil.bind(view);
                String expected = camel(name) + "BindingImpl";
                if (binding == null || !binding.getClass().getSimpleName().equals(expected)) {
                    failed.add(name + ": bound to " + binding);
                } else {
                    bound.add(name);
                }
            } catch (RuntimeException e) {
                failed.add(name + ": " + e);
            }
        }
        // The failure list is the message, so an assertion error names every layout and its
        // exception.
        assertTrue(failed.toString(), failed.isEmpty());
        // The count also catches layouts that drop out of the mapper, which the loop would skip
        // silently.
        assertEquals(69, bound.size());
    }

    /**
     * Upper-cases the first letter of each underscore-separated part, so "item_order_list" becomes
     * "ItemOrderList".
     */
    private static String camel(String name) {
        StringBuilder out = new StringBuilder();
        for (String part : name.split("_")) {
            out.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        return out.toString();
    }
}
