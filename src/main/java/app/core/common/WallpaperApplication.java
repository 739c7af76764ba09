package app.core.common;

import android.app.Application;

/**
 * The app's Application. It gives AppSettings its Context.
 */
public class WallpaperApplication extends Application {

    public static WallpaperApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
