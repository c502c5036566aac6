/*
 * Describes a list item by a type code, carrying either a live card or a calendar date with its
 * selected flag.
 */
package unnamed

import com.norlanor.dorvalia.data.entity.live.LiveCard
import java.util.Date

class LiveCardItem {
    var liveCard: LiveCard? = null
    val type: Int
    var date: Date? = null
    var isCalenderSelected:Boolean? = null

    constructor(type: Int) {
        this.type = type
    }

    /**
     * Date items always get type 1.
     */
    constructor(date: Date, isCalenderSelected: Boolean) : this(1) {
        this.date = date
        this.isCalenderSelected = isCalenderSelected
    }
}
