/*
 * Checks that the player screen writes the handed title and fee into one detail text, and that a
 * click on the toolbar's first child finishes the screen.
 */
package com.dalvenor.legacytour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

    @Test
    public void playerScreenShowsWhatItIsHandedAndGoesBack() {
        Intent handed = new Intent().putExtra("title", "Sunday cup").putExtra("fee", "20");
        ShakibPlayerActivity screen = Robolectric.buildActivity(ShakibPlayerActivity.class, handed).setup().get();

        String shown = ((TextView) screen.findViewById(R.id.detail_text)).getText().toString();
        assertTrue(shown, shown.contains("Sunday cup") && shown.contains("20"));
        ((androidx.appcompat.widget.Toolbar) screen.findViewById(R.id.toolbar)).getChildAt(0).performClick();
        assertTrue(screen.isFinishing());
        // Title and fee take one line each, so splitting on newlines must give exactly 2 parts.
        assertEquals(2, shown.split("\n").length);
    }
}
