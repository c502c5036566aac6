package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation

/**
 * Forwards predictive back events through a channel that is consumed by a coroutine
 * launched in [scope].
 */
class ComposePredictiveBackHandler(
    val scope: CoroutineScope,
    listener: PredictiveBackHandlerInfo
) : BackHandlerBase(listener)
{
    /**
     * The default handler ignores the flow and completes immediately.
     */
    var onBack: Function2<in Flow<BackEventCompat>, in Continuation<in Unit>, out Any?> = CurrentOnBackLambda(2, null)

    var backChannel: Channel<BackEventCompat>? = null
    var backJob: Job? = null
    var backActive = false

    /**
     * Cancels the channel and the running job and resets the state.
     */
    override fun onBackCancelled()
    {
        // Can be called with nothing running, since every step is null-guarded and all state ends
        // cleared.
        backChannel?.closeOrCancel(true, CancellationException("onBack cancelled"))
        backJob?.cancel(null)
        backChannel = null
        backJob = null
        backActive = false
    }

    /**
     * Completes the gesture, starting the handling first if it is not running yet.
     */
    override fun onBackPressed()
    {
        // A channel left over without an active gesture is dropped, so the press starts a fresh
        // collector.
        if (backChannel != null && !backActive)
        {
            onBackCancelled()
        }
        if (backChannel == null)
        {
            backActive = false
            // Progress events are sent with trySend, so an event is not delivered when the buffer
            // is full.
            backChannel = ChannelFactory.create(-2, 4, BufferOverflow.SUSPEND)
            val collector = OnBackCollectLambda(this, null)
            backJob = CoroutineLauncher.launch(scope, null, null, collector, 3)
        }
        // The channel is closed rather than cancelled, so the collector still receives events
        // already sent and then completes.
        backChannel?.close(null)
        backActive = false
    }

    /** Sends a new [BackEventCompat] to the running handling. */
    override fun onBackProgressed(backEvent: BackEventCompat)
    {
        backChannel?.trySend(backEvent)
    }

    /**
     * Restarts the handling when the callback is enabled.
     */
    override fun onBackStarted()
    {
        // Any previous gesture is cleared first. When the callback is disabled, no new handling
        // starts.
        onBackCancelled()
        if (super.isEnabled()) {
            backActive = true
            backChannel = ChannelFactory.create(-2, 4, BufferOverflow.SUSPEND)
            val collector = OnBackCollectLambda(this, null)
            backJob = CoroutineLauncher.launch(scope, null, null, collector, 3)
        }
    }

    /**
     * Updates the enabled state, cancelling a finished handling when disabling.
     */
    fun setPredictiveEnabled(enabled: Boolean)
    {
        if (!enabled && super.isEnabled()) {
            // Disabling clears state only once the job is no longer active, so a running handling
            // is left to finish. With no job, nothing is cleared.
            if(backJob?.isActive == false)
            {
                onBackCancelled()
            }
        }
        callback.setEnabled(enabled)
        handler.updateEnabled(enabled)
    }
}
