/*
 * Holds one STUN/TURN server entry whose Gson keys urls, username and credential map onto these
 * properties.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class StunTurnServer(
    @SerializedName("urls")
    val urlList: List<String>,
    @SerializedName("username")
    val userName: String,
    @SerializedName("credential")
    val credential: String
)
