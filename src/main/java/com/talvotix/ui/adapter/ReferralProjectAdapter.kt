/*
 * Shows a list of strings in a spinner, one item_reff_projects row per string. The count comes
 * from mList rather than the base adapter's storage. getDropDownView reuses getView, so the closed
 * spinner and its open list draw rows the same way.
 */
package com.talvotix.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatTextView
import com.talvotix.R

class ReferralProjectAdapter(private val mContext: Context, private val mList: ArrayList<String>) : ArrayAdapter<String>(mContext, R.layout.item_reff_projects) {
    override fun getCount() = mList.size
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View = getView(position, convertView, parent)
    /**
     * A fresh row is inflated and its holder is stored in the view tag; a recycled row reuses that
     * holder, which avoids repeated findViewById lookups.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val item: View
        val viewHolder: ReferralViewHolder
        if (convertView == null) {
            val inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val view = inflater.inflate(R.layout.item_reff_projects, parent, false)
            viewHolder = ReferralViewHolder()
            viewHolder.nameView = view.findViewById<View>(R.id.tv_reff_proj_name) as AppCompatTextView
            view.tag = viewHolder
            item = view
        } else {
            item = convertView
            // The cast relies on every convertView having been created by this method with a
            // ReferralViewHolder tag.
            viewHolder = convertView.tag as ReferralViewHolder
        }
        val name = mList[position]
        viewHolder.nameView!!.text = name
        return item
    }

    private class ReferralViewHolder {
        var nameView: AppCompatTextView? = null
    }
}
