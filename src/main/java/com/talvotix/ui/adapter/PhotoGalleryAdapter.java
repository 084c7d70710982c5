/*
 * Binds a list of project image items to rows that each hold one photo, loaded through ImageLoader
 * from the item's construction image. onBindViewHolder loads the image and sets a click handler.
 * That handler re-reads the item at click time and passes the position, row view and item to the
 * ItemClickListener from the constructor. The constructor stores the list reference without
 * copying it, so later changes are read on the next bind or click.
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
import com.talvotix.db.entity.ProjectListingResult;
import com.talvotix.listener.ItemClickListener;
import com.talvotix.utils.ImageLoader;

import java.util.ArrayList;

public final class PhotoGalleryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Activity activity;
    private final ArrayList<ProjectListingResult.ImageListItem> images;
    private final ItemClickListener listener;

    public PhotoGalleryAdapter(Activity activity,ArrayList<ProjectListingResult.ImageListItem> images, ItemClickListener listener) {
        super();
        this.activity = activity;
        this.images = images;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list fails with NullPointerException instead of giving zero rows.
        ArrayList<ProjectListingResult.ImageListItem> temp = this.images;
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
        // This reuses the gallery photo row layout, inflated unattached because RecyclerView adds
        // the row itself.
        View view = LayoutInflater.from(this.activity).inflate(R.layout.item_recycler_photo_gallery, parent, false);
        return new PhotoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageLoader.Companion imageLoader = ImageLoader.Companion;
        Activity context = this.activity;
        ArrayList<ProjectListingResult.ImageListItem> temp = this.images;
        if (temp == null) {
            throw new NullPointerException();
        }
        ProjectListingResult.ImageListItem item = temp.get(position);
        // A null entry in the list passes a null value on to ImageLoader instead of failing here.
        imageLoader.loadUrl(context, item != null ? item.getConstructionImage() : null, (ImageView) holder.itemView.findViewById(R.id.iv_photo_gallery));
        ((AppCompatImageView) holder.itemView.findViewById(R.id.iv_photo_gallery)).setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View v) {
                // The handler uses the bind-time position but reads the item from the list on
                // click. A null list or null entry throws NullPointerException before the listener
                // runs.
                ItemClickListener listener = PhotoGalleryAdapter.this.getListener();
                int i = position;
                View view = holder.itemView;
                ArrayList<ProjectListingResult.ImageListItem> list = PhotoGalleryAdapter.this.getImages();
                ProjectListingResult.ImageListItem clickedItem = null;
                if (list != null) {
                    clickedItem = list.get(position);
                }
                if (clickedItem == null) {
                    throw new NullPointerException();
                }
                listener.onItemClick(i, view, clickedItem);
            }
        });
    }

    public final ArrayList<ProjectListingResult.ImageListItem> getImages() {
        return this.images;
    }

    public final ItemClickListener getListener() {
        return this.listener;
    }

    public static final class PhotoViewHolder extends RecyclerView.ViewHolder {

        public PhotoViewHolder(View view) {
            super(view);
        }
    }
}
