/*
 * Binds a list of amenity items into RecyclerView rows, showing each item's title parsed as HTML
 * and loading its icon through ImageLoader.HELPER. The constructor receives the context and list.
 * getItemCount and onBindViewHolder both read that same list by position. onCreateViewHolder
 * inflates one row layout into a holder that keeps no view references, so each bind finds its text
 * and image views by id again.
 */
package com.talvotix.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.talvotix.R;
import com.talvotix.db.entity.ProjectDetailResult;
import com.talvotix.listener.ItemClickListener;
import com.talvotix.utils.ImageLoader;

import java.util.ArrayList;

public final class AmenitiesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	
	private  Context context;

	
	private final  ArrayList<ProjectDetailResult.AmenitiesItem> amenities;

	
	private final  ItemClickListener listener;


	public AmenitiesAdapter(Context context, ArrayList<ProjectDetailResult.AmenitiesItem> amenities,ItemClickListener listener) {
		this.context = context;
		this.amenities = amenities;
		this.listener = listener;
	}

	@Override
	public int getItemCount() {
		ArrayList<ProjectDetailResult.AmenitiesItem> arrayList = amenities;
		// A null list throws here instead of reporting zero rows.
		if (arrayList == null) {
			throw new NullPointerException();
		}
		return arrayList.size();
	}

	@Override
	public int getItemViewType(int position) {
		// Every position becomes its own view type, so position 3 gets type 3. RecyclerView never
		// hands a holder made for one position to another, and onCreateViewHolder runs once per
		// distinct position.
		return position;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View itemView = LayoutInflater.from(context).inflate(R.layout.item_amenities_list, parent, false);
		return new AmenitiesViewHolder(itemView);
	}

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
		View view = holder.itemView;
		AppCompatTextView appCompatTextView = (AppCompatTextView) view.findViewById(R.id.tv_amenities_name);
		ArrayList<ProjectDetailResult.AmenitiesItem> titleItems = amenities;
		ProjectDetailResult.AmenitiesItem titleItem = titleItems != null ? titleItems.get(position) : null;
		appCompatTextView.setText(Html.fromHtml(titleItem != null ? titleItem.getTitle() : null));
		ImageLoader.Companion helper = ImageLoader.HELPER;
		Context context = this.context;
		// A null context fails the bind after the title has already been set.
		if (context == null) {
			throw new NullPointerException();
		}
		ArrayList<ProjectDetailResult.AmenitiesItem> iconItems = amenities;
		ProjectDetailResult.AmenitiesItem iconItem = iconItems != null ? iconItems.get(position) : null;
		String iconPath = iconItem != null ? iconItem.getIconPath() : null;
		// An item without an icon path throws here, leaving the row with its title but no image.
		if (iconPath == null) {
			throw new NullPointerException();
		}
		View view2 = holder.itemView;
		AppCompatImageView appCompatImageView = (AppCompatImageView) view2.findViewById(R.id.iv_amenities);
		helper.loadUrl(context, iconPath, appCompatImageView);
	}

	
	/**
	 * Holds only the inflated row view; binding looks children up on itemView each time.
	 */
	public static final class AmenitiesViewHolder extends RecyclerView.ViewHolder {
		
		public AmenitiesViewHolder( View view) {
			super(view);
		}
	}
}
