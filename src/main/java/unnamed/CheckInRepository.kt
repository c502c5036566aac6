package unnamed

import com.norlanor.dorvalia.data.entity.checkin.CheckInMessage
import com.norlanor.dorvalia.data.entity.checkin.CheckInMessageMetadata
import com.norlanor.dorvalia.data.entity.checkin.CheckInMessageMore
import io.reactivex.Single

/** The check-in message box's server calls, as the message box screen makes them. */
class CheckInRepository(private val api: CheckInApi) {
    fun fetchCheckInMessages(): Single<CheckInMessage> = api.getMessageLists()

    fun fetchMessages(type: String, rowIdx: Int): Single<CheckInMessageMore> = api.getMessagePage(type, rowIdx)

    fun deleteMessage(checkinIdx: Int, idx: Int): Single<CheckInMessageMetadata> = api.deleteMessage(checkinIdx, idx)
}
