/*
 * Checks under Robolectric that each compiled view-binding class can inflate its layout under the
 * app theme. It lists the class files on disk and loads each one by name. It then calls that
 * class's static three-argument inflate by reflection. Every failure is collected, so one run
 * reports all of them instead of stopping at the first.
 */
package com.rentera.labor.databinding;

import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;

import com.rentera.labor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Every binding class inflates its layout and finds each of its views there. */
@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    @Test
    public void everyBindingInflatesAndBindsItsLayout() throws Exception {
        // Layouts that refer to theme attributes need a themed context to resolve them while
        // inflating.
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        // The path is relative to the working directory, so the test must run from the module root
        // after compilation. File.list returns null when the directory does not exist.
        String[] names = new File("target/classes/com/rentera/labor/databinding").list((d, n) -> n.endsWith("Binding.class"));
        List<String> failed = new ArrayList<>();
        for (String name : names) {
            Class<?> type = Class.forName("com.rentera.labor.databinding." + name.replace(".class", ""));
            try {
                // The target is null because inflate is static. With attachToParent false, the
                // FrameLayout only supplies layout params.
                type.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                        .invoke(null, inflater, new FrameLayout(context), false);
            } catch (Exception e) {
                // Reflection wraps the inflation error in an InvocationTargetException, so its
                // cause is reported when there is one.
                failed.add(type.getSimpleName() + ": " + (e.getCause() != null ? e.getCause() : e));
            }
        }
        // The count of 100 is pinned as well, so adding or removing a binding without updating
        // this number fails the test even if every binding inflates.
        assertTrue(names.length + " bindings, failed: " + failed, names.length == 100 && failed.isEmpty());
    }
}
