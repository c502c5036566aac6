/*
 * Requests the app set ID and its scope from the Play services App Set client and turns its task
 * callbacks into one suspending result. On success, the scope and ID are mapped into
 * AppSetInfoDto. Cancellation, failure or a thrown error each give null, and withTimeoutOrNull
 * gives null once the timeout passes.
 */
package co.ab180.airbridge.core.collecting.advertisementid.runner

import android.content.Context
import co.ab180.airbridge.core.collecting.advertisementid.dto.AppSetInfoDto
import co.ab180.airbridge.core.common.coroutine.resume
import com.google.android.gms.appset.AppSet
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

class AppSetInfoRunnerImpl(private val context: Context) : AppSetInfoRunner {

    override fun close() {
        // do nothing
    }

    override suspend fun request(): AppSetInfoDto? {
        // Gives up and yields null when the App Set client does not answer in time
        return withTimeoutOrNull(TIMEOUT_MS) {
            suspendCancellableCoroutine<AppSetInfoDto?> { continuation ->
                try {
                    AppSet.getClient(context.applicationContext).appSetIdInfo
                        .addOnSuccessListener {
                            // All three listeners hand their outcome to the same resume helper
                            // with the one continuation.
                            resume(continuation, AppSetInfoDto(it.scope, it.id))
                        }.addOnCanceledListener {
                            resume(continuation, null)
                        }.addOnFailureListener {
                            resume(continuation, null)
                        }
                } catch (e: Throwable) {
                    resume(continuation, null)
                }
            }
        }
    }

    companion object {
        /**
         * Ten seconds.
         */
        private const val TIMEOUT_MS: Long = 10000
    }
}
