package com.rendatra.unitplus;

import android.widget.GridView;

import com.rendatra.unitplus.getter_setter.UnitDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Starts the app as its host does: Robolectric launches the launcher activity. Prints the home
 * grid; given -Dcategory and -Dvalue, taps that category, types the value and prints the result
 * rows. Not part of the test suite; run it by name (README).
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    /**
     * Marked as a test only so the Robolectric runner can host it; it asserts nothing.
     */
    @Test
    public void launch() {
        GridView grid = Robolectric.setupActivity(MainActivity.class).findViewById(R.id.grid);
        List<String> categories = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            categories.add(((UnitDetails) grid.getAdapter().getItem(i)).getName());
        }
        System.out.println("Home grid: " + String.join(", ", categories));

        String category = System.getProperty("category");
        // Without -Dcategory it stops after printing the grid.
        if (category == null) {
            return;
        }
        // The name must match a grid entry exactly, case included, or nothing is tapped.
        if (!categories.contains(category)) {
            System.out.println("No category " + category);
            return;
        }
        UnitDetailActivity screen = UnitDetailActivityTest.open(category);
        // A missing -Dvalue types an empty string, which yields no result rows.
        String value = System.getProperty("value", "");
        Map<String, String> rows = UnitDetailActivityTest.type(screen, value);
        // btnchange shows the source unit's short label, such as "m" for Length.
        System.out.println(category + ": " + value + " " + UnitDetailActivityTest.text(screen, R.id.btnchange));
        for (Map.Entry<String, String> row : rows.entrySet()) {
            System.out.println("  " + row.getValue() + " " + row.getKey());
        }
    }
}
