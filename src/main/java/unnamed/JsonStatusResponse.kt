package unnamed

import com.google.gson.annotations.SerializedName

import org.json.JSONObject

/**
 * Status is required and data is nullable, so a response may carry status alone.
 */
class JsonStatusResponse(
    // This is the top value in the json file.
    // ex: { "status": "ok" }
    @field:SerializedName("status") private val status: String,
    // This is the data value in the json file.
    // ex: { "data": { "some_data" : "this is an example" } }
    @field:SerializedName("data") private val data: JSONObject?
)
