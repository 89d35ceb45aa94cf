/*
 * Plain data holder for one list entry: its name and seeds text, plus the text size and dark-theme
 * flag used to draw it, each with a getter and a setter.
 */
package com.telririx.basic.basicbay;

public class Torrent2 {
    private String name;
    private String seeds;
    private int textSize;
    /**
     * Package-private, unlike the other fields, so code in this package can read or set it
     * directly as well as through the accessors.
     */
    boolean darkTheme;

    public Torrent2(String name, String seeds, int textSize, boolean darkTheme){
        this.name = name;
        this.seeds = seeds;
        this.textSize = textSize;
        this.darkTheme = darkTheme;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSeeds() {
        return seeds;
    }

    public void setSeeds(String seeds) {
        this.seeds = seeds;
    }

    public int getTextSize() {
        return textSize;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public boolean getDarkTheme() {
        return darkTheme;
    }

    public void setDarkTheme(boolean darkTheme) {
        this.darkTheme = darkTheme;
    }

}
