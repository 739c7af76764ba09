/*
 * Checks MainActivity's two start paths under Robolectric. Without PREFS_SPLASH it starts the
 * tutorial and finishes. With the flag set, the home fragment resumes with both lists bound to
 * adapters of matching size. For the second path every catalog image, every video's .jpg thumbnail
 * and every gif is given to a TestMediaHost so thumbnails can load. The test then waits for the
 * first top cell's image and checks that moving the pager creates both category fragments.
 */
package com.obravia.libwallpaper.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.live.wallpaper.hdwallpapers.R;
import com.obravia.libwallpaper.tutorial.TutorialActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core.common.prefs.AppSettings;
import app.data.Catalog;
import app.home.ui.HomeFragment;
import app.home.ui.VideoCategoryFragment;
import app.home.ui.WallpaperListFragment;
import mediahost.TestMediaHost;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        // PREFS_SPLASH is not set here, and firstStartOpensTheTutorial depends on it being unset.
        HomeFragment.instance = null;
    }

    @Test
    public void firstStartOpensTheTutorial() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(TutorialActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The activity finishes itself after starting the tutorial.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void startShowsTheHomeScreenWithItsListsFilled() throws Exception {
        AppSettings.putBoolean("PREFS_SPLASH", true);
        List<String> thumbnails = new ArrayList<>();
        for (String[] category : Catalog.imageCategories) {
            thumbnails.addAll(Arrays.asList(category));
        }
        for (String[] category : Catalog.videoCategories) {
            for (String entry : category) {
                // A video is served by its thumbnail, which has the .mp4 entry's name with a .jpg
                // ending.
                thumbnails.add(entry.replace(".mp4", ".jpg"));
            }
        }
        for (String[] gifs : new String[][] {Catalog.gifAnimal, Catalog.gifLove, Catalog.gifNature, Catalog.gifPeople,
                Catalog.gifSpace, Catalog.gifSpecial, Catalog.gifSport, Catalog.gifOther}) {
            thumbnails.addAll(Arrays.asList(gifs));
        }
        try (TestMediaHost host = new TestMediaHost(thumbnails.toArray(new String[0]))) {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            HomeFragment home = HomeFragment.getInstance();
            assertTrue(home.isResumed());
            RecyclerView top = home.getView().findViewById(R.id.nf);
            // At least 21 items must fill the top list, and its adapter must count exactly that
            // list.
            assertTrue(home.firstList.size() >= 21);
            assertEquals(home.firstList.size(), top.getAdapter().getItemCount());
            assertEquals(home.secondList.size(), ((RecyclerView) home.getView().findViewById(R.id.nd)).getAdapter().getItemCount());
            // The first cell's thumbnail arrives from the media host, cropped to the cell.
            ImageView thumbnail = top.getChildAt(0).findViewById(R.id.i4);
            // The wait lasts until the drawable's width matches the cell's width, not just until
            // any drawable is set.
            TestMediaHost.waitFor(() -> thumbnail.getDrawable() != null && thumbnail.getDrawable().getIntrinsicWidth() == thumbnail.getWidth());
            assertEquals(thumbnail.getWidth(), thumbnail.getDrawable().getIntrinsicWidth());

            ViewPager pager = activity.findViewById(R.id.main_pager);
            // Moving to page 2 makes the pager create its neighbouring pages, so both category
            // fragments are in the manager afterwards.
            pager.setCurrentItem(2, false);
            List<Fragment> pages = activity.getSupportFragmentManager().getFragments();
            assertTrue(pages.stream().anyMatch(f -> f instanceof WallpaperListFragment));
            assertTrue(pages.stream().anyMatch(f -> f instanceof VideoCategoryFragment));
        }
    }
}
