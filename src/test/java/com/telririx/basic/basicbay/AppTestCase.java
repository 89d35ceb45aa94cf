package com.telririx.basic.basicbay;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.sun.net.httpserver.HttpsServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import listingsites.ListingSites;

/** Brings both replacement sites up around each test, and helps it wait for the app's fetches. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    HttpsServer mainSite;
    HttpsServer backupSite;

    @Before
    public void startSites() throws Exception {
        mainSite = ListingSites.start(ListingSites.MAIN);
        backupSite = ListingSites.start(ListingSites.BACKUP);
    }

    @After
    public void stopSites() {
        if (mainSite != null) {
            mainSite.stop(0);
        }
        backupSite.stop(0);
    }

    static MainActivity startApp() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Runs the main looper until done holds, while the app's fetches run in the background. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            Thread.sleep(20);
        }
    }

    /** Does the action and waits until the list shows another adapter. */
    static void actForList(MainActivity app, Runnable action) throws InterruptedException {
        ListView list = app.findViewById(R.id.torrentListView);
        Adapter before = list.getAdapter();
        action.run();
        waitFor(() -> list.getAdapter() != null && list.getAdapter() != before);
    }

    static void clickForList(MainActivity app, int viewId) throws InterruptedException {
        actForList(app, () -> app.findViewById(viewId).performClick());
    }

    /** Types the words into the search field, taps Search and waits for the list. */
    static void search(MainActivity app, String words) throws InterruptedException {
        ((EditText) app.findViewById(R.id.searchText)).setText(words);
        clickForList(app, R.id.searchButton);
    }

    /** Chooses the category menu's entry with this label and waits for the list. */
    static void chooseCategory(MainActivity app, String label) throws InterruptedException {
        Spinner menu = app.findViewById(R.id.CatSpinner);
        for (int i = 0; i < menu.getCount(); i++) {
            if (label.equals(menu.getItemAtPosition(i))) {
                int position = i;
                // Robolectric's setSelection(int) tells the listener twice
                actForList(app, () -> menu.setSelection(position, false));
                return;
            }
        }
        fail("no " + label + " in the menu");
    }

    static String pageNumber(MainActivity app) {
        return ((TextView) app.findViewById(R.id.pageNumber)).getText().toString();
    }

    /** The names in the list's rows, in either look. */
    static List<String> names(MainActivity app) {
        Adapter adapter = ((ListView) app.findViewById(R.id.torrentListView)).getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            names.add(item instanceof Torrent ? ((Torrent) item).getName() : ((Torrent2) item).getName());
        }
        return names;
    }

    static File file(String name) {
        return new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
    }

    static void write(String name, String text) throws Exception {
        Files.write(file(name).toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    static String read(String name) throws Exception {
        return new String(Files.readAllBytes(file(name).toPath()), StandardCharsets.UTF_8);
    }
}
