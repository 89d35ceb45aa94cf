/*
 * Checks the main screen straight after start: its search, options, category and paging controls
 * are visible, the page reads "1", the menu sits on its placeholder entry and the progress bar is
 * hidden. Also checks that the options icon asks to start Main2Activity.
 */
package com.telririx.basic.basicbay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;

public class MainScreenTest extends AppTestCase {

    @Test
    public void mainScreenOpensWithItsControls() {
        MainActivity app = startApp();

        for (int id : new int[]{R.id.searchText, R.id.searchButton, R.id.Options, R.id.CatSpinner, R.id.prePage, R.id.nextPage}) {
            assertEquals(View.VISIBLE, app.findViewById(id).getVisibility());
        }
        assertEquals("1", ((TextView) app.findViewById(R.id.pageNumber)).getText().toString());
        assertEquals("--CATEGORIES--", ((Spinner) app.findViewById(R.id.CatSpinner)).getSelectedItem());
        assertEquals(View.INVISIBLE, app.findViewById(R.id.progressBar).getVisibility());
    }

    @Test
    public void optionsIconOpensTheOptionsScreen() {
        MainActivity app = startApp();

        app.findViewById(R.id.Options).performClick();

        // getNextStartedActivity pops the intent that the click handed to Robolectric; no activity
        // really starts, so only its target class is checked.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(Main2Activity.class.getName(), started.getComponent().getClassName());
    }
}
