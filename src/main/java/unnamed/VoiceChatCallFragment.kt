/*
 * Runs the voice call screen. onViewCreated wires the click handlers, observers, snackbar
 * animators and timers, and bindProfile fills in the partner's image, nickname and shared
 * keywords. Subscriptions are split by lifetime: disposables holds the speaker-button stream, and
 * profileDisposables holds the profile click streams, which bindProfile replaces on every call.
 * onResume starts the audio router and onPause undoes its audio setup, so those two callbacks stay
 * paired.
 */
package unnamed

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.media.AudioManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.DorvaLia.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.norlanor.Global
import com.norlanor.dorvalia.data.entity.voicechat.VoiceChatProfile
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * Shows the running call. The quit button starts dimmed and disabled, and
 * CallTimerListener.onFinish turns it back on.
 */
class VoiceChatCallFragment : BaseHiltFragment() {
    /**
     * Assigned in onCreateView; setupUI and every listener read it, so none of them may run before
     * the view exists.
     */
    lateinit var binding: FragmentVoiceChatCallBinding
    /**
     * Scoped to the hosting activity, so it outlives this fragment and its state survives view
     * recreation.
     */
    val viewModel: VoiceChatViewModel2 by activityViewModels()
    private val disposables = CompositeDisposable()
    private val profileDisposables = CompositeDisposable()
    /**
     * Created with the fragment; onResume calls start, and onPause reverses the audio mode, the
     * speakerphone and the receiver registration.
     */
    private val audioRouter = AudioRouter(Global.instance) { }
    /**
     * Created on first access; it is started at the end of onViewCreated and cancelled in
     * onDetach.
     */
    private val timer: CountDownHelper by lazy(QuitCallTimerProvider(this, 0))
    private var expandAnimator: ValueAnimator? = null
    private var collapseAnimator: ValueAnimator? = null
    /**
     * Replaced on each onViewCreated after the previous timer is cancelled, and cancelled again in
     * onPause.
     */
    private var delayTimer: CountDownHelper? = null
    /**
     * Read only in bindProfile, where it selects the open situation for the profile candy.
     */
    private val fastMatchingLazy: Lazy<Boolean> = lazy(FastMatchingFlagProvider(this))

