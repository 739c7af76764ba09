/*
 * Runs a five-page tutorial whose pages, 0 to 4, live in a RecyclerView. The shared title, text,
 * image and button views outside the list are restyled by setStep for whichever page is in view.
 * The currentPage field links scrolling to the buttons: the scroll listener sets it when a scroll
 * comes to rest, and Next reads it to pick the following page or, on page 4, to leave. Subclasses
 * supply the layout manager and the menu popup, and leaving stores a preference before starting
 * MainActivity.
 */
package com.obravia.libwallpaper.tutorial;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.obravia.libwallpaper.activitys.MainActivity;
import com.leochuan.ViewPagerLayoutManager;
import com.live.wallpaper.hdwallpapers.R;

import lib.common.tutorial.ui.TutorialAdapter;
import lib.common.tutorial.ui.TutorialPopup;
import app.core.common.prefs.AppSettings;

public abstract class BaseActivity<V extends ViewPagerLayoutManager, S extends TutorialPopup> extends AppCompatActivity implements View.OnClickListener {
    public ImageView backButton;
    public TextView nextButton;
    public TextView subtitleView;
    public ImageView illustrationView;
    public TextView skipButton;
    public ConstraintLayout rootLayout;
    public TextView descriptionView;

    /**
     * Index of the page shown, from 0 to 4; setStep and the scroll listener write it, and Next
     * reads it.
     */
    public int currentPage;
    public RecyclerView recyclerView;
    public V layoutManager;
    /**
     * Stays null until the menu popup is first asked for.
     */
    public S popupWindow;

    // Applies the colours, texts and image of the given tutorial page.
    public final void setStep(int page) {
        switch (page) {
            case 0:
                this.currentPage = 0;
                this.rootLayout.setBackgroundResource(R.color.ac);
                this.subtitleView.setVisibility(View.VISIBLE);
                this.illustrationView.setVisibility(View.VISIBLE);
                this.descriptionView.setText(R.string.l4);
                this.subtitleView.setText(R.string.l5);
                this.nextButton.setBackgroundResource(R.drawable.as);
                this.nextButton.setText(R.string.j0);
                this.illustrationView.setImageResource(R.drawable.ao);
                return;
            case 1:
                this.currentPage=1;
                this.rootLayout.setBackgroundResource(R.color.a9);
                this.subtitleView.setVisibility(View.VISIBLE);
                this.illustrationView.setVisibility(View.VISIBLE);
                this.nextButton.setText(R.string.j0);
                this.descriptionView.setText(R.string.i8);
                this.subtitleView.setText(R.string.i9);
                this.illustrationView.setImageResource(R.drawable.gk);
                this.nextButton.setBackgroundResource(R.drawable.al);
                return;
            case 2:
                this.currentPage=2;
                this.rootLayout.setBackgroundResource(R.color.ab);
                this.subtitleView.setVisibility(View.VISIBLE);
                this.nextButton.setText(R.string.j0);
                this.illustrationView.setVisibility(View.VISIBLE);
                this.descriptionView.setText(R.string.ix);
                this.subtitleView.setText(R.string.iy);
                this.illustrationView.setImageResource(R.drawable.an);
                this.nextButton.setBackgroundResource(R.drawable.aq);
                return;
            case 3:
                this.currentPage=3;
                this.nextButton.setText(R.string.j0);
                this.rootLayout.setBackgroundResource(R.color.a_);
                this.subtitleView.setVisibility(View.VISIBLE);
                this.illustrationView.setVisibility(View.VISIBLE);
                this.descriptionView.setText(R.string.il);
                this.subtitleView.setText(R.string.im);
                this.nextButton.setBackgroundResource(R.drawable.ap);
                this.illustrationView.setImageResource(R.drawable.am);
                return;
            case 4:
                this.currentPage=4;
                this.nextButton.setText(R.string.ji);
                this.rootLayout.setBackgroundResource(R.color.aa);
                this.descriptionView.setText(R.string.ip);
                // The hidden views also give up their space on the last page.
                this.subtitleView.setVisibility(View.GONE);
                this.illustrationView.setVisibility(View.GONE);
                this.nextButton.setBackgroundResource(R.drawable.ar);
                return;
            default:
                // An index outside 0 to 4 changes no view and leaves currentPage as it was.
                return;
        }
    }

