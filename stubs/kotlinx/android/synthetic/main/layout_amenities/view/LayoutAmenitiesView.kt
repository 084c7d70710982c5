// Stands in for the Kotlin Android Extensions' generated accessors of layout_amenities.xml (the compiler
// plugin does not run here): each finds its view by id on the view, typed as the layout declares it.
package kotlinx.android.synthetic.main.layout_amenities.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.talvotix.R

val View.rv_amenities: RecyclerView get() = findViewById(R.id.rv_amenities)
