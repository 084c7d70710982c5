/*
 * Feeds a RecyclerView with up to two construction update rows. Each row shows a title, a creation
 * date and a strip of up to three image thumbnails. onCreateViewHolder inflates one row layout,
 * and onBindViewHolder does the rest: it fills the texts, applies an orange tint when
 * AppConfig.ACCESS is enabled, picks a thumbnail layout from the size of the update's image list,
 * and wires click handlers. Those handlers read the context and list through getContext and
 * getItems when tapped, and open one of two gallery activities with the update's full image list.
 * The list passed to the constructor is kept by reference and drives both the row count and every
 * bind.
 */
package com.talvotix.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.talvotix.R;
import com.talvotix.db.entity.ProjectListingResult;
import com.talvotix.listener.ItemClickListener;
import com.talvotix.ui.activity.ImageStatusGalleryPagerActivity;
import com.talvotix.ui.activity.ProjectStatusGalleryActivity;
import com.talvotix.utils.AppConfig;
import com.talvotix.utils.ImageLoader;

import java.util.ArrayList;

public final class ConstructionUpdateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used to inflate rows, resolve the orange colour and drawable, build intents and start
     * activities. It is assigned only in the constructor.
     */
    private Context context;
    /**
     * The caller's list, held by reference rather than copied, so later edits by the caller show
     * up on the next bind. Entries past index 1 are never bound because getItemCount stops at two.
     */
    private final ArrayList<ProjectListingResult.ConstructionUpdateItem> items;
    private final ItemClickListener listener;

    /**
     * Keeps no child view references, so onBindViewHolder finds every child again with
     * findViewById on each bind.
     */
    public static final class StatusViewHolder extends RecyclerView.ViewHolder {
        public StatusViewHolder(View view) {
            super(view);
        }
    }

    /**
     * All three arguments are stored exactly as given. mList must be non-null, because
     * getItemCount calls size() on it without a check.
     */
    public ConstructionUpdateAdapter(Context context, ArrayList<ProjectListingResult.ConstructionUpdateItem> mList, ItemClickListener listener) {
        super();
        this.context = context;
        this.items = mList;
        this.listener = listener;
    }

    // Shows at most two updates.
    @Override
    public int getItemCount() {
        // Works like Math.min(size, 2). A list of 5 gives 2 rows, a list of 1 gives 1 row, and an
        // empty list gives no rows.
        return this.items.size() <= 2 ? this.items.size() : 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so RecyclerView reuses a holder only for the same
        // position. Several branches in onBindViewHolder leave some visibilities unset, so a
        // holder keeps whatever state its own earlier binds gave it and never receives another
        // row's state.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself. viewType
        // is ignored, since every type shares this one layout.
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_project_status_list, viewGroup, false);
        return new StatusViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        View view = holder.itemView;
        // Title and date come straight from the item at this position. Every child lookup in this
        // method goes through holder.itemView.
        AppCompatTextView tv_sub_proj_name = (AppCompatTextView) view.findViewById(R.id.tv_sub_proj_name);
        tv_sub_proj_name.setText(this.items.get(position).getTitle());
        View view2 = holder.itemView;
        AppCompatTextView tv_sub_proj_date = (AppCompatTextView) view2.findViewById(R.id.tv_sub_proj_date);
        tv_sub_proj_date.setText(this.items.get(position).getCreatedDate());
        // When the flag is on, the tint view and the status icon turn orange. When it is off,
        // nothing here resets them, so they keep the layout defaults or what an earlier bind of
        // this holder set.
        if (AppConfig.ACCESS.isEnabled()) {
            View view3 = holder.itemView;
            AppCompatImageView iv_blue_tint = (AppCompatImageView) view3.findViewById(R.id.iv_blue_tint);
            iv_blue_tint.setBackgroundColor(ContextCompat.getColor(this.context, R.color.orange));
            View view4 = holder.itemView;
            AppCompatImageView iv_status = (AppCompatImageView) view4.findViewById(R.id.iv_status);
            iv_status.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.ic_circle_orange_selected));
        }
        // A null image list skips all of the thumbnail handling below, including the click
        // listeners, so such a row responds to no thumbnail taps.
        ArrayList<ProjectListingResult.ImageListItem> imgList = this.items.get(position).getImageList();
        if (imgList != null) {
            if (imgList.size() > 0) {
                // The image count picks the layout. Exactly 3 shows three thumbnails and hides the
                // overlay. More than 3 loads the first three and labels the overlay. 2 shows two
                // and removes the third slot. 1 shows one and removes the other two.
                if (imgList.size() >= 3) {
                    switch (imgList.size()) {
                        case 3:
                            Context context2 = this.context;
                            String firstOfThree = imgList.get(0).getConstructionImage();
                            View view5 = holder.itemView;
                            AppCompatImageView iv_proj_img_1 = (AppCompatImageView) view5.findViewById(R.id.iv_proj_img_1);
                            ImageLoader.HELPER.loadUrl(context2, firstOfThree, iv_proj_img_1);
                            Context context3 = this.context;
                            String secondOfThree = imgList.get(1).getConstructionImage();
                            View view6 = holder.itemView;
                            AppCompatImageView iv_proj_img_2 = (AppCompatImageView) view6.findViewById(R.id.iv_proj_img_2);
                            ImageLoader.HELPER.loadUrl(context3, secondOfThree, iv_proj_img_2);
                            Context context4 = this.context;
                            String thirdOfThree = imgList.get(2).getConstructionImage();
                            View view7 = holder.itemView;
                            AppCompatImageView iv_proj_img_3 = (AppCompatImageView) view7.findViewById(R.id.iv_proj_img_3);
                            ImageLoader.HELPER.loadUrl(context4, thirdOfThree, iv_proj_img_3);
                            View view8 = holder.itemView;
                            AppCompatImageView iv_proj_img_12 = (AppCompatImageView) view8.findViewById(R.id.iv_proj_img_1);
                            iv_proj_img_12.setVisibility(View.VISIBLE);
                            View view9 = holder.itemView;
                            AppCompatImageView iv_proj_img_22 = (AppCompatImageView) view9.findViewById(R.id.iv_proj_img_2);
                            iv_proj_img_22.setVisibility(View.VISIBLE);
                            View view10 = holder.itemView;
                            AppCompatImageView iv_proj_img_32 = (AppCompatImageView) view10.findViewById(R.id.iv_proj_img_3);
                            iv_proj_img_32.setVisibility(View.VISIBLE);
                            holder.itemView.findViewById(R.id.rl_proj_img_3).setVisibility(View.VISIBLE);
                            View view11 = holder.itemView;
                            // With exactly three images nothing is left over to count, so the
                            // overlay is taken out of the layout with GONE.
                            RelativeLayout rl_blue_tint = (RelativeLayout) view11.findViewById(R.id.rl_blue_tint);
                            rl_blue_tint.setVisibility(View.GONE);
                            break;
                        default:
                            // More than three images: the first three URLs are loaded into the
                            // three slots, and the slots and the overlay are shown, whatever an
                            // earlier bind of this holder hid.
                            holder.itemView.findViewById(R.id.iv_proj_img_1).setVisibility(View.VISIBLE);
                            holder.itemView.findViewById(R.id.iv_proj_img_2).setVisibility(View.VISIBLE);
                            holder.itemView.findViewById(R.id.iv_proj_img_3).setVisibility(View.VISIBLE);
                            holder.itemView.findViewById(R.id.rl_proj_img_3).setVisibility(View.VISIBLE);
                            holder.itemView.findViewById(R.id.rl_blue_tint).setVisibility(View.VISIBLE);
                            Context context5 = this.context;
                            String firstOfMany = imgList.get(0).getConstructionImage();
                            View view12 = holder.itemView;
                            AppCompatImageView iv_proj_img_13 = (AppCompatImageView) view12.findViewById(R.id.iv_proj_img_1);
                            ImageLoader.HELPER.loadUrl(context5, firstOfMany, iv_proj_img_13);
                            Context context6 = this.context;
                            String secondOfMany = imgList.get(1).getConstructionImage();
                            View view13 = holder.itemView;
                            AppCompatImageView iv_proj_img_23 = (AppCompatImageView) view13.findViewById(R.id.iv_proj_img_2);
                            ImageLoader.HELPER.loadUrl(context6, secondOfMany, iv_proj_img_23);
                            Context context7 = this.context;
                            String thirdOfMany = imgList.get(2).getConstructionImage();
                            View view14 = holder.itemView;
                            AppCompatImageView iv_proj_img_33 = (AppCompatImageView) view14.findViewById(R.id.iv_proj_img_3);
                            ImageLoader.HELPER.loadUrl(context7, thirdOfMany, iv_proj_img_33);
                            // Overlay text with the count of images beyond the ones shown
                            if (imgList.size() - 2 == 1) {
                                View view15 = holder.itemView;
                                AppCompatTextView tv_remaining_imgs = (AppCompatTextView) view15.findViewById(R.id.tv_remaining_imgs);
                                tv_remaining_imgs.setText("+" + (imgList.size() - 2) + "\nImage");
                                break;
                            } else {
                                // Worked example: 6 images give 6 - 2 = 4, so the label reads
                                // "+4", then a line break, then "Images".
                                View view16 = holder.itemView;
                                AppCompatTextView tv_remaining_imgs2 = (AppCompatTextView) view16.findViewById(R.id.tv_remaining_imgs);
                                tv_remaining_imgs2.setText("+" + (imgList.size() - 2) + "\nImages");
                                break;
                            }
                    }
                } else if (imgList.size() == 2) {
                    // Two images fill the first two slots. Setting the rl_proj_img_3 container to
                    // GONE removes the third slot and everything inside it from the layout.
                    Context context8 = this.context;
                    String firstOfTwo = imgList.get(0).getConstructionImage();
                    View view17 = holder.itemView;
                    AppCompatImageView iv_proj_img_14 = (AppCompatImageView) view17.findViewById(R.id.iv_proj_img_1);
                    ImageLoader.HELPER.loadUrl(context8, firstOfTwo, iv_proj_img_14);
                    Context context9 = this.context;
                    String secondOfTwo = imgList.get(1).getConstructionImage();
                    View view18 = holder.itemView;
                    AppCompatImageView iv_proj_img_24 = (AppCompatImageView) view18.findViewById(R.id.iv_proj_img_2);
                    ImageLoader.HELPER.loadUrl(context9, secondOfTwo, iv_proj_img_24);
                    View view19 = holder.itemView;
                    AppCompatImageView iv_proj_img_15 = (AppCompatImageView) view19.findViewById(R.id.iv_proj_img_1);
                    iv_proj_img_15.setVisibility(View.VISIBLE);
                    View view20 = holder.itemView;
                    AppCompatImageView iv_proj_img_25 = (AppCompatImageView) view20.findViewById(R.id.iv_proj_img_2);
                    iv_proj_img_25.setVisibility(View.VISIBLE);
                    RelativeLayout rl_proj_img_32 = (RelativeLayout) holder.itemView.findViewById(R.id.rl_proj_img_3);
                    rl_proj_img_32.setVisibility(View.GONE);
                } else if (imgList.size() == 1) {
                    // One image fills the first slot only. The third slot's container and the
                    // second image view are both set to GONE.
                    Context context10 = this.context;
                    String onlyImage = imgList.get(0).getConstructionImage();
                    View view21 = holder.itemView;
                    AppCompatImageView iv_proj_img_16 = (AppCompatImageView) view21.findViewById(R.id.iv_proj_img_1);
                    ImageLoader.HELPER.loadUrl(context10, onlyImage, iv_proj_img_16);
                    View view22 = holder.itemView;
                    AppCompatImageView iv_proj_img_17 = (AppCompatImageView) view22.findViewById(R.id.iv_proj_img_1);
                    iv_proj_img_17.setVisibility(View.VISIBLE);
                    RelativeLayout rl_proj_img_33 = (RelativeLayout) holder.itemView.findViewById(R.id.rl_proj_img_3);
                    rl_proj_img_33.setVisibility(View.GONE);
                    View view23 = holder.itemView;
                    AppCompatImageView iv_proj_img_26 = (AppCompatImageView) view23.findViewById(R.id.iv_proj_img_2);
                    iv_proj_img_26.setVisibility(View.GONE);
                } else if (imgList.size() == 0) {
                    View view33 = holder.itemView;
                    AppCompatImageView iv_proj_img_110 = (AppCompatImageView) view33.findViewById(R.id.iv_proj_img_1);
                    iv_proj_img_110.setVisibility(View.INVISIBLE);
                    View view34 = holder.itemView;
                    AppCompatImageView iv_proj_img_29 = (AppCompatImageView) view34.findViewById(R.id.iv_proj_img_2);
                    iv_proj_img_29.setVisibility(View.GONE);
                    RelativeLayout rl_proj_img_34 = (RelativeLayout) holder.itemView.findViewById(R.id.rl_proj_img_3);
                    rl_proj_img_34.setVisibility(View.GONE);
                }
            } else {
                // An empty list sets all three thumbnails and the overlay to GONE. The listeners
                // below are still attached, but a GONE view cannot be tapped.
                View view24 = holder.itemView;
                AppCompatImageView iv_proj_img_18 = (AppCompatImageView) view24.findViewById(R.id.iv_proj_img_1);
                iv_proj_img_18.setVisibility(View.GONE);
                View view25 = holder.itemView;
                AppCompatImageView iv_proj_img_27 = (AppCompatImageView) view25.findViewById(R.id.iv_proj_img_2);
                iv_proj_img_27.setVisibility(View.GONE);
                View view26 = holder.itemView;
                AppCompatImageView iv_proj_img_34 = (AppCompatImageView) view26.findViewById(R.id.iv_proj_img_3);
                iv_proj_img_34.setVisibility(View.GONE);
                View view27 = holder.itemView;
                RelativeLayout rl_blue_tint2 = (RelativeLayout) view27.findViewById(R.id.rl_blue_tint);
                rl_blue_tint2.setVisibility(View.GONE);
            }
            // Listeners are attached after the layout branch whatever the image count. Each one
            // captures the bound position and looks the item up again in the list when tapped.
            View view28 = holder.itemView;
            AppCompatImageView iv_proj_img_19 = (AppCompatImageView) view28.findViewById(R.id.iv_proj_img_1);
            iv_proj_img_19.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens ImageStatusGalleryPagerActivity with the whole image list under
                    // IMAGELIST_KEY and the start index under POSITION_KEY, here 0 for the first
                    // thumbnail.
                    Intent intent = new Intent(ConstructionUpdateAdapter.this.getContext(), ImageStatusGalleryPagerActivity.class);
                    ArrayList<ProjectListingResult.ConstructionUpdateItem> list = ConstructionUpdateAdapter.this.getItems();
                    ProjectListingResult.ConstructionUpdateItem item;
                    ArrayList<ProjectListingResult.ImageListItem> images;
                    if (list != null && (item = list.get(position)) != null) {
                        images = item.getImageList();
                    } else {
                        images = null;
                    }
                    // putParcelableArrayListExtra needs ImageListItem to be Parcelable. When the
                    // list or item lookup yields null, a null extra is put instead.
                    intent.putParcelableArrayListExtra("IMAGELIST_KEY", images);
                    intent.putExtra("POSITION_KEY", 0);
                    Context ctx = ConstructionUpdateAdapter.this.getContext();
                    // The intent has no FLAG_ACTIVITY_NEW_TASK, so the context given to the
                    // constructor must be an Activity for startActivity to succeed.
                    if (ctx != null) {
                        ctx.startActivity(intent);
                    }
                }
            });
            View view29 = holder.itemView;
            AppCompatImageView iv_proj_img_28 = (AppCompatImageView) view29.findViewById(R.id.iv_proj_img_2);
            iv_proj_img_28.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same as the first thumbnail's handler, except the pager opens at index 1.
                    Intent intent = new Intent(ConstructionUpdateAdapter.this.getContext(), ImageStatusGalleryPagerActivity.class);
                    ArrayList<ProjectListingResult.ConstructionUpdateItem> list = ConstructionUpdateAdapter.this.getItems();
                    ProjectListingResult.ConstructionUpdateItem item;
                    ArrayList<ProjectListingResult.ImageListItem> images;
                    if (list != null && (item = list.get(position)) != null) {
                        images = item.getImageList();
                    } else {
                        images = null;
                    }
                    intent.putParcelableArrayListExtra("IMAGELIST_KEY", images);
                    intent.putExtra("POSITION_KEY", 1);
                    Context ctx = ConstructionUpdateAdapter.this.getContext();
                    if (ctx != null) {
                        ctx.startActivity(intent);
                    }
                }
            });
            View view30 = holder.itemView;
            AppCompatImageView iv_proj_img_35 = (AppCompatImageView) view30.findViewById(R.id.iv_proj_img_3);
            iv_proj_img_35.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same as the first thumbnail's handler, except the pager opens at index 2,
                    // matching the third slot.
                    Intent intent = new Intent(ConstructionUpdateAdapter.this.getContext(), ImageStatusGalleryPagerActivity.class);
                    ArrayList<ProjectListingResult.ConstructionUpdateItem> list = ConstructionUpdateAdapter.this.getItems();
                    ProjectListingResult.ConstructionUpdateItem item;
                    ArrayList<ProjectListingResult.ImageListItem> images;
                    if (list != null && (item = list.get(position)) != null) {
                        images = item.getImageList();
                    } else {
                        images = null;
                    }
                    intent.putParcelableArrayListExtra("IMAGELIST_KEY", images);
                    intent.putExtra("POSITION_KEY", 2);
                    Context ctx = ConstructionUpdateAdapter.this.getContext();
                    if (ctx != null) {
                        ctx.startActivity(intent);
                    }
                }
            });
            View view32 = holder.itemView;
            RelativeLayout rl_blue_tint3 = (RelativeLayout) view32.findViewById(R.id.rl_blue_tint);
            // A tap on the overlay opens ProjectStatusGalleryActivity rather than the pager. It
            // receives the same image list under IMAGELIST_KEY but no start index.
            rl_blue_tint3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ConstructionUpdateAdapter.this.getContext(), ProjectStatusGalleryActivity.class);
                    ArrayList<ProjectListingResult.ConstructionUpdateItem> list = ConstructionUpdateAdapter.this.getItems();
                    ProjectListingResult.ConstructionUpdateItem item;
                    ArrayList<ProjectListingResult.ImageListItem> images;
                    if (list != null && (item = list.get(position)) != null) {
                        images = item.getImageList();
                    } else {
                        images = null;
                    }
                    intent.putParcelableArrayListExtra("IMAGELIST_KEY", images);
                    Context ctx = ConstructionUpdateAdapter.this.getContext();
                    if (ctx != null) {
                        ctx.startActivity(intent);
                    }
                }
            });
        }
    }

    /**
     * Read by the click handlers when tapped rather than captured when the row is bound.
     */
    public final Context getContext() {
        return this.context;
    }

    /**
     * Returns the live list, not a copy. Changes made through it affect the row count and what
     * later binds show.
     */
    public final ArrayList<ProjectListingResult.ConstructionUpdateItem> getItems() {
        return this.items;
    }
}
