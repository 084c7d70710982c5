/*
 * Binds a list of gallery items to rows that each hold one photo, loaded through ImageLoader from
 * the item's file path. onBindViewHolder loads the image and sets a click handler. That handler
 * looks the item up again at click time and reports the position, row view and item to the
 * ItemClickListener from the constructor. The constructor stores the list reference without
 * copying it, so its current contents are read on every bind and click.
 */
package com.talvotix.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.talvotix.R;
import com.talvotix.db.entity.ProjectDetailResponse;
import com.talvotix.listener.ItemClickListener;
import com.talvotix.utils.ImageLoader;

import java.util.ArrayList;

public final class GalleryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Activity activity;
    private final ArrayList<ProjectDetailResponse.GalleryItem> galleryItems;
    private final ItemClickListener listener;

    public GalleryAdapter(Activity activity, ArrayList<ProjectDetailResponse.GalleryItem> galleryItems, ItemClickListener listener) {
        super();
        this.activity = activity;
        this.galleryItems = galleryItems;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list fails here with NullPointerException rather than reporting zero rows.
        ArrayList<ProjectDetailResponse.GalleryItem> temp = this.galleryItems;
        if (temp == null) {
            throw new NullPointerException();
        }
        return temp.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as the view type gives every row its own type, so RecyclerView reuses
        // a holder only for the same position.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against parent but not attached, because RecyclerView attaches the
        // row itself.
        View view = LayoutInflater.from(this.activity).inflate(R.layout.item_recycler_photo_gallery, parent, false);
        return new GalleryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageLoader.Companion imageLoader = ImageLoader.Companion;
        Activity context = this.activity;
        ArrayList<ProjectDetailResponse.GalleryItem> temp = this.galleryItems;
        if (temp == null) {
            throw new NullPointerException();
        }
        ProjectDetailResponse.GalleryItem item = temp.get(position);
        // A null entry in the list passes a null path on to ImageLoader instead of failing here.
        imageLoader.loadUrl(context, item != null ? item.getFilePath() : null, (ImageView) holder.itemView.findViewById(R.id.iv_photo_gallery));
        ((AppCompatImageView) holder.itemView.findViewById(R.id.iv_photo_gallery)).setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View v) {
                // The position is the one captured at bind time, while the item is fetched from
                // the list when the click happens. A null entry throws NullPointerException before
                // the listener is called.
                ItemClickListener listener = GalleryAdapter.this.getListener();
                int i = position;
                View view = holder.itemView;
                ArrayList<ProjectDetailResponse.GalleryItem> list = GalleryAdapter.this.getGalleryItems();
                ProjectDetailResponse.GalleryItem clickedItem = list != null ? list.get(position) : null;
                if (clickedItem == null) {
                    throw new NullPointerException();
                }
                listener.onItemClick(i, view, clickedItem);
            }
        });
    }

    public final ArrayList<ProjectDetailResponse.GalleryItem> getGalleryItems() {
        return this.galleryItems;
    }

    public final ItemClickListener getListener() {
        return this.listener;
    }

    public static final class GalleryViewHolder extends RecyclerView.ViewHolder {

        public GalleryViewHolder(View view) {
            super(view);
        }
    }
}
