/*
 * Writes each screen number to the info log under the tag ScreenTracker, through one shared
 * instance made on first request.
 */
package app.analytics.base.screen.tracking;

import android.util.Log;

/**
 * Records screen views by number in the log.
 */
public final class ScreenTracker {

    public static ScreenTracker instance;

    public static ScreenTracker getInstance() {
        if (instance == null) {
            instance = new ScreenTracker();
        }
        return instance;
    }

    public void logScreen(int screen) {
        Log.i("ScreenTracker", "screen " + screen);
    }
}
