/*
 * Settings screen that loads eight space-separated yes/no and size tokens from the private file
 * options.txt, shows them on seven switches and a text-size spinner, and on leaving hands them
 * back as a result Intent and saves them again. onCreate reads and parses the file, and rewrites
 * it with defaults when it holds fewer than eight tokens. It then sets the widgets, and only after
 * that attaches the listeners that restyle the screen live. The exit button and the back key both
 * run the same sequence: checkSwitches copies widget state into the boolean and int fields, those
 * fields fill the result extras, and writeInfo serializes them in the token order the parser
 * expects. A banner ad is also requested when the screen opens.
 */
package com.telririx.basic.basicbay;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class Main2Activity extends AppCompatActivity {

    /**
     * Boolean form of each setting, filled from the widgets by checkSwitches and read by both the
     * result Intent and writeInfo; the initial values only matter if those are read before
     * checkSwitches runs.
     */
    public boolean switchSize = true;
    public boolean switchUploadDate = true;
    public boolean switchUploader = true;
    public boolean switchNewLook = true;
    public boolean switchAdultFilter = true;
    public boolean darkTheme = false;
    public boolean backUpTorrentSite = false;
    Spinner textSizeDropDown;
    /**
     * Chosen text size in sp, always one of the ten spinner values once checkSwitches has seen a
     * valid position.
     */
    public int textSize = 16;
    /**
     * Text form ("yes"/"no", or a size number) of each setting as read from options.txt; onCreate
     * uses these to set the widgets.
     */
    public String stringNewLook;
    public String stringAdultFilter;
    public String stringDarkTheme;
    public String stringUseBackUpSite;
    public String stringUploadDate;
    public String showSize;
    public String showUploader;
    public String stringTextSize;
    Switch useNewLookSwitch;
    Switch adultFilterSwitch;
    Switch useBackUpTorrentSite;
    Switch darkSwitch;
    Switch uploaderSwitch;
    Switch sizeSwitch;
    Switch uploadDateSwitch;
    AdView mAdview;
    //0 uploader on or off
    //1 size on or off
    //2 dark theme on or off
    //3 use back up torrent site
    //4 text size
    //5 uploadDate on or off
    //6 use new look on or off
    //7 allow adult-filter
    String tempInfo [] = new String[8];
    /**
     * Opens the feedback web page with an ACTION_VIEW intent, so whatever app handles web links
     * shows it.
     */
    public void feedBack(View view){

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://feedback-site.example/feedback_form.html"));
        startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);

        // Initializes the mobile ads SDK and requests a banner for adView2 before any settings are
        // read, so the ad loads whether or not the options file is valid.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        mAdview = findViewById(R.id.adView2);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdview.loadAd(adRequest);
        tempInfo[0] = "yes";
        tempInfo[1] = "yes";
        tempInfo[2] = "no";
        tempInfo[4] = "16";
        tempInfo[3] = "no";
        tempInfo[5] = "yes";
        tempInfo[6] = "yes";
        tempInfo[7] = "yes";
        Button exit = findViewById(R.id.button);
        exit.setBackgroundColor(0xFFD0D0D0);
        // readFromFile never returns null; a missing or unreadable file comes back as an empty
        // string.
        String temp = readFromFile(this);

            // Splits on single spaces, so a good file such as "yes yes no no 16 yes yes yes"
            // yields exactly the eight tokens indexed in the table above.
            tempInfo = temp.split(" ");
        // These prints also work as a length check: any index past the end of the split array
        // throws and sends control to the reset below. For example, an empty file splits to [""],
        // so tempInfo[1] throws.
        try{
            System.out.println("[Menu Options0]: " + tempInfo[0]);
            System.out.println("[Menu Options1]: " + tempInfo[1]);
            System.out.println("[Menu Options2]: " + tempInfo[2]);
            System.out.println("[Menu Options3]: " + tempInfo[3]);
            System.out.println("[Menu Options4]: " + tempInfo[4]);
            System.out.println("[Menu Options5]: " + tempInfo[5]);
            System.out.println("[Menu Option New Look6]: " + tempInfo[6]);
            System.out.println("[Menu Option Adult Filter7]: " + tempInfo[7]);
        }catch (Exception e){
            Toast toast3 = Toast.makeText(this, "[Error] in options file - Resetting", Toast.LENGTH_LONG);
            toast3.setGravity(Gravity.TOP,0,100);
            toast3.show();
            System.out.println("[Fixing Options file]");
            // Rewrites options.txt with the default token string and re-parses it, so indices 0
            // through 7 all exist for the code that follows.
            temp = "yes yes no no 16 yes yes yes";
            writeToFile(temp, this);
            System.out.println("[Done fixing file]");
            tempInfo = temp.split(" ");
        }

        textSizeDropDown = findViewById(R.id.spinner2);
        // Spinner position p stands for size 14 + 2p, so position 1 is 16; setSpinner and
        // checkSwitches both depend on this order.
        String[] items = new String[]{"14", "16", "18", "20", "22", "24", "26", "28","30","32"};
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, items);
        textSizeDropDown.setAdapter(adapter);
        textSizeDropDown.setSelection(1);

        uploaderSwitch = findViewById(R.id.Uploader_Text);
        sizeSwitch = findViewById(R.id.Size_Text);
        darkSwitch = findViewById(R.id.switchDark);
        useBackUpTorrentSite = findViewById(R.id.use1337x);
        uploadDateSwitch = findViewById(R.id.UploadDate_Text);
        useNewLookSwitch = findViewById(R.id.switchNewLook);
        adultFilterSwitch = findViewById(R.id.switch2);

        System.out.println("---------------------------------------------" + switchUploadDate);

        if(temp == null){
            uploadDateSwitch.setChecked(true);
            uploaderSwitch.setChecked(true);
            sizeSwitch.setChecked(true);
            darkSwitch.setChecked(false);
            useNewLookSwitch.setChecked(true);
            useBackUpTorrentSite.setChecked(false);
            adultFilterSwitch.setChecked(true);
            showUploader = "yes";
            showSize = "yes";
            stringTextSize = "16";
            stringDarkTheme = "no";
            stringUseBackUpSite = "no";
            stringUploadDate = "yes";
            stringNewLook = "yes";
            stringAdultFilter = "yes";
            textSizeDropDown.setSelection(1);
        }else{

            // Copies each token into its string field by the index table above; for example, index
            // 4 is the text size and index 3 the backup-site flag.
            if(tempInfo[5] != null){
                stringUploadDate = tempInfo[5];
            }
            if(tempInfo[6] != null){
                stringNewLook = tempInfo[6];
            }
            if(tempInfo[7] != null) {
                stringAdultFilter = tempInfo[7];
            }
            if(tempInfo[0] != null) {
                showUploader = tempInfo[0];
            }
            if(tempInfo[1] != null) {
                showSize = tempInfo[1];
            }
            if(tempInfo[2] != null) {
                stringDarkTheme = tempInfo[2];
            }
            if(tempInfo[4] != null) {
                stringTextSize = tempInfo[4];
            }
            if(tempInfo[3] != null) {
                stringUseBackUpSite = tempInfo[3];
            }

            // String.matches tests the whole string as a regex, so only the exact token "no" turns
            // a switch off; "yes", or any other text, turns it on.
            if(stringUploadDate.matches("no")){
                uploadDateSwitch.setChecked(false);

            }else{
                uploadDateSwitch.setChecked(true);
            }
            if(stringNewLook.matches("no")){
                useNewLookSwitch.setChecked(false);

            }else{
                useNewLookSwitch.setChecked(true);
            }
            if(stringAdultFilter.matches("no")){
                adultFilterSwitch.setChecked(false);

            }else{
                adultFilterSwitch.setChecked(true);
            }
            if(showSize.matches("no")){
                sizeSwitch.setChecked(false);

            }else{
                sizeSwitch.setChecked(true);
            }
            if(showUploader.matches("no")){
                uploaderSwitch.setChecked(false);

            }else{
                uploaderSwitch.setChecked(true);
            }
            if(stringDarkTheme.matches("no")){
                darkSwitch.setChecked(false);

            }else{
                darkSwitch.setChecked(true);
            }
            if(stringUseBackUpSite.matches("no")){
                useBackUpTorrentSite.setChecked(false);

            }else{
                useBackUpTorrentSite.setChecked(true);
            }

            // Must run after stringTextSize is set above; it moves the spinner to the saved size.
            setSpinner();

            // The dark colours are applied here by hand because the dark switch listener is
            // attached only later, so setChecked above did not fire it. This is the same colour
            // set the listener uses.
            if(darkSwitch.isChecked()){
                ConstraintLayout cl = findViewById(R.id.cl2);
                cl.setBackgroundColor(Color.BLACK);
                darkSwitch.setTextColor(0xFFC4C4C4);
                uploaderSwitch.setTextColor(0xFFC4C4C4);
                adultFilterSwitch.setTextColor(0xFFC4C4C4);
                sizeSwitch.setTextColor(0xFFC4C4C4);
                useBackUpTorrentSite.setTextColor(0xFFC4C4C4);
                uploadDateSwitch.setTextColor(0xFFC4C4C4);
                useNewLookSwitch.setTextColor(0xFFC4C4C4);
                TextView textView = findViewById(R.id.textView);
                textView.setTextColor(0xFFC4C4C4);
                TextView textView3 = findViewById(R.id.textView3);
                textView3.setTextColor(0xFFC4C4C4);
                exit.setBackgroundColor(0xFF636363);
                textSizeDropDown = findViewById(R.id.spinner2);
                textSizeDropDown.setBackgroundColor(0xFF808080);
                Button report = findViewById(R.id.report);
                report.setBackgroundColor(0xFF636363);
                TextView textView4 = findViewById(R.id.issues);
                textView4.setTextColor(0xFFC4C4C4);

            }


        }
        // Applies the new-look dimming by hand for the same reason: the listener below is not yet
        // attached when the switch state is loaded.
        if(useNewLookSwitch.isChecked()){
                    uploaderSwitch.setAlpha( 0.5f);
                    uploaderSwitch.setClickable(false);
                    uploadDateSwitch.setAlpha( 0.5f);
                    uploadDateSwitch.setClickable(false);
                    sizeSwitch.setAlpha( 0.5f);
                    sizeSwitch.setClickable(false);


        }

        // While new look is on, the uploader, upload date and size switches are dimmed to half
        // opacity and made unclickable. Their checked state is kept and still saved; turning new
        // look off restores full opacity and clicks.
        useNewLookSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton,boolean Ischecked) {
                if(Ischecked){

                    uploaderSwitch.setAlpha( 0.5f);
                    uploaderSwitch.setClickable(false);
                    uploadDateSwitch.setAlpha( 0.5f);
                    uploadDateSwitch.setClickable(false);
                    sizeSwitch.setAlpha( 0.5f);
                    sizeSwitch.setClickable(false);

                }else{

                    uploaderSwitch.setAlpha(1f);
                    uploaderSwitch.setClickable(true);
                    uploadDateSwitch.setAlpha(1f);
                    uploadDateSwitch.setClickable(true);
                    sizeSwitch.setAlpha(1f);
                    sizeSwitch.setClickable(true);
                }
            }
        });

        // Restyles the screen as soon as the switch changes. The light branch restores the same
        // colours the screen starts with, including 0xFFD0D0D0 for the exit button.
        darkSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton,boolean Ischecked) {
                if(Ischecked){

                    ConstraintLayout cl = findViewById(R.id.cl2);
                    cl.setBackgroundColor(Color.BLACK);
                    darkSwitch.setTextColor(0xFFC4C4C4);
                    uploaderSwitch.setTextColor(0xFFC4C4C4);
                    sizeSwitch.setTextColor(0xFFC4C4C4);
                    useBackUpTorrentSite.setTextColor(0xFFC4C4C4);
                    uploadDateSwitch.setTextColor(0xFFC4C4C4);
                    useNewLookSwitch.setTextColor(0xFFC4C4C4);
                    adultFilterSwitch.setTextColor(0xFFC4C4C4);
                    TextView textView = findViewById(R.id.textView);
                    textView.setTextColor(0xFFC4C4C4);
                    TextView textView3 = findViewById(R.id.textView3);
                    textView3.setTextColor(0xFFC4C4C4);
                    Button exit = findViewById(R.id.button);
                    exit.setBackgroundColor(0xFF636363);
                    textSizeDropDown = findViewById(R.id.spinner2);
                    textSizeDropDown.setBackgroundColor(0xFF808080);
                    Button report = findViewById(R.id.report);
                    report.setBackgroundColor(0xFF636363);
                    TextView textView4 = findViewById(R.id.issues);
                    textView4.setTextColor(0xFFC4C4C4);

                }else{

                    ConstraintLayout cl = findViewById(R.id.cl2);
                    cl.setBackgroundColor(Color.WHITE);
                    darkSwitch.setTextColor(Color.BLACK);
                    uploaderSwitch.setTextColor(Color.BLACK);
                    sizeSwitch.setTextColor(Color.BLACK);
                    useBackUpTorrentSite.setTextColor(Color.BLACK);
                    uploadDateSwitch.setTextColor(Color.BLACK);
                    useNewLookSwitch.setTextColor(Color.BLACK);
                    adultFilterSwitch.setTextColor(Color.BLACK);
                    TextView textView = findViewById(R.id.textView);
                    textView.setTextColor(Color.BLACK);
                    TextView textView3 = findViewById(R.id.textView3);
                    textView3.setTextColor(Color.BLACK);
                    Button exit = findViewById(R.id.button);
                    exit.setBackgroundColor(0xFFD0D0D0);
                    textSizeDropDown = findViewById(R.id.spinner2);
                    textSizeDropDown.setBackgroundColor(Color.WHITE);
                    Button report = findViewById(R.id.report);
                    report.setBackgroundColor(0xFFD0D0D0);
                    TextView textView4 = findViewById(R.id.issues);
                    textView4.setTextColor(Color.BLACK);
                }
            }
        });


            // The order matters: checkSwitches must refresh the fields before they are put into
            // the Intent and before writeInfo serializes them. The screen is closed only after the
            // result is set.
            exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkSwitches();
                Intent data = new Intent();
                // Receivers look these extras up by these exact key strings, so the spelling of
                // each key has to stay as it is.
                data.putExtra("first", switchUploader);
                data.putExtra("second", switchSize);
                System.out.println("DarkTheme2: " + tempInfo[2]);
                data.putExtra("darktheme", darkTheme);
                data.putExtra("backupSite", backUpTorrentSite);
                data.putExtra("uploadDate", switchUploadDate);
                data.putExtra("newLook", switchNewLook);
                data.putExtra("adultfliter", switchAdultFilter);
                data.putExtra("textsize", textSize);
                setResult(RESULT_OK, data);
                checkSwitches();
                // Persists the refreshed fields, so the next launch of this screen shows the same
                // choices.
                writeInfo();
                finish();
            }
        });


    }
    /**
     * The back key runs the same result-and-save sequence as the exit button, then still passes
     * the event on to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode==KeyEvent.KEYCODE_BACK){
            checkSwitches();
            Intent data = new Intent();
            data.putExtra("first", switchUploader);
            data.putExtra("second", switchSize);
            data.putExtra("darktheme", darkTheme);
            data.putExtra("backupSite", backUpTorrentSite);
            data.putExtra("uploadDate", switchUploadDate);
            data.putExtra("newLook", switchNewLook);
            data.putExtra("adultfliter", switchAdultFilter);
            data.putExtra("textsize", textSize);
            setResult(RESULT_OK, data);
            checkSwitches();
            writeInfo();
            finish();
            Log.d(this.getClass().getName(), "back button pressed");
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * Maps the saved size text to a spinner position (for example "20" gives 3). A value not in
     * the list leaves the default selection of position 1 (16) in place.
     */
    private void setSpinner(){
        if(stringTextSize.matches("14")){
            textSizeDropDown.setSelection(0);
        }
        if(stringTextSize.matches("16")){
            textSizeDropDown.setSelection(1);
        }
        if(stringTextSize.matches("18")){
            textSizeDropDown.setSelection(2);
        }
        if(stringTextSize.matches("20")){
            textSizeDropDown.setSelection(3);
        }
        if(stringTextSize.matches("22")){
            textSizeDropDown.setSelection(4);
        }
        if(stringTextSize.matches("24")){
            textSizeDropDown.setSelection(5);
        }
        if(stringTextSize.matches("26")){
            textSizeDropDown.setSelection(6);
        }
        if(stringTextSize.matches("28")){
            textSizeDropDown.setSelection(7);
        }
        if(stringTextSize.matches("30")){
            textSizeDropDown.setSelection(8);
        }
        if(stringTextSize.matches("32")){
            textSizeDropDown.setSelection(9);
        }
    }
    /**
     * Serializes the fields in the order uploader, size, dark, backup site, text size, upload
     * date, new look, adult filter, which matches the index table onCreate parses. For example,
     * all defaults give "yes yes no no 16 yes yes yes".
     */
    private void writeInfo(){
        String size,uploader,dark,backUpSite,uploadDate,newLook,adultFilter;
        if (switchSize) {
            size = "yes";
        } else {
            size = "no";
        }

        if(switchUploader) {
            uploader = "yes";
        }else {
            uploader = "no";
        }

        if(darkTheme) {
            dark = "yes";
        }else{
            dark = "no";
        }

        if(backUpTorrentSite) {
            backUpSite = "yes";
        }else{
            backUpSite = "no";
        }

        if(switchUploadDate){
            uploadDate = "yes";
        }else{
            uploadDate = "no";
        }

        if(switchNewLook){
            newLook = "yes";
        }else{
            newLook = "no";
        }

        if(switchAdultFilter){
            adultFilter = "yes";
        }else{
            adultFilter = "no";
        }

        System.out.println("Saved to file: " + uploader + " " + size + " " + dark + " " + backUpSite + " " + Integer.toString(this.textSize) + " " + uploadDate + " " + newLook + " " + adultFilter);
        writeToFile(uploader + " " + size + " " + dark + " " + backUpSite + " " + Integer.toString(this.textSize) + " " + uploadDate + " " + newLook + " " + adultFilter, this);
    }
    /**
     * Copies the widget state into the boolean and int fields used for the result and the saved
     * file. For the dark and backup-site switches, no string field is updated.
     */
    private void checkSwitches(){
        if(uploaderSwitch.isChecked()) {
            switchUploader = true;
            showUploader = "yes";
        }else{
            switchUploader = false;
            showUploader = "no";
        }
        if(useNewLookSwitch.isChecked()){
            switchNewLook = true;
            stringNewLook = "yes";
        }else{
            switchNewLook = false;
            stringNewLook = "no";
        }
        if(adultFilterSwitch.isChecked()){
            switchAdultFilter = true;
            stringAdultFilter = "yes";
        }else{
            switchAdultFilter = false;
            stringAdultFilter = "no";
        }
        if(sizeSwitch.isChecked()) {
            switchSize = true;
            showSize = "yes";
        }else{
            switchSize = false;
            showSize = "no";
        }
        if(darkSwitch.isChecked()) {
            darkTheme = true;
        }else {
            darkTheme = false;
        }
        if(useBackUpTorrentSite.isChecked()){
            backUpTorrentSite=true;
        }else{
            backUpTorrentSite=false;
        }
        if(uploadDateSwitch.isChecked()){
            switchUploadDate=true;
            stringUploadDate = "yes";
        }else{
            switchUploadDate=false;
            stringUploadDate = "no";
        }
        // Turns a spinner position back into a size, p → 14 + 2p; for example, position 3 gives
        // 20. Any position outside 0–9, such as -1 when nothing is selected, leaves textSize
        // unchanged.
        int temp = textSizeDropDown.getSelectedItemPosition();
        if(temp == 0){
            textSize=14;
        }
        if(temp == 1){
            textSize=16;
        }
        if(temp == 2){
            textSize=18;
        }
        if(temp == 3){
            textSize=20;
        }
        if(temp == 4){
            textSize=22;
        }
        if(temp == 5){
            textSize=24;
        }
        if(temp == 6){
            textSize=26;
        }
        if(temp == 7){
            textSize=28;
        }
        if(temp == 8){
            textSize=30;
        }
        if(temp == 9){
            textSize=32;
        }
    }
    /**
     * Opens options.txt in this app's private storage with MODE_PRIVATE, which replaces any
     * earlier contents. Any exception is swallowed, so a failed write leaves no sign and the next
     * launch reads whatever the file still holds.
     */
    private void writeToFile(String data, Context context) {
        try {
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(context.openFileOutput("options.txt", Context.MODE_PRIVATE));
            outputStreamWriter.write(data);
            outputStreamWriter.close();
        }
        catch (Exception e) {
        }
    }

    /**
     * Reads options.txt line by line and joins the lines with no separator, so the format relies
     * on the whole setting string being on one line.
     */
    private String readFromFile(Context context) {

        String ret = "";

        try {
            InputStream inputStream = context.openFileInput("options.txt");

            if ( inputStream != null ) {
                InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                String receiveString = "";
                StringBuilder stringBuilder = new StringBuilder();

                while ( (receiveString = bufferedReader.readLine()) != null ) {
                    stringBuilder.append(receiveString);
                }

                inputStream.close();
                ret = stringBuilder.toString();
            }
        }
        catch (Exception e) {
        }

        // Still "" if the file was missing or reading failed, which onCreate's length check then
        // turns into a reset to defaults.
        return ret;
    }

}
