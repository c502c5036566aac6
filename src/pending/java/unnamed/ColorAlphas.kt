/*
 * Holds one constant alpha value, 1.0, for the outline variant colour role.
 */
package unnamed

object ColorAlphas {
    @JvmField
    val outlineVariantAlpha: Float

    init {
        val colorRole = ColorRole.OutlineVariant
        outlineVariantAlpha = 1.0f
    }
}
