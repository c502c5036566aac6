package unnamed

import com.norlanor.dorvalia.data.entity.checkin.CheckInMessage
import com.norlanor.dorvalia.data.entity.checkin.CheckInMessageMetadata
import com.norlanor.dorvalia.data.entity.checkin.CheckInMessageMore
import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The check-in message box: both lists at once, a further page of one list, and one message. */
interface CheckInApi {
    @GET("/checkin/messages")
    fun getMessageLists(): Single<CheckInMessage>

    /** [type] is "to_me" (received) or "from_me" (sent); the page starts after [rowIdx]. */
    @GET("/checkin/messages/more")
    fun getMessagePage(@Query("type") type: String, @Query("row_idx") rowIdx: Int): Single<CheckInMessageMore>

    @FormUrlEncoded
    @POST("/checkin/message/delete")
    fun deleteMessage(@Field("checkin_idx") checkinIdx: Int, @Field("idx") idx: Int): Single<CheckInMessageMetadata>
}
