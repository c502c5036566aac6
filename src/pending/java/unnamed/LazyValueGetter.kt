package unnamed

/**
 * Returns the current value of the holder's voiceState snapshot state each time it is invoked.
 */
class LazyValueGetter(
    val holder: VoiceRepository
) : Function0<Any?> {
    override fun invoke(): Any? = (holder.voiceState as SnapshotMutableState<*>).value
}
