/*
 * Builds a wallpaper home screen with four parts: a looping four-item banner, four shortcut tiles
 * with entry counts, a fixed row of five app items, and two media lists drawn from one random pick
 * of an image, a video and a gif category in Catalog. bindViews first fills the data through
 * loadMedia and loadAppList, then binds the adapters, the banner and the counts. It runs on every
 * onCreateView, so each new view gets a fresh random mix. A media click first rebuilds
 * listItemImage, listItemGif and listItemVideo from the clicked list, then openWallpaper chooses
 * between the premium screen and openDetail, which hands those lists to the matching detail
 * activity. Shortcut clicks go through onClick to openCategory, and the loading overlay shown when
 * a video opens is hidden again in onResume.
 */
package app.home.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.asksira.loopingviewpager.LoopingViewPager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.obravia.libwallpaper.activitys.DetailGifActivity;
import com.obravia.libwallpaper.activitys.DetailImageActivity;
import com.obravia.libwallpaper.activitys.DetailVideoActivity;
import com.obravia.libwallpaper.activitys.ListImageOnlineActivity;
import com.obravia.libwallpaper.activitys.ListVideoOnlineActivity;
import com.obravia.libwallpaper.activitys.PremiumMemberActivity;
import com.live.wallpaper.hdwallpapers.R;
import com.rd.PageIndicatorView;

import app.home.adapter.BannerAdapter;
import app.home.adapter.MixedMediaAdapter;
import app.home.adapter.MixedMediaBadgeAdapter;
import app.home.adapter.RoundedImageAdapter;

import app.data.Catalog;
import app.wallpaper.data.ImageLoadTask;
import app.core.common.prefs.AppSettings;
import app.home.model.AppItem;
import app.home.model.MediaItem;
import app.home.model.MediaLink;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Acts as the click listener for all three of its adapters and for the four shortcut tiles, so
 * every action on this screen lands in one of its onItemClick or onClick methods.
 */
public class HomeFragment extends Fragment implements MixedMediaBadgeAdapter.OnItemClickListener, MixedMediaAdapter.OnItemClickListener, RoundedImageAdapter.OnItemClickListener, View.OnClickListener {

    /**
     * Log tag for the index and link lines printed in openWallpaper.
     */
    public static final String TAG = WallpaperListFragment.class.getName();
    /**
     * firstList feeds the top horizontal list and secondList the bottom grid. Both are halves of
     * the same shuffled mix built in loadMedia.
     */
    public ArrayList<MediaItem> firstList = new ArrayList<MediaItem>();
    public ArrayList<MediaItem> secondList = new ArrayList<MediaItem>();
    /**
     * Set only by getInstance and set back to null only by onDestroy.
     */
    public static HomeFragment instance;
    /**
     * Only the top list's adapter is kept in a field; the app and bottom adapters exist only as
     * locals inside bindViews.
     */
    public MixedMediaBadgeAdapter topAdapter;
    /**
     * Overlay that openWallpaper shows before a video detail opens. It is null until bindViews
     * runs, and onResume checks it for null before hiding it.
     */
    public RelativeLayout loadingLayout;
    /**
     * Gets the clicked video's name as its tag just before ImageLoadTask runs on it.
     */
    public ImageView previewImage;
    /**
     * Assigned in bindViews. onPause and onResume call it without a null check, so they depend on
     * the view having been created.
     */
    public LoopingViewPager bannerPager;
    public BannerAdapter bannerAdapter;
    public PageIndicatorView pageIndicator;
    /**
     * Set by updateCounts to the sizes of imageCategory35, imageCategory11, imageCategory9 and
     * videoSea, in that order. Image categories 35, 11 and 9 are the ones openCategory sends for
     * tiles 1 to 3, and video index 3 is videoSea's case in addRandomVideos.
     */
    public TextView firstCount;
    public TextView secondCount;
    public TextView thirdCount;
    public TextView fourthCount;
    /**
     * Horizontal list that shows firstList through topAdapter.
     */
    public RecyclerView categoryList;

    /**
     * All three per-type lists start empty. Each media click rebuilds them from the clicked list,
     * keeping that list's order, and openDetail passes them to the detail screens.
     */
    public ArrayList<MediaLink> listItemImage = new ArrayList<MediaLink>();
    public ArrayList<MediaLink> listItemGif = new ArrayList<MediaLink>();
    /**
     * Filled with five fixed entries by loadAppList before the app row's adapter receives it.
     */
    public final ArrayList<AppItem> listItemApp = new ArrayList<AppItem>();
    public ArrayList<MediaLink> listItemVideo = new ArrayList<MediaLink>();

    /**
     * Returns the same fragment once created, until it is destroyed with its activity, so its
     * lists and view fields live as long as that one object.
     */
    public static HomeFragment getInstance() {
        if (instance == null) {
            instance = new HomeFragment();
        }
        return instance;
    }


    @Override
    public void onItemClick(int position) {

    }

    /**
     * Rebuilds the three per-type lists from secondList, the bottom grid's data, then hands the
     * item to openWallpaper. The rebuild has to come first because openDetail reads those fields.
     */
    @Override
    public void onItemClick(MediaItem mediaItem, int position) {

        // Each pass matches by substring, so a link is sorted by whether its text contains .jpg,
        // .gif or .mp4 anywhere, not only at its end.
        listItemImage.clear();
        // For example, a 32-item secondList with 12 images, 10 gifs and 10 videos leaves the three
        // lists with 12, 10 and 10 entries.
        for (int i = 0; i < secondList.size(); i++) {
            if (secondList.get(i).getLink().contains(".jpg"))
                listItemImage.add(new MediaLink(secondList.get(i).getLink(), secondList.get(i).getName()));
        }
        listItemGif.clear();
        for (int i = 0; i < secondList.size(); i++) {
            if (secondList.get(i).getLink().contains(".gif"))
                listItemGif.add(new MediaLink(secondList.get(i).getLink(), secondList.get(i).getName()));
        }
        listItemVideo.clear();
        for (int i = 0; i < secondList.size(); i++) {
            if (secondList.get(i).getLink().contains(".mp4"))
                listItemVideo.add(new MediaLink(secondList.get(i).getLink(), secondList.get(i).getName()));
        }

        // indexClick is the adapter position within the clicked list; for images, openDetail
        // replaces it with the item's index in listItemImage.
        openWallpaper(mediaItem, position);
    }

