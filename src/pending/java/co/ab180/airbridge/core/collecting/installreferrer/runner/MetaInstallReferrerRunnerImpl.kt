/*
 * Fetches the Meta install referrer for the given Facebook app ID via MetaInstallReferrer on
 * b43.b. With no app ID it returns null without making a call. A failure returns a DTO that
 * carries only the exception message instead of null, and close() does nothing because no client
 * is held.
 */
package co.ab180.airbridge.core.collecting.installreferrer.runner

import android.content.Context
import co.ab180.airbridge.core.collecting.installreferrer.dto.MetaReferrerInfoDto
import co.ab180.airbridge.core.thirdparty.facebook.installreferrer.MetaInstallReferrer
import kotlinx.coroutines.withContext
import unnamed.b43

internal class MetaInstallReferrerRunnerImpl(
    private val context: Context,
    private val facebookAppId: String?
) : MetaInstallReferrerRunner {
    override fun close() {}

    override suspend fun request(): MetaReferrerInfoDto? {
        return withContext(b43.b) {
            facebookAppId?.let {
                try {
                    val details = MetaInstallReferrer(context, it).request()
                    MetaReferrerInfoDto(details.installReferrer, details.actualTimestampSeconds, details.isCT)
                } catch (e: Exception) {
                    MetaReferrerInfoDto(errorMessage = e.message)
                }
            }
        }
    }
}
