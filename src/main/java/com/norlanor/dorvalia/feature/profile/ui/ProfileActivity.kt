/*
 * Shows another member's profile in Compose and turns the view model's one-shot UiEffect events
 * into bottom sheets, dialogs, toasts, navigation and activity results. In onCreate, a collector
 * on viewModel.sharedEvents sends each event to handleUiEvent; snackbar events instead go to their
 * own coroutine, and SendLikeSuccess first scrolls the screen to the top. The like sheets call
 * viewModel.sendLike and are kept in interestDialog so that the later SendLikeSuccess can dismiss
 * them. Results from the report and write-letter launchers go back to the view model as refreshes
 * or snackbars, and onResume logs a screen event and refreshes on every resume. RxJava
 * subscriptions collect in disposables until onDestroy.
 */
package com.norlanor.dorvalia.feature.profile.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dorvalia.designsystem.component.DorvaLiaButton
import com.DorvaLia.R
import de.hdodenhof.circleimageview.CircleImageView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.ActivityHelper
import unnamed.AnalyticsEventLogger
import unnamed.AppStateStore
import unnamed.ConfigStorage
import unnamed.FeatureFlagState
import unnamed.ProfileInput
import unnamed.ScheduleStore
import unnamed.Toaster
import unnamed.EncourageDialog
import unnamed.InjectableBaseActivity
import unnamed.ProfileArgs
import unnamed.ProfileMessageInterestBottomSheetBinding
import unnamed.ProfileScreenContent
import unnamed.ProfileSnackBarType
import unnamed.ProfileViewModel
import unnamed.SpannedListAdapter
import unnamed.UiEffect
import unnamed.WriteLetterRequest
import androidx.compose.foundation.gestures.animateScrollBy
import unnamed.dpToPx
import unnamed.loadImage
import androidx.compose.foundation.rememberScrollState
import unnamed.createProfileIntent
import unnamed.showSnackBar

/**
 * The companion's handleUiEvent reaches private members such as viewModel, interestDialog,
 * disposables and encourageDialog, which Kotlin allows because a companion is inside the class
 * scope.
 */
class ProfileActivity : InjectableBaseActivity() {
    // The toaster is BaseComponentActivity's; ProfileActivityInjector.setNavigator fills it.

