/*
 * Declares a timer contract: a readable current time, creating and posting timer events, a source
 * of time events, scheduling or rescheduling player events, and seeking, setting or resetting
 * time.
 */
package unnamed

interface TimerControl {
    val currentTime: Long
    fun post(event: TimerEvent)
    fun createEvent(timeSource: TimeSource): TimerEvent
    fun events(): FlowCollectors2<TimeEvent>
    fun schedule(
        event: PlayerEvent,
        timeMs: Long,
        config: TimerConfig,
        hasEnded: Boolean,
    )

    fun reschedule(
        event: PlayerEvent,
        timeMs: Long,
        position: Long,
        config: TimerConfig,
        hasEnded: Boolean,
    ): Boolean

    fun seek(position: Long)
    fun setTime(timeMs: Long)
    fun reset()
}
