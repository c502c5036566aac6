/*
 * Implements Density with a fixed density and font scale, delegating Sp conversions to the
 * supplied FontScaleConverter.
 */
package unnamed

/**
 * This class provides [Density] and also a converter that can convert between Sp and a given unit.
 */
class DensityWithConverter(
    private val density: Float,
    private val fontScale: Float,
    private val converter: FontScaleConverter
) : Density {

    override fun getDensity(): Float {
        return density
    }

    override fun getFontScale(): Float {
        return fontScale
    }

    override fun toPx(sp: TextUnit): Float {
        // Any non-Sp unit throws IllegalStateException through error; for Sp, the converter's
        // Sp-to-Dp result is returned.
        return if (sp.type == (TextUnitType.Sp)) {
            converter.convertSpToDp(sp.value)
        } else {
            error("Only Sp can convert to Px")
        }
    }

    override fun toSp(unit: Float): TextUnit {
        // The converted value is packed back into a TextUnit tagged as Sp.
        return pack((TextUnitType.Sp.type), (converter.convertDpToSp(unit)))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DensityWithConverter) return false

        // Equality compares all three fields, and hashCode combines the same three fields with
        // multiplier 31, so the two stay consistent.
        return this.density == other.getDensity() && this.fontScale == other.getFontScale() &&
            this.converter == other.converter
    }

    override fun hashCode(): Int {
        var result = density.hashCode()
        result = 31 * result + fontScale.hashCode()
        result = 31 * result + converter.hashCode()
        return result
    }

    override fun toString(): String {
        return "DensityWithConverter(density=$density, fontScale=$fontScale, converter=$converter)"
    }
}
