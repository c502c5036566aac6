/*
 * Wraps a Topics API implementation so that Java callers get a ListenableFuture, and chooses that
 * implementation in create from the SDK level and extension versions. create checks
 * ExtensionVersion on SDK 33 and up, then SdkExtensionVersion on SDK 31 or 32, and returns null
 * when no branch yields an implementation.
 */
package unnamed

import android.content.Context
import android.os.Build

import com.google.common.util.concurrent.ListenableFuture

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

abstract class TopicsManagerFutures {

    class CommonApiJavaImpl(private val topicsApi: TopicsApi) : TopicsManagerFutures() {

        fun getTopicsAsync(request: TopicsRequest): ListenableFuture<TopicsResponse> {
            // Each call starts a new scope on the main dispatcher that no lifecycle owns. The
            // future completes when fetchTopics returns or throws.
            return CoroutineScope(Dispatchers.Main).async {
                topicsApi.fetchTopics(request)
            }.asListenableFuture()
        }
    }

    companion object {
        fun create(context: Context): CommonApiJavaImpl? {
            val sdkInt = Build.VERSION.SDK_INT
            val extensionVersion = ExtensionVersion
            // Example: on SDK 34, extension version 11 or more selects TopicsApiV11, 5 through 10
            // selects V5, and 4 selects V4. Anything lower, or an SDK below 33 where the version
            // counts as 0, falls through to the SDK 31/32 branch.
            val adServicesVersion = if (sdkInt >= 33) extensionVersion.version() else 0
            var topicsManager: TopicsApiImpl?
            if (adServicesVersion >= 11) {
                val service = context.getSystemService(TopicsSystemService::class.java)!!
                topicsManager = TopicsApiV11(service)
            } else if ((if (sdkInt >= 33) extensionVersion.version() else 0) >= 5) {
                val service = context.getSystemService(TopicsSystemService::class.java)!!
                topicsManager = TopicsApiV5(service)
            } else if ((if (sdkInt >= 33) extensionVersion.version() else 0) == 4) {
                val service = context.getSystemService(TopicsSystemService::class.java)!!
                topicsManager = TopicsApiV4(service)
            } else {
                val sdkExtension = SdkExtensionVersion
                topicsManager = null
                // On SDK 31 or 32, extension version 11 or more uses ExtensionApiImpl, and 9 or 10
                // uses LegacyExtensionApiImpl. A NoClassDefFoundError from either factory leaves
                // topicsManager null, so create returns null.
                if ((if (sdkInt == 31 || sdkInt == 32) sdkExtension.version() else 0) < 11) {
                    if ((if (sdkInt == 31 || sdkInt == 32) sdkExtension.version() else 0) >= 9) {
                        val factory = LegacyExtensionApiImpl(context)
                        try {
                            topicsManager = factory.invoke(context)
                        } catch (e: NoClassDefFoundError) {
                            val currentSdk = Build.VERSION.SDK_INT
                            if (currentSdk == 31 || currentSdk == 32) {
                                sdkExtension.version()
                            }
                        }
                    }
                } else {
                    val factory = ExtensionApiImpl(context)
                    try {
                        topicsManager = factory.invoke(context)
                    } catch (e: NoClassDefFoundError) {
                        val currentSdk = Build.VERSION.SDK_INT
                        if (currentSdk == 31 || currentSdk == 32) {
                            sdkExtension.version()
                        }
                    }
                }
            }
            return if (topicsManager != null) {
                CommonApiJavaImpl(topicsManager)
            } else {
                null
            }
        }
    }

}
