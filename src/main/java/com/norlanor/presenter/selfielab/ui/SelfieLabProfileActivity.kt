/*
 * Runs the selfie lab profile screen. It loads the user's profile when the screen opens, lets the
 * user fill photo slots by picking and cropping an image, uploads each image, and can submit the
 * list of photo file names. onCreate binds the views, then init() shows a full-screen loading
 * dialog and starts the token-authenticated profile request. A photo pick first passes through
 * requestPermissionsThen, and onActivityResult then handles two request codes: 0 for the picked
 * uri and 1 for the cropped output, which is copied to a cache file and uploaded. uiHandler keeps
 * the twinkle animations looping by re-posting messages to itself, while hideSelfieViews and
 * onStop clear that loop.
 */
package com.norlanor.presenter.selfielab.ui

import actions.RefreshAction
import unnamed.SelfieProfileAdapter
import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import unnamed.SelfieLabDataSource
import unnamed.SelfieLabBaseActivity
import callbacks.ErrorConsumer
import callbacks.PermissionResultListener
import callbacks.ProfileInfoFunction
import callbacks.ResultConsumer
import callbacks.UploadResultFunction
import clicks.BackClickListener
import clicks.GameStepClickListener
import com.DorvaLia.R
import com.DorvaLia.helpers.DenyClickListener
import com.DorvaLia.helpers.ImagePicker
import com.airbnb.lottie.LottieAnimationView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import holders.SelfieProfileViewHolder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.math.RoundingMode
import java.util.ArrayList
import java.util.Arrays
import loading.SelfieLoadingDialog
import unnamed.SelfieProfileItem
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import unnamed.PermissionHelper
import pickers.ChoiceItemClickListener
import pickers.PhotoPickedListener
import prompts.AllowClickListener
import results.IntentCallback
import session.ViewFinder
import sheets.ActionSheetDialog
import org.json.JSONArray

class SelfieLabProfileActivity : SelfieLabBaseActivity() {
    lateinit var selfieLottieView: LottieAnimationView
    lateinit var changeProfileList: RecyclerView
    lateinit var changeProfileButton: Button
    lateinit var twinkleImage: ImageView
    lateinit var twinkleButtonImage: ImageView
    lateinit var subtitleText: TextView
    lateinit var addButtonLayout: RelativeLayout

    lateinit var profileAdapter: SelfieProfileAdapter
    /**
     * Null until filled elsewhere; findFirstEmptySlot treats null as no free slot, and a slot
     * counts as empty when its photoPath is null or empty.
     */
    @JvmField
    var profileItems: ArrayList<SelfieProfileItem>? = null
    /**
     * submitImageList casts each entry to String and sends only the part after its last slash.
     */
    @JvmField
    var photoPaths: ArrayList<Any>? = null

    lateinit var choiceDialog: ActionSheetDialog

    lateinit var loadingDialogHolder: SelfieLoadingDialog.Controller
    lateinit var profileHelper: ImagePicker

    /**
     * Set by pickPhotoForSlot before the permission request starts, so the chosen slot is still on
     * record after that method has returned and the request finishes asynchronously.
     */
    @JvmField
    var pendingIndex: Int = 0
    /**
     * requestPermissionsThen starts requests through this instance, and onRequestPermissionsResult
     * hands it every system result, so both sides share the same helper.
     */
    @JvmField
    val permissionRequester = PermissionHelper(this)

    // Loops the twinkle animations; 5 stops the photo twinkle, any other unknown message stops all of them.
    @JvmField
    val uiHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> {
                    twinkleImage.animation = AnimationUtils.loadAnimation(
                        this@SelfieLabProfileActivity,
                        R.anim.alpha_selfie_show_animation
                    )
                    // Each branch queues its partner after 500 ms, so messages 1 and 2 alternate
                    // until both are removed; removing only one would let the pending other one
                    // restart the cycle.
                    this.sendEmptyMessageDelayed(2, 500L)
                }

                2 -> {
                    twinkleImage.visibility = View.VISIBLE
                    twinkleImage.animation = AnimationUtils.loadAnimation(
                        this@SelfieLabProfileActivity,
                        R.anim.alpha_selfie_hide_animation
                    )
                    this.sendEmptyMessageDelayed(1, 500L)
                }

                3 -> {
                    twinkleButtonImage.animation = AnimationUtils.loadAnimation(
                        this@SelfieLabProfileActivity,
                        R.anim.alpha_selfie_show_animation
                    )
                    this.sendEmptyMessageDelayed(4, 500L)
                }

                4 -> {
                    twinkleButtonImage.visibility = View.VISIBLE
                    twinkleButtonImage.animation = AnimationUtils.loadAnimation(
                        this@SelfieLabProfileActivity,
                        R.anim.alpha_selfie_hide_animation
                    )
                    this.sendEmptyMessageDelayed(3, 500L)
                }

