package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.norlanor.dorvalia.data.entity.BaseModelV2
import com.norlanor.dorvalia.data.entity.voice.MyVoiceReaction
import com.norlanor.dorvalia.data.entity.voice.NextIdxTypePagination
import com.norlanor.dorvalia.data.entity.voicemessage.MyVoiceDetail
import com.norlanor.dorvalia.data.entity.voicemessage.MyVoiceDivider
import com.norlanor.dorvalia.data.entity.voicemessage.MyVoiceMessageData
import com.norlanor.dorvalia.data.entity.voicemessage.Reaction
import com.norlanor.dorvalia.data.entity.voicemessage.VoiceMiniProfile
import com.norlanor.dorvalia.data.entity.voicemessage.ReactionEmpty
import com.norlanor.dorvalia.data.entity.voicemessage.ReactionHeader
import com.norlanor.presenter.voicemessage.ui.activity.MyVoiceMessageActivity.UiEvent
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The view model of MyVoiceMessageActivity: one of the user's own voice messages, the reactions
 * to it (paged), and playback of the voice ([AudioPlayer.PlayerControls] for the detail row).
 */
class ChatSession(private val voiceRepository: VoiceMessageRepository) : ViewModel(), AudioPlayer.PlayerControls {

    val repository = MyVoiceRepository(voiceRepository)
    val compositeDisposable = CompositeDisposable()
    val isLoading = AtomicBoolean(false)

    val voiceStoryIdx = MutableLiveData<Int>()
    var profileOpen = 0

    val myVoice = MutableLiveData<MyVoicePage>()
    val pagination = MutableLiveData<NextIdxTypePagination?>()
    val uiEvent = MutableLiveData<UiEvent>()
    val reaction = MutableLiveData<VoiceLikeChange>()
    val action = MutableLiveData<() -> Unit>()
    val toastMessage = MutableLiveData<String>()
    val dataChanged = MutableLiveData<Unit>()
    val updatedVoice = MutableLiveData<MyVoiceDetail>()
    val deletedVoice = MutableLiveData<MyVoiceMessageData>()
    /** A reaction's profile picture tapped (ReactionHandler): the screen opens that member's profile. */
    @JvmField val profileClicks = MutableLiveData<VoiceMiniProfile>()

    /** The voice, a divider, the reactions' header, then the reactions or the placeholder when there are none. */
    data class MyVoicePage(val voice: MyVoiceDetail?, val header: ReactionHeader?, val reactions: List<Reaction>, val empty: ReactionEmpty?) {
        val voiceList: List<MyVoiceMessageData>
            get() = mutableListOf<MyVoiceMessageData>().apply {
                voice?.let { add(it) }
                add(MyVoiceDivider)
                header?.let { add(it) }
                if (reactions.isNotEmpty()) addAll(reactions) else empty?.let { add(it) }
            }
    }

    /** A changed like count on a voice. */
    data class VoiceLikeChange(val voiceIdx: Int, val likeCnt: Int, val myLikeStatus: Boolean)

    /** The screen's server calls, unwrapped from their envelopes; an answer without data fails. */
    class MyVoiceRepository(private val api: VoiceMessageRepository) {
        fun getMyVoice(voiceIdx: Int): Single<MyVoiceDetail> = api.fetchMyVoiceDetail(voiceIdx).map { unwrap(it) }

        fun getMyVoiceList(voiceIdx: Int, nextIdx: Int?, limit: Int): Single<MyVoiceReaction> =
            api.fetchMyVoiceReactions(voiceIdx, nextIdx, limit).map { unwrap(it) }

        private fun <T> unwrap(response: BaseModelV2<T>): T =
            response.data ?: throw IllegalStateException(response.message ?: "no data")
    }

    /** Loads the voice and the first page of reactions again. */
    fun refresh() {
        val idx = voiceStoryIdx.value ?: return
        isLoading.set(true)
        uiEvent.postValue(UiEvent.SHOW_PROGRESS)
        compositeDisposable.add(
            Single.zip(
                repository.getMyVoice(idx),
                repository.getMyVoiceList(idx, null, PAGE_SIZE),
                BiFunction<MyVoiceDetail, MyVoiceReaction, Pair<MyVoiceDetail, MyVoiceReaction>> { voice, reactions -> voice to reactions }
            )
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate {
                    isLoading.set(false)
                    uiEvent.value = UiEvent.HIDE_PROGRESS
                }
                .subscribe({ (voice, reactions) ->
                    myVoice.value = MyVoicePage(
                        voice,
                        ReactionHeader(reactions.title),
                        reactions.reactionList,
                        ReactionEmpty(reactions.placeHolderMsg)
                    )
                    pagination.value = reactions.nextPage
                }, { uiEvent.value = UiEvent.NETWORK_ERROR })
        )
    }

