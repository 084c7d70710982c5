/*
 * Binds a list of construction updates to rows of a RecyclerView. Each row shows an update's title
 * and creation date, up to three thumbnails of its images, and, for four or more images, an
 * overlay with a "+N" label. Tapping a thumbnail opens ImageStatusGalleryPagerActivity at that
 * image's index, and tapping the overlay opens ProjectStatusGalleryActivity; both receive the
 * update's full image list as an Intent extra. The adapter keeps the Context and the caller's list
 * for its whole life. Binding and the click handlers read that list again through getItems() each
 * time they run.
 */
package com.talvotix.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.talvotix.R;
import com.talvotix.listener.ItemClickListener;
import com.talvotix.db.entity.ProjectListingResult;
import com.talvotix.ui.activity.ImageStatusGalleryPagerActivity;
import com.talvotix.ui.activity.ProjectStatusGalleryActivity;
import com.talvotix.utils.AppConfig;
import com.talvotix.utils.ImageLoader;

import java.util.ArrayList;

/**
 * RecyclerView adapter for the construction-update rows. Views are looked up by id on every bind
 * rather than cached in the holder, so every bind must set each slot's visibility it cares about,
 * or a reused row keeps what an earlier bind left.
 */
public final class ProjectStatusAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used to inflate rows, resolve colors and drawables, load thumbnails and start the gallery
     * activities; a null value makes binding throw NullPointerException as soon as a thumbnail is
     * loaded.
     */
    private Context context;
    /**
     * The caller's list itself, stored without a copy, so later changes to it show up on the next
     * bind or click; a null list gives a count of zero and binds nothing.
     */
    private final ArrayList<ProjectListingResult.ConstructionUpdateItem> items;
    private final ItemClickListener listener;

    /**
     * Returning the position makes every row its own view type, so RecyclerView only hands a
     * recycled holder back to the same position it was built for.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Bare holder with no fields; onBindViewHolder finds every child view through
     * itemView.findViewById on each bind.
     */
    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        public ItemViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Read by the click handlers when a tap happens, not at bind time, so they use whatever
     * Context the adapter holds then.
     */
    public final Context getContext() {
        return this.context;
    }

    /**
     * Returns the live list, not a copy; binding and click handlers call this again and again
     * instead of keeping a local reference.
     */
    public final ArrayList<ProjectListingResult.ConstructionUpdateItem> getItems() {
        return this.items;
    }

    /**
     * No argument is checked here; a null items list is allowed and yields an empty adapter, while
     * a null context only fails later during bind.
     */
    public ProjectStatusAdapter(Context context, ArrayList<ProjectListingResult.ConstructionUpdateItem> items, ItemClickListener itemClickListener) {
        this.context = context;
        this.items = items;
        this.listener = itemClickListener;
    }

    /**
     * Guards against a null list so that RecyclerView sees zero rows instead of crashing; for a
     * list of 4 updates this returns 4.
     */
    @Override
    public int getItemCount() {
        ArrayList<ProjectListingResult.ConstructionUpdateItem> arrayList = this.items;
        if (arrayList != null) {
            return arrayList.size();
        }
        return 0;
    }

    /**
     * Every view type inflates the same layout, so the per-position types from getItemViewType
     * only affect holder reuse, not the layout. Passing false leaves attaching the row to
     * RecyclerView.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(this.context).inflate(R.layout.item_project_status_list, viewGroup, false);
        return new ItemViewHolder(itemView);
    }

    /**
     * Fills one row in this order: optional orange tint, title and date, thumbnail slots chosen by
     * the image count, then four click listeners. position is final because the listeners capture
     * it and look up the update when tapped.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        int count;
        // When the AppConfig.ACCESS flag is enabled, the overlay tint and the status icon switch
        // to orange variants. Nothing resets them when the flag is off, so the layout's defaults
        // apply.
        if (AppConfig.ACCESS.isEnabled()) {
            View view = viewHolder.itemView;
            ((AppCompatImageView) view.findViewById(R.id.iv_blue_tint)).setBackgroundColor(ContextCompat.getColor(this.context, R.color.orange));
            View view2 = viewHolder.itemView;
            ((AppCompatImageView) view2.findViewById(R.id.iv_status)).setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.ic_circle_orange_selected));
        }
        // Nothing in the row is bound unless the list is non-null; with a null list the inflated
        // layout is shown as it is.
        ArrayList<ProjectListingResult.ConstructionUpdateItem> arrayList = this.items;
        if (arrayList != null) {
            ArrayList<ProjectListingResult.ConstructionUpdateItem> arrayList2 = this.items;
            if (arrayList2 != null) {
                count = arrayList2.size();
            } else {
                count = 0;
            }
            if (arrayList2 == null) {
                throw new NullPointerException();
            }
            // An empty list skips all binding, though RecyclerView would not bind any row then
            // because getItemCount() returns zero.
            if (count > 0) {
                View view3 = viewHolder.itemView;
                AppCompatTextView appCompatTextView = (AppCompatTextView) view3.findViewById(R.id.tv_sub_proj_name);
                ArrayList<ProjectListingResult.ConstructionUpdateItem> items2 = getItems();
                // The title is parsed as HTML, so markup such as bold tags is rendered rather than
                // shown as text; a null title or update object throws here.
                appCompatTextView.setText(Html.fromHtml((items2 != null ? items2.get(position) : null).getTitle()));
                View view4 = viewHolder.itemView;
                AppCompatTextView appCompatTextView2 = (AppCompatTextView) view4.findViewById(R.id.tv_sub_proj_date);
                ArrayList<ProjectListingResult.ConstructionUpdateItem> items3 = getItems();
                // The creation date goes through the same HTML parsing as the title, so an entity
                // in it is decoded before display.
                appCompatTextView2.setText(Html.fromHtml((items3 != null ? items3.get(position) : null).getCreatedDate()));
                ArrayList<ProjectListingResult.ConstructionUpdateItem> items4 = getItems();
                Integer num = null;
                // The update's image list decides how many thumbnail slots are used; a null list
                // makes the next check throw instead of being treated as empty.
                ArrayList<ProjectListingResult.ImageListItem> imageList = (items4 != null ? items4.get(position) : null).getImageList();
                if (imageList != null) {
                    count = imageList.size();
                } else {
                    count = 0;
                }
                if (imageList == null) {
                    throw new NullPointerException();
                }
                // A non-empty image list goes to the switch below; an empty one hides every
                // thumbnail and the overlay in the else branch.
                if (count > 0) {
                    ArrayList<ProjectListingResult.ConstructionUpdateItem> items5 = getItems();
                    // The image list is read and measured again here; the count that drives the
                    // switch comes from this second read.
                    ArrayList<ProjectListingResult.ImageListItem> imageList2 = (items5 != null ? items5.get(position) : null).getImageList();
                    if (imageList2 != null) {
                        count = imageList2.size();
                    } else {
                        count = 0;
                    }
                    if (imageList2 == null) {
                        throw new NullPointerException();
                    }
                    ProjectListingResult.ImageListItem imageItem;
                    // Up to three thumbnails are shown; beyond that the overlay shows how many more there are.
                    switch (count) {
                        case 0:
                            View view5 = viewHolder.itemView;
                            AppCompatImageView appCompatImageView = (AppCompatImageView) view5.findViewById(R.id.iv_proj_img_1);
                            appCompatImageView.setVisibility(View.INVISIBLE);
                            View view33 = viewHolder.itemView;
                            AppCompatImageView appCompatImageView21 = (AppCompatImageView) view33.findViewById(R.id.iv_proj_img_2);
                            appCompatImageView21.setVisibility(View.GONE);
                            View view34 = viewHolder.itemView;
                            RelativeLayout relativeLayout4 = (RelativeLayout) view34.findViewById(R.id.rl_proj_img_3);
                            relativeLayout4.setVisibility(View.GONE);
                            break;
                        // One image: only the first slot is loaded and shown, while the second
                        // slot and the third-slot container are collapsed with GONE so they take
                        // no space.
                        case 1:
                            ImageLoader.ImageLoaderImpl imageLoaderImpl = ImageLoader.HELPER;
                            Context context2 = this.context;
                            if (context2 == null) {
                                throw new NullPointerException();
                            }
                            ArrayList<ProjectListingResult.ConstructionUpdateItem> items6 = getItems();
                            ArrayList<ProjectListingResult.ImageListItem> imageList3 = (items6 != null ? items6.get(position) : null).getImageList();
                            // The URL comes from the first image entry; a null entry or a null URL
                            // makes it null and the next check throws NullPointerException.
                            String onlyImage = (imageList3 == null || (imageItem = imageList3.get(0)) == null) ? null : imageItem.getConstructionImage();
                            if (onlyImage == null) {
                                throw new NullPointerException();
                            }
                            View view6 = viewHolder.itemView;
                            AppCompatImageView appCompatImageView2 = (AppCompatImageView) view6.findViewById(R.id.iv_proj_img_1);
                            // ImageLoader.HELPER is handed the context, the URL and the target
                            // view; it is called once for each slot that has an image.
                            imageLoaderImpl.loadUrl(context2, onlyImage, appCompatImageView2);
                            View view7 = viewHolder.itemView;
                            AppCompatImageView appCompatImageView3 = (AppCompatImageView) view7.findViewById(R.id.iv_proj_img_1);
                            appCompatImageView3.setVisibility(View.VISIBLE);
                            View view8 = viewHolder.itemView;
                            AppCompatImageView appCompatImageView4 = (AppCompatImageView) view8.findViewById(R.id.iv_proj_img_2);
                            appCompatImageView4.setVisibility(View.GONE);
                            View view35 = viewHolder.itemView;
                            RelativeLayout relativeLayout5 = (RelativeLayout) view35.findViewById(R.id.rl_proj_img_3);
                            relativeLayout5.setVisibility(View.GONE);
                            break;
                        // Two images: entries 0 and 1 fill the first two slots and the third-slot
                        // container is collapsed. The overlay's visibility is not touched in this
                        // case.
                        case 2:
                            ImageLoader.ImageLoaderImpl imageLoaderImpl2 = ImageLoader.HELPER;
                            Context context3 = this.context;
                            if (context3 == null) {
                                throw new NullPointerException();
                            }
                            ArrayList<ProjectListingResult.ConstructionUpdateItem> items7 = getItems();
                            ArrayList<ProjectListingResult.ImageListItem> imageList4 = (items7 != null ? items7.get(position) : null).getImageList();
                            String firstOfTwo = (imageList4 == null || (imageItem = imageList4.get(0)) == null) ? null : imageItem.getConstructionImage();
                            if (firstOfTwo == null) {
                                throw new NullPointerException();
                            }
                            View view9 = viewHolder.itemView;
                            AppCompatImageView appCompatImageView5 = (AppCompatImageView) view9.findViewById(R.id.iv_proj_img_1);
                            imageLoaderImpl2.loadUrl(context3, firstOfTwo, appCompatImageView5);
                            ImageLoader.ImageLoaderImpl imageLoaderImpl3 = ImageLoader.HELPER;
                            Context context4 = this.context;
                            if (context4 == null) {
                                throw new NullPointerException();
                            }
                            ArrayList<ProjectListingResult.ConstructionUpdateItem> items8 = getItems();
                            ArrayList<ProjectListingResult.ImageListItem> imageList5 = (items8 != null ? items8.get(position) : null).getImageList();
                            // Index 1 is safe here because this case only runs when the list holds
                            // exactly two entries.
                            String secondOfTwo = (imageList5 == null || (imageItem = imageList5.get(1)) == null) ? null : imageItem.getConstructionImage();
                            if (secondOfTwo == null) {
                                throw new NullPointerException();
                            }
                            View view10 = viewHolder.itemView;
                            AppCompatImageView appCompatImageView6 = (AppCompatImageView) view10.findViewById(R.id.iv_proj_img_2);
                            imageLoaderImpl3.loadUrl(context4, secondOfTwo, appCompatImageView6);
                            View view11 = viewHolder.itemView;
                            AppCompatImageView appCompatImageView7 = (AppCompatImageView) view11.findViewById(R.id.iv_proj_img_1);
                            appCompatImageView7.setVisibility(View.VISIBLE);
                            View view12 = viewHolder.itemView;
                            AppCompatImageView appCompatImageView8 = (AppCompatImageView) view12.findViewById(R.id.iv_proj_img_2);
                            appCompatImageView8.setVisibility(View.VISIBLE);
                            View view36 = viewHolder.itemView;
                            RelativeLayout relativeLayout6 = (RelativeLayout) view36.findViewById(R.id.rl_proj_img_3);
                            relativeLayout6.setVisibility(View.GONE);
                            break;
                        // Three images fill all three slots. The overlay is hidden because nothing
                        // is left over to count.
                        case 3:
                            ImageLoader.ImageLoaderImpl imageLoaderImpl4 = ImageLoader.HELPER;
                            Context context5 = this.context;
                            if (context5 == null) {
                                throw new NullPointerException();
                            }
                            ArrayList<ProjectListingResult.ConstructionUpdateItem> items9 = getItems();
                            ArrayList<ProjectListingResult.ImageListItem> imageList6 = (items9 != null ? items9.get(position) : null).getImageList();
                            String firstOfThree = (imageList6 == null || (imageItem = imageList6.get(0)) == null) ? null : imageItem.getConstructionImage();
                            if (firstOfThree == null) {
                                throw new NullPointerException();
                            }
                            View view13 = viewHolder.itemView;
                            AppCompatImageView appCompatImageView9 = (AppCompatImageView) view13.findViewById(R.id.iv_proj_img_1);
                            imageLoaderImpl4.loadUrl(context5, firstOfThree, appCompatImageView9);
                            ImageLoader.ImageLoaderImpl imageLoaderImpl5 = ImageLoader.HELPER;
                            Context context6 = this.context;
                            if (context6 == null) {
                                throw new NullPointerException();
                            }
                            ArrayList<ProjectListingResult.ConstructionUpdateItem> items10 = getItems();
                            ArrayList<ProjectListingResult.ImageListItem> imageList7 = (items10 != null ? items10.get(position) : null).getImageList();
                            String secondOfThree = (imageList7 == null || (imageItem = imageList7.get(1)) == null) ? null : imageItem.getConstructionImage();
                            if (secondOfThree == null) {
                                throw new NullPointerException();
                            }
                            View view14 = viewHolder.itemView;
                            AppCompatImageView appCompatImageView10 = (AppCompatImageView) view14.findViewById(R.id.iv_proj_img_2);
                            imageLoaderImpl5.loadUrl(context6, secondOfThree, appCompatImageView10);
                            ImageLoader.ImageLoaderImpl imageLoaderImpl6 = ImageLoader.HELPER;
                            Context context7 = this.context;
                            if (context7 == null) {
                                throw new NullPointerException();
                            }
                            ArrayList<ProjectListingResult.ConstructionUpdateItem> items11 = getItems();
                            ArrayList<ProjectListingResult.ImageListItem> imageList8 = (items11 != null ? items11.get(position) : null).getImageList();
                            // Index 2 is the last entry when exactly three images exist, so all of
                            // them appear as thumbnails.
                            String thirdOfThree = (imageList8 == null || (imageItem = imageList8.get(2)) == null) ? null : imageItem.getConstructionImage();
                            if (thirdOfThree == null) {
                                throw new NullPointerException();
                            }
                            View view15 = viewHolder.itemView;
                            AppCompatImageView appCompatImageView11 = (AppCompatImageView) view15.findViewById(R.id.iv_proj_img_3);
                            imageLoaderImpl6.loadUrl(context7, thirdOfThree, appCompatImageView11);
                            View view16 = viewHolder.itemView;
                            AppCompatImageView appCompatImageView12 = (AppCompatImageView) view16.findViewById(R.id.iv_proj_img_1);
                            appCompatImageView12.setVisibility(View.VISIBLE);
                            View view17 = viewHolder.itemView;
                            AppCompatImageView appCompatImageView13 = (AppCompatImageView) view17.findViewById(R.id.iv_proj_img_2);
                            appCompatImageView13.setVisibility(View.VISIBLE);
                            View view18 = viewHolder.itemView;
                            AppCompatImageView appCompatImageView14 = (AppCompatImageView) view18.findViewById(R.id.iv_proj_img_3);
                            appCompatImageView14.setVisibility(View.VISIBLE);
                            // The container around the third thumbnail is shown as well, since
                            // case 1 and case 2 collapse it and a reused holder may still have it
                            // hidden.
                            viewHolder.itemView.findViewById(R.id.rl_proj_img_3).setVisibility(View.VISIBLE);
                            View view19 = viewHolder.itemView;
                            RelativeLayout relativeLayout = (RelativeLayout) view19.findViewById(R.id.rl_blue_tint);
                            // Hiding the overlay here undoes the default case, which shows it for
                            // four or more images.
                            relativeLayout.setVisibility(View.GONE);
                            break;
                        // Four or more images: the first three entries fill the slots and the
                        // overlay shows a "+N" label over the third one.
                        default:
                            ImageLoader.ImageLoaderImpl imageLoaderImpl7 = ImageLoader.HELPER;
                            Context context8 = this.context;
                            if (context8 == null) {
                                throw new NullPointerException();
                            }
                            ArrayList<ProjectListingResult.ConstructionUpdateItem> items12 = getItems();
                            ArrayList<ProjectListingResult.ImageListItem> imageList9 = (items12 != null ? items12.get(position) : null).getImageList();
                            String firstOfMany = (imageList9 == null || (imageItem = imageList9.get(0)) == null) ? null : imageItem.getConstructionImage();
                            if (firstOfMany == null) {
                                throw new NullPointerException();
                            }
                            View view20 = viewHolder.itemView;
                            AppCompatImageView appCompatImageView15 = (AppCompatImageView) view20.findViewById(R.id.iv_proj_img_1);
                            imageLoaderImpl7.loadUrl(context8, firstOfMany, appCompatImageView15);
                            ImageLoader.ImageLoaderImpl imageLoaderImpl8 = ImageLoader.HELPER;
                            Context context9 = this.context;
                            if (context9 == null) {
                                throw new NullPointerException();
                            }
                            ArrayList<ProjectListingResult.ConstructionUpdateItem> items13 = getItems();
                            ArrayList<ProjectListingResult.ImageListItem> imageList10 = (items13 != null ? items13.get(position) : null).getImageList();
                            String secondOfMany = (imageList10 == null || (imageItem = imageList10.get(1)) == null) ? null : imageItem.getConstructionImage();
                            if (secondOfMany == null) {
                                throw new NullPointerException();
                            }
                            View view21 = viewHolder.itemView;
                            AppCompatImageView appCompatImageView16 = (AppCompatImageView) view21.findViewById(R.id.iv_proj_img_2);
                            imageLoaderImpl8.loadUrl(context9, secondOfMany, appCompatImageView16);
                            ImageLoader.ImageLoaderImpl imageLoaderImpl9 = ImageLoader.HELPER;
                            Context context10 = this.context;
                            if (context10 == null) {
                                throw new NullPointerException();
                            }
                            ArrayList<ProjectListingResult.ConstructionUpdateItem> items14 = getItems();
                            ArrayList<ProjectListingResult.ImageListItem> imageList11 = (items14 != null ? items14.get(position) : null).getImageList();
                            // Only indexes 0 to 2 are read, so any later images reach the user
                            // only through the gallery opened from the overlay.
                            String thirdOfMany = (imageList11 == null || (imageItem = imageList11.get(2)) == null) ? null : imageItem.getConstructionImage();
                            if (thirdOfMany == null) {
                                throw new NullPointerException();
                            }
                            View view22 = viewHolder.itemView;
                            AppCompatImageView appCompatImageView17 = (AppCompatImageView) view22.findViewById(R.id.iv_proj_img_3);
                            imageLoaderImpl9.loadUrl(context10, thirdOfMany, appCompatImageView17);
                            // The slots an earlier bind of this holder hid are shown again.
                            viewHolder.itemView.findViewById(R.id.iv_proj_img_1).setVisibility(View.VISIBLE);
                            viewHolder.itemView.findViewById(R.id.iv_proj_img_2).setVisibility(View.VISIBLE);
                            viewHolder.itemView.findViewById(R.id.iv_proj_img_3).setVisibility(View.VISIBLE);
                            viewHolder.itemView.findViewById(R.id.rl_proj_img_3).setVisibility(View.VISIBLE);
                            View view23 = viewHolder.itemView;
                            RelativeLayout relativeLayout2 = (RelativeLayout) view23.findViewById(R.id.rl_blue_tint);
                            // The overlay is made visible for this row; it also carries the click
                            // listener that opens the full gallery.
                            relativeLayout2.setVisibility(View.VISIBLE);
                            View view24 = viewHolder.itemView;
                            AppCompatTextView appCompatTextView3 = (AppCompatTextView) view24.findViewById(R.id.tv_remaining_imgs);
                            StringBuilder sb = new StringBuilder();
                            sb.append('+');
                            ArrayList<ProjectListingResult.ConstructionUpdateItem> items15 = getItems();
                            ArrayList<ProjectListingResult.ImageListItem> imageList12 = (items15 != null ? items15.get(position) : null).getImageList();
                            if (imageList12 != null) {
                                num = Integer.valueOf(imageList12.size());
                            }
                            if (num == null) {
                                throw new NullPointerException();
                            }
                            // The label is the image count minus 2 after a '+'. For example, 5
                            // images give "+3" and 4 images give "+2".
                            sb.append(num.intValue() - 2);
                            appCompatTextView3.setText(sb.toString());
                            break;
                    }
                } else {
                    // No images: the three thumbnail views and the overlay are hidden, so the row
                    // shows only the title and the date.
                    View view25 = viewHolder.itemView;
                    AppCompatImageView appCompatImageView18 = (AppCompatImageView) view25.findViewById(R.id.iv_proj_img_1);
                    appCompatImageView18.setVisibility(View.GONE);
                    View view26 = viewHolder.itemView;
                    AppCompatImageView appCompatImageView19 = (AppCompatImageView) view26.findViewById(R.id.iv_proj_img_2);
                    appCompatImageView19.setVisibility(View.GONE);
                    View view27 = viewHolder.itemView;
                    AppCompatImageView appCompatImageView20 = (AppCompatImageView) view27.findViewById(R.id.iv_proj_img_3);
                    appCompatImageView20.setVisibility(View.GONE);
                    View view28 = viewHolder.itemView;
                    RelativeLayout relativeLayout3 = (RelativeLayout) view28.findViewById(R.id.rl_blue_tint);
                    relativeLayout3.setVisibility(View.GONE);
                }
                // Each thumbnail opens the pager at its own position; the overlay opens the full gallery.
                View view29 = viewHolder.itemView;
                ((AppCompatImageView) view29.findViewById(R.id.iv_proj_img_1)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        Intent intent = new Intent(ProjectStatusAdapter.this.getContext(), ImageStatusGalleryPagerActivity.class);
                        ArrayList<ProjectListingResult.ConstructionUpdateItem> list = ProjectStatusAdapter.this.getItems();
                        ProjectListingResult.ConstructionUpdateItem updateItem;
                        ArrayList<ProjectListingResult.ImageListItem> images;
                        // A null list or a null update at that index gives a null image list extra
                        // instead of failing the tap.
                        if (list != null && (updateItem = list.get(position)) != null) {
                            images = updateItem.getImageList();
                        } else {
                            images = null;
                        }
                        // The pager gets the whole image list under IMAGELIST_KEY, not just the
                        // tapped image, so it can page through every entry.
                        intent.putParcelableArrayListExtra("IMAGELIST_KEY", images);
                        // POSITION_KEY 0 opens the pager on the first image, the one shown in this
                        // slot.
                        intent.putExtra("POSITION_KEY", 0);
                        Context ctx = ProjectStatusAdapter.this.getContext();
                        // The activity is only started when a Context is present; otherwise the
                        // tap does nothing.
                        if (ctx != null) {
                            ctx.startActivity(intent);
                        }
                    }
                });
                View view30 = viewHolder.itemView;
                ((AppCompatImageView) view30.findViewById(R.id.iv_proj_img_2)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        Intent intent = new Intent(ProjectStatusAdapter.this.getContext(), ImageStatusGalleryPagerActivity.class);
                        ArrayList<ProjectListingResult.ConstructionUpdateItem> list = ProjectStatusAdapter.this.getItems();
                        ProjectListingResult.ConstructionUpdateItem updateItem;
                        ArrayList<ProjectListingResult.ImageListItem> images;
                        if (list != null && (updateItem = list.get(position)) != null) {
                            images = updateItem.getImageList();
                        } else {
                            images = null;
                        }
                        intent.putParcelableArrayListExtra("IMAGELIST_KEY", images);
                        // The second slot shows entry 1, so the pager opens at index 1.
                        intent.putExtra("POSITION_KEY", 1);
                        Context ctx = ProjectStatusAdapter.this.getContext();
                        if (ctx != null) {
                            ctx.startActivity(intent);
                        }
                    }
                });
                View view31 = viewHolder.itemView;
                ((AppCompatImageView) view31.findViewById(R.id.iv_proj_img_3)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        Intent intent = new Intent(ProjectStatusAdapter.this.getContext(), ImageStatusGalleryPagerActivity.class);
                        ArrayList<ProjectListingResult.ConstructionUpdateItem> list = ProjectStatusAdapter.this.getItems();
                        ProjectListingResult.ConstructionUpdateItem updateItem;
                        ArrayList<ProjectListingResult.ImageListItem> images;
                        if (list != null && (updateItem = list.get(position)) != null) {
                            images = updateItem.getImageList();
                        } else {
                            images = null;
                        }
                        intent.putParcelableArrayListExtra("IMAGELIST_KEY", images);
                        // The third slot shows entry 2, so the pager opens at index 2.
                        intent.putExtra("POSITION_KEY", 2);
                        Context ctx = ProjectStatusAdapter.this.getContext();
                        if (ctx != null) {
                            ctx.startActivity(intent);
                        }
                    }
                });
                View view32 = viewHolder.itemView;
                ((RelativeLayout) view32.findViewById(R.id.rl_blue_tint)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        // The overlay opens ProjectStatusGalleryActivity instead of the pager and
                        // passes no POSITION_KEY, only the full image list under the same key.
                        Intent intent = new Intent(ProjectStatusAdapter.this.getContext(), ProjectStatusGalleryActivity.class);
                        ArrayList<ProjectListingResult.ConstructionUpdateItem> list = ProjectStatusAdapter.this.getItems();
                        ProjectListingResult.ConstructionUpdateItem updateItem;
                        ArrayList<ProjectListingResult.ImageListItem> images;
                        if (list != null && (updateItem = list.get(position)) != null) {
                            images = updateItem.getImageList();
                        } else {
                            images = null;
                        }
                        // The extra key matches the one used by the thumbnails, so both activities
                        // read the image list under the same name.
                        intent.putParcelableArrayListExtra("IMAGELIST_KEY", images);
                        Context ctx = ProjectStatusAdapter.this.getContext();
                        if (ctx != null) {
                            ctx.startActivity(intent);
                        }
                    }
                });
            }
        }
    }
}
