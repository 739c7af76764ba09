/*
 * Reads and writes boolean flags in the private app_settings preferences, which it reaches through
 * WallpaperApplication.instance on each call. The premium and remove-ads flags are named wrappers
 * over the same two methods.
 */
package app.core.common.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.core.common.WallpaperApplication;

/**
 * The app's settings, kept in SharedPreferences: the purchase flags and the boolean flags that
 * the screens write by name.
 */
public final class AppSettings {

    private static SharedPreferences getPreferences() {
        // instance is set in WallpaperApplication.onCreate, so a call before that throws
        // NullPointerException.
        return WallpaperApplication.instance.getSharedPreferences("app_settings", Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key) {
        // A key that was never written reads as false.
        return getPreferences().getBoolean(key, false);
    }

    public static void putBoolean(String key, boolean value) {
        // apply updates the in-memory value at once and writes to disk later, so a read right
        // after sees the new value.
        getPreferences().edit().putBoolean(key, value).apply();
    }

    public static boolean isPremium() {
        return getBoolean("IS_PREMIUM");
    }

    public static void setPremium(boolean premium) {
        putBoolean("IS_PREMIUM", premium);
    }

    public static boolean isRemoveAds() {
        return getBoolean("IS_REMOVE_ADS");
    }

    public static void setRemoveAds(boolean removeAds) {
        putBoolean("IS_REMOVE_ADS", removeAds);
    }
}
