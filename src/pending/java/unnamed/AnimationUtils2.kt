/*
 * Helpers for float spring states, timed event records and a lottie path under the chat directory.
 * createFloatSpring builds an idle state with both frame times at Long.MIN_VALUE, and copySpring
 * clones a state while swapping in a new value or velocity. Events are stamped with the current
 * wall-clock time and can be turned into Bundles.
 */
package unnamed

import android.os.Bundle

import java.util.ArrayList

/**
 * Keeps the converter, frame times and running flag; an omitted value or velocity defaults to the
 * receiver's current one.
 */
fun ComposeAnimationState<Float, FloatVector1D>.copySpring(
    value: Float = this.valueState.value,
    velocity: Float = this.velocityVector.value
): ComposeAnimationState<Float, FloatVector1D> {
    return ComposeAnimationState(converter, value, FloatVector1D(velocity), lastFrameTimeNanos, finishedTimeNanos, isRunning)
}

fun createFloatSpring(value: Float, velocity: Float = 0f): ComposeAnimationState<Float, FloatVector1D> {
    return ComposeAnimationState(
        VectorConverters2.floatConverter,
        value,
        FloatVector1D(velocity),
        Long.MIN_VALUE,
        Long.MIN_VALUE,
        false
    )
}

/**
 * Returns a new list holding one Bundle per event, in iteration order; an empty list gives an
 * empty result.
 */
fun ArrayList<TimedEvent>.toBundles(): ArrayList<Bundle> {
    val eventList = ArrayList<Bundle>()

    for (millisEvent: TimedEvent in this) {
        eventList.add(Bundle().apply {
            putInt("event_type", millisEvent.eventType())
            putLong("event_timestamp", millisEvent.timestamp())
        })
    }

    return eventList
}

fun addEvent(type: Int, events: ArrayList<TimedEventRecord>) {
    val current = System.currentTimeMillis()

    events.add(TimedEventRecord(type, current))
}

/**
 * Segments are added to the copy taken after base is set, so the result is
 * root/chat/lottie/<type>.
 */
fun logLottieEvent(type: String): String {
    val chatDir = PathJoiner.join(AppDirs.root, "chat")
    val builder = PathBuilder()
    builder.base = chatDir
    builder.extra = null
    val segments = arrayOf("lottie", type)
    val path = builder.copy()
    for (segment in segments) {
        path.addSegment(segment)
    }
    return path.build(false)
}
