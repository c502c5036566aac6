/*
 * Keeps per-item animation state for a lazy layout in Compose mutable state flags and two
 * animatables, one for a placement offset and one for alpha. Work on the animatables is launched
 * in the given coroutineScope. animateAppearance snaps alpha to 1 only while the appearance flag
 * is set. release resets each animatable whose flag is set, clears the offsets, and detaches the
 * item's state from the provider.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LazyLayoutItemAnimation(
    val coroutineScope: CoroutineScope,
    val animatedOffsetProvider: LazyLayoutAnimatedOffsetProvider?,
    callback: AnimationCallback
) {
    var isReleased = false

    val _diff = mutableStateOf(false)

    val _animatableList = mutableStateOf(false)
    val _access = mutableStateOf(false)
    val _margin = mutableStateOf(false)

    /**
     * rawOffset and finalOffset start at the same constant, and release restores rawOffset to it.
     */
    var rawOffset = 9223372034707292159L
    var delta = 0L

    /**
     * Null when no provider is given; release removes it from the provider and then sets it to
     * null.
     */
    var placementAnimation =
        animatedOffsetProvider?.state

    val offsetAnimatableAccess =
        AnimationUtil(
            TimestampCompat(0L),
            VectorConverters.TimestampToVector, null, 12
        )
    val alphaAnimatableAccess =
        AnimationUtil(
            1.0f,
            VectorConverters.FloatToVector, null, 12
        )

    val _field = mutableStateOf(TimestampCompat(0L))

    var finalOffset = 9223372034707292159L

    fun animateAppearance() {
        val attachedState = placementAnimation
        // The value is read but not used.
        _animatableList.value
        // Nothing happens unless _access is true, which only setting _access directly can cause.
        if (isAppearanceAnimating()) {
            attachedState?.setAlpha(1.0f)
            // The snap runs asynchronously in coroutineScope, so it may finish after this method
            // returns.
            coroutineScope.launch {
                alphaAnimatableAccess.snapTo(1.0f)
            }
        }
    }

    fun release() {
        // Each branch launches a reset only when its flag is set, so releasing an idle item starts
        // no coroutines.
        if (_diff.value) {
            setAppearing(false)
            coroutineScope.launch {
                offsetAnimatableAccess.reset()
            }
        }
        if (_animatableList.value) {
            _animatableList.value = false
            coroutineScope.launch {
                alphaAnimatableAccess.reset()
            }
        }
        // If _animatableList and _access were both true, alphaAnimatableAccess is reset twice.
        if (isAppearanceAnimating()) {
            _access.value = false
            coroutineScope.launch {
                alphaAnimatableAccess.reset()
            }
        }
        isReleased = false
        // This replaces _field with a new TimestampCompat(0L), so readers of that state observe
        // the change.
        setPlacementOffset(0L)
        rawOffset = 9223372034707292159L
        val attachedState = placementAnimation
        if (attachedState != null) {
            animatedOffsetProvider?.removeState(attachedState)
        }
        placementAnimation = null
    }

    fun isAppearanceAnimating(): Boolean {
        return _access.value
    }

    fun setAppearing(actualValue: Boolean) {
        _diff.value = actualValue
    }

    fun setPlacementOffset(timestampCompat: Long) {
        _field.value = TimestampCompat(timestampCompat)
    }
}
