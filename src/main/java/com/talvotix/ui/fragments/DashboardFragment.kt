/*
 * Shows the dashboard for the signed-in user: a selectable list of their projects with
 * construction updates, payment progress and contact actions, plus a horizontal list of all
 * projects. Home data comes from the server in fetchHomeData, is saved to the local database
 * through ApiRepository, and reaches the screen only when onSaved observes the database and
 * onApiResponse passes the result to populateHome. When there is no network at view creation, the
 * same database observation path shows cached data instead. Choosing a project in the spinner
 * stores its customer number, sets the shared AppConfig.ACCESS flag, tells the host activity
 * through refreshListener, and recolours the screen via applyThemeColors. showState switches
 * between content, empty, offline and loading layouts.
 */
package com.talvotix.ui.fragments

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.talvotix.R
import com.talvotix.db.entity.HomeDataResponse
import com.talvotix.db.entity.HomeResponse
import com.talvotix.db.entity.ProjectListingResult
import com.talvotix.db.entity.TokenResponse
import com.talvotix.listener.ApiCallback
import com.talvotix.listener.ItemClickListener
import com.talvotix.listener.RefreshListener
import com.talvotix.ui.activity.LoginActivity
import com.talvotix.ui.activity.NotificationActivity
import com.talvotix.ui.activity.ProjectDetailActivity
import com.talvotix.ui.activity.ProjectStatusActivity
import com.talvotix.ui.adapter.ConstructionUpdateAdapter
import com.talvotix.ui.adapter.SpinnerProjectAdapter
import com.talvotix.ui.adapter.TotalProjectAdapter
import com.talvotix.ui.base.BaseFragment
import com.talvotix.utils.AppConfig
import com.talvotix.utils.UiUtils
import kotlinx.android.synthetic.main.fragment_dashboard.view.*
import kotlin.math.roundToInt
import com.talvotix.repository.ApiRepository

class DashboardFragment : BaseFragment(), ApiCallback, ItemClickListener {

    /**
     * Assigned in onActivityCreated from the host activity and told of the new theme flag on each
     * spinner selection.
     */
    var refreshListener: RefreshListener? = null

    /**
     * Set in onCreateView; every method that touches views reads it, so calling them before the
     * view exists throws UninitializedPropertyAccessException.
     */
    lateinit var mView: View

    /**
     * Created with the looper of the thread that builds the fragment; the logout path posts back
     * through it after clearing data off that thread.
     */
    var handler = Handler()

