/*
 * Exposes Preset.DEFAULT under the name Defaults6.DEFAULT.
 */
package unnamed

object Defaults6 {
    val DEFAULT: Preset = Preset.DEFAULT

}
