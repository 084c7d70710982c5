/*
 * Shows home projects in a spinner, each row with an image, the project name and the display name
 * from the HomeProject at the same position in mList. The class is typed as ArrayAdapter<String>,
 * but its rows and count come only from mList. Drop-down rows reuse getView, and recycled rows
 * keep their looked-up views in a holder stored in the view tag.
 */
package com.talvotix.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.talvotix.R
import com.talvotix.db.entity.HomeDataResponse
import com.talvotix.utils.ImageLoader

class SpinnerProjectAdapter(private val mContext: Context,
                            private val mList: ArrayList<HomeDataResponse.HomeProject>) : ArrayAdapter<String>(mContext, R.layout.item_spinner_projects) {
    override fun getCount() = mList.size
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View = getView(position, convertView, parent)
    /**
     * Inflates item_spinner_projects only when there is no convertView; otherwise it takes the
     * existing holder from the tag and rebinds it.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val item: View
        val viewHolder: SpinnerViewHolder
        if (convertView == null) {
            val inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val view = inflater.inflate(R.layout.item_spinner_projects, parent, false)
            viewHolder = SpinnerViewHolder()
            viewHolder.imageView = view.findViewById<View>(R.id.image_home_projects) as AppCompatImageView
            viewHolder.nameView = view.findViewById<View>(R.id.txt_project_name) as AppCompatTextView
            viewHolder.detailView = view.findViewById<View>(R.id.txt_project_detail) as AppCompatTextView
            view.tag = viewHolder
            item = view
        } else {
            item = convertView
            viewHolder = convertView.tag as SpinnerViewHolder
        }
        val homeProject = mList[position]
        // The image is loaded on every bind, including for recycled rows, so a reused row gets
        // this position's picture rather than the previous one's.
        ImageLoader.HELPER.loadUrl(mContext, homeProject.Image, viewHolder.imageView!!)
        viewHolder.nameView!!.text = homeProject.ProjectName
        viewHolder.detailView!!.text = homeProject.ProjectDisplayName
        return item
    }

    /**
     * Caches the three child views found once at inflation, which getView then rebinds for each
     * position.
     */
    private class SpinnerViewHolder {
        var imageView: AppCompatImageView? = null
        var nameView: AppCompatTextView? = null
        var detailView: AppCompatTextView? = null
    }
}
