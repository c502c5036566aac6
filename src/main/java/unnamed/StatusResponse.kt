/*
 * Holds the status string that Gson fills from the JSON field "status".
 */
package unnamed

import com.google.gson.annotations.SerializedName

class StatusResponse(
    @SerializedName("status")
    private val status: String
) : NoInstance()
