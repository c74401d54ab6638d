/*
 * Holds the ad SDK app and slot IDs, and the AdTime cutoff that Zhanshi3Activity parses with the
 * pattern yyyy-MM-dd HH:mm:ss.
 */
package com.garbeno.myapplication003;

public class Constants {
    public static final String APPID = "YOUR_GDT_APP_ID";
    public static final String RewardVideo_ID = "YOUR_REWARD_VIDEO_POS_ID";
    public static final String Interstitial_ID = "YOUR_INTERSTITIAL_POS_ID";
    public static final String Splash_ID = "YOUR_SPLASH_POS_ID";

    public static final String AdTime = "2020-10-16 18:00:00";
}
