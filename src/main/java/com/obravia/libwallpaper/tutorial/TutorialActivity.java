package com.obravia.libwallpaper.tutorial;

import android.os.Bundle;

import com.leochuan.ViewPagerLayoutManager;

import lib.common.tutorial.ui.TutorialPopup;

/**
 * The tutorial screen, paged by a ViewPagerLayoutManager, with its help popup. It opens on page 0.
 */
public class TutorialActivity extends BaseActivity<ViewPagerLayoutManager, TutorialPopup> {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStep(0);
    }

    @Override
    public TutorialPopup createPopup() {
        return new TutorialPopup(this);
    }

    @Override
    public ViewPagerLayoutManager createLayoutManager() {
        return new ViewPagerLayoutManager(this);
    }
}
