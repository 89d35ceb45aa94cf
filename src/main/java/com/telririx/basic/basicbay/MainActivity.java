/*
 * Searches two torrent index sites by scraping their HTML, lists the results, and opens a row's
 * magnet link on tap. onCreate reads eight option tokens from options.txt and a default uploader
 * from config.txt, themes the screen and may fetch that uploader's feed; Search, the category
 * spinner and Prev/Next build main-site or backup-site URLs. The getWebsite and getWebsiteSearch
 * tasks run the blocking getWebsite(String) off the UI thread, then pass the page to one of four
 * scrapers picked by usingPirateBay and useNewLook. Scrapers fill shared fixed-size arrays by
 * regex, wire row clicks and clear currentlySearching.
 */
package com.telririx.basic.basicbay;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * State lives in fields shared by the UI callbacks and the tasks' onPostExecute, all of which run
 * on the UI thread; only getWebsite(String) and doInBackground run on a worker thread, and there
 * they write webSiteString and redirect.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Row text size passed to every Torrent row; SetTextSize sets it from option token 4, and the
     * options result sets it from the "textsize" extra with 16 as the default.
     */
    public int textSize;
    public String switchSize1;
    public String switchUploader1;
    /**
     * Adult filter setting from token 7 or the "adultfliter" extra; after onCreate and after each
     * options result, allowPorn holds its inverse.
     */
    public boolean switchAdultFilter;
    /**
     * Show-uploader setting from token 0 or the "first" extra; the old-look scrapers and
     * torrentList read it to add the uploader to the row text.
     */
    public boolean switchUploader;
    /**
     * Show-size setting from token 1 or the "second" extra, read the same way as switchUploader.
     */
    public boolean switchSize;
    /**
     * Dark theme from token 2 or the "darktheme" extra; it decides colors, dropdown row layouts,
     * the options icon and divider color, and is passed to each row.
     */
    public boolean switchDarkTheme;
    /**
     * Backup site from token 3 or the "backupSite" extra; the button handlers and update methods
     * copy its inverse into usingPirateBay before building a URL, and the site-down dialog sets it
     * true.
     */
    public boolean switchBackupSite;
    /**
     * New look from token 6 or the "newLook" extra; copied into useNewLook, which the tasks read
     * to choose between the new and old scrapers.
     */
    public boolean switchNewLook;
    /**
     * Show upload date from token 5 or the "uploadDate" extra; among the row builders only the two
     * old-look scrapers read it, since the new look always shows the date.
     */
    public boolean switchUploaded;
    TorrentListAdapter torrentListAdapter; // Adapter for producing the torrent list
    TorrentListAdapter torrentListAdapter2;
    ProgressBar searchingBar;//progress bar gif
    /**
     * Category spinner; null until setSpinnerColor first runs and assigns it from R.id.CatSpinner,
     * which is why onCreate calls that method before touching it.
     */
    Spinner sItems;
    /**
     * Shows pageNumber; refreshed after each parsed page, and long-pressing it clears the default
     * uploader.
     */
    TextView pageNumText;
    Spinner catagoriesSpinner;
    TextView textTorrentName;
    TextView textTorrentSeeds;
    AdapterView.OnItemSelectedListener listener;

    private int defaultUserFlag;
    private ArrayAdapter<String> listAdapter;
    private int testInt;
    private ListView torrentListView;
    /**
     * Uploader feed base on the main site; the user name is appended, and feed paging adds "/"
     * plus the page number plus "/3".
     */
    private String webSite = "https://thepiratebay.asia/user/";
    /**
     * Main-site path-form search base used by paging for pages after the first, as base + terms +
     * "/n/99/0", and by updateSearch.
     */
    private String searchWebSite = "https://www.thepiratebay.asia/search/";
    private String searchWebSiteLimeTorrents = "https://www.limetorrents.cc/search/all/";
    /**
     * Backup-site search base; only Prev uses this field, while Search, Next and updateSearch
     * write the same prefix as a literal.
     */
    private String searchWebSiteL337xTorrents = "https://1337x.to/search/";
    /**
     * Which site the next page comes from. The tasks read it when the page arrives, not when it is
     * requested, so it must still describe the fetched site by then.
     */
    private boolean usingPirateBay = true;
    private boolean usingL337x = false;
    /**
     * Default uploader read from config.txt. The checks treat "", " ", null and the
     * "nouser99nouser" marker as no uploader; the marker is what onCreate writes when it first
     * creates config.txt.
     */
    private String user = "";
    /**
     * Per-page tables of 50 rows by 20 columns, of which only column 0 is used. Scrapers overwrite
     * only the rows they match and never clear the rest; a page with more than 50 matches throws
     * ArrayIndexOutOfBoundsException, which the task's catch absorbs by clearing the busy flag.
     */
    private String[][] TorrentLinks = new String[50][20];
    private String[][] TorrentSeeds = new String[50][20];
    private String[][] TorrentUploader = new String[50][20];
    private String[][] TorrentSize = new String[50][20];
    /**
     * Main-site category name per page row, filled before the other passes so each later pass can
     * test row r1 for "Porn".
     */
    private String[][] TorrentCategories = new String[50][20];
    /**
     * Backup-site category id per page row, tested against "48" by search1337xTorrents.
     */
    private String[][] TorrentCategories1337x = new String[50][20];
    /**
     * Upload dates; packed by kept-row index in search1337xTorrents and searchTorrents, stored by
     * page row in the two old-look scrapers.
     */
    private String[][] TorrentUploadDate = new String[50][20];
    /**
     * Backup-site detail page URL per list position; a row tap fetches that page to find the
     * magnet link.
     */
    private String[] Torrent1337xLinks = new String[50];
    private String Torrent1337xMagLink;//for getting mag links from 1337x.torrents
    /**
     * Shared by every fetch task. doInBackground stores the page here and hands it on as its
     * result, so each onPostExecute parses its own page even when fetches overlap. It holds
     * "code200siteisdown" when the server answered with anything but 200 or 302.
     */
    private String webSiteString = "";//String to hold result of website connect
    /**
     * Current page, starting at 1; Prev clamps it at 1, Next advances it only when no fetch is
     * running, and each new search or category pick resets it to 1.
     */
    private int pageNumber = 1;
    /**
     * True after a text search, false after a category pick. Paging uses it to choose search URLs
     * over uploader-feed URLs, and the options return path skips its uploader refresh while it is
     * set.
     */
    private Boolean searchButtonPressed = false;
    private int searchingFlag = 0;
    private boolean inOptions = false;
    String searchEmptyCompare;
    String searchInputGlobal;//last search string sent to a site

    /**
     * Option values as they stood at the end of onCreate. They are assigned nowhere else in this
     * class, so onActivityResult compares each result against the startup values.
     */
    boolean oldDarkTheme;
    boolean oldFileSize;
    boolean oldUploader;
    boolean oldNewLook;
    int oldTextSize;
    boolean oldBackupSite;
    boolean oldUploaded;
    boolean siteIsUp = true;
    /**
     * Count of magnet links torrentList has stored; nothing here lowers it, and updateOptions
     * walks rows 0 to numOfItems - 1.
     */
    int numOfItems = 0;
    int hickupCount = 0;
    /**
     * Rows added by the last torrentList run; reset at the start of each run.
     */
    int numberOfTorrentsInListView = 0;
    /**
     * Set by getWebsite(String) from the last response code, on whichever worker thread ran the
     * fetch.
     */
    boolean redirect = false;
    /**
     * Set when the backup site's uploader feed is fetched. Nothing here sets it back to false, so
     * the backup scrapers use the user-page patterns only when it is true and neither
     * searchButtonPressed nor searchingCatagories is.
     */
    boolean usingUserAtStart = false;
    /**
     * Set once a magnet link has been found on a backup-site detail page.
     */
    boolean gotMagLink = false;
    /**
     * Copy of switchNewLook taken in onCreate and after each options result; the tasks call
     * searchTorrents or search1337xTorrents when it is true, the Old versions when false.
     */
    boolean useNewLook = true;

    /**
     * Inverse of switchAdultFilter. It picks which title and link arrays the spinner and paging
     * use, and when false, search1337xTorrents, searchTorrents and searchTorrentsOld drop adult
     * rows.
     */
    private boolean allowPorn = true;

    /**
     * Spinner position of the last category fetch. Paging indexes the link array for the current
     * site and filter with it, so that array must be the one paired with the titles shown when it
     * was picked.
     */
    private int catetoriesSelection=0;
    /**
     * True after a category pick, false after a text search or a dialog retry; paging checks it
     * before searchButtonPressed.
     */
    private boolean searchingCatagories = false;
    /**
     * Set before each fetch and cleared at the end of each parser, when a parse throws, or by the
     * dialog's No button.
     * While it is set, Next and the options-return path refuse to start another fetch.
     */
    private boolean currentlySearching = false;
    /**
     * Display density read in onCreate; the new-look scrapers size the list dividers from it.
     */
    private float pxDensity=0;

    /**
     * Backup-site category links in the same order as CategoryL33txSFW, with position 0 the header
     * and an empty link. Position p's title and link name the same category; the last link has no
     * title.
     */
    private String CategoryLinksL33txSFW []= {
            "",
            "https://1337x.to/search/liv/",
            "https://1337x.to/category-search/liv/Movies/",
            "https://1337x.to/category-search/liv/TV/",
            "https://1337x.to/category-search/liv/Games/",
            "https://1337x.to/category-search/liv/Music/",
            "https://1337x.to/category-search/liv/Apps/",
            "https://1337x.to/category-search/liv/Documentaries/",
            "https://1337x.to/category-search/liv/Anime/",
            "https://1337x.to/category-search/liv/Other/",
            "https://1337x.to/category-search/liv/Apps/",
    };

    /**
     * Same as the list above with the adult category link last; it pairs with CategoryL33tx
     * position for position.
     */
    private String CategoryLinksL33tx []= {
            "",
            "https://1337x.to/search/liv/",
            "https://1337x.to/category-search/liv/Movies/",
            "https://1337x.to/category-search/liv/TV/",
            "https://1337x.to/category-search/liv/Games/",
            "https://1337x.to/category-search/liv/Music/",
            "https://1337x.to/category-search/liv/Apps/",
            "https://1337x.to/category-search/liv/Documentaries/",
            "https://1337x.to/category-search/liv/Anime/",
            "https://1337x.to/category-search/liv/Other/",
            "https://1337x.to/category-search/liv/XXX/",
    };

    /**
     * Backup-site spinner titles with the adult filter on; the listener's toast indexes this by
     * the selected position.
     */
    private String CategoryL33txSFW[]={
            "--CATEGORIES--",
            "--All Categories",
            "--Movies",
            "--TV",
            "--Games",
            "--Music",
            "--Apps",
            "--Documentaries",
            "--Anime",
            "--Other",
    };
    /**
     * Backup-site spinner titles with the adult filter off.
     */
    private String CategoryL33tx[]={
            "--CATEGORIES--",
            "--All Categories",
            "--Movies",
            "--TV",
            "--Games",
            "--Music",
            "--Apps",
            "--Documentaries",
            "--Anime",
            "--Other",
            "--XXX",
    };
    /**
     * Main-site category links without the adult section. Each position pairs with the
     * CatagoriesSFW title at the same position, bracketed section headers included, so picking
     * "[AUDIO]" fetches the link at position 1; the last link has no title.
     */
    private String CatagoryLinksSFW []= {
            "",
            "https://www.thepiratebay.asia/browse/100/",
            "https://www.thepiratebay.asia/browse/101/",
            "https://www.thepiratebay.asia/browse/102/",
            "https://www.thepiratebay.asia/browse/103/",
            "https://www.thepiratebay.asia/browse/104/",
            "https://www.thepiratebay.asia/browse/199/",
            "https://www.thepiratebay.asia/browse/200/",
            "https://www.thepiratebay.asia/browse/201/",
            "https://www.thepiratebay.asia/browse/202/",
            "https://www.thepiratebay.asia/browse/203/",
            "https://www.thepiratebay.asia/browse/204/",
            "https://www.thepiratebay.asia/browse/205/",
            "https://www.thepiratebay.asia/browse/206/",
            "https://www.thepiratebay.asia/browse/207/",
            "https://www.thepiratebay.asia/browse/208/",
            "https://www.thepiratebay.asia/browse/209/",
            "https://www.thepiratebay.asia/browse/299/",
            "https://www.thepiratebay.asia/browse/300/",
            "https://www.thepiratebay.asia/browse/301/",
            "https://www.thepiratebay.asia/browse/302/",
            "https://www.thepiratebay.asia/browse/303/",
            "https://www.thepiratebay.asia/browse/304/",
            "https://www.thepiratebay.asia/browse/305/",
            "https://www.thepiratebay.asia/browse/306/",
            "https://www.thepiratebay.asia/browse/399/",
            "https://www.thepiratebay.asia/browse/400/",
            "https://www.thepiratebay.asia/browse/401/",
            "https://www.thepiratebay.asia/browse/402/",
            "https://www.thepiratebay.asia/browse/403/",
            "https://www.thepiratebay.asia/browse/404/",
            "https://www.thepiratebay.asia/browse/405/",
            "https://www.thepiratebay.asia/browse/406/",
            "https://www.thepiratebay.asia/browse/407/",
            "https://www.thepiratebay.asia/browse/408/",
            "https://www.thepiratebay.asia/browse/499/",
            "https://www.thepiratebay.asia/browse/600/",
            "https://www.thepiratebay.asia/browse/601/",
            "https://www.thepiratebay.asia/browse/602/",
            "https://www.thepiratebay.asia/browse/603/",
            "https://www.thepiratebay.asia/browse/604/",
            "https://www.thepiratebay.asia/browse/605/",
            "https://www.thepiratebay.asia/browse/699/"
    };

    /**
     * Main-site links with the adult section, aligned position for position with Catagories; its
     * last link likewise has no title.
     */
    private String CatagoryLinks []= {
            "",
            "https://www.thepiratebay.asia/browse/100/",
            "https://www.thepiratebay.asia/browse/101/",
            "https://www.thepiratebay.asia/browse/102/",
            "https://www.thepiratebay.asia/browse/103/",
            "https://www.thepiratebay.asia/browse/104/",
            "https://www.thepiratebay.asia/browse/199/",
            "https://www.thepiratebay.asia/browse/200/",
            "https://www.thepiratebay.asia/browse/201/",
            "https://www.thepiratebay.asia/browse/202/",
            "https://www.thepiratebay.asia/browse/203/",
            "https://www.thepiratebay.asia/browse/204/",
            "https://www.thepiratebay.asia/browse/205/",
            "https://www.thepiratebay.asia/browse/206/",
            "https://www.thepiratebay.asia/browse/207/",
            "https://www.thepiratebay.asia/browse/208/",
            "https://www.thepiratebay.asia/browse/209/",
            "https://www.thepiratebay.asia/browse/299/",
            "https://www.thepiratebay.asia/browse/300/",
            "https://www.thepiratebay.asia/browse/301/",
            "https://www.thepiratebay.asia/browse/302/",
            "https://www.thepiratebay.asia/browse/303/",
            "https://www.thepiratebay.asia/browse/304/",
            "https://www.thepiratebay.asia/browse/305/",
            "https://www.thepiratebay.asia/browse/306/",
            "https://www.thepiratebay.asia/browse/399/",
            "https://www.thepiratebay.asia/browse/400/",
            "https://www.thepiratebay.asia/browse/401/",
            "https://www.thepiratebay.asia/browse/402/",
            "https://www.thepiratebay.asia/browse/403/",
            "https://www.thepiratebay.asia/browse/404/",
            "https://www.thepiratebay.asia/browse/405/",
            "https://www.thepiratebay.asia/browse/406/",
            "https://www.thepiratebay.asia/browse/407/",
            "https://www.thepiratebay.asia/browse/408/",
            "https://www.thepiratebay.asia/browse/499/",
            "https://www.thepiratebay.asia/browse/500/",
            "https://www.thepiratebay.asia/browse/501/",
            "https://www.thepiratebay.asia/browse/502/",
            "https://www.thepiratebay.asia/browse/503/",
            "https://www.thepiratebay.asia/browse/504/",
            "https://www.thepiratebay.asia/browse/505/",
            "https://www.thepiratebay.asia/browse/506/",
            "https://www.thepiratebay.asia/browse/599/",
            "https://www.thepiratebay.asia/browse/600/",
            "https://www.thepiratebay.asia/browse/601/",
            "https://www.thepiratebay.asia/browse/602/",
            "https://www.thepiratebay.asia/browse/603/",
            "https://www.thepiratebay.asia/browse/604/",
            "https://www.thepiratebay.asia/browse/605/",
            "https://www.thepiratebay.asia/browse/699/"
    };

    /**
     * Main-site spinner titles without the adult section; the bracketed headers are selectable and
     * fetch the link at their own position.
     */
    private String CatagoriesSFW[]={
            "--CATEGORIES--",
            "[AUDIO]",
            "--Music",
            "--Audio books",
            "--Sound clips",
            "--FLAC",
            "--Other",
            "[VIDEO]",
            "--Movies",
            "--Movies DVDR",
            "--Music videos",
            "--Movie clips",
            "--TV shows",
            "--Handheld",
            "--HD - Movies",
            "--HD - TV shows",
            "--3D",
            "--Other",
            "[APPLICATIONS]",
            "--Windows",
            "--Mac",
            "--UNIX",
            "--Handheld",
            "--IOS (iPad/iPhone)",
            "--Android",
            "--Other OS",
            "[GAMES]",
            "--PC",
            "--Mac",
            "--PSx",
            "--XBOX360",
            "--Wii",
            "--Handheld",
            "--IOS (iPad/iPhone)",
            "--Android",
            "--Other",
            "[OTHER]",
            "--E-books",
            "--Comics",
            "--Pictures",
            "--Covers",
            "--Other"
    };

    /**
     * Main-site spinner titles with the adult section, used when allowPorn is true.
     */
    private String Catagories[]={
            "--CATEGORIES--",
            "[AUDIO]",
            "--Music",
            "--Audio books",
            "--Sound clips",
            "--FLAC",
            "--Other",
            "[VIDEO]",
            "--Movies",
            "--Movies DVDR",
            "--Music videos",
            "--Movie clips",
            "--TV shows",
            "--Handheld",
            "--HD - Movies",
            "--HD - TV shows",
            "--3D",
            "--Other",
            "[APPLICATIONS]",
            "--Windows",
            "--Mac",
            "--UNIX",
            "--Handheld",
            "--IOS (iPad/iPhone)",
            "--Android",
            "--Other OS",
            "[GAMES]",
            "--PC",
            "--Mac",
            "--PSx",
            "--XBOX360",
            "--Wii",
            "--Handheld",
            "--IOS (iPad/iPhone)",
            "--Android",
            "--Other",
            "[PORN]",
            "--Movies",
            "--Movies DVDR",
            "--Pictures",
            "--Games",
            "--HD - Movies",
            "--Movie clips",
            "--Other",
            "[OTHER]",
            "--E-books",
            "--Comics",
            "--Pictures",
            "--Covers",
            "--Other"
    };

    /**
     * Eight option tokens, in order: uploader, size, dark theme, backup site, text size, upload
     * date, new look, adult filter. Filled in onCreate and read back when the dialog's Always Use
     * rewrites options.txt.
     */
    String[] tempInfo = new String[8];


    /**
     * Builds the screen, loads and checks options, applies the theme, wires every control and may
     * start the uploader feed fetch. The steps run in this order because later ones read fields
     * the earlier ones set, such as sItems and allowPorn.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts crash reporting before the rest of setup runs.
        Fabric.with(this, new Crashlytics());
        // Locks the screen to portrait.
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_main);
        // Kept for the divider sizing in the new-look scrapers.
        pxDensity = getResources().getDisplayMetrics().density;
        System.out.println("Screen Pixel Density: "+ pxDensity);
        searchingBar = findViewById(R.id.progressBar);//progress bar gif
        textTorrentName = findViewById(R.id.rowTextView);
        textTorrentSeeds = findViewById(R.id.rowTextView2);
        catagoriesSpinner = findViewById(R.id.CatSpinner);
        // Hidden until a fetch starts; each task hides it again in onPostExecute.
        searchingBar.setVisibility(View.INVISIBLE);
        EditText searchET = findViewById(R.id.searchText);
        searchEmptyCompare = searchET.getText().toString();
        ConstraintLayout cl = findViewById(R.id.cl);
        cl.setBackgroundColor(Color.WHITE);
        // Placeholder tokens, overwritten below by whatever options.txt holds.
        tempInfo[0] = "0";
        tempInfo[1] = "0";
        tempInfo[2] = "0";
        tempInfo[3] = "0";
        tempInfo[4] = "0";
        tempInfo[5] = "0";
        tempInfo[6] = "0";
        tempInfo[7] = "0";

        // Creates both files on first run: options.txt with the default tokens and config.txt with
        // the no-uploader marker. An existing file is left alone, including an empty config.txt
        // left when the default uploader was cleared.
        try {
            File file = new File(getFilesDir() + "/options.txt");
            File file2 = new File(getFilesDir() + "/config.txt");
            if (file.exists()) {
                System.out.println("File Exists!------------------------------------");

            } else {
                writeToFile2("yes yes no no 16 yes yes yes", this);
                System.out.println("Options file did not exist! creating file!------------------------------------");
            }

            if (!file2.exists()) {
                writeToFile("nouser99nouser", this);
            }
        } catch (Exception e) {
            Toast toast = Toast.makeText(this, "Issue accessing options/config file! Options wont be saved!", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }


        // readFromFile2 joins the file's lines with nothing between them and returns "" when the
        // file cannot be read.
        String tempString = readFromFile2(this);
        System.out.println("Options String: " + tempString);

        String temp = readFromFile2(this);

        // temp is never null here, since readFromFile2 returns "" on failure; "".split(" ") yields
        // one empty token, so tempInfo[1] in the block below throws and the defaults are written
        // back.
        if (temp != null) {
            tempInfo = temp.split(" ");
        }

        // Touching tokens 0 to 7 works as the length check: a file with fewer than eight tokens
        // throws here, and the defaults are written to options.txt and used for this run. Tokens
        // past the eighth are ignored.
        try {
            System.out.println("Menu Options: " + tempInfo[0]);
            System.out.println("Menu Options: " + tempInfo[1]);
            System.out.println("Menu Options: " + tempInfo[2]);
            System.out.println("Menu Options: " + tempInfo[3]);
            System.out.println("Menu Options: " + tempInfo[4]);
            System.out.println("Menu Options: " + tempInfo[5]);
            System.out.println("Menu Option New Look: " + tempInfo[6]);
            System.out.println("Menu Option Adult Filter: " + tempInfo[7]);


        } catch (Exception e) {
            Toast toast = Toast.makeText(this, "[Error] in options file - Resetting", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.TOP, 0, 0);
            toast.show();
            System.out.println("[Fixing Options file]");
            writeToFile2("yes yes no no 16 yes yes yes", this);
            System.out.println("[Done fixing file]");
            tempInfo = "yes yes no no 16 yes yes yes".split(" ");


        }


        // Defaults first, so any value the checks below leave alone still has one;
        // SetTextSize("16") matters because SetTextSize ignores sizes it does not list.
        switchSize = true;
        switchUploader = true;
        switchDarkTheme = false;
        SetTextSize("16");
        switchBackupSite = false;
        switchUploaded = true;
        switchNewLook = true;
        switchAdultFilter = true;

        // invalid option values fall back to their defaults
        String adultFilterOption = tempInfo[7];
        // matches() tests the whole string against the literal, so "Yes" or "yes " counts as
        // invalid and takes the default.
        if (!tempInfo[7].matches("yes") && !tempInfo[7].matches("no")) {
            adultFilterOption = "yes";
        }

        String uploadedOption = tempInfo[5];
        if (!tempInfo[5].matches("yes") && !tempInfo[5].matches("no")) {
            uploadedOption = "yes";
        }

        String newLookOption = tempInfo[6];
        if (!tempInfo[6].matches("yes") && !tempInfo[6].matches("no")) {
            newLookOption = "yes";
        }

        String uploaderOption = tempInfo[0];
        if (!tempInfo[0].matches("yes") && !tempInfo[0].matches("no")) {
            uploaderOption = "yes";
        }

        String sizeOption = tempInfo[1];
        if (!tempInfo[1].matches("yes") && !tempInfo[1].matches("no")) {
            sizeOption = "yes";
        }

        // An invalid dark-theme token falls back to "yes", turning the dark theme on, although the
        // default file holds "no" there.
        String darkThemeOption = tempInfo[2];
        if (!tempInfo[2].matches("yes") && !tempInfo[2].matches("no")) {
            darkThemeOption = "yes";
        }

        //switchBackupSite
        String backupSiteOption = tempInfo[3];
        // The backup-site token is the only one whose fallback is "no".
        if (!tempInfo[3].matches("yes") && !tempInfo[3].matches("no")) {
            backupSiteOption = "no";
        }


        if (sizeOption.matches("no")) {
            switchSize = false;
        } else {
            switchSize = true;
        }


        // The extra tests on tempInfo[7] change nothing: adultFilterOption equals it when valid
        // and is "yes" otherwise, so the filter is on unless token 7 is exactly "no".
        if (!adultFilterOption.matches("no") && !tempInfo[7].matches("no") && tempInfo[7] != "no") {
            switchAdultFilter = true;
        } else {
            switchAdultFilter = false;
        }

        // Same rule for the new look: off only for an exact "no".
        if (!newLookOption.matches("no") && !tempInfo[6].matches("no") && tempInfo[6] != "no") {
            switchNewLook = true;
        } else {
            switchNewLook = false;
        }

        if (uploaderOption.matches("no")) {
            switchUploader = false;
        } else {
            switchUploader = true;
        }

        if (uploadedOption.matches("no")) {
            switchUploaded = false;
        } else {
            switchUploaded = true;
        }

        if (darkThemeOption.matches("no")) {
            switchDarkTheme = false;
        } else {
            switchDarkTheme = true;
        }

        // Applies token 4 over the default; an unlisted value such as "15" leaves textSize at 16.
        SetTextSize(tempInfo[4]);

        if (backupSiteOption.matches("no")) {
            switchBackupSite = false;
        } else {
            switchBackupSite = true;
        }

        // allowPorn must be set before setSpinnerColor and the spinner listener read it.
        if (switchAdultFilter == true) {
            allowPorn = false;
        } else {
            allowPorn = true;
        }



        System.out.println("----------------------------------------------------------");
        System.out.println("Adult Fliter: "+ switchAdultFilter);
        System.out.println("----------------------------------------------------------");


        // Must run before the theme block, because it is what assigns sItems; the spinner's list
        // depends on allowPorn and switchBackupSite set above.
        setSpinnerColor();

        // Dark branch; the light branch below sets the same views in light colors. The plain
        // background colors set first are replaced by the stroked GradientDrawable backgrounds
        // further down.
        if (switchDarkTheme) {
            cl.setBackgroundColor(Color.BLACK);
            AutoCompleteTextView et = findViewById(R.id.searchText);
            et.setTextColor(0xFFC4C4C4);

            Button searchBtn = findViewById(R.id.searchButton);
            searchBtn.setBackgroundColor(0xFF636363);

            Button nextBtn = findViewById(R.id.nextPage);
            nextBtn.setBackgroundColor(0xFF636363);

            Button preBtn = findViewById(R.id.prePage);
            preBtn.setBackgroundColor(0xFF636363);

            TextView textset = findViewById(R.id.pageNumber);
            textset.setTextColor(0xFFC9C9C9);


            searchBtn.setTextColor(Color.DKGRAY);
            nextBtn.setTextColor(Color.DKGRAY);
            preBtn.setTextColor(Color.DKGRAY);


            GradientDrawable dar = new GradientDrawable();
            dar.setColor(Color.BLACK);
            dar.setStroke(5, Color.DKGRAY);


            // setBackground exists from API 16; older releases take the older
            // setBackgroundDrawable.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                sItems.setBackgroundDrawable(dar);
            } else {
                sItems.setBackground(dar);
            }


            // Replaces the drawable set just above, so the spinner ends with this resource
            // background.
            sItems.setBackgroundResource(R.drawable.spinner_background);


            GradientDrawable dar2 = new GradientDrawable();
            dar2.setColor(Color.BLACK);
            dar2.setStroke(5, Color.DKGRAY);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                searchBtn.setBackgroundDrawable(dar2);
            } else {
                searchBtn.setBackground(dar2);
            }


            GradientDrawable dar5 = new GradientDrawable();
            dar5.setColor(Color.BLACK);
            dar5.setStroke(5, Color.DKGRAY);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                nextBtn.setBackgroundDrawable(dar5);
            } else {
                nextBtn.setBackground(dar5);
            }

            GradientDrawable dar6 = new GradientDrawable();
            dar6.setColor(Color.BLACK);
            dar6.setStroke(5, Color.DKGRAY);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                preBtn.setBackgroundDrawable(dar6);
            } else {
                preBtn.setBackground(dar6);
            }

        } else {
            cl.setBackgroundColor(Color.WHITE);
            AutoCompleteTextView et = findViewById(R.id.searchText);
            et.setTextColor(Color.BLACK);



            Button searchBtn = findViewById(R.id.searchButton);
            searchBtn.setBackgroundColor(Color.LTGRAY);

            Button nextBtn = findViewById(R.id.nextPage);
            nextBtn.setBackgroundColor(Color.LTGRAY);

            Button preBtn = findViewById(R.id.prePage);
            preBtn.setBackgroundColor(Color.LTGRAY);

            TextView textset = findViewById(R.id.pageNumber);
            textset.setTextColor(Color.BLUE);

            searchBtn.setTextColor(Color.BLACK);
            nextBtn.setTextColor(Color.BLACK);
            preBtn.setTextColor(Color.BLACK);



            GradientDrawable dar = new GradientDrawable();
            dar.setColor(Color.WHITE);
            dar.setStroke(5, Color.BLACK);


            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                sItems.setBackgroundDrawable(dar);
            } else {
                sItems.setBackground(dar);
            }

            // Here too the resource background replaces the drawable set just above.
            sItems.setBackgroundResource(R.drawable.spinner_background_white);


            GradientDrawable dar2 = new GradientDrawable();
            dar2.setColor(Color.LTGRAY);
            dar2.setStroke(5, Color.BLACK);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                searchBtn.setBackgroundDrawable(dar2);
            } else {
                searchBtn.setBackground(dar2);
            }


            GradientDrawable dar5 = new GradientDrawable();
            dar5.setColor(Color.LTGRAY);
            dar5.setStroke(5, Color.BLACK);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                nextBtn.setBackgroundDrawable(dar5);
            } else {
                nextBtn.setBackground(dar5);
            }

            GradientDrawable dar6 = new GradientDrawable();
            dar6.setColor(Color.LTGRAY);
            dar6.setStroke(5, Color.BLACK);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                preBtn.setBackgroundDrawable(dar6);
            } else {
                preBtn.setBackground(dar6);
            }

        }


//listener for category search spinner

        listener = new AdapterView.OnItemSelectedListener() {
            // Starts a category fetch when a real category is picked. Position 0 is the header and
            // starts nothing, which is why setSelection(0) elsewhere can reset the spinner without
            // fetching.
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Recolors the selected text shown in the closed spinner; a missing child or a
                // failed cast is ignored.
                try {
                    ((TextView) parent.getChildAt(0)).setTextColor(Color.DKGRAY);
                } catch (Exception e) {
                }


                // The toast reads the same title array setSpinnerColor chose by allowPorn and
                // switchBackupSite, so it names the row that was picked.
                if (allowPorn) {
                    if (position != 0 && !switchBackupSite) {
                        Toast toast = Toast.makeText(MainActivity.this, "Searching category " + Catagories[position], Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                    if (position != 0 && switchBackupSite) {
                        Toast toast = Toast.makeText(MainActivity.this, "Searching category " + CategoryL33tx[position], Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                } else {
                    if (position != 0 && !switchBackupSite) {
                        Toast toast = Toast.makeText(MainActivity.this, "Searching category " + CatagoriesSFW[position], Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                    if (position != 0 && switchBackupSite) {
                        Toast toast = Toast.makeText(MainActivity.this, "Searching category " + CategoryL33txSFW[position], Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                }


                // Main site: enters category mode at page 1 and fetches the picked link's first
                // page, with the same "/7/" suffix that paging appends.
                if(position!=0&&!switchBackupSite) {
                    searchButtonPressed = false;
                    searchingCatagories = true;
                    currentlySearching = true;
                    pageNumber = 1;
                    catetoriesSelection=position;



                    if(allowPorn) {
                        searchingBar.setVisibility(View.VISIBLE);
                        new getWebsite().execute(CatagoryLinks[position] + "1/7/");

                    }
                    else {
                        searchingBar.setVisibility(View.VISIBLE);
                        new getWebsite().execute(CatagoryLinksSFW[position] + "1/7/");
                    }

                }



                // Backup site: the same state changes, with the backup link and "1/" as the first
                // page.
                if(position!=0&&switchBackupSite) {
                    searchButtonPressed = false;
                    searchingCatagories = true;
                    currentlySearching = true;
                    pageNumber = 1;
                    catetoriesSelection=position;



                    if(allowPorn) {
                        searchingBar.setVisibility(View.VISIBLE);
                        new getWebsite().execute(CategoryLinksL33tx[position] + "1/");

                    }
                    else {
                        searchingBar.setVisibility(View.VISIBLE);
                        new getWebsite().execute(CategoryLinksL33txSFW[position] + "1/");
                    }

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        };



        // Attached after setSpinnerColor has assigned sItems; selecting position 0 then starts no
        // fetch.
        sItems.setOnItemSelectedListener(listener);
        sItems.setSelection(0);


        // Options icon matching the theme.
        if (switchDarkTheme == true) {
            ImageView img = findViewById(R.id.Options);
            img.setImageResource(R.drawable.optionsldark);
        } else {
            ImageView img = findViewById(R.id.Options);
            img.setImageResource(R.drawable.optionslight);
        }

        //setup of options for comparing
        oldDarkTheme = switchDarkTheme;
        oldFileSize = switchSize;
        oldUploader = switchUploader;
        oldTextSize = textSize;
        oldBackupSite = switchBackupSite;
        oldUploaded = switchUploaded;
        oldNewLook = switchNewLook;
        useNewLook = switchNewLook;//used for searching section


        torrentListView = findViewById(R.id.torrentListView);
        pageNumText = findViewById(R.id.pageNumber);
        pageNumText.setText(String.valueOf(pageNumber));

        // Reads the default uploader; "" when config.txt cannot be read.
        user = readFromFile(this);

        System.out.println("--Menu Option DarkTheme: " + tempInfo[3]);

        // Picks the site for the startup fetch; the task reads usingPirateBay again when the page
        // arrives.
        if (switchBackupSite) {
            usingPirateBay = false;
        } else {
            usingPirateBay = true;
        }


        if (URLUtil.isValidUrl(webSite)) {
            if (user == "" || user == null || user == " " || user.matches("nouser99nouser")) {
                //nothing in the user box dont search
                searchingBar.setVisibility(View.INVISIBLE);
            } else {
                if (usingPirateBay) {
                    // Marks a fetch in flight before it starts, so Next and the options return
                    // path wait for it.
                    currentlySearching = true;
                    //searching bar show
                    searchingBar.setVisibility(View.VISIBLE);
                    Toast toast = Toast.makeText(this, "Searching latest torrents from " + user, Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    // Main-site uploader feed; searchButtonPressed and searchingCatagories are
                    // both false, which is what marks feed mode for paging.
                    new getWebsite().execute(webSite + user);

                } else {

                    currentlySearching = true;
                    // Makes the backup scrapers use the user-page patterns for this feed.
                    usingUserAtStart = true;
                    //search L337x.torrents
                    searchingBar.setVisibility(View.VISIBLE);
                    Toast toast = Toast.makeText(this, "Searching latest torrents from " + user, Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    new getWebsite().execute("https://1337x.to/" + user + "-torrents/1/");


                }


            }
        } else {
            Toast.makeText(this, "URL not available try again later!", Toast.LENGTH_SHORT).show();
        }


        ImageView btn = findViewById(R.id.Options);

        btn.setOnClickListener(new View.OnClickListener()

        {
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, Main2Activity.class);
                // Request code 999 is what onActivityResult checks before reading the options
                // extras.
                startActivityForResult(intent, 999);

            }
        });


        final Button searchButton = findViewById(R.id.searchButton);
        searchButton.setOnClickListener(new View.OnClickListener() {
            // Starts a text search on the site chosen by switchBackupSite, resetting to page 1 and
            // leaving category mode.
            public void onClick(View v) {

                if (switchBackupSite) {
                    usingPirateBay = false;
                } else {
                    usingPirateBay = true;
                }


                if (usingPirateBay) {
                    // Resets the spinner to its header; the listener ignores position 0, so this
                    // starts no category fetch.
                    sItems.setSelection(0);
                    searchButtonPressed = true;
                    searchingCatagories = false;
                    currentlySearching = true;
                    pageNumber = 1;

                    //searching bar show
                    searchingBar.setVisibility(View.VISIBLE);

                    EditText et = findViewById(R.id.searchText);
                    String str = et.getText().toString();
                    System.out.println("----------------------------------------------------------Search String: " + str);


                    // Empty field: no fetch, and the busy flag set above is cleared again.
                    if (str.matches("")) {
                        searchingBar.setVisibility(View.INVISIBLE);
                        Toast toast = Toast.makeText(MainActivity.this, "Nothing in the Search field", Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                        currentlySearching = false;
                    } else {
                        // Other signs are percent-encoded first. "%2B" is the percent-encoding of
                        // '+', so "big buck" is sent as "big%2Bbuck". Paging builds its URLs with a
                        // plain '+'.
                        str = Uri.encode(str, " ").replaceAll(" ", "%2B"); //prepare string for search

                        // Kept for the site-down dialog, which retries these terms on the backup
                        // site as they stand.
                        searchInputGlobal = str;

                        // Page 1 uses the query form of the URL; pages after it use the path form
                        // under searchWebSite.
                        new getWebsiteSearch().execute("https://thepiratebay.asia/s/?q=" + str + "&category=0&page=0&orderby=99");


                    }


                } else {
                    sItems.setSelection(0);
                    searchButtonPressed = true;
                    searchingCatagories = false;
                    currentlySearching = true;
                    pageNumber = 1;

                    //searching bar show
                    searchingBar.setVisibility(View.VISIBLE);

                    EditText et = findViewById(R.id.searchText);
                    String str = et.getText().toString();
                    // The backup site takes '+' between words in the path, and other signs
                    // percent-encoded. The empty check below still works because "" has nothing
                    // to encode or replace.
                    str = Uri.encode(str, " ").replaceAll(" ", "+");

                    searchInputGlobal = str;

                    // The terms are stored before this check, so an empty search still replaces
                    // searchInputGlobal with "".
                    if (str.matches("")) {
                        searchingBar.setVisibility(View.INVISIBLE);
                        Toast toast = Toast.makeText(MainActivity.this, "Nothing in the Search field", Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                        currentlySearching = false;
                    } else {

                        Toast toast = Toast.makeText(MainActivity.this, "Searching Secondary Site!!!!", Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();

                        new getWebsiteSearch().execute("https://1337x.to/search/" + str + "/1/");

                    }
                }


            }
        });


        final Button preButton = findViewById(R.id.prePage);
        preButton.setOnClickListener(new View.OnClickListener() {
            // Goes back a page in whichever mode is active. Unlike Next, it does not check
            // currentlySearching before starting its fetch.
            public void onClick(View view) {

                if (switchBackupSite) {
                    usingPirateBay = false;
                } else {
                    usingPirateBay = true;
                }

                searchingBar.setVisibility(View.VISIBLE);
                // Example: on page 1 the decrement gives 0, which is clamped back to 1, so page 1
                // is fetched again.
                pageNumber--;
                if (pageNumber == 0) {
                    pageNumber = 1;
                }
                if (usingPirateBay) {
                    if (!searchingCatagories) { // if we are not searching catagories

                        // Feed mode: neither a text search nor a category is active.
                        if (!searchButtonPressed) { // not looking for catagories OR search button pressed
                            //if searching user previous
                            currentlySearching = true;
                            // Uploader feed page n, for example webSite + user + "/2/3" for page
                            // 2.
                            new getWebsiteSearch().execute(webSite + user + "/" + String.valueOf(pageNumber) + "/3");
                        }
                        else { //if searching via search button;
                            // Re-reads and re-encodes the field with '+' rather than using
                            // searchInputGlobal, so edits made since the search go into the page
                            // URL.
                            EditText et = findViewById(R.id.searchText);
                            String str = et.getText().toString();
                            str = Uri.encode(str, " ").replaceAll(" ", "+");

                            currentlySearching = true;
                            getWebsiteSearch obj = new getWebsiteSearch();

                            // Page 1 repeats the Search button's query-form URL; later pages use
                            // the path form, so "big buck" on page 2 becomes searchWebSite +
                            // "big+buck/2/99/0".
                            if (pageNumber == 1) {
                                obj.execute("https://thepiratebay.asia/s/?q=" + str + "&category=0&page=0&orderby=99");
                            } else {

                                obj.execute(searchWebSite + str + "/" + String.valueOf(pageNumber) + "/99/0");
                            }
                        }
                    }
                    else {// catagories search
                        // Category paging reuses catetoriesSelection against the link array for
                        // the current filter.
                        if (allowPorn) {
                            currentlySearching = true;
                            new getWebsite().execute( CatagoryLinks[catetoriesSelection] + String.valueOf(pageNumber) +"/7/");

                        } else {
                            currentlySearching = true;
                            new getWebsite().execute( CatagoryLinksSFW[catetoriesSelection] + String.valueOf(pageNumber) +"/7/");
                        }
                    }
                }
                else {// Is 1337x.torrents

                    if (!searchingCatagories) { // if we are not searching catagories

                        if (!searchButtonPressed) { // not looking for catagories OR search button pressed
                            //if searching user previous
                            Toast toast = Toast.makeText(MainActivity.this, "Searching Secondary Site!!!!", Toast.LENGTH_LONG);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                            currentlySearching = true;

                            // Backup uploader feed page n, as user + "-torrents/" + n + "/".
                            new getWebsiteSearch().execute("https://1337x.to/" + user + "-torrents/" + String.valueOf(pageNumber) + "/");
                        }
                        else {
                            //if searching via search string;
                            EditText et = findViewById(R.id.searchText);
                            String str = et.getText().toString();
                            str = Uri.encode(str, " ").replaceAll(" ", "+");


                            Toast toast = Toast.makeText(MainActivity.this, "Searching Secondary Site!!!!", Toast.LENGTH_LONG);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();

                            currentlySearching = true;
                            // Backup search page n, as terms + "/" + n + "/" under
                            // searchWebSiteL337xTorrents.
                            new getWebsiteSearch().execute(searchWebSiteL337xTorrents + str + "/" + String.valueOf(pageNumber) + "/");

                        }
                    }
                    else {// catagories search
                        if (allowPorn) {
                            currentlySearching = true;
                            new getWebsite().execute( CategoryLinksL33tx[catetoriesSelection] + String.valueOf(pageNumber) +"/");

                        } else {
                            currentlySearching = true;
                            new getWebsite().execute( CategoryLinksL33txSFW[catetoriesSelection] + String.valueOf(pageNumber) +"/");
                        }
                    }
                }
            }
        });


        final Button nextButton = findViewById(R.id.nextPage);
        nextButton.setOnClickListener(new View.OnClickListener() {
            // Advances a page in the active mode, but only when no fetch is running; otherwise it
            // shows a toast and leaves pageNumber alone.
            public void onClick(View view) {

                if (switchBackupSite) {
                    usingPirateBay = false;
                } else {
                    usingPirateBay = true;
                }

                // The bar is shown even when the tap is refused; the running task hides it when it
                // finishes.
                searchingBar.setVisibility(View.VISIBLE);
                // Example: on page 2 with a fetch in flight, a tap keeps pageNumber at 2 and the
                // branch below shows the in-progress toast instead of fetching.
                if (!currentlySearching) {
                    pageNumber++;
                }

                if (usingPirateBay) {

                    if (!searchingCatagories) { // if we are not searching catagories

                        if (!searchButtonPressed) { // not looking for catagories OR search button pressed

                            if (!currentlySearching) {
                                currentlySearching = true;
                                // Marks busy before executing, so a second tap before the page
                                // arrives is refused.
                                new getWebsiteSearch().execute(webSite + user + "/" + String.valueOf(pageNumber) + "/3");
                            } else {
                                System.out.println("A search is still in progress...");
                                Toast toast = Toast.makeText(MainActivity.this, "A search is still in progress..." + user, Toast.LENGTH_LONG);
                                toast.setGravity(Gravity.TOP, 0, 0);
                                toast.show();
                            }
                        }
                        else { //if searching via search button;
                            EditText et = findViewById(R.id.searchText);
                            String str = et.getText().toString();
                            str = Uri.encode(str, " ").replaceAll(" ", "+");
                            if (!currentlySearching) {
                                currentlySearching = true;

                                getWebsiteSearch obj = new getWebsiteSearch();

                                System.out.println(searchWebSite + str + "/" + String.valueOf(pageNumber - 1) + "/99/0");
                                // Pages after the first use the path form; page 3 of "big buck" is
                                // searchWebSite + "big+buck/3/99/0".
                                obj.execute(searchWebSite + str + "/" + String.valueOf(pageNumber) + "/99/0");

                            } else {
                                System.out.println("A search is still in progress...");
                                Toast toast = Toast.makeText(MainActivity.this, "A search is still in progress..." + user, Toast.LENGTH_LONG);
                                toast.setGravity(Gravity.TOP, 0, 0);
                                toast.show();
                            }
                        }
                    }
                    else  {// catagories search
                        // Main-site category page n is the selected link plus "n/7/".
                        if (allowPorn) {
                            if (!currentlySearching) {
                                currentlySearching = true;
                                new getWebsite().execute( CatagoryLinks[catetoriesSelection] + String.valueOf(pageNumber) +"/7/");
                            } else {
                                System.out.println("A search is still in progress...");
                                Toast toast = Toast.makeText(MainActivity.this, "A search is still in progress..." + user, Toast.LENGTH_LONG);
                                toast.setGravity(Gravity.TOP, 0, 0);
                                toast.show();
                            }
                        } else {
                            if (!currentlySearching) {
                                currentlySearching = true;
                                new getWebsite().execute( CatagoryLinksSFW[catetoriesSelection] + String.valueOf(pageNumber) +"/7/");
                            } else {
                                System.out.println("A search is still in progress...");
                                Toast toast = Toast.makeText(MainActivity.this, "A search is still in progress..." + user, Toast.LENGTH_LONG);
                                toast.setGravity(Gravity.TOP, 0, 0);
                                toast.show();
                            }
                        }
                    }
                }
                else {// Is 1337x.torrents


                    if (!searchingCatagories) { // if we are not searching catagories

                        if (!searchButtonPressed) { // not looking for catagories OR search button pressed

                            if (!currentlySearching) {
                                Toast toast = Toast.makeText(MainActivity.this, "Searching Secondary Site!!!!", Toast.LENGTH_LONG);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                                currentlySearching = true;
                                new getWebsiteSearch().execute("https://1337x.to/" + user + "-torrents/" + String.valueOf(pageNumber) + "/");
                            } else {
                                System.out.println("A search is still in progress...");
                                Toast toast = Toast.makeText(MainActivity.this, "A search is still in progress..." + user, Toast.LENGTH_LONG);
                                toast.setGravity(Gravity.TOP, 0, 0);
                                toast.show();
                            }
                        }
                        else { //if searching via search button;
                            EditText et = findViewById(R.id.searchText);
                            String str = et.getText().toString();
                            str = Uri.encode(str, " ").replaceAll(" ", "+");
                            if (!currentlySearching) {

                                Toast toast = Toast.makeText(MainActivity.this, "Searching Secondary Site!!!!", Toast.LENGTH_LONG);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();

                                currentlySearching = true;
                                new getWebsiteSearch().execute("https://1337x.to/search/" + str + "/" + String.valueOf(pageNumber) + "/");


                            } else {
                                System.out.println("A search is still in progress...");
                                Toast toast = Toast.makeText(MainActivity.this, "A search is still in progress..." + user, Toast.LENGTH_LONG);
                                toast.setGravity(Gravity.TOP, 0, 0);
                                toast.show();
                            }
                        }
                    }
                    else { // catagories search
                        if (allowPorn) {
                            if (!currentlySearching) {
                                currentlySearching = true;
                                // Backup-site category page n is the selected link plus "n/".
                                new getWebsite().execute( CategoryLinksL33tx[catetoriesSelection] + String.valueOf(pageNumber) +"/");
                            } else {
                                System.out.println("A search is still in progress...");
                                Toast toast = Toast.makeText(MainActivity.this, "A search is still in progress..." + user, Toast.LENGTH_LONG);
                                toast.setGravity(Gravity.TOP, 0, 0);
                                toast.show();
                            }
                        } else {
                            if (!currentlySearching) {
                                currentlySearching = true;
                                new getWebsite().execute( CategoryLinksL33txSFW[catetoriesSelection] + String.valueOf(pageNumber) +"/");
                            } else {
                                System.out.println("A search is still in progress...");
                                Toast toast = Toast.makeText(MainActivity.this, "A search is still in progress..." + user, Toast.LENGTH_LONG);
                                toast.setGravity(Gravity.TOP, 0, 0);
                                toast.show();
                            }
                        }
                    }//end catagories
                }//end using 1337x.torrents
            }
        });// end Next Button

        // Long-pressing a row makes its uploader the startup default by saving it to config.txt.
        // TorrentUploader is read by list position, which each scraper arranges for its own
        // layout.
        torrentListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                //Changing current user
                user = TorrentUploader[position][0];
                Toast.makeText(MainActivity.this, "Uploader " + user + " set as default startup search!", Toast.LENGTH_LONG).show();
                writeToFile(user, MainActivity.this);
                // Returning true consumes the long press, so no row click follows it.
                return true;
            }
        });

        // Clears the default: config.txt is left empty, onCreate keeps it because the file exists,
        // and readFromFile then gives "" so no startup fetch runs.
        pageNumText.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                //Clearing the current user
                user = "";
                writeToFile("", MainActivity.this);
                Toast.makeText(MainActivity.this, "Default startup search removed!", Toast.LENGTH_LONG).show();
                return false;
            }
        });
    }//END ON Create


    /**
     * Applies the options screen's result, re-themes the screen, empties the list and, if an
     * uploader is set and no text search is active, fetches the feed again. Everything after the
     * first block runs for any request or result code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 999) {
            // A cancelled result skips reading the extras, but the rest of the method still runs;
            // each extra's default applies when its key is absent.
            if (resultCode == RESULT_OK) {

                switchUploader = data.getBooleanExtra("first", true);
                switchSize = data.getBooleanExtra("second", true);
                switchDarkTheme = data.getBooleanExtra("darktheme", false);
                switchBackupSite = data.getBooleanExtra("backupSite", false);
                switchUploaded = data.getBooleanExtra("uploadDate", true);
                switchNewLook = data.getBooleanExtra("newLook", true);//uses this for new search type
                switchAdultFilter = data.getBooleanExtra("adultfliter", true);
                textSize = data.getIntExtra("textsize", 16);

                useNewLook = switchNewLook;


                // Keeps allowPorn the inverse of the filter before the spinner lists below are
                // rebuilt.
                if (switchAdultFilter == true) {
                    allowPorn = false;
                } else {
                    allowPorn = true;
                }

            }
        }//end switch Check From Options
        // Compares against the startup snapshot, not the previous result. Changes to dark theme,
        // backup site and adult filter are not part of this test; the theme block below refetches
        // for those.
        if (oldUploader != switchUploader || switchSize != oldFileSize || oldTextSize != textSize || switchUploaded != oldUploaded || oldNewLook != useNewLook) {

            // No uploader: nothing to refetch, so the list is emptied and the change is only
            // acknowledged.
            if (user == "" || user == null || user == " " || user.matches("nouser99nouser")) {
                //nothing in the user box dont search
                searchingBar.setVisibility(View.INVISIBLE);
                torrentListView.setAdapter(null);
                Toast toast = Toast.makeText(MainActivity.this, "Changes Made!", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            } else {

                // This call sets currentlySearching, so the uploader check further down sees a
                // fetch in flight and shows the in-progress toast instead of fetching a second
                // time.
                if (!searchButtonPressed) {
                    updateUserSearch();
                }

            }
        }


        if (switchDarkTheme == true) {
            ImageView img = findViewById(R.id.Options);
            img.setImageResource(R.drawable.optionsldark);
        } else {
            ImageView img = findViewById(R.id.Options);
            img.setImageResource(R.drawable.optionslight);
        }


        if (switchDarkTheme == true) {


            // Interim adapter chosen by the filter only; setSpinnerColor at the end replaces it
            // with the list for the current site.
            if (allowPorn) {
                //add category: PORN
                ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this,
                        android.R.layout.simple_spinner_item, Catagories);
                spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_item);
                sItems = findViewById(R.id.CatSpinner);
                sItems.setAdapter(spinnerArrayAdapter);
            } else {
                ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this,
                        android.R.layout.simple_spinner_item, CatagoriesSFW);
                spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_item);
                sItems = findViewById(R.id.CatSpinner);
                sItems.setAdapter(spinnerArrayAdapter);
            }


            GradientDrawable dar = new GradientDrawable();
            dar.setColor(Color.BLACK);
            dar.setStroke(5, Color.DKGRAY);


            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                sItems.setBackgroundDrawable(dar);
            } else {
                sItems.setBackground(dar);
            }


            // Replaces the drawable set just above.
            sItems.setBackgroundResource(R.drawable.spinner_background);



            ConstraintLayout cl = findViewById(R.id.cl);
            cl.setBackgroundColor(Color.BLACK);
            AutoCompleteTextView et = findViewById(R.id.searchText);
            et.setTextColor(0xFFC4C4C4);

            Button searchBtn = findViewById(R.id.searchButton);
            searchBtn.setBackgroundColor(0xFF636363);

            Button nextBtn = findViewById(R.id.nextPage);
            nextBtn.setBackgroundColor(0xFF636363);

            Button preBtn = findViewById(R.id.prePage);
            preBtn.setBackgroundColor(0xFF636363);

            TextView textset = findViewById(R.id.pageNumber);
            textset.setTextColor(0xFFC9C9C9);


            // The list is emptied on every return from options and is refilled only if the
            // uploader fetch below runs.
            torrentListView.setAdapter(null);

            searchBtn.setTextColor(Color.DKGRAY);
            nextBtn.setTextColor(Color.DKGRAY);
            preBtn.setTextColor(Color.DKGRAY);


            GradientDrawable dar2 = new GradientDrawable();
            dar2.setColor(Color.BLACK);
            dar2.setStroke(5, Color.DKGRAY);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                searchBtn.setBackgroundDrawable(dar2);
            } else {
                searchBtn.setBackground(dar2);
            }


            GradientDrawable dar5 = new GradientDrawable();
            dar5.setColor(Color.BLACK);
            dar5.setStroke(5, Color.DKGRAY);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                nextBtn.setBackgroundDrawable(dar5);
            } else {
                nextBtn.setBackground(dar5);
            }

            GradientDrawable dar6 = new GradientDrawable();
            dar6.setColor(Color.BLACK);
            dar6.setStroke(5, Color.DKGRAY);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                preBtn.setBackgroundDrawable(dar6);
            } else {
                preBtn.setBackground(dar6);
            }


            // Refetches the uploader feed after the theme change unless there is no uploader or a
            // text search is active; in the text-search case the list stays empty.
            if (user == "" || user == null || user == " " || user.matches("nouser99nouser") || searchButtonPressed) {
                //nothing in the user box should not search
            } else {

                if (!currentlySearching) {
                    System.out.println("Doin a search THANG...");
                    updateUserSearch();

                } else {
                    System.out.println("A search is still in progress...");
                    Toast toast = Toast.makeText(MainActivity.this, "A search is still in progress..." + user, Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.TOP, 0, 0);
                    toast.show();
                }



            }


        } else {

            if (allowPorn) {
                //add category: PORN
                ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this,
                        android.R.layout.simple_spinner_item, Catagories);
                spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_item_white);
                sItems = findViewById(R.id.CatSpinner);
                sItems.setAdapter(spinnerArrayAdapter);
            } else {
                ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this,
                        android.R.layout.simple_spinner_item, CatagoriesSFW);
                spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_item_white);
                sItems = findViewById(R.id.CatSpinner);
                sItems.setAdapter(spinnerArrayAdapter);
            }


            GradientDrawable dar = new GradientDrawable();
            dar.setColor(Color.WHITE);
            dar.setStroke(5, Color.BLACK);


            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                sItems.setBackgroundDrawable(dar);
            } else {
                sItems.setBackground(dar);
            }

            sItems.setBackgroundResource(R.drawable.spinner_background_white);



            ConstraintLayout cl = findViewById(R.id.cl);
            cl.setBackgroundColor(Color.WHITE);
            AutoCompleteTextView et = findViewById(R.id.searchText);
            et.setTextColor(Color.BLACK);


            Button searchBtn = findViewById(R.id.searchButton);
            searchBtn.setBackgroundColor(Color.LTGRAY);

            Button nextBtn = findViewById(R.id.nextPage);
            nextBtn.setBackgroundColor(Color.LTGRAY);

            Button preBtn = findViewById(R.id.prePage);
            preBtn.setBackgroundColor(Color.LTGRAY);

            TextView textset = findViewById(R.id.pageNumber);
            textset.setTextColor(Color.BLUE);


            torrentListView.setAdapter(null);
            searchBtn.setTextColor(Color.BLACK);
            nextBtn.setTextColor(Color.BLACK);
            preBtn.setTextColor(Color.BLACK);



            GradientDrawable dar2 = new GradientDrawable();
            dar2.setColor(Color.LTGRAY);
            dar2.setStroke(5, Color.BLACK);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                searchBtn.setBackgroundDrawable(dar2);
            } else {
                searchBtn.setBackground(dar2);
            }


            GradientDrawable dar5 = new GradientDrawable();
            dar5.setColor(Color.LTGRAY);
            dar5.setStroke(5, Color.BLACK);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                nextBtn.setBackgroundDrawable(dar5);
            } else {
                nextBtn.setBackground(dar5);
            }

            GradientDrawable dar6 = new GradientDrawable();
            dar6.setColor(Color.LTGRAY);
            dar6.setStroke(5, Color.BLACK);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                preBtn.setBackgroundDrawable(dar6);
            } else {
                preBtn.setBackground(dar6);
            }


            if (user == "" || user == null || user == " " || user.matches("nouser99nouser") || searchButtonPressed) {
                //nothing in the user box should not search
            } else {

                if (!currentlySearching) {
                    System.out.println("Doin a search THANG...");
                    updateUserSearch();


                } else {
                    System.out.println("A search is still in progress...");
                    Toast toast = Toast.makeText(MainActivity.this, "A search is still in progress..." + user, Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.TOP, 0, 0);
                    toast.show();
                }

            }

        }

        // Runs last so the spinner ends with the titles for the current site and filter; the
        // adapters set above choose by the filter only.
        setSpinnerColor();

    }//end on activity result


    //saves the default startup user to config.txt
    private void writeToFile(String data, Context context) {
        // Opening with MODE_PRIVATE replaces the file's whole content; any failure is swallowed,
        // so callers get no signal.
        try {
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(context.openFileOutput("config.txt", Context.MODE_PRIVATE));
            outputStreamWriter.write(data);
            outputStreamWriter.close();
        } catch (Exception e) {
        }

    }


    /**
     * Overwrites options.txt with the eight space-separated tokens that onCreate expects on the
     * next start; failures are swallowed.
     */
    private void writeToFile2(String data, Context context) {
        try {
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(context.openFileOutput("options.txt", Context.MODE_PRIVATE));
            outputStreamWriter.write(data);
            outputStreamWriter.close();
        } catch (Exception e) {
        }

    }


    /**
     * Overwrites htmlsource.txt in app storage with the given text; failures are swallowed.
     */
    private void writeHTMLSource(String data, Context context) {
        try {
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(context.openFileOutput("htmlsource.txt", Context.MODE_PRIVATE));
            outputStreamWriter.write(data);
            outputStreamWriter.close();
        } catch (Exception e) {
        }

    }


    /**
     * Sets the text size on list rows 0 to numOfItems - 1, fetching each row through
     * getViewByPosition.
     */
    private void updateOptions() {
        for (int i = 0; i < numOfItems; i++) {
            View item = getViewByPosition(i, torrentListView);
            TextView tv = item.findViewById(R.id.rowTextView);
            tv.setTextSize(textSize);
        }


    }//END UPDATE OPTIONS


    /**
     * Returns the on-screen row for a visible position, else a view the adapter builds. Example:
     * first visible 5 with 4 children covers 5 to 8, so position 6 is child 1; when pos is at
     * least the child count, getChildAt returns null and the adapter inflates a new view.
     */
    public View getViewByPosition(int pos, ListView listView) {
        final int firstListItemPosition = listView.getFirstVisiblePosition();
        final int lastListItemPosition = firstListItemPosition + listView.getChildCount() - 1;

        if (pos < firstListItemPosition || pos > lastListItemPosition) {
            return listView.getAdapter().getView(pos, listView.getChildAt(pos), listView);
        } else {
            final int childIndex = pos - firstListItemPosition;
            return listView.getChildAt(childIndex);
        }
    }


    //get name of config
    private String readFromFile(Context context) {
        // Returns config.txt's lines joined with no separator, or "" when the file is missing or
        // unreadable, since every exception is swallowed.
        String ret = "";
        try {
            InputStream inputStream = context.openFileInput("config.txt");
            if (inputStream != null) {
                InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                String receiveString = "";
                StringBuilder stringBuilder = new StringBuilder();
                while ((receiveString = bufferedReader.readLine()) != null) {
                    stringBuilder.append(receiveString);
                }
                inputStream.close();
                ret = stringBuilder.toString();
            }
        } catch (Exception e) {
        }


        return ret;
    }//end reading from file


    /**
     * Maps the even sizes 14 to 32 onto textSize; any other string, "15" or "" alike, leaves
     * textSize as it was.
     */
    private void SetTextSize(String input) {


        if (input.matches("14")) {
            textSize = 14;
        }
        if (input.matches("16")) {
            textSize = 16;
        }
        if (input.matches("18")) {
            textSize = 18;
        }
        if (input.matches("20")) {
            textSize = 20;
        }
        if (input.matches("22")) {
            textSize = 22;
        }
        if (input.matches("24")) {
            textSize = 24;
        }
        if (input.matches("26")) {
            textSize = 26;
        }
        if (input.matches("28")) {
            textSize = 28;
        }
        if (input.matches("30")) {
            textSize = 30;
        }
        if (input.matches("32")) {
            textSize = 32;
        }
    }


    //get options from options.txt
    private String readFromFile2(Context context) {

        // Returns options.txt as one string with lines joined by nothing, so "yes yes" and "no" on
        // two lines become "yes yesno"; "" when unreadable.
        String ret = "";

        try {
            InputStream inputStream = context.openFileInput("options.txt");

            if (inputStream != null) {
                InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                String receiveString = "";
                StringBuilder stringBuilder = new StringBuilder();

                while ((receiveString = bufferedReader.readLine()) != null) {
                    stringBuilder.append(receiveString);
                }

                inputStream.close();
                ret = stringBuilder.toString();

            }
        }//end trying
        catch (Exception e) {
        }

        return ret;
    }//end reading from file


    /**
     * Puts the title array chosen by allowPorn and switchBackupSite into the spinner, with the
     * dark or light dropdown row layout, and assigns sItems. The listener and paging index link
     * arrays by the same two flags, so these titles must match those links in length and order.
     */
    void setSpinnerColor() {
        if (allowPorn) {
            if (switchDarkTheme) {
                if (!switchBackupSite) {
                    ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this,
                            android.R.layout.simple_spinner_item, Catagories);
                    spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_item);
                    sItems = findViewById(R.id.CatSpinner);
                    sItems.setAdapter(spinnerArrayAdapter);

                }
                else {
                    ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this,
                            android.R.layout.simple_spinner_item, CategoryL33tx);
                    spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_item);
                    sItems = findViewById(R.id.CatSpinner);
                    sItems.setAdapter(spinnerArrayAdapter);

                }
            }
            else {

                if (!switchBackupSite) {
                    ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this,
                            android.R.layout.simple_spinner_item, Catagories);
                    spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_item_white);
                    sItems = findViewById(R.id.CatSpinner);
                    sItems.setAdapter(spinnerArrayAdapter);

                }
                else {
                    ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this,
                            android.R.layout.simple_spinner_item, CategoryL33tx);
                    spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_item_white);
                    sItems = findViewById(R.id.CatSpinner);
                    sItems.setAdapter(spinnerArrayAdapter);

                }
            }
        }

        else {    //adult filter is on

            if (switchDarkTheme) {

                if (!switchBackupSite) {
                    ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this,
                            android.R.layout.simple_spinner_item, CatagoriesSFW);
                    spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_item);
                    sItems = findViewById(R.id.CatSpinner);
                    sItems.setAdapter(spinnerArrayAdapter);
                }else {
                    ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this,
                            android.R.layout.simple_spinner_item, CategoryL33txSFW);
                    spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_item);
                    sItems = findViewById(R.id.CatSpinner);
                    sItems.setAdapter(spinnerArrayAdapter);
                }
            }
            else
            {
                if (!switchBackupSite) {
                    ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this,
                            android.R.layout.simple_spinner_item, CatagoriesSFW);
                    spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_item_white);
                    sItems = findViewById(R.id.CatSpinner);
                    sItems.setAdapter(spinnerArrayAdapter);
                } else {
                    ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this,
                            android.R.layout.simple_spinner_item, CategoryL33txSFW);
                    spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_item_white);
                    sItems = findViewById(R.id.CatSpinner);
                    sItems.setAdapter(spinnerArrayAdapter);
                }
            }
        }
    }//end set spinner color


    /**
     * Finds the magnet link on a backup-site detail page and opens it. Each match opens at once,
     * so a page with two matches starts two view intents; with no match, as for a failed fetch's "
     * " or site-down text, nothing opens.
     */
    public void search1337xTorrentsSourceCode(String input) {

        // Only element 0 is used, as scratch for the current match.
        String[] link2 = {"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};

        Matcher m = Pattern.compile("href=\"(.*?)\" onclick=\"javascript").matcher(input);//magnet link
        System.out.println("Getting 1337x Mag Links--------------------------------------------------------------------");
        while (m.find()) {
            // substring(6) drops the 6-character href=" and the cut of 21 drops the 21-character
            // tail " onclick="javascript, leaving the link.
            link2[0] = m.group().replaceAll("<b>", "").replaceAll("</b>", "").substring(6);
            Torrent1337xMagLink = link2[0].substring(0, link2[0].length() - 21);//offset so we can get right link out

            System.out.println("Mag Link:"+ Torrent1337xMagLink);

            gotMagLink = true;
            open1337xMagLink();

        }

    }//END search1337xtorrents Souce Code

    /**
     * New-look backup-site scraper. A first pass records each page row's category id; each later
     * pass walks page rows with r1 and, when the filter is on, skips rows in category "48",
     * packing kept rows from index 0 so list position, Torrent1337xLinks and the detail tables
     * line up.
     */
    public void search1337xTorrents(String input) {
        //This function searches 1337x Torrents for the traits of torrents and adds them to the list view

        ArrayList<Torrent> dataListLocal = new ArrayList<>();
        TorrentListAdapter adapter = new TorrentListAdapter(this, R.layout.simplerow, dataListLocal);

        System.out.println("TEST---------------------------------------");// start of torrent list

        Matcher nameMatcher = Pattern.compile("</i></a><a href=(.*?)</a>").matcher(input);//Filename/ link to torrent
        Matcher m = Pattern.compile("<a href=\"/user/(.*?)/\">").matcher(input);//User
        Matcher m2 = null;//for size
        Matcher m3 = Pattern.compile("seeds\">(.*?)</span></td").matcher(input);//Seeds
        Matcher m4 = Pattern.compile("</i></a><a href=(.*?)</a>").matcher(input);//Link to torrent File
        Matcher m5 = null;//Upload date
        // Category link of each row; fixed cuts below keep the id from it.
        Matcher m6 = Pattern.compile("<td class=\"coll-1 name\"><a href=\"(.*?)\" class=\"icon\">").matcher(input);// catagory list

        // User pages use different markup for size and date, so those patterns depend on whether
        // this is the uploader feed; seeds and links match the same way in both.
        if (usingUserAtStart && !searchButtonPressed && !searchingCatagories) {
            m2 = Pattern.compile("coll-4 size mob-\">(.*?)<span class=\"").matcher(input);//size
            m3 = Pattern.compile("seeds\">(.*?)</span></td").matcher(input);//Seeds
            m4 = Pattern.compile("</i></a><a href=(.*?)</a>").matcher(input);//Link to torrent File
            m5 = Pattern.compile("<td class=\"coll-5 vip\">(.*?)</td>").matcher(input);//date Uploaded
        } else {
            m2 = Pattern.compile("\">(.*?)<span class=\"seeds").matcher(input);//size
            m3 = Pattern.compile("seeds\">(.*?)</span></td").matcher(input);//Seeds
            m4 = Pattern.compile("</i></a><a href=(.*?)</a>").matcher(input);//Link to torrent File
            m5 = Pattern.compile("class=\"coll-date\">(.*?)</td>").matcher(input);//date Uploaded
        }

        int i = 0;
        int filterBlock = 0; //how many torrents the adult filter blocked
        int skip=0;

        // Both branches make the same cut; each row's id lands at its page-row index.
        while (m6.find()) { // matcher for catagory
            if (usingUserAtStart && !searchButtonPressed && !searchingCatagories) {
                String temp = m6.group().replaceAll("<b>", "").replaceAll("</b>", "");
                TorrentCategories1337x[i][0] = temp.substring(38, temp.length() - 18);
                i++;
            } else {//rest of uses
                String temp = m6.group().replaceAll("<b>", "").replaceAll("</b>", "");
                TorrentCategories1337x[i][0] = temp.substring(38, temp.length() - 18);
                i++;
            }

        }
        System.out.println("L33tx category1: "+TorrentCategories1337x[0][0]);
        System.out.println("L33tx category2: "+TorrentCategories1337x[1][0]);
        System.out.println("L33tx category3: "+TorrentCategories1337x[2][0]);
        System.out.println("L33tx category4: "+TorrentCategories1337x[3][0]);

        int r1 = 0;
        int j = 0;

        // Example: with ids 5, 48 and 12 and the filter on, row 0's date goes to slot 0, row 1 is
        // skipped, and row 2's goes to slot 1, the position that row gets in the list.
        while (m5.find()) {
            if (usingUserAtStart && !searchButtonPressed && !searchingCatagories) {
                String temp = m5.group().replaceAll("<b>", "").replaceAll("</b>", "");
                if(TorrentCategories1337x[r1][0].matches("48") && !allowPorn){
                    r1++;
                    continue;
                }
                // Drops the 23-character <td class="coll-5 vip"> and the 5-character </td>; the
                // branch below drops the 18-character class="coll-date"> instead.
                TorrentUploadDate[j][0] = temp.substring(23, temp.length() - 5);
                r1++;
                j++;
            } else {//rest of uses
                String temp = m5.group().replaceAll("<b>", "").replaceAll("</b>", "");
                if(TorrentCategories1337x[r1][0].matches("48") && !allowPorn){//category 48 is the adult category
                    r1++;
                    continue;

                }
                TorrentUploadDate[j][0] = temp.substring(18, temp.length() - 5);
                r1++;
                j++;
            }

        }
        i = 0;
        r1 = 0;
        // The inner match keeps the last href in the fragment; after dropping <a href=", the cut
        // of 2 removes the closing "> and keeps the final slash before the site prefix is added.
        while (m4.find()) { //matcher for links
            String temp = m4.group().replaceAll("<b>", "").replaceAll("</b>", "");
            String newT = "";
            Matcher t = Pattern.compile("<a href=\"(.*?)/\">").matcher(temp);
            while (t.find()) {
                newT = t.group().replaceAll("<b>", "").replaceAll("</b>", "");
                newT = newT.substring(9);
            }

            if(TorrentCategories1337x[r1][0].matches("48") && !allowPorn){//weeds out adult torrents
                r1++;
                skip++;
                continue;
            }

            Torrent1337xLinks[i] =  "https://1337x.to" + newT.substring(0, newT.length() - 2);
            r1++;
            i++;
        }
        int linkRows = r1; //all torrent rows found, blocked ones included
        i = 0;
        r1 = 0;
        //------------------------------------------------------------------------size--------------------------------------------------------------------------------
        while (m2.find()) {
            if (usingUserAtStart && !searchButtonPressed && !searchingCatagories) {
                String temp = m2.group().replaceAll("<b>", "").replaceAll("</b>", "").replaceAll("&nbsp;", " ");
                temp = temp.substring(18);
                if(TorrentCategories1337x[r1][0].matches("48") && !allowPorn){//weeds out adult torrents
                    r1++;
                    continue;
                }
                // Drops the 18-character coll-4 size mob-"> and the 13-character <span class=";
                // the other branch drops "> and the 18-character <span class="seeds.
                TorrentSize[i][0] = temp.substring(0, temp.length() - 13);
                r1++;
                i++;

            } else {//rest of uses

                String temp = m2.group().replaceAll("<b>", "").replaceAll("</b>", "").replaceAll("&nbsp;", " ");
                temp = temp.substring(2);
                if(TorrentCategories1337x[r1][0].matches("48") && !allowPorn){
                    r1++;
                    continue; //drops current iteration to the next
                }
                TorrentSize[i][0] = temp.substring(0, temp.length() - 18);
                r1++;
                i++;
            }
        }
        i = 0;
        r1 = 0;
        //User-------------------------------------------------------------------------------------------------------------------------
        if (usingUserAtStart && !searchButtonPressed && !searchingCatagories) {
            // linkRows counts every row, blocked ones included, so every slot a kept row can use
            // gets the current user.
            for (int q = 0; q < linkRows; q++) {//user pages list no uploader names, so use the current user
                TorrentUploader[q][0] = user;
            }

        } else {
            while (m.find()) {
                String temp = m.group().replaceAll("<b>", "").replaceAll("</b>", "").replaceAll("&nbsp;", " ");
                temp = temp.substring(15);
                if(TorrentCategories1337x[r1][0].matches("48") && !allowPorn){//weeds out adult torrents
                    r1++;
                    continue;
                }
                // Drops <a href="/user/ and the 3-character "/"> tail, leaving the name.
                TorrentUploader[i][0] = temp.substring(0, temp.length() - 3);
                r1++;
                i++;
            }
        }//end else
        i = 0; r1 = 0;
        //Seeds-----------------------------------------------------------------------------------------------------------------------------------------
        while (m3.find()) {
            String temp = m3.group().replaceAll("<b>", "").replaceAll("</b>", "");
            temp = temp.substring(7);
            if(TorrentCategories1337x[r1][0].matches("48") && !allowPorn){//weeds out adult torrents
                r1++;
                continue;
            }
            // Drops the 7-character seeds"> and the 11-character </span></td.
            TorrentSeeds[i][0] = temp.substring(0, temp.length() - 11);
            r1++;
            i++;
        }
        i = 0; r1 = 0;

        // Builds one row per kept name, with i indexing the packed tables and r1 the page row.
        // newT keeps the last anchor's text, and the cut of 4 drops its closing </a>.
        while (nameMatcher.find()) {
            String temp = nameMatcher.group().replaceAll("<b>", "").replaceAll("</b>", "");
            String newT = "";
            Matcher t = Pattern.compile("/\">(.*?)</a>").matcher(temp);
            while (t.find()) {
                newT = t.group().replaceAll("<b>", "").replaceAll("</b>", "");
                newT = newT.substring(3);
            }

            if(TorrentCategories1337x[r1][0].matches("48") && !allowPorn){//weeds out adult torrents
                filterBlock++;
                r1++;
                continue;
            }//end category 48 porn test

            // The new look always shows date, size and uploader, whatever the display switches
            // say.
            Torrent temp2 = new Torrent(newT.substring(0, newT.length() - 4), "- Seeds: " + TorrentSeeds[i][0], textSize, switchDarkTheme, "Added: " + TorrentUploadDate[i][0] + " -", "Size: " + TorrentSize[i][0] + " -", "User: " + TorrentUploader[i][0]);

            dataListLocal.add(temp2);
            i++; //keep up with index
            r1++;
        }//end inf


        System.out.println("Torrents Blocked: "+filterBlock+"["+skip+"]");

        // Toast only when the filter removed at least one row.
        if (allowPorn == false && filterBlock!=0) {//if Adult filter is ON
            Toast toast = Toast.makeText(MainActivity.this, "Adult Filter blocked ["+filterBlock+"] torrents", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.BOTTOM, 0, 0);
            toast.show();
        }



        // A row tap fetches that row's detail page; the magnet link is opened from that task's
        // onPostExecute.
        torrentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> a, View v, int where, long id) {

                searchingBar.setVisibility(View.VISIBLE);

                get1337xTorrentMagLinks(Torrent1337xLinks[where]);
            }
        });

        if (switchDarkTheme == false) {
            ColorDrawable divcolor = new ColorDrawable(getResources().getColor(R.color.darkGrey));
            torrentListView.setDivider(divcolor);
        } else {
            ColorDrawable divcolor = new ColorDrawable(getResources().getColor(R.color.darkDarkGrey));
            torrentListView.setDivider(divcolor);
        }

        // divider height by screen density
        if(pxDensity==1||pxDensity<2){torrentListView.setDividerHeight(4);}
        // Example: density 3.0 gives 8; above 3.5 none of the three tests match and the divider
        // keeps its earlier height.
        if(pxDensity>=2 &&pxDensity<2.5){ torrentListView.setDividerHeight(6);}
        if(pxDensity>=2.5 &&pxDensity<=3.5){ torrentListView.setDividerHeight(8);}

        torrentListView.setAdapter(adapter);
        // Cleared only after the adapter is set; if any pass above throws, the task's catch clears
        // it instead.
        currentlySearching = false;

    }//end search1337xTorrents


    /**
     * Opens the stored magnet link with ACTION_VIEW; when no installed app handles it,
     * startActivity throws and the toast is shown instead.
     */
    private void open1337xMagLink(){


        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(Torrent1337xMagLink));
            startActivity(intent);
        } catch (Exception e) {
            System.out.println("Error " + e.getMessage());
            Toast toast = Toast.makeText(MainActivity.this, "*An Explosion occurred* Do you have a torrent downloader installed? (i.e. uTorrent)", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }

        searchingBar.setVisibility(View.INVISIBLE);


    }//end open 1337x.mag link



    /**
     * Each call starts its own task; the progress bar the caller showed is hidden when the task
     * finishes.
     */
    public void get1337xTorrentMagLinks(String input){
        //loads the torrent page in the background to find its magnet link
        new get1337xMagLinksSource().execute(input);
    }//end get mag links


    /**
     * Scrapes a third site's result page with three independent passes, seeds, names and links,
     * each indexed from 0, and lists names with seed counts; a tap opens the stored link. It has
     * no adult filter and leaves currentlySearching alone.
     */
    public void searchTorrentsLimeTorrents(String input) {

        //This function searches Torrents for the traits of torrents and adds them to the list view

        ArrayList<Torrent> dataListLocal = new ArrayList<>();
        TorrentListAdapter adapter = new TorrentListAdapter(this, R.layout.simplerow, dataListLocal);


        Matcher m = Pattern.compile("html\">(.*?)</a></div>").matcher(input);//(name)

        Matcher m2 = Pattern.compile("<div class=\"tt-name\"><a href=\"(.*?)\" rel=\"nofollow\" class=\"").matcher(input);//Torrent page link

        Matcher m3 = Pattern.compile("<td class=\"tdseed\">(.*?)</td><td class=\"tdleech\">").matcher(input);//Seeds

        int i = 0;

        // Seeds run first so each name in the next pass can read its seed count at the same index.
        while (m3.find()) {
            String temp = m3.group().replaceAll("<b>", "").replaceAll("</b>", "");
            // Drops the 19-character <td class="tdseed"> and, below, the 25-character </td><td
            // class="tdleech">.
            temp = temp.substring(19);
            TorrentSeeds[i][0] = temp.substring(0, temp.length() - 25);
            i++;
        }

        i = 0;
        while (m.find()) {
            String temp = m.group().replaceAll("<b>", "").replaceAll("</b>", "");
            // Drops html"> and the 10-character </a></div>.
            temp = temp.substring(6);
            Torrent temp2 = new Torrent(temp.substring(0, temp.length() - 10), TorrentSeeds[i][0], textSize, switchDarkTheme);
            dataListLocal.add(temp2);
            i++;
        }


        i = 0;
        while (m2.find()) {
            String temp = m2.group().replaceAll("<b>", "").replaceAll("</b>", "");
            // Drops the 30-character div and anchor opening and the 24-character " rel="nofollow"
            // class=" tail, leaving the link.
            temp = temp.substring(30);

            TorrentLinks[i][0] = temp.substring(0, temp.length() - 24);
            i++;
        }

        torrentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> a, View v, int where, long id) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(TorrentLinks[where][0]));
                    startActivity(intent);
                } catch (Exception e) {
                    System.out.println("Error " + e.getMessage());
                    Toast toast = Toast.makeText(MainActivity.this, "*An Explosion occurred* Do you have a torrent downloader installed? (i.e. uTorrent)", Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            }
        });


        torrentListView.setAdapter(adapter);


    }

    /**
     * Blocking GET that returns the page text. Only 200 and 302 count as success; any other code
     * returns "code200siteisdown", which the tasks treat as site down. A read or connect timeout
     * or any other failure returns the initial " ". Inside the task classes, getWebsite(...)
     * resolves to this method, while new getWebsite() creates the nested task; Java keeps method
     * names and type names apart.
     */
    public String getWebsite(String input) {
        InputStream is = null;
        // The initial " " is what a timeout or error returns; the tasks treat it as site down.
        String result = " ";
        // We need to enable policy to be able to run on network thread
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        // Applies to whichever thread calls this; the tasks call it from doInBackground, off the
        // UI thread.
        StrictMode.setThreadPolicy(policy);


        try {

            try {
                URL url = new URL(input);
                System.out.println("Trying to connect to: " + input);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                // With redirects followed, the code read below is usually the final page's; a 302
                // reaches the check only when the connection does not follow it, such as a switch
                // between http and https.
                conn.setInstanceFollowRedirects(true);
                HttpURLConnection.setFollowRedirects(true);// default value anyway

                conn.setConnectTimeout(10000);
                conn.setReadTimeout(10000);

                conn.setRequestMethod("GET");

                conn.connect();
                int a = conn.getResponseCode();
                System.out.println("Website Code: " + Integer.toString(a));
                // Any code other than 200 or 302 returns the site-down marker, so 301 and 303
                // never reach the redirect test below.
                if (a == HttpURLConnection.HTTP_OK || a == HttpURLConnection.HTTP_MOVED_TEMP) {
                    System.out.println("Connection to site successful!");


                } else {
                    System.out.println("Site is currently down :(");
                    return "code200siteisdown";
                }


                redirect = false;
                if (a == HttpURLConnection.HTTP_MOVED_TEMP || a == HttpURLConnection.HTTP_MOVED_PERM || a == HttpURLConnection.HTTP_SEE_OTHER) {
                    redirect = true;
                }

                // Only a 302 can get here, and the page is then read from the Location URL.
                if (redirect) {

                    // get redirect url from "location" header field
                    String newUrl = conn.getHeaderField("Location");

                    conn.getHeaderField("Set-Cookie");

                    // open the new connnection again
                    conn = (HttpURLConnection) new URL(newUrl).openConnection();

                    System.out.println("Redirect to URL : " + newUrl);

                }


                is = new BufferedInputStream(conn.getInputStream());

                // Decodes as windows-1251 whatever the page declares, with an 8-character buffer.
                // Each line gets "\n" back, so a page sent with "\r\n" still reaches the scrapers
                // with "\n", which the main-site seeds pattern needs.
                BufferedReader reader = new BufferedReader(new InputStreamReader(is, "windows-1251"), 8);
                StringBuilder sb = new StringBuilder();
                String line = null;
                while ((line = reader.readLine()) != null) {
                    sb.append(line + "\n");
                }
                result = sb.toString();
            } catch (SocketTimeoutException se) {
                // A timeout while connecting or reading returns " " without the error toast.
                return result;
            }


            try {
                is.close();
            } catch (SocketTimeoutException se) {
            }


        } catch (Exception e)
        {
            e.printStackTrace();
            // Called on a task's worker thread, which cannot show a toast itself.
            runOnUiThread(new Runnable() {
                public void run() {
                    Toast.makeText(MainActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                }
            });
        }


        return result;
    }//returns source

    /**
     * New-look main-site scraper. Categories are recorded per page row first; each later pass
     * skips "Porn" rows when the filter is on and packs the kept ones, so list position,
     * TorrentLinks and the detail tables match.
     */
    public void searchTorrents(String input) {

        //This function searches Torrents for the traits of torrents and adds them to the list view

        ArrayList<Torrent> dataListLocal = new ArrayList<>();
        TorrentListAdapter adapter = new TorrentListAdapter(this, R.layout.simplerow, dataListLocal);

        // Each pattern gives one match per result row; all passes assume the same rows in the same
        // order, so a row missing one field shifts that table against the names.
        Matcher m = Pattern.compile("class=\"detLink\" title=\"(.*?)\">").matcher(input);//(name)
        Matcher m2 = Pattern.compile("<a href=\"magnet(.*?)\" title=").matcher(input);//Magnet Link
        Matcher m3 = Pattern.compile("</td>\n<td align=\"right\">(.*?)</td>\n<td").matcher(input);//Seeds
        Matcher m4 = Pattern.compile(", ULed by(.*?)</font>").matcher(input);//User
        Matcher m5 = Pattern.compile("Size (.*?) ").matcher(input);         //size
        Matcher m6 = Pattern.compile("Uploaded(.*?), Size").matcher(input);//Uploaded
        Matcher m14 = Pattern.compile("title=\"More from this category\">(.*?)</a><br>").matcher(input);//category regex

        int i = 0;
        while (m14.find()) {//category finding regex

            String temp = m14.group().replaceAll("<b>", "").replaceAll("</b>", "").replaceAll("&nbsp;", " ");
            // Drops the 32-character title="More from this category"> and the 8-character
            // </a><br>, leaving the category name.
            TorrentCategories[i][0] = temp.substring(32, temp.length() - 8);
            i++;

        }

        System.out.println("----------------------------------------------------------");
        System.out.println("Category: "+TorrentCategories[0][0]);
        System.out.println("Category2: "+TorrentCategories[1][0]);
        System.out.println("----------------------------------------------------------");

        //r1 = row index on the page, j = index of the kept torrents

        //Upload date
        int r1 = 0;
        int j = 0;
        while (m6.find()) {
            String temp = m6.group().replaceAll("<b>", "").replaceAll("</b>", "").replaceAll("&nbsp;", " ");
            if (TorrentCategories[r1][0].matches("Porn") && !allowPorn) {
                r1++;
                continue;
            }
            // Drops "Uploaded" with the one character after it, and the 6-character ", Size".
            TorrentUploadDate[j][0] = temp.substring(9, temp.length() - 6);
            r1++;
            j++;
        }

        //size of torrent
        r1 = 0;
        j = 0;
        while (m5.find()) {
            String temp = m5.group().replaceAll("<b>", "").replaceAll("</b>", "").replaceAll("&nbsp;", " ");
            temp = temp.substring(5);
            if (TorrentCategories[r1][0].matches("Porn") && !allowPorn) {
                r1++;
                continue;
            }
            // The pattern stops at the first space after "Size ", and the text still holds &nbsp;
            // when it is matched. For example, "Size 700.5&nbsp;MiB, " becomes "700.5 MiB, ", and
            // the cut of 2 leaves "700.5 MiB".
            TorrentSize[j][0] = temp.substring(0, temp.length() - 2);
            r1++;
            j++;
        }

        //Uploader
        String uploader = "Anonymous";
        r1 = 0;
        j = 0;
        while (m4.find()) {
            String temp = m4.group().replaceAll("<b>", "").replaceAll("</b>", "");
            // Any row whose fragment contains "anonymous" in any letter case is labelled
            // "anonymous".
            if (temp.toLowerCase().indexOf("anonymous") != -1) {
                uploader = "anonymous";
            } else {
                Matcher t = Pattern.compile("class=\"detDesc\" href=\"(.*?)\" title=").matcher(temp);
                while (t.find()) {
                    String newT = t.group().replaceAll("<b>", "").replaceAll("</b>", "");
                    uploader = newT.substring(53, newT.length() - 9);
                }
            }
            // The name is worked out before the filter test, but only kept rows are stored.
            if (TorrentCategories[r1][0].matches("Porn") && !allowPorn) {
                r1++;
                continue;
            }
            System.out.println("========================");
            System.out.println(uploader);
            TorrentUploader[j][0] = uploader;
            r1++;
            j++;
        }

        //seeds of torrents
        r1 = 0;
        j = 0;
        while (m3.find()) {
            String temp = m3.group().replaceAll("<b>", "").replaceAll("</b>", "");
            if (TorrentCategories[r1][0].matches("Porn") && !allowPorn) {
                r1++;
                continue;
            }
            // Drops the 24-character </td>\n<td align="right"> and the 9-character </td>\n<td.
            TorrentSeeds[j][0] = temp.substring(24, temp.length() - 9);
            r1++;
            j++;
        }

        //title
        r1 = 0;
        j = 0;
        int blockedCount = 0;
        while (m.find()) {
            String temp = m.group().replaceAll("<b>", "").replaceAll("</b>", "");
            if (TorrentCategories[r1][0].matches("Porn") && !allowPorn) {
                blockedCount++;
                r1++;
                continue;
            }
            // Drops a fixed 35-character head and the closing ">; the date, size and uploader
            // labels are always shown in the new look.
            Torrent temp2 = new Torrent(temp.substring(35, temp.length() - 2), "- Seeds: " + TorrentSeeds[j][0], textSize, switchDarkTheme, "Added: " + TorrentUploadDate[j][0] + " -", "Size: " + TorrentSize[j][0] + " -", "User: " + TorrentUploader[j][0]);
            dataListLocal.add(temp2);
            r1++;
            j++;
        }

        //magnet links
        r1 = 0;
        j = 0;
        int skip = 0;
        while (m2.find()) {
            String temp = m2.group().replaceAll("<b>", "").replaceAll("</b>", "");
            if (TorrentCategories[r1][0].matches("Porn") && !allowPorn) {
                skip++;
                r1++;
                continue;
            }
            // Cuts the 9-character <a href=" and the 8-character " title= to leave the magnet URI,
            // then appends two tracker parameters.
            TorrentLinks[j][0] = temp.substring(9, temp.length() - 8) +
                    "&tr=udp%3A%2F%2Ftracker.coppersurfer.tk%3A6969" +
                    "&tr=udp%3A%2F%2Fexodus.desync.com%3A6969";
            r1++;
            j++;
        }

        System.out.println("----------------------------------------------------------");
        System.out.println(blockedCount + "[" + skip + "] torrents were blocked!");
        System.out.println("----------------------------------------------------------");

        if (allowPorn == false && blockedCount != 0) {//if Adult filter is ON
            Toast toast = Toast.makeText(MainActivity.this, "Adult Filter blocked [" + blockedCount + "] torrents", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.BOTTOM, 0, 0);
            toast.show();
        }


        // A tap opens TorrentLinks at the list position, which is its packed index j.
        torrentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {


            @Override
            public void onItemClick(AdapterView<?> a, View v, int where, long id) {
                try {
                    System.out.println("----------------------------------------------------------");
                    System.out.println(TorrentLinks[where][0]);
                    System.out.println("----------------------------------------------------------");
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(TorrentLinks[where][0]));
                    startActivity(intent);
                } catch (Exception e) {
                    Toast toast = Toast.makeText(MainActivity.this, "*An Explosion occurred* Do you have a torrent downloader installed? (i.e. uTorrent)", Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            }
        });

        System.out.println("----------------------------------------------------------");
        System.out.println(currentlySearching);
        System.out.println("----------------------------------------------------------");

        if (switchDarkTheme == false) {
            ColorDrawable divcolor = new ColorDrawable(getResources().getColor(R.color.darkGrey));
            torrentListView.setDivider(divcolor);
        } else {
            ColorDrawable divcolor = new ColorDrawable(getResources().getColor(R.color.darkDarkGrey));
            torrentListView.setDivider(divcolor);
        }

        // divider height by screen density
        if(pxDensity==1||pxDensity<2){torrentListView.setDividerHeight(4);}
        if(pxDensity>=2 &&pxDensity<2.5){ torrentListView.setDividerHeight(6);}
        if(pxDensity>=2.5 &&pxDensity<=3.5){ torrentListView.setDividerHeight(8);}

        torrentListView.setAdapter(adapter);
        // Shows the page number here; the task sets it again afterwards.
        pageNumText.setText(String.valueOf(pageNumber));
        // Busy flag cleared last, after the list is in place.
        currentlySearching = false;

        System.out.println("----------------------------------------------------------2");
        System.out.println(currentlySearching);
        System.out.println("----------------------------------------------------------2");

    }//end searchTorrents

    /**
     * Scraper for an older main-site page layout, with no adult filter. Each pass fills its table
     * by match index and the name pass reads them, so the n-th size, uploader and seeds must
     * belong to the n-th name; size and uploader join the name as the two switches say.
     */
    public void torrentList(String input) {

        numberOfTorrentsInListView = 0;
        //This function searches Torrents for the traits of torrents and adds them to the list view

        ArrayList<Torrent> dataListLocal = new ArrayList<>();
        // Stored in a field, unlike the local adapters of the other scrapers.
        torrentListAdapter = new TorrentListAdapter(this, R.layout.simplerow, dataListLocal);


        Matcher m = Pattern.compile("\">(.*?)</a><br>").matcher(input);//(name)
        Matcher m2 = Pattern.compile("<a href=\"magnet(.*?)\"").matcher(input);//Magnet Link
        Matcher m3 = Pattern.compile(">(.*?)</td>\n                        <td").matcher(input);//Seeds
        Matcher m4 = Pattern.compile("<a href=\"/user/(.*?)\"").matcher(input);//User
        Matcher m5 = Pattern.compile("Size (.*?) ").matcher(input);//size
        int i = 0;

        //size of torrent
        while (m5.find()) {
            String temp = m5.group().replaceAll("<b>", "").replaceAll("</b>", "").replaceAll("&nbsp;", " ");
            temp = temp.substring(5);
            // The space that ends the match is kept.
            TorrentSize[i][0] = temp;
            i++;
        }

        i = 0;
        //Uploader -
        while (m4.find()) {
            String temp = m4.group().replaceAll("<b>", "").replaceAll("</b>", "");
            // Drops the 15-character <a href="/user/ and the closing quote.
            temp = temp.substring(15);
            TorrentUploader[i][0] = temp.substring(0, temp.length() - 1);
            i++;
        }

        i = 0;
        //seeds of torrents
        while (m3.find()) {
            String temp = m3.group().replaceAll("<b>", "").replaceAll("</b>", "");
            temp = temp.substring(1);
            // Drops the leading > and a fixed 33-character tail.
            TorrentSeeds[i][0] = temp.substring(0, temp.length() - 33);
            i++;
        }

        i = 0;

        //names of torrents
        while (m.find()) {
            String temp = m.group().replaceAll("<b>", "").replaceAll("</b>", "");
            // Drops the leading "> here and the 8-character </a><br> when the row is built.
            temp = temp.substring(2);
            // The four branches cover every combination of the two switches and exclude each
            // other, so each name adds exactly one row and advances i once.
            if (switchSize == true && switchUploader == true) {
                Torrent temp2 = new Torrent(temp.substring(0, temp.length() - 8) + " - Size: " + TorrentSize[i][0] + " Uploader: " + TorrentUploader[i][0], TorrentSeeds[i][0], textSize, switchDarkTheme);
                dataListLocal.add(temp2);

                numberOfTorrentsInListView++;
                i++;
            }
            if (switchSize == false && switchUploader == true) {
                Torrent temp2 = new Torrent(temp.substring(0, temp.length() - 8) + "\n" + "Uploader: " + TorrentUploader[i][0], TorrentSeeds[i][0], textSize, switchDarkTheme);
                dataListLocal.add(temp2);

                numberOfTorrentsInListView++;
                i++;
            }

            if (switchSize == true && switchUploader == false) {
                Torrent temp2 = new Torrent(temp.substring(0, temp.length() - 8) + "\n" + "Size: " + TorrentSize[i][0], TorrentSeeds[i][0], textSize, switchDarkTheme);
                dataListLocal.add(temp2);

                numberOfTorrentsInListView++;
                i++;
            }
            if (switchSize == false && switchUploader == false) {
                Torrent temp2 = new Torrent(temp.substring(0, temp.length() - 8), TorrentSeeds[i][0], textSize, switchDarkTheme);
                dataListLocal.add(temp2);

                numberOfTorrentsInListView++;
                i++;
            }
        }


        i = 0;


        while (m2.find()) {
            String temp = m2.group().replaceAll("<b>", "").replaceAll("</b>", "");
            // Keeps the text from "magnet" on and drops the closing quote.
            temp = temp.substring(9);

            TorrentLinks[i][0] = temp.substring(0, temp.length() - 1);
            i++;
            // numOfItems grows with every link and is not reset here.
            numOfItems++;
        }

        torrentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {


            @Override
            public void onItemClick(AdapterView<?> a, View v, int where, long id) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(TorrentLinks[where][0]));
                    startActivity(intent);
                } catch (Exception e) {
                    Toast toast = Toast.makeText(MainActivity.this, "*An Explosion occurred* Do you have a torrent downloader installed? (i.e. BitTorrent)", Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            }
        });
        torrentListView.setAdapter(torrentListAdapter);
        currentlySearching = false;

    }//end torrent list


    /**
     * Fetches the default uploader's first feed page on the site chosen by switchBackupSite, as
     * onCreate does, and marks the fetch in flight; without an uploader it only hides the bar.
     */
    public void updateUserSearch() {

        if (switchBackupSite) {
            usingPirateBay = false;
        } else {
            usingPirateBay = true;
        }


        if (URLUtil.isValidUrl(webSite)) {
            if (user == "" || user == null || user == " " || user.matches("nouser99nouser")) {
                //nothing in the user box dont search
                searchingBar.setVisibility(View.INVISIBLE);
            } else {
                if (usingPirateBay) {
                    searchingBar.setVisibility(View.VISIBLE);
                    Toast toast = Toast.makeText(this, "Searching latest torrents from " + user, Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    currentlySearching = true;

                    new getWebsite().execute(webSite + user);

                } else {

                    // The backup feed needs the user-page patterns.
                    usingUserAtStart = true;
                    searchingBar.setVisibility(View.VISIBLE);
                    Toast toast = Toast.makeText(this, "Searching latest torrents from " + user, Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    currentlySearching = true;

                    new getWebsite().execute("https://1337x.to/" + user + "-torrents/1/");

                }
            }
        } else {
            Toast.makeText(this, "URL not available try again later!", Toast.LENGTH_SHORT).show();
        }


    }//end update

    /**
     * Runs the field's text as a first-page search on the chosen site. Unlike the Search button it
     * leaves currentlySearching and searchingCatagories as they are, and on the main site it puts
     * "%20" between words in the path form.
     */
    public void updateSearch() {

        if (switchBackupSite) {
            usingPirateBay = false;
        } else {
            usingPirateBay = true;
        }


        if (usingPirateBay) {
            searchButtonPressed = true;
            pageNumber = 1;

            //searching bar show
            searchingBar.setVisibility(View.VISIBLE);


            EditText et = findViewById(R.id.searchText);
            String str = et.getText().toString();


            if (str.matches("")) {
                searchingBar.setVisibility(View.INVISIBLE);
                Toast toast = Toast.makeText(MainActivity.this, "Nothing in the Search field", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            } else {
                // Example: "big buck" becomes "big%20buck" and the URL searchWebSite +
                // "big%20buck/0/0/1".
                str = Uri.encode(str, " ").replaceAll(" ", "%20"); //prepare string for search

                searchInputGlobal = str;

                Toast toast = Toast.makeText(MainActivity.this, "Searching!!!!", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();

                new getWebsiteSearch().execute(searchWebSite + str + "/0/0/1");
            }


        } else { //is 1337x.Search


            searchButtonPressed = true;
            pageNumber = 1;

            //searching bar show
            searchingBar.setVisibility(View.VISIBLE);

            EditText et = findViewById(R.id.searchText);
            String str = et.getText().toString();
            str = Uri.encode(str, " ").replaceAll(" ", "+");

            searchInputGlobal = str;

            if (str.matches("")) {
                searchingBar.setVisibility(View.INVISIBLE);
                Toast toast = Toast.makeText(MainActivity.this, "Nothing in the Search field", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            } else {


                Toast toast = Toast.makeText(MainActivity.this, "Searching Backup!!!!", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();

                new getWebsiteSearch().execute("https://1337x.to/search/" + str + "/1/");

            }


        }


    }//end upate button search


    /**
     * Main-site scraper for the old row layout. The detail tables are filled by page-row index with
     * no filtering; blocked rows are skipped when rows are built, by advancing i, and get no magnet
     * link, so link j is list position j. The uploader table is then packed the same way. The
     * eight display branches cover every combination of the three switches and exclude each other,
     * so i advances exactly once per row.
     */
    public void searchTorrentsOld(String input) {

        //This function searches Torrents for the traits of torrents and adds them to the list view

        ArrayList<Torrent2> dataListLocal = new ArrayList<>();
        TorrentListAdapter2 adapter = new TorrentListAdapter2(this, R.layout.simplerowold, dataListLocal);

        Matcher m = Pattern.compile("class=\"detLink\" title=\"(.*?)\">").matcher(input);//(name)
        Matcher m2 = Pattern.compile("<a href=\"magnet(.*?)\" title=").matcher(input);//Magnet Link
        Matcher m3 = Pattern.compile("</td>\n<td align=\"right\">(.*?)</td>\n<td").matcher(input);//Seeds


        Matcher m4 = Pattern.compile(", ULed by(.*?)\" title=").matcher(input);//User
        Matcher m5 = Pattern.compile("Size (.*?) ").matcher(input);         //size


        //REGEX for date uploaded
        Matcher m6 = Pattern.compile("Uploaded(.*?), Size").matcher(input);//Uploaded
        Matcher m14 = Pattern.compile("title=\"More from this category\">(.*?)</a><br>").matcher(input);//category regex


        int i = 0;
        int r1 = 0;
        while (m14.find()) {//category finding regex

            String temp = m14.group().replaceAll("<b>", "").replaceAll("</b>", "").replaceAll("&nbsp;", " ");
            TorrentCategories[i][0] = temp.substring(32, temp.length() - 8);
            i++;

        }

        System.out.println("----------------------------------------------------------");
        System.out.println("Category: "+TorrentCategories[0][0]);
        System.out.println("Category2: "+TorrentCategories[1][0]);

        System.out.println("----------------------------------------------------------");

        //Upload date
        i = 0;
        int j = 0;
        // No filter test in these passes: dates, sizes, uploaders and seeds stay at their page-row
        // index, which the title pass reads with i.
        while (m6.find()) {
            String temp = m6.group().replaceAll("<b>", "").replaceAll("</b>", "").replaceAll("&nbsp;", " ");
            TorrentUploadDate[j][0] = temp.substring(9, temp.length() - 6);

            j++;
        }


        i = 0;
        j = 0;

        //size of torrent
        while (m5.find()) {
            String temp = m5.group().replaceAll("<b>", "").replaceAll("</b>", "").replaceAll("&nbsp;", " ");
            temp = temp.substring(5);
            TorrentSize[j][0] = temp.substring(0, temp.length() - 2);

            j++;
        }


        j = 0;
        //uploader
        while (m4.find()) {
            String temp = m4.group().replaceAll("<b>", "").replaceAll("</b>", "");
            // Keeps the uploader name between a 66-character prefix and a 9-character tail of the
            // match.
            TorrentUploader[j][0] = temp.substring(66, temp.length() - 9);

            j++;
        }

        i = 0;

        //seeds of torrents
        while (m3.find()) {
            String temp = m3.group().replaceAll("<b>", "").replaceAll("</b>", "");
            TorrentSeeds[i][0] = temp.substring(24, temp.length() - 9);

            i++;
        }

        i = 0;

        //i = row index on the page
        //r1 = how many torrents were blocked

        //title
        while (m.find()) {
            String temp = m.group().replaceAll("<b>", "").replaceAll("</b>", "");

            // A blocked row advances i without adding a list row, so the next kept row still reads
            // its own page row's details.
            if (TorrentCategories[i][0].matches("Porn") && !allowPorn) {

                r1++;
                i++;//dont use this index
                continue;
            }


            if (switchSize == true && switchUploader == true && switchUploaded == true) { //all are true i.e show all
                Torrent2 temp2 = new Torrent2(temp.substring(35, temp.length() - 2) + " - " + "Uploaded: " + TorrentUploadDate[i][0] + " - " + "Size: " + TorrentSize[i][0] + " - " + "Uploader: " + TorrentUploader[i][0], TorrentSeeds[i][0], textSize, switchDarkTheme);
                dataListLocal.add(temp2);
                i++;
            }

            if (switchSize == false && switchUploader == true && switchUploaded == true) {
                Torrent2 temp2 = new Torrent2(temp.substring(35, temp.length() - 2) + " - " + "Uploaded: " + TorrentUploadDate[i][0] + " - " + "Uploader: " + TorrentUploader[i][0], TorrentSeeds[i][0], textSize, switchDarkTheme);
                dataListLocal.add(temp2);
                i++;
            }

            if (switchSize == true && switchUploader == false && switchUploaded == true) {
                Torrent2 temp2 = new Torrent2(temp.substring(35, temp.length() - 2) + " - " + "Uploaded: " + TorrentUploadDate[i][0] + " - " + "Size: " + TorrentSize[i][0], TorrentSeeds[i][0], textSize, switchDarkTheme);
                dataListLocal.add(temp2);
                i++;
            }
            if (switchSize == true && switchUploader == true && switchUploaded == false) {
                Torrent2 temp2 = new Torrent2(temp.substring(35, temp.length() - 2) + " - " + "Size: " + TorrentSize[i][0] + " - " + "Uploader: " + TorrentUploader[i][0], TorrentSeeds[i][0], textSize, switchDarkTheme);
                dataListLocal.add(temp2);
                i++;
            }

            if (switchSize == false && switchUploader == true && switchUploaded == false) {
                Torrent2 temp2 = new Torrent2(temp.substring(35, temp.length() - 2) + " - " + "Uploader: " + TorrentUploader[i][0], TorrentSeeds[i][0], textSize, switchDarkTheme);
                dataListLocal.add(temp2);
                i++;
            }
            if (switchSize == true && switchUploader == false && switchUploaded == false) {
                Torrent2 temp2 = new Torrent2(temp.substring(35, temp.length() - 2) + " - " + "Size: " + TorrentSize[i][0], TorrentSeeds[i][0], textSize, switchDarkTheme);
                dataListLocal.add(temp2);
                i++;
            }
            if (switchSize == false && switchUploader == false && switchUploaded == false) {
                Torrent2 temp2 = new Torrent2(temp.substring(35, temp.length() - 2), TorrentSeeds[i][0], textSize, switchDarkTheme);
                dataListLocal.add(temp2);
                i++;
            }
            if (switchSize == false && switchUploader == false && switchUploaded == true) {
                Torrent2 temp2 = new Torrent2(temp.substring(35, temp.length() - 2) + " - " + "Uploaded: " + TorrentUploadDate[i][0], TorrentSeeds[i][0], textSize, switchDarkTheme);
                dataListLocal.add(temp2);
                i++;
            }
        }


        i = 0;
        j = 0;

        // i walks page rows and j list positions with the same skip rule as the title pass, so
        // link j is the magnet of list row j.
        while (m2.find()) {
            String temp = m2.group().replaceAll("<b>", "").replaceAll("</b>", "");
            if (TorrentCategories[i][0].matches("Porn") && !allowPorn) {
                i++;//a blocked row has no list position
                continue;
            }

            TorrentLinks[j][0] = temp.substring(9, temp.length() - 8) +
                    "&tr=udp%3A%2F%2Ftracker.coppersurfer.tk%3A6969" +
                    "&tr=udp%3A%2F%2Fexodus.desync.com%3A6969";
            TorrentUploader[j][0] = TorrentUploader[i][0];//the long press reads it by list position
            i++;
            j++;
        }

        //check to see if Adult filter is on and x amount were blocked
        if (allowPorn == false && r1 != 0) {//if Adult filter is ON
            Toast toast = Toast.makeText(MainActivity.this, "Adult filter is on " + r1 + " torrents were blocked!", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);

            toast.show();
        }


        torrentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {


            @Override
            public void onItemClick(AdapterView<?> a, View v, int where, long id) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(TorrentLinks[where][0]));
                    startActivity(intent);
                } catch (Exception e) {
                    Toast toast = Toast.makeText(MainActivity.this, "*An Explosion occurred* Do you have a torrent downloader installed? (i.e. uTorrent)", Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            }
        });


        torrentListView.setAdapter(adapter);
        currentlySearching = false;


    }//end list TORRENTS OLD


    /**
     * Backup-site scraper for the old row layout. It has no adult filter, and every table uses the
     * page-row index. Exactly one of the eight branches runs per name, advancing i once.
     */
    public void search1337xTorrentsOld(String input) {
        //This function searches 1337x Torrents for the traits of torrents and adds them to the list view


        ArrayList<Torrent2> dataListLocal = new ArrayList<>();
        TorrentListAdapter2 adapter = new TorrentListAdapter2(this, R.layout.simplerowold, dataListLocal);


        System.out.println("TEST---------------------------------------");// start of torrent list

        Matcher nameMatcher = Pattern.compile("</i></a><a href=(.*?)</a>").matcher(input);//Filename/ link to torrent
        Matcher m = Pattern.compile("<a href=\"/user/(.*?)/\">").matcher(input);//User
        Matcher m2 = null;//for size
        Matcher m3 = Pattern.compile("seeds\">(.*?)</span></td").matcher(input);//Seeds
        Matcher m4 = Pattern.compile("</i></a><a href=(.*?)</a>").matcher(input);//Link to torrent File
        Matcher m5 = null;//Upload date

        // Same pattern choice as search1337xTorrents: user-page markup only in feed mode with
        // usingUserAtStart set.
        if (usingUserAtStart && !searchButtonPressed && !searchingCatagories) {
            m2 = Pattern.compile("coll-4 size mob-\">(.*?)<span class=\"").matcher(input);//size
            m3 = Pattern.compile("seeds\">(.*?)</span></td").matcher(input);//Seeds
            m4 = Pattern.compile("</i></a><a href=(.*?)</a>").matcher(input);//Link to torrent File
            m5 = Pattern.compile("<td class=\"coll-5 vip\">(.*?)</td>").matcher(input);//date Uploaded
        } else {
            m2 = Pattern.compile("\">(.*?)<span class=\"seeds").matcher(input);//size
            m3 = Pattern.compile("seeds\">(.*?)</span></td").matcher(input);//Seeds
            m4 = Pattern.compile("</i></a><a href=(.*?)</a>").matcher(input);//Link to torrent File
            m5 = Pattern.compile("class=\"coll-date\">(.*?)</td>").matcher(input);//date Uploaded
        }


        //Upload date

        int i = 0;
        while (m5.find()) {
            if (usingUserAtStart && !searchButtonPressed && !searchingCatagories) {
                String temp = m5.group().replaceAll("<b>", "").replaceAll("</b>", "");
                TorrentUploadDate[i][0] = temp.substring(23, temp.length() - 5);
                i++;
            } else {//rest of uses
                String temp = m5.group().replaceAll("<b>", "").replaceAll("</b>", "");

                TorrentUploadDate[i][0] = temp.substring(18, temp.length() - 5);
                i++;
            }
        }

        System.out.println("L33tx upload date: "+TorrentUploadDate[0][0]);
        System.out.println("L33tx upload date: "+TorrentUploadDate[1][0]);
        System.out.println("L33tx upload date: "+TorrentUploadDate[2][0]);
        System.out.println("L33tx upload date: "+TorrentUploadDate[3][0]);



        i = 0;
        // Links fill Torrent1337xLinks by page row; with no filter, page row and list position are
        // the same.
        while (m4.find()) { //matcher for links
            String temp = m4.group().replaceAll("<b>", "").replaceAll("</b>", "");
            String newT = "";
            Matcher t = Pattern.compile("<a href=\"(.*?)/\">").matcher(temp);
            while (t.find()) { //this for torrent file link which is used to get mag link
                newT = t.group().replaceAll("<b>", "").replaceAll("</b>", "");
                newT = newT.substring(9);
            }
            Torrent1337xLinks[i] = "https://1337x.to" + newT.substring(0, newT.length() - 2);
            i++;
        }
        // Counts rows with a link; the feed branch below gives that many rows the current user.
        int linkCount = i;
        i = 0;
        //------------------------------------------------------------------------size--------------------------------------------------------------------------------
        while (m2.find()) {
            if (usingUserAtStart && !searchButtonPressed && !searchingCatagories) {
                String temp = m2.group().replaceAll("<b>", "").replaceAll("</b>", "").replaceAll("&nbsp;", " ");
                temp = temp.substring(18);
                TorrentSize[i][0] = temp.substring(0, temp.length() - 13);
                i++;
            } else {//rest of uses

                String temp = m2.group().replaceAll("<b>", "").replaceAll("</b>", "").replaceAll("&nbsp;", " ");
                temp = temp.substring(2);
                TorrentSize[i][0] = temp.substring(0, temp.length() - 18);
                i++;
            }
        }
        i = 0;
        //User-------------------------------------------------------------------------------------------------------------------------
        if (usingUserAtStart && !searchButtonPressed && !searchingCatagories) {
            for (int q = 0; q < linkCount; q++) {//user pages list no uploader names, so use the current user
                TorrentUploader[q][0] = user;
            }

        } else {
            while (m.find()) {
                String temp = m.group().replaceAll("<b>", "").replaceAll("</b>", "").replaceAll("&nbsp;", " ");
                temp = temp.substring(15);
                TorrentUploader[i][0] = temp.substring(0, temp.length() - 3);
                i++;
            }
        }//end else
        i = 0;
        //Seeds-----------------------------------------------------------------------------------------------------------------------------------------
        while (m3.find()) {
            String temp = m3.group().replaceAll("<b>", "").replaceAll("</b>", "");
            temp = temp.substring(7);
            TorrentSeeds[i][0] = temp.substring(0, temp.length() - 11);
            i++;
        }
        i = 0;

        // Each name reads its details at page row i.
        while (nameMatcher.find()) {
            String temp = nameMatcher.group().replaceAll("<b>", "").replaceAll("</b>", "");
            String newT = "";
            Matcher t = Pattern.compile("/\">(.*?)</a>").matcher(temp);
            while (t.find()) {
                newT = t.group().replaceAll("<b>", "").replaceAll("</b>", "");
                newT = newT.substring(3);
            }

            if (switchSize == true && switchUploader == true && switchUploaded == false) {
                Torrent2 temp2 = new Torrent2(newT.substring(0, newT.length() - 4) + " " + "Size: " + TorrentSize[i][0] + " " + "Uploader: " + TorrentUploader[i][0], TorrentSeeds[i][0], textSize, switchDarkTheme);
                dataListLocal.add(temp2);
                i++;
            }

            if (switchSize == false && switchUploader == true && switchUploaded == false) {//disable all but uploader
                Torrent2 temp2 = new Torrent2(newT.substring(0, newT.length() - 4) + "\n" + "Uploader: " + TorrentUploader[i][0], TorrentSeeds[i][0], textSize, switchDarkTheme);
                dataListLocal.add(temp2);
                i++;
            }

            if (switchSize == true && switchUploader == false && switchUploaded == false) {//disable all but size
                Torrent2 temp2 = new Torrent2(newT.substring(0, newT.length() - 4) + "\n" + "Size: " + TorrentSize[i][0], TorrentSeeds[i][0], textSize, switchDarkTheme);
                dataListLocal.add(temp2);
                i++;
            }

            if (switchSize == false && switchUploader == false && switchUploaded == false) {//name only
                Torrent2 temp2 = new Torrent2(newT.substring(0, newT.length() - 4), TorrentSeeds[i][0], textSize, switchDarkTheme);
                dataListLocal.add(temp2);
                i++;
            }

            if (switchSize == true && switchUploader == true && switchUploaded == true) { //all are true i.e show all
                Torrent2 temp2 = new Torrent2(newT.substring(0, newT.length() - 4) + " - " + "Uploaded: " + TorrentUploadDate[i][0] + " - " + "Size: " + TorrentSize[i][0] + " - " + "Uploader: " + TorrentUploader[i][0], TorrentSeeds[i][0], textSize, switchDarkTheme);
                dataListLocal.add(temp2);
                i++;
            }

            if (switchSize == false && switchUploader == false && switchUploaded == true) { //size/uploader not shown
                Torrent2 temp2 = new Torrent2(newT.substring(0, newT.length() - 4) + " - " + "Uploaded: " + TorrentUploadDate[i][0], TorrentSeeds[i][0], textSize, switchDarkTheme);
                dataListLocal.add(temp2);

                i++;
            }

            if (switchSize == true && switchUploader == false && switchUploaded == true) { //uploader not shown
                Torrent2 temp2 = new Torrent2(newT.substring(0, newT.length() - 4) + " - " + "Uploaded: " + TorrentUploadDate[i][0] + " - " + "Size: " + TorrentSize[i][0], TorrentSeeds[i][0], textSize, switchDarkTheme);
                dataListLocal.add(temp2);

                i++;
            }

            if (switchSize == false && switchUploader == true && switchUploaded == true) { //size not shown

                Torrent2 temp2 = new Torrent2(newT.substring(0, newT.length() - 4) + " - " + "Uploaded: " + TorrentUploadDate[i][0] + " - " + "Uploader: " + TorrentUploader[i][0], TorrentSeeds[i][0], textSize, switchDarkTheme);
                dataListLocal.add(temp2);

                i++;
            }
        }//end inf


        torrentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> a, View v, int where, long id) {
                searchingBar.setVisibility(View.VISIBLE);

                get1337xTorrentMagLinks(Torrent1337xLinks[where]);
            }
        });

        torrentListView.setAdapter(adapter);
        currentlySearching = false;
    }//end search1337xTorrentsOld


    //ASYNC TASKS


    private class get1337xMagLink extends AsyncTask<String, Void, String> {
        Exception error;

        /**
         * Fetches a page into webSiteString and returns null, so onPostExecute receives null and
         * does nothing.
         */
        @Override
        protected String doInBackground(String... urls) {
            try {
                webSiteString = getWebsite(urls[0]);
            } catch (Exception e) {
                error = e;
            }

            return null;
        }

        @Override
        protected void onPostExecute(String msg) {
        }
    }

    /**
     * Task used for category pages and uploader feeds. The fetch runs in the background; then, on
     * the UI thread, the page is parsed by the scraper chosen by the current site flag and
     * useNewLook, and the page counter is updated.
     */
    private class getWebsite extends AsyncTask<String, Void, String> {
        /**
         * Set only if doInBackground throws outside getWebsite(String)'s own handler; parse errors
         * in onPostExecute are not stored here, so they end with no message.
         */
        Exception error;

        @Override
        protected String doInBackground(String... urls) {
            try {
                webSiteString = getWebsite(urls[0]);
            } catch (Exception e) {
                error = e;
            }

            return webSiteString;
        }

        @Override
        protected void onPostExecute(String msg) {
            // Runs on the UI thread: hides the bar, then either parses the page or, for a failed
            // main-site fetch, offers the backup site.
            try {
                searchingBar.setVisibility(View.INVISIBLE);

                // The failure values are literals returned by getWebsite(String), and Java interns
                // equal literals, so these reference tests catch them; a fetched page is a new
                // string and passes.
                if (msg != "" && msg != " " && msg != null && msg != "code200siteisdown") {


                    if (usingPirateBay==true) {

                        if (useNewLook) { //this check if new or old look
                            searchTorrents(msg);
                        } else {
                            searchTorrentsOld(msg);
                        }

                    } else {

                        if (useNewLook) { //this check if new or old look
                            search1337xTorrents(msg);

                        } else {
                            search1337xTorrentsOld(msg);
                        }

                    }

                    // Set after any of the four scrapers; searchTorrents also sets it itself.
                    pageNumText.setText(String.valueOf(pageNumber));
                } else {

                    // Only the main site gets the dialog; a failed backup fetch just hides the
                    // bar.
                    if (usingPirateBay) {

                        // Yes switches to the backup site for this session, Always Use also saves
                        // that, No stays on the main site; each button ends with a retry fetch or
                        // with currentlySearching cleared.
                        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    case DialogInterface.BUTTON_NEUTRAL:
                                        //Always Use button clicked/ add to options

                                        String tempString = tempInfo[0] + " " + tempInfo[1] + " " + tempInfo[2] + " " + "yes" + " " + tempInfo[4]
                                                + " " + tempInfo[5] + " " + tempInfo[6] + " " + tempInfo[7];

                                        // tempInfo is filled only in onCreate, so the other seven
                                        // tokens written here are those read at startup, with
                                        // token 3 forced to "yes".
                                        writeToFile2(tempString, MainActivity.this);

                                        switchBackupSite = true;
                                        usingPirateBay = false;
                                        setSpinnerColor();//update color for backup site
                                        if (user != null && !user.matches("")) { //test to make sure there is an uploader to show
                                            searchingBar.setVisibility(View.VISIBLE);
                                            // Retries as the backup site's uploader feed, not as a
                                            // text search, so it is parsed as a user page.
                                            usingUserAtStart = true;
                                            searchingCatagories = false;
                                            new getWebsiteSearch().execute("https://1337x.to/" + user + "-torrents/1/");
                                        } else {
                                            currentlySearching = false;//nothing to retry, as after No
                                        }
                                        break;

                                    case DialogInterface.BUTTON_NEGATIVE:
                                        //No button clicked
                                        currentlySearching = false;
                                        break;

                                    case DialogInterface.BUTTON_POSITIVE:
                                        //swap once button clicked only
                                        // Switches for this session only; options.txt keeps
                                        // token 3 as it was.
                                        usingPirateBay = false;
                                        switchBackupSite = true;
                                        setSpinnerColor();//update color for backup site
                                        if (user != null && !user.matches("")) { //test to make sure there is an uploader to show
                                            searchingBar.setVisibility(View.VISIBLE);
                                            usingUserAtStart = true;
                                            searchingCatagories = false;
                                            new getWebsiteSearch().execute("https://1337x.to/" + user + "-torrents/1/");
                                        } else {
                                            currentlySearching = false;//nothing to retry, as after No
                                        }

                                        break;
                                }
                            }
                        };

                        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                        builder.setMessage("Seems the main Torrent site is currently down :( use secondary Torrent site?").setPositiveButton("Yes", dialogClickListener)
                                .setNegativeButton("No", dialogClickListener).setNeutralButton("Always Use", dialogClickListener).show();


                    }//end using piratebay

                }

            } catch (Exception e) {
                currentlySearching = false;//a parse that throws never reaches its own reset
                // error is set only if doInBackground threw, so a parse failure shows no message.
                if (error != null) {
                    Toast.makeText(MainActivity.this, error.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Same flow as the category task, but for text searches and search paging. Its site-down
     * dialog retries searchInputGlobal on the backup site.
     */
    private class getWebsiteSearch extends AsyncTask<String, Void, String> {
        Exception error;

        @Override
        protected String doInBackground(String... urls) {
            try {
                webSiteString = getWebsite(urls[0]);
            } catch (Exception e) {
                error = e;
            }

            return webSiteString;
        }

        @Override
        protected void onPostExecute(String msg) {
            try {
                searchingBar.setVisibility(View.INVISIBLE);
                if (msg != "" && msg != " " && msg != null && msg != "code200siteisdown") {


                    if (usingPirateBay) {
                        if (useNewLook) { //this check if new or old look
                            searchTorrents(msg);
                        } else {
                            searchTorrentsOld(msg);
                        }

                    } else {
                        if (useNewLook) { //this check if new or old look
                            search1337xTorrents(msg);

                        } else {
                            search1337xTorrentsOld(msg);
                        }

                    }

                    pageNumText.setText(String.valueOf(pageNumber));
                } else {

                    if (usingPirateBay) {

                        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    case DialogInterface.BUTTON_NEUTRAL:
                                        //Always Use button clicked/ add to options

                                        String tempString = tempInfo[0] + " " + tempInfo[1] + " " + tempInfo[2] + " " + "yes" + " " + tempInfo[4]
                                                + " " + tempInfo[5] + " " + tempInfo[6] + " " + tempInfo[7];
                                        writeToFile2(tempString, MainActivity.this);

                                        switchBackupSite = true;
                                        usingPirateBay = false;
                                        setSpinnerColor();//update color for backup site
                                        // Retries only when the last search stored terms; they are
                                        // reused as stored, so main-site terms keep their "%2B"
                                        // between words in the backup URL.
                                        if (searchInputGlobal != null && searchInputGlobal != "" && searchInputGlobal != " ") { //test to make sure there was a search string
                                            searchingBar.setVisibility(View.VISIBLE);
                                            new getWebsiteSearch().execute("https://1337x.to/search/" + searchInputGlobal + "/1/");
                                        } else {
                                            currentlySearching = false;//nothing to retry, as after No
                                        }
                                        break;

                                    case DialogInterface.BUTTON_NEGATIVE:
                                        //No button clicked
                                        currentlySearching = false;
                                        break;

                                    case DialogInterface.BUTTON_POSITIVE:
                                        //swap once button clicked only
                                        usingPirateBay = false;
                                        switchBackupSite = true;
                                        setSpinnerColor();//update color for backup site
                                        if (searchInputGlobal != null && searchInputGlobal != "" && searchInputGlobal != " ") { //test to make sure there was a search string
                                            searchingBar.setVisibility(View.VISIBLE);
                                            new getWebsiteSearch().execute("https://1337x.to/search/" + searchInputGlobal + "/1/");
                                        } else {
                                            currentlySearching = false;//nothing to retry, as after No
                                        }
                                        break;
                                }
                            }
                        };

                        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                        builder.setMessage("Seems the main Torrent site is currently down :( use backup Torrent site?").setPositiveButton("Yes", dialogClickListener)
                                .setNegativeButton("No", dialogClickListener).setNeutralButton("Always Use", dialogClickListener).show();


                    }
                }

            } catch (Exception e) {
                currentlySearching = false;//a parse that throws never reaches its own reset
                if (error != null) {
                    Toast.makeText(MainActivity.this, error.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }



    private class get1337xMagLinksSource extends AsyncTask<String, Void, String> {
        Exception error;

        /**
         * Fetches a backup-site detail page; onPostExecute searches it for the magnet link and
         * opens it.
         */
        @Override
        protected String doInBackground(String... urls) {
            try {
                webSiteString = getWebsite(urls[0]);
            } catch (Exception e) {
                error = e;
            }

            return webSiteString;
        }

        @Override
        protected void onPostExecute(String msg) {
            try {
                searchingBar.setVisibility(View.INVISIBLE);
                // A failed fetch gives " " or the site-down text, which contain no match, so
                // nothing opens and no message shows.
                search1337xTorrentsSourceCode(msg);//get the source code for mag link
            } catch (Exception e) {
                if (error != null) {
                    Toast.makeText(MainActivity.this, error.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

}
