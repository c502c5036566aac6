/*
 * Builds a ShadowPainter whose fetcher comes from starting the given starter with the time, layout
 * direction and modifier. The filter quality becomes its start listener.
 */
package unnamed

internal object DefaultFetcherFactory : ImageFetcherFactory {
    override fun create(
        starter: TimedJobStarter,
        timeMillis: Long,
        layoutDirection: DirectionMode,
        modifier: ModifierSpec,
        filterQuality: FilterMode,
    ): ShadowPainter {
        return ShadowPainter(
            startListener = filterQuality,
            fetcher = starter.start(timeMillis, layoutDirection, modifier)
        )
    }
}
