package com.obravia.libwallpaper.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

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

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        HomeFragment.instance = null;
    }

    @Test
    public void firstStartOpensTheTutorial() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(TutorialActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void startShowsTheHomeScreenWithItsListsFilled() throws Exception {
        AppSettings.putBoolean("PREFS_SPLASH", true);
        try (TestMediaHost host = new TestMediaHost(Catalog.imageCategory35[0])) {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            HomeFragment home = HomeFragment.getInstance();
            assertTrue(home.isResumed());
            View root = home.getView();
            assertEquals(home.fristList.size(), ((RecyclerView) root.findViewById(R.id.nf)).getAdapter().getItemCount());
            assertTrue(home.fristList.size() >= 21);
            assertEquals(5, ((RecyclerView) root.findViewById(R.id.ne)).getAdapter().getItemCount());
            assertEquals(home.secondList.size(), ((RecyclerView) root.findViewById(R.id.nd)).getAdapter().getItemCount());
            assertEquals(String.valueOf(Catalog.imageCategory35.length), ((TextView) root.findViewById(R.id.si)).getText().toString());
            assertEquals(4, home.pageIndicator.getCount());

            ViewPager pager = activity.findViewById(R.id.main_pager);
            pager.setCurrentItem(1, false);
            pager.setCurrentItem(2, false);
            assertTrue(activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof WallpaperListFragment));
            assertTrue(activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof VideoCategoryFragment));
        }
    }
}
