/*
 * Shows a grid of MediaItem entries whose paths may name .jpg, .mp4 or .gif files, and reports a
 * tap on an entry's thumbnail as the item and its position. bind loads the thumbnail with Glide,
 * shows the video icon for .mp4 paths and then calls updateBadge. updateBadge works out a number
 * for the entry and shows the badge only when that number is even and at least 9. For .jpg the
 * number comes from the file name; for .mp4 and .gif it is the entry's place in a Catalog array
 * picked by folder. Only the thumbnail view takes taps, not the rest of the row.
 */
package app.home.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.live.wallpaper.hdwallpapers.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import app.data.Catalog;
import app.home.model.MediaItem;

import java.util.ArrayList;
import java.util.Arrays;

public class MixedMediaAdapter extends RecyclerView.Adapter<MixedMediaAdapter.MixedMediaViewHolder> {

    public LayoutInflater inflater;
    /**
     * The caller's list itself, read by position in onBindViewHolder; getItemCount is its size.
     */
    public ArrayList<MediaItem> items;
    public Context context;

    public OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(MediaItem item, int position);
    }

    public MixedMediaAdapter(Context context, ArrayList<MediaItem> items, OnItemClickListener listener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
        this.items = items;
    }

    @Override
    public MixedMediaAdapter.MixedMediaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.c8, parent, false);
        return new MixedMediaAdapter.MixedMediaViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MixedMediaAdapter.MixedMediaViewHolder holder, int position) {
        MediaItem item = items.get(position);
        holder.bind(item);
        // Without a listener the thumbnail gets no handler. The handler keeps the item and
        // position of this bind and logs the position before calling back.
        if (listener != null) {
            holder.thumbnail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.i("TAG", "onClick: item " + position);
                    listener.onItemClick(item, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Inner classes
     */
    public class MixedMediaViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public ImageView badge;
        public ImageView videoIcon;

        /**
         * Views are found once here and reused each time the holder is bound to another item.
         */
        public MixedMediaViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.i3);
            badge = itemView.findViewById(R.id.ij);
            videoIcon = itemView.findViewById(R.id.il);
        }

        public void bind(MediaItem item) {
            // centerCrop fills the view. One drawable shows while loading and another shows if the
            // load fails.
            RequestOptions options = new RequestOptions().centerCrop()
                    .placeholder(R.drawable.gg)
                    .error(R.drawable.h4);

            // Display thumbnail
            try {
                // Exceptions from starting the load are printed and swallowed, so the video icon
                // and badge below are still set.
                Glide.with(context).load(item.getThumbnail()).apply(options).into(thumbnail);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Video indicator
            if (item.getPath().contains(".mp4")) {
                // A path containing .mp4 anywhere, not only at its end, counts as video. Both
                // branches set visibility, so a recycled holder never keeps the icon from its last
                // row.
                videoIcon.setVisibility(View.VISIBLE);
            } else {
                videoIcon.setVisibility(View.GONE);
            }

            // Badge on even entries from number 9 on
            updateBadge(item);
        }

        public final void updateBadge(MediaItem item) {
            // The branches are tried in the order .jpg, .mp4, .gif, so a path holding more than
            // one of these is handled by the first. A path with none of them leaves the badge as
            // the recycled holder last set it.
            if (item.getPath().contains(".jpg")) {
                // Parses the text between the last slash and the first .jpg as an int. Example:
                // .../12.jpg gives 12, which is even and at least 9, so the badge shows. .../9.jpg
                // is odd and .../8.jpg is below 9, so both hide it. A name that isn't a plain int
                // throws NumberFormatException, and neither this method nor bind catches it.
                int jpgNumber = Integer.parseInt(item.getPath().substring(item.getPath().lastIndexOf("/") + 1, item.getPath().indexOf(".jpg")));
                if (jpgNumber < 9 || jpgNumber % 2 != 0) {
                    badge.setVisibility(View.GONE);
                } else {
                    badge.setVisibility(View.VISIBLE);
                }
            } else if (item.getPath().contains(".mp4")) {
                // Stays 0, which hides the badge, when the path names none of the listed video
                // folders.
                int mp4Index = 0;
                if (item.getPath().contains("/VideoX/Animal")) {
                    // The key is the text after the last double slash. With no double slash,
                    // lastIndexOf gives -1 and the whole path becomes the key. indexOf gives -1
                    // when the key is absent from the array, which also hides the badge.
                    mp4Index = Arrays.asList(Catalog.videoAnimal).indexOf(item.getPath().substring(item.getPath().lastIndexOf("//") + 1));
                } else if (item.getPath().contains("/VideoX/Nature")) {
                    mp4Index = Arrays.asList(Catalog.videoNature).indexOf(item.getPath().substring(item.getPath().lastIndexOf("//") + 1));
                } else if (item.getPath().contains("/VideoX/People")) {
                    mp4Index = Arrays.asList(Catalog.videoPeople).indexOf(item.getPath().substring(item.getPath().lastIndexOf("//") + 1));
                } else if (item.getPath().contains("/VideoX/Sea")) {
                    mp4Index = Arrays.asList(Catalog.videoSea).indexOf(item.getPath().substring(item.getPath().lastIndexOf("//") + 1));
                } else if (item.getPath().contains("/VideoX/Space")) {
                    mp4Index = Arrays.asList(Catalog.videoSpace).indexOf(item.getPath().substring(item.getPath().lastIndexOf("//") + 1));
                } else if (item.getPath().contains("/VideoX/Special")) {
                    mp4Index = Arrays.asList(Catalog.videoSpecial).indexOf(item.getPath().substring(item.getPath().lastIndexOf("//") + 1));
                } else if (item.getPath().contains("/VideoX/Vehicle")) {
                    mp4Index = Arrays.asList(Catalog.videoVehicle).indexOf(item.getPath().substring(item.getPath().lastIndexOf("//") + 1));
                }
                // Example: index 10 or 12 shows the badge, while 9, 11 and 4 hide it.
                if (mp4Index < 9 || mp4Index % 2 != 0) {
                    badge.setVisibility(View.GONE);
                } else {
                    badge.setVisibility(View.VISIBLE);
                }
            } else if (item.getPath().contains(".gif")) {
                // Same scheme as the video branch, using the Catalog gif arrays. The value stays 0
                // when no folder matches.
                int gifIndex = 0;
                if (item.getPath().contains("/GifX/Animal")) {
                    gifIndex = Arrays.asList(Catalog.gifAnimal).indexOf(item.getPath().substring(item.getPath().lastIndexOf("//") + 1));
                } else if (item.getPath().contains("/GifX/Love")) {
                    gifIndex = Arrays.asList(Catalog.gifLove).indexOf(item.getPath().substring(item.getPath().lastIndexOf("//") + 1));
                } else if (item.getPath().contains("/GifX/Nature")) {
                    gifIndex = Arrays.asList(Catalog.gifNature).indexOf(item.getPath().substring(item.getPath().lastIndexOf("//") + 1));
                } else if (item.getPath().contains("/GifX/People")) {
                    gifIndex = Arrays.asList(Catalog.gifPeople).indexOf(item.getPath().substring(item.getPath().lastIndexOf("//") + 1));
                } else if (item.getPath().contains("/GifX/Space")) {
                    gifIndex = Arrays.asList(Catalog.gifSpace).indexOf(item.getPath().substring(item.getPath().lastIndexOf("//") + 1));
                } else if (item.getPath().contains("/GifX/Special")) {
                    gifIndex = Arrays.asList(Catalog.gifSpecial).indexOf(item.getPath().substring(item.getPath().lastIndexOf("//") + 1));
                } else if (item.getPath().contains("/GifX/Sport")) {
                    gifIndex = Arrays.asList(Catalog.gifSport).indexOf(item.getPath().substring(item.getPath().lastIndexOf("//") + 1));
                } else if (item.getPath().contains("/GifX/Other")) {
                    gifIndex = Arrays.asList(Catalog.gifOther).indexOf(item.getPath().substring(item.getPath().lastIndexOf("//") + 1));
                }
                // Example: a gif found at index 14 shows the badge; at index 13 it is hidden.
                if (gifIndex < 9 || gifIndex % 2 != 0) {
                    badge.setVisibility(View.GONE);
                } else {
                    badge.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
