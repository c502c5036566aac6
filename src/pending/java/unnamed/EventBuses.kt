/*
 * Two shared ThreadLocalSlot holders: one for profile events, one for progress-listener state.
 */
package unnamed

object EventBuses {

    @JvmField
    val profileEvents: ThreadLocalSlot<ProfileEvent> = ThreadLocalSlot<ProfileEvent>()

    @JvmField
    val chatEvents: ThreadLocalSlot<StateHolder<ProgressListener>> =
        ThreadLocalSlot<StateHolder<ProgressListener>>()
}
