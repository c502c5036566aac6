package unnamed

/**
 * Removes the listener from the listeners of its owner when [dispose] is called.
 */
class VoiceListenerDisposable(
    val owner: VoiceRepository, val listener: VoiceRepository.Listener?) : Disposable4 {
    /**
     * Removes the listener from the [VoiceRepository.listeners] set.
     */
    override fun dispose() {
        owner.listeners.remove(listener)
    }
}
