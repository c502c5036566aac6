/*
 * Mutable text settings; defaults come from TextSpec and TextLimits.
 */
package unnamed

class TextConfig {
    @JvmField var mode: TextSpec.Mode = TextSpec.DefaultMode

    @JvmField var maxLines: Int = TextLimits.defaultMaxLines()

    @JvmField var shape: TextSpec.Shape = TextSpec.Shape.Default
}
