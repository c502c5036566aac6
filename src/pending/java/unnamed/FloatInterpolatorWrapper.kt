/*
 * Forwards every interpolation call unchanged to the wrapped interpolator.
 */
package unnamed

class FloatInterpolatorWrapper(
    private val delegate: FloatInterpolator,
    pagerState: PagerState
) : FloatInterpolator by delegate {
    override fun interpolate(f: Float): Float {
        return delegate.interpolate(f)
    }
}
