/*
 * Holds the Compose observable state of one named animation, plus source and target bounds
 * labelled with that name.
 */
package unnamed

internal class AnimationState(name: String) {
    val visible = androidx.compose.runtime.mutableStateOf(true)
    val dismissed = androidx.compose.runtime.mutableStateOf(false)
    val progress = androidx.compose.runtime.mutableFloatStateOf(0.0f)
    val startTime = androidx.compose.runtime.mutableLongStateOf(0L)
    val scale = androidx.compose.runtime.mutableFloatStateOf(1.0f)
    val source = NamedBounds("$name source")
    val target = NamedBounds("$name target")
    /**
     * These timestamps start at -1 and are plain fields, so changes to them are not observed,
     * unlike startTime.
     */
    var sourceTime = -1L
    var targetTime = -1L
    var startTimeNanos = -1L
    var endTimeNanos = -1L
}
