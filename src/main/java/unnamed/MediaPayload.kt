/*
 * Gson model of a media item; the keys "type", "photo" and "video" map to nullable fields, which
 * stay null when a key is absent.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class MediaPayload(
    @SerializedName("type") private val type: String?,
    @SerializedName("photo") private val photo: ServerUrls?,
    @SerializedName("video") private val video: VideoUrls?,
)
