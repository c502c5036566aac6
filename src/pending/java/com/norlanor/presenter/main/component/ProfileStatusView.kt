package com.norlanor.presenter.main.component

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelLazy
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
import unnamed.IdVerificationClickAction
import unnamed.MainViewModel
import unnamed.MainViewModelExtrasProducer
import unnamed.MainViewModelFactoryProducer
import unnamed.MainViewModelOwnerProducer
import unnamed.MainViewModelStoreProducer
import unnamed.MyProfileClickListener
import unnamed.PreferenceManager
import unnamed.ProfilePhotoGuideClickListener
import unnamed.ProfileStatusCompleteBinding
import unnamed.ProfileStatusExtrasProducer
import unnamed.ProfileStatusFactoryProducer
import unnamed.ProfileStatusLayout
import unnamed.ProfileStatusObserveCoroutine
import unnamed.ProfileStatusSmallBinding
import unnamed.ProfileStatusVerifiedBinding
import unnamed.ProfileStatusViewInjector
import unnamed.ProfileStatusViewModel
import unnamed.ProfileStatusWarnBinding
import unnamed.ProfileVerificationDialogAction
import unnamed.SkipClickListener
import unnamed.ViewModelOwnerProducer
import unnamed.ViewModelStoreProducer
import unnamed.ViewProfileStatusBinding
import unnamed.layoutInflater
import unnamed.lifecycleScope
import unnamed.setOnSingleClickListener
import unnamed.sharedCache

class ProfileStatusView (context: Context, attrs: AttributeSet) : ProfileStatusLayout(context, attrs, 0, 0) {
    lateinit var detailInfoLauncher: ActivityResultLauncher<Intent>
    @Inject lateinit var facebookTalkOAuthManager: FacebookTalkOAuthManager
    @Inject lateinit var preferenceManager: PreferenceManager

    init {
        // Field injection; skipped in the layout editor
        if (!isInEditMode && !injected) {
            injected = true
            (generatedComponent() as ProfileStatusViewInjector).injectProfileStatusView(this)
        }
    }

    /**
     * The view model is resolved lazily on first access, not during construction.
     */
    private val viewModel: ProfileStatusViewModel by run {
        val owner = lazy(LazyThreadSafetyMode.NONE, ViewModelOwnerProducer(this, 1))
        ViewModelLazy(
            ProfileStatusViewModel::class,
            ViewModelStoreProducer(owner, 1),
            ProfileStatusFactoryProducer(owner),
            ProfileStatusExtrasProducer(owner)
        )
    }
    private val mainViewModel: MainViewModel by run {
        val owner = lazy(LazyThreadSafetyMode.NONE, MainViewModelOwnerProducer(1, this))
        ViewModelLazy(
            MainViewModel::class,
            MainViewModelStoreProducer(owner, 1),
            MainViewModelFactoryProducer(owner),
            MainViewModelExtrasProducer(owner)
        )
    }

    /**
     * This must be declared before the section bindings below, because their initializers read
     * binding.layoutContainer.
     */
    private val binding =
        ViewProfileStatusBinding.inflate(LayoutInflater.from(context), this)

    private var attachedJob: Job? = null

    /**
     * All four sections are inflated and attached to the container at construction. After that
     * they are only shown or hidden, never inflated again.
     */
    private val inReviewBinding: ProfileStatusCompleteBinding =
        ProfileStatusCompleteBinding.inflate(layoutInflater, binding.layoutContainer, true)

    private val acceptedBinding: ProfileStatusVerifiedBinding =
        ProfileStatusVerifiedBinding.inflate(layoutInflater, binding.layoutContainer, true)

    private val warnBinding: ProfileStatusWarnBinding =
        ProfileStatusWarnBinding.inflate(layoutInflater, binding.layoutContainer, true)

    private val otherWarnBinding: ProfileStatusSmallBinding =
        ProfileStatusSmallBinding.inflate(layoutInflater, binding.layoutContainer, true)

    val initialized: AtomicBoolean

    init {
        orientation = LinearLayout.VERTICAL
        setBackgroundColor(ColorTheme.current().background)
        isClickable = true
        isFocusable = true
        // Taps within 500 ms of the previous one are ignored, so a fast double tap opens only one
        // action.
        inReviewBinding.btnFbVerification.setOnSingleClickListener(
            500L,
            ProfileVerificationDialogAction(context, this)
        )
        inReviewBinding.btnIdVerification.setOnSingleClickListener(
            500L,
            IdVerificationClickAction(context, 0)
        )
        inReviewBinding.btnReviewTip.setOnClickListener(
            ProfilePhotoGuideClickListener(context)
        )
        inReviewBinding.btnSelfIntroduction.setOnClickListener(
            EditProfileClickListener(context, 2)
        )
        acceptedBinding.btnInputDetailInfo.setOnClickListener(
            DetailInfoClickListener(context, this)
        )

        acceptedBinding.btnSkip.setOnClickListener(SkipClickListener(this))
        // The nickname is read once, here. A later change to it does not update the title, and a
        // missing value gives an empty string.
        inReviewBinding.txtTitle.setText(
            context.getString(
                R.string.profile_in_review_title,
                sharedCache.storage.getString("USER_INFO_NICKNAME", "")
            )
        )

        warnBinding.btnEditProfile.setOnClickListener(
            MyProfileClickListener(context)
        )
        // This is set last, after every listener and the title are in place.
        initialized = AtomicBoolean(true)
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Cancel any earlier job first so that attaching again does not leave two observers
        // running at once.
        attachedJob?.cancel()
        attachedJob = lifecycleScope.launch(block = ProfileStatusObserveCoroutine(this, null))
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Observation stops while detached. Clearing the job lets the next attach start a new one.
        attachedJob?.cancel()
        attachedJob = null
    }

    fun setOnOpenDrawerListener(listener: View.OnClickListener) {
        binding.root.setOnClickListener(listener)
    }

    // Shows the requested status sections and hides all others
    fun updateSectionVisibility(
        inReviewVisible: Boolean = false,
        warnVisible: Boolean = false,
        otherWarnVisible: Boolean = false,
        acceptedVisible: Boolean = false
    ) {
        // Each flag is applied on its own, so several sections can show together. Calling with no
        // arguments hides all four.
        inReviewBinding.root.isVisible = inReviewVisible
        warnBinding.root.isVisible = warnVisible
        otherWarnBinding.root.isVisible = otherWarnVisible
        acceptedBinding.root.isVisible = acceptedVisible
    }

    companion object {
        @JvmStatic
        fun onSkipClicked(view: ProfileStatusView) {
            // The whole view is hidden before skip is recorded, so it disappears even if skip does
            // nothing visible.
            view.isVisible = false
            view.viewModel.skip()
            AnalyticsTracker.logEvent("signup_complete_more_info_skip")
        }
    }
}
