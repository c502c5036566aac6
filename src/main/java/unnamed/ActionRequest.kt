package unnamed

import com.google.gson.Gson
import com.google.gson.JsonObject

/** One action posted by a page: its host, the action name and its JSON fields. "callbackId" names the page's pending call. */
class ActionRequest(val host: String, @JvmField val action: String, @JvmField val params: JsonObject) {
    val gson = Gson()

    @JvmField
    val callbackId: String? = params.get("callbackId")?.takeIf { it.isJsonPrimitive }?.asString
}