    companion object {
        /** Opens member [userIdx]'s profile (the sologram grid's profile tap). */
        fun start(context: Context, userIdx: Int) {
            // Only user_idx is set here, so KEY_IS_FROM_MAIN reads as false and onResume logs no
            // from parameter for profiles opened this way.
            context.startActivity(Intent(context, ProfileActivity::class.java).putExtra("user_idx", userIdx))
        }

        /**
         * Called from the sharedEvents collector in onCreate, one event at a time. ShowSnackBar is
         * handled in the collector before it gets here, which is why its branch below does
         * nothing.
         */
        fun handleUiEvent(activity: ProfileActivity, uiEffect: UiEffect) {
            when (uiEffect) {
                is UiEffect.ShowSendMessageLikeDialog -> {
                    // The like-with-message sheet is built from a generated binding, while the
                    // plain like sheet below inflates its layout and looks up its views by hand.
                    val bottomSheetDialog = BottomSheetDialog(activity)
                    val binding = ProfileMessageInterestBottomSheetBinding.inflate(bottomSheetDialog.layoutInflater)
                    val editMessage = binding.editMessage
                    val buttonLike = binding.buttonLike
                    bottomSheetDialog.setContentView(binding.root)
                    val imageProfile = binding.imageProfile
                    imageProfile.loadImage(uiEffect.thumbnail)
                    binding.buttonClear.setOnClickListener {
                        editMessage.text?.clear()
                    }
                    binding.buttonCancel.setOnClickListener {
                        bottomSheetDialog.dismiss()
                    }
                    // A positive candy cost becomes the button's suffix with a candy icon: candy 3
                    // gives suffix "3" plus the icon. A cost of 0 or less clears both.
                    buttonLike.tapSuffixText = if (uiEffect.candy > 0) "${uiEffect.candy}" else ""
                    buttonLike.tapEndIconDrawable = if (uiEffect.candy > 0) {
                        ContextCompat.getDrawable(bottomSheetDialog.context, R.drawable.ic_candy)
                    } else {
                        null
                    }
                    // The button label, like every gendered string in this class, is picked by
                    // userInfoManager.isMale().
                    buttonLike.tapMainText = activity.getString(
                        if (activity.userInfoManager.isMale())
                            R.string.message_interest_button_text_male
                        else
                            R.string.message_interest_button_text_female
                    )
                    // The message is read when the button is clicked and passed untrimmed. The
                    // sheet stays open until SendLikeSuccess dismisses it through interestDialog.
                    buttonLike.setOnClickListener {
                        activity.viewModel.sendLike(binding.editMessage.text.toString())
                    }
                    // The sheet opens fully expanded and can still be swiped away, because it is
                    // hideable.
                    bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    bottomSheetDialog.behavior.skipCollapsed = false
                    bottomSheetDialog.behavior.isHideable = true
                    editMessage.requestFocus()
                    editMessage.addTextChangedListener(object : TextWatcher {
                        override fun afterTextChanged(s: Editable?) {
                            // The text is trimmed before the check, so whitespace-only input such
                            // as "  " hides the clear button as if the field were empty.
                            val message = s.toString().trim()
                            if (message.isNotEmpty()) {
                                binding.buttonClear.visibility = View.VISIBLE
                            } else {
                                binding.buttonClear.visibility = View.GONE
                            }
                        }

                        override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {
                        }

                        override fun onTextChanged(
                            s: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int,
                        ) {
                        }

                    })
                    // Kept so the SendLikeSuccess branch can close it. A sheet opened later
                    // replaces this reference.
                    activity.interestDialog = bottomSheetDialog
                    bottomSheetDialog.show()
                }
                is UiEffect.ShowSendLikeDialog -> {
                    // Inflated with a null parent because the dialog attaches the view in
                    // setContentView.
                    val bottomSheetDialog = BottomSheetDialog(activity)
                    val view = bottomSheetDialog.layoutInflater.inflate(
                        R.layout.layout_profile_interest_bottom_sheet,
                        null,
                        false
                    )
                    // Views are looked up in order; the first missing one aborts with its resource name
                    fun missingView(id: Int): Nothing =
                        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
                    // Each lookup fails fast through missingView, so a layout that lacks any of
                    // these six IDs throws before the dialog is shown.
                    val buttonCancel = view.findViewById<ImageView>(R.id.button_cancel) ?: missingView(R.id.button_cancel)
                    val buttonLike = view.findViewById<DorvaLiaButton>(R.id.button_like) ?: missingView(R.id.button_like)
                    val imageProfile = view.findViewById<CircleImageView>(R.id.image_profile) ?: missingView(R.id.image_profile)
                    val textNickname = view.findViewById<TextView>(R.id.text_nickname) ?: missingView(R.id.text_nickname)
                    val textSubtitle = view.findViewById<TextView>(R.id.text_subtitle) ?: missingView(R.id.text_subtitle)
                    val textTitle = view.findViewById<TextView>(R.id.text_title) ?: missingView(R.id.text_title)
                    bottomSheetDialog.setContentView(view)
                    imageProfile.loadImage(uiEffect.thumbnail)
                    textNickname.text = uiEffect.nickname
                    textTitle.text = activity.getString(
                        if (activity.userInfoManager.isMale())
                            R.string.profile_interest_male_title
                        else
                            R.string.profile_interest_female_title
                    )
                    textSubtitle.text = activity.getString(
                        if (activity.userInfoManager.isMale())
                            R.string.profile_interest_male_subtitle
                        else
                            R.string.profile_interest_female_subtitle
                    )
                    // Same candy rule as the message sheet: a positive cost shows the number with
                    // the icon, otherwise neither is shown.
                    buttonLike.tapSuffixText = if (uiEffect.candy > 0) "${uiEffect.candy}" else ""
                    buttonLike.tapEndIconDrawable = if (uiEffect.candy > 0) {
                        ContextCompat.getDrawable(bottomSheetDialog.context, R.drawable.ic_candy)
                    } else {
                        null
                    }
                    buttonLike.tapMainText = activity.getString(
                        if (activity.userInfoManager.isMale())
                            R.string.interest_button_text_male
                        else
                            R.string.interest_button_text_female
                    )
                    buttonCancel.setOnClickListener {
                        bottomSheetDialog.dismiss()
                    }
                    buttonLike.setOnClickListener {
                        // This variant sends the like with no message text.
                        activity.viewModel.sendLike()
                    }
                    bottomSheetDialog.behavior.skipCollapsed = false
                    activity.interestDialog = bottomSheetDialog
                    bottomSheetDialog.show()
                }
                is UiEffect.CandyNotEnoughError -> {
                    // Lack of candy is handed to the injected handler together with the response
                    // data; the open sheet is left as it is.
                    activity.candyNotEnoughHandler.handle(uiEffect.candyNotEnoughResponseData)
                }
                is UiEffect.SendLikeSuccess -> {
                    // Whichever like sheet is open gets closed. The safe call does nothing when no
                    // sheet was opened.
                    activity.interestDialog?.dismiss()
                    val args = uiEffect.message
                    NotificationManagerCompat.from(activity).apply {
                        // With notifications enabled the confirmation toast appears at once.
                        // Otherwise snackBarInfo decides whether the encourage dialog is shown
                        // instead.
                        if (areNotificationsEnabled()) {
                            activity.showInterestSentMessage(args)
                        } else {

                            // Added to disposables so that onDestroy cancels it. The work is
                            // subscribed on the io scheduler and its result is handled on the main
                            // thread, where the dialog and toast can be shown.
                            activity.disposables.add(
                                activity.interestEncourageDialogData.snackBarInfo
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(
                                        {
                                            // Each emission with target above current, for example
                                            // target 3 and current 1, shows the encourage dialog.
                                            // Equal or lower values, such as 3 and 3, and any
                                            // error fall back to the toast.
                                            if (it.target > it.current) {
                                                activity.encourageDialog.show(args)
                                            } else {
                                                activity.showInterestSentMessage(args)
                                            }
                                        },
                                        { activity.showInterestSentMessage(args) }
                                    )
                            )
                        }
                    }
                }
                UiEffect.RequestedRatingComplete -> {
                    activity.finish()
                }
                is UiEffect.OpenProfile -> {
                    // Opens the other user's profile as a new activity on top of this one, passing
                    // the source "evaluation" and the view model's calling flag.
                    val args = ProfileArgs(
                        "evaluation",
                        uiEffect.userIdx,
                        isCalling = activity.viewModel.calling
                    )
                    val intent = activity.router.createProfileIntent(activity, args)
                    activity.startActivity(intent)
                }
                is UiEffect.ProfileLoadError -> {
                    // When the caller set KEY_IS_FROM_MAIN, the toast is raised by 62 dp,
                    // otherwise by 0. The activity then finishes, since there is no profile to
                    // show.
                    val initialMargin = if (activity.intent.getBooleanExtra("KEY_IS_FROM_MAIN", false)) {
                        62.dpToPx
                    } else {
                        0.dpToPx
                    }
                    activity.toaster.show(uiEffect.message, initialBottomMargin = initialMargin)
                    activity.finish()
                }
                is UiEffect.DeleteUserSuccess -> {
                    activity.toaster.show(uiEffect.message)
                    // The result carries the deleted or blocked user's index under
                    // EXTRA_BLOCK_USER_IDX, so the caller can tell which member to act on.
                    val intent = Intent()
                    intent.putExtra(
                        "EXTRA_BLOCK_USER_IDX",
                        activity.viewModel.userIdx
                    )
                    activity.setResult(Activity.RESULT_OK, intent)
                    activity.finish()
                }
                is UiEffect.ShowToast -> {
                    activity.toaster.show(uiEffect.message)
                }
                is UiEffect.ShowSnackBar -> {
                }
                UiEffect.AddInterestSuccess -> {
                    activity.toaster.show(activity.getString(R.string.profile_keywords_added))
                }
                UiEffect.AddInterestFail -> {
                    activity.toaster.show(activity.getString(R.string.profile_keywords_failed))
                }
                UiEffect.NetworkError -> {
                    activity.toaster.showResource(R.string.network_error)
                }
            }
        }
    }

