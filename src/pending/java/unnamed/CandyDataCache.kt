package unnamed

import com.norlanor.data.candy.entity.CandyData

/** The candy balance last loaded, which the older sologram screens show before asking the server again. */
object CandyDataCache {
    @JvmField
    var candyData: CandyData? = null
}