    companion object {
        // Returns a fresh instance with no arguments; all data is loaded later.
        fun create(): DashboardFragment {
            return DashboardFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // If context is null, none of the listeners or layout managers below are set, but the
        // inflated view is still returned.
        mView = inflater.inflate(R.layout.fragment_dashboard, container, false)
        context?.let { themedContext ->
            mView.rv_projects.layoutManager = LinearLayoutManager(themedContext, RecyclerView.VERTICAL, false)
            mView.rv_proj_list.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            mView.linear_property.setBackgroundColor(ContextCompat.getColor(themedContext, R.color.white))
            // The negative top padding, -20 dp converted to pixels, pulls the property section up.
            mView.linear_property.setPadding(0, UiUtils.ACTIONS.dpToPx(themedContext, -20), 0, 0)

            if (!isNetworkAvailable()) {
                // Offline, cached home data is read from the database and delivered through
                // onApiResponse under the name HomePage.
                ApiRepository.INSTANCE.observeHome(getDatabase(), this, this, "HomePage")
            }

            mView.rl_refer_proj.setOnClickListener {
                UiUtils.ACTIONS.openWebsite(themedContext)
            }

            mView.toolbar_action2.setOnClickListener {
                // Uses the number stored by populateHome from the last home response; before any
                // response it reads whatever the store returns for a missing key.
                makePhoneCall(themedContext, getPreferenceStore().getString("RM_MOBILE_NO"))
            }

            mView.toolbar_action1.setOnClickListener {
                themedContext.startActivity(Intent(activity, NotificationActivity::class.java))
            }
        }
        return mView
    }

    /**
     * Marks the content as visible first, then saves contact and referral values and builds both
     * project lists from the response.
     */
    private fun populateHome(response: HomeResponse) {
        showState(1, "")

        context?.let { themedContext ->
            getPreferenceStore().putString("RM_MOBILE_NO", response.result.ContactNo)
            getPreferenceStore().putString("REFERAL_TnC", response.result.ReferalTnC)
            getPreferenceStore().putString("REFERAL_DESCAMER", response.result.ReferalDisclaimer)
            // Takes the first project's customer number as the default. A non-null but empty
            // project list stores neither number.
            response.result.Project?.firstOrNull()?.CustomerNo?.let { customerNo -> getPreferenceStore().putString("CUSTOMERNO", customerNo) }
            response.result.Project?.firstOrNull()?.CustomerNo?.let { customerNo -> getPreferenceStore().putString("REFERRALCUSTOMERNO", customerNo) }
            response.result.Project?.let { projectList ->
                mView.spinner_projects.adapter = SpinnerProjectAdapter(themedContext, projectList)
                // Each selection rebuilds the project-specific parts of the screen, so state from
                // the previously selected project must be reset or overwritten here.
                mView.spinner_projects.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    @SuppressLint("SetTextI18n")
                    override fun onItemSelected(parentView: AdapterView<*>, view: View?, position: Int, id: Long) {
                        // Hidden first so that a project without construction updates does not
                        // keep showing the previous project's section.
                        mView.linear_project_status.visibility = View.GONE

                        // Overwrites the default customer number stored from the first project
                        // with the selected one.
                        getPreferenceStore().putString("CUSTOMERNO", projectList[position].CustomerNo)
                        // The flag must be set before the listener and applyThemeColors run, since
                        // both read it.
                        AppConfig.ACCESS.setEnabled(isJoyvilleProject(projectList[position].ProjectID))
                        refreshListener?.onThemeChanged(AppConfig.ACCESS.isEnabled())
                        applyThemeColors()

                        projectList[position].ConstructionUpdate?.let { updateList ->
                            if (updateList.size > 0) {
                                mView.linear_project_status.visibility = View.VISIBLE

                                // The fragment is the click listener; onItemClick ignores any view
                                // id other than card_project_item.
                                mView.rv_projects.adapter = context?.let { ConstructionUpdateAdapter(it, updateList, this@DashboardFragment) }

                                mView.txt_projects_see_more.setOnClickListener {
                                    val listingResult = ProjectListingResult.AllItem(
                                        updateList,
                                        projectName = projectList[position].ProjectName,
                                        projectID = projectList[position].ProjectID,
                                        location = projectList[position].CityName
                                    )
                                    // Only the project ID is passed to the status screen.
                                    themedContext.startActivity(Intent(activity, ProjectStatusActivity::class.java).putExtra("PROJECT_ID", projectList[position].ProjectID))
                                }
                            }
                        }

                        projectList[position].RMMobileNo.let { callingNo ->
                            mView.txt_call_project_rm.setOnClickListener {
                                activity?.let { hostActivity -> makePhoneCall(hostActivity, callingNo) }
                            }
                        }

                        // Runs 200 ms later on the main thread; the try block catches any failure
                        // while filling the payment views, including a NumberFormatException from
                        // a non-numeric percentage.
                        Handler().postDelayed({
                            try {
                                mView.nested_dashboard.smoothScrollTo(0, 0)

                                mView.txt_amount_due.text = themedContext.getString(R.string.rs) + projectList[position].PaymentDetails.NextPayment
                                // An empty payment percentage skips both progress bars, including
                                // the excavation one.
                                if (!TextUtils.isEmpty(projectList[position].PaymentDetails.Percentage)) {
                                    mView.txt_amount_paid.text = projectList[position].PaymentDetails.Percentage + themedContext.getString(R.string.percentage)
                                    // The text is parsed as a float and rounded, so "62.5"
                                    // animates the bar to 63.
                                    val progressAmount = java.lang.Float.parseFloat(projectList[position].PaymentDetails.Percentage).roundToInt()
                                    val animation: ObjectAnimator = ObjectAnimator.ofInt(mView.progressPaid, "progress", 0, progressAmount)
                                    animation.duration = 500 // 0.5 second
                                    animation.start()

                                    mView.txt_excavation_text.text = projectList[position].PaymentDetails.ExcavationName
                                    if (!TextUtils.isEmpty(projectList[position].PaymentDetails.Excavation_Percentage)) {
                                        mView.txt_amount_excavation.text = projectList[position].PaymentDetails.Excavation_Percentage + themedContext.getString(R.string.percentage)
                                        // The excavation bar ends at the sum of both rounded
                                        // percentages, so it stacks on the paid bar; for example
                                        // "40.4" and "12.6" give 40 + 13 = 53.
                                        val excavationAmount = java.lang.Float.parseFloat(projectList[position].PaymentDetails.Excavation_Percentage).roundToInt() + java.lang.Float.parseFloat(projectList[position].PaymentDetails.Percentage).roundToInt()
                                        val animation: ObjectAnimator = ObjectAnimator.ofInt(mView.progressExcavation, "progress", 0, excavationAmount)
                                        animation.duration = 500 // 0.5 second
                                        animation.start()
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }, 200)
                    }

                    override fun onNothingSelected(parentView: AdapterView<*>) {
                    }
                }
            }

            // Fills the horizontal list; its items open the project detail screen through
            // onItemClick.
            response.result.TotalProject?.let { totalProjectList ->
                mView.rv_proj_list.adapter = TotalProjectAdapter(themedContext, totalProjectList, this)
            }
        }
    }

    /**
     * Runs only online; the result is observed with this fragment as lifecycle owner, so it stops
     * updating once the fragment is destroyed.
     */
    private fun fetchAccessToken() {
        if (isNetworkAvailable()) {
            // The token endpoint can be overridden by the talvotix.sfdc.url system property.
            tokenViewModel().getAccessToken(tokenParams(), System.getProperty("talvotix.sfdc.url", "https://login.salesforce.com/services/oauth2/")).observe(this, Observer<TokenResponse> {
                it?.let { res ->
                    res.access_token?.let { token ->
                        getPreferenceStore().putString("AccessToken", token)
                    }
                    // The instance URL and token type are stored even when access_token is null.
                    getPreferenceStore().putString("TokenInstanceURL", res.instance_url)
                    getPreferenceStore().putString("TokenType", res.token_type)
                }
            }
            )
        }
    }

    /**
     * Shows the loading state, then posts the device details and reacts to one of three outcomes:
     * forced logout, save and redisplay, or the empty state.
     */
    private fun fetchHomeData() {
        if (isNetworkAvailable()) {
            showState(3, "")
            val body: HashMap<String, String> = HashMap()
            body.put("MobileNo", getMobileNo())
            body.put("DeviceType", "android")
            // The device token is read from device preferences, which the logout path does not
            // clear.
            body.put("DeviceToken", devicePreferences().getString("FCM_TOKEN"))
            body.put("AppVersion", "1.0.8")
            getViewModel().getHomeData(body).observe(this, Observer<HomeResponse>{
                it?.let { res ->
                    if (res.statusCode == "600") {
                        // Status 600: clear local data and go back to login
                        val task = Runnable {
                            (context?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancelAll()
                            // Notifications are cancelled and the preference store and database
                            // are wiped on a background thread before navigation.
                            getPreferenceStore().clear()
                            getDatabase()?.clearAllTables()
                            handler.post {
                                // Set after the wipe so that the intro flag survives it.
                                getPreferenceStore().putBoolean("IS_INTRO_DONE", true)
                                val intent = Intent(activity, LoginActivity::class.java)
                                // Starting login in a cleared new task removes the dashboard from
                                // the back stack.
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                activity?.startActivity(intent)
                            }
                        }
                        // The wipe runs on this new thread; only the navigation returns to the
                        // handler's thread.
                        Thread(task).start()
                    } else if (res.status == "True") {
                        // The spinner is emptied before the save, so it shows no stale projects
                        // until onSaved reloads from the database and populateHome rebuilds
                        // it.
                        mView.spinner_projects.adapter = SpinnerProjectAdapter(context!!, ArrayList<HomeDataResponse.HomeProject>())
                        // The response reaches the screen only through the database. Saving calls
                        // onSaved, which reads the data back and ends in onApiResponse.
                        ApiRepository.INSTANCE.saveHome(res, getDatabase(), this, "HomePage")
                    } else {
                        // The server message reaches only the base showState; state 0 shows the
                        // fixed no-data text on screen.
                        showState(0, res.message)
                    }
                }
            })
        } else {
            activity?.let {
                // Offline, a snackbar with a SETTINGS action is shown and the current layout state
                // is left as it is.
                UiUtils.ACTIONS.showSnackbar(it,
                    it.findViewById(android.R.id.content),
                    it.getString(R.string.no_internet), "SETTINGS")
            }
        }
    }

    /**
     * 0 shows the no-data message, 1 shows the content, 2 shows the no-internet message, 3 shows
     * the progress bar; other values change only what the base class does.
     */
    override fun showState(state: Int, msg: String) {
        super.showState(state, msg)
        when (state) {
            0 -> {
                mView.nested_dashboard.visibility = View.GONE
                mView.rl_empty_layout.visibility = View.VISIBLE
                mView.tv_empty_message.text = resources.getString(R.string.no_data_found)
                mView.rl_progressbar.visibility = View.GONE
            }
            1 -> {
                mView.nested_dashboard.visibility = View.VISIBLE
                mView.rl_empty_layout.visibility = View.GONE
                mView.rl_progressbar.visibility = View.GONE
            }
            2 -> {
                mView.nested_dashboard.visibility = View.GONE
                mView.rl_empty_layout.visibility = View.VISIBLE
                mView.tv_empty_message.text = resources.getString(R.string.no_internet)
                mView.rl_progressbar.visibility = View.GONE
            }
            3 -> {
                mView.nested_dashboard.visibility = View.GONE
                mView.rl_empty_layout.visibility = View.GONE
                mView.rl_progressbar.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Only HomeResponse results named HomePage are handled; null or other types are ignored, and
     * the JSON form is built only for the debug log.
     */
    override fun onApiResponse(response: Any?, apiName: String) {
        when (apiName) {
            "HomePage" -> {
                response?.let {
                    if (it is HomeResponse) {
                        val data = Gson().toJson(response)
                        UiUtils.ACTIONS.logDebug(apiName, data)
                        populateHome(it)
                    }
                }
            }
        }
    }

    /**
     * After a HomePage save, the saved data is read back from the database through the same
     * observation used when offline.
     */
    override fun onSaved(apiName: String) {
        when(apiName){
            "HomePage" -> {
                UiUtils.ACTIONS.logDebug(apiName, "Data inserted successfully")
                ApiRepository.INSTANCE.observeHome(getDatabase(), this, this, apiName)
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The host activity must implement RefreshListener, otherwise this cast throws
        // ClassCastException.
        refreshListener = activity as RefreshListener
    }

    /**
     * Both requests are asynchronous, so the token may be stored before or after the home data
     * arrives.
     */
    override fun loadData(isNetworkAvailable: Boolean) {
        if (isNetworkAvailable) {
            fetchHomeData()
            fetchAccessToken()
        } else {
            activity?.let { UiUtils.ACTIONS.showSnackbar(it, it.findViewById(android.R.id.content), it.getString(R.string.no_internet), "SETTINGS") }
        }
    }

    override fun onItemClick(position: Int, view: View, data: Any) {
        when(view.id){
            // The data must be a HomeDataResponse.HomeTotalProject, otherwise the cast throws;
            // only name, ID and location go to the detail screen.
            R.id.card_project_item -> {
                val listingResult =  ProjectListingResult.AllItem(
                    projectName = (data as HomeDataResponse.HomeTotalProject).ProjectName,
                    projectID = data.ProjectID,
                    location = data.Location
                )
                val intent = Intent(activity, ProjectDetailActivity::class.java).putExtra("PROJECT_CONSTRUCTION_UPDATE", listingResult)
                startActivity(intent)
            }
        }

    }

    /**
     * Chooses one of two palettes by the AppConfig.ACCESS flag; both branches set the same views,
     * so switching projects fully replaces the previous colours.
     */
    internal fun applyThemeColors() {
        context?.let {context ->
            if (AppConfig.ACCESS.isEnabled()) {
                mView.spinner_projects.setBackgroundColor(ContextCompat.getColor(context, R.color.orange_alpha))
                mView.spinner_projects_arrow.setColorFilter(ContextCompat.getColor(context, R.color.orange), android.graphics.PorterDuff.Mode.SRC_ATOP)
                mView.txt_call_project_rm.setTextColor(ContextCompat.getColor(context, R.color.orange))
                mView.txt_projects_see_more.setTextColor(ContextCompat.getColor(context, R.color.orange))
                mView.rl_refer_proj.setBackgroundColor(ContextCompat.getColor(context, R.color.orange))
                mView.progressPaid.setFinishedStrokeColor(ContextCompat.getColor(context, R.color.orange))
                mView.progressExcavation.setFinishedStrokeColor(ContextCompat.getColor(context, R.color.orange_light))
                mView.txt_amount_paid.setTextColor(ContextCompat.getColor(context, R.color.orange))
                mView.txt_amount_excavation.setTextColor(ContextCompat.getColor(context, R.color.orange_light))
                mView.txt_amount_due.setTextColor(ContextCompat.getColor(context, R.color.orange_light))

                // The enabled theme uses a narrower, 100 dp logo slot than the default theme's 150
                // dp.
                val navParams = mView.toolbar_back.layoutParams
                navParams.width = UiUtils.ACTIONS.dpToPx(context, 100)
                mView.toolbar_back.layoutParams = navParams
                mView.toolbar_back.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_joyville_logo))
            } else {
                mView.spinner_projects.setBackgroundColor(ContextCompat.getColor(context, R.color.blue_alpha))
                mView.spinner_projects_arrow.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary), android.graphics.PorterDuff.Mode.SRC_ATOP)
                mView.txt_call_project_rm.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
                mView.txt_projects_see_more.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
                mView.rl_refer_proj.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary))
                mView.progressPaid.setFinishedStrokeColor(ContextCompat.getColor(context, R.color.blue))
                mView.progressExcavation.setFinishedStrokeColor(ContextCompat.getColor(context, R.color.green))
                mView.txt_amount_paid.setTextColor(ContextCompat.getColor(context, R.color.blue))
                mView.txt_amount_excavation.setTextColor(ContextCompat.getColor(context, R.color.green))
                mView.txt_amount_due.setTextColor(ContextCompat.getColor(context, R.color.green))

                val navParams = mView.toolbar_back.layoutParams
                navParams.width = UiUtils.ACTIONS.dpToPx(context, 150)
                mView.toolbar_back.layoutParams = navParams
                mView.toolbar_back.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.talvotix_logo_small))
            }
        }


    }

}
