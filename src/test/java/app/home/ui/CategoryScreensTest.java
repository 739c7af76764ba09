/*
 * Drives the main screen's two category pages, and the list and detail screens they open, under
 * Robolectric, checking what each row shows and which activity each tap starts with which extras.
 * Each test builds its own activity. page() switches the main pager to a tab, finds that tab's
 * fragment by type and lays its list out at a fixed size so rows get view holders. launch() starts
 * a screen directly from an intent. The detail test hands images to TestMediaHost and waits for a
 * drawable before checking its size.
 */
package app.home.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.live.wallpaper.hdwallpapers.R;
import com.obravia.libwallpaper.activitys.DetailGifActivity;
import com.obravia.libwallpaper.activitys.DetailImageActivity;
import com.obravia.libwallpaper.activitys.DetailVideoActivity;
import com.obravia.libwallpaper.activitys.ListImageOnlineActivity;
import com.obravia.libwallpaper.activitys.ListVideoOnlineActivity;
import com.obravia.libwallpaper.activitys.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import app.core.common.prefs.AppSettings;
import app.data.Catalog;
import app.home.model.MediaLink;
import mediahost.TestMediaHost;

@RunWith(RobolectricTestRunner.class)
public class CategoryScreensTest {

    /**
     * Set by page() and read afterwards for resources and for the next started activity; it is
     * null until page() has run.
     */
    private MainActivity activity;

    @Before
    public void setUp() {
        // HomeFragment.instance is static, so without this reset a value left by an earlier test
        // would carry over into this one.
        HomeFragment.instance = null;
        // With this flag set MainActivity stays on its pager; MainActivityTest shows that without
        // it the activity starts the tutorial and finishes.
        AppSettings.putBoolean("PREFS_SPLASH", true);
    }

