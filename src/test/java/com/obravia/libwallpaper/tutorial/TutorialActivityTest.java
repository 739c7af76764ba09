/*
 * Drives TutorialActivity under Robolectric through its five pages (0 to 4). For each step it
 * checks the page index, description text, background colour and next-button label, and that the
 * subtitle and illustration are hidden only on page 4. It also checks how page taps, scrolling,
 * the s2, s1 and rx clicks, home and the p3 menu item change the page, open MainActivity or finish
 * the activity. Each test builds a fresh activity with start(). After any click or scroll that
 * posts work, settle() runs the main looper before the state is read.
 */
package com.obravia.libwallpaper.tutorial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.live.wallpaper.hdwallpapers.R;
import com.obravia.libwallpaper.activitys.MainActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

import app.core.common.prefs.AppSettings;
import lib.common.tutorial.ui.TutorialPopup;

@RunWith(RobolectricTestRunner.class)
public class TutorialActivityTest {

    /**
     * setup() takes the activity through create, start and resume, so the views and fields the
     * tests read are already bound.
     */
    private static TutorialActivity start() {
        return Robolectric.buildActivity(TutorialActivity.class).setup().get();
    }

    private static void settle() {
        // Three seconds of looper time let posted work, such as smooth scrolls and their end
        // callbacks, run before the assertions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /**
     * Checks both the currentPage field and the shown description text, so a step that updates
     * only one of them fails.
     */
    private static void assertShows(TutorialActivity a, int page, int text) {
        assertEquals(page, a.currentPage);
        assertEquals(a.getString(text), a.descriptionView.getText().toString());
    }

    private static void assertOpensMain(TutorialActivity a) {
        // getNextStartedActivity removes the intent it returns, so a second call sees the next
        // started activity or null.
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(AppSettings.getBoolean("PREFS_SPLASH"));
    }

    @Test
    public void stepsSetEachPageAndTappingAPageGoesToIt() {
        TutorialActivity a = start();
        assertShows(a, 0, R.string.l4);
        assertEquals(0, a.layoutManager.getCurrentPosition());
        int[] colors = {R.color.ac, R.color.a9, R.color.ab, R.color.a_, R.color.aa};
        int[] texts = {R.string.l4, R.string.i8, R.string.ix, R.string.il, R.string.ip};
        // There are only four subtitles because page 4 hides the subtitle, so its text is compared
        // only while i is below 4.
        int[] subtitles = {R.string.l5, R.string.i9, R.string.iy, R.string.im};
        // Walking down from the last page makes every setStep move backwards, which also proves
        // that leaving page 4 makes the subtitle and illustration visible again.
        for (int i = 4; i >= 0; i--) {
            a.setStep(i);
            assertShows(a, i, texts[i]);
            // The cast fails unless the root background is a plain ColorDrawable.
            assertEquals(a.getColor(colors[i]), ((ColorDrawable) a.rootLayout.getBackground()).getColor());
            assertEquals(a.getString(i == 4 ? R.string.ji : R.string.j0), a.nextButton.getText().toString());
            int shown = i == 4 ? View.GONE : View.VISIBLE;
            assertEquals(shown, a.subtitleView.getVisibility());
            assertEquals(shown, a.illustrationView.getVisibility());
            if (i < 4) {
                assertEquals(a.getString(subtitles[i]), a.subtitleView.getText().toString());
            }
        }
        // Page 2 must be scrolled into view and laid out first, or
        // findViewHolderForAdapterPosition can return null and the click would throw.
        a.recyclerView.scrollToPosition(2);
        settle();
        a.recyclerView.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertShows(a, 2, R.string.ix);
    }

    @Test
    public void nextMovesOnAndOnTheLastPageOpensTheApp() {
        TutorialActivity a = start();
        // After this click, settle lets any scroll finish before the layout manager's position is
        // compared with page 1.
        a.findViewById(R.id.s2).performClick();
        settle();
        assertShows(a, 1, R.string.i8);
        assertEquals(1, a.layoutManager.getCurrentPosition());
        // Moving on from page 0 must not start any activity.
        assertNull(shadowOf(a).getNextStartedActivity());
        // Jumping straight to page 4 makes the same s2 click open MainActivity instead of
        // advancing.
        a.setStep(4);
        a.findViewById(R.id.s2).performClick();
        assertOpensMain(a);
    }

    @Test
    public void skipOpensTheAppAndBackOrHomeCloseTheTutorial() {
        TutorialActivity a = start();
        a.findViewById(R.id.s1).performClick();
        assertOpensMain(a);
        // A new activity is needed for each check because the previous one is already finishing.
        a = start();
        a.findViewById(R.id.rx).performClick();
        assertTrue(a.isFinishing());
        a = start();
        // Home must be reported as handled and must finish the activity.
        assertTrue(a.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertTrue(a.isFinishing());
    }

    @Test
    public void scrollingMakesThePageInViewCurrent() {
        TutorialActivity a = start();
        // Scrolling three list widths from page 0 puts page 3's centre nearest the list centre, so
        // the layout manager reports 3, and the activity must update currentPage to match.
        a.recyclerView.smoothScrollBy(3 * a.recyclerView.getWidth(), 0);
        settle();
        assertEquals(3, a.layoutManager.getCurrentPosition());
        assertShows(a, 3, R.string.il);
    }

    @Test
    public void helpItemShowsOneReusedPopupUntilDestroyed() {
        // The controller is kept so the test can later drive pause, stop and destroy.
        ActivityController<TutorialActivity> c = Robolectric.buildActivity(TutorialActivity.class).setup();
        TutorialActivity a = c.get();
        // The PopupMenu only supplies a Menu object for onCreateOptionsMenu to fill.
        Menu menu = new PopupMenu(a, a.recyclerView).getMenu();
        a.onCreateOptionsMenu(menu);
        MenuItem help = menu.findItem(R.id.p3);
        assertNotNull(help.getIcon());
        assertTrue(a.onOptionsItemSelected(help));
        TutorialPopup popup = a.popupWindow;
        assertTrue(popup.isShowing());
        // Selecting the item a second time must reuse the same popup, not create another.
        a.onOptionsItemSelected(help);
        assertSame(popup, a.popupWindow);
        // Destroying the activity must dismiss the popup.
        c.pause().stop().destroy();
        assertFalse(popup.isShowing());
    }
}
