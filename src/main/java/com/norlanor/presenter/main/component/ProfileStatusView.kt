/*
 * A compound vertical layout that shows the user's profile review status as four stacked sections,
 * each inflated once into one shared container, with one shown or hidden per section by
 * visibility. Construction injects dependencies, wires each section's buttons to its click
 * handlers and sets the in-review title from the stored nickname. While the view is attached to a
 * window, a coroutine in the view tree's lifecycle scope runs collectReviewStatus with this view
 * and that scope, and detaching cancels it. Skipping hides the whole view, notifies the view model
 * and logs an analytics event.
 */
package com.norlanor.presenter.main.component

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.core.view.isVisible
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import unnamed.ActivityUtils
import com.DorvaLia.R
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.AnalyticsTracker
import unnamed.ColorTheme
import unnamed.DetailInfoClickListener
import unnamed.EditProfileClickListener
import unnamed.FacebookTalkOAuthManager
import unnamed.ViewActionHandler3
import unnamed.MainViewModel
import unnamed.MyProfileClickListener
import unnamed.PreferenceManager
import unnamed.ProfilePhotoGuideClickListener
import unnamed.ProfileStatusCompleteBinding
import unnamed.ProfileStatusLayout
import unnamed.collectReviewStatus
import unnamed.ProfileStatusSmallBinding
import unnamed.ProfileStatusVerifiedBinding
import unnamed.ProfileStatusViewInjector
import unnamed.ProfileStatusViewModel
import unnamed.ProfileStatusWarnBinding
import unnamed.ProfileVerificationDialogAction
import unnamed.SkipClickListener
import unnamed.ViewProfileStatusBinding
import unnamed.setOnSingleClickListener

class ProfileStatusView (context: Context, attrs: AttributeSet) : ProfileStatusLayout(context, attrs, 0, 0) {
    lateinit var detailInfoLauncher: ActivityResultLauncher<Intent>
    @Inject lateinit var facebookTalkOAuthManager: FacebookTalkOAuthManager
    @Inject lateinit var preferenceManager: PreferenceManager

    /**
     * Init blocks and property initializers run in declaration order, so this block sets
     * preferenceManager before the later init block reads it.
     */
    init {
        // Field injection; skipped in the layout editor
        if (!isInEditMode && !injected) {
            injected = true
            (generatedComponent() as ProfileStatusViewInjector).injectProfileStatusView(this)
        }
    }

    /**
     * Scoped to the activity that ActivityUtils.findActivity returns for the context, not to this
     * view, so every holder in that activity shares one instance. The activity is looked up only
     * on first access of viewModel.
     */
    internal val viewModel: ProfileStatusViewModel by run {
        val owner by lazy(LazyThreadSafetyMode.NONE) { ActivityUtils.findActivity(context) as ComponentActivity }
        ViewModelLazy(
            ProfileStatusViewModel::class,
            { owner.viewModelStore },
            { owner.defaultViewModelProviderFactory },
            { owner.defaultViewModelCreationExtras }
        )
    }
    /**
     * Uses the same activity scoping as viewModel, so this is the activity's shared MainViewModel
     * instance.
     */
    private val mainViewModel: MainViewModel by run {
        val owner by lazy(LazyThreadSafetyMode.NONE) { ActivityUtils.findActivity(context) as ComponentActivity }
        ViewModelLazy(
            MainViewModel::class,
            { owner.viewModelStore },
            { owner.defaultViewModelProviderFactory },
            { owner.defaultViewModelCreationExtras }
        )
    }

    /**
     * Must be created before the section bindings below, because they inflate into its
     * layoutContainer.
     */
    internal val binding =
        ViewProfileStatusBinding.inflate(LayoutInflater.from(context), this)

    private var attachedJob: Job? = null