    /**
     * Same split as onItemClick, but built from firstList, the top list's data.
     */
    @Override
    public void onItemClick2(MediaItem mediaItem, int position) {
        // Writes over the same shared lists, so the detail screen receives the lists of whichever
        // section was clicked last.
        listItemImage.clear();
        for (int i = 0; i < firstList.size(); i++) {
            if (firstList.get(i).getLink().contains(".jpg"))
                listItemImage.add(new MediaLink(firstList.get(i).getLink(), firstList.get(i).getName()));
        }
        listItemGif.clear();
        for (int i = 0; i < firstList.size(); i++) {
            if (firstList.get(i).getLink().contains(".gif"))
                listItemGif.add(new MediaLink(firstList.get(i).getLink(), firstList.get(i).getName()));
        }
        listItemVideo.clear();
        for (int i = 0; i < firstList.size(); i++) {
            if (firstList.get(i).getLink().contains(".mp4"))
                listItemVideo.add(new MediaLink(firstList.get(i).getLink(), firstList.get(i).getName()));
        }

        openWallpaper(mediaItem, position);
    }

    /**
     * Each add inserts at the current end of the list, so the result is [1, 2, 3, 4] and
     * BannerAdapter receives four items.
     */
    public final ArrayList<Integer> getPageIds() {
        ArrayList<Integer> bannerImages = new ArrayList<>();
        bannerImages.add(0, 1);
        bannerImages.add(1, 2);
        bannerImages.add(2, 3);
        bannerImages.add(3, 4);
        return bannerImages;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching to container, since the fragment manager adds the returned
        // view itself. bindViews both looks up views and loads data, so every new view reshuffles
        // the media.
        View rootView = inflater.inflate(R.layout.bl, container, false);
        bindViews(rootView);
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the banner's auto-scroll while the fragment is not in front; onResume starts it
        // again.
        bannerPager.pauseAutoScroll();
    }

    @Override
    public void onResume() {
        super.onResume();
        bannerPager.resumeAutoScroll();
        // Hides the overlay that openWallpaper shows before opening a video detail, so it is gone
        // when the user comes back.
        if (loadingLayout != null) loadingLayout.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Lets getInstance build a new fragment next time instead of returning this destroyed one.
        instance = null;
    }

    /**
     * Order matters here. loadMedia and loadAppList fill the lists before the adapters are built
     * on them, and the four count views must be bound before updateCounts runs at the end.
     */
    public final void bindViews(View convertView) {

        // Both views must be bound before any click, because openWallpaper's video branch uses
        // them.
        loadingLayout = convertView.findViewById(R.id.j7);
        previewImage = convertView.findViewById(R.id.i_);

        // Reshuffles firstList and secondList each time a view is bound.
        loadMedia();
        loadAppList();

        // All four tiles route to onClick, which tells them apart by view id.
        convertView.findViewById(R.id.cy).setOnClickListener(this);
        convertView.findViewById(R.id.cz).setOnClickListener(this);
        convertView.findViewById(R.id.d0).setOnClickListener(this);
        convertView.findViewById(R.id.d1).setOnClickListener(this);

        firstCount = convertView.findViewById(R.id.si);
        secondCount = convertView.findViewById(R.id.sj);
        thirdCount = convertView.findViewById(R.id.sk);
        fourthCount = convertView.findViewById(R.id.sl);

        categoryList = convertView.findViewById(R.id.nf);
        RecyclerView appList = convertView.findViewById(R.id.ne);
        RecyclerView mediaList = convertView.findViewById(R.id.nd);

        // Each RecyclerView needs its own layout manager, because one manager cannot be attached
        // to two RecyclerViews.
        LinearLayoutManager layoutManagerH = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        LinearLayoutManager layoutManagerH2 = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        // The bottom grid uses three columns.
        GridLayoutManager layoutManagerV = new GridLayoutManager(getActivity(), 3);

        categoryList.setLayoutManager(layoutManagerH);
        appList.setLayoutManager(layoutManagerH2);
        mediaList.setLayoutManager(layoutManagerV);

        // firstList feeds the top row, listItemApp the app row and secondList the bottom grid.
        topAdapter = new MixedMediaBadgeAdapter(getActivity(), firstList, this);
        RoundedImageAdapter appAdapter = new RoundedImageAdapter(listItemApp, getActivity(), this);
        MixedMediaAdapter bottomAdapter = new MixedMediaAdapter(getActivity(), secondList, this);

        categoryList.setAdapter(topAdapter);
        appList.setAdapter(appAdapter);
        mediaList.setAdapter(bottomAdapter);

        // Tells each adapter once that its list, filled above, is ready to draw.
        topAdapter.notifyDataSetChanged();
        appAdapter.notifyDataSetChanged();
        bottomAdapter.notifyDataSetChanged();

        //banner
        bannerPager = convertView.findViewById(R.id.td);
        pageIndicator = convertView.findViewById(R.id.hl);
        bannerAdapter = new BannerAdapter(getContext(), getPageIds(), true);
        bannerPager.setAdapter(bannerAdapter);
        // Reads the count from the pager only after its adapter is set, since the count depends on
        // that adapter.
        pageIndicator.setCount(bannerPager.getIndicatorCount());
        // Keeps the dot indicator in step with the pager. It updates the selection when the page
        // changes and the partial progress while a swipe is under way.
        bannerPager.setIndicatorPageChangeListener(new LoopingViewPager.IndicatorPageChangeListener() {
            @Override
            public void onIndicatorPageChange(int newIndicatorPosition) {
                pageIndicator.setSelection(newIndicatorPosition);
            }

            @Override
            public void onIndicatorProgress(int newIndicatorPosition, float progressPercentage) {
                pageIndicator.setProgress(newIndicatorPosition, progressPercentage);
            }
        });

        // Runs last because it writes to the four count views bound above.
        updateCounts();
    }

