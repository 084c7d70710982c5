/*
 * Lists payment plan entries followed by one totals row. The row count is the sum of both lists,
 * and the last position is treated as the totals row. getItemViewType and onBindViewHolder apply
 * the same position test, which keeps each inflated layout paired with the fields bound into it.
 * Amounts get a currency prefix string and percentages a percent suffix string, and both amount
 * fields turn orange when AppConfig.ACCESS is enabled.
 */
package com.talvotix.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.talvotix.R;
import com.talvotix.db.entity.PaymentDetailsResponse;
import com.talvotix.listener.ItemClickListener;
import com.talvotix.utils.AppConfig;

import java.util.ArrayList;

public final class PaymentPlanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final ArrayList<PaymentDetailsResponse.PaymentDetailsDataResponse> paymentPlans;
    private final ArrayList<PaymentDetailsResponse.PaymentDetailsTotalResponse> totalList;
    private final ItemClickListener listener;
    private Context context;

    public PaymentPlanAdapter(Context context, ArrayList<PaymentDetailsResponse.PaymentDetailsDataResponse> mList,
                              ArrayList<PaymentDetailsResponse.PaymentDetailsTotalResponse> mTotalList, ItemClickListener listener) {
        super();
        this.context = context;
        this.paymentPlans = mList;
        this.totalList = mTotalList;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // For example, three plans and one total give four rows: positions 0 to 2 are plans and
        // position 3 is the total. The layout expects totalList to hold one entry, since only its
        // first entry is shown.
        return (paymentPlans.size() + totalList.size());
    }

    // The last row shows the totals, every other row a payment plan entry
    @Override
    public int getItemViewType(int position) {
        return ((position != (getItemCount() - 1)) ? 0 : 1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // Both layouts use the same holder class; only the inflated layout differs by type.
        if (viewType != 0) {
            View view = LayoutInflater.from(this.context).inflate(R.layout.item_payment_total, parent, false);
            viewHolder = new PaymentViewHolder(view);
        } else {
            View view = LayoutInflater.from(this.context).inflate(R.layout.item_payment_plan_list, parent, false);
            viewHolder = new PaymentViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This test must match getItemViewType: any position but the last is read from
        // paymentPlans at the same index.
        if (position != (getItemCount() - 1)) {
            AppCompatTextView tv_payment_plan_title = (AppCompatTextView) holder.itemView.findViewById(R.id.tv_payment_plan_title);
            tv_payment_plan_title.setText(this.paymentPlans.get(position).getTitle());
            AppCompatTextView tv_payment_amt = (AppCompatTextView) holder.itemView.findViewById(R.id.tv_payment_amt);
            StringBuilder amtText = new StringBuilder();
            amtText.append(this.context.getString(R.string.rs));
            // The amount is appended as given, after the currency prefix, with no formatting.
            amtText.append(this.paymentPlans.get(position).getBillingAmount());
            tv_payment_amt.setText(amtText);
            AppCompatTextView tv_payment_percent = (AppCompatTextView) holder.itemView.findViewById(R.id.tv_payment_percent);
            StringBuilder percentText = new StringBuilder();
            percentText.append(this.paymentPlans.get(position).getPErcentage());
            percentText.append(this.context.getString(R.string.percentage));
            tv_payment_percent.setText(percentText);
            View view_divider = holder.itemView.findViewById(R.id.view_divider);
            view_divider.setVisibility(View.VISIBLE);
            // The color is only set when the flag is on; otherwise the layout's own color remains.
            if (AppConfig.ACCESS.isEnabled()) {
                ((AppCompatTextView) holder.itemView.findViewById(R.id.tv_payment_amt)).setTextColor(ContextCompat.getColor(this.context, R.color.orange));
            }
        } else {
            AppCompatTextView txt_total = (AppCompatTextView) holder.itemView.findViewById(R.id.txt_total);
            StringBuilder totalText = new StringBuilder();
            totalText.append(this.context.getString(R.string.rs));
            // Only the first totals entry is read, and an empty totalList makes get(0) throw
            // IndexOutOfBoundsException.
            totalText.append(this.totalList.get(0).getSubTotal());
            txt_total.setText(totalText);
            AppCompatTextView txt_percentage = (AppCompatTextView) holder.itemView.findViewById(R.id.txt_percentage);
            StringBuilder percentageText = new StringBuilder();
            percentageText.append(this.totalList.get(0).getPercentage());
            percentageText.append(this.context.getString(R.string.percentage));
            txt_percentage.setText(percentageText);
            if (AppConfig.ACCESS.isEnabled()) {
                ((AppCompatTextView) holder.itemView.findViewById(R.id.txt_total)).setTextColor(ContextCompat.getColor(this.context, R.color.orange));
            }
        }
    }

    /**
     * This holder is shared by both row types and keeps no view references, so each field is found
     * by id on every bind.
     */
    public static final class PaymentViewHolder extends RecyclerView.ViewHolder {

        public PaymentViewHolder(View view) {
            super(view);
        }
    }
}
