package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.DorvaLia.R
import com.bumptech.glide.Glide
import com.norlanor.dorvalia.data.entity.voice.MatchedUserVoice
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * The voice message screen's "main" tab: where others' voice messages are listened to. A voice is
 * matched when the tab first shows; the user plays it, likes it, opens its owner's profile for
 * candy, or moves on to the next voice and back to the ones heard before.
 */
class VoiceListenFragment : InjectableVoiceListenFragment() {
    val viewModel: VoiceListenViewModel by viewModels()

    lateinit var binding: VoiceListenFragmentBinding

    @Inject
    lateinit var toaster: Toaster

    private val disposables = CompositeDisposable()

    /** Where the tab's help button leads (ClickDispatcher4 opens its commandUrl). */
    val content: ListenContent
        get() = ListenContent(viewModel.helpPage)

    class ListenContent(@JvmField val commandUrl: String?)

    enum class ListenEvent { SHOW_LOADING, HIDE_LOADING, SHOW_ANIMATION, NETWORK_ERROR, SHOW_COMMON_ERROR }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = VoiceListenFragmentBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewModel) {
            currentVoice.observe(viewLifecycleOwner) { bindVoice(it) }
            likeCount.observe(viewLifecycleOwner) { binding.likeCount.text = it?.toString().orEmpty() }
            profileOpened.observe(viewLifecycleOwner) { binding.openProfileButton.isVisible = it != true }
            hasHistory.observe(viewLifecycleOwner) { binding.previousButton.isEnabled = it == true }
            pendingUri.observe(viewLifecycleOwner) { binding.promotion.isVisible = it != null }
            toastMessage.observe(viewLifecycleOwner) { toaster.show(it) }
            candyLack.observe(viewLifecycleOwner) { it?.let { response -> response.show(requireContext()) } }
            listenEvents.observe(viewLifecycleOwner) { onListenEvent(it) }
        }

        // One tap per 500 ms on each button, so a double tap acts once.
        clicks(binding.nextButton).subscribe(CounterIncrementer(this), ErrorConsumer()::accept).addTo(disposables)
        clicks(binding.promotion).subscribe(DorvaliaLinkConsumer(this), ErrorConsumer()::accept).addTo(disposables)
        clicks(binding.previousButton).subscribe({ viewModel.showPrevious() }, ErrorConsumer()::accept).addTo(disposables)
        clicks(binding.actionButton).subscribe({ viewModel.play() }, ErrorConsumer()::accept).addTo(disposables)
        clicks(binding.likeButton).subscribe({ viewModel.like() }, ErrorConsumer()::accept).addTo(disposables)
        binding.helpButton.setOnClickListener(ClickDispatcher4(this, 1))
        clicks(binding.openProfileButton).subscribe({ viewModel.openProfile() }, ErrorConsumer()::accept).addTo(disposables)

        // The first voice is matched once; a recreated view shows the one already held.
        if (viewModel.currentVoice.value == null) {
            viewModel.loadMeta()
            VoiceListenViewModel.reload(viewModel, 0, 3)
        }
    }

    private fun clicks(view: View) = ViewClickObservable(view).throttleFirst(500, TimeUnit.MILLISECONDS)

    private fun bindVoice(voice: MatchedUserVoice) {
        val info = voice.metaDataMatched?.voiceUserInfo
        binding.nickname.text = info?.nickname
        binding.info.text = info?.info
        binding.promotion.text = voice.promotionText
        binding.helpButton.text = voice.helpButtonText
        binding.actionButton.isEnabled = voice.metaDataMatched?.isCanPlay == true
        info?.photoUrl?.let { Glide.with(this).load(it).into(binding.thumbnail) }
    }

    private fun onListenEvent(event: ListenEvent) {
        when (event) {
            ListenEvent.SHOW_LOADING -> binding.progress.isVisible = true
            ListenEvent.HIDE_LOADING -> binding.progress.isVisible = false
            ListenEvent.SHOW_ANIMATION ->
                binding.card.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.alpha_show_animation))
            ListenEvent.SHOW_COMMON_ERROR -> toaster.show(R.string.voice_listen_error)
            // Without the network the tab cannot go on: its dialog closes the screen.
            ListenEvent.NETWORK_ERROR -> AlertDialog.Builder(requireContext())
                .setMessage(R.string.network_error)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, VoiceListenNetworkErrorListener(this))
                .show()
        }
    }

    override fun onPause() {
        super.onPause()
        viewModel.stop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
    }
}
