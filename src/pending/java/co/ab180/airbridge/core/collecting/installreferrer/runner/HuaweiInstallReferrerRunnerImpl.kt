/*
 * Obtains Huawei install referrer data from two sources, each producing a HuaweiReferrerInfoDto
 * with timestamps in seconds. request() first asks the service client runner and only queries the
 * app market content provider when that yields null. Each path catches its own exceptions and
 * returns null, so a failure in the first still lets the second run. close() closes only the
 * service runner, because the provider query closes its own cursor.
 */
package co.ab180.airbridge.core.collecting.installreferrer.runner

import android.content.Context
import co.ab180.airbridge.core.collecting.common.ServiceClientRunner
import co.ab180.airbridge.core.collecting.installreferrer.dto.HuaweiReferrerInfoDto
import co.ab180.airbridge.core.common.extension.toUri
import co.ab180.airbridge.core.thirdparty.huawei.installreferrer.HuaweiInstallReferrerClient
import co.ab180.airbridge.core.thirdparty.huawei.installreferrer.ReferrerDetails
import kotlinx.coroutines.withContext
import unnamed.b43

internal class HuaweiInstallReferrerRunnerImpl(context: Context) : HuaweiInstallReferrerRunner {
    private val huaweiServiceClientRunner = ServiceClientRunner<ReferrerDetails> {
        HuaweiInstallReferrerClient(context)
    }
    private val appContext = context.applicationContext

    private suspend fun getHuaweiInstallReferrerByContentResolver(): HuaweiReferrerInfoDto? {
        return withContext(b43.b) {
            try {
                val uri = "content://com.huawei.appmarket.commondata/item/5".toUri()
                // The app's own package name is the only selection argument, and the selection
                // string itself is null.
                val selectionArgsArray = arrayOf(appContext.packageName)
                val cursor =
                    appContext.contentResolver.query(uri, null, null, selectionArgsArray, null) ?: return@withContext null
                cursor.use {
                    it.moveToFirst()

                    // Columns are read by position: 0 is the referrer, 1 the click time and 2 the
                    // install begin time. Null time strings become 0, and a non-numeric one
                    // throws, so the catch returns null.
                    val referrer = it.getString(0)
                    val clickTimestampSeconds = it.getString(1)?.toLong() ?: 0L
                    val installBeginTimestampSeconds = it.getString(2)?.toLong() ?: 0L

                    HuaweiReferrerInfoDto(referrer, clickTimestampSeconds, installBeginTimestampSeconds)
                }
            } catch (e: Exception) {
                null
            }
        }
    }

    private suspend fun getHuaweiInstallReferrerByAIDL(): HuaweiReferrerInfoDto? {
        return withContext(b43.b) {
            try {
                val referrerDetails = huaweiServiceClientRunner.request() ?: return@withContext null
                val referrer = referrerDetails.installReferrer ?: return@withContext null
                // Service timestamps arrive in milliseconds and are divided by 1000 to match the
                // provider path, so 1700000000123 becomes 1700000000, and a null value becomes 0.
                val referrerClickTimestampSeconds = referrerDetails.referrerClickTimestampMillis?.div(1000L) ?: 0L
                val installBeginTimestampSeconds = referrerDetails.installBeginTimestampMillis?.div(1000L) ?: 0L

                HuaweiReferrerInfoDto(referrer, referrerClickTimestampSeconds, installBeginTimestampSeconds)
            } catch (e: Exception) {
                null
            }
        }
    }

    override fun close() {
        huaweiServiceClientRunner.close()
    }

    override suspend fun request(): HuaweiReferrerInfoDto? {
        return withContext(b43.b) {
            // Falls back to the app market content provider when the service returns nothing
            getHuaweiInstallReferrerByAIDL()
                ?: getHuaweiInstallReferrerByContentResolver()
        }
    }
}
