/*
 * Tests the home fragment inside a live MainActivity: what its banner, lists and shortcut counts
 * show, how a tap on an item picks a detail or premium screen, and how the banner timer follows
 * the activity lifecycle. setUp resets the static instance, skips the tutorial, and starts
 * MainActivity through a controller that later tests pause and resume. It then takes the fragment
 * from HomeFragment.getInstance(). tap() appends an item to secondList and clicks it by its index,
 * so every routing check goes through one click path and reads the intent that path started.
 */
package app.home.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.live.wallpaper.hdwallpapers.R;
import com.obravia.libwallpaper.activitys.DetailGifActivity;
import com.obravia.libwallpaper.activitys.DetailImageActivity;
import com.obravia.libwallpaper.activitys.DetailVideoActivity;
import com.obravia.libwallpaper.activitys.ListImageOnlineActivity;
import com.obravia.libwallpaper.activitys.ListVideoOnlineActivity;
import com.obravia.libwallpaper.activitys.MainActivity;
import com.obravia.libwallpaper.activitys.PremiumMemberActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.core.common.prefs.AppSettings;
import app.data.Catalog;
import app.home.model.MediaItem;
import app.home.model.MediaLink;
import mediahost.TestMediaHost;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /**
     * Kept so the tests can pause, stop, start and resume the same activity.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private HomeFragment home;

    @Before
    public void setUp() {
        HomeFragment.instance = null;
        AppSettings.putBoolean("PREFS_SPLASH", true);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Read only after setup, once the new activity has created its fragment.
        home = HomeFragment.getInstance();
    }

    /**
     * The item's name comes from getVideoName when the link ends in .mp4 and from getImageName for
     * anything else. The item is added to secondList first because onItemClick is given its
     * position, the last in that list. The returned intent is the one this tap started, or null if
     * none was started.
     */
    private Intent tap(String entry) {
        String link = Catalog.getLink(entry);
        MediaItem item = new MediaItem(link, "", link.endsWith(".mp4") ? Catalog.getVideoName(entry) : Catalog.getImageName(entry));
        home.secondList.add(item);
        home.onItemClick(item, home.secondList.size() - 1);
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String opened(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /**
     * Only the cells the RecyclerView has laid out are checked, so the loop covers the rows on
     * screen, not the whole list, and at least one must be present. Each cell is matched to its
     * item through its adapter position.
     */
    private static void checkCells(RecyclerView list, List<MediaItem> items, int iconId, int badgeId) {
        assertTrue(list.getChildCount() > 0);
        for (int i = 0; i < list.getChildCount(); i++) {
            View cell = list.getChildAt(i);
            String link = items.get(list.getChildAdapterPosition(cell)).getLink();
            String file = link.substring(link.lastIndexOf('/') + 1);
            // Catalog entry n is named n + 1; .mp4 and .gif use the catalog index, .jpg the file number.
            int n = Integer.parseInt(file.substring(0, file.indexOf('.'))) - (link.endsWith(".jpg") ? 0 : 1);
            // For example, a link ending 12.mp4 gives n = 11, and one ending 12.jpg gives n = 12.
            // The icon view must be visible for .mp4 links only. The link is the assertion
            // message, so a failure names the cell.
            assertEquals(link, link.endsWith(".mp4"), cell.findViewById(iconId).getVisibility() == View.VISIBLE);
            // The badge is expected only for even n from 10 upward: n = 10 shows it, and 9 and 11
            // do not. These are the same items that premiumItemsOpenPremiumScreenUntilPremium
            // sends to the premium screen.
            assertEquals(link, n >= 9 && n % 2 == 0, cell.findViewById(badgeId).getVisibility() == View.VISIBLE);
        }
    }

    @Test
    public void bindViewsFillsBannerListsAndCounts() {
        View root = home.getView();
        // With four banner pages, pager item 3 maps to indicator selection 2, so the indicator
        // position is not simply the pager index.
        assertEquals(4, home.pageIndicator.getCount());
        home.bannerPager.setCurrentItem(3, false);
        assertEquals(2, home.pageIndicator.getSelection());
        RecyclerView top = root.findViewById(R.id.nf);
        RecyclerView grid = root.findViewById(R.id.nd);
        assertEquals(home.firstList.size(), top.getAdapter().getItemCount());
        assertEquals(home.secondList.size(), grid.getAdapter().getItemCount());
        // 21 each of images, videos and gifs, a short category filled up from the images.
        assertEquals(63, home.firstList.size() + home.secondList.size());
        assertEquals(5, ((RecyclerView) root.findViewById(R.id.ne)).getAdapter().getItemCount());
        checkCells(top, home.firstList, R.id.im, R.id.ik);
        checkCells(grid, home.secondList, R.id.il, R.id.ij);
        int[] ids = {R.id.si, R.id.sj, R.id.sk, R.id.sl};
        // Each count is the length of its catalog array. The order, image categories 35, 11 and 9
        // then video category 3, is the one the shortcuts open in
        // shortcutsLogAndOpenTheirCategory.
        String[][] shown = {Catalog.imageCategory35, Catalog.imageCategory11, Catalog.imageCategory9, Catalog.videoSea};
        for (int i = 0; i < 4; i++) {
            assertEquals(String.valueOf(shown[i].length), ((TextView) root.findViewById(ids[i])).getText().toString());
        }

        // Calling onCreateView again must rebuild secondList rather than add to it: the earlier
        // first item must be gone, and the new grid counts the new list.
        MediaItem stale = home.secondList.get(0);
        View again = home.onCreateView(activity.getLayoutInflater(), null, null);
        assertFalse(home.secondList.contains(stale));
        assertEquals(home.secondList.size(), ((RecyclerView) again.findViewById(R.id.nd)).getAdapter().getItemCount());
    }

    @Test
    public void bannerAutoScrollPausesWithTheScreen() {
        // While the activity is stopped, the banner must stay on its page through 6 seconds of
        // main looper time. After resume, the same 6 seconds must move it forward exactly one
        // page.
        controller.pause().stop();
        int page = home.bannerPager.getCurrentItem();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(page, home.bannerPager.getCurrentItem());
        controller.start().resume();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(page + 1, home.bannerPager.getCurrentItem());
    }

    @Test
    public void tapOnFreeItemOpensItsDetail() throws Exception {
        // secondList holds only a gif before the image is tapped. The detail therefore receives a
        // one-item list at position 0, which shows that the gif is left out of LIST_IMAGE.
        home.secondList.clear();
        home.secondList.add(new MediaItem(Catalog.getLink(Catalog.gifLove[0]), "Gif", "1.gif"));
        Intent intent = tap(Catalog.imageCategory3[2]);
        assertEquals(DetailImageActivity.class.getName(), opened(intent));
        ArrayList<MediaLink> images = (ArrayList<MediaLink>) intent.getSerializableExtra("LIST_IMAGE");
        assertEquals(1, images.size());
        assertEquals(0, intent.getIntExtra("position_image", -1));
        assertEquals(Catalog.getLink(Catalog.imageCategory3[2]), images.get(0).getLink());

        MediaItem gif = new MediaItem(Catalog.getLink(Catalog.gifSport[3]), "Gif", "4.gif");
        home.firstList.add(gif);
        // Items in firstList go through onItemClick2 instead. A gif opens DetailGifActivity with
        // its link unchanged under LINK_GIF.
        home.onItemClick2(gif, home.firstList.size() - 1);
        intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailGifActivity.class.getName(), opened(intent));
        assertEquals(gif.getLink(), intent.getStringExtra("LINK_GIF"));

        String entry = Catalog.videoSea[1];
        // Only the video's .jpg thumbnail is given to the host. The tap starts the detail screen
        // at once and shows loadingLayout while previewImage receives that thumbnail at
        // TestMediaHost.WIDTH.
        try (TestMediaHost host = new TestMediaHost(entry.replace(".mp4", ".jpg"))) {
            intent = tap(entry);
            assertEquals(DetailVideoActivity.class.getName(), opened(intent));
            assertEquals(Catalog.getLink(entry), intent.getStringExtra("LINK_VIDEO"));
            assertEquals(View.VISIBLE, home.loadingLayout.getVisibility());
            TestMediaHost.waitFor(() -> home.previewImage.getDrawable() != null);
            assertEquals(TestMediaHost.WIDTH, home.previewImage.getDrawable().getIntrinsicWidth());
        }
        // Pausing and resuming the activity must hide loadingLayout again.
        controller.pause().resume();
        assertEquals(View.GONE, home.loadingLayout.getVisibility());
    }

    @Test
    public void premiumItemsOpenPremiumScreenUntilPremium() {
        String premium = PremiumMemberActivity.class.getName();
        // Index 9 of an image category is premium while 8 and 10 are free; for videos and gifs
        // index 10 is premium and 9 is free. Each case follows the even-n-from-10 badge rule in
        // checkCells.
        assertEquals(premium, opened(tap(Catalog.imageCategory0[9])));
        assertEquals(DetailImageActivity.class.getName(), opened(tap(Catalog.imageCategory0[8])));
        assertEquals(DetailImageActivity.class.getName(), opened(tap(Catalog.imageCategory0[10])));
        assertEquals(premium, opened(tap(Catalog.videoSea[10])));
        assertEquals(DetailVideoActivity.class.getName(), opened(tap(Catalog.videoSea[9])));
        assertEquals(premium, opened(tap(Catalog.gifLove[10])));
        assertEquals(DetailGifActivity.class.getName(), opened(tap(Catalog.gifLove[9])));

        // With the premium flag set, the same items open their detail screens instead.
        AppSettings.setPremium(true);
        assertEquals(DetailImageActivity.class.getName(), opened(tap(Catalog.imageCategory0[9])));
        assertEquals(DetailVideoActivity.class.getName(), opened(tap(Catalog.videoSea[10])));
        assertEquals(DetailGifActivity.class.getName(), opened(tap(Catalog.gifLove[10])));
    }

    @Test
    public void shortcutsLogAndOpenTheirCategory() {
        // The four shortcuts open image categories 35, 11 and 9 and then video category 3.
        // categories has only three entries because the fourth shortcut goes to the video list.
        int[] ids = {R.id.cy, R.id.cz, R.id.d0, R.id.d1};
        int[] categories = {35, 11, 9};
        int[] titles = {R.string.an, R.string.am, R.string.ah, R.string.ak};
        for (int i = 0; i < 4; i++) {
            // The flag is cleared before each click so the check afterwards sees only what that
            // click set: true for the three image shortcuts and false for the video one.
            AppSettings.putBoolean("IS_CHOOSE_AUTO_WALLPAPER_RANDOM", false);
            home.getView().findViewById(ids[i]).performClick();
            // Log lines build up over the loop, so after click i there are i + 1 of them, and
            // entry i names BTN_POPULAR with the number i + 1.
            List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("FirebaseAnalytics");
            assertEquals(i + 1, logs.size());
            assertEquals("BTN_POPULAR" + (i + 1) + "_TOP_FRG_CLICK_EVENT", logs.get(i).msg);
            assertEquals(i < 3, AppSettings.getBoolean("IS_CHOOSE_AUTO_WALLPAPER_RANDOM"));
            Intent intent = shadowOf(activity).getNextStartedActivity();
            String title = activity.getString(titles[i]);
            if (i < 3) {
                assertEquals(ListImageOnlineActivity.class.getName(), opened(intent));
                assertEquals(categories[i], intent.getIntExtra("INDEX_CATEGORY", -1));
                assertEquals(title, intent.getStringExtra("TITLE_CATEGORY"));
            } else {
                assertEquals(ListVideoOnlineActivity.class.getName(), opened(intent));
                assertEquals(3, intent.getIntExtra("INDEX_CATEGORY_VIDEO", -1));
                assertEquals(title, intent.getStringExtra("INDEX_CATEGORY_TITLE"));
            }
        }
    }
}
