/*
 * Shows project summaries in a RecyclerView. Each row loads the project image and logo by URL and
 * fills in the name, location, configuration and a price made of the rupee string followed by the
 * starting price. Rows are inflated from one layout into a holder that stores nothing, so every
 * bind finds its views by id again. Tapping a row's card passes the bound position, the card view
 * and the project at that position to the listener given at construction. The list is held by
 * reference, so getItemCount always reflects its current size.
 */
package com.talvotix.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.talvotix.R;
import com.talvotix.db.entity.HomeDataResponse;
import com.talvotix.listener.ItemClickListener;
import com.talvotix.utils.ImageLoader;

import java.util.ArrayList;

public final class TotalProjectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private Context context;
	private final ArrayList<HomeDataResponse.HomeTotalProject> projects;

	private final ItemClickListener listener;

	public TotalProjectAdapter(Context context, ArrayList<HomeDataResponse.HomeTotalProject> mList, ItemClickListener listener) {
		this.context = context;
		projects = mList;
		this.listener = listener;
	}

	@Override
	public int getItemCount() {
		// A null list throws here rather than returning zero.
		return projects.size();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View itemView = LayoutInflater.from(context).inflate(R.layout.item_project_list, parent, false);
		return new ProjectViewHolder(itemView);
	}

	@Override
	public long getItemId(int position) {
		// Returns the base adapter's value unchanged, which by default is RecyclerView.NO_ID, so
		// items have no stable ids.
		return super.getItemId(position);
	}

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
		View itemView = holder.itemView;
		RelativeLayout card = (RelativeLayout) itemView.findViewById(R.id.card_project_item);
		// Forces the card visible on every bind, whatever visibility the recycled row carried
		// before.
		card.setVisibility(View.VISIBLE);
		ImageLoader.Companion helper = ImageLoader.HELPER;
		Context context = this.context;
		String image = projects.get(position).getImage();

		View itemView2 = holder.itemView;
		AppCompatImageView projectImage = (AppCompatImageView) itemView2.findViewById(R.id.iv_proj_img);
		helper.loadUrl(context, image, projectImage);
		ImageLoader.Companion helper2 = ImageLoader.HELPER;
		Context logoContext = this.context;
		String projectLogo = projects.get(position).getProjectLogo();

		View itemView3 = holder.itemView;
		AppCompatImageView logoImage = (AppCompatImageView) itemView3.findViewById(R.id.iv_proj_by_img);
		helper2.loadUrl(logoContext, projectLogo, logoImage);

		View itemView4 = holder.itemView;
		AppCompatTextView nameText = (AppCompatTextView) itemView4.findViewById(R.id.tv_proj_name);
		nameText.setText(projects.get(position).getProjectName());

		View itemView5 = holder.itemView;
		AppCompatTextView locationText = (AppCompatTextView) itemView5.findViewById(R.id.tv_proj_location);
		locationText.setText(projects.get(position).getLocation());

		View itemView6 = holder.itemView;
		AppCompatTextView priceText = (AppCompatTextView) itemView6.findViewById(R.id.tv_proj_amt);
		StringBuilder sb = new StringBuilder();
		Context priceContext = this.context;
		// With no context there are no resources, and StringBuilder then appends the text "null"
		// in place of the rupee string.
		Resources resources = priceContext != null ? priceContext.getResources() : null;
		sb.append(resources != null ? resources.getString(R.string.rupee) : null);
		// For a starting price of 7500000 the text becomes the rupee string immediately followed
		// by 7500000, with no separator or grouping added here.
		sb.append(projects.get(position).getStartingPrice());
		priceText.setText(sb.toString());

		View itemView7 = holder.itemView;
		AppCompatTextView typeText = (AppCompatTextView) itemView7.findViewById(R.id.tv_proj_type);
		typeText.setText(projects.get(position).getProjectConfiguration());

		View itemView8 = holder.itemView;
		RelativeLayout clickCard = (RelativeLayout) itemView8.findViewById(R.id.card_project_item);
		// The click handler captures the position from this bind. If items move without a rebind,
		// a click reports that older position.
		clickCard.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick( View it) {
				// A null listener throws only when a card is tapped, not at construction or bind.
				ItemClickListener itemListener = TotalProjectAdapter.this.getListener();
				int clickedPosition = position;
				View view = holder.itemView;
				RelativeLayout clickedCard = (RelativeLayout) view.findViewById(R.id.card_project_item);
				// The project is read from the list at click time, so a list changed since the
				// bind can yield a different item or an index error.
				itemListener.onItemClick(clickedPosition, clickedCard, TotalProjectAdapter.this.getProjects().get(position));
			}
		});
	}

	/**
	 * Returns the same list instance the adapter binds from, not a copy.
	 */
	public final ArrayList<HomeDataResponse.HomeTotalProject> getProjects() {
		return projects;
	}

	public final ItemClickListener getListener() {
		return listener;
	}

	
	/**
	 * Keeps only the inflated row view; onBindViewHolder does all the view lookups.
	 */
	public static final class ProjectViewHolder extends RecyclerView.ViewHolder {
		
		public ProjectViewHolder(View view) {
			super(view);
		}
	}
}
