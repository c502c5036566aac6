package unnamed

/**
 * Animates the offset from its current value to the position of the latest target anchor.
 *
 * @param velocity The velocity to initiate the animation with
 */
internal suspend fun <T> AnchoredDraggableState<T>.animateTo(velocity: Float) {
    anchoredDrag { anchors, latestTarget ->
        val target = anchors.positionOf(latestTarget)
        // A target with no anchor position (NaN) skips the animation and leaves the offset
        // unchanged.
        if (!target.isNaN()) {
            // An unset offset (NaN) animates from 0.
            var prevValue = if (offset.isNaN()) 0f else offset
            animate(prevValue, target, velocity, animationSpec) { value, currentVelocity ->
                dragTo(value, currentVelocity)
                prevValue = value
            }
        }
    }
}
