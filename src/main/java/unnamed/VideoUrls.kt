package unnamed

import com.google.gson.annotations.SerializedName

/** A cropped video as the page gets it: its cover photo's name and url, and the video's url. */
class VideoUrls(
    @SerializedName("photo_name") private val photoName: String?,
    @SerializedName("photo_url") private val photoUrl: String?,
    @SerializedName("video_url") private val videoUrl: String?,
)

/** The same, as the web screens' result handling names it. */
typealias CropResult = VideoUrls