    @Inject
    lateinit var viewModelFactory: ConfigStorage

    @Inject
    lateinit var eventTracker: AnalyticsEventLogger

    /**
     * Its isMale() picks between the male and female string variants everywhere in this class.
     */
    @Inject
    lateinit var userInfoManager: FeatureFlagState

    @Inject
    lateinit var candyNotEnoughHandler: ActivityHelper

    @Inject
    lateinit var router: ProfileInput

    /**
     * Supplies the snackBarInfo stream read after a sent like, and is also handed to every
     * EncourageDialog that encourageDialogInvoker creates.
     */
    @Inject
    lateinit var interestEncourageDialogData: AppStateStore

    // No binding hands this over: the dialog is built on the injected app state.
    var encourageDialogInvoker = EncourageDialog.Factory { EncourageDialog(it, interestEncourageDialogData) }

    @Inject
    lateinit var dialogFactory: ScheduleStore.Factory

    /**
     * Assigned only in onCreate. A call to openWriteLetter before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var writeLetterLauncher: ActivityResultLauncher<WriteLetterRequest>

    /**
     * Lazy, so the dialog is created on first use, after injection has filled
     * interestEncourageDialogData and after any replacement of encourageDialogInvoker.
     */
    private val encourageDialog by lazy { encourageDialogInvoker.create(this) }

    private val viewModel: ProfileViewModel by viewModels()

    /**
     * Holds the snackBarInfo subscriptions made in handleUiEvent until onDestroy disposes them.
     */
    private val disposables = CompositeDisposable()

