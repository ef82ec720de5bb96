/*
 * Holds app-wide values: the server endpoint URLs, the logged-in user's identity and today's
 * counters, all static and shared by every screen. The mutable fields last as long as the process,
 * so the tests reset them between runs.
 */
package com.valronix.earndailymoney.utiles;

public class Constant {
    // The app's server; here the stand-in in stubs/server, on this machine
    public static final String BASEURL = "http://127.0.0.1:8391/";
    /**
     * Every endpoint is BASEURL plus a path, so changing BASEURL moves them all.
     */
    public static final String LOGINURL = BASEURL + "login";
    public static final String REGISTERURL = BASEURL + "register";
    public static final String UPDATEBALANCEURL = BASEURL + "updatebalance";
    public static final String MYEARNINGURL = BASEURL + "myearning";
    public static final String EXTRAVIDEOCOUNTURL = BASEURL + "extravideocount";
    public static final String URL_WELCOME = BASEURL + "welcome";

    /**
     * Empty until login fills them; requests that send mobileno read it at send time.
     */
    public static String username = "", mobileno = "";
    /**
     * Filled by TaskFragment from the server's daily record; zero until then.
     */
    public static int todayclicks, todayimp, todaycount;
    // how long an ad is viewed, in milliseconds
    public static int timer = 30000;
    public static boolean isLoadTask;
}
