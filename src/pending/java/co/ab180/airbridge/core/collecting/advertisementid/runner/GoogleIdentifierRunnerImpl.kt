/*
 * Reads the Google advertising ID and limit-ad-tracking flag through a ServiceClientRunner built
 * around GoogleAdvertisingIdClient, and close forwards to that runner.
 */
package co.ab180.airbridge.core.collecting.advertisementid.runner

import android.content.Context
import co.ab180.airbridge.core.collecting.advertisementid.dto.IdentifierInfoDto
import co.ab180.airbridge.core.collecting.common.ServiceClientRunner
import co.ab180.airbridge.core.common.extension.isUUID
import co.ab180.airbridge.core.thirdparty.google.identifier.GoogleAdvertisingIdClient

class GoogleIdentifierRunnerImpl(context: Context) : GoogleIdentifierRunner {

    private val clientRunner = ServiceClientRunner { GoogleAdvertisingIdClient(context) }

    override fun close() {
        clientRunner.close()
    }

    override suspend fun request(): IdentifierInfoDto? {
        val advertisingInfo = clientRunner.request()
        // Returns null both when the runner yields nothing and when the ID fails the isUUID check,
        // so only UUID-shaped IDs reach the DTO.
        if (advertisingInfo != null && advertisingInfo.id.isUUID()) {
            return IdentifierInfoDto(advertisingInfo.id, advertisingInfo.limitAdTrackingEnabled)
        }
        return null
    }
}
