/*
 * Drives a voice chat screen. It turns CallEvent callbacks into UiEvent values, runs REST calls
 * through repository and resourceProvider, opens the socket.io signaling connection and runs a
 * countdown shown as mm:ss text. Results reach the screen through the LiveData fields on the main
 * thread. Every subscription goes into disposables, so onCleared and the FINISH-type events cancel
 * them together. voiceChatRtcManager must be assigned before any call-event, exit or signaling
 * path runs, and metadata must be set for a back press or connectSignalServer to do more than exit
 * or return.
 */
package unnamed

import com.norlanor.dorvalia.data.entity.voice.VoiceMsgSnackBar
import com.norlanor.dorvalia.data.entity.voicechat.CheckRateData
import com.norlanor.dorvalia.data.entity.voicechat.CheckRateDataBaseModel
import com.norlanor.dorvalia.data.entity.voicechat.VoiceChatMetadata
import com.norlanor.dorvalia.data.entity.voicechat.VoiceChatProfile
import com.norlanor.presenter.voicechat.ui.VoiceChatActivity.UiEvent
import io.reactivex.Observable
import io.socket.client.IO
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class VoiceChatViewModel2(
    val repository: VoiceChatApi,
    val resourceProvider: CardApi,
    val scheduler: PreferenceManager
) : ViewModel(), CallEventListener {
    /**
     * Reading this before assignment throws UninitializedPropertyAccessException; onCallEvent,
     * connectSignalServer and handleExit all read it.
     */
    lateinit var voiceChatRtcManager: VoiceChatCallHandler
    /**
     * clear() disposes every subscription but leaves the container usable, so calls made after a
     * FINISH event can still add to it.
     */
    val disposables = CompositeDisposable()

    val activityEvents = MutableLiveData<UiEvent>()

    /**
     * Stays null until set from outside; while null, handleBackPress exits and connectSignalServer
     * returns without acting.
     */
    var metadata: VoiceChatMetadata? = null
    var profile: VoiceChatProfile? = null

    var quitRequested = false

    var matchingStarted = false

    /**
     * Holds the latest sendRequest subscription, so a repeat call can dispose it before starting
     * another.
     */
    var connectDisposable: Disposable? = null

    /**
     * Holds the running countdown, so startCallTimer can drop the old ticker before starting a new
     * one.
     */
    var timerDisposable: Disposable? = null
    /**
     * UTC keeps a plain millisecond count from being shifted by the device's offset, so 90000 ms
     * formats as "01:30".
     */
    val timeFormat = SimpleDateFormat("mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }

    val metadataEvents = MutableLiveData<VoiceChatMetadata>()
    val profileEvents = MutableLiveData<VoiceChatProfile>()
    val errorEvents = SingleLiveEvent<Pair<Int, String>>()
    val paymentRequiredEvents = SingleLiveEvent<HttpPaymentRequiredException>()
    val messageEvents = MutableLiveData<String>()
    val stringEvents = MutableLiveData<String>()
    val loadingEvents = MutableLiveData<Boolean>()
    val titleEvents = SingleLiveEvent<TitleWithFlag>()
    val textEvents = MutableLiveData<String>()
    val exceptionEvents = SingleLiveEvent<Throwable>()
    val failureEvents = SingleLiveEvent<Throwable>()

    val checkRateEvents = MutableLiveData<CheckRateData>()
    val checkRateModelEvents = MutableLiveData<CheckRateDataBaseModel>()

    val snackBarEvents = MutableLiveData<VoiceMsgSnackBar>()


    /**
     * Disposes every subscription still in flight when the ViewModel is destroyed.
     */
    override fun onCleared() {
        disposables.clear()
    }

    fun handleBackPress(micOn: Boolean) {
        // Both branches return Unit, so the elvis fallback runs only when metadata is null. With
        // the mic on and quick match available, the user rejoins through requestQuickMatch;
        // otherwise the app reconnects to signaling directly.
        metadata?.let { meta ->
            if (micOn && meta.isQuickMatchAvailable) requestQuickMatch(true)
            else connectSignalServer()
        } ?: handleExit(ExitReason.QUIT_ACTIVITY, false)
    }

    /**
     * START_CALL also fetches the partner the match named. STOP_PROCESS_COMPLETE emits before
     * clearing subscriptions, while FINISH and FINISH_WITH_STORE clear first. TERMINATE (the
     * partner hung up) tears the call down and ends it as one's own hang-up does, on the finish
     * screen. QUICK_REFUND sets quitRequested before the quit event is emitted. Other events are
     * ignored.
     */
    override fun onCallEvent(event: CallEvent) {
        // LiveData.setValue throws when it is called off the main thread, so this method must be
        // called on the main thread.
        when(event){
            CallEvent.START_CALL             -> { fetchPartnerProfile(voiceChatRtcManager.partnerIdx); activityEvents.setValue(UiEvent.START_CALL) }
            CallEvent.TERMINATE              -> voiceChatRtcManager.runOnMain { voiceChatRtcManager.handleExitCase(ExitReason.AT_FRAGMENT) }
            CallEvent.STOP_PROCESS_COMPLETE  -> { activityEvents.setValue(UiEvent.QUIT_CALL); disposables.clear() }
            CallEvent.LAZY_NETWORK           -> activityEvents.setValue(UiEvent.SHOW_NETWORK_LAZY_DIALOG)
            CallEvent.NORMAL_NETWORK         -> activityEvents.setValue(UiEvent.HIDE_NETWORK_LAZY_DIALOG)
            CallEvent.FINISH                 -> { disposables.clear(); activityEvents.setValue(UiEvent.FINISH) }
            CallEvent.FINISH_WITH_STORE      -> { disposables.clear(); activityEvents.setValue(UiEvent.GO_TO_STORE) }
            CallEvent.QUICK_REFUND           -> { quitRequested = true; activityEvents.setValue(UiEvent.QUIT_CALL) }
            else                             -> Unit
        }
    }


    /** The partner's profile (voice_chat/profile/{idx}); ResultDispatcher's voice chat branch keeps and publishes it. */
    fun fetchPartnerProfile(userIdx: Int) {
        // The request runs on the io scheduler and its result comes back on the main thread.
        // Errors go to exceptionEvents. The subscription joins disposables, so a FINISH event or
        // onCleared cancels a fetch still in flight.
        disposables += repository.getVoiceChatProfile(userIdx)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ ResultDispatcher(this, 4).invoke(it) }, { exceptionEvents.setValue(it) })
    }

    fun sendRequest(candyCount: Int, timeout: String) {
        // Only one send request stays live: a pending one is disposed before the new one starts.
        connectDisposable?.dispose()
        // It is also added to disposables, so onCleared cancels it even though connectDisposable
        // still holds it.
        connectDisposable = resourceProvider.sendVoiceChatRequest(candyCount, timeout)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { errorEvents.setValue(Pair(candyCount, timeout)) },
                { exceptionEvents.setValue(it) }
            ).addTo(disposables)
    }


    /**
     * Restarts the on-screen countdown from totalSeconds and separately reports elapsedSeconds to
     * the server.
     */
    fun startCallTimer(totalSeconds: Int, elapsedSeconds: Int) {
        // CompositeDisposable.remove also disposes the removed item, so the old ticker stops
        // before the new one starts.
        timerDisposable?.also { disposables.remove(it); timerDisposable = null }
        // The first tick comes at once, then one arrives each second. With totalSeconds 90, tick 0
        // shows "01:30" and tick 89 shows "00:01". Ticks from 90 on are filtered out, so the text
        // stays at "00:01".
        timerDisposable = Observable.interval(0L, 1L, TimeUnit.SECONDS)
            .filter { it < totalSeconds }
            .map { timeFormat.format((totalSeconds - it) * 1000L) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { textEvents.setValue(it) },
                { }
            ).also { disposables += it }

        // A successful report clears the loading flag. A failure goes to failureEvents and leaves
        // the countdown running.
        repository.updateCallTime(elapsedSeconds)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                { loadingEvents.setValue(false) },
                { failureEvents.setValue(it) }
            ).also { disposables += it }
    }

    /**
     * On success, connects to the signal server only when incrementAnsweredCount is true. Errors
     * go to exceptionEvents.
     */
    fun requestQuickMatch(incrementAnsweredCount: Boolean) {
        disposables +=
            repository.requestQuickMatch()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { if (incrementAnsweredCount) connectSignalServer() },
                    { exceptionEvents.setValue(it) }
                )
    }


    /**
     * Does nothing without metadata or a signal server. A socket is created only while
     * signaling.socket is null.
     */
    fun connectSignalServer() {
        metadata?.also { meta ->
            meta.signalServer?.also { server ->
                val signaling = voiceChatRtcManager.signaling
                val url = server.signalServerHost
                // Once a socket exists, later calls skip this block entirely, so the listeners are
                // never registered twice on one socket.
                if (signaling.socket == null) {
                    signaling.socket = IO.socket(url, createSocketOptions(signaling))
                    IO.socket(url, createSocketOptions(signaling))
                    signaling.socket?.let { socket ->
                        socket.on("connect", signaling.connectListener)
                        socket.on("disconnect", signaling.disconnectListener)
                        socket.on("reconnect", signaling.reconnectListener)
                        socket.on("reconnect_error", signaling.reconnectErrorListener)
                        socket.on("message", signaling.messageListener)
                    }
                    signaling.socket?.let { socket ->
                        socket.on("matched", signaling.hangupHandler)
                        socket.on("waiting_status", signaling.callHandler)
                        socket.on("terminated", signaling.messageHandler)
                    }
                    signaling.socket?.let { socket ->
                        // Opens the socket on the socket library's event thread.
                        socket.connect()
                    }
                }
            }
        }
    }

    /**
     * POWER_DESTROY only calls runOnMain with null, and GO_TO_STORE passes straight to
     * handleExitCase. AT_FRAGMENT and QUIT_ACTIVITY first check whether a hangup must be sent.
     */
    fun handleExit(reason: ExitReason, allowMessageChat: Boolean) {
        val manager = voiceChatRtcManager
        val signaling = manager.signaling
        val callStarted = manager.callStarted
        when(reason) {
            ExitReason.POWER_DESTROY -> manager.runOnMain(null)
            ExitReason.GO_TO_STORE -> manager.handleExitCase(reason)
            // When message chat is not allowed and a call has started, sendHangup goes first and
            // its two callbacks take over the exit. Otherwise handleExitCase is queued through
            // runOnMain with no hangup.
            ExitReason.AT_FRAGMENT -> if(!allowMessageChat && callStarted.get()) {
                signaling.sendHangup({ manager.runOnMain(null) }, { manager.handleExitCase(reason) })
            } else {
                manager.runOnMain { manager.handleExitCase(ExitReason.AT_FRAGMENT) }
            }
            ExitReason.QUIT_ACTIVITY -> if(!allowMessageChat && callStarted.get()) {
                signaling.sendHangup({ manager.runOnMain(null) }, { manager.handleExitCase(reason) })
            } else {
                manager.runOnMain { manager.handleExitCase(ExitReason.QUIT_ACTIVITY) }
            }
            else        -> Unit
        }
    }

}
