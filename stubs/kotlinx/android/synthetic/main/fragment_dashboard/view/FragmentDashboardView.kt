// Stands in for the Kotlin Android Extensions' generated accessors of fragment_dashboard.xml (the compiler
// plugin does not run here): each finds its view by id on the view, typed as the layout declares it.
package kotlinx.android.synthetic.main.fragment_dashboard.view

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.github.lzyzsd.circleprogress.ArcProgress
import com.talvotix.R

/**
 * Each getter looks its view up by id under the receiver on every call; an id missing there throws
 * NullPointerException in this stub, because the declared type is non-null, whereas the plugin's
 * accessors return null.
 */
val View.toolbar_back: AppCompatImageView get() = findViewById(R.id.toolbar_back)
val View.toolbar_action1: AppCompatImageView get() = findViewById(R.id.toolbar_action1)
val View.toolbar_action2: AppCompatImageView get() = findViewById(R.id.toolbar_action2)
val View.nested_dashboard: NestedScrollView get() = findViewById(R.id.nested_dashboard)
val View.spinner_projects: AppCompatSpinner get() = findViewById(R.id.spinner_projects)
val View.spinner_projects_arrow: AppCompatImageView get() = findViewById(R.id.spinner_projects_arrow)
val View.linear_property: LinearLayout get() = findViewById(R.id.linear_property)
val View.txt_amount_due: AppCompatTextView get() = findViewById(R.id.txt_amount_due)
val View.txt_call_project_rm: AppCompatTextView get() = findViewById(R.id.txt_call_project_rm)
val View.progressPaid: ArcProgress get() = findViewById(R.id.progressPaid)
val View.progressExcavation: ArcProgress get() = findViewById(R.id.progressExcavation)
val View.txt_amount_paid: AppCompatTextView get() = findViewById(R.id.txt_amount_paid)
val View.txt_excavation_text: AppCompatTextView get() = findViewById(R.id.txt_excavation_text)
val View.txt_amount_excavation: AppCompatTextView get() = findViewById(R.id.txt_amount_excavation)
val View.linear_project_status: LinearLayout get() = findViewById(R.id.linear_project_status)
val View.txt_projects_see_more: AppCompatTextView get() = findViewById(R.id.txt_projects_see_more)
val View.rv_projects: RecyclerView get() = findViewById(R.id.rv_projects)
val View.rv_proj_list: RecyclerView get() = findViewById(R.id.rv_proj_list)
val View.rl_refer_proj: RelativeLayout get() = findViewById(R.id.rl_refer_proj)
val View.rl_empty_layout: RelativeLayout get() = findViewById(R.id.rl_empty_layout)
val View.tv_empty_message: AppCompatTextView get() = findViewById(R.id.tv_empty_message)
val View.rl_progressbar: RelativeLayout get() = findViewById(R.id.rl_progressbar)
