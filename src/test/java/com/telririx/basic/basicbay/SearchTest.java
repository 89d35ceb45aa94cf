/*
 * Checks searches on both replacement sites. In the new look a row is split into name, seeds,
 * date, size and uploader texts, and the old look joins the chosen details into the name. An empty
 * field fetches nothing. Next and previous page move through a search, a category and a saved
 * uploader's feed, and the page number follows.
 */
package com.telririx.basic.basicbay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

public class SearchTest extends AppTestCase {

    @Test
    public void mainSiteSearchFillsTheNewLook() throws Exception {
        MainActivity app = startApp();

        search(app, "big buck");

        ListView list = app.findViewById(R.id.torrentListView);
        assertEquals(2, list.getCount());
        Torrent row = (Torrent) list.getItemAtPosition(0);
        assertEquals("Big Buck Bunny 1080p", row.getName());
        // New-look texts keep their separators: a leading "- " on seeds and a trailing " -" on the
        // date and size.
        assertEquals("- Seeds: 812", row.getSeeds());
        assertEquals("Added: 05-20 2008 -", row.getUploaded());
        assertEquals("Size: 691.2 MiB -", row.getSize());
        assertEquals("User: OpenFilms", row.getUploader());
        assertEquals("Big Buck Bunny 4K Remaster", ((Torrent) list.getItemAtPosition(1)).getName());
    }

    @Test
    public void mainSiteSearchInTheOldLookShowsTheChosenDetails() throws Exception {
        write("options.txt", "yes yes no no 16 yes no yes");
        MainActivity app = startApp();
        search(app, "big buck");
        assertEquals(Arrays.asList("Big Buck Bunny 1080p - Uploaded: 05-20 2008 - Size: 691.2 MiB - Uploader: OpenFilms",
                "Big Buck Bunny 4K Remaster - Uploaded: 01-15 2014 - Size: 3.4 GiB - Uploader: OpenFilms"), names(app));
        // The old-look row holds the seeds as a bare number, with no label.
        assertEquals("812", ((Torrent2) ((ListView) app.findViewById(R.id.torrentListView)).getItemAtPosition(0)).getSeeds());

        // uploader off, size off, upload date on
        write("options.txt", "no no no no 16 yes no yes");
        app = startApp();
        search(app, "big buck");
        // Together with the first case, this shows the first, second and sixth words of
        // options.txt choosing the uploader, size and upload date of an old-look name.
        assertEquals("Big Buck Bunny 1080p - Uploaded: 05-20 2008", names(app).get(0));
    }

    @Test
    public void emptySearchFieldFetchesNothing() {
        MainActivity app = startApp();

        // With the field empty the click only shows a toast, so no fetch starts, the progress bar
        // stays hidden and no adapter is set; the test has nothing to wait for.
        app.findViewById(R.id.searchButton).performClick();

        assertEquals("Nothing in the Search field", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, app.findViewById(R.id.progressBar).getVisibility());
        assertNull(((ListView) app.findViewById(R.id.torrentListView)).getAdapter());
    }

    @Test
    public void backupSiteSearch() throws Exception {
        // The fourth word, the one that SiteDownTest's always-use button saves, is yes here;
        // backup-site rows are expected with the same new-look texts as main-site rows.
        write("options.txt", "yes yes no yes 16 yes yes yes");
        MainActivity app = startApp();

        search(app, "big buck");

        Torrent row = (Torrent) ((ListView) app.findViewById(R.id.torrentListView)).getItemAtPosition(1);
        assertEquals("Big Buck Bunny 4K Remaster", row.getName());
        assertEquals("- Seeds: 604", row.getSeeds());
        assertEquals("Added: 01-15 2014 -", row.getUploaded());
        assertEquals("Size: 3.4 GiB -", row.getSize());
        assertEquals("User: OpenFilms", row.getUploader());
        assertEquals(2, names(app).size());
    }

    @Test
    public void nextAndPreviousPageThroughASearchACategoryAndAnUploaderFeed() throws Exception {
        MainActivity app = startApp();
        search(app, "classic");
        // Five rows fill page one, the replacement sites' page size; page two below holds the two
        // left over.
        assertEquals(5, names(app).size());
        clickForList(app, R.id.nextPage);
        assertEquals(Arrays.asList("Pride and Prejudice Classic Audio Book", "Project Gutenberg Classic Books"), names(app));
        assertEquals("2", pageNumber(app));
        clickForList(app, R.id.prePage);
        assertEquals("Night of the Living Dead Classic", names(app).get(0));
        assertEquals("1", pageNumber(app));

        // After a category is chosen, the page buttons move through that category and no longer
        // through the earlier search.
        chooseCategory(app, "[VIDEO]");
        clickForList(app, R.id.nextPage);
        assertEquals("Cosmos Laundromat First Cycle", names(app).get(4));
        assertEquals("2", pageNumber(app));

        write("options.txt", "yes yes no yes 16 yes yes yes");
        MainActivity backup = startApp();
        chooseCategory(backup, "--Movies");
        clickForList(backup, R.id.nextPage);
        assertEquals("Night of the Living Dead Classic", names(backup).get(0));
        assertEquals("2", pageNumber(backup));

        write("options.txt", "yes yes no no 16 yes yes yes");
        write("config.txt", "OpenFilms");
        MainActivity feed = startApp();
        waitFor(() -> names(feed).size() == 5);
        // Page one held five of the saved uploader's rows and page two holds two, so that feed has
        // seven.
        clickForList(feed, R.id.nextPage);
        assertEquals(Arrays.asList("Spring Blender Short Film", "Agent 327 Operation Barbershop"), names(feed));
        assertEquals("2", pageNumber(feed));
    }
}
