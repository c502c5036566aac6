/*
 * Factory functions that supply default arguments and forward them to the RepeatingSpec,
 * SpringConfig and ExpiringFactory constructors.
 */
package unnamed

fun <T> createRepeatableSpec(
    animation: DurationBasedSpec<T>,
    repeatMode: RestartMode = RestartMode.Restart,
): RepeatingSpec<T> {
    return RepeatingSpec(animation, repeatMode)
}

/**
 * Returns a SpringConfig that defaults to damping ratio 1 and stiffness 1500.
 */
fun <T> createKeyframesSpec(
    dampingRatio: Float = 1.0f,
    stiffness: Float = 1500.0f,
    visibilityThreshold: T? = null,
): SpringConfig<T> {
    return SpringConfig(dampingRatio, stiffness, visibilityThreshold)
}

/**
 * Defaults to a duration of 300, a delay of 0 and the default easing curve.
 */
fun <T> createTweenSpec(
    duration: Int = 300,
    delay: Int = 0,
    easing: EasingCurve = EasingCurves.defaultEasing,
): ExpiringFactory<T> {
    return ExpiringFactory(duration, delay, easing)
}
