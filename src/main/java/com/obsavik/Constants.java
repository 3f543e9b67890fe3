package com.obsavik;

public class Constants {
    /**
     * The site's base URL. It points at this machine, so a run can serve it with the local stand-in.
     */
    public static String HOST = "http://localhost:8080";
    public static boolean isPdCancelable = true;
}
