package unnamed

import com.google.gson.JsonObject

/** Reads the fields of a page action's raw JSON. */
object JsonFieldReader {
    /** The field [key] as text; null when it is absent or JSON null. */
    @JvmStatic
    fun getString(json: JsonObject, key: String): String? {
        val element = json.get(key)
        return if (element == null || element.isJsonNull) null else element.asString
    }
}
