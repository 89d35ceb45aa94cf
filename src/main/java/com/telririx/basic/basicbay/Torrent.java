package com.telririx.basic.basicbay;

/**
 * Holds one new-look list row: name, seeds as text, text size, dark-theme flag and, when given,
 * the upload date, size and uploader texts. Values are stored as given, with no checks.
 */
public class Torrent {
    private String name;
    private String seeds;
    private int textSize;
    boolean darkTheme;
    private String uploaded;
    private String size;
    private String uploader;

    public Torrent(String name, String seeds, int textSize, boolean darkTheme){
        this.name = name;
        this.seeds = seeds;
        this.textSize = textSize;
        this.darkTheme = darkTheme;
    }

    public Torrent(String name, String seeds, int textSize, boolean darkTheme, String uploaded, String size, String uploader){
        this(name, seeds, textSize, darkTheme);
        this.uploaded = uploaded;
        this.size = size;
        this.uploader = uploader;
    }

    public String getName() {
        return name;
    }

    public String getSeeds() {
        return seeds;
    }

    public int getTextSize() {
        return textSize;
    }

    public boolean getDarkTheme() {
        return darkTheme;
    }

    public String getUploaded() {
        return uploaded;
    }

    public String getSize() {
        return size;
    }

    public String getUploader() {
        return uploader;
    }

}
