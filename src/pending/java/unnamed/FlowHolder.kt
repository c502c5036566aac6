/*
 * Lambda that builds a MappingColorFilter over a clamped transform of the given color space.
 */
package unnamed

internal val flowFactory = { srgb: AlphaIgnoringColorSpace ->
    MappingColorFilter(
        ColorComponentsMapper,
        ClampedColorTransform(srgb),
    )
}