    companion object {
        @JvmStatic
        fun setupUI(fragment: VoiceChatCallFragment): Disposable {
            val disposable = ClickObservable(fragment.binding.voiceChatCallIsSpeaker)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(CardClickObserver(fragment))
            return disposable
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear() disposes the subscriptions but keeps the containers usable, so onViewCreated can
        // add to them again.
        disposables.clear()
        profileDisposables.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing containers that were already cleared in onDestroyView has no effect.
        disposables.clear()
    }

    override fun onDetach() {
        super.onDetach()
        timer.cancel(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Because the parent passed is null, the root's layout_ attributes are not applied against
        // a container.
        val root = inflater.inflate(R.layout.fragment_voice_chat_call, null)
        binding = FragmentVoiceChatCallBinding.bind(root)
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        val router = audioRouter
        val context = router.context
        val audioManager = router.audioManager
        // When onPause returns, the audio mode is MODE_IN_COMMUNICATION, because the statement
        // after the receiver block overwrites this MODE_NORMAL.
        audioManager.mode = AudioManager.MODE_NORMAL
        if (audioManager.isSpeakerphoneOn) {
            audioManager.isSpeakerphoneOn = false
        }
        val receiver = router.receiver
        if (receiver != null) {
            try {
                context.unregisterReceiver(receiver)
                // Cleared only after a successful unregister; when unregistering throws, the
                // reference is kept and the next onPause tries again.
                router.receiver = null
            } catch (e: IllegalArgumentException) {
                FirebaseCrashlytics.getInstance().recordException(e)
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
        (context.getSystemService(Context.AUDIO_SERVICE) as AudioManager).mode =
            AudioManager.MODE_IN_COMMUNICATION
        delayTimer?.cancel(false)
    }

    override fun onResume() {
        super.onResume()
        binding.voiceChatCallProfileOpenCandy.visibility = View.GONE
        // bindProfile fills this title only when metadata texts exist, so an empty title means no
        // profile has been bound with texts yet.
        if (binding.voiceChatCallRemainTimeTitle.text.isNullOrEmpty()) {
            bindProfile(viewModel.profile)
        }
        audioRouter.start()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        delayTimer?.cancel(false)
        // Counts down 3 seconds and then reports to DelayTimerListener.
        delayTimer = CountDownHelper.fromSeconds(3L, DelayTimerListener(this))
        binding.screenControlView.setOnTouchListener(TouchListener())
        val metadata = viewModel.metadata

        val title = metadata?.texts?.title ?: resources.getText(R.string.voice_chat_toolbar_title)
        binding.voiceChatTitle.text = title
        // Both observers are tied to the view lifecycle, so they stop when the view is destroyed
        // and are added again on the next onViewCreated.
        viewModel.textEvents.observe(viewLifecycleOwner, Observer(CallEventHandler(this, 2)))
        // The partner's profile arrives after the match (VoiceChatViewModel2.fetchPartnerProfile).
        viewModel.profileEvents.observe(viewLifecycleOwner) { bindProfile(it) }
        binding.voiceChatCallQuitCall.setOnClickListener(ClickCallback(this, 1))
        disposables.add(setupUI(this))
        binding.voiceChatBackButton.setOnClickListener {
            requireActivity().onBackPressed()
        }
        // Grows the snackbar from 0 to the height in its layoutParams at creation time, so the
        // layout must give it a fixed pixel height. For example, a height of 120 animates 0 to 120
        // over 200 ms.
        val expandAnimator = ValueAnimator.ofInt(
            0,
            binding.voiceChatCallSnackbar.layoutParams.height
        ).apply {
            duration = 200
            interpolator = DecelerateInterpolator()
            addUpdateListener { a ->
                binding.voiceChatCallSnackbar.apply {
                    // animatedValue is an Int typed as Any; it is converted through its string
                    // form and then written as the new height.
                    layoutParams.height = (a.animatedValue).toString().toInt()
                    requestLayout()
                }
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) { }

                override fun onAnimationStart(animation: Animator) {
                    // Made visible as the expansion starts, so the growth from height 0 can be
                    // seen.
                    binding.voiceChatCallSnackbar.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animator) { }
                override fun onAnimationCancel(animation: Animator) { }
            })
        }

        this.expandAnimator = expandAnimator
        val collapseAnimator = ValueAnimator.ofInt(
            binding.voiceChatCallSnackbar.layoutParams.height,
            0
        ).apply {
            duration = 200
            interpolator = DecelerateInterpolator()
            addUpdateListener {
                binding.voiceChatCallSnackbar.apply {
                    layoutParams.height = (it.animatedValue).toString().toInt()
                    requestLayout()
                }
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) { }

                override fun onAnimationStart(animation: Animator) { }

                override fun onAnimationEnd(animation: Animator) {
                    // Hidden once the height reaches 0, so the collapsed snackbar takes no space.
                    binding.voiceChatCallSnackbar.visibility = View.GONE
                }

                override fun onAnimationCancel(animation: Animator) { }
            })
        }

        this.collapseAnimator = collapseAnimator
        binding.voiceChatCallQuitCall.alpha = 0.3f
        binding.voiceChatCallQuitCall.isEnabled = false
        // The quit button stays dimmed and disabled until this countdown finishes.
        timer.start()
    }