    /**
     * Only RESULT_OK triggers a profile reload.
     */
    private val editProfileLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            viewModel.refreshProfile()
        }
    }

    private val reportLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        val isReported = when (result.resultCode) {
            // Only RESULT_OK counts as a report. Canceled, first-user and any other codes all lead
            // to the failure snackbar.
            Activity.RESULT_OK -> true
            Activity.RESULT_CANCELED -> false
            Activity.RESULT_FIRST_USER -> false
            else -> false
        }

        if (isReported) {
            // The reported state is set before the success snackbar is requested.
            viewModel.setReported(true)
            viewModel.showSnackBar(
                getString(R.string.report_success),
                ProfileSnackBarType.APPROVED
            )
        } else {
            viewModel.showSnackBar(
                getString(R.string.report_failed),
                ProfileSnackBarType.DENIED
            )
        }
    }

    private var interestDialog: BottomSheetDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // FLAG_SECURE blocks screenshots and screen recording of this window and blanks it in the
        // recent-apps view.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        setContent {
            // Remembered so that the same snackbar host and scroll position survive recomposition
            // and are shared with ProfileScreenContent.
            val snackBarHostState = remember { SnackbarHostState() }
            val scrollState = rememberScrollState()

            // Keyed on Unit, so it starts once and is not restarted on recomposition. Events are
            // handled one at a time, so a later event waits until the scroll for SendLikeSuccess
            // and its handleUiEvent call have finished. A snackbar stays up until dismissed, so it is
            // shown in its own coroutine and holds up no later event.
            LaunchedEffect(Unit) {
                viewModel.sharedEvents.collect { event ->
                    if (event is UiEffect.ShowSnackBar) {
                        launch { showSnackBar(snackBarHostState, event.message, event.type) }
                    } else if (event is UiEffect.SendLikeSuccess) {
                        // Scroll back to the top before reacting to a sent like
                        scrollState.animateScrollBy((0 - scrollState.value).toFloat())
                        // animateScrollBy suspends until the scroll ends. At offset 420 it scrolls
                        // by -420 to the top, and only then does the like result appear.
                        handleUiEvent(this@ProfileActivity, event)
                    } else {
                        handleUiEvent(this@ProfileActivity, event)
                    }
                }
            }

            // The back, write-letter and more callbacks are wired to this activity's methods, so
            // the composable never touches launchers or dialogs itself.
            ProfileScreenContent(
                viewModel = viewModel,
                snackBarHostState = snackBarHostState,
                progressScrollState = scrollState,
                onBackClick = ::finish,
                onWriteLetterClick = ::openWriteLetter,
                onMoreClick = ::showMoreDialog,
            )
        }

        // Registered after setContent but still inside onCreate, which the activity-result API
        // requires because it must run before the activity is started. A true result reloads the
        // profile.
        writeLetterLauncher = registerForActivityResult(
            router.writeLetterContract()
        ) { result: Boolean ->
            if (result) {
                viewModel.refreshProfile()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing cancels any snackBarInfo subscription still waiting, so its callbacks cannot
        // touch the destroyed activity.
        disposables.dispose()
    }

    override fun onResume() {
        super.onResume()
        // The extra is optional. Without it the event is logged with an empty bundle.
        val eventFromExtra = intent.getStringExtra("KEY_EVENT_FROM")
        val eventFrom = Bundle()
        if (eventFromExtra != null) {
            eventFrom.putString("from", eventFromExtra)
        }
        eventTracker.logEventWithParams(eventFrom, "other_profile")
        // Runs on every resume, including the first one after onCreate, so returning from any
        // other screen reloads the profile.
        viewModel.refreshProfile()
    }

    private fun showInterestSentMessage(args: String?) {
        // A message from the event takes priority. When it is null, the gendered default
        // confirmation is shown.
        toaster.show(args ?: getString(
            if (userInfoManager.isMale()) {
                R.string.interest_send_completed_message_male
            } else {
                R.string.interest_send_completed_message_female
            }
        ))
    }

    private fun openWriteLetter(request: WriteLetterRequest) {
        writeLetterLauncher.launch(request)
    }

    private fun showMoreDialog(userId: String, showSecondItem: Boolean) {
        // Logged when the menu opens, before the user picks anything or cancels.
        eventTracker.logEvent("profile_report", Bundle())
        // Takes the first item of the array, or the first two when showSecondItem is true. The
        // text is parsed as HTML with flags 0, and the tapped index is passed to onMoreItemClick
        // with userId.
        val items = resources.getStringArray(R.array.profile_more_dialog)
            .take(if (showSecondItem) 2 else 1)
            .map { Html.fromHtml(it, 0, null, null) }
        val adapter = SpannedListAdapter(this, android.R.layout.simple_list_item_1, items)
        AlertDialog.Builder(this)
            .setAdapter(adapter) { _, which -> viewModel.onMoreItemClick(which, userId) }
            .show()
    }
}
