/*
 * Fills a RecyclerView with demand rows followed by one totals row, all inflated from the same
 * item_demands layout. getItemCount adds the sizes of the two lists. onBindViewHolder treats the
 * final position as the totals row, and every earlier position reads demands at that same index.
 * Each bind restyles the row in both branches, setting backgrounds, text colours and whether the
 * invoice block is visible, so a row does not keep the look of what it showed before. A feature
 * flag in AppConfig is checked on every bind to recolour the invoice number.
 */
package com.talvotix.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.talvotix.R;
import com.talvotix.listener.ItemClickListener;
import com.talvotix.db.entity.DemandsResponse.DemandsDataResponse;
import com.talvotix.db.entity.DemandsResponse.DemandsTotalResponse;
import com.talvotix.utils.AppConfig;

import java.util.ArrayList;

public final class DemandsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Demand rows, indexed directly by adapter position, so index 0 is the first row on screen.
     */
    private final ArrayList<DemandsDataResponse> demands;
    /**
     * Only the first element is read, for the last row, but the whole list's size still counts
     * toward getItemCount.
     */
    private final ArrayList<DemandsTotalResponse> totals;
    private final ItemClickListener listener;

    /**
     * Used to inflate rows and to look up strings and colours while binding.
     */
    private Context context;

    /**
     * Keeps the caller's list references rather than copies, so changes to those lists show once
     * the adapter is notified.
     */
    public DemandsAdapter(Context context, final ArrayList<DemandsDataResponse> mList, final ArrayList<DemandsTotalResponse> mTotalList, final ItemClickListener listener) {
        this.context = context;
        demands = mList;
        totals = mTotalList;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Example: 3 demands and 1 total give 4 rows, with positions 0 to 2 for demands and 3 for
        // the totals.
        return demands.size() + totals.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder created for one position is not reused
        // for a different position.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // Every view type inflates the same layout, and the row's look is set entirely in
        // onBindViewHolder. Passing parent with false sizes the layout params for the list while
        // RecyclerView does the attaching.
        final View view =
                LayoutInflater.from(context).inflate(
                        R.layout.item_demands,
                        parent, false
                );

        return new DemandsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        View view = holder.itemView;
        // The divider is hidden on every row, demand and totals alike.
        view.findViewById(R.id.view_divider).setVisibility(View.GONE);

        // The last row shows the totals
        if (position == (getItemCount() - 1)){
            View view1 = holder.itemView;
            // The totals row has no invoice, so the invoice block is hidden here; the demand
            // branch turns it back on.
            view1.findViewById(R.id.linear_invoice).setVisibility(View.GONE);

            View view2 = holder.itemView;
            AppCompatTextView appCompatTextView = view2.findViewById(R.id.txt_title);
            appCompatTextView.setText(context.getString(R.string.total));

            View view3 = holder.itemView;
            AppCompatTextView appCompatTextView1 = view3.findViewById(R.id.txt_base_Amount);
            // Amounts are shown as the R.string.rs text followed directly by the value, with no
            // separator added here.
            appCompatTextView1.setText(context.getResources().getString(R.string.rs) + totals.get(0).getBaseAmount());

            View view4 = holder.itemView;
            AppCompatTextView appCompatTextView2 = view4.findViewById(R.id.txt_taxes);
            appCompatTextView2.setText(context.getResources().getString(R.string.rs) + totals.get(0).getTaxes());

            View view5 = holder.itemView;
            AppCompatTextView appCompatTextView3 = view5.findViewById(R.id.txt_tds);
            appCompatTextView3.setText(context.getResources().getString(R.string.rs) + totals.get(0).getTDS());

            View view6 = holder.itemView;
            AppCompatTextView appCompatTextView4 = view6.findViewById(R.id.txt_total);
            // This column shows the subtotal here, while demand rows show getTotal under the
            // R.string.total heading.
            appCompatTextView4.setText(context.getResources().getString(R.string.rs) + totals.get(0).getSubtotal());

            View view7 = holder.itemView;
            AppCompatTextView appCompatTextView5 = view7.findViewById(R.id.txt_total_heading);
            // The column heading is switched to the subtotal label to match the value above.
            appCompatTextView5.setText(context.getResources().getString(R.string.subtotal));

            View view8 = holder.itemView;
            RelativeLayout relativeLayout = view8.findViewById(R.id.relative_demands);
            // A dark background with white text on every label and value sets the totals row apart
            // from the striped demand rows.
            relativeLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.black_bg));

            View view9 = holder.itemView;
            AppCompatTextView appCompatTextView6 = view9.findViewById(R.id.txt_title);
            appCompatTextView6.setTextColor(ContextCompat.getColor(context, R.color.text_white));

            View view10 = holder.itemView;
            AppCompatTextView appCompatTextView7 = view10.findViewById(R.id.txt_base_Amount);
            appCompatTextView7.setTextColor(ContextCompat.getColor(context, R.color.text_white));

            View view11 = holder.itemView;
            AppCompatTextView appCompatTextView8 = view11.findViewById(R.id.txt_taxes);
            appCompatTextView8.setTextColor(ContextCompat.getColor(context, R.color.text_white));

            View view12 = holder.itemView;
            AppCompatTextView appCompatTextView9 = view12.findViewById(R.id.txt_tds);
            appCompatTextView9.setTextColor(ContextCompat.getColor(context, R.color.text_white));

            View view13 = holder.itemView;
            AppCompatTextView appCompatTextView10 = view13.findViewById(R.id.txt_total);
            appCompatTextView10.setTextColor(ContextCompat.getColor(context, R.color.text_white));

            View view14 = holder.itemView;
            AppCompatTextView appCompatTextView11 = view14.findViewById(R.id.txt_base_Amount_heading);
            appCompatTextView11.setTextColor(ContextCompat.getColor(context, R.color.text_white));

            View view15 = holder.itemView;
            AppCompatTextView appCompatTextView12 = view15.findViewById(R.id.txt_taxes_heading);
            appCompatTextView12.setTextColor(ContextCompat.getColor(context, R.color.text_white));

            View view16 = holder.itemView;
            AppCompatTextView appCompatTextView13 = view16.findViewById(R.id.txt_tds_heading);
            appCompatTextView13.setTextColor(ContextCompat.getColor(context, R.color.text_white));

            View view17 = holder.itemView;
            AppCompatTextView appCompatTextView14 = view17.findViewById(R.id.txt_total_heading);
            appCompatTextView14.setTextColor(ContextCompat.getColor(context, R.color.text_white));

        }else{
            // Demand rows alternate by position parity: positions 0 and 2 get white, and positions
            // 1 and 3 get the gray background.
            if(position % 2 == 0) {
                View view1 = holder.itemView;
                RelativeLayout relativeLayout = view1.findViewById(R.id.relative_demands);
                relativeLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            } else {
                View view1 = holder.itemView;
                RelativeLayout relativeLayout = view1.findViewById(R.id.relative_demands);
                relativeLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.gray_background));
            }

            // Text colours are reset here because the totals branch sets them to white. Headings
            // use the primary colour and values use the secondary colour.
            View view2 = holder.itemView;
            AppCompatTextView appCompatTextView = view2.findViewById(R.id.txt_title);
            appCompatTextView.setTextColor(ContextCompat.getColor(context, R.color.primary_text_color));
            View view3 = holder.itemView;
            AppCompatTextView appCompatTextView1 = view3.findViewById(R.id.txt_base_Amount);
            appCompatTextView1.setTextColor(ContextCompat.getColor(context, R.color.secondary_text_color));
            View view4 = holder.itemView;
            AppCompatTextView appCompatTextView2 = view4.findViewById(R.id.txt_taxes);
            appCompatTextView2.setTextColor(ContextCompat.getColor(context, R.color.secondary_text_color));
            View view5 = holder.itemView;
            AppCompatTextView appCompatTextView3 = view5.findViewById(R.id.txt_tds);
            appCompatTextView3.setTextColor(ContextCompat.getColor(context, R.color.secondary_text_color));
            View view6 = holder.itemView;
            AppCompatTextView appCompatTextView4 = view6.findViewById(R.id.txt_total);
            appCompatTextView4.setTextColor(ContextCompat.getColor(context, R.color.secondary_text_color));

            View view7 = holder.itemView;
            AppCompatTextView appCompatTextView5 = view7.findViewById(R.id.txt_base_Amount_heading);
            appCompatTextView5.setTextColor(ContextCompat.getColor(context, R.color.primary_text_color));

            View view8 = holder.itemView;
            AppCompatTextView appCompatTextView6 = view8.findViewById(R.id.txt_taxes_heading);
            appCompatTextView6.setTextColor(ContextCompat.getColor(context, R.color.primary_text_color));

            View view9 = holder.itemView;
            AppCompatTextView appCompatTextView7 = view9.findViewById(R.id.txt_tds_heading);
            appCompatTextView7.setTextColor(ContextCompat.getColor(context, R.color.primary_text_color));

            View view10 = holder.itemView;
            AppCompatTextView appCompatTextView8 = view10.findViewById(R.id.txt_total_heading);
            appCompatTextView8.setTextColor(ContextCompat.getColor(context, R.color.primary_text_color));

            View view11 = holder.itemView;
            LinearLayout linearLayout = view11.findViewById(R.id.linear_invoice);
            // Shown again so the invoice block is visible on every demand row.
            linearLayout.setVisibility(View.VISIBLE);
            View view12 = holder.itemView;
            AppCompatTextView appCompatTextView9 = view12.findViewById(R.id.txt_title);
            // The position indexes demands directly, which relies on all demand rows coming before
            // the totals row.
            appCompatTextView9.setText(demands.get(position).getTitle());
            View view13 = holder.itemView;
            AppCompatTextView appCompatTextView10 = view13.findViewById(R.id.txt_invoice_no);
            appCompatTextView10.setText(demands.get(position).getInvoiceNo());
            View view14 = holder.itemView;
            AppCompatTextView appCompatTextView11 = view14.findViewById(R.id.txt_base_Amount);
            appCompatTextView11.setText(context.getResources().getString(R.string.rs) + demands.get(position).getBaseAmount());
            View view15 = holder.itemView;
            AppCompatTextView appCompatTextView12 = view15.findViewById(R.id.txt_taxes);
            appCompatTextView12.setText(context.getResources().getString(R.string.rs) + demands.get(position).getTaxes());
            View view16 = holder.itemView;
            AppCompatTextView appCompatTextView13 = view16.findViewById(R.id.txt_tds);
            appCompatTextView13.setText(context.getResources().getString(R.string.rs) + demands.get(position).getTDS());
            View view17 = holder.itemView;
            AppCompatTextView appCompatTextView14 = view17.findViewById(R.id.txt_total);
            appCompatTextView14.setText(context.getResources().getString(R.string.rs) + demands.get(position).getTotal());

            View view18 = holder.itemView;
            AppCompatTextView appCompatTextView15 = view18.findViewById(R.id.txt_total_heading);
            // Restores the total heading, which the totals branch replaces with the subtotal
            // label.
            appCompatTextView15.setText(context.getResources().getString(R.string.total));

        }



        // Runs after both branches, so when the flag is on, the invoice number turns orange on the
        // totals row too. When it is off, the colour is left as the layout or an earlier bind set
        // it.
        if (AppConfig.ACCESS.isEnabled()) {
            View view18 = holder.itemView;
            AppCompatTextView appCompatTextView15 = view18.findViewById(R.id.txt_invoice_no);
            appCompatTextView15.setTextColor(ContextCompat.getColor(context, R.color.orange));
        }


    }

    /**
     * A plain holder that only wraps the inflated row, so views are looked up with findViewById on
     * every bind.
     */
    public static final class DemandsViewHolder extends RecyclerView.ViewHolder {
        public DemandsViewHolder(View view) {
            super(view);
        }
    }
}
