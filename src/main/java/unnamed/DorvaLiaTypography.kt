/*
 * Stores 49 Compose TextStyle values handed to the constructor and exposes each one unchanged as a
 * read-only property; nothing is derived, defaulted or validated. By name, 48 of them form a grid
 * of four prefixes (title, main, sub, caption), three size letters (L, M, S) and four weight
 * suffixes (Bold, SemiBold, Medium, Regular), and newBadge is the one extra. equals, hashCode and
 * toString are written out by hand and walk the properties in one fixed order, so the class
 * behaves as a value: two instances built from equal styles are equal, hash alike and print alike.
 */
package unnamed

import androidx.compose.ui.text.TextStyle

/**
 * 字体规范
 */
class DorvaLiaTypography(
    titleLBold: TextStyle,
    titleMBold: TextStyle,
    titleSBold: TextStyle,

    mainLBold: TextStyle,
    mainMBold: TextStyle,
    mainSBold: TextStyle,

    subLBold: TextStyle,
    subMBold: TextStyle,
    subSBold: TextStyle,

    captionLBold: TextStyle,
    captionMBold: TextStyle,
    captionSBold: TextStyle,

    titleLSemiBold: TextStyle,
    titleMSemiBold: TextStyle,
    titleSSemiBold: TextStyle,

    mainLSemiBold: TextStyle,
    mainMSemiBold: TextStyle,
    mainSSemiBold: TextStyle,

    subLSemiBold: TextStyle,
    subMSemiBold: TextStyle,
    subSSemiBold: TextStyle,

    captionLSemiBold: TextStyle,
    captionMSemiBold: TextStyle,
    captionSSemiBold: TextStyle,

    titleLMedium: TextStyle,
    titleMMedium: TextStyle,
    titleSMedium: TextStyle,

    mainLMedium: TextStyle,
    mainMMedium: TextStyle,
    mainSMedium: TextStyle,

    subLMedium: TextStyle,
    subMMedium: TextStyle,
    subSMedium: TextStyle,

    captionLMedium: TextStyle,
    captionMMedium: TextStyle,
    captionSMedium: TextStyle,

    titleLRegular: TextStyle,
    titleMRegular: TextStyle,
    titleSRegular: TextStyle,

    mainLRegular: TextStyle,
    mainMRegular: TextStyle,
    mainSRegular: TextStyle,

    subLRegular: TextStyle,
    subMRegular: TextStyle,
    subSRegular: TextStyle,

    captionLRegular: TextStyle,
    captionMRegular: TextStyle,
    captionSRegular: TextStyle,

    newBadge: TextStyle,
) {
    /**
     * The constructor parameters are not declared val, so each property is declared here under the
     * same name. Inside a property initializer the bare name resolves to the constructor
     * parameter, not to the property being declared, so this line copies the argument and does not
     * read itself. Every property is val and nothing reassigns them, so an instance never changes
     * after construction and its hashCode stays stable.
     */
    val titleLBold = titleLBold
    val titleMBold = titleMBold
    val titleSBold = titleSBold

    /**
     * Within each weight group the order is title, main, sub, caption, and within each prefix it
     * is L, M, S. The Bold group fills positions 1 to 12 of the order shared by equals, hashCode
     * and toString.
     */
    val mainLBold = mainLBold
    val mainMBold = mainMBold
    val mainSBold = mainSBold

    val subLBold = subLBold
    val subMBold = subMBold
    val subSBold = subSBold

    val captionLBold = captionLBold
    val captionMBold = captionMBold
    val captionSBold = captionSBold

    /**
     * The SemiBold group fills positions 13 to 24. Moving a term in hashCode changes the
     * multiplier of that field and so changes every hash value, but equality stays the same.
     */
    val titleLSemiBold = titleLSemiBold
    val titleMSemiBold = titleMSemiBold
    val titleSSemiBold = titleSSemiBold

    val mainLSemiBold = mainLSemiBold
    val mainMSemiBold = mainMSemiBold
    val mainSSemiBold = mainSSemiBold

    val subLSemiBold = subLSemiBold
    val subMSemiBold = subMSemiBold
    val subSSemiBold = subSSemiBold

    val captionLSemiBold = captionLSemiBold
    val captionMSemiBold = captionMSemiBold
    val captionSSemiBold = captionSSemiBold

    /**
     * The Medium group fills positions 25 to 36. titleLMedium is term 25 of hashCode, so its hash
     * ends up multiplied by 31 to the power 24, wrapping in Int.
     */
    val titleLMedium = titleLMedium
    val titleMMedium = titleMMedium
    val titleSMedium = titleSMedium

    val mainLMedium = mainLMedium
    val mainMMedium = mainMMedium
    val mainSMedium = mainSMedium

    val subLMedium = subLMedium
    val subMMedium = subMMedium
    val subSMedium = subSMedium

    val captionLMedium = captionLMedium
    val captionMMedium = captionMMedium
    val captionSMedium = captionSMedium

    /**
     * The Regular group fills positions 37 to 48. captionSRegular, at 48, is the last term that is
     * still multiplied by 31 before newBadge is added.
     */
    val titleLRegular = titleLRegular
    val titleMRegular = titleMRegular
    val titleSRegular = titleSRegular

    val mainLRegular = mainLRegular
    val mainMRegular = mainMRegular
    val mainSRegular = mainSRegular

    val subLRegular = subLRegular
    val subMRegular = subMRegular
    val subSRegular = subSRegular

    val captionLRegular = captionLRegular
    val captionMRegular = captionMRegular
    val captionSRegular = captionSRegular

    /**
     * newBadge sits outside the four-by-three-by-four grid. It is position 49: the last field
     * checked by equals, the last term of hashCode (added with multiplier 1), and the only field
     * printed without a trailing separator.
     */
    val newBadge = newBadge

    // This is not a data class, so equality is written by hand over all 49 fields. A new field
    // must be added to the constructor, a property, equals, hashCode and toString together.
    // Otherwise two instances that differ only in that field compare equal. Fields are compared in
    // declaration order and the check stops at the first mismatch. Each comparison uses
    // TextStyle's own equals.
    override fun equals(other: Any?): Boolean {
        // The identity check returns true before any field is read. The is-check returns false for
        // null and for any other type, and it smart-casts other so the branches below can read its
        // properties. The final branch returns the newBadge comparison itself, so the result is
        // true only when all 49 comparisons pass.
        return if (this === other) true
        else if (other !is DorvaLiaTypography) false
        else if (titleLBold != other.titleLBold) false
        else if (titleMBold != other.titleMBold) false
        else if (titleSBold != other.titleSBold) false
        else if (mainLBold != other.mainLBold) false
        else if (mainMBold != other.mainMBold) false
        else if (mainSBold != other.mainSBold) false
        else if (subLBold != other.subLBold) false
        else if (subMBold != other.subMBold) false
        else if (subSBold != other.subSBold) false
        else if (captionLBold != other.captionLBold) false
        else if (captionMBold != other.captionMBold) false
        else if (captionSBold != other.captionSBold) false
        else if (titleLSemiBold != other.titleLSemiBold) false
        else if (titleMSemiBold != other.titleMSemiBold) false
        else if (titleSSemiBold != other.titleSSemiBold) false
        else if (mainLSemiBold != other.mainLSemiBold) false
        else if (mainMSemiBold != other.mainMSemiBold) false
        else if (mainSSemiBold != other.mainSSemiBold) false
        else if (subLSemiBold != other.subLSemiBold) false
        else if (subMSemiBold != other.subMSemiBold) false
        else if (subSSemiBold != other.subSSemiBold) false
        else if (captionLSemiBold != other.captionLSemiBold) false
        else if (captionMSemiBold != other.captionMSemiBold) false
        else if (captionSSemiBold != other.captionSSemiBold) false
        else if (titleLMedium != other.titleLMedium) false
        else if (titleMMedium != other.titleMMedium) false
        else if (titleSMedium != other.titleSMedium) false
        else if (mainLMedium != other.mainLMedium) false
        else if (mainMMedium != other.mainMMedium) false
        else if (mainSMedium != other.mainSMedium) false
        else if (subLMedium != other.subLMedium) false
        else if (subMMedium != other.subMMedium) false
        else if (subSMedium != other.subSMedium) false
        else if (captionLMedium != other.captionLMedium) false
        else if (captionMMedium != other.captionMMedium) false
        else if (captionSMedium != other.captionSMedium) false
        else if (titleLRegular != other.titleLRegular) false
        else if (titleMRegular != other.titleMRegular) false
        else if (titleSRegular != other.titleSRegular) false
        else if (mainLRegular != other.mainLRegular) false
        else if (mainMRegular != other.mainMRegular) false
        else if (mainSRegular != other.mainSRegular) false
        else if (subLRegular != other.subLRegular) false
        else if (subMRegular != other.subMRegular) false
        else if (subSRegular != other.subSRegular) false
        else if (captionLRegular != other.captionLRegular) false
        else if (captionMRegular != other.captionMRegular) false
        else if (captionSRegular != other.captionSRegular) false
        else newBadge == other.newBadge
    }

    /**
     * Reads the same 49 properties as equals, which keeps the rule that equal instances have equal
     * hash codes. A property that took part here but not in equals would break that rule.
     */
    override fun hashCode(): Int {
        // The result is the sum of each property hash h_i times 31 to the power (49 - i), in
        // declaration order, built up one multiply-and-add at a time. Int arithmetic wraps
        // silently on overflow, which only mixes bits and never throws.
        var result = titleLBold.hashCode()
        // Example: if titleLBold hashes to 1 and titleMBold to 2, the result here is 31 × 1 + 2 =
        // 33. If titleSBold hashes to 3, the next line gives 31 × 33 + 3 = 1026.
        result = 31 * result + titleMBold.hashCode()
        result = 31 * result + titleSBold.hashCode()
        result = 31 * result + mainLBold.hashCode()
        result = 31 * result + mainMBold.hashCode()
        result = 31 * result + mainSBold.hashCode()
        result = 31 * result + subLBold.hashCode()
        result = 31 * result + subMBold.hashCode()
        result = 31 * result + subSBold.hashCode()
        result = 31 * result + captionLBold.hashCode()
        result = 31 * result + captionMBold.hashCode()
        result = 31 * result + captionSBold.hashCode()
        result = 31 * result + titleLSemiBold.hashCode()
        result = 31 * result + titleMSemiBold.hashCode()
        result = 31 * result + titleSSemiBold.hashCode()
        result = 31 * result + mainLSemiBold.hashCode()
        result = 31 * result + mainMSemiBold.hashCode()
        result = 31 * result + mainSSemiBold.hashCode()
        result = 31 * result + subLSemiBold.hashCode()
        result = 31 * result + subMSemiBold.hashCode()
        result = 31 * result + subSSemiBold.hashCode()
        result = 31 * result + captionLSemiBold.hashCode()
        result = 31 * result + captionMSemiBold.hashCode()
        result = 31 * result + captionSSemiBold.hashCode()
        result = 31 * result + titleLMedium.hashCode()
        result = 31 * result + titleMMedium.hashCode()
        result = 31 * result + titleSMedium.hashCode()
        result = 31 * result + mainLMedium.hashCode()
        result = 31 * result + mainMMedium.hashCode()
        result = 31 * result + mainSMedium.hashCode()
        result = 31 * result + subLMedium.hashCode()
        result = 31 * result + subMMedium.hashCode()
        result = 31 * result + subSMedium.hashCode()
        result = 31 * result + captionLMedium.hashCode()
        result = 31 * result + captionMMedium.hashCode()
        result = 31 * result + captionSMedium.hashCode()
        result = 31 * result + titleLRegular.hashCode()
        result = 31 * result + titleMRegular.hashCode()
        result = 31 * result + titleSRegular.hashCode()
        result = 31 * result + mainLRegular.hashCode()
        result = 31 * result + mainMRegular.hashCode()
        result = 31 * result + mainSRegular.hashCode()
        result = 31 * result + subLRegular.hashCode()
        result = 31 * result + subMRegular.hashCode()
        result = 31 * result + subSRegular.hashCode()
        result = 31 * result + captionLRegular.hashCode()
        result = 31 * result + captionMRegular.hashCode()
        result = 31 * result + captionSRegular.hashCode()
        result = 31 * result + newBadge.hashCode()
        return result
    }

    /**
     * Produces "DorvaLiaTypography(", then name=value pairs joined by ", ", then ")". Each value
     * is rendered by TextStyle's own toString, so the text holds one full style description per
     * property.
     */
    override fun toString(): String {
        // The expression spans the blank lines only because each line ends with +, which makes
        // Kotlin continue it. A line that lost its trailing + would end the return there and leave
        // the lines after it as separate, unreachable statements, silently cutting the text short.
        // The class name is a literal, so it will not follow a rename.
        return "DorvaLiaTypography(" +
            "titleLBold=" + titleLBold + ", " +
            "titleMBold=" + titleMBold + ", " +
            "titleSBold=" + titleSBold + ", " +

            "mainLBold=" + mainLBold + ", " +
            "mainMBold=" + mainMBold + ", " +
            "mainSBold=" + mainSBold + ", " +

            "subLBold=" + subLBold + ", " +
            "subMBold=" + subMBold + ", " +
            "subSBold=" + subSBold + ", " +

            "captionLBold=" + captionLBold + ", " +
            "captionMBold=" + captionMBold + ", " +
            "captionSBold=" + captionSBold + ", " +

            "titleLSemiBold=" + titleLSemiBold + ", " +
            "titleMSemiBold=" + titleMSemiBold + ", " +
            "titleSSemiBold=" + titleSSemiBold + ", " +

            "mainLSemiBold=" + mainLSemiBold + ", " +
            "mainMSemiBold=" + mainMSemiBold + ", " +
            "mainSSemiBold=" + mainSSemiBold + ", " +

            "subLSemiBold=" + subLSemiBold + ", " +
            "subMSemiBold=" + subMSemiBold + ", " +
            "subSSemiBold=" + subSSemiBold + ", " +

            "captionLSemiBold=" + captionLSemiBold + ", " +
            "captionMSemiBold=" + captionMSemiBold + ", " +
            "captionSSemiBold=" + captionSSemiBold + ", " +

            "titleLMedium=" + titleLMedium + ", " +
            "titleMMedium=" + titleMMedium + ", " +
            "titleSMedium=" + titleSMedium + ", " +

            "mainLMedium=" + mainLMedium + ", " +
            "mainMMedium=" + mainMMedium + ", " +
            "mainSMedium=" + mainSMedium + ", " +

            "subLMedium=" + subLMedium + ", " +
            "subMMedium=" + subMMedium + ", " +
            "subSMedium=" + subSMedium + ", " +

            "captionLMedium=" + captionLMedium + ", " +
            "captionMMedium=" + captionMMedium + ", " +
            "captionSMedium=" + captionSMedium + ", " +

            "titleLRegular=" + titleLRegular + ", " +
            "titleMRegular=" + titleMRegular + ", " +
            "titleSRegular=" + titleSRegular + ", " +

            "mainLRegular=" + mainLRegular + ", " +
            "mainMRegular=" + mainMRegular + ", " +
            "mainSRegular=" + mainSRegular + ", " +

            "subLRegular=" + subLRegular + ", " +
            "subMRegular=" + subMRegular + ", " +
            "subSRegular=" + subSRegular + ", " +

            "captionLRegular=" + captionLRegular + ", " +
            "captionMRegular=" + captionMRegular + ", " +
            "captionSRegular=" + captionSRegular + ", " +

            "newBadge=" + newBadge +
            ")"
    }
}
