/*
 * Copies one check-in message's metadata into a flat item, turning each null string into an empty
 * string and a null message list into an empty list.
 */
package unnamed

import com.norlanor.dorvalia.data.entity.checkin.CheckInMessageMetadata
import com.norlanor.dorvalia.data.entity.checkin.CheckInMessageTxt

class CheckInItem(metaData: CheckInMessageMetadata) {

    @JvmField
    val idx: Int
    @JvmField
    val checkinIdx: Int
    val hasNewBadge: Boolean
    val nickName: String
    val photoUrl: String
    @JvmField
    var didOpen: Boolean
    @JvmField
    var messages: List<CheckInMessageTxt>

    val statusIcon: String
    val sentTime: String
    val info: String
    val distance: String
    val checkinLocation: String
    val checkinTime: String

    init {
        this.idx = metaData.idx
        this.nickName = metaData.nickName ?: ""
        this.photoUrl = metaData.photoUrl ?: ""
        this.didOpen = metaData.isDidOpen
        this.messages = metaData.messages ?: emptyList()

        metaData.rowIdx
        metaData.status

        this.statusIcon = metaData.statusIcon ?: ""
        this.sentTime = metaData.sentTime ?: ""
        this.info = metaData.info ?: ""
        this.checkinTime = metaData.checkinTime ?: ""
        this.distance = metaData.distance ?: ""
        this.checkinLocation = metaData.checkinLocation ?: ""
        this.checkinIdx = metaData.checkinIdx
        // Only a newBadge of exactly 1 counts as new; 0, 2 or any other value gives false.
        this.hasNewBadge = metaData.newBadge == 1
    }
}
