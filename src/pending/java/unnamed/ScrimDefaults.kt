/*
 * Holds the default scrim style, which is the Scrim color token.
 */
package unnamed

object ScrimDefaults {
    val scrimStyle = ColorToken.Scrim
}
