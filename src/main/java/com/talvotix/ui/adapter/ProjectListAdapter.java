/*
 * Shows project cards with image, logo, name, location, starting price and configuration, and
 * reports a tapped card to the ItemClickListener. Position 0 always gets the empty-list layout and
 * is never bound, so the project stored at index 0 is never drawn as a card. Every later position
 * is bound from the project at the same index. Each card field re-reads the list by position, and
 * a null context or null item throws NullPointerException at the field that needs it.
 */
package com.talvotix.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.talvotix.R;
import com.talvotix.db.entity.ProjectListingResult;
import com.talvotix.listener.ItemClickListener;
import com.talvotix.utils.ImageLoader;

import java.util.ArrayList;

public final class ProjectListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final ArrayList<ProjectListingResult.AllItem> projects;
    private final ItemClickListener listener;
    private Context context;

    public ProjectListAdapter(Context context, ArrayList<ProjectListingResult.AllItem> mList, ItemClickListener listener) {
        super();
        this.context = context;
        this.projects = mList;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list throws here. An empty list gives no rows, so the empty layout at position 0
        // only appears when the list has at least one entry.
        return this.projects.size();
    }

    // Position 0 is shown with the empty layout, the rest as project cards
    @Override
    public int getItemViewType(int position) {
        // For example, a list of four gives one empty row at position 0 and cards for indices 1 to
        // 3.
        if (position == 0) {
            return 0;
        }
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // Type 1 gets the card layout and ProjectViewHolder, and type 0 gets the empty layout and
        // EmptyViewHolder; onBindViewHolder tells them apart by holder class.
        if (viewType != 0) {
            View view = LayoutInflater.from(this.context).inflate(R.layout.item_project_list, parent, false);
            viewHolder = new ProjectViewHolder(view);
        } else {
            View view = LayoutInflater.from(this.context).inflate(R.layout.item_empty_list, parent, false);
            viewHolder = new EmptyViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // EmptyViewHolder rows receive no data; their content comes from the layout alone.
        if (holder instanceof ProjectViewHolder) {
            RelativeLayout card_project_item = (RelativeLayout) holder.itemView.findViewById(R.id.card_project_item);
            // The card is set visible on every bind rather than relying on the layout's default.
            card_project_item.setVisibility(View.VISIBLE);
            ImageLoader.Companion imageLoader = ImageLoader.Companion;
            Context imageContext = this.context;
            // The context is checked before loading, and a null context stops binding with
            // NullPointerException.
            if (imageContext == null) {
                throw new NullPointerException();
            }
            ArrayList<ProjectListingResult.AllItem> imageProjects = this.projects;
            ProjectListingResult.AllItem imageItem = imageProjects != null ? imageProjects.get(position) : null;
            if (imageItem == null) {
                throw new NullPointerException();
            }
            imageLoader.loadUrl(imageContext, imageItem.getProjectImage(), (ImageView) holder.itemView.findViewById(R.id.iv_proj_img));
            ImageLoader.Companion logoLoader = ImageLoader.Companion;
            Context logoContext = this.context;
            if (logoContext == null) {
                throw new NullPointerException();
            }
            ArrayList<ProjectListingResult.AllItem> logoProjects = this.projects;
            ProjectListingResult.AllItem logoItem = logoProjects != null ? logoProjects.get(position) : null;
            if (logoItem == null) {
                throw new NullPointerException();
            }
            // The logo goes into its own image view, with the same null checks as the project
            // image.
            logoLoader.loadUrl(logoContext, logoItem.getProjectLogo(), (ImageView) holder.itemView.findViewById(R.id.iv_proj_by_img));
            AppCompatTextView tv_proj_name = (AppCompatTextView) holder.itemView.findViewById(R.id.tv_proj_name);
            ArrayList<ProjectListingResult.AllItem> nameProjects = this.projects;
            ProjectListingResult.AllItem nameItem = nameProjects != null ? nameProjects.get(position) : null;
            if (nameItem == null) {
                throw new NullPointerException();
            }
            // Name, location and configuration are parsed with Html.fromHtml, so HTML markup and
            // entities in them are rendered rather than shown as text.
            tv_proj_name.setText(Html.fromHtml(nameItem.getProjectName()));
            AppCompatTextView tv_proj_location = (AppCompatTextView) holder.itemView.findViewById(R.id.tv_proj_location);
            ArrayList<ProjectListingResult.AllItem> locationProjects = this.projects;
            ProjectListingResult.AllItem locationItem = locationProjects != null ? locationProjects.get(position) : null;
            if (locationItem == null) {
                throw new NullPointerException();
            }
            tv_proj_location.setText(Html.fromHtml(locationItem.getLocation()));
            AppCompatTextView tv_proj_amt = (AppCompatTextView) holder.itemView.findViewById(R.id.tv_proj_amt);
            Context priceContext = this.context;
            Resources resources;
            // Unlike the other fields, the price does not throw on a null context, resources or
            // item. A missing part becomes the text null, because Java string concatenation
            // renders null that way.
            String rupee = (priceContext == null || (resources = priceContext.getResources()) == null) ? null : resources.getString(R.string.rupee);
            ArrayList<ProjectListingResult.AllItem> priceProjects = this.projects;
            ProjectListingResult.AllItem priceItem;
            String startingPrice = (priceProjects != null && (priceItem = priceProjects.get(position)) != null) ? priceItem.getStartingPrice() : null;
            // The prefix string and the starting price are simply joined, prefix first, with no
            // space or formatting.
            tv_proj_amt.setText(rupee + startingPrice);
            AppCompatTextView tv_proj_type = (AppCompatTextView) holder.itemView.findViewById(R.id.tv_proj_type);
            ArrayList<ProjectListingResult.AllItem> typeProjects = this.projects;
            ProjectListingResult.AllItem typeItem = typeProjects != null ? typeProjects.get(position) : null;
            if (typeItem == null) {
                throw new NullPointerException();
            }
            tv_proj_type.setText(Html.fromHtml(typeItem.getProjectConfiguration()));
            ((RelativeLayout) holder.itemView.findViewById(R.id.card_project_item)).setOnClickListener(new View.OnClickListener() {

                @Override
                public final void onClick(View v) {
                    // The position is captured at bind time and the project is read from the list
                    // when the card is tapped. The card view itself is passed as the clicked view.
                    ItemClickListener listener = ProjectListAdapter.this.getListener();
                    listener.onItemClick(position, holder.itemView.findViewById(R.id.card_project_item), ProjectListAdapter.this.getProjects().get(position));
                }
            });
        }
    }

    @Override
    public long getItemId(int position) {
        // This delegates to RecyclerView's default, so items report RecyclerView.NO_ID.
        return super.getItemId(position);
    }

    public final ArrayList<ProjectListingResult.AllItem> getProjects() {
        return this.projects;
    }

    public final ItemClickListener getListener() {
        return this.listener;
    }

    public static final class ProjectViewHolder extends RecyclerView.ViewHolder {

        public ProjectViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Holder for the position 0 row, which onBindViewHolder leaves untouched.
     */
    public static final class EmptyViewHolder extends RecyclerView.ViewHolder {

        public EmptyViewHolder(View view) {
            super(view);
        }
    }
}
