/*
 * Paragraph-level text attributes in read-only fields, with lineHeight as a TextUnit long and the
 * enum-like attributes as plain ints. Construction rejects a specified line height that isn't
 * non-negative. merge hands the other style's fields to ParagraphStyleKt, equals and hashCode
 * cover the same nine fields, and toString turns the int codes into readable names.
 */
package unnamed

public class ParagraphStyle(
    val textAlign: Int = 0,
    val textDirection: Int = 0,
    val lineHeight: Long = TextUnit.UNSPECIFIED,
    val textIndent: TextIndent? = null,
    val platformStyle: PlatformParagraphStyle? = null,
    val lineHeightStyle: LineHeightStyle? = null,
    val lineBreak: Int = 0,
    val hyphens: Int = 0,
    val textMotion: TextMotion? = null
) : AnnotatedText.Style {
    init {
        // UNSPECIFIED is exempt. The test is written as !(value >= 0), so a NaN value fails as
        // well as a negative one.
        if (!TextUnit.isRawEqual(lineHeight, TextUnit.UNSPECIFIED) && !(TextUnit.value(lineHeight) >= 0.0f)) {
            Preconditions2.illegalArgument("lineHeight can't be negative (${TextUnit.value(lineHeight)})")
        }
    }

    /**
     * A null other returns this unchanged; otherwise the helper gets this and each of other's nine
     * fields, and it decides which value wins per field.
     */
    public fun merge(other: ParagraphStyle?): ParagraphStyle {
        if (other == null) return this
        return ParagraphStyleKt.mergeParagraphStyle(
            this, other.textAlign, other.textDirection, other.lineHeight, other.textIndent,
            other.platformStyle, other.lineHeightStyle, other.lineBreak, other.hyphens, other.textMotion
        )
    }

    /**
     * A 31-multiplier chain over the same fields equals compares, in the same order, with 0 for
     * each null reference; lineHeight is folded in by HashUtils2.hashLong from the running value
     * and 31.
     */
    override fun hashCode(): Int {
        val hashCodeResult = Integer.hashCode(this.textAlign) * 31
        val placeId = (hashCodeResult + Integer.hashCode(this.textDirection)) * 31
        val p1 = HashUtils2.hashLong(placeId, 31, lineHeight)

        val keyEquals = if (textIndent != null) textIndent.hashCode() else 0
        val p1result = (p1 + keyEquals) * 31
        val hash2 = if (platformStyle !=null) platformStyle.hashCode() else 0
        val p1result2 = (p1result + hash2) * 31
        val hash3 = if (lineHeightStyle !=null) lineHeightStyle.hashCode() else 0
        val p1result3 = (p1result2 + hash3 ) * 31
        val p1r4 = (p1result3 + Integer.hashCode(this.lineBreak)) * 31
        val p1r5 = Integer.hashCode(this.hyphens)
        return (p1r4 + p1r5) * 31 + (this.textMotion?.hashCode() ?: 0)
    }

    /**
     * The int codes go through the matching nameOf helpers and lineHeight through
     * TextUnit.asString, rather than printing the raw numbers.
     */
    public override fun toString(): String {
        return "ParagraphStyle(textAlign=" + TextAlignNames.nameOf(this.textAlign) + ", textDirection=" + TextDirectionNames.nameOf(this.textDirection) + ", lineHeight=" + TextUnit.asString(
            this.lineHeight
        ) + ", textIndent=" + this.textIndent + ", platformStyle=" + this.platformStyle + ", lineHeightStyle=" + this.lineHeightStyle + ", lineBreak=" + LineBreakNames.nameOf(
            this.lineBreak
        ) + ", hyphens=" + HyphensNames.nameOf(this.hyphens) + ", textMotion=" + this.textMotion + ')'
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ParagraphStyle)  {
            return false
        }
        val otherstyle = other as ParagraphStyle

        if (this.textAlign != otherstyle.textAlign) return false
        if (this.textDirection != otherstyle.textDirection) return false
        // lineHeight uses TextUnit.isRawEqual, the same check init uses to recognize UNSPECIFIED,
        // so two unspecified heights compare equal.
        if (!TextUnit.isRawEqual(this.lineHeight, otherstyle.lineHeight) ) return false

        if (this.textIndent != other.textIndent) return false
        if (this.platformStyle != other.platformStyle) return false
        if (this.lineHeightStyle != other.lineHeightStyle) return false
        if (this.lineBreak != other.lineBreak) return false
        if (this.hyphens != other.hyphens) return false
        if (this.textMotion != other.textMotion) return false

        return true
    }
}
