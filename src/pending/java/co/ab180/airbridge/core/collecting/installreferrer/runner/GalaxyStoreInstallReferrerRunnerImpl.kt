/*
 * Fetches Galaxy Store install referrer details through a ServiceClientRunner built around a
 * GalaxyStoreInstallReferrerClient and converts them into a GalaxyStoreReferrerInfoDto. request()
 * runs on b43.b and returns null when anything is missing or fails, and close() closes the runner.
 */
package co.ab180.airbridge.core.collecting.installreferrer.runner

import android.content.Context
import co.ab180.airbridge.core.collecting.common.ServiceClientRunner
import co.ab180.airbridge.core.collecting.installreferrer.dto.GalaxyStoreReferrerInfoDto
import co.ab180.airbridge.core.thirdparty.samsungapps.installreferrer.GalaxyStoreInstallReferrerClient
import co.ab180.airbridge.core.thirdparty.samsungapps.installreferrer.ReferrerDetails
import kotlinx.coroutines.withContext
import unnamed.b43

internal class GalaxyStoreInstallReferrerRunnerImpl(context: Context) : GalaxyStoreInstallReferrerRunner {
    private val clientRunner = ServiceClientRunner<ReferrerDetails> {
        GalaxyStoreInstallReferrerClient(context)
    }

    override fun close() {
        clientRunner.close()
    }

    override suspend fun request(): GalaxyStoreReferrerInfoDto? {
        return withContext(b43.b) {
            try {
                // A null details object or a null referrer string ends the request with null
                // rather than a DTO with empty fields, while both timestamps are passed through
                // unchanged.
                val referrerDetails = clientRunner.request() ?: return@withContext null
                val galaxyReferrer = referrerDetails.installReferrer ?: return@withContext null
                val referrerClickTimestampSeconds = referrerDetails.referrerClickTimestampSeconds
                val installBeginTimestampSeconds = referrerDetails.installBeginTimestampSeconds

                GalaxyStoreReferrerInfoDto(
                    galaxyReferrer,
                    referrerClickTimestampSeconds,
                    installBeginTimestampSeconds
                )
            } catch (e: Exception) {
                // Any Exception, including one from the client runner, is swallowed, so callers
                // only ever see null.
                null
            }
        }
    }
}
