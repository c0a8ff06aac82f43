/*
 * Drives the category screen UnitDetailActivity under Robolectric the way a user would. open
 * starts MainActivity, clicks the named grid cell and builds the screen from the Intent that click
 * produced. type sets the input field and reads back every result row. The tests check the title,
 * drawer units and highlight, converted values for several categories, drawer opening and picking,
 * back handling, and the ad banner's dependence on the keyboard and the connection. They also
 * cover an empty title and the round and dpToPx helpers.
 */
package com.rendatra.unitplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdView;
import com.rendatra.unitplus.getter_setter.DrawerDetails;
import com.rendatra.unitplus.getter_setter.UnitDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class UnitDetailActivityTest {

    /** Starts the app and taps the category on the home grid, as a user does. */
    static UnitDetailActivity open(String category) {
        // setupActivity runs MainActivity through resume, so the database copy and the grid
        // adapter are in place before the lookup below.
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        GridView grid = main.findViewById(R.id.grid);
        // Builds the grid's child views so an item click at a position has a view to act on.
        shadowOf(grid).populateItems();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (((UnitDetails) grid.getAdapter().getItem(i)).getName().equals(category)) {
                // No break, so a name that matches nothing clicks nothing and the intent read
                // below is null.
                shadowOf(grid).performItemClick(i);
            }
        }
        // Robolectric records the started intent but does not launch it, so the intent carrying
        // the "title" extra is replayed into a new build of the detail screen.
        Intent intent = shadowOf(main).getNextStartedActivity();
        // setup runs create, start and resume, so the screen is fully built before the caller
        // looks at it.
        return Robolectric.buildActivity(UnitDetailActivity.class, intent).setup().get();
    }

    /** Types the value and returns the result rows as the screen draws them, unit to value. */
    static Map<String, String> type(UnitDetailActivity activity, String value) {
        ((EditText) activity.findViewById(R.id.TextInput)).setText(value);
        // Rows are read right after setText, with no looper idling, so the screen must update its
        // list as the text changes.
        ListView lv = activity.findViewById(R.id.lv);
        // LinkedHashMap keeps the list's row order, which
        // everyCategoryListsEveryOtherUnitOfItsDrawer compares; a unit name shown twice would keep
        // only its last value.
        Map<String, String> rows = new LinkedHashMap<>();
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            // Each row is built with a null convertView, so rows that would be off screen are read
            // too.
            View row = lv.getAdapter().getView(i, null, lv);
            rows.put(((TextView) row.findViewById(R.id.unit)).getText().toString(),
                    ((TextView) row.findViewById(R.id.value)).getText().toString());
        }
        return rows;
    }

    /**
     * Returns the drawer units' full names in adapter order, read from the DrawerDetails items
     * rather than from drawn views.
     */
    static List<String> drawerNames(UnitDetailActivity activity) {
        ListView lvUnit = activity.findViewById(R.id.lvUnit);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < lvUnit.getAdapter().getCount(); i++) {
            names.add(((DrawerDetails) lvUnit.getAdapter().getItem(i)).getName());
        }
        return names;
    }

    /**
     * Casts without checking, so the id must name a TextView or one of its subclasses.
     */
    static String text(UnitDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Runs a second of frames; the host draws nothing, so each frame steps the drawer itself. */
    static void settle(DrawerLayout drawer) {
        // 60 frames of 16 ms make 960 ms. Each idleFor runs the tasks due by then, and
        // computeScroll moves the drawer's slide one step.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
    }

    static int background(View view) {
        // Works only for a view whose background is a plain ColorDrawable; any other drawable
        // throws ClassCastException.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    @Test
    public void categoryScreenShowsTitleSourceUnitAndDrawerUnits() {
        UnitDetailActivity activity = open("Length");

        assertEquals("Length", text(activity, R.id.title));
        // The source unit shows twice: its short label on btnchange and its full name in
        // HiddenTextview.
        assertEquals("m", text(activity, R.id.btnchange));
        assertEquals("metres", text(activity, R.id.HiddenTextview));
        List<String> names = drawerNames(activity);
        // The drawer lists all nine Length units, the source among them.
        assertEquals(9, names.size());
        ListView lvUnit = activity.findViewById(R.id.lvUnit);
        View metres = lvUnit.getAdapter().getView(names.indexOf("metres"), null, lvUnit);
        View feet = lvUnit.getAdapter().getView(names.indexOf("feet"), null, lvUnit);
        // Only the source unit's row has the highlight colour; every other row stays white.
        assertEquals(Color.parseColor("#d54e52"), background(metres.findViewById(R.id.UnitLayout)));
        assertEquals(Color.WHITE, background(feet.findViewById(R.id.UnitLayout)));
        assertEquals("ft", ((TextView) feet.findViewById(R.id.unit)).getText().toString());
    }

    @Test
    public void typedValueIsListedInEveryOtherUnit() {
        UnitDetailActivity activity = open("Length");

        Map<String, String> rows = type(activity, "2");
        // Eight rows for nine units, because the source unit metres is left out.
        assertEquals(8, rows.size());
        assertEquals("6.56", rows.get("feet"));
        assertEquals("78.74", rows.get("inch"));
        assertEquals("0.0012", rows.get("miles"));
        assertFalse(rows.containsKey("metres"));

        // Empty input and a lone point do not parse as numbers. They give an empty list, not the
        // rows left from the value 2 typed before.
        assertTrue(type(activity, "").isEmpty());
        assertTrue(type(activity, ".").isEmpty());
    }

    @Test
    public void factorsGiveTheRealAmountOfEachUnit() {
        // category, typed value in its source unit, result unit, result
        String[][] cases = {
                {"Data", "1024", "kilobyte", "1.0"},
                {"Speed", "10", "feet per second", "9.1135"},
                {"Density", "1", "pound per cubic foot", "62.428"},
                {"Fuel", "1", "gallon per 100 miles", "0.425"},
                {"Typography", "750", "72ppi", "750.0"},
                {"Typography", "750", "300ppi", "3125.0"},
        };
        // Each case opens a fresh screen, so it starts from its category's initial source unit.
        // For example, 750 in Typography gives 750.0 at 72ppi and 3125.0 at 300ppi, since 750 ×
        // 300 / 72 = 3125.
        for (String[] c : cases) {
            // The message names the category and result unit, so a failure shows which case broke.
            assertEquals(c[0] + " to " + c[2], c[3], type(open(c[0]), c[1]).get(c[2]));
        }
    }

    @Test
    public void temperatureConvertsWithOffsets() {
        UnitDetailActivity activity = open("Temperature");

        // These results need an offset as well as a factor: 100 × 9 / 5 + 32 = 212 and 100 +
        // 273.15 = 373.15.
        Map<String, String> rows = type(activity, "100");
        assertEquals(2, rows.size());
        assertEquals("212.0", rows.get("fahrenheit"));
        assertEquals("373.15", rows.get("kelvin"));
    }

    @Test
    public void shoeSizeComesFromTheSourceUnitsTable() {
        UnitDetailActivity activity = open("Shoe Size");

        Map<String, String> rows = type(activity, "9");
        // Four rows, all Men units other than the source. Size 9 maps to chart values (42, 8.5,
        // 26) rather than to a single factor.
        assertEquals(4, rows.size());
        assertEquals("42.0", rows.get("Men Euro"));
        assertEquals("8.5", rows.get("Men UK"));
        assertEquals("26.0", rows.get("Men Centimetre"));

        // A size the chart does not hold lists every unit as 0.
        assertEquals("0.0", type(activity, "3").get("Men Euro"));
    }

    @Test
    public void everyCategoryListsEveryOtherUnitOfItsDrawer() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        GridView grid = main.findViewById(R.id.grid);
        // Each category is opened afresh through the home screen, as a user would tap it.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            String category = ((UnitDetails) grid.getAdapter().getItem(i)).getName();
            UnitDetailActivity activity = open(category);
            // HiddenTextview holds the source unit's full name, which must not appear among the
            // results.
            String source = text(activity, R.id.HiddenTextview);
            List<String> expected = new ArrayList<>();
            for (String name : drawerNames(activity)) {
                // Shoe sizes are listed only from the source unit's own table, Men.
                boolean sameTable = !category.equals("Shoe Size") || name.startsWith("Men ");
                if (!name.equals(source) && sameTable) {
                    expected.add(name);
                }
            }
            // Typing 9 must list exactly the drawer's units minus the source, in drawer order.
            // Comparing lists checks the order as well, which type keeps by inserting rows in list
            // order.
            assertEquals(category, expected, new ArrayList<>(type(activity, "9").keySet()));
        }
    }

    @Test
    public void pickingAUnitInTheDrawerMakesItTheSource() {
        UnitDetailActivity activity = open("Length");
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        ListView lvUnit = activity.findViewById(R.id.lvUnit);
        type(activity, "1");

        // btnchange toggles the drawer on the end side. One click opens it and the next closes it,
        // and settle lets each slide finish before isDrawerOpen is read.
        activity.findViewById(R.id.btnchange).performClick();
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(Gravity.END));
        activity.findViewById(R.id.btnchange).performClick();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(Gravity.END));

        activity.findViewById(R.id.btnchange).performClick();
        settle(drawer);
        // Builds the drawer list's child views so the item click below has a row to act on.
        shadowOf(lvUnit).populateItems();
        // Picking feet closes the drawer and makes feet the source. btnchange then shows ft, 1
        // typed gives 0.3049 metres, and feet drops out of the rows.
        shadowOf(lvUnit).performItemClick(drawerNames(activity).indexOf("feet"));
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(Gravity.END));
        assertEquals("feet", text(activity, R.id.HiddenTextview));
        assertEquals("ft", text(activity, R.id.btnchange));
        Map<String, String> rows = type(activity, "1");
        assertEquals("0.3049", rows.get("metres"));
        assertFalse(rows.containsKey("feet"));

        // Sliding the drawer open again repaints the highlight on the new source unit.
        activity.findViewById(R.id.btnchange).performClick();
        settle(drawer);
        int feet = drawerNames(activity).indexOf("feet");
        int metres = drawerNames(activity).indexOf("metres");
        // getChildAt counts laid-out children, so a child index equals an adapter position only
        // while the list starts at its top row.
        LinearLayout feetRow = (LinearLayout) lvUnit.getChildAt(feet);
        assertEquals(Color.parseColor("#d54e52"), background(feetRow));
        // The source row's first child, its text, turns white on the highlight.
        assertEquals(Color.WHITE, ((TextView) feetRow.getChildAt(0)).getCurrentTextColor());
        assertEquals(Color.WHITE, background(lvUnit.getChildAt(metres)));
    }

    @Test
    public void backClosesTheDrawerFirstThenLeaves() {
        UnitDetailActivity activity = open("Length");
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        activity.findViewById(R.id.btnchange).performClick();
        settle(drawer);

        // With the drawer open, back only closes it and the screen keeps running. The next press,
        // with the drawer shut, finishes the activity.
        activity.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(Gravity.END));
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());

        // Backlayout is a second way out: one click on it finishes a freshly opened screen.
        UnitDetailActivity other = open("Length");
        other.findViewById(R.id.Backlayout).performClick();
        assertTrue(other.isFinishing());
    }

    @Test
    public void adBannerIsRequestedAndShownOnlyWithAConnection() {
        UnitDetailActivity activity = open("Length");
        View adLayout = activity.findViewById(R.id.linearLayout);
        // AdView shows the text Ad only after loadAd, so this proves a request was made while
        // connected.
        assertEquals("Ad", ((AdView) activity.findViewById(R.id.adView)).getText().toString());
        assertEquals(View.VISIBLE, adLayout.getVisibility());

        // The keyboard opening makes the content more than 200 dp shorter than the root.
        View content = activity.findViewById(R.id.relativeLayout);
        // The content ends up 201 dp in pixels shorter than the root, one dp past the 200 dp
        // limit.
        int shorter = content.getRootView().getHeight()
                - (int) UnitDetailActivity.dpToPx(activity, 201);
        // layout sets the shorter bounds. dispatchOnGlobalLayout then calls the screen's layout
        // listeners directly, because no layout pass runs here.
        content.layout(0, 0, content.getWidth(), shorter);
        content.getViewTreeObserver().dispatchOnGlobalLayout();
        assertEquals(View.GONE, adLayout.getVisibility());

        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, ConnectionDetector reports offline, so a screen opened
        // afterwards hides the ad layout from the start.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertEquals(View.GONE, open("Length").findViewById(R.id.linearLayout).getVisibility());
    }

    @Test
    public void emptyTitleGivesNoUnitsAndNoResults() {
        // An empty category name gives an empty drawer and an empty source name. It also gives no
        // result rows, even for a valid number like 5.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UnitDetailActivity.class)
                .putExtra("title", "");
        UnitDetailActivity activity = Robolectric.buildActivity(UnitDetailActivity.class, intent).setup().get();

        assertTrue(drawerNames(activity).isEmpty());
        assertEquals("", text(activity, R.id.HiddenTextview));
        assertTrue(type(activity, "5").isEmpty());
    }

    @Test
    public void roundIsHalfUpAndRejectsNegativePlaces() {
        // round(1.23456, 4) gives 1.2346 and round(2.5, 0) gives 3.0, so halves round up rather
        // than to even; a delta of 0 demands exact equality.
        assertEquals(1.2346, UnitDetailActivity.round(1.23456, 4), 0);
        assertEquals(3.0, UnitDetailActivity.round(2.5, 0), 0);
        try {
            UnitDetailActivity.round(1.0, -1);
            // Reached only if round returns normally, so accepting negative places fails the test.
            throw new AssertionError("negative places accepted");
        } catch (IllegalArgumentException expected) {
        }
        float density = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().density;
        // dpToPx multiplies by the display density, so 200 dp at density 2 is 400 px; the 0.001
        // delta allows for float rounding.
        assertEquals(200 * density, UnitDetailActivity.dpToPx(RuntimeEnvironment.getApplication(), 200), 0.001);
    }
}
