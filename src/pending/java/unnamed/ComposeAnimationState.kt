/*
 * Holds an animated value in Compose snapshot state together with its velocity vector, frame
 * timestamps and running flag. The converter turns values into vectors and back for the velocity.
 */
package unnamed

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

class ComposeAnimationState<T, V : AnimationVector>(
    val converter: TwoWayConverter<T, V>,
    initialValue: T,
    initialVelocityVector: V?,

    var lastFrameTimeNanos: Long,

    var finishedTimeNanos: Long,

    var isRunning: Boolean,
) : State<T> {
    /**
     * The short form starts both timestamps at Long.MIN_VALUE with isRunning false.
     */
    constructor(
        converter: TwoWayConverter<T, V>,
        initialValue: T,
        initialVelocityVector: V? = null,
    ) : this(converter, initialValue, initialVelocityVector, Long.MIN_VALUE, Long.MIN_VALUE, false)

    /**
     * Without a given velocity, the initial value is converted to a vector and reset to zero,
     * which gives a zero velocity with the right number of dimensions.
     */
    var velocityVector: V = initialVelocityVector?.cloneWithItems() ?: converter.convertToVector(initialValue).apply { reset() }

    /**
     * value reads through this snapshot state, so Compose readers of value recompose when it
     * changes.
     */
    val valueState = mutableStateOf(initialValue)

    override val value: T
        get() = valueState.value

    /**
     * Converted from the vector on each read, never cached.
     */
    val velocity: T
        get() = converter.convertFromVector(velocityVector)

    override fun toString(): String {
        return "AnimationState(value=$value, velocity=$velocity," +
                " isRunning=$isRunning, lastFrameTimeNanos=$lastFrameTimeNanos," +
                " finishedTimeNanos=$finishedTimeNanos)"
    }
}