    /**
     * Called by showPopup only while popupWindow is null, so one popup is built and reused.
     */
    public abstract S createPopup();

    /**
     * Called once in onCreate; its getCurrentPosition result is taken as the page index, so it
     * must report 0 to 4.
     */
    public abstract V createLayoutManager();

    public final void showPopup() {
        if (this.popupWindow == null) {
            this.popupWindow = createPopup();
        }
        // The popup is anchored to recyclerView, so onCreate must have run before this.
        this.popupWindow.showAtLocation(recyclerView, Gravity.CENTER, 0, 0);
    }

    public final void openMainActivity() {
        // The flag is stored before MainActivity starts, so it is already set when that activity
        // runs.
        AppSettings.putBoolean("PREFS_SPLASH", true);
        startActivity(new Intent(this, MainActivity.class));
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.rx) {
            onBackPressed();
        } else if (view.getId() == R.id.s1) {
            openMainActivity();
        } else if (view.getId() == R.id.s2) {
            // On the last page, Next leaves the tutorial for MainActivity instead of moving on.
            if (currentPage == 4) {
                openMainActivity();
            } else {
                // Only the scroll is started here; currentPage and the views change later, when
                // the scroll listener sees the list come to rest. From page 2, for example, the
                // list scrolls to 3, and setStep(3) runs once it stops.
                recyclerView.smoothScrollToPosition(this.currentPage + 1);
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before any findViewById call below, or each lookup returns null.
        setContentView(R.layout.a4);
        recyclerView = findViewById(R.id.nh);
        rootLayout = findViewById(R.id.rz);
        backButton = findViewById(R.id.rx);
        skipButton = findViewById(R.id.s1);
        illustrationView = findViewById(R.id.ry);
        nextButton = findViewById(R.id.s2);
        descriptionView = findViewById(R.id.s3);
        subtitleView = findViewById(R.id.s0);
        nextButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        skipButton.setOnClickListener(this);
        // The layout manager must exist before setLayoutManager, and before the scroll listener
        // calls getCurrentPosition on it.
        layoutManager = createLayoutManager();
        TutorialAdapter mAdapter = new TutorialAdapter();
        recyclerView.setAdapter(mAdapter);
        recyclerView.setLayoutManager(layoutManager);
        mAdapter.setOnItemClickListener(new TutorialAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Views change at once on a tap, and the scroll listener applies the same page
                // again when the scroll ends.
                setStep(position);
                recyclerView.smoothScrollToPosition(position);
            }
        });
        // When a scroll comes to rest, the position from layoutManager.getCurrentPosition()
        // becomes currentPage, so the views always match the page in view. A scroll that is only
        // starting is left to run, since snapping back to the page still in view would stop it.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    return;
                }
                // This local shadows the field, so the field is written through BaseActivity.this.
                int currentPage = layoutManager.getCurrentPosition();
                BaseActivity.this.currentPage = currentPage;
                setStep(currentPage);
                // After setStep, the list jumps to the page already found, so it settles on that
                // page's position.
                recyclerView.scrollToPosition(currentPage);
            }
        });
        // Runs after the adapter, layout manager and both listeners are in place.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.b, menu);
        // VectorDrawableCompat loads the vector icon through the support library rather than the
        // platform loader.
        menu.findItem(R.id.p3).setIcon(VectorDrawableCompat.create(getResources(), R.drawable.d5, null));
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers the case where the popup was never opened; dismissing it here
        // keeps it from outliving the activity.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The Up button acts like Back, the item with id p3 opens the popup, and any other item
        // goes to the superclass.
        if (itemId != android.R.id.home) {
            if (itemId == R.id.p3) {
                showPopup();
                return true;
            }
        } else {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Gives subclasses and other callers the list set up in onCreate; it is null before onCreate
     * runs.
     */
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * Returns the manager from createLayoutManager, typed as the subclass's own manager class.
     */
    public V getLayoutManager() {
        return layoutManager;
    }
}
