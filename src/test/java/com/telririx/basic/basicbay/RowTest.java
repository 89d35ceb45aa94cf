/*
 * Checks what tapping and long-pressing a result row does. A tap opens the row's magnet link
 * through an ACTION_VIEW intent, in both looks and on both sites, and with no app to take the link
 * a toast shows instead. A long press saves the row's uploader to config.txt, so the next start
 * loads that uploader's feed, and a long press on the page number clears it. One test checks that
 * a backup-site tap and a page change, made together, keep their separate results.
 */
package com.telririx.basic.basicbay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.concurrent.CountDownLatch;

public class RowTest extends AppTestCase {

    /**
     * Builds the row's view from the adapter and passes it to performItemClick, so the list's
     * item-click listener gets a real view with its position and id.
     */
    static void tap(MainActivity app, int position) {
        ListView list = app.findViewById(R.id.torrentListView);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    @Test
    public void tappingARowOpensItsMagnetLink() throws Exception {
        MainActivity app = startApp();
        search(app, "big buck");
        tap(app, 1);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        String magnet = opened.getDataString();
        // The intent is read straight after the tap with no wait, so on the main site the link is
        // expected without another fetch; spaces in the name come form-encoded as plus signs.
        assertTrue(magnet, magnet.startsWith("magnet:?xt=urn:btih:") && magnet.contains("&dn=Big+Buck+Bunny+4K+Remaster&tr="));

        // old look, with the adult row before it blocked
        write("options.txt", "yes yes no no 16 yes no yes");
        MainActivity oldLook = startApp();
        search(oldLook, "movie");
        tap(oldLook, 0);
        assertTrue(shadowOf(oldLook).getNextStartedActivity().getDataString().contains("&dn=Sintel+Open+Movie+720p&tr="));

        write("options.txt", "yes yes no yes 16 yes yes yes");
        MainActivity backup = startApp();
        search(backup, "big buck");
        tap(backup, 1);
        // On the backup site the link arrives later, so the test waits for the intent and then
        // expects the progress bar hidden again. This link ends at the name, unlike the main
        // site's.
        waitFor(() -> shadowOf(backup).peekNextStartedActivity() != null);
        assertTrue(shadowOf(backup).getNextStartedActivity().getDataString().endsWith("&dn=Big+Buck+Bunny+4K+Remaster"));
        assertEquals(View.INVISIBLE, backup.findViewById(R.id.progressBar).getVisibility());
    }

    @Test
    public void tappingABackupRowWhileTheNextPageLoadsKeepsBothFetchesApart() throws Exception {
        write("options.txt", "yes yes no yes 16 yes yes yes");
        MainActivity app = startApp();
        search(app, "classic");

        app.findViewById(R.id.nextPage).performClick();
        // The tap follows the next-page click at once, so the row's fetch starts while the page
        // fetch is still pending.
        tap(app, 0);
        // both fetches finish before either result reaches the screen
        CountDownLatch fetched = new CountDownLatch(1);
        // SERIAL_EXECUTOR runs its tasks one at a time in order, so once this countdown runs, all
        // background work queued on it before has finished. Only then does waitFor idle the main
        // looper and deliver both results.
        AsyncTask.SERIAL_EXECUTOR.execute(fetched::countDown);
        fetched.await();
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);

        // The list shows page two while the link belongs to the page-one row that was tapped, so
        // neither result replaced the other.
        assertEquals(Arrays.asList("Pride and Prejudice Classic Audio Book", "Project Gutenberg Classic Books"), names(app));
        assertTrue(shadowOf(app).getNextStartedActivity().getDataString().endsWith("&dn=Night+of+the+Living+Dead+Classic"));
    }

    @Test
    public void withNoTorrentClientATapAsksForOne() throws Exception {
        // checkActivities(true) makes Robolectric throw when no activity resolves a started
        // intent, like a device with no app for magnet links; the test expects the toast below and
        // no crash.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        MainActivity app = startApp();
        search(app, "big buck");

        tap(app, 0);

        assertEquals("*An Explosion occurred* Do you have a torrent downloader installed? (i.e. uTorrent)", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void longPressedUploaderIsTheNextStartsFeed() throws Exception {
        MainActivity app = startApp();
        search(app, "sintel");
        ListView list = app.findViewById(R.id.torrentListView);
        // The listener is called directly with a null view and position 0, so it has to work from
        // the position alone.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        assertEquals("OpenFilms", read("config.txt"));

        MainActivity next = startApp();
        waitFor(() -> !names(next).isEmpty());
        assertEquals(Arrays.asList("Big Buck Bunny 1080p", "Big Buck Bunny 4K Remaster", "Sintel Open Movie 720p",
                "Tears of Steel Extended Cut", "Cosmos Laundromat First Cycle"), names(next));

        write("options.txt", "yes yes no yes 16 yes yes yes");
        MainActivity backup = startApp();
        waitFor(() -> !names(backup).isEmpty());
        // The test expects the "User:" text even though the backup site's uploader page has no
        // uploader cell.
        Torrent row = (Torrent) ((ListView) backup.findViewById(R.id.torrentListView)).getItemAtPosition(2);
        assertEquals("Sintel Open Movie 720p", row.getName());
        assertEquals("Added: 09-27 2010 -", row.getUploaded());
        assertEquals("Size: 552.7 MiB -", row.getSize());
        assertEquals("User: OpenFilms", row.getUploader());
        assertEquals(5, names(backup).size());

        // Long-pressing the page number leaves config.txt empty. A start with it empty then
        // fetches nothing: no adapter and a hidden progress bar.
        backup.findViewById(R.id.pageNumber).performLongClick();
        assertEquals("", read("config.txt"));
        MainActivity cleared = startApp();
        assertNull(((ListView) cleared.findViewById(R.id.torrentListView)).getAdapter());
        assertEquals(View.INVISIBLE, cleared.findViewById(R.id.progressBar).getVisibility());

        // old look, with the adult row before it blocked
        write("options.txt", "yes yes no no 16 yes no yes");
        MainActivity oldLook = startApp();
        search(oldLook, "movie");
        ListView oldList = oldLook.findViewById(R.id.torrentListView);
        // The old-look row's name holds extra details, yet only the uploader's bare name is saved.
        oldList.getOnItemLongClickListener().onItemLongClick(oldList, null, 0, 0);
        assertEquals("OpenFilms", read("config.txt"));
    }
}
