// Stands in for the Kotlin Android Extensions' generated accessors of activity_signup.xml (the compiler
// plugin does not run here): each finds its view by id on the activity, typed as the layout declares it.
package kotlinx.android.synthetic.main.activity_signup

import android.app.Activity
import android.widget.EditText
import androidx.appcompat.widget.AppCompatTextView
import com.talvotix.R

val Activity.tv_next: AppCompatTextView get() = findViewById(R.id.tv_next)
val Activity.edt_mobile_no: EditText get() = findViewById(R.id.edt_mobile_no)
val Activity.tv_login: AppCompatTextView get() = findViewById(R.id.tv_login)
