/*
 * Gson-mapped pair of optional ko and en strings, with value equality, a matching hash and a
 * readable toString.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class InducePushSkip {
    @SerializedName("ko")
    private var korean: String? = null

    @SerializedName("en")
    private var english: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InducePushSkip) return false
        // Two instances are equal only when ko and en both match, and two nulls count as a match.
        if (korean != other.korean) return false
        return if (english != other.english) false else true
    }

    /**
     * A null ko or en hashes as 0, consistent with equals, which accepts nulls.
     */
    override fun hashCode(): Int = (korean?.hashCode() ?: 0) * 31 + (english?.hashCode() ?: 0)

    /**
     * Joins the label with ko and en in order, passing null fields through unchanged.
     */
    override fun toString(): String {
        return MidiExtractorConstructorProvider.concatStrings(
            "InducePushSkip(ko=",
            korean,
            ", en=",
            english,
            ")"
        )
    }
}
