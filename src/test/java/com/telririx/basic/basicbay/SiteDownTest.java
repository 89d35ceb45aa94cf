/*
 * Checks what happens when the main replacement site stops answering during a search. The app asks
 * whether to use the backup site: yes searches it once, always-use also saves that choice in
 * options.txt, and no ends the search so that later paging is not held up by it.
 */
package com.telririx.basic.basicbay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

public class SiteDownTest extends AppTestCase {

    /**
     * Clearing the field after stopping keeps stopSites from stopping this server a second time.
     */
    void mainSiteGoesDown() {
        mainSite.stop(0);
        mainSite = null;
    }

    static AlertDialog searchMainSite(MainActivity app) throws InterruptedException {
        ((EditText) app.findViewById(R.id.searchText)).setText("big buck");
        app.findViewById(R.id.searchButton).performClick();
        // The dialog only appears after the failed fetch returns, so the wait is for the dialog
        // and not for a list.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Seems the main Torrent site is currently down :( use backup Torrent site?", shadowOf(dialog).getMessage().toString());
        return dialog;
    }

    @Test
    public void yesRetriesOnTheBackupSiteForNow() throws Exception {
        MainActivity app = startApp();
        search(app, "sintel");
        mainSiteGoesDown();
        AlertDialog dialog = searchMainSite(app);
        actForList(app, () -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick());
        assertEquals(Arrays.asList("Big Buck Bunny 1080p", "Big Buck Bunny 4K Remaster"), names(app));
        assertEquals("- Seeds: 812", ((Torrent) ((ListView) app.findViewById(R.id.torrentListView)).getItemAtPosition(0)).getSeeds());
        // Yes leaves options.txt at its defaults, so only this search goes to the backup site.
        assertEquals("yes yes no no 16 yes yes yes", read("options.txt"));
    }

    @Test
    public void alwaysUseAlsoSavesTheBackupOption() throws Exception {
        MainActivity app = startApp();
        mainSiteGoesDown();
        AlertDialog dialog = searchMainSite(app);
        actForList(app, () -> dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick());
        assertEquals(2, names(app).size());
        // The fourth word, now yes, is the saved choice that later starts use.
        assertEquals("yes yes no yes 16 yes yes yes", read("options.txt"));
    }

    @Test
    public void noEndsTheSearch() throws Exception {
        MainActivity app = startApp();
        mainSiteGoesDown();
        searchMainSite(app).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Idling lets the No answer finish, and clearing toasts means that only the page click's
        // own toast is checked below.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowToast.reset();

        app.findViewById(R.id.nextPage).performClick();

        // A search left pending would give the still-in-progress toast here; the list also stays
        // empty.
        assertFalse(String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("A search is still in progress..."));
        assertTrue(names(app).isEmpty());
    }
}