    fun bindProfile(profile: VoiceChatProfile?) {
        // Called from onResume and when the partner's profile arrives. Returns without binding when
        // there is no profile or the fragment is not added.
        if (profile == null || !isAdded) return
        // A missing isOpened value counts as opened.
        val isOpened = profile.isOpened ?: true
        binding.voiceChatCallOpenProfileCandyCount.text = profile.profileCandy.toString()
        val thumbNail = profile.thumbNail
        val blurProfile = profile.shouldBlurProfile
        val blindMode = profile.blindMode

        binding.voiceChatCallProfileOpenCandy.visibility = View.GONE
        binding.voiceChatCallBackgroundProfile.loadImageWithDefaults(
            thumbNail,
            ProfileImageTransform()
        )
        if (blurProfile) {
            binding.voiceChatCallProfile.loadImageWithDefaults(
                thumbNail,
                BlurTransform()
            )
        } else {
            binding.voiceChatCallProfile.loadImageWithDefaults(
                thumbNail
            )
        }
        // Cleared before new subscriptions are added, so repeated calls do not stack click
        // handlers.
        profileDisposables.clear()
        // In blind mode no profile click is wired at all. An opened profile reacts to image
        // clicks. An unopened one reacts on the other-profile view and on the candy button.
        if (!blindMode) {
            if (isOpened) {
                profileDisposables.add(binding.voiceChatCallProfile.click())
            } else {
                profileDisposables.add(alternativeViewClick())
                profileDisposables.add(binding.voiceChatCallProfileOpenCandy.click())
            }
        }
        val texts = viewModel.metadata?.texts
        // Nickname and remaining-time title are set only when metadata texts exist; onResume
        // checks that title to decide whether to bind.
        if (texts != null) {
            binding.voiceChatCallSubtitle.text = profile.nickname
            binding.voiceChatCallRemainTimeTitle.text = texts.callingLeftTimeTitle
        }
        val keywords = profile.commonKeywords.keywords
        if (keywords == null || keywords.isEmpty()) {
            // INVISIBLE rather than GONE, so the title keeps its space in the layout.
            binding.voiceChatCallSameInterestTitle.visibility = View.INVISIBLE
        } else {
            binding.voiceChatCallSameInterestTitle.text = profile.commonKeywords.title
            binding.voiceChatCallSameInterestTitle.visibility = View.VISIBLE
            // Old keyword views are removed first, so a rebind replaces the chips instead of
            // adding to them.
            binding.flexBoxLayout.removeAllViews()
            val keywordsList = profile.commonKeywords.keywords
            // At most the first three keywords are shown; a profile with five keywords gets three
            // views.
            for (item in keywordsList.take(3)) {
                // The cast throws ClassCastException if a keyword is not a String.
                val keyword = item as String
                val keywordView = LayoutInflater.from(binding.voiceChatCallSameInterestTitle.context)
                    .inflate(R.layout.view_item_text_same_keyword, null) as LinearLayout
                keywordView.findViewById<TextView>(R.id.same_keyword)!!.text = keyword
                binding.flexBoxLayout.addView(keywordView)
            }
        }
        val candy = if (!fastMatchingLazy.value || viewModel.quitRequested) {
            OpenSituation.NORMAL_OPEN.situation
        } else {
            OpenSituation.FAST_MATCHING_OPEN.situation
        }
        binding.voiceChatCallOpenProfileCandyCount.text = profile.profileCandy.toString()
    }

    /**
     * Clicks are throttled to one per 500 ms. The caller adds the result to profileDisposables.
     */
    fun View.click(): Disposable {
        // The first click in each 500 ms window reaches ThrottledClickConsumer; stream errors go
        // to ErrorLogger.
        return ClickObservable(this).throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe(ThrottledClickConsumer(this@VoiceChatCallFragment, 1), ErrorLogger())
    }

    fun alternativeViewClick(): Disposable {
        // Hides the candy button before the other-profile view starts taking clicks.
        binding.voiceChatCallProfileOpenCandy.visibility = View.GONE
        var quitRequested = ClickObservable(binding.voiceChatCallOtherProfile).throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe(CallStateConsumer(this, 2), ErrorLogger())
        return quitRequested
    }

    class CallTimerListener(private val fragment: VoiceChatCallFragment) : CountDownHelper.Callback {
        override fun onFinish() {
            fragment.binding.voiceChatCallQuitCall.alpha = 1.0f
            fragment.binding.voiceChatCallQuitCall.isEnabled = true
        }

        /**
         * Only the finish event matters; ticks are ignored.
         */
        override fun onTick(millisUntilFinished: Long) { }
    }
}
