/*
 * Launches MainActivity under Robolectric against the bundled database and checks the home grid.
 * The grid must hold 24 categories, starting with Angle. Each built cell must show its category
 * name and an image background. Its layout background must alternate: rect2 on even positions,
 * rect1 on odd.
 */
package com.rendatra.unitplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.rendatra.unitplus.getter_setter.UnitDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void homeGridShowsEveryCategoryWithItsImage() {
        GridView grid = Robolectric.setupActivity(MainActivity.class).findViewById(R.id.grid);

        assertEquals(24, grid.getAdapter().getCount());
        assertEquals("Angle", ((UnitDetails) grid.getAdapter().getItem(0)).getName());
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // Passing null asks the adapter to build a new cell instead of reusing one, so every
            // position is built even if it is off screen.
            View row = grid.getAdapter().getView(i, null, grid);
            String name = ((UnitDetails) grid.getAdapter().getItem(i)).getName();
            assertEquals(name, ((TextView) row.findViewById(R.id.Name)).getText().toString());
            assertNotNull(name, ((ImageView) row.findViewById(R.id.imageview)).getBackground());
            assertEquals(i % 2 == 0 ? R.drawable.rect2 : R.drawable.rect1,
                    shadowOf(row.findViewById(R.id.LinearLayout).getBackground()).getCreatedFromResId());
        }
    }
}
