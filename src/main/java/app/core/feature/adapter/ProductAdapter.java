/*
 * Binds a list of ProductItem values into RecyclerView rows built from item_product, one row per
 * item in list order. onCreateViewHolder inflates a row, and its holder finds the image and label
 * views once; onBindViewHolder then fills them from the item at that position.
 */
package app.core.feature.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.live.wallpaper.hdwallpapers.R;

import app.core.feature.model.ProductItem;

import java.util.List;

/**
 * Shows one row per ProductItem, with its image and label.
 */
public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ProductViewHolder> {

    /**
     * The caller's list itself is kept, so a change to it shows only after the adapter gets a
     * notify call.
     */
    public List<ProductItem> items;
    public LayoutInflater inflater;

    public ProductAdapter(List<ProductItem> items, Context context) {
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; passing parent still
        // gives the row its layout params.
        return new ProductViewHolder(inflater.inflate(R.layout.item_product, parent, false));
    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, int position) {
        // image is a drawable resource id, so it must name a real drawable.
        holder.image.setImageResource(items.get(position).image);
        holder.label.setText(items.get(position).label);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ProductViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView label;

        public ProductViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.product_image);
            label = itemView.findViewById(R.id.product_label);
        }
    }
}