    /**
     * Builds one pool of 63 link/name pairs, 21 each from a random image, video and gif category,
     * tags each pair with a kind, then shuffles the pool and splits it. The calls run images,
     * videos, gifs because the video and gif steps borrow from the front of the pool when their
     * category is short.
     */
    public final void loadMedia() {
        try {
            ArrayList<String> link = new ArrayList<String>();
            ArrayList<String> nameImage = new ArrayList<String>();
            ArrayList<MediaItem> value_temp = new ArrayList<MediaItem>();
            // link and nameImage grow in step, so the name at index i belongs to the link at index
            // i.
            addRandomImages(link, nameImage);
            addRandomVideos(link, nameImage);
            addRandomGifs(link, nameImage);
            // These clears run only after the three add calls return. addRandomVideos and
            // addRandomGifs have no catch of their own, so a throw from either leaves firstList
            // and secondList with their previous contents.
            firstList.clear();
            secondList.clear();
            value_temp.clear();
            // kind is declared outside the loop, so a link containing none of the three extensions
            // keeps the kind of the item before it, or the empty string if it is first.
            String kind = "";
            for (int i = 0; i < link.size(); i++) {
                // .mp4 is tested first, so a link containing both .mp4 and .jpg is tagged Video.
                if (link.get(i).contains(".mp4")) {
                    kind = "Video";
                } else if (link.get(i).contains(".jpg")) {
                    kind = "Image";
                } else if (link.get(i).contains(".gif")) {
                    kind = "Gif";
                }
                // The name comes from the same index as the link, which keeps each pair matched
                // before the shuffle.
                value_temp.add(new MediaItem(link.get(i), kind, nameImage.get(i)));
            }
            // After the shuffle the first size/2 items go to firstList and the rest to secondList.
            // With 63 items that is 31 and 32, so an odd count puts the extra item in secondList.
            Collections.shuffle(value_temp);
            for (int i = 0; i < (value_temp.size()) / 2; i++) {
                firstList.add(value_temp.get(i));
            }

            for (int i = value_temp.size() / 2; i < value_temp.size(); i++) {
                secondList.add(value_temp.get(i));
            }

        } catch (Exception e) {
            // The failure is only printed; the lists keep whatever they held at that point.
            e.printStackTrace();
        }
    }

    /**
     * Picks one of eight gif categories at random and appends 21 pairs to the caller's lists. The
     * chosen category is queued first and the caller's 42 existing entries after it. A category
     * shorter than 21 is therefore topped up from the start of the pool, which holds the images:
     * 15 gifs plus the first 6 images, for example.
     */
    public final void addRandomGifs(List<String> linkList, List<String> namelist) {
        // nextInt(8) gives 0 to 7, one value for each case below, so the switch always fills
        // linkLists.
        int i = new Random().nextInt(8);
        int total = 21;
        List<String> linkLists = new ArrayList<>();
        List<String> namelists = new ArrayList<>();
        switch (i) {
            case 0:
                for (int j = 0; j < Catalog.gifAnimal.length; j++) {
                    linkLists.add(Catalog.getLink(Catalog.gifAnimal[j]));
                    // Links come from getLink and names from getGifName, one pair for each array
                    // entry.
                    namelists.add(Catalog.getGifName(Catalog.gifAnimal[j]));
                }
                break;
            case 1:
                for (int j = 0; j < Catalog.gifLove.length; j++) {
                    linkLists.add(Catalog.getLink(Catalog.gifLove[j]));
                    namelists.add(Catalog.getGifName(Catalog.gifLove[j]));
                }
                break;
            case 2:
                for (int j = 0; j < Catalog.gifNature.length; j++) {
                    linkLists.add(Catalog.getLink(Catalog.gifNature[j]));
                    namelists.add(Catalog.getGifName(Catalog.gifNature[j]));
                }
                break;
            case 3:
                for (int j = 0; j < Catalog.gifPeople.length; j++) {
                    linkLists.add(Catalog.getLink(Catalog.gifPeople[j]));
                    namelists.add(Catalog.getGifName(Catalog.gifPeople[j]));
                }
                break;
            case 4:
                for (int j = 0; j < Catalog.gifSpace.length; j++) {
                    linkLists.add(Catalog.getLink(Catalog.gifSpace[j]));
                    namelists.add(Catalog.getGifName(Catalog.gifSpace[j]));
                }
                break;
            case 5:
                for (int j = 0; j < Catalog.gifSpecial.length; j++) {
                    linkLists.add(Catalog.getLink(Catalog.gifSpecial[j]));
                    namelists.add(Catalog.getGifName(Catalog.gifSpecial[j]));
                }
                break;
            case 6:
                for (int j = 0; j < Catalog.gifSport.length; j++) {
                    linkLists.add(Catalog.getLink(Catalog.gifSport[j]));
                    namelists.add(Catalog.getGifName(Catalog.gifSport[j]));
                }
                break;
            case 7:
                for (int j = 0; j < Catalog.gifOther.length; j++) {
                    linkLists.add(Catalog.getLink(Catalog.gifOther[j]));
                    namelists.add(Catalog.getGifName(Catalog.gifOther[j]));
                }
                break;
        }

        // Queuing the caller's entries behind the category is what lets the loop below still reach
        // 21 items when the category is short.
        linkLists.addAll(linkList);
        namelists.addAll(namelist);

        // Reads the first 21 queued pairs. If the category and the pool together hold fewer, get
        // throws and the exception reaches loadMedia's catch.
        for (int j = 0; j < total; j++) {
            linkList.add(linkLists.get(j));
            namelist.add(namelists.get(j));
        }

    }

