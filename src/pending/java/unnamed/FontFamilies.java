/*
 * Exposes the primary and secondary font references as static constants.
 */
package unnamed;

public final class FontFamilies {
    public static final Typography.FontRef primaryFont = AppFonts.primary;
    public static final Typography.FontRef secondaryFont = AppFonts.secondary;
}
