/*
 * Holds one name in up to five languages, which Gson fills from the JSON keys ko, en, zhHant, vi
 * and ja; a key missing from the JSON leaves its field null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class LocalizedName {
    @SerializedName("ko")
    val korean: String? = null

    @SerializedName("en")
    val english: String? = null

    @SerializedName("zhHant")
    val chineseTraditional: String? = null

    @SerializedName("vi")
    val vietnamese: String? = null

    @SerializedName("ja")
    val japanese: String? = null

    /**
     * Two names are equal only when all five language fields match, with two nulls counting as a
     * match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocalizedName) return false

        if (korean != other.korean) return false
        if (english != other.english) return false
        if (chineseTraditional != other.chineseTraditional) return false
        if (vietnamese != other.vietnamese) return false
        if (japanese != other.japanese) return false

        return true
    }

    /**
     * Combines the five field hashes in the order equals compares them, using 0 for null, so equal
     * names hash alike.
     */
    override fun hashCode(): Int {
        var result = korean?.hashCode() ?: 0
        result = 31 * result + (english?.hashCode() ?: 0)
        result = 31 * result + (chineseTraditional?.hashCode() ?: 0)
        result = 31 * result + (vietnamese?.hashCode() ?: 0)
        result = 31 * result + (japanese?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "InducePushContextContext(ko=$korean, en=$english, " +
            "zhHant=$chineseTraditional, vi=$vietnamese, ja=$japanese)"
    }
}
