/*
 * Gson model for the "store_version" integer, which defaults to -1.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class DevelopmentModeLogin(
    @SerializedName("store_version")
    val storeVersion: Int = -1
)
