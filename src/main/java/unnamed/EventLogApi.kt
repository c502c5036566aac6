/*
 * Retrofit POST of an analytics request log; the Completable reports only completion.
 */
package unnamed

import io.reactivex.Completable

import retrofit2.http.Body
import retrofit2.http.POST

interface EventLogApi {
    @POST("/log/event_log")
    fun sendLog(@Body requestLog: AnalyticsLogger.RequestLog): Completable
}