    /**
     * Fills the caller's lists with the first 21 entries of one of 36 random image categories. It
     * appends the category, copies both lists aside, clears them and copies back only 21 pairs.
     * Any entries the lists held before the call come first and count toward those 21.
     */
    public final void addRandomImages(List<String> linkList, List<String> namelist) {
        try {
            // nextInt(36) gives 0 to 35, matching the 36 cases below.
            int i = new Random().nextInt(36);
            switch (i) {
                case 0:
                    for (int j = 0; j < Catalog.imageCategory0.length; j++) {
                        linkList.add(Catalog.getLink(Catalog.imageCategory0[j]));
                        namelist.add(Catalog.getImageName(Catalog.imageCategory0[j]));
                    }
                    break;
                case 1:
                    for (int j = 0; j < Catalog.imageCategory1.length; j++) {
                        linkList.add((Catalog.getLink(Catalog.imageCategory1[j])));
                        namelist.add(Catalog.getImageName(Catalog.imageCategory1[j]));
                    }
                    break;
                case 2:
                    for (int j = 0; j < Catalog.imageCategory2.length; j++) {
                        linkList.add(Catalog.getLink(Catalog.imageCategory2[j]));
                        namelist.add(Catalog.getImageName(Catalog.imageCategory2[j]));
                    }
                    break;
                case 3:
                    for (int j = 0; j < Catalog.imageCategory3.length; j++) {
                        linkList.add((Catalog.getLink(Catalog.imageCategory3[j])));
                        namelist.add(Catalog.getImageName(Catalog.imageCategory3[j]));
                    }
                    break;
                case 4:
                    for (int j = 0; j < Catalog.imageCategory4.length; j++) {
                        linkList.add((Catalog.getLink(Catalog.imageCategory4[j])));
                        namelist.add(Catalog.getImageName(Catalog.imageCategory4[j]));
                    }
                    break;
                case 5:
                    for (int j = 0; j < Catalog.imageCategory5.length; j++) {
                        linkList.add(Catalog.getLink(Catalog.imageCategory5[j]));
                        namelist.add(Catalog.getImageName(Catalog.imageCategory5[j]));
                    }
                    break;
                case 6:
                    for (int j = 0; j < Catalog.imageCategory6.length; j++) {
                        linkList.add(Catalog.getLink(Catalog.imageCategory6[j]));
                        namelist.add(Catalog.getImageName(Catalog.imageCategory6[j]));
                    }
                    break;
                case 7:
                    for (int j = 0; j < Catalog.imageCategory7.length; j++) {
                        linkList.add(Catalog.getLink(Catalog.imageCategory7[j]));
                        namelist.add(Catalog.getImageName(Catalog.imageCategory7[j]));
                    }
                    break;

                case 8:
                    for (int j = 0; j < Catalog.imageCategory8.length; j++) {
                        linkList.add(Catalog.getLink(Catalog.imageCategory8[j]));
                        namelist.add(Catalog.getImageName(Catalog.imageCategory8[j]));
                    }
                    break;
                case 9:
                    for (int j = 0; j < Catalog.imageCategory9.length; j++) {
                        linkList.add(Catalog.getLink(Catalog.imageCategory9[j]));
                        namelist.add(Catalog.getImageName(Catalog.imageCategory9[j]));
                    }
                    break;
                case 10:
                    for (int j = 0; j < Catalog.imageCategory10.length; j++) {
                        linkList.add(Catalog.getLink(Catalog.imageCategory10[j]));
                        namelist.add(Catalog.getImageName(Catalog.imageCategory10[j]));
                    }
                    break;
                case 11:
                    for (int j = 0; j < Catalog.imageCategory11.length; j++) {
                        linkList.add(Catalog.getLink(Catalog.imageCategory11[j]));
                        namelist.add(Catalog.getImageName(Catalog.imageCategory11[j]));
                    }
                    break;
                case 12:
                    for (int j = 0; j < Catalog.imageCategory12.length; j++) {
                        linkList.add(Catalog.getLink(Catalog.imageCategory12[j]));
                        namelist.add(Catalog.getImageName(Catalog.imageCategory12[j]));
                    }
                    break;
                case 13:
                    for (int j = 0; j < Catalog.imageCategory13.length; j++) {
                        linkList.add(Catalog.getLink(Catalog.imageCategory13[j]));
                        namelist.add(Catalog.getImageName(Catalog.imageCategory13[j]));
                    }
                    break;
                case 14:
                    for (int j = 0; j < Catalog.imageCategory14.length; j++) {
                        linkList.add(Catalog.getLink(Catalog.imageCategory14[j]));
                        namelist.add(Catalog.getImageName(Catalog.imageCategory14[j]));
                    }
                    break;
                case 15:
                    for (int j = 0; j < Catalog.imageCategory15.length; j++) {
                        linkList.add(Catalog.getLink(Catalog.imageCategory15[j]));
                        namelist.add(Catalog.getImageName(Catalog.imageCategory15[j]));
                    }
                    break;
                case 16:
                    for (int j = 0; j < Catalog.imageCategory16.length; j++) {
                        linkList.add(Catalog.getLink(Catalog.imageCategory16[j]));
                        namelist.add(Catalog.getImageName(Catalog.imageCategory16[j]));
                    }
                    break;
                case 17:
                    for (int j = 0; j < Catalog.imageCategory17.length; j++) {
                        linkList.add(Catalog.getLink(Catalog.imageCategory17[j]));
                        namelist.add(Catalog.getImageName(Catalog.imageCategory17[j]));
                    }
                    break;
                case 18:
                    for (int j = 0; j < Catalog.imageCategory18.length; j++) {
                        linkList.add(Catalog.getLink(Catalog.imageCategory18[j]));
                        namelist.add(Catalog.getImageName(Catalog.imageCategory18[j]));
                    }
                    break;
                case 19:
                    for (int j = 0; j < Catalog.imageCategory19.length; j++) {
                        linkList.add(Catalog.getLink(Catalog.imageCategory19[j]));
                        namelist.add(Catalog.getImageName(Catalog.imageCategory19[j]));
                    }
                    break;
                case 20:
                    for (int j = 0; j < Catalog.imageCategory20.length; j++) {
                        linkList.add(Catalog.getLink(Catalog.imageCategory20[j]));
                        namelist.add(Catalog.getImageName(Catalog.imageCategory20[j]));
                    }
                    break;
                case 21:
                    for (int j = 0; j < Catalog.imageCategory21.length; j++) {
                        linkList.add(Catalog.getLink(Catalog.imageCategory21[j]));
                        namelist.add(Catalog.getImageName(Catalog.imageCategory21[j]));
                    }
                    break;
                case 22:
                    for (int j = 0; j < Catalog.imageCategory22.length; j++) {
                        linkList.add(Catalog.getLink(Catalog.imageCategory22[j]));
                        namelist.add(Catalog.getImageName(Catalog.imageCategory22[j]));
                    }
                    break;
                case 23:
                    for (int j = 0; j < Catalog.imageCategory23.length; j++) {
                        linkList.add(Catalog.getLink(Catalog.imageCategory23[j]));
                        namelist.add(Catalog.getImageName(Catalog.imageCategory23[j]));
                    }
                    break;
                case 24:
                    for (int j = 0; j < Catalog.imageCategory24.length; j++) {
                        linkList.add(Catalog.getLink(Catalog.imageCategory24[j]));
                        namelist.add(Catalog.getImageName(Catalog.imageCategory24[j]));
                    }
                    break;
                case 25:
                    for (int j = 0; j < Catalog.imageCategory25.length; j++) {
                        linkList.add(Catalog.getLink(Catalog.imageCategory25[j]));
                        namelist.add(Catalog.getImageName(Catalog.imageCategory25[j]));
                    }
                    break;
                case 26:
                    for (int j = 0; j < Catalog.imageCategory26.length; j++) {
                        linkList.add(Catalog.getLink(Catalog.imageCategory26[j]));
                        namelist.add(Catalog.getImageName(Catalog.imageCategory26[j]));
                    }
                    break;
                case 27:
                    for (int j = 0; j < Catalog.imageCategory27.length; j++) {
                        linkList.add(Catalog.getLink(Catalog.imageCategory27[j]));
                        namelist.add(Catalog.getImageName(Catalog.imageCategory27[j]));
                    }
                    break;

                case 28:
                    for (int j = 0; j < Catalog.imageCategory28.length; j++) {
                        linkList.add(Catalog.getLink(Catalog.imageCategory28[j]));
                        namelist.add(Catalog.getImageName(Catalog.imageCategory28[j]));
                    }
                    break;
                case 29:
                    for (int j = 0; j < Catalog.imageCategory29.length; j++) {
                        linkList.add(Catalog.getLink(Catalog.imageCategory29[j]));
                        namelist.add(Catalog.getImageName(Catalog.imageCategory29[j]));
                    }
                    break;
                case 30:
                    for (int j = 0; j < Catalog.imageCategory30.length; j++) {
                        linkList.add(Catalog.getLink(Catalog.imageCategory30[j]));
                        namelist.add(Catalog.getImageName(Catalog.imageCategory30[j]));
                    }
                    break;
                case 31:
                    for (int j = 0; j < Catalog.imageCategory31.length; j++) {
                        linkList.add(Catalog.getLink(Catalog.imageCategory31[j]));
                        namelist.add(Catalog.getImageName(Catalog.imageCategory31[j]));
                    }
                    break;
                case 32:
                    for (int j = 0; j < Catalog.imageCategory32.length; j++) {
                        linkList.add(Catalog.getLink(Catalog.imageCategory32[j]));
                        namelist.add(Catalog.getImageName(Catalog.imageCategory32[j]));
                    }
                    break;
                case 33:
                    for (int j = 0; j < Catalog.imageCategory33.length; j++) {
                        linkList.add(Catalog.getLink(Catalog.imageCategory33[j]));
                        namelist.add(Catalog.getImageName(Catalog.imageCategory33[j]));
                    }
                    break;
                case 34:
                    for (int j = 0; j < Catalog.imageCategory34.length; j++) {
                        linkList.add(Catalog.getLink(Catalog.imageCategory34[j]));
                        namelist.add(Catalog.getImageName(Catalog.imageCategory34[j]));
                    }
                    break;

                case 35:
                    for (int j = 0; j < Catalog.imageCategory35.length; j++) {
                        linkList.add(Catalog.getLink(Catalog.imageCategory35[j]));
                        namelist.add(Catalog.getImageName(Catalog.imageCategory35[j]));
                    }
                    break;

            }
            // The copy is taken before the clear; clearing first would lose the entries that are
            // copied back.
            ArrayList<String> lst = new ArrayList<String>();
            ArrayList<String> lstN = new ArrayList<String>();
            lst.addAll(linkList);
            lstN.addAll(namelist);
            linkList.clear();
            namelist.clear();
            int total = 21;
            // With an empty starting list and a category of 21 or more entries, the result is
            // exactly that category's first 21. A shorter category makes get throw partway
            // through; the catch prints it and the lists keep only the pairs copied before the
            // throw.
            for (int j = 0; j < total; j++) {
                linkList.add(lst.get(j));
                namelist.add(lstN.get(j));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks one random video category and appends exactly 21 link/name pairs. The category's
     * entries are queued first; if it has fewer than 21, the shortfall is taken from the front of
     * linkList.
     */
    public final void addRandomVideos(List<String> linkList, List<String> nameList) {
        // nextInt(7) gives 0 to 6, one value for each category case below.
        int i = new Random().nextInt(7);
        ArrayList<String> lst = new ArrayList<String>();
        ArrayList<String> lstN = new ArrayList<String>();
        switch (i) {
            case 0:
                for (int j = 0; j < Catalog.videoAnimal.length; j++) {
                    lst.add(Catalog.getLink(Catalog.videoAnimal[j]));
                    lstN.add(Catalog.getVideoName(Catalog.videoAnimal[j]));
                }
                break;
            case 1:
                for (int j = 0; j < Catalog.videoNature.length; j++) {
                    lst.add(Catalog.getLink(Catalog.videoNature[j]));
                    lstN.add(Catalog.getVideoName(Catalog.videoNature[j]));
                }
                break;
            case 2:
                for (int j = 0; j < Catalog.videoPeople.length; j++) {
                    lst.add(Catalog.getLink(Catalog.videoPeople[j]));
                    lstN.add(Catalog.getVideoName(Catalog.videoPeople[j]));
                }
                break;
            case 3:
                for (int j = 0; j < Catalog.videoSea.length; j++) {
                    lst.add(Catalog.getLink(Catalog.videoSea[j]));
                    lstN.add(Catalog.getVideoName(Catalog.videoSea[j]));
                }
                break;
            case 4:
                for (int j = 0; j < Catalog.videoSpace.length; j++) {
                    lst.add(Catalog.getLink(Catalog.videoSpace[j]));
                    lstN.add(Catalog.getVideoName(Catalog.videoSpace[j]));
                }
                break;
            case 5:
                for (int j = 0; j < Catalog.videoSpecial.length; j++) {
                    lst.add(Catalog.getLink(Catalog.videoSpecial[j]));
                    lstN.add(Catalog.getVideoName(Catalog.videoSpecial[j]));
                }
                break;
            case 6:
                for (int j = 0; j < Catalog.videoVehicle.length; j++) {
                    lst.add(Catalog.getLink(Catalog.videoVehicle[j]));
                    lstN.add(Catalog.getVideoName(Catalog.videoVehicle[j]));
                }
                break;
        }
        // The caller's 21 images are queued behind the category. A category of 15 videos, for
        // example, yields those 15 plus the first 6 images.
        lst.addAll(linkList);
        lstN.addAll(nameList);
        int total = 21;
        // There is no catch here, so a failure goes straight to loadMedia.
        for (int j = 0; j < total; j++) {
            linkList.add(lst.get(j));
            nameList.add(lstN.get(j));
        }
    }

    /**
     * Shows the sizes of four fixed categories on the count views. Each list gets one entry per
     * array element, so its size equals that array's length.
     */
    public final void updateCounts() {
        ArrayList imageCount = new ArrayList();
        ArrayList videoCount = new ArrayList();
        ArrayList natureCount = new ArrayList();
        ArrayList lavaCount = new ArrayList();
        for (int j = 0; j < Catalog.imageCategory35.length; j++) {
            imageCount.add((Catalog.getLink(Catalog.imageCategory35[j])));
        }
        for (int j = 0; j < Catalog.imageCategory11.length; j++) {
            videoCount.add((Catalog.getLink(Catalog.imageCategory11[j])));
        }
        for (int j = 0; j < Catalog.imageCategory9.length; j++) {
            natureCount.add((Catalog.getLink(Catalog.imageCategory9[j])));
        }
        for (int j = 0; j < Catalog.videoSea.length; j++) {
            lavaCount.add((Catalog.getLink(Catalog.videoSea[j])));
        }
        // Concatenating with an empty string turns the int into text. Passing the int alone would
        // select TextView.setText(int), which treats it as a string resource id.
        firstCount.setText(imageCount.size() + "");
        secondCount.setText(videoCount.size() + "");
        thirdCount.setText(natureCount.size() + "");
        fourthCount.setText(lavaCount.size() + "");
    }

    /**
     * Clears first so that running bindViews again does not duplicate the five entries in the list
     * the adapter shows.
     */
    public final void loadAppList() {
        listItemApp.clear();
        listItemApp.add(new AppItem("App1", R.drawable.h0));
        listItemApp.add(new AppItem("App2", R.drawable.gp));
        listItemApp.add(new AppItem("App3", R.drawable.gq));
        listItemApp.add(new AppItem("App4", R.drawable.gt));
        listItemApp.add(new AppItem("App5", R.drawable.gr));
    }

    @Override
    public void onClick(View v) {
        // A view with any other id does nothing.
        switch (v.getId()) {
            case R.id.cy:
                // The first three tiles store IS_CHOOSE_AUTO_WALLPAPER_RANDOM as true before
                // opening. The fourth tile, which opens a video list, leaves it unchanged.
                AppSettings.putBoolean("IS_CHOOSE_AUTO_WALLPAPER_RANDOM", true);
                // Logs a per-tile analytics event with no parameters before the screen opens.
                FirebaseAnalytics.getInstance(getContext()).logEvent("BTN_POPULAR1_TOP_FRG_CLICK_EVENT",null);
                openCategory(1);
                break;
            case R.id.cz:
                AppSettings.putBoolean("IS_CHOOSE_AUTO_WALLPAPER_RANDOM", true);
                FirebaseAnalytics.getInstance(getContext()).logEvent("BTN_POPULAR2_TOP_FRG_CLICK_EVENT",null);
                openCategory(2);
                break;
            case R.id.d0:
                AppSettings.putBoolean("IS_CHOOSE_AUTO_WALLPAPER_RANDOM", true);
                FirebaseAnalytics.getInstance(getContext()).logEvent("BTN_POPULAR3_TOP_FRG_CLICK_EVENT",null);
                openCategory(3);
                break;
            case R.id.d1:
                FirebaseAnalytics.getInstance(getContext()).logEvent("BTN_POPULAR4_TOP_FRG_CLICK_EVENT",null);
                openCategory(4);
                break;
        }
    }

    /**
     * Maps tiles 1 to 3 to image categories 35, 11 and 9 in ListImageOnlineActivity, and tile 4 to
     * video index 3 in ListVideoOnlineActivity, each with a title string. Any other type opens
     * nothing.
     */
    public final void openCategory(int type) {
        switch (type) {
            case 1:
                startActivity(new Intent(getActivity(), ListImageOnlineActivity.class).putExtra("INDEX_CATEGORY", 35).putExtra("TITLE_CATEGORY", getString(R.string.an)));
                break;
            case 2:
                startActivity(new Intent(getActivity(), ListImageOnlineActivity.class).putExtra("INDEX_CATEGORY", 11).putExtra("TITLE_CATEGORY", getString(R.string.am)));
                break;
            case 3:
                startActivity(new Intent(getActivity(), ListImageOnlineActivity.class).putExtra("INDEX_CATEGORY", 9).putExtra("TITLE_CATEGORY", getString(R.string.ah)));
                break;
            case 4:
                // The video list takes its index and title under keys of its own,
                // INDEX_CATEGORY_VIDEO and INDEX_CATEGORY_TITLE, rather than the image keys.
                startActivity(new Intent(getActivity(), ListVideoOnlineActivity.class).putExtra("INDEX_CATEGORY_VIDEO", 3).putExtra("INDEX_CATEGORY_TITLE", getString(R.string.ak)));
                break;
        }
    }

    /**
     * Returns null if bindViews has not yet run on that fragment.
     */
    public static PageIndicatorView getPageIndicator(HomeFragment homeFragment) {
        return homeFragment.pageIndicator;
    }

    /**
     * Opens the detail screen for one of three kinds and passes it the matching per-type list,
     * which the caller must rebuild just before. Any other kind throws IllegalStateException,
     * which openWallpaper, the caller in this class, catches.
     */
    public final void openDetail(MediaItem mediaItem, String kind, int position) {

        Intent intent;
        switch (kind) {
            case ".jpg":
                // The image screen gets the item's index in listItemImage, not its adapter
                // position. If a grid has images at positions 1 and 4, clicking position 4 sends
                // 1. With duplicate links the last match wins, and with no match the adapter
                // position is kept.
                for (int j = 0; j < listItemImage.size(); j++) {
                    if (listItemImage.get(j).getLink().equals(mediaItem.getLink())) {
                        position = j;
                    }
                }
                intent = new Intent(getContext(), DetailImageActivity.class);
                intent.putExtra("LIST_IMAGE", listItemImage);
                intent.putExtra("position_image", position);
                break;
            case ".gif":
                // Gif and video screens get the adapter position unchanged, plus the clicked link
                // itself.
                intent = new Intent(getContext(), DetailGifActivity.class);
                intent.putExtra("LIST_GIF", listItemGif);
                intent.putExtra("LINK_GIF", mediaItem.getLink());
                intent.putExtra("POSITION_GIF", position);
                break;
            case ".mp4":
                intent = new Intent(getContext(), DetailVideoActivity.class);
                intent.putExtra("LIST_VIDEO", listItemVideo);
                intent.putExtra("LINK_VIDEO", mediaItem.getLink());
                intent.putExtra("POSITION_VIDEO", position);
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + kind);
        }

        startActivity(intent);
    }

    /**
     * Routes a clicked item by the extension in its link, testing .jpg, then .mp4, then .gif; a
     * link with none of them does nothing. Each branch derives a number for the item. A user who
     * is not premium goes to PremiumMemberActivity when that number is 9 or more and even;
     * otherwise the detail opens. Any exception is printed and the click ends there.
     */
    public final void openWallpaper(MediaItem mediaItem, int indexClick) {
        try {
            int index;
            if (mediaItem.getLink().contains(".jpg")) {
                // The number is the file name between the last slash and the first .jpg. For
                // .../12.jpg it is 12, so a non-premium user gets the premium screen, while 11
                // (odd) or 8 (below 9) opens the detail. A non-numeric name throws
                // NumberFormatException, which the catch below takes.
                int number = Integer.parseInt(mediaItem.getLink().substring(mediaItem.getLink()
                        .lastIndexOf("/") + 1, mediaItem.getLink().indexOf(".jpg")));

                if (number >= 9 && !AppSettings.isPremium() && number % 2 == 0) {
                    Intent intent = new Intent(getContext(), PremiumMemberActivity.class);
                    // Only this premium intent adds FLAG_ACTIVITY_NEW_TASK; the video and gif
                    // branches start it without flags.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else openDetail(mediaItem, ".jpg", indexClick);

            } else if (mediaItem.getLink().contains(".mp4")) {
                if (mediaItem.getLink().contains("/VideoX/Animal")) {
                    // The key runs from the second slash of the last // to the end of the link.
                    // For a/b//c.mp4 it is /c.mp4. With no // in the link, lastIndexOf gives -1,
                    // -1 + 1 is 0, and the key is the whole link.
                    String strAnimal = mediaItem.getLink().substring(mediaItem.getLink().lastIndexOf("//") + 1);
                    List<String> list = Arrays.asList(Catalog.videoAnimal);
                    // indexOf returns -1 when the key is not in the array, which fails the >= 9
                    // test, so such a video opens.
                    index = list.indexOf(strAnimal);
                } else if (mediaItem.getLink().contains("/VideoX/Nature")) {
                    String strNature = mediaItem.getLink().substring(mediaItem.getLink().lastIndexOf("//") + 1);
                    List<String> list = Arrays.asList(Catalog.videoNature);
                    index = list.indexOf(strNature);
                } else if (mediaItem.getLink().contains("/VideoX/People")) {
                    String strPeople = mediaItem.getLink().substring(mediaItem.getLink().lastIndexOf("//") + 1);
                    List<String> list = Arrays.asList(Catalog.videoPeople);
                    index = list.indexOf(strPeople);
                } else if (mediaItem.getLink().contains("/VideoX/Sea")) {
                    String strSea = mediaItem.getLink().substring(mediaItem.getLink().lastIndexOf("//") + 1);
                    List<String> list = Arrays.asList(Catalog.videoSea);
                    index = list.indexOf(strSea);
                } else if (mediaItem.getLink().contains("/VideoX/Space")) {
                    String strSpace = mediaItem.getLink().substring(mediaItem.getLink().lastIndexOf("//") + 1);
                    List<String> list = Arrays.asList(Catalog.videoSpace);
                    index = list.indexOf(strSpace);
                } else if (mediaItem.getLink().contains("/VideoX/Special")) {
                    String strSpecial = mediaItem.getLink().substring(mediaItem.getLink().lastIndexOf("//") + 1);
                    List<String> list = Arrays.asList(Catalog.videoSpecial);
                    index = list.indexOf(strSpecial);
                } else if (mediaItem.getLink().contains("/VideoX/Vehicle")) {
                    String strVehicle = mediaItem.getLink().substring(mediaItem.getLink().lastIndexOf("//") + 1);
                    List<String> list = Arrays.asList(Catalog.videoVehicle);
                    index = list.indexOf(strVehicle);
                } else {
                    // A link in none of the seven folders gets index 0, which always passes the
                    // gate and opens the detail.
                    index = 0;
                }
                Log.i(TAG, "startWallPaperListAct:video index = " + index);
                Log.i(TAG, "startWallPaperListAct:video item = " + mediaItem.getLink());
                // Same rule as images, applied to the catalog index. For a non-premium user, index
                // 10 opens the premium screen, while 9 or 11 opens the detail.
                if (index >= 9 && index % 2 == 0 && !AppSettings.isPremium()) {
                    startActivity(new Intent(getContext(), PremiumMemberActivity.class));
                } else {
                    // Shows the overlay and starts ImageLoadTask on previewImage, tagged with the
                    // video's name, before the detail activity starts; onResume hides the overlay
                    // again.
                    loadingLayout.setVisibility(View.VISIBLE);
                    previewImage.setTag(mediaItem.getName());
                    new ImageLoadTask().execute(previewImage);
                    openDetail(mediaItem, ".mp4", indexClick);
                }

            } else if (mediaItem.getLink().contains(".gif")) {
                // Same lookup as the video branch, over the eight gif folders and their arrays; no
                // overlay is shown for gifs.
                if (mediaItem.getLink().contains("/GifX/Animal")) {
                    String strAnimal = mediaItem.getLink().substring(mediaItem.getLink().lastIndexOf("//") + 1);
                    List<String> list = Arrays.asList(Catalog.gifAnimal);
                    index = list.indexOf(strAnimal);
                } else if (mediaItem.getLink().contains("/GifX/Love")) {
                    String strLove = mediaItem.getLink().substring(mediaItem.getLink().lastIndexOf("//") + 1);
                    List<String> list = Arrays.asList(Catalog.gifLove);
                    index = list.indexOf(strLove);
                } else if (mediaItem.getLink().contains("/GifX/Nature")) {
                    String strNature = mediaItem.getLink().substring(mediaItem.getLink().lastIndexOf("//") + 1);
                    List<String> list = Arrays.asList(Catalog.gifNature);
                    index = list.indexOf(strNature);
                } else if (mediaItem.getLink().contains("/GifX/People")) {
                    String strPeople = mediaItem.getLink().substring(mediaItem.getLink().lastIndexOf("//") + 1);
                    List<String> list = Arrays.asList(Catalog.gifPeople);
                    index = list.indexOf(strPeople);
                } else if (mediaItem.getLink().contains("/GifX/Space")) {
                    String strSpace = mediaItem.getLink().substring(mediaItem.getLink().lastIndexOf("//") + 1);
                    List<String> list = Arrays.asList(Catalog.gifSpace);
                    index = list.indexOf(strSpace);
                } else if (mediaItem.getLink().contains("/GifX/Special")) {
                    String strSpecial = mediaItem.getLink().substring(mediaItem.getLink().lastIndexOf("//") + 1);
                    List<String> list = Arrays.asList(Catalog.gifSpecial);
                    index = list.indexOf(strSpecial);
                } else if (mediaItem.getLink().contains("/GifX/Sport")) {
                    String strSport = mediaItem.getLink().substring(mediaItem.getLink().lastIndexOf("//") + 1);
                    List<String> list = Arrays.asList(Catalog.gifSport);
                    index = list.indexOf(strSport);
                } else if (mediaItem.getLink().contains("/GifX/Other")) {
                    String strOther = mediaItem.getLink().substring(mediaItem.getLink().lastIndexOf("//") + 1);
                    List<String> list = Arrays.asList(Catalog.gifOther);
                    index = list.indexOf(strOther);
                } else {
                    index = 0;
                }
                Log.i(TAG, "startWallPaperListAct: index = " + index);
                Log.i(TAG, "startWallPaperListAct: item = " + mediaItem.getLink());
                // Non-premium users get the premium screen for even indexes of 10 and up. A key
                // that is not found (-1) or an unknown folder (0) opens the detail.
                if (index >= 9 && index % 2 == 0 && !AppSettings.isPremium()) {
                    startActivity(new Intent(getContext(), PremiumMemberActivity.class));
                } else openDetail(mediaItem, ".gif", indexClick);
            }

        } catch (Exception e) {
            // Catches parse and lookup failures and openDetail's IllegalStateException. In each
            // case no detail screen is started, though a video's overlay may stay visible until
            // onResume.
            e.printStackTrace();
        }
    }

}