    /** Adds a further page of reactions. */
    fun appendVoices(reactions: List<Reaction>, nextPage: NextIdxTypePagination?) {
        val page = myVoice.value ?: return
        myVoice.value = page.copy(reactions = page.reactions + reactions)
        pagination.value = nextPage
    }

    /** Opens a reacting user's profile; the reaction row then shows it opened. */
    fun openReactionProfile(reaction: Reaction) {
        val voiceIdx = myVoice.value?.voice?.voiceIdx ?: return
        compositeDisposable.add(
            voiceRepository.openProfile(OPEN_TYPE_REACTION, reaction.reactedUser.idx, voiceIdx)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    response.message?.let { toastMessage.value = it }
                    if (response.isResponseSuccessful()) {
                        val page = myVoice.value ?: return@subscribe
                        myVoice.value = page.copy(reactions = page.reactions.map {
                            if (it == reaction) it.copy(reactedUser = it.reactedUser.copy(isOpened = true)) else it
                        })
                    }
                }, { uiEvent.value = UiEvent.NETWORK_ERROR })
        )
    }

    // Playback of the voice

    private val audioPlayer = AudioPlayer()
    private var dataSource: String? = null
    private var playerListener: AudioPlayer.PlayerListener? = null
    private var progressDisposable: Disposable? = null
    private var finishReported = false

    override fun setDataSource(dataSource: String) {
        if (dataSource == this.dataSource && audioPlayer.state != PlayerState.RELEASE) return
        // the row shows its loading state until the new source is prepared
        if (audioPlayer.state == PlayerState.INIT) audioPlayer.setState(PlayerState.RELEASE) else audioPlayer.release()
        this.dataSource = dataSource
        try {
            audioPlayer.prepare(dataSource, Producer { Unit }, Producer {
                audioPlayer.setState(PlayerState.RELEASE)
                playerListener?.onError(IllegalStateException("cannot play $dataSource"))
            })
        } catch (e: Exception) {
            // an unreadable source (I/O) or one MediaPlayer refuses
            playerListener?.onError(e)
        }
    }

    override fun setListener(listener: AudioPlayer.PlayerListener) {
        playerListener = listener
    }

    override fun setStateListener(listener: AudioPlayer.StateListener) {
        audioPlayer.stateListener = listener
    }

    /**
     * Starts reporting the playback position to the listener every 100 ms (the row binds it each
     * time it shows the voice); nothing is reported while paused.
     */
    override fun start() {
        if (progressDisposable?.isDisposed == false) return
        progressDisposable = Observable.interval(100L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (audioPlayer.state == PlayerState.START) {
                    playerListener?.onProgress(audioPlayer.currentPosition.toLong())
                } else if (audioPlayer.state == PlayerState.FINISH && !finishReported) {
                    finishReported = true
                    playerListener?.onProgress(audioPlayer.duration.toLong())
                    playerListener?.onFinish()
                }
            }
            .also { compositeDisposable.add(it) }
    }

    /** The play button: pauses while playing, otherwise plays from where it stopped (from the start after the end). */
    fun togglePlay() {
        if (isPlaying()) {
            pause()
            return
        }
        audioPlayer.play(Producer {
            finishReported = false
            playerListener?.onStart(audioPlayer.duration.toLong())
        })
    }

    override fun pause() {
        audioPlayer.pause()
    }

    override fun stop() {
        if (isPlaying()) {
            pause()
            playerListener?.onCancel(audioPlayer.currentPosition.toLong())
        }
    }

    override fun isPlaying(): Boolean = audioPlayer.isPlayingNow

    fun dispose() {
        compositeDisposable.clear()
        audioPlayer.release()
    }

    override fun onCleared() {
        dispose()
    }

    companion object {
        const val PAGE_SIZE = 20
        const val OPEN_TYPE_REACTION = "reaction"
    }
}
