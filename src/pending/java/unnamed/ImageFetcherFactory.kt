/*
 * Contract for producing a ShadowPainter from a job starter, a time, a layout direction, a
 * modifier and a filter quality.
 */
package unnamed

interface ImageFetcherFactory {

    fun create(
        starter: TimedJobStarter,
        timeMillis: Long,
        layoutDirection: DirectionMode,
        modifier: ModifierSpec,
        filterQuality: FilterMode,
    ): ShadowPainter

    companion object
}