    /**
     * Calling setCurrentItem with smoothScroll false switches at once, so the tab's fragment is
     * already in the manager when getFragments() is read. The fragment's root view is the
     * RecyclerView itself. Measuring and laying it out in a fixed 1080 by 10000 box binds rows
     * from the top without scrolling. findViewHolderForAdapterPosition only returns holders for
     * laid-out rows, so the callers' loops depend on this box being tall enough.
     */
    private RecyclerView page(int index, Class<? extends Fragment> type) {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) activity.findViewById(R.id.main_pager)).setCurrentItem(index, false);
        Fragment fragment = activity.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get();
        RecyclerView list = (RecyclerView) fragment.getView();
        list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(10000, MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 10000);
        return list;
    }

    /**
     * A row without this id, or with a non-TextView under it, throws and fails the test rather
     * than returning a wrong string.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void imageCategoryRowsShowNameCountAndOpenTheirList() {
        RecyclerView list = page(1, WallpaperListFragment.class);
        String[] names = activity.getResources().getStringArray(R.array.image_categories);
        // The adapter must have one row per name in the image_categories array, and the loop below
        // reads all 36 rows by position.
        assertEquals(36, list.getAdapter().getItemCount());
        for (int i = 0; i < 36; i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(names[i], text(row, R.id.sz));
            // The shown count is the length of the matching Catalog.imageCategories array written
            // as a plain decimal, so a 29-entry category must read "29".
            assertEquals(String.valueOf(Catalog.imageCategories[i].length), text(row, R.id.sg));
            // The click goes to the child view i1, not to the row. getNextStartedActivity removes
            // the intent it returns, so each pass sees only the intent its own tap started.
            row.findViewById(R.id.i1).performClick();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(ListImageOnlineActivity.class.getName(), intent.getComponent().getClassName());
            // The -1 default makes a missing extra fail instead of passing for row 0.
            assertEquals(i, intent.getIntExtra("INDEX_CATEGORY", -1));
            assertEquals(names[i], intent.getStringExtra("TITLE_CATEGORY"));
        }
    }

    @Test
    public void videoCategoryRowsShowNameCountAndOpenTheirList() {
        RecyclerView list = page(2, VideoCategoryFragment.class);
        // The names are fixed here, not read from resources, and their order must match both the
        // adapter rows and the videos array below.
        String[] names = {"Animal", "Nature", "People", "Sea", "Space", "Special", "Vehicle"};
        String[][] videos = {Catalog.videoAnimal, Catalog.videoNature, Catalog.videoPeople, Catalog.videoSea,
                Catalog.videoSpace, Catalog.videoSpecial, Catalog.videoVehicle};
        assertEquals(7, list.getAdapter().getItemCount());
        for (int i = 0; i < 7; i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(names[i], text(row, R.id.t0));
            assertEquals(String.valueOf(videos[i].length), text(row, R.id.sh));
            // Unlike the image rows, the whole video row takes the click.
            row.performClick();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(ListVideoOnlineActivity.class.getName(), intent.getComponent().getClassName());
            // Video lists use their own extra keys: INDEX_CATEGORY_VIDEO for the index and
            // INDEX_CATEGORY_TITLE for the title text.
            assertEquals(i, intent.getIntExtra("INDEX_CATEGORY_VIDEO", -1));
            assertEquals(names[i], intent.getStringExtra("INDEX_CATEGORY_TITLE"));
        }
    }

    /**
     * setClassName fills the given intent's component with the app package and the target class,
     * changing the caller's intent. The controller's setup then runs the activity through create,
     * start and resume before it is returned.
     */
    private static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent.setClassName("com.live.wallpaper.hdwallpapers", type.getName())).setup().get();
    }

    @Test
    public void categoryListsShowTitleAndTheCategoryItems() {
        // 29 and 16 entries: no other category of the kind has as many.
        Activity images = launch(ListImageOnlineActivity.class, new Intent().putExtra("INDEX_CATEGORY", 11).putExtra("TITLE_CATEGORY", "Galaxy"));
        // The title comes straight from the TITLE_CATEGORY extra, and the grid holds one item per
        // entry of the category at INDEX_CATEGORY.
        assertEquals("Galaxy", ((TextView) images.findViewById(R.id.list_title)).getText().toString());
        assertEquals(Catalog.imageCategory11.length, ((RecyclerView) images.findViewById(R.id.list_grid)).getAdapter().getItemCount());
        // Index 1 is Nature in the same order that videoCategoryRowsShowNameCountAndOpenTheirList
        // uses.
        Activity videos = launch(ListVideoOnlineActivity.class, new Intent().putExtra("INDEX_CATEGORY_VIDEO", 1).putExtra("INDEX_CATEGORY_TITLE", "Nature"));
        assertEquals("Nature", ((TextView) videos.findViewById(R.id.list_title)).getText().toString());
        assertEquals(Catalog.videoNature.length, ((RecyclerView) videos.findViewById(R.id.list_grid)).getAdapter().getItemCount());
    }

    /**
     * Shared by the image and gif detail screens, since both show their media in the detail_image
     * view. InterruptedException comes from the wait.
     */
    private static void assertShowsServedImage(Activity detail) throws InterruptedException {
        ImageView image = detail.findViewById(R.id.detail_image);
        TestMediaHost.waitFor(() -> image.getDrawable() != null);
        // No placeholder or error image: a drawable is the served image, cropped to the centerCrop view.
        assertEquals(image.getWidth(), image.getDrawable().getIntrinsicWidth());
    }

    @Test
    public void detailScreensShowTheirMedia() throws Exception {
        // The host gets entry 1 of category 4 but not entry 0, so the image this check waits for
        // is the one at position_image 1, not the first entry of the list.
        String served = Catalog.imageCategory4[1];
        try (TestMediaHost host = new TestMediaHost(served, Catalog.gifSpace[2])) {
            // The list is wrapped in a java.util.ArrayList so its static type is Serializable,
            // which putExtra needs for LIST_IMAGE.
            ArrayList<MediaLink> links = new ArrayList<>(Arrays.asList(
                    new MediaLink(Catalog.getLink(Catalog.imageCategory4[0]), "1.jpg"), new MediaLink(Catalog.getLink(served), "2.jpg")));
            assertShowsServedImage(launch(DetailImageActivity.class, new Intent().putExtra("LIST_IMAGE", links).putExtra("position_image", 1)));
            assertShowsServedImage(launch(DetailGifActivity.class, new Intent().putExtra("LINK_GIF", Catalog.getLink(Catalog.gifSpace[2]))));
        }
        // The video screen is checked after the host is closed, and only the URI set on the
        // VideoView and its playing state are checked.
        String link = Catalog.getLink(Catalog.videoSea[4]);
        VideoView video = launch(DetailVideoActivity.class, new Intent().putExtra("LINK_VIDEO", link)).findViewById(R.id.detail_video);
        // The URI the activity gave the VideoView must be the LINK_VIDEO extra unchanged.
        assertEquals(link, shadowOf(video).getVideoURIString());
        assertTrue(video.isPlaying());
    }
}
