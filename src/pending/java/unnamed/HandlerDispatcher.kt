package unnamed

import java.util.LinkedHashSet

/**
 * Keeps the registered [BackCallback] and [Handler] entries and passes them on to a [HandlerChain].
 */
class HandlerDispatcher(@JvmField val host: MultiCallback) {
    @JvmField
    val chain = HandlerChain()

    init {
        // Created and dropped right away.
        LinkedHashSet<Any>()
    }

    @JvmField
    val handlers = LinkedHashSet<BackCallback>()

    @JvmField
    val entries = LinkedHashSet<Handler>()

    /**
     * Registers [handler] with the default priority (-1), once per dispatcher.
     */
    fun addHandler(handler: Handler) {
        // The set blocks double registration, so a handler already in entries is never passed to
        // the chain a second time.
        val added = entries.add(handler)
        if (added) {
            chain.addHandler(this, handler, -1)
        }
    }

    /**
     * Registers [handler] with priority 0 or 1; any other value is rejected.
     */
    fun addWithPriority(handler: PriorityHandler, priority: Int) {
        // Only 0 and 1 pass; any other value is reported and the handler is not registered.
        if (!(priority == 1 || priority == 0)) {
            ArgumentFailure.raise("Unsupported priority value: $priority")
            return
        } else {
            val added = entries.add(handler)
            if (added) {
                chain.addHandler(this, handler, priority)
            }
        }
    }

    /**
     * Starts the chain for [handler] when nothing is active yet, and publishes [event] when one is given.
     */
    fun activate(handler: Handler, event: BackEvent?) {
        val chain = chain
        // Only while activePriority is 0 does this take over; otherwise the call changes nothing.
        if (chain.activePriority == 0) {
            val callback = chain.findCallback(-1)
            chain.activeCallback = callback
            chain.activePriority = -1
            chain.activeHandler = handler
            if (event != null) {
                if (callback != null) {
                    ChainState.InProgress(event, -1)
                    callback.onStarted(event)
                }
                // The state flow is updated whenever an event is given, even when no callback was
                // found for priority -1.
                chain.stateFlow.updateState(null, ChainState.InProgress(event, -1))
            }
        }
    }

    companion object {
        /**
         * Puts [callback] at the front of the chain; a callback may belong to only one dispatcher.
         */
        @JvmStatic
        fun attachHandler(dispatcher: HandlerDispatcher, callback: BackCallback) {
            // A callback already in handlers is skipped, so repeated calls do not move it in the
            // chain.
            val added = dispatcher.handlers.add(callback)
            if (added) {
                val chain = dispatcher.chain
                // A callback with an owner is reported and never added to this chain.
                if (callback.owner == null) {
                    chain.list.addFirst(callback)
                    callback.owner = dispatcher
                    chain.refresh()
                } else {
                    ConcatFailure.raise("Handler '", callback, "' is already registered with a dispatcher")
                }
            }
        }
    }
}
