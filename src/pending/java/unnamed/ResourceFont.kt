/*
 * Describes a font loaded from a resource id with a weight and a style, exposed as an ItemSource.
 * getPriority and getCount return zero, and getLayout returns the weight. equals compares resId,
 * weight and style.
 */
package unnamed

class ResourceFont(
    @JvmField val resId: Int,

    @JvmField val weight: FontWeight,

    @JvmField val style: UniqueOptionList
) : ItemSource {

    override fun getPriority(): Int {
        return 0
    }

    override fun getLayout(): FontWeight {
        return weight
    }

    override fun getCount(): Int {
        return 0
    }

    override fun equals(any: Any?): Boolean {
        val a = this
        val b = any
        if (a === b) {
            return true
        }
        if (b !is ResourceFont) {
            return false
        }

        if (a.resId != b.resId) {
            return false
        }
        if (a.weight != b.weight) {
            return false
        }
        if (a.style != b.style) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = resId * 31 + weight.weight
        // the fixed Normal style and Blocking loading strategy both hash as zero
        result = IntHashHelper.combine(0, result * 31, 31)
        result = IntHashHelper.combine(0, result, 31)
        return style.options.hashCode() + result
    }

    override fun toString(): String {
        // The style and loading strategy are printed as fixed text, so fonts with different styles
        // give the same string apart from resId and weight.
        return "ResourceFont(resId=" + resId + ", weight=" + weight + ", style=" + "Normal" + ", loadingStrategy=" + "Blocking" + ')'
    }
}
