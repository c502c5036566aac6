/*
 * Holds default padding, minimum sizes and item colors. A color scheme is built once per
 * ColorPalette from its tokens and stored on the palette in cachedItemColors, so later calls reuse
 * it; colors() copies that scheme with the caller's overrides.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.unit.dp

object MaterialDefaults {
    /**
     * Kotlin runs initializers in declaration order, so this is built before the init block runs.
     */
    val DefaultContentPadding = PaddingSpec(
        start = ItemPadding.start,
        top = 8.dp,
        end = ItemPadding.end,
        bottom = 8.dp
    )

    /**
     * Checks at object initialization that the padding values are non-negative, raising through
     * Preconditions otherwise.
     */
    init {
        if (!(ItemPadding.end >= 0.dp && 16.dp >= 0.dp && 8.dp >= 0.dp && 8.dp >= 0.dp)) {
            Preconditions.throwIllegalArgument("Padding must be non-negative")
        }
        PaddingSpec(
            start = 12.dp,
            top = 8.dp,
            end = 12.dp,
            bottom = 8.dp
        )
        if (!(16.dp >= 0.dp && 12.dp >= 0.dp && 8.dp >= 0.dp && 8.dp >= 0.dp)) {
            Preconditions.throwIllegalArgument("Padding must be non-negative")
        }
    }

    val MinWidth = 40.dp

    val MinHeight = 58.0.dp

    /**
     * Disabled colors are surface tokens with alpha applied; for example, disabledPrimary is
     * onSurface at focusOpacity.
     */
    fun cachedColors(diagnostics: ColorPalette): ItemColorScheme = diagnostics.cachedItemColors ?: ItemColorScheme(
        primary = PaletteColors.fromToken(diagnostics, StateColors.primaryColor),
        onPrimary = PaletteColors.fromToken(diagnostics, StateColors.onPrimaryColor),
        disabledPrimary = ColorValue.withAlpha(PaletteColors.fromToken(diagnostics, StateColors.onSurfaceColor), StateColors.focusOpacity),
        disabledOnPrimary = ColorValue.withAlpha(PaletteColors.fromToken(diagnostics, StateColors.onSurfaceVariantColor), StateColors.disabledOpacity)
    ).also { diagnostics.cachedItemColors = it }

    @Composable
    @ReadOnlyComposable
    fun colors(
        primary: Long,
        onPrimary: Long = ColorValue.unspecified,
        disabledPrimary: Long = ColorValue.unspecified,
        disabledOnPrimary: Long = ColorValue.unspecified
    ): ItemColorScheme = cachedColors(PaletteColors.LocalColorPalette.current).copy(primary, onPrimary, disabledPrimary, disabledOnPrimary)

    @Composable
    @ReadOnlyComposable
    fun defaultColors() = cachedColors(PaletteColors.LocalColorPalette.current)

    /**
     * Builds a new ItemColors at full opacity on each call, with no caching.
     */
    fun defaultBorder() = ItemColors(StateColors.fullOpacity)
}
