/*
 * Holds "ok" and "skip" button titles in two language variants, which Gson fills from the keys
 * named in @SerializedName. okTitle and skipTitle pick a variant on each read: the plain field
 * when UserAgentConfig.locale's language is "ko", otherwise the _eng field.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class ButtonTitles {
    @SerializedName("ok")
    private var _ok: String? = null

    @SerializedName("ok_eng")
    private var _okEng: String? = null

    @SerializedName("skip")
    private var _skip: String? = null

    @SerializedName("skip_eng")
    private var _skipEng: String? = null

    /**
     * The locale is checked on every read, so changing it later changes the result. The result is
     * null when Gson found no value for the chosen key.
     */
    val okTitle: String?
        get() = if (UserAgentConfig.locale.language == "ko") _ok else _okEng

    val skipTitle: String?
        get() = if (UserAgentConfig.locale.language == "ko") _skip else _skipEng

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ButtonTitles) return false
        if (_ok != other._ok) return false
        if (_okEng != other._okEng) return false
        if (_skip != other._skip) return false
        if (_skipEng != other._skipEng) return false
        return true
    }

    override fun hashCode(): Int {
        // A null field counts as 0, so an instance with no fields set hashes to 0.
        var result = _ok?.hashCode() ?: 0
        result = 31 * result + (_okEng?.hashCode() ?: 0)
        result = 31 * result + (_skip?.hashCode() ?: 0)
        result = 31 * result + (_skipEng?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ButtonTitles(_ok=$_ok, _okEng=$_okEng, _skip=$_skip, _skipEng=$_skipEng)"
    }
}
