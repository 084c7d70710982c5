/*
 * Shows a project's amenities in a three-column grid, built from a JSON string passed in through
 * the fragment arguments. newInstance stores the position and the JSON under fixed keys.
 * onCreateView reads them back and turns the JSON into a list of AmenitiesItem using Gson and
 * AmenitiesListType. It then hands that list to AmenitiesAdapter, with this fragment as the click
 * listener.
 */
package com.talvotix.ui.fragments

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.talvotix.R
import com.talvotix.listener.ItemClickListener
import com.talvotix.db.entity.ProjectDetailResult
import com.talvotix.ui.adapter.AmenitiesAdapter
import kotlinx.android.synthetic.main.layout_amenities.view.*
import java.lang.reflect.Type

class AmenitiesFragment : Fragment(), ItemClickListener {

    /*
     * Click Events from adapters
     */
    override fun onItemClick(position: Int, view: View, any: Any) {
    }

    companion object Factory {

        private const val pos = "pos"
        private const val arraydata = "arraydata"


        /**
         * Create the fragment through this factory, since onCreateView asserts that the arguments
         * bundle exists and throws if it is missing.
         */
        fun newInstance(context: Activity, pos: Int, mAmenitiesPojoList: String): Fragment {
            val yourFragment =
                AmenitiesFragment()
            val args = Bundle()
            args.putInt(Factory.pos, pos)
            args.putString(arraydata, mAmenitiesPojoList)
            yourFragment.arguments = args
            return yourFragment
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view: View =
            inflater.inflate(R.layout.layout_amenities, container, false)
        val amenitiesJson = arguments?.getString(arraydata)
        val pos = arguments!!.getInt(pos)
        // A TypeToken subclass keeps the generic element type, so Gson builds AmenitiesItem
        // objects instead of generic maps.
        val listType: Type = AmenitiesListType().type
        // A null JSON string makes fromJson return null, and this cast to a non-null list then
        // throws.
        val amenities = Gson().fromJson(amenitiesJson, listType) as ArrayList<ProjectDetailResult.AmenitiesItem>


        view.rv_amenities.layoutManager =
            GridLayoutManager(requireContext(), 3)
        // The fragment passes itself as the ItemClickListener, so adapter clicks reach
        // onItemClick, whose body is empty.
        view.rv_amenities.adapter = AmenitiesAdapter(requireActivity(),amenities, this)

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()


    }
}