                // Only the photo loop (1 and 2) is cleared here; the button loop driven by 3 and 4
                // keeps running.
                5 -> {
                    if (this.hasMessages(1)) {
                        this.removeMessages(1)
                    }
                    if (this.hasMessages(2)) {
                        this.removeMessages(2)
                    }
                    twinkleImage.visibility = View.GONE
                    subtitleText.text = getString(R.string.selfie_lab_profile_subtitle)
                }

                else -> {
                    hideSelfieViews()
                    subtitleText.text = getString(R.string.selfie_lab_profile_subtitle)
                }
            }
        }
    }

    /**
     * When true, back opens a confirmation dialog; when false, onBackPressed falls through to the
     * default behaviour.
     */
    @JvmField
    var confirmExitOnBack = true
    /**
     * Mirrored in the preference selfie_lab_better_second_profile; resetSecondProfile clears both
     * the field and the stored value.
     */
    @JvmField
    var showBetterSecondProfile: Boolean = false

    /** The selfie lab's repository, ActivityComponent's binding (ViewCompatWriter.injectMediaRepository). */
    lateinit var repository: SelfieLabDataSource

    /**
     * Walks the slots from index 0 to the first one whose photoPath is empty. For example, photos
     * in slots 0 and 1 with slot 2 empty give 2, and a null list gives -1.
     */
    fun findFirstEmptySlot(): Int {
        val items = profileItems ?: return -1
        var idx = 0
        while (idx < items.size && !TextUtils.isEmpty(items[idx].photoPath)) {
            idx++
        }
        // Six filled slots, indices 0 to 5, leave idx at 6, which is reported as -1.
        return if (idx == 6) -1 else idx
    }

    /**
     * Records a fixed exception in Crashlytics, then shows the retry toast to the user.
     */
    fun showServerError() {
        FirebaseCrashlytics.getInstance().recordException(Exception("ML Broken"))
        toast(getString(R.string.server_disconnect_please_retry))
    }

    /**
     * Removes every pending message from 1 to 6, so neither twinkle loop can re-post itself, and
     * then hides both twinkle images.
     */
    fun hideSelfieViews() {
        if (uiHandler.hasMessages(1)) {
            uiHandler.removeMessages(1)
        }
        if (uiHandler.hasMessages(2)) {
            uiHandler.removeMessages(2)
        }
        if (uiHandler.hasMessages(3)) {
            uiHandler.removeMessages(3)
        }
        if (uiHandler.hasMessages(4)) {
            uiHandler.removeMessages(4)
        }
        if (uiHandler.hasMessages(5)) {
            uiHandler.removeMessages(5)
        }
        if (uiHandler.hasMessages(6)) {
            uiHandler.removeMessages(6)
        }
        twinkleImage.visibility = View.GONE
        twinkleButtonImage.visibility = View.GONE
    }

    /**
     * Clears the flag, then the stored preference, then the visible row at adapter position 1.
     */
    fun resetSecondProfile() {
        showBetterSecondProfile = false
        preferenceManager.putBoolean("selfie_lab_better_second_profile", false)
        // findViewHolderForAdapterPosition returns null when position 1 is not laid out, and the
        // is-check then skips the view update.
        val item = changeProfileList.findViewHolderForAdapterPosition(1)
        if (item is SelfieProfileViewHolder) {
            item.clearBetterProfile()
        }
    }

    /**
     * A slot index of 0 or more is stored and starts the permission request with code 0. A
     * negative index, such as the -1 findFirstEmptySlot reports, shows the over-size alert
     * instead.
     */
    fun pickPhotoForSlot(index: Int) {
        if (index >= 0) {
            pendingIndex = index
            requestPermissionsThen(
                RefreshAction(this, 11),
                0
            )
        } else {
            AlertDialog.Builder(this)
                .setTitle(getString(R.string.selfie_lab_profile_dialog_photo_over_size_title))
                .setMessage(getString(R.string.selfie_lab_profile_dialog_photo_over_size_subtitle))
                .setPositiveButton(
                    getString(R.string.confirm),
                    DenyClickListener(6)
                )
                .create().show()
        }
    }

    /**
     * Builds an action sheet whose rows are the given strings. The click listener gets the same
     * array and the slot position, so a tapped row can be matched back to its text and slot.
     */
    fun showPhotoChoiceDialog(items: Array<String>, position: Int) {
        ActionSheetDialog(this)
        val choiceBuilder = ActionSheetDialog.Builder(this)
        choiceBuilder.title = getString(R.string.selfie_lab_profile_dialog_title)
        choiceBuilder.cancelText = getString(R.string.Cancel)
        // The items are copied into a fresh ArrayList on the builder, so later changes to the
        // caller's array do not change the sheet.
        val itemList = Arrays.asList(*items)
        choiceBuilder.items = ArrayList()
        if (itemList != null) {
            choiceBuilder.items.addAll(itemList)
        }
        choiceBuilder.itemClickListener = ChoiceItemClickListener(position, this, items)
        choiceDialog = choiceBuilder.build()
        choiceDialog.show()
    }

    /**
     * Always asks for CAMERA together with the image permissions for the running API level. The
     * listener carries the callback and requestCode that will run once the helper reports the
     * outcome.
     */
    fun requestPermissionsThen(
        callback: IntentCallback<Intent>,
        requestCode: Int
    ) {
        val listener = PermissionResultListener(this, callback, requestCode, 0)
        val types = ArrayList<String>()
        types.add(Manifest.permission.CAMERA)
        // From API 33 (TIRAMISU), media access uses READ_MEDIA_IMAGES and READ_MEDIA_VIDEO in
        // place of the storage permissions requested below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            types.add(Manifest.permission.READ_MEDIA_IMAGES)
            types.add(Manifest.permission.READ_MEDIA_VIDEO)
        } else {
            types.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            types.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        permissionRequester.request(listener, null, types.toTypedArray())
    }

    /**
     * Needs repository to be set before it runs, since the profile request reads repository.api.
     */
    fun init() {
        this.profileHelper = ImagePicker(this)
        SelfieLoadingDialog(this)
        val holder = SelfieLoadingDialog.Controller(this)
        this.loadingDialogHolder = holder
        // The loading dialog is built and styled only while the controller has none, so later
        // calls reuse the same dialog.
        if (holder.dialog == null) {
            val dialog = SelfieLoadingDialog(this)
            holder.dialog = dialog
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.dialog_selfie_loading)
            val params = holder.layoutParams
            // The dialog fills the window, and the ColorDrawable below gives it a transparent
            // background.
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.MATCH_PARENT
            dialog.window!!.attributes = holder.layoutParams
            dialog.setCanceledOnTouchOutside(false)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            holder.lottieView = dialog.findViewById<LottieAnimationView>(R.id.dialog_selfie_lottie)
        }
        val lottieView = holder.lottieView
        if (lottieView != null) {
            // Start the loading animation only when it is not already running
            if (!lottieView.isAnimating) {
                lottieView.playAnimation()
            }
        }
        // The dialog is shown before the request starts, so it covers the screen while the profile
        // loads.
        holder.dialog!!.show()
        // subscribeOn places both the request and the ProfileInfoFunction flatMap on the io
        // scheduler; only the two final consumers run on the main thread.
        repository.api.loadProfile(ViewFinder.getToken())
            .subscribeOn(Schedulers.io())
            .flatMap(ProfileInfoFunction(this, 0))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ErrorConsumer(this, 1), ResultConsumer(this, 2))
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        hideLoadingDialog()
        // Cancelled picks and empty results do nothing beyond closing the loading dialog above.
        if (data == null || resultCode != RESULT_OK) return
        when (requestCode) {
            0 -> {
                val uri = data.data
                if (uri != null) {
                    // The picked uri goes back through the permission request, this time with
                    // request code 1, which is the branch handled below.
                    requestPermissionsThen(
                        PhotoPickedListener(7, this, uri),
                        1
                    )
                } else return
            }
            1 -> {
                // the crop screen (UCrop, as PhotoPickedListener opens it) hands its output uri under its own key
                val resultUri = data.getStringExtra("params_uri_result") ?: com.yalantis.ucrop.UCrop.getOutput(data)?.toString()
                // The loading dialog and loading subtitle stay up while the upload runs.
                showLoadingDialog()
                subtitleText.text = getString(R.string.selfie_lab_profile_loading_subtitle)
                val uri = Uri.parse(resultUri)
                // From API 24 (N), the uri is opened through the content resolver; below that, its
                // path is read as a plain file.
                val stream: InputStream? =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) contentResolver.openInputStream(uri)
                    else FileInputStream(uri.path?.let { File(it) })
                // Copy the picked image into a temporary cache file for upload
                val file: File?
                if (stream != null) {
                    // The whole image is read into memory and closed before the temp file in
                    // cacheDir is written.
                    val bytes = stream.readBytes()
                    stream.close()
                    file = File.createTempFile("image_", ".jpg", cacheDir)
                    FileOutputStream(file).use { it.write(bytes) }
                } else {
                    file = null
                }
                // Sends the token and the image as the multipart part profile_photo. The chain
                // hands the first response to ResultConsumer 0 on the main thread, runs
                // UploadResultFunction on io, and returns to the main thread for the final
                // consumers. doFinally deletes the temp file whether the chain succeeds or fails.
                repository.api.uploadProfilePhoto(
                    MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("token", ViewFinder.getToken())
                        .addFormDataPart(
                            "profile_photo", "photo.jpg",
                            file!!.asRequestBody("image/jpeg".toMediaType())
                        )
                        .build()
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSuccess(ResultConsumer(this, 0))
                    .observeOn(Schedulers.io())
                    .flatMap(UploadResultFunction(this, 0))
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally { file.delete() }
                    .subscribe(ResultConsumer(this, 1), ErrorConsumer(this, 0))
                return
            }
            else -> return
        }
    }

    /**
     * The dialog's confirm and deny buttons are handled by AllowClickListener(6) and
     * DenyClickListener(5).
     */
    override fun onBackPressed() {
        if (confirmExitOnBack) {
            AlertDialog.Builder(this)
                .setMessage(getString(R.string.selfie_lab_profile_dialog_photo_cancel_txt))
                .setPositiveButton(
                    getString(R.string.confirm),
                    AllowClickListener(this, 6)
                )
                .setNegativeButton(getString(R.string.no_txt), DenyClickListener(5))
                .create().show()
        } else {
            super.onBackPressed()
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_selfie_lab_profile)
        setBarTitle("")
        setStatusBarColor(R.color.selfie_lab_status_bar_color)
        selfieLottieView = findViewById<LottieAnimationView>(R.id.selfie_lottie_view)!!
        changeProfileList = findViewById<RecyclerView>(R.id.rv_selfie_change_profile)!!
        changeProfileButton = findViewById<Button>(R.id.bt_selfie_change_profile)!!
        twinkleImage = findViewById<ImageView>(R.id.iv_selfie_twinkle)!!
        twinkleButtonImage = findViewById<ImageView>(R.id.iv_selfie_twinkle_button)!!
        subtitleText = findViewById<TextView>(R.id.tv_selfie_subtitle)!!
        addButtonLayout = findViewById<RelativeLayout>(R.id.layout_selfie_add_button)!!
        // init() runs only after every lateinit view is bound. Reading one of those views earlier
        // would throw UninitializedPropertyAccessException.
        init()
        changeProfileButton.setOnClickListener(GameStepClickListener(this, 23))
        addButtonLayout.setOnClickListener(BackClickListener(this, 19))
        selfieLottieView.playAnimation()
    }

    public override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding to permissionRequester is how the listener built in requestPermissionsThen
        // receives the grant results.
        permissionRequester.handleResult(requestCode, permissions, grantResults)
    }

    public override fun onStop() {
        super.onStop()
        // Clears the twinkle messages so the handler stops re-posting animations while the screen
        // is hidden.
        hideSelfieViews()
    }

    companion object {
        @JvmField
        val initialWhat = 0

        /**
         * Shows the loading dialog, then sends the file name of every stored photo path as a JSON
         * array string under image_list. The subscription is added to compositeDisposable.
         */
        @JvmStatic
        fun submitImageList(activity: SelfieLabProfileActivity) {
            activity.showLoadingDialog()
            val list = ArrayList<String>()
            for (i in activity.photoPaths!!.indices) {
                // For example, "/data/cache/img_1.jpg" becomes "img_1.jpg". dropLastWhile removes
                // trailing empty pieces, so "a/b.jpg/" still gives "b.jpg", and a path with no
                // slash is sent whole.
                val parts = (activity.photoPaths!![i] as String).split("/").dropLastWhile { it.isEmpty() }
                list.add(parts[parts.size - 1])
            }
            activity.compositeDisposable.add(
                activity.repository.api.submitImageList(
                    FormBody.Builder()
                        .add("token", ViewFinder.getToken())
                        .add("image_list", JSONArray(list).toString())
                        .build()
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ResultConsumer(activity, 3), ErrorConsumer(activity, 2)))
        }

        // Truncates the score to two decimal places; 0.0 when it cannot be parsed
        @JvmStatic
        fun parseScore(raw: String?): Double {
            try {
                // The parsed value is cut to two decimal places in decimal, truncating toward zero.
                // For example, "0.8765" gives 0.87, "0.29" gives 0.29 and "-0.129" gives -0.12.
                // A null or non-numeric value throws, which is logged and mapped to 0.0.
                return raw!!.toDouble().toBigDecimal().setScale(2, RoundingMode.DOWN).toDouble()
            } catch (e: Exception) {
                // The failure's text is wrapped in a new Exception, so the stack trace recorded is
                // the one from this call site.
                FirebaseCrashlytics.getInstance().recordException(
                    Exception(e.toString())
                )
                return 0.0
            }
        }
    }
}
