package com.obravia.libwallpaper.tutorial;

import com.leochuan.ViewPagerLayoutManager;

import lib.common.tutorial.ui.TutorialPopup;

/**
 * The tutorial screen, paged by a ViewPagerLayoutManager, with its help popup.
 */
public class TutorialActivity extends BaseActivity<ViewPagerLayoutManager, TutorialPopup> {

    @Override
    public TutorialPopup createPopup() {
        return new TutorialPopup(this);
    }

    @Override
    public ViewPagerLayoutManager createLayoutManager() {
        return new ViewPagerLayoutManager(this);
    }
}