    /**
     * All four sections stay attached to layoutContainer at all times. Which one shows is decided
     * only by the root visibility that updateSectionVisibility sets.
     */
    internal val inReviewBinding: ProfileStatusCompleteBinding =
        ProfileStatusCompleteBinding.inflate(LayoutInflater.from(context), binding.layoutContainer, true)

    internal val acceptedBinding: ProfileStatusVerifiedBinding =
        ProfileStatusVerifiedBinding.inflate(LayoutInflater.from(context), binding.layoutContainer, true)

    internal val warnBinding: ProfileStatusWarnBinding =
        ProfileStatusWarnBinding.inflate(LayoutInflater.from(context), binding.layoutContainer, true)

    internal val otherWarnBinding: ProfileStatusSmallBinding =
        ProfileStatusSmallBinding.inflate(LayoutInflater.from(context), binding.layoutContainer, true)

    /**
     * Declared without a value, so it must be assigned in an init block, and it is set only after
     * all listeners are wired.
     */
    val initialized: AtomicBoolean

    init {
        orientation = LinearLayout.VERTICAL
        setBackgroundColor(ColorTheme.current().background)
        isClickable = true
        isFocusable = true
        // Only the two verification buttons pass a 500L interval to setOnSingleClickListener. The
        // remaining buttons use plain click listeners.
        inReviewBinding.btnFbVerification.setOnSingleClickListener(
            500L,
            ProfileVerificationDialogAction(context, this)
        )
        inReviewBinding.btnIdVerification.setOnSingleClickListener(
            500L,
            ViewActionHandler3(context, 0)
        )
        inReviewBinding.btnReviewTip.setOnClickListener(
            ProfilePhotoGuideClickListener(context)
        )
        inReviewBinding.btnSelfIntroduction.setOnClickListener(
            EditProfileClickListener(context)
        )
        acceptedBinding.btnInputDetailInfo.setOnClickListener(
            DetailInfoClickListener(context, this)
        )

        acceptedBinding.btnSkip.setOnClickListener(SkipClickListener(this))
        // The nickname is read once here, with an empty default when the key is missing, so a
        // later change to the stored nickname does not update the title.
        inReviewBinding.txtTitle.setText(
            context.getString(
                R.string.profile_in_review_title,
                preferenceManager.prefs.getString("user_nickname", "")
            )
        )

        warnBinding.btnEditProfile.setOnClickListener(
            MyProfileClickListener(context)
        )
        initialized = AtomicBoolean(true)
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Cancelling first ensures that repeated attaches never leave two collectors running. The
        // !! requires an ancestor to provide a view tree lifecycle owner.
        attachedJob?.cancel()
        attachedJob = findViewTreeLifecycleOwner()!!.lifecycleScope.launch { collectReviewStatus(this@ProfileStatusView, this) }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clearing the reference leaves the next attach with nothing stale to cancel.
        attachedJob?.cancel()
        attachedJob = null
    }

    fun setOnOpenDrawerListener(listener: View.OnClickListener) {
        // The listener is set on the binding root, and any earlier listener there is replaced.
        binding.root.setOnClickListener(listener)
    }

    // Shows the requested status sections and hides all others
    fun updateSectionVisibility(
        inReviewVisible: Boolean = false,
        warnVisible: Boolean = false,
        otherWarnVisible: Boolean = false,
        acceptedVisible: Boolean = false
    ) {
        // Every flag defaults to false, so updateSectionVisibility(warnVisible = true) shows only
        // the warn section, and a call with no arguments hides all four.
        inReviewBinding.root.isVisible = inReviewVisible
        warnBinding.root.isVisible = warnVisible
        otherWarnBinding.root.isVisible = otherWarnVisible
        acceptedBinding.root.isVisible = acceptedVisible
    }

    companion object {
        @JvmStatic
        fun onSkipClicked(view: ProfileStatusView) {
            view.isVisible = false
            view.viewModel.skip()
            AnalyticsTracker.logEvent("signup_complete_more_info_skip")
        }
    }
}
