package com.zalbetor.online;

import java.util.ArrayList;

public class Info {
    /**
     * checkUpdate compares this with the server's "version". A higher server value shows the
     * update dialog.
     */
    public static int CURRENT_VERSION = 1;

    /** loadGroups asks this base for its pages; runs and tests point it at the stand-in server. */
    public static String API_BASE = "https://portal.example/php/";

    public static ArrayList<String> getCategoryList() {
        ArrayList<String> categoryList = new ArrayList<>();
        categoryList.add("All Categories");
        categoryList.add("Business");
        categoryList.add("Education");
        categoryList.add("News");
        categoryList.add("Entertainment");
        categoryList.add("Sports");
        categoryList.add("Technology");
        categoryList.add("Gaming");

        return categoryList;
    }
}
