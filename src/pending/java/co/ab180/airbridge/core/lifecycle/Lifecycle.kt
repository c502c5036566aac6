/*
 * Delivers each activity lifecycle event to named listeners, one LifecycleRunner per name, held in
 * a concurrent map. emit builds a LifecycleContext for every runner from the activity's intent,
 * and for launch and foreground events it also uses that runner's integration. The runner sends
 * the context over its channel from an emitter worker. The receiver worker started by register
 * drains that channel into the callback. After each emit the intent is disposed for the runner's
 * name, and buildContext leaves dataString null whenever isDisposed reports true for that name.
 */
package co.ab180.airbridge.core.lifecycle

import android.app.Activity
import android.content.Intent
import co.ab180.airbridge.AirbridgeLifecycleIntegration
import co.ab180.airbridge.core.common.coroutine.SerialCoroutineWorker
import co.ab180.airbridge.core.common.coroutine.SingleCoroutineWorker
import co.ab180.airbridge.core.lifecycle.common.LifecycleContext
import co.ab180.airbridge.core.lifecycle.common.LifecycleType
import co.ab180.airbridge.core.lifecycle.extension.dispose
import co.ab180.airbridge.core.lifecycle.extension.getReferrer
import co.ab180.airbridge.core.lifecycle.extension.isDisposed
import kotlinx.coroutines.channels.Channel
import java.util.concurrent.ConcurrentHashMap

object Lifecycle {
    /**
     * The one-argument addChannel never replaces an existing runner, so its channel and workers
     * survive repeated registration.
     */
    private val runners = ConcurrentHashMap<String, LifecycleRunner>()

    fun addChannel(name: String) {
        if (runners.containsKey(name)) {
            return
        }
        runners[name] = LifecycleRunner(name)
    }

    /**
     * Unlike the one-argument form, this updates the integration on an existing runner rather than
     * ignoring the call.
     */
    fun addChannel(name: String, lifecycleIntegration: AirbridgeLifecycleIntegration?) {
        if (runners.containsKey(name)) {
            runners[name]?.lifecycleIntegration = lifecycleIntegration
        } else {
            runners[name] = LifecycleRunner(name, lifecycleIntegration)
        }
    }

    /**
     * Creates the runner on demand, then starts the block's receive loop on the runner's receiver
     * worker.
     */
    fun register(name: String, block: (suspend (LifecycleContext) -> Unit)) {
        addChannel(name)
        runners[name]?.register(block)
    }

    /**
     * Stops the runner's workers and cancels its channel before removing it from the map.
     */
    fun unregister(name: String) {
        runners[name]?.unregister()
        runners.remove(name)
    }

    fun revoke() {
        runners.values.forEach { it.revoke() }
        runners.clear()
    }

    fun emit(type: LifecycleType, activity: Activity) {
        runners.values.forEach { runner ->
            runner.emit(buildContext(runner.name, runner.lifecycleIntegration, type, activity))
            // This runs after the context is built, so the current event still carries the data
            // string; only later builds for this name can see it as disposed.
            activity.intent?.dispose(runner.name)
        }
    }

    private fun buildContext(
        name: String,
        integration: AirbridgeLifecycleIntegration?,
        type: LifecycleType,
        activity: Activity
    ): LifecycleContext {
        return LifecycleContext(
            type = type,
            action = activity.intent?.action,
            dataString = activity.intent
                .takeUnless { it?.isDisposed(name) == true }
                ?.dataString,
            referrer = activity.intent?.getReferrer()?.authority,
            timeInMillis = System.currentTimeMillis()
        ).run {
            // Only launch and foreground events consult the integration; other types keep the
            // intent-derived values.
            when (type) {
                LifecycleType.LAUNCHED, LifecycleType.FOREGROUNDED -> applyIntegrationData(integration, activity, this)
                else -> this
            }
        }
    }

    // Prefers the integration's data string, when it provides a non-empty one, over the intent's data
    private fun applyIntegrationData(
        integration: AirbridgeLifecycleIntegration?,
        activity: Activity,
        context: LifecycleContext
    ): LifecycleContext {
        val dataString = integration
            ?.getDataString(activity)
            ?.takeUnless(String::isEmpty)

        return if (dataString != null) {
            // Integration data is always reported as a VIEW action. For example, a MAIN launch
            // with integration data becomes ACTION_VIEW while keeping the referrer and timestamp.
            LifecycleContext(
                type = context.type,
                action = Intent.ACTION_VIEW,
                dataString = dataString,
                referrer = context.referrer,
                timeInMillis = context.timeInMillis
            )
        } else {
            context
        }
    }

    class LifecycleRunner(
        val name: String,
        var lifecycleIntegration: AirbridgeLifecycleIntegration? = null
    ) {
        /**
         * The default capacity is rendezvous, so each send suspends inside the emitter worker's
         * coroutine until the receiver loop takes the value.
         */
        private val channel = Channel<LifecycleContext>()
        private val receiverWorker = SingleCoroutineWorker("lifecycle-runner-receiver-${name}")
        private var emitterWorker = SerialCoroutineWorker("lifecycle-runner-emitter-${name}")

        fun register(onReceived: (suspend (LifecycleContext) -> Unit)) {
            receiverWorker.launch {
                // The loop suspends between values and stops when unregister cancels the channel.
                for (value in channel) {
                    onReceived(value)
                }
            }
        }

        fun unregister() {
            receiverWorker.dealloc()
            emitterWorker.dealloc()
            channel.cancel()
        }

        fun revoke() {
            unregister()
        }

        /**
         * Returns without waiting; delivery happens on the emitter worker.
         */
        fun emit(context: LifecycleContext) {
            emitterWorker.launch {
                channel.send(context)
            }
        }
    }
}
