/*
 * Checks the category menu against both replacement sites. A chosen entry should fetch and list
 * only that category's rows on the main site, on the backup site and in the old look. The adult
 * filter should hide adult entries from the menu and block adult rows from search results, and
 * paging on from a category should stay in it. Each case after the first writes options.txt before
 * starting a new activity, because the file is read at start.
 */
package com.telririx.basic.basicbay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Spinner;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CategoryTest extends AppTestCase {

    /**
     * Collects the spinner's entries by position, so a test can check which labels the menu holds
     * without choosing one and fetching.
     */
    static List<Object> menu(MainActivity app) {
        Spinner menu = app.findViewById(R.id.CatSpinner);
        List<Object> labels = new ArrayList<>();
        for (int i = 0; i < menu.getCount(); i++) {
            labels.add(menu.getItemAtPosition(i));
        }
        return labels;
    }

    @Test
    public void chosenCategoryIsFetchedOnBothSites() throws Exception {
        MainActivity app = startApp();
        chooseCategory(app, "--Android");
        assertTrue(ShadowToast.showedToast("Searching category --Android"));
        assertEquals(Arrays.asList("F-Droid Client Android"), names(app));

        // A fourth word of yes is what the backup site's always-use button saves in SiteDownTest,
        // and this app is expected to list the backup site's three game rows.
        write("options.txt", "yes yes no yes 16 yes yes yes");
        MainActivity backup = startApp();
        chooseCategory(backup, "--Games");
        assertEquals(Arrays.asList("Open Arena Game Pack", "SuperTux Kart Racing Game", "Wesnoth Battle Campaigns Game"), names(backup));

        // old look, after the start loaded an uploader's feed from the backup site
        write("options.txt", "yes yes no yes 16 yes no yes");
        write("config.txt", "OpenFilms");
        MainActivity afterFeed = startApp();
        // The saved uploader makes the start fetch that uploader's five rows. The wait must end
        // before a category is chosen, or the feed's own adapter could be the change that
        // chooseCategory takes for the category list.
        waitFor(() -> names(afterFeed).size() == 5);
        chooseCategory(afterFeed, "--Games");
        // With the seventh word no, a row's name carries its upload date, size and uploader,
        // joined by " - ".
        assertEquals("Open Arena Game Pack - Uploaded: 08-08 2012 - Size: 1.0 GiB - Uploader: NightOwl", names(afterFeed).get(0));
    }

    @Test
    public void adultFilterHidesAdultEntriesAndBlocksAdultRows() throws Exception {
        MainActivity app = startApp();
        assertFalse(menu(app).contains("[PORN]"));
        search(app, "collection");
        assertEquals(Arrays.asList("Classical Piano Works Collection", "Anime Short Film Collection"), names(app));
        assertEquals("Adult Filter blocked [2] torrents", ShadowToast.getTextOfLatestToast());

        write("options.txt", "yes yes no yes 16 yes yes yes");
        MainActivity backup = startApp();
        assertFalse(menu(backup).contains("--XXX"));
        search(backup, "collection");
        assertEquals(Arrays.asList("Classical Piano Works Collection", "Anime Short Film Collection"), names(backup));
        assertEquals("Adult Filter blocked [2] torrents", ShadowToast.getTextOfLatestToast());

        // A last word of no turns the adult filter off, and the menu offers "[PORN]" again.
        write("options.txt", "yes yes no no 16 yes yes no");
        assertTrue(menu(startApp()).contains("[PORN]"));
    }

    @Test
    public void categoryLinksMatchTheirLabels() throws Exception {
        MainActivity app = startApp();
        chooseCategory(app, "--Movies DVDR");
        assertEquals(Arrays.asList("Night of the Living Dead Classic", "Nosferatu Classic Silent Film", "Plan Nine From Outer Space Classic"), names(app));

        write("options.txt", "yes yes no yes 16 yes yes no");
        MainActivity backup = startApp();
        chooseCategory(backup, "--XXX");
        assertEquals(Arrays.asList("Adult Movie Night Special", "Adult Clip Collection Volume 1", "Adult Picture Set Spring",
                "Adult Clip Collection Volume 2"), names(backup));
        chooseCategory(backup, "--All Categories");
        assertEquals("Big Buck Bunny 1080p", names(backup).get(0));
        // The replacement sites serve five rows a page, so the second page of all categories opens
        // on another row.
        clickForList(backup, R.id.nextPage);
        assertEquals("Elephants Dream Original", names(backup).get(0));
    }
}
