package unnamed

import com.google.gson.JsonElement

/** Receives the JSON a response carries (e.g. its event header), or the failure met reading it. */
interface JsonResponseCallback<T> {
    fun onResponse(json: JsonElement?)

    fun onFailure(e: Exception)
}
