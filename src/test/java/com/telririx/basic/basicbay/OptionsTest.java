/*
 * Checks the options screen, Main2Activity. It should read options.txt into its switches and size
 * spinner, and reset a malformed file to defaults with a toast. The dark-theme and new-look
 * switches should act at once, and closing by the button or the back key should write the file and
 * a result intent. The first test hands that result back to MainActivity and expects its theme,
 * menu and list to follow the new settings.
 */
package com.telririx.basic.basicbay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Switch;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class OptionsTest extends AppTestCase {

    /**
     * Reads a view's solid background colour; the cast fails if that background is anything but a
     * ColorDrawable.
     */
    static int background(Activity activity, int id) {
        return ((ColorDrawable) activity.findViewById(id).getBackground()).getColor();
    }

    /**
     * Opens the options screen on its own, with no intent from the main screen behind it.
     */
    static Main2Activity openOptions() {
        return Robolectric.buildActivity(Main2Activity.class).setup().get();
    }

    @Test
    public void changedOptionsAreSavedAndApplied() throws Exception {
        write("config.txt", "OpenFilms");
        MainActivity app = startApp();
        // Lets the saved uploader's feed load first, so its list is in place before the options
        // round trip asks for a new one.
        waitFor(() -> names(app).size() == 5);
        app.findViewById(R.id.Options).performClick();
        // The icon starts the options screen for a result with request code 999, and the options
        // activity is then built from that same intent, as Android would.
        ShadowActivity.IntentForResult request = shadowOf(app).getNextStartedActivityForResult();
        assertEquals(999, request.requestCode);
        Main2Activity options = Robolectric.buildActivity(Main2Activity.class, request.intent).setup().get();
        assertTrue(((Switch) options.findViewById(R.id.switchNewLook)).isChecked());

        // Compared with the defaults that the malformed-file test expects, these clicks set the
        // dark and backup words to yes and the new-look and adult-filter words to no. Spinner
        // position 3 gives size 20, and the expected file below shows each change in its word.
        for (int id : new int[]{R.id.switchNewLook, R.id.switchDark, R.id.use1337x, R.id.switch2}) {
            options.findViewById(id).performClick();
        }
        ((Spinner) options.findViewById(R.id.spinner2)).setSelection(3);
        options.findViewById(R.id.button).performClick();

        assertTrue(options.isFinishing());
        assertEquals("yes yes yes yes 20 yes no no", read("options.txt"));
        ListView list = app.findViewById(R.id.torrentListView);
        // Robolectric does not carry a result back by itself, so the options screen's result code
        // and intent are handed to the main activity by hand.
        shadowOf(app).receiveResult(request.intent, shadowOf(options).getResultCode(), shadowOf(options).getResultIntent());
        assertEquals(0xFF000000, background(app, R.id.cl));
        // Once the filter is off and the backup word is on, position 10 of the menu holds "--XXX".
        assertEquals("--XXX", ((Spinner) app.findViewById(R.id.CatSpinner)).getItemAtPosition(10));
        // The returned settings make the main screen fetch again, and the old-look row it builds
        // carries the new text size 20 and the dark flag.
        waitFor(() -> list.getAdapter() != null);
        Torrent2 row = (Torrent2) list.getItemAtPosition(0);
        assertEquals("Big Buck Bunny 1080p - Uploaded: 05-20 2008 - Size: 691.2 MiB - Uploader: OpenFilms", row.getName());
        assertEquals(20, row.getTextSize());
        assertTrue(row.getDarkTheme());
    }

    @Test
    public void malformedOptionsFileIsReset() throws Exception {
        // Three words where the file holds eight, so the options screen treats it as malformed.
        write("options.txt", "yes no yes");

        Main2Activity options = openOptions();

        assertEquals("[Error] in options file - Resetting", ShadowToast.getTextOfLatestToast());
        // The reset writes the defaults back at once, before any switch is touched or the screen
        // closed.
        assertEquals("yes yes no no 16 yes yes yes", read("options.txt"));
        assertTrue(((Switch) options.findViewById(R.id.Size_Text)).isChecked());
        assertFalse(((Switch) options.findViewById(R.id.switchDark)).isChecked());
    }

    @Test
    public void switchesActAtOnceAndTheBackKeySaves() throws Exception {
        write("options.txt", "no yes yes no 24 yes yes yes");
        Main2Activity options = openOptions();
        Switch uploader = options.findViewById(R.id.Uploader_Text);
        assertFalse(uploader.isChecked());
        assertEquals("24", ((Spinner) options.findViewById(R.id.spinner2)).getSelectedItem());
        assertEquals(0xFF000000, background(options, R.id.cl2));
        // While the new-look word is yes, the uploader switch is unclickable and drawn at half
        // alpha; turning the new look off enables it at full alpha.
        assertFalse(uploader.isClickable());
        assertEquals(0.5f, uploader.getAlpha(), 0f);

        options.findViewById(R.id.switchNewLook).performClick();
        assertTrue(uploader.isClickable());
        assertEquals(1f, uploader.getAlpha(), 0f);
        // The dark switch recolours this screen on each click, white and then black again, with
        // nothing saved in between.
        options.findViewById(R.id.switchDark).performClick();
        assertEquals(0xFFFFFFFF, background(options, R.id.cl2));
        options.findViewById(R.id.switchDark).performClick();
        assertEquals(0xFF000000, background(options, R.id.cl2));

        options.findViewById(R.id.report).performClick();
        Intent feedback = shadowOf(options).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, feedback.getAction());
        assertEquals("http://feedback-site.example/feedback_form.html", feedback.getDataString());

        // Back saves as the button does: only the new-look word changes, to no, and the result
        // intent carries newLook false and textsize 24.
        options.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(options.isFinishing());
        assertEquals("no yes yes no 24 yes no yes", read("options.txt"));
        assertEquals(Activity.RESULT_OK, shadowOf(options).getResultCode());
        assertFalse(shadowOf(options).getResultIntent().getBooleanExtra("newLook", true));
        assertEquals(24, shadowOf(options).getResultIntent().getIntExtra("textsize", 0));
    }
}
