/*
 * Requests Google Play install referrer details via a ServiceClientRunner wrapping
 * GoogleInstallReferrerClient and copies them into a GoogleReferrerInfoDto. The runner is created
 * once per instance, so every request() call goes through it, and close() closes it. request()
 * runs on b43.b and yields null when the details, the referrer string or the call itself are
 * missing or fail.
 */
package co.ab180.airbridge.core.collecting.installreferrer.runner

import android.content.Context
import co.ab180.airbridge.core.collecting.common.ServiceClientRunner
import co.ab180.airbridge.core.collecting.installreferrer.dto.GoogleReferrerInfoDto
import co.ab180.airbridge.core.thirdparty.google.installreferrer.GoogleInstallReferrerClient
import co.ab180.airbridge.core.thirdparty.google.installreferrer.ReferrerDetails
import kotlinx.coroutines.withContext
import unnamed.b43

internal class GoogleInstallReferrerRunnerImpl(
    context: Context
) : GoogleInstallReferrerRunner {
    private val clientRunner = ServiceClientRunner<ReferrerDetails> {
        GoogleInstallReferrerClient(context)
    }

    override fun close() {
        clientRunner.close()
    }

    override suspend fun request(): GoogleReferrerInfoDto? {
        return withContext(b43.b) {
            try {
                // Only the referrer string is required, and the click and install-begin timestamps
                // (client and server), instant parameter and install version are copied without
                // checks.
                val referrerDetails = clientRunner.request() ?: return@withContext null

                val installReferrer = referrerDetails.installReferrer ?: return@withContext null
                val referrerClickTimestampSeconds = referrerDetails.referrerClickTimestampSeconds
                val referrerClickTimestampServerSeconds = referrerDetails.referrerClickTimestampServerSeconds
                val installBeginTimestampSeconds = referrerDetails.installBeginTimestampSeconds
                val installBeginTimestampServerSeconds = referrerDetails.installBeginTimestampServerSeconds
                val googlePlayInstantParam = referrerDetails.googlePlayInstantParam
                val installVersion = referrerDetails.installVersion

                GoogleReferrerInfoDto(
                    installReferrer,
                    referrerClickTimestampSeconds,
                    referrerClickTimestampServerSeconds,
                    installBeginTimestampSeconds,
                    installBeginTimestampServerSeconds,
                    googlePlayInstantParam,
                    installVersion
                )
            } catch (e: Exception) {
                // Exceptions are reported as null, the same result as a missing referrer.
                null
            }
        }
    }
}
