/*
 * Acts as a paused slot for one key in a registry. It finds its entry on every call, through the
 * owner's key-to-node and node-to-entry maps, instead of holding the entry.
 */
package unnamed

class EntryHandle(val owner: SlotRegistry, val key: Any?)
  : SlotHost.PausedSlot {

  override fun `isComplete`(): Boolean {
    val entry = lookupEntry()
    // When there is no entry or no pending work, the slot counts as complete.
    return entry?.pendingWork?.isComplete() ?: true
  }

  override fun accept(event: PauseCallback): Boolean {
    // The continuation's result is returned only when work is pending and unfinished. Every other
    // path falls through to true.
    lookupEntry()?.let { entry ->
      entry.pendingWork?.let { continuation ->
        if (!continuation.isComplete()) {
          // Resume without observing state reads.
          val previous = StateSnapshot.current()
          val observer = previous?.readObserver()
          val current = StateSnapshot.makeCurrentUnobserved(previous)
          try {
            return continuation.resume(event)
          } finally {
            // This runs even if resume throws, so the previous snapshot and read observer are
            // always put back.
            StateSnapshot.restoreCurrent(previous, current, observer)
          }
        }
      }
    }
    return true
  }

  override fun `apply`(): SlotHost.SlotHandle {
    // The owner's handle for the key is returned even when no entry is found to finish.
    lookupEntry()?.let { entry ->
      owner.finishEntry(entry, false)
    }
    return owner.handleFor(key)
  }

  fun lookupEntry(): SlotRegistry.Entry? {
    owner.nodesByKey.get(key)?.let { node -> return owner.entriesByNode.get(node) }
    return null
  }

  override fun `cancel`() {
    val entry = lookupEntry()
    // Cancellation goes to the owner only while the entry still has pending work.
    if (entry?.pendingWork != null) {
      owner.cancelSlot(key)
    }
  }
}
