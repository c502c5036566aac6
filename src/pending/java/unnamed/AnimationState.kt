package unnamed

internal class AnimationState(name: String) {
    val visible = androidx.compose.runtime.i.f(true)
    val dismissed = androidx.compose.runtime.i.f(false)
    val progress = androidx.compose.runtime.d.a(0.0f)
    val startTime = androidx.compose.runtime.h.a(0L)
    val scale = androidx.compose.runtime.d.a(1.0f)
    /**
     * Bounds are named from name plus "source" or "target".
     */
    val source = NamedBounds("$name source")
    val target = NamedBounds("$name target")
    /**
     * Each time starts at -1 until a value is recorded.
     */
    var sourceTime = -1L
    var targetTime = -1L
    var startTimeNanos = -1L
    var endTimeNanos = -1L
}
