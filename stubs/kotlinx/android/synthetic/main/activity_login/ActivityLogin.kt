// Stands in for the Kotlin Android Extensions' generated accessors of activity_login.xml (the compiler
// plugin does not run here): each finds its view by id on the activity, typed as the layout declares it.
package kotlinx.android.synthetic.main.activity_login

import android.app.Activity
import android.widget.EditText
import androidx.appcompat.widget.AppCompatTextView
import com.talvotix.R

val Activity.tv_login: AppCompatTextView get() = findViewById(R.id.tv_login)
val Activity.edt_mobile: EditText get() = findViewById(R.id.edt_mobile)
val Activity.edt_password: EditText get() = findViewById(R.id.edt_password)
val Activity.tv_signup: AppCompatTextView get() = findViewById(R.id.tv_signup)
val Activity.tv_forgot_pwd: AppCompatTextView get() = findViewById(R.id.tv_forgot_pwd)
