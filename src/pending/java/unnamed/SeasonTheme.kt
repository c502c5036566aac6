/*
 * Maps a season string to a SeasonType and an icon resource. Any value other than an exact
 * "summer", "autumn" or "winter" gets the cherry blossom pair.
 */
package unnamed

import com.DorvaLia.R
import com.google.gson.annotations.SerializedName

class SeasonTheme(@field:SerializedName("season") val season: String) {
    val seasonType = when(season) {
        "summer" -> SeasonType.SUMMER_TYPE
        "autumn" -> SeasonType.AUTUMN_TYPE
        "winter" -> SeasonType.WINTER_TYPE
        else -> SeasonType.CHERRY_BLOSSOM_TYPE
    }

    /**
     * Uses the same split as seasonType, so the icon always matches the type.
     */
    val seasonIconRes = when(season) {
        "summer" -> R.drawable.ic_img_sendinterest_skin_summer
        "autumn" -> R.drawable.ic_img_sendinterest_skin_autumn
        "winter" -> R.drawable.ic_img_sendinterest_skin_winter
        else -> R.drawable.ic_img_sendinterest_skin_cherryblossom
    }
}
