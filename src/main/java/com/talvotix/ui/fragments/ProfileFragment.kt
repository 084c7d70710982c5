/*
 * Shows the signed-in customer's profile, lets the user set a local profile photo from the camera
 * or gallery, and logs the user out. onCreateView inflates the layout, builds the picker bottom
 * sheet and its two-row list, and subscribes to home data under the tag "HomePage". That data
 * comes back through onApiResponse, which picks the matching project and fills the text views.
 * Picking a photo runs from a list row through a permission check to an activity launched with
 * code 600 or 700, and onActivityResult saves the result under LOCAL_PROFILE_PIC, which
 * populateProfile reads back. Logout clears notifications, preferences and the database off the
 * main thread, then restarts at LoginActivity.
 */
package com.talvotix.ui.fragments

import android.app.Activity
import android.app.AlertDialog
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.makeramen.roundedimageview.RoundedImageView
import com.talvotix.R
import com.talvotix.listener.ApiCallback
import com.talvotix.db.entity.HomeDataResponse
import com.talvotix.db.entity.HomeResponse
import com.talvotix.model.CommonResponse
import com.talvotix.ui.activity.LoginActivity
import com.talvotix.ui.activity.NotificationActivity
import com.talvotix.ui.activity.ResetPasswordActivity
import com.talvotix.ui.base.BaseFragment
import com.talvotix.utils.AppConfig
import com.talvotix.utils.FileUtils
import com.talvotix.utils.PhotoHelper
import com.talvotix.utils.UiUtils
import com.talvotix.utils.UriUtils

import com.talvotix.repository.ApiRepository

import java.io.File

class ProfileFragment : BaseFragment(), ApiCallback {

    /**
     * Set to "Camera" or "Gallery" each time a picker row is tapped, before any permission check.
     */
    private var pickerSource: String = ""
    lateinit var rootView: View
    lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    /**
     * Assigned only from onApiResponse, so every reader must check isInitialized first.
     */
    lateinit var homeProject: HomeDataResponse.HomeProject
    /**
     * Built in onCreateView and bound to iv_edit_profile. onActivityResult reads the photo path
     * back through getPhotoPath after launchCamera or the gallery branch has called
     * createImageFile.
     */
    lateinit var cameraUtils: PhotoHelper
    private var isCameraCapture: Boolean = false
    /**
     * Kept so the dialog's cancel button and a successful logout can dismiss the same dialog
     * instance.
     */
    var logoutDialog: AlertDialog? = null
    /**
     * Handler() binds to the Looper of the thread that constructs the fragment. logout posts its
     * final UI steps through it from a worker thread.
     */
    val handler = Handler()
    /**
     * Takes whatever getPhotoPath returns. A null value makes the camera branch of
     * onActivityResult return early.
     */
    private var profilePicPath: String? = ""


    companion object {
        fun newInstance(): ProfileFragment {
            return ProfileFragment()
        }
    }

