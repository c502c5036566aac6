package unnamed

import android.media.MediaPlayer
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.norlanor.dorvalia.data.entity.voice.MatchedUserVoice
import com.norlanor.dorvalia.data.entity.voice.VoiceOpenProfile
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import java.util.Stack

/**
 * The voice message screen's listen tab (VoiceListenFragment): a voice of another member matched
 * for the user, played, liked, its owner's profile opened for candy; the voices heard before are
 * kept to go back to.
 */
class VoiceListenViewModel(val repository: VoiceMessageRepository) : ViewModel() {
    val disposables = CompositeDisposable()

    @JvmField val listenEvents = MutableLiveData<VoiceListenFragment.ListenEvent>()
    /** How far the matching has gone; a failed load moves it back (NetworkErrorHandler). */
    @JvmField val page = MutableLiveData<Int>()
    /** The voices heard before the current one, the last on top. */
    @JvmField val matchedVoices = Stack<MatchedUserVoice>()
    @JvmField val hasHistory = MutableLiveData(false)
    /** The candy an open of a profile costs, and the help page (your_voice/init). */
    @JvmField var candyCost = 0
    var helpPage: String? = null

    val currentVoice = MutableLiveData<MatchedUserVoice>()
    val likeCount = MutableLiveData<Int?>()
    val profileOpened = MutableLiveData(false)
    /** Where the current voice's promotion leads (DorvaliaLinkConsumer opens it). */
    val pendingUri = MutableLiveData<String?>()
    val toastMessage = MutableLiveData<String>()
    /** A profile open the balance did not cover: what the candy dialog shows. */
    val candyLack = MutableLiveData<CandyNotEnoughResponse?>()
    /** The voice whose audio is up (MatchedVoiceAction sets it when a voice's audio is loaded). */
    var voiceIndex: Int? = null
    /** Taps on "next voice" so far (CounterIncrementer). */
    var requestCount = 0

    private var player: MediaPlayer? = null

    fun loadMeta() {
        disposables += repository.fetchVoiceInit()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                candyCost = it.useCandy.profileOpenCandy
                helpPage = it.introPage?.helpPage
            }, { listenEvents.value = VoiceListenFragment.ListenEvent.NETWORK_ERROR })
    }

    /**
     * Matches the next voice. The page moves on by size - 1 at once and back again when the load
     * fails; loading ends either way.
     */
    fun loadNext(offset: Int, size: Int) {
        listenEvents.value = VoiceListenFragment.ListenEvent.SHOW_LOADING
        page.value = (page.value ?: offset) + size - 1
        disposables += repository.matchAnotherVoice()
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally(HideLoadingAction(this))
            .subscribe({ onMatched(it) }, NetworkErrorHandler(this, size)::invoke)
    }

    /** A voice matched replaces the shown voice, which goes on the history; no match keeps it. */
    private fun onMatched(voice: MatchedUserVoice) {
        if (voice.code !in 200..299 || voice.metaDataMatched == null) {
            listenEvents.value = VoiceListenFragment.ListenEvent.SHOW_COMMON_ERROR
            return
        }
        currentVoice.value?.let { matchedVoices.push(it) }
        hasHistory.value = matchedVoices.isNotEmpty()
        showVoice(voice)
        listenEvents.value = VoiceListenFragment.ListenEvent.SHOW_ANIMATION
    }

    private fun showVoice(voice: MatchedUserVoice) {
        stop()
        currentVoice.value = voice
        voiceIndex = voice.metaDataMatched?.voiceIdx
        likeCount.value = voice.metaDataMatched?.likeCount
        profileOpened.value = voice.metaDataMatched?.voiceUserInfo?.isOpened ?: false
        pendingUri.value = voice.promotionUrl
    }

    /** Back to the voice heard before; it leaves the history (StackPopAction). */
    fun showPrevious() {
        if (matchedVoices.isEmpty()) return
        showVoice(matchedVoices.peek())
        StackPopAction(this).run()
    }

    /** One more like, up to the voice's maximum; the server answers the user's like count. */
    fun like() {
        val meta = currentVoice.value?.metaDataMatched ?: return
        if (meta.likeCount >= meta.maxLike) return
        disposables += repository.likeVoice(meta.voiceIdx, 1)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                val count = response.data?.likeCount ?: return@subscribe
                meta.likeCount = count
                likeCount.value = count
            }, { listenEvents.value = VoiceListenFragment.ListenEvent.NETWORK_ERROR })
    }

    /** Opens the voice's owner's profile for [candyCost] candy; a short balance (402) only tells so. */
    fun openProfile() {
        val meta = currentVoice.value?.metaDataMatched ?: return
        disposables += repository.openProfile(OPEN_TYPE_LISTEN, meta.userIdx, meta.voiceIdx)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                response.message?.takeIf { it.isNotEmpty() }?.let { toastMessage.value = it }
                if (!VoiceOpenProfile.notEnoughCandy(response.code) && response.code in 200..299) {
                    meta.voiceUserInfo?.setOpened(true)
                    profileOpened.value = true
                }
            }, { error ->
                if (error is HttpPaymentRequiredException) candyLack.value = error.details
                else listenEvents.value = VoiceListenFragment.ListenEvent.NETWORK_ERROR
            })
    }

    /** Plays the current voice from the start and tells the server it was played. */
    fun play() {
        val meta = currentVoice.value?.metaDataMatched ?: return
        if (!meta.isCanPlay) return
        stop()
        player = MediaPlayer().apply {
            setDataSource(meta.filename)
            setOnPreparedListener { it.start() }
            prepareAsync()
        }
        disposables += repository.markAsPlayed(voiceIndex ?: meta.voiceIdx)
            .subscribe({ }, { })
    }

    fun stop() {
        player?.release()
        player = null
    }

    override fun onCleared() {
        stop()
        disposables.clear()
    }

    companion object {
        const val OPEN_TYPE_LISTEN = "listen"

        @JvmStatic
        fun reload(viewModel: VoiceListenViewModel, offset: Int, size: Int) = viewModel.loadNext(offset, size)
    }
}
