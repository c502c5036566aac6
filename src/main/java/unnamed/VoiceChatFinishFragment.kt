/*
 * Shows the end-of-voice-chat screen, backed by a view model shared with the hosting activity.
 * onViewCreated replaces any earlier countdown with a new three-second one, sets the title from
 * the view model's metadata (falling back to a string resource), observes metadata and rate-check
 * events, wires throttled button clicks and fills the profile area through bindProfile. Every
 * click subscription goes into one CompositeDisposable that is cleared when the view is destroyed
 * and again on detach. The countdown is cancelled on pause. bindProfile also handles a pending
 * quit request once, by posting a refund-dialog event and resetting the flag.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.DorvaLia.R
import com.norlanor.presenter.voicechat.ui.VoiceChatActivity
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import jp.wasabeef.glide.transformations.BlurTransformation
import java.util.concurrent.TimeUnit

class VoiceChatFinishFragment : HiltFragment() {
    val viewModel: VoiceChatViewModel2 by activityViewModels()
    lateinit var binding: FragmentVoiceChatFinishBinding
    var timer: CountDownHelper? = null
    /**
     * Computed on first read through the provider object, then cached for the fragment's lifetime;
     * it decides which of the two matching buttons is shown.
     */
    val fastMatchingFlag: Boolean by lazy(FastMatchingFlagProvider(this))
    /**
     * clear() disposes the current subscriptions but leaves the container usable, so the same
     * instance still works when the view is recreated.
     */
    val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return FragmentVoiceChatFinishBinding.inflate(inflater).apply { binding = this }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
    }

    override fun onDetach() {
        super.onDetach()
        disposables.clear()
    }

    override fun onPause() {
        super.onPause()
        timer?.cancel(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Cancels a countdown left over from an earlier view before the reference is overwritten,
        // so two countdowns never run together.
        timer?.cancel(false)
        timer = CountDownHelper.fromSeconds(3L, BindingCallback(this))
        binding.voiceChatTitle.text = viewModel.metadata?.texts?.title
            ?: resources.getText(R.string.voice_chat_toolbar_title)

        viewModel.metadataEvents.observe(viewLifecycleOwner, MetadataObserver(this))
        viewModel.checkRateEvents.observe(viewLifecycleOwner, ProfileObserver(this))

        // throttleFirst passes the first click and drops any others for 600 ms, so a double tap
        // fires only one action.
        ViewClickObservable(binding.voiceChatFinishFastMatchingBtn)
            .throttleFirst(600, TimeUnit.MILLISECONDS)
            .subscribe(NextMatchingClickAction(this, 2), FragmentCallbackInvoker(this, 2)::invoke)
            .addTo(disposables)
        ViewClickObservable(binding.voiceChatFinishNextMatchingBtn)
            .throttleFirst(600, TimeUnit.MILLISECONDS)
            .subscribe(FastMatchingClickAction(this, 1), CheckInMessageConsumer(FastMatchingErrorHandler(this, 1), 1))
            .addTo(disposables)
        binding.voiceChatBackButton
                .setOnClickListener(BackClickListener(this))
        binding.voiceChatReport
                .setOnClickListener(ReportClickListener(this))

        // The star widget reports its value through this callback; at runtime the cast checks only
        // the function type, not its Int parameter.
        @Suppress("UNCHECKED_CAST")
        binding.voiceChatFinishStar.valueUpdateCallback = ActionConsumer(this, 4) as (Int) -> Unit

        bindProfile()
    }

    fun bindProfile() {
        // If metadata or its texts are missing, the method returns at once, which also skips the
        // quit-request handling at the end.
        val metadata = viewModel.metadata ?: return
        val texts = metadata.texts ?: return
        val profile = viewModel.profile

        // When there is no profile the views keep their layout defaults, but the quit check below
        // still runs.
        if (profile != null) {
            val thumbNail = profile.thumbNail
            val shouldBlurProfile = profile.shouldBlurProfile
            val blindMode = profile.blindMode
            // A null isOpened counts as not opened.
            val isOpened = profile.isOpened ?: false

            binding.voiceChatFinishProfileOpenCandy.isVisible = false

            // BlurTransformation(25, 2) means blur radius 25 with sampling 2, so the image is
            // downscaled by two before blurring.
            if (shouldBlurProfile) {
                binding.voiceChatFinishProfile.loadImageWithDefaults(
                    url = thumbNail,
                    options = { it.transform(BlurTransformation(25, 2)) }
                )
            } else {
                binding.voiceChatFinishProfile.loadImageWithDefaults(url = thumbNail)
            }

            // In blind mode no profile click handlers are added. If the profile is opened, taps on
            // the image go to observeClicks. Otherwise taps on the image go to observeAvatarClicks
            // and taps on the candy view go to observeClicks.
            if (!blindMode) {
                if (isOpened) {
                    disposables.add(
                        observeClicks(binding.voiceChatFinishProfile)
                    )
                } else {
                    disposables.add(observeAvatarClicks())
                    disposables.add(observeClicks(binding.voiceChatFinishProfileOpenCandy))
                }
            }

            val profileCandy = profile.profileCandy
            val situation = if (!fastMatchingFlag || viewModel.quitRequested) {
                OpenSituation.NORMAL_OPEN.situation
            } else {
                OpenSituation.FAST_MATCHING_OPEN.situation
            }

            binding.voiceChatFinishOpenProfileCandyCount.text = profileCandy.toString()
            binding.voiceChatFinishNickname.text = profile.nickname
            binding.voiceChatFinishUserInfo.text = profile.infoString
            binding.voiceChatFinishNextMatchingBtnText.text = texts.nextMatchingButtonText
            binding.voiceChatFinishFastBtnText.text = texts.quickButtonText
            // isInvisible hides the view but keeps its space, so the layout does not shift.
            binding.voiceChatFinishUserInfo.isInvisible = profile.blindMode

            // Exactly one of the two matching buttons is visible at a time.
            if (fastMatchingFlag) {
                binding.voiceChatFinishFastMatchingBtn.isVisible = true
                binding.voiceChatFinishNextMatchingBtn.isVisible = false
            } else {
                binding.voiceChatFinishFastMatchingBtn.isVisible = false
                binding.voiceChatFinishNextMatchingBtn.isVisible = true
            }
        }

        // Resetting the flag right after posting the event makes the refund dialog fire only once,
        // even if bindProfile runs again.
        if (viewModel.quitRequested) {
            viewModel.activityEvents.value = VoiceChatActivity.UiEvent.SHOW_REFUND_DIALOG
            viewModel.quitRequested = false
        }
    }

    /**
     * Uses a 500 ms throttle. Errors go to ConsumerAdapter, so a failure ends this subscription
     * without crashing the fragment.
     */
    fun observeAvatarClicks(): Disposable {
        return ViewClickObservable(binding.voiceChatFinishProfile)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe(
                    ProfileOpenHandler(this, 1),
                    ConsumerAdapter(2, ErrorPrinter())
            )
    }

    fun observeClicks(view: View): Disposable {
        return ViewClickObservable(view)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe(
                VoiceChatMatchingObserver(this),
                ErrorConsumer()::accept
            )
    }
}
