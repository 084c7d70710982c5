/*
 * Shows a list of notifications, filling each row from one NotificationDataResponse and reporting
 * taps to the ItemClickListener given at construction. The title and message are parsed as HTML,
 * while the date string is shown as it is.
 */
package com.talvotix.ui.adapter;

import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.talvotix.R;
import com.talvotix.listener.ItemClickListener;
import com.talvotix.db.entity.NotificationResponse.NotificationDataResponse;

import java.util.ArrayList;

public final class NotificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Activity activity;
    private final ArrayList<NotificationDataResponse> notifications;
    private final ItemClickListener listener;

    public NotificationAdapter(Activity activity, final ArrayList<NotificationDataResponse> mList, final ItemClickListener listener) {
        this.activity = activity;
        notifications = mList;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    @Override
    public int getItemViewType(final int position) {
        // Returns one view type per position, so holders are not shared between positions.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        final View view =
                LayoutInflater.from(activity).inflate(
                        R.layout.item_notification_list,
                        parent, false
                );
        return new NotificationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        View view = holder.itemView;
        AppCompatTextView titleText = view.findViewById(R.id.tv_title);
        // Html.fromHtml turns markup in the title into styled text instead of showing the raw
        // tags.
        titleText.setText(Html.fromHtml(notifications.get(position).getTitle()));
        View view1 = holder.itemView;
        AppCompatTextView descText = view1.findViewById(R.id.tv_desc);
        descText.setText(Html.fromHtml(notifications.get(position).getMessage()));
        View view2 = holder.itemView;
        AppCompatTextView dateText = view2.findViewById(R.id.tv_now);
        dateText.setText(notifications.get(position).getMessageDate());
        // A new click listener is set on each bind and replaces any earlier listener on this row.
        holder.itemView.setOnClickListener(
                new View
                        .OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        // Passes the position captured at bind time, the row view, and the item
                        // read from the list when the click happens, using the public getters.
                        getListener().onItemClick(position, holder.itemView, getNotifications().get(position));
                    }
                });
    }

    /**
     * Returns the backing list itself, which the click handler reads.
     */
    public final ArrayList<NotificationDataResponse> getNotifications() {
        return notifications;
    }

    public final ItemClickListener getListener() {
        return listener;
    }

    public static final class NotificationViewHolder extends RecyclerView.ViewHolder {
        public NotificationViewHolder(View view) {
            super(view);
        }
    }
}