    override
    fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_profile, container, false)

        rootView.findViewById<AppCompatTextView>(R.id.tv_toolbar_name).text = resources.getString(R.string.profile_header)

        // Must be assigned before setupListeners, which registers its callback and reads its
        // state.
        bottomSheetBehavior = BottomSheetBehavior.from<View>(rootView.findViewById<LinearLayout>(R.id.bottom_sheet_camera_gallery))

        // The same AppConfig.ACCESS flag also recolours the logout dialog buttons and picks the
        // orange picker icons.
        if (AppConfig.ACCESS.isEnabled) {

            if (context != null) {
                rootView.findViewById<AppCompatImageView>(R.id.iv_camera).background = context?.let { ContextCompat.getDrawable(it, R.drawable.oval_orange) }
                rootView.findViewById<RoundedImageView>(R.id.iv_edit_profile).borderColor = context?.let { ContextCompat.getColor(it, R.color.orange) }!!
                rootView.findViewById<AppCompatTextView>(R.id.tv_rm_name).setTextColor(context?.let { ContextCompat.getColor(it, R.color.orange) }!!)
                rootView.findViewById<AppCompatTextView>(R.id.tv_reset_pwd).setTextColor(context?.let { ContextCompat.getColor(it, R.color.orange) }!!)
                rootView.findViewById<AppCompatTextView>(R.id.tv_logout).setTextColor(context?.let { ContextCompat.getColor(it, R.color.orange) }!!)
                rootView.findViewById<AppCompatImageView>(R.id.iv_rm_name).setColorFilter(context?.let { ContextCompat.getColor(it, R.color.orange) }!!, PorterDuff.Mode.SRC_ATOP)
            }
        }


        // Created here so picker clicks and onActivityResult always find an initialised helper.
        cameraUtils = PhotoHelper(requireActivity())

        rootView.findViewById<RecyclerView>(R.id.list).apply {
            layoutManager = LinearLayoutManager(this@ProfileFragment.context)
            // Two rows: position 0 is the camera and position 1 is the gallery, as bindOption and
            // onPickerOptionSelected both expect.
            adapter = CameraGalleryAdapter(2)
        }

        // After this binding, showImage draws into the profile picture view.
        cameraUtils.setActivity(requireActivity()).setImageView(rootView.findViewById<RoundedImageView>(R.id.iv_edit_profile))

        // The fragment serves as both lifecycle owner and callback, so updates arrive in
        // onApiResponse with the tag "HomePage" only while the view is alive.
        ApiRepository.INSTANCE.observeHome(getDatabase(), this, this, "HomePage")

        // Runs last because the listeners use rootView, bottomSheetBehavior and cameraUtils.
        setupListeners()

        // Only a warning; the home observer above is already registered and may still deliver
        // cached data.
        if (!isNetworkAvailable()) {
            UiUtils.showSnackbar(requireActivity(), rootView.findViewById(R.id.tv_reset_pwd), getString(R.string.no_internet), "")
        }

        return rootView
    }

    override
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Shown on every return, including cancelled picks, before the result code is checked.
        if (!isNetworkAvailable()) {
            UiUtils.showSnackbar(requireActivity(), rootView.findViewById(R.id.tv_reset_pwd), getString(R.string.no_internet), "")
        }
        if (resultCode == Activity.RESULT_OK) {
            // 600: camera capture, 700: gallery pick
            when (requestCode) {

                600 -> {

                    isCameraCapture = false
                    profilePicPath = cameraUtils.getPhotoPath()

                    // The sheet and tint close before the null check, so they close even when no
                    // path is available.
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN)
                    rootView.findViewById<AppCompatImageView>(R.id.iv_tint).visibility = View.GONE
                    if (profilePicPath == null)
                        return

                    try {
                        // The captured file is compressed in place before it is shown and its path
                        // saved. On an exception the preference keeps its old value.
                        FileUtils.compressImage(File(profilePicPath!!))
                        cameraUtils.showImage("")

                        // Saved so populateProfile shows this photo again the next time home data
                        // arrives.
                        getPreferenceStore().putString("LOCAL_PROFILE_PIC", profilePicPath)
                    } catch (ex: Exception) {
                        ex.printStackTrace()

                        UiUtils.logDebug("ex", ex.toString())
                    }

                }
                // A cancelled or empty pick leaves the previous photo and preference untouched.
                700 -> if (data != null) {

                    try {

                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN)
                        rootView.findViewById<AppCompatImageView>(R.id.iv_tint).visibility = View.GONE

                        // The file behind the picked content Uri, resolved by UriUtils.getPath, is
                        // copied into a freshly created image file. Any failure here is caught
                        // below and nothing is saved.
                        val photoFile = cameraUtils.createImageFile(activity)
                        FileUtils.copyFile(File(UriUtils.getPath(context, data.data)), photoFile)

                        profilePicPath = cameraUtils.getPhotoPath()
                        cameraUtils.showImage("")

                        getPreferenceStore().putString("LOCAL_PROFILE_PIC", profilePicPath)

                    } catch (ex: Exception) {
                        ex.printStackTrace()

                        UiUtils.logDebug("ex", ex.toString())
                    }

                }
            }
        }
    }

    override
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Permission request codes reuse 600 and 700, the same codes the launched activities
        // return with.
        when (requestCode) {

            600 -> {
                // A permission result does not mean the grant succeeded. If hasPermissions still
                // fails, the same request code is asked for again, and this repeats until the user
                // grants it or refuses it for good.
                if (hasPermissions(activity))
                    launchCamera(activity)
                else if (canAskAgain())
                    requestPermission(activity, 600)
            }
            // The gallery follows the same grant-or-ask-again loop as the camera case above.
            700 -> if (hasPermissions(activity))
                launchGallery(activity)
            else if (canAskAgain())
                requestPermission(activity, 700)
        }
    }

    fun populateProfile(project: HomeDataResponse.HomeProject) {
        // The saved local photo is shown only when the preference is non-empty; otherwise the view
        // keeps its current image.
        val profilePic = getPreferenceStore().getString("LOCAL_PROFILE_PIC")
        if (!TextUtils.isEmpty(profilePic)) {
            cameraUtils.showImage(profilePic)
        }
        // The four fields are copied straight from the matched project, with no formatting.
        rootView.findViewById<AppCompatTextView>(R.id.tv_name).text = project.CustomerName
        rootView.findViewById<AppCompatTextView>(R.id.tv_rm_name).text = project.RMName
        rootView.findViewById<AppCompatTextView>(R.id.tv_mobile).text = project.CustomerMobileNo
        rootView.findViewById<AppCompatTextView>(R.id.tv_email).text = project.CustomerEmailID
    }

    override
    fun onApiResponse(response: Any?, tag: String) {
        when (tag) {
            "HomePage" -> {
                if (response is HomeResponse) {
                    // The whole response is serialised with Gson only to log it.
                    val json = Gson().toJson(response)
                    UiUtils.logDebug(tag, json)

                    val result = response.result
                    // A null result or project list leaves the profile as it was.
                    val projects = result?.Project
                    if (projects != null) {
                        for (project in projects) {

                            // Only the project whose customerNo matches the signed-in customer
                            // fills the profile, and the first match wins. If none match,
                            // homeProject stays uninitialised, and tapping rl_rm_detail would then
                            // do nothing.
                            if (getSelectedCustomerNo() == project?.CustomerNo) {
                                homeProject = project
                                populateProfile(project)
                                break
                            }
                        }
                    }

                }

            }
        }
    }

    /**
     * Errors are ignored here, so a failed home request leaves the profile blank or stale without
     * telling the user.
     */
    fun onApiError(tag: String) {

    }

    override
    /**
     * Connectivity changes are ignored; network checks happen only at creation, on activity
     * results and at logout.
     */
    fun onConnectivityChanged(isConnected: Boolean) {
    }

    fun setupListeners() {

        // The sheet has only two visible states from the user's side. For example, dragging it
        // down to collapsed triggers a switch to hidden and the tint disappears.
        bottomSheetBehavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override
            fun onSlide(bottomSheet: View, slideOffset: Float) {}

            override
            fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_HIDDEN -> rootView.findViewById<AppCompatImageView>(R.id.iv_tint).visibility = View.GONE
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN)
                        rootView.findViewById<AppCompatImageView>(R.id.iv_tint).visibility = View.GONE
                    }
                }
            }
        })

        rootView.findViewById<AppCompatImageView>(R.id.iv_call).setOnClickListener {

            // Dials the number stored under RM_MOBILE_NO, whereas the rl_rm_detail row dials the
            // number from the loaded project.
            context?.let { context -> makePhoneCall(context, getPreferenceStore().getString("RM_MOBILE_NO")) }
        }

        rootView.findViewById<AppCompatImageView>(R.id.iv_notification).setOnClickListener {
            startActivity(Intent(activity, NotificationActivity::class.java))
        }

        rootView.findViewById<FrameLayout>(R.id.fl_profile_pic).setOnClickListener {

            // The keyboard is hidden first so it does not cover the sheet as it expands.
            UiUtils.hideKeyboard(rootView.findViewById<View>(R.id.iv_camera))
            toggleBottomSheet()
        }

        rootView.findViewById<RelativeLayout>(R.id.rl_rm_detail).setOnClickListener {

            if (!::homeProject.isInitialized) return@setOnClickListener

            context?.let { context -> makePhoneCall(context, homeProject.RMMobileNo) }
        }

        rootView.findViewById<AppCompatTextView>(R.id.tv_reset_pwd).setOnClickListener {
            startActivity(Intent(activity, ResetPasswordActivity::class.java))
        }

        // The tint acts as a scrim: tapping outside the sheet closes it.
        rootView.findViewById<AppCompatImageView>(R.id.iv_tint).setOnClickListener {

            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN)
            rootView.findViewById<AppCompatImageView>(R.id.iv_tint).visibility = View.GONE
        }

        // Each toggle writes the new checked state to SHOW_NOTIFICATION.
        rootView.findViewById<Switch>(R.id.swich_inapp_notification).setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                getPreferenceStore().putBoolean("SHOW_NOTIFICATION", true)
            } else {
                getPreferenceStore().putBoolean("SHOW_NOTIFICATION", false)
            }
        }

        rootView.findViewById<AppCompatTextView>(R.id.tv_logout).setOnClickListener {

            // The parent is null because the dialog supplies its own container. builder.show()
            // both creates and displays the dialog.
            val dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_logout, null)
            val builder = AlertDialog.Builder(activity).setView(dialogView)
            logoutDialog = builder.show()
            // With a transparent window background, only the inflated layout's own background is
            // drawn.
            logoutDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            activity?.let {
                if (AppConfig.ACCESS.isEnabled) {
                    dialogView.findViewById<AppCompatTextView>(R.id.tv_cancel).setBackgroundColor(ContextCompat.getColor(it, R.color.orange))
                    dialogView.findViewById<AppCompatTextView>(R.id.tv_yes).setBackgroundColor(ContextCompat.getColor(it, R.color.orange))
                }
            }

            // The dialog stays open while the request runs and is dismissed only on success.
            dialogView.findViewById<AppCompatTextView>(R.id.tv_yes).setOnClickListener { logout(getPreferenceStore().getString("MOBILE_NO")) }

            dialogView.findViewById<AppCompatTextView>(R.id.tv_cancel).setOnClickListener { logoutDialog?.dismiss() }
        }
    }

    /**
     * Any state other than expanded (hidden, collapsed, dragging or settling) opens the sheet. For
     * example, HIDDEN becomes EXPANDED and the tint turns visible, while EXPANDED becomes HIDDEN
     * and the tint is removed.
     */
    fun toggleBottomSheet() {

        if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            rootView.findViewById<AppCompatImageView>(R.id.iv_tint).visibility = View.VISIBLE
        } else {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN)
            rootView.findViewById<AppCompatImageView>(R.id.iv_tint).visibility = View.GONE
        }
    }

    /**
     * Inflated with attachToRoot false, as RecyclerView requires for item views.
     */
    private inner class OptionViewHolder internal constructor(inflater: LayoutInflater, parent: ViewGroup) : RecyclerView.ViewHolder(inflater.inflate(R.layout.fragment_camera_gallery_item, parent, false)) {

        val nameView: TextView = itemView.findViewById(R.id.text_name)
        val iconView: ImageView = itemView.findViewById(R.id.image_icon)
        private val layout: RelativeLayout = itemView.findViewById(R.id.relative_cam_gallery)

    }

    /**
     * The row count comes from the constructor; there is a single view type, so viewType is
     * ignored.
     */
    private inner class CameraGalleryAdapter constructor(private val optionCount: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


        override
        fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {

            return OptionViewHolder(LayoutInflater.from(parent.context), parent)
        }

        override
        fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The cast holds because onCreateViewHolder only ever creates an OptionViewHolder.
            bindOption(holder as OptionViewHolder, position)
        }

        override
        fun getItemCount(): Int {
            return optionCount
        }


        /**
         * b is the adapter position: 0 gives the camera row and any other value gives the gallery
         * row, so with a count of 2, position 1 is the gallery.
         */
        private fun bindOption(holder: OptionViewHolder, b: Int) {

            if (b == 0) {

                holder.nameView.text = getString(R.string.camera_name)
                // Without a context the icon stays as the layout defines it; only the label is
                // set.
                if (context != null) {
                    if (AppConfig.ACCESS.isEnabled) {
                        holder.iconView.setImageResource(R.drawable.ic_camera_option_orange)
                    } else {
                        holder.iconView.setImageResource(R.drawable.ic_camera_option)
                    }
                }
            } else {

                holder.nameView.text = getString(R.string.gallery)
                if (context != null) {
                    if (AppConfig.ACCESS.isEnabled) {
                        holder.iconView.setImageResource(R.drawable.ic_gallery_orange)
                    } else {
                        holder.iconView.setImageResource(R.drawable.ic_gallery)
                    }
                }
            }
            // The row position itself is passed on as the selection code.
            holder.itemView.setOnClickListener { onPickerOptionSelected(b) }
        }
    }

    /**
     * Selections other than 0 and 1 do nothing. When permission is missing, the request code
     * decides what onRequestPermissionsResult launches afterwards.
     */
    fun onPickerOptionSelected(selection: Int) {

        when (selection) {

            0 -> {

                pickerSource = "Camera"
                if (hasPermissions(activity)) {
                    launchCamera(activity)
                } else
                    requestPermission(activity, 600)
            }
            1 -> {

                pickerSource = "Gallery"

                if (hasPermissions(activity)) {
                    launchGallery(activity)
                } else
                    requestPermission(activity, 700)
            }
        }

    }

    /**
     * If no app handles image capture, nothing happens. Otherwise the target file is created first
     * and exposed through a FileProvider Uri, so the camera writes the full image there and the
     * 600 result reads that path. Any exception is logged and the camera is not opened.
     */
    fun launchCamera(activity: Activity?) {

        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (takePictureIntent.resolveActivity(activity?.packageManager) != null) {
            var photoFile: File? = null

            try {
                photoFile = cameraUtils.createImageFile(activity)

                // The authority is the package name plus ".fileprovider". It must match the
                // provider the app declares, or getUriForFile throws and the catch skips the
                // launch.
                val photoURI = FileProvider.getUriForFile(activity!!, "${activity.packageName}.fileprovider", photoFile)
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)

                startActivityForResult(takePictureIntent, 600)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

        }
    }

    /**
     * The picker tries external images first and falls back to internal ones. If neither resolves,
     * it returns without launching anything.
     */
    fun launchGallery(activity: Activity?) {

        var intent = Intent(
                Intent.ACTION_PICK,
                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        if (intent.resolveActivity(activity?.packageManager) == null) {

            intent = Intent(
                    Intent.ACTION_PICK,
                    android.provider.MediaStore.Images.Media.INTERNAL_CONTENT_URI)
            if (intent.resolveActivity(activity?.packageManager) == null) {
                return
            }
        }
        intent.addFlags(0)

        // Started from the fragment, so the result is delivered to this fragment's
        // onActivityResult with code 700.
        startActivityForResult(intent, 700)
    }

    override
    fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * When offline, the snackbar offers a "SETTINGS" action and the method returns with the dialog
     * still open.
     */
    fun logout(phoneNo: String) {


        if (!isNetworkAvailable()) {
            UiUtils.showSnackbar(requireActivity(), requireActivity().findViewById(R.id.tv_logout), getString(R.string.no_internet), "SETTINGS")
            return
        }
        showProgress()

        val params = HashMap<String, String>()
        params["MobileNo"] = phoneNo

        // The response is observed with the fragment as lifecycle owner, so it is dropped once the
        // fragment is destroyed.
        getApiRepository().logoutUser(params).observe(this, Observer<CommonResponse> {
            if (it != null) {

                // Only the exact strings "True" and "true" count as success. For example, "TRUE"
                // falls through to the error branch.
                if (it.status?.equals("True") == true || it.status?.equals("true") == true) {

                    hideProgress()
                    logoutDialog?.dismiss()

                    // Notification, preference and database clearing run on a plain worker thread,
                    // and the UI steps return to the handler's thread afterwards.
                    Thread(Runnable {
                        val notificationManager = context?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                        notificationManager.cancelAll()

                        // Clear all preferences
                        getPreferenceStore().clear()

                        val appDatabase = getDatabase()
                        appDatabase?.clearAllTables()
                        handler.post(Runnable {
                            // Written after the clear above wiped all preferences, so the intro
                            // flag survives the logout.
                            getPreferenceStore().putBoolean("IS_INTRO_DONE", true)
                            val intent = Intent(activity, LoginActivity::class.java)
                            // CLEAR_TASK together with NEW_TASK leaves LoginActivity as the only
                            // screen in a fresh task, so Back cannot return to the profile.
                            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                            activity?.startActivity(intent)
                        })
                    }).start()

                } else {
                    // On failure the dialog stays open and the server's message is shown instead.
                    hideProgress()

                    UiUtils.showSnackbar(requireActivity(), requireActivity().findViewById(R.id.tv_logout), it.message, "")
                }

            }
        })


    }
}
