/*
 * Gson-mapped pair where JSON "url" may be null while "base" is declared non-null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class ServerUrls(@field:SerializedName("url") private val url: String?, @field:SerializedName("base") private val baseUrl: String)
