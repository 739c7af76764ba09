/*
 * Checks that WebViewActivity loads the local asset page named by the LOAD_WEB_SERVICE extra and
 * shows its title, and that it loads nothing and leaves the title empty for any other or missing
 * value. The pol.html and tos.html assets must exist and contain an html tag. Opening the screen
 * must log a line with 3 under the ScreenTracker tag.
 */
package com.obravia.libwallpaper.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.live.wallpaper.hdwallpapers.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    private static WebViewActivity open(Intent intent) {
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    private static WebViewActivity open(String page) {
        return open(new Intent().putExtra("LOAD_WEB_SERVICE", page));
    }

    /**
     * The WebView must load the extra unchanged, the title must be the string passed in, and the
     * asset file itself must contain "<html".
     */
    private static void assertShows(String asset, int title) throws Exception {
        WebViewActivity a = open("file:///android_asset/" + asset);
        assertEquals("file:///android_asset/" + asset, shadowOf((WebView) a.findViewById(R.id.tk)).getLastLoadedUrl());
        assertEquals(a.getString(title), ((TextView) a.findViewById(R.id.tj)).getText().toString());
        assertTrue(new String(a.getAssets().open(asset).readAllBytes()).contains("<html"));
    }

    @Test
    public void policyLoadsItsAssetPage() throws Exception {
        assertShows("pol.html", R.string.j3);
    }

    @Test
    public void termsLoadItsAssetPage() throws Exception {
        assertShows("tos.html", R.string.jn);
    }

    @Test
    public void otherOrMissingPageLoadsNothing() {
        // An https address and an intent without the extra must both leave the WebView with no
        // load and the title empty.
        for (WebViewActivity a : new WebViewActivity[] {open("https://example.com/"), open(new Intent())}) {
            assertNull(shadowOf((WebView) a.findViewById(R.id.tk)).getLastLoadedUrl());
            assertEquals("", ((TextView) a.findViewById(R.id.tj)).getText().toString());
        }
    }

    @Test
    public void backClosesTheScreen() {
        WebViewActivity a = open("file:///android_asset/pol.html");
        a.findViewById(R.id.ti).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void openingRecordsScreen3() {
        open(new Intent());
        // Only checks that some ScreenTracker log line contains 3.
        assertTrue(ShadowLog.getLogsForTag("ScreenTracker").stream().anyMatch(l -> l.msg.contains("3")));
    }
}
