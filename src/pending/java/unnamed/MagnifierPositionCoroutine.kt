package unnamed

/**
 * Returns a coroutine block that animates [animatable] to [targetValue] with the magnifier spring.
 */
internal fun animateMagnifierPosition(
    animatable: Animatable<Offset, AnimationVector2D>,
    targetValue: Offset,
): suspend CoroutineScope.() -> Unit = {
    animatable.animateTo(targetValue, MagnifierSpringSpec)
}
