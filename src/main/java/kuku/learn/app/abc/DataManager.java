/*
 * Holds the banner and interstitial ad unit IDs that the activities read when they build their
 * ads.
 */
package kuku.learn.app.abc;

public class DataManager {
	public static String banneradmobid="YOUR_BANNER_AD_UNIT_ID";
	public static String interstitialadmobid="YOUR_INTERSTITIAL_AD_UNIT_ID";
}
