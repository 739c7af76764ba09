/*
 * Shows image categories as MediaItem rows, each with a thumbnail, a name and a count, and reports
 * a tap on the thumbnail as the row's position. onCreateViewHolder inflates a row, and the holder
 * finds its three views once. onBindViewHolder calls bind and then attaches the tap handler. bind
 * loads only web thumbnails and sets the name, then updateSizeLabel picks a Catalog.imageCategory
 * array by the item's index in items and shows its length. The count shown therefore depends on
 * where the item sits in the list, not on any field of the item.
 */
package app.home.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.live.wallpaper.hdwallpapers.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import app.data.Catalog;
import app.home.model.MediaItem;

import java.util.ArrayList;
import java.util.List;

public class WallpaperListAdapter extends RecyclerView.Adapter<WallpaperListAdapter.WallpaperViewHolder> {
    public LayoutInflater inflater;
    /**
     * Starts empty, but the constructor always replaces it with the caller's list. getItemCount,
     * onBindViewHolder and updateSizeLabel all read that same list.
     */
    public List<MediaItem> items = new ArrayList<>();
    public Context context;
    /**
     * May be null, in which case no thumbnail gets a click handler.
     */
    public OnItemClickListener listener;

    public interface OnItemClickListener {
        void onWallpaperClick(int position);
    }

    /**
     * The list is stored as given, so later changes to it are seen on the next bind.
     */
    public WallpaperListAdapter(List<MediaItem> items, Context context, OnItemClickListener listener) {
        this.items = items;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }


    @Override
    public WallpaperListAdapter.WallpaperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = inflater.inflate(R.layout.c6, parent, false);
        return new WallpaperListAdapter.WallpaperViewHolder(view);
    }

    @Override
    public void onBindViewHolder(WallpaperListAdapter.WallpaperViewHolder holder, int position) {
        holder.bind(items.get(position));
        // Only the thumbnail takes taps, not the title or count. The handler logs and then reports
        // the position given to this bind.
        if (listener != null) {
            holder.thumbnail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.i("TAG", "onClick: item " + position);
                    listener.onWallpaperClick(position);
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
    public class WallpaperViewHolder extends RecyclerView.ViewHolder {
        /**
         * Found once in the constructor and reused across every bind of this holder.
         */
        public ImageView thumbnail;
        public TextView title;
        public TextView sizeLabel;

        public WallpaperViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.i1);
            title = itemView.findViewById(R.id.sz);
            sizeLabel = itemView.findViewById(R.id.sg);
        }

        public void bind(MediaItem item) {
            // centerCrop fills the view. One drawable shows while loading and another shows if the
            // load fails.
            RequestOptions options = new RequestOptions().centerCrop()
                    .placeholder(R.drawable.gg)
                    .error(R.drawable.h4);
            try {
                // Only thumbnails containing "http" are loaded. For any other value the view's
                // previous load is cleared. A null thumbnail throws inside the try and is only
                // printed.
                if (item.getThumbnail().contains("http")) {
                    Glide.with(context).load(item.getThumbnail()).apply(options).into(thumbnail);
                } else {
                    Glide.with(context).clear(thumbnail);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The title and count are set outside the try, so they are filled even when the
            // thumbnail step throws.
            title.setText(item.getName());
            updateSizeLabel(item);
        }

        // Shows the length of the catalog array that belongs to the item's position
        public final void updateSizeLabel(MediaItem item) {
            // indexOf uses MediaItem equality and returns the first match, so duplicate items all
            // show the first one's count. An item not in the list gives -1.
            int index = items.indexOf(item);
            Log.i("TAG", "setTvSizeItem: index = " + index);
            // Only indices 0 to 35 set the text. For -1 or any larger index the label is left
            // unchanged and keeps the text from the holder's previous row. Example: the fourth
            // item, at index 3, shows Catalog.imageCategory3.length.
            switch (index) {
                case 0:
                    sizeLabel.setText("" + Catalog.imageCategory0.length);
                    break;
                case 1:
                    sizeLabel.setText("" + Catalog.imageCategory1.length);
                    break;
                case 2:
                    sizeLabel.setText("" + Catalog.imageCategory2.length);
                    break;
                case 3:
                    sizeLabel.setText("" + Catalog.imageCategory3.length);
                    break;
                case 4:
                    sizeLabel.setText("" + Catalog.imageCategory4.length);
                    break;
                case 5:
                    sizeLabel.setText("" + Catalog.imageCategory5.length);
                    break;
                case 6:
                    sizeLabel.setText("" + Catalog.imageCategory6.length);
                    break;
                case 7:
                    sizeLabel.setText("" + Catalog.imageCategory7.length);
                    break;
                case 8:
                    sizeLabel.setText("" + Catalog.imageCategory8.length);
                    break;
                case 9:
                    sizeLabel.setText("" + Catalog.imageCategory9.length);
                    break;
                case 10:
                    sizeLabel.setText("" + Catalog.imageCategory10.length);
                    break;
                case 11:
                    sizeLabel.setText("" + Catalog.imageCategory11.length);
                    break;
                case 12:
                    sizeLabel.setText("" + Catalog.imageCategory12.length);
                    break;
                case 13:
                    sizeLabel.setText("" + Catalog.imageCategory13.length);
                    break;
                case 14:
                    sizeLabel.setText("" + Catalog.imageCategory14.length);
                    break;
                case 15:
                    sizeLabel.setText("" + Catalog.imageCategory15.length);
                    break;
                case 16:
                    sizeLabel.setText("" + Catalog.imageCategory16.length);
                    break;
                case 17:
                    sizeLabel.setText("" + Catalog.imageCategory17.length);
                    break;
                case 18:
                    sizeLabel.setText("" + Catalog.imageCategory18.length);
                    break;
                case 19:
                    sizeLabel.setText("" + Catalog.imageCategory19.length);
                    break;
                case 20:
                    sizeLabel.setText("" + Catalog.imageCategory20.length);
                    break;
                case 21:
                    sizeLabel.setText("" + Catalog.imageCategory21.length);
                    break;
                case 22:
                    sizeLabel.setText("" + Catalog.imageCategory22.length);
                    break;
                case 23:
                    sizeLabel.setText("" + Catalog.imageCategory23.length);
                    break;
                case 24:
                    sizeLabel.setText("" + Catalog.imageCategory24.length);
                    break;
                case 25:
                    sizeLabel.setText("" + Catalog.imageCategory25.length);
                    break;
                case 26:
                    sizeLabel.setText("" + Catalog.imageCategory26.length);
                    break;
                case 27:
                    sizeLabel.setText("" + Catalog.imageCategory27.length);
                    break;
                case 28:
                    sizeLabel.setText("" + Catalog.imageCategory28.length);
                    break;
                case 29:
                    sizeLabel.setText("" + Catalog.imageCategory29.length);
                    break;
                case 30:
                    sizeLabel.setText("" + Catalog.imageCategory30.length);
                    break;
                case 31:
                    sizeLabel.setText("" + Catalog.imageCategory31.length);
                    break;
                case 32:
                    sizeLabel.setText("" + Catalog.imageCategory32.length);
                    break;
                case 33:
                    sizeLabel.setText("" + Catalog.imageCategory33.length);
                    break;
                case 34:
                    sizeLabel.setText("" + Catalog.imageCategory34.length);
                    break;
                case 35:
                    sizeLabel.setText("" + Catalog.imageCategory35.length);
                    break;
            }
        }
    }
}
