/*
 * Checks PREFS_SPLASH first; while it reads false, it opens TutorialActivity and closes itself.
 * Otherwise it fills main_pager with three fragments: home, image categories and video categories.
 */
package com.obravia.libwallpaper.activitys;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.live.wallpaper.hdwallpapers.R;
import com.obravia.libwallpaper.tutorial.TutorialActivity;

import app.core.common.prefs.AppSettings;
import app.home.ui.HomeFragment;
import app.home.ui.VideoCategoryFragment;
import app.home.ui.WallpaperListFragment;

/**
 * The launcher: pages through the home screen, the image categories and the video categories. On
 * a start before the tutorial has been passed, it opens the tutorial instead.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // AppSettings returns false for a key never written, so a fresh install always takes this
        // branch.
        if (!AppSettings.getBoolean("PREFS_SPLASH")) {
            startActivity(new Intent(this, TutorialActivity.class));
            // finish drops this activity so that back does not return to it. The return then skips
            // setContentView and the pager, because finish does not end onCreate.
            finish();
            return;
        }
        setContentView(R.layout.activity_main);
        ViewPager pager = findViewById(R.id.main_pager);
        // With this behaviour only the visible page's fragment is resumed; the others stop at
        // started.
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                // getItem runs only when the adapter has no fragment for a position; position 1
                // gives the image categories, and any other position, here 2, the video
                // categories.
                if (position == 0) {
                    return HomeFragment.getInstance();
                }
                return position == 1 ? new WallpaperListFragment() : new VideoCategoryFragment();
            }

            @Override
            public int getCount() {
                return 3;
            }
        });
    }
}
