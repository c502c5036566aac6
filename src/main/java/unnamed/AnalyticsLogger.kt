/*
 * Sends analytics events to Firebase; screen views also go to a tracker and to a server log
 * endpoint. Server JSON reaches logFirebaseEvents through eventCallback and is split into event
 * names and string parameters. Each event then goes to Firebase through logAnalyticsEvent. Callers
 * holding a Bundle use logEvent or logEventAsync, which run the Firebase call on the RxJava io
 * scheduler and drop errors. logScreenView turns one Bundle into JSON for the tracker and into a
 * map for the server RequestLog. The tracker and the event client are built from the Global
 * application instance on first use.
 */
package unnamed

import android.os.Bundle

import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.crashlytics.crashlytics
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.annotations.SerializedName
import com.norlanor.Global
import dagger.hilt.android.EntryPointAccessors

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

import java.util.HashMap

object AnalyticsLogger {

    /**
     * Collects string pairs and copies them into a fresh Bundle on each build; putting the same
     * key twice keeps the last value.
     */
    class BundleBuilder {
        private val entries = HashMap<String, String>()

        fun put(key: String, value: String) {
            entries[key] = value
        }

        fun build(): Bundle {
            val bundle = Bundle()
            entries.forEach { bundle.putString(it.key, it.value) }
            return bundle
        }
    }

    data class RequestLog(
        @SerializedName("event_name")
        val eventName: String,
        @SerializedName("parameter")
        val parameter: HashMap<String, String>
    ) {
        /**
         * The no-argument form gives an empty event name and an empty parameter map.
         */
        constructor(): this("", HashMap())
    }

    interface EventClientProvider {
        fun getEventClient(): EventLogApi
    }

    private val analyticsTracker: AirbridgeTracker by AirbridgeFactory.airBridgeUtils(Global.instance)
    private val eventClient: EventLogApi by lazy {
        EntryPointAccessors.fromApplication(Global.instance, EventClientProvider::class.java).getEventClient()
    }


    /**
     * Forwards non-null JSON to logFirebaseEvents and records request failures in Crashlytics.
     */
    val eventCallback: JsonResponseCallback<Any> =
        object :
            JsonResponseCallback<Any> {
            override fun onResponse(json: JsonElement?) {
                if (json == null) return
                logFirebaseEvents(json)
            }

            override fun onFailure(e: Exception) {
                Firebase.crashlytics.recordException(e)
            }
        }

    // Logs events given either as a JSON array of events or as a single JSON event.
    fun logFirebaseEvents(o: Any) {
        if(o is JsonArray) {
            // The try wraps the whole loop. An element without a string name, or with a non-string
            // parameter, stops the rest of the array, and the earlier elements stay logged.
            try {

                o.forEach {
                    val element= it.asJsonObject
                    val event = element.get("name").asString

                    logAnalyticsEvent(
                        bundle = toBundle(element.getAsJsonObject("parameter")),
                        event = event
                    )
                }



            } catch (e: Exception) {
                Firebase.crashlytics.recordException(e)
            }
        } else if (o is JsonObject) {
            // A single object keeps its parameters under data, while array items use parameter.
            try {
                val event = o.get("name").asString
                logAnalyticsEvent(
                    bundle = toBundle(o.getAsJsonObject("data")),
                    event = event
                )
            } catch (e: Exception) {
                Firebase.crashlytics.recordException(e)
            }
        } else {
            Firebase.crashlytics.recordException(JsonParseException("Firebase event should be array or object"))
        }
    }

    /** The name most callers use for [logEventAsync]. */
    @JvmStatic
    fun logEvent(event: String, bundle: Bundle) = logEventAsync(event, bundle)

    @JvmStatic
    fun logEventAsync(event: String, bundle: Bundle) {
        bundle.toString()
        // Runs the Firebase call on the io scheduler and completes silently on any error, so
        // callers never see a failure.
        Completable.fromCallable {
            logAnalyticsEvent(
                bundle,
                event
            )
        }.subscribeOn(Schedulers.io()).onErrorComplete().subscribe()
    }

    @JvmStatic
    fun logEventName(
        event: String
    ) {
        val bundle = Bundle()
        logEventAsync(
            event,
            bundle
        )
    }

    fun logAnalyticsEvent(bundle: Bundle, event: String) {
        Firebase.analytics.logEvent(event, bundle)
    }

    /**
     * Adds screen_name to the caller's bundle, so the same changed bundle feeds Firebase, the
     * tracker and the server log.
     */
    fun logScreenView(bundle: Bundle, screenName: String) {

        bundle.putString("screen_name", screenName)
        Firebase.analytics.logEvent("screen_view", bundle)
        // Only screens listed in ScreenTrackingConfig reach the tracker.
        if (ScreenTrackingConfig.trackedScreens.contains(screenName)) {
            analyticsTracker.trackEvent(bundleToJson(bundle), screenName)
        }

        // The server log is fire-and-forget: errors are swallowed and nothing keeps the
        // subscription.
        eventClient.sendLog(RequestLog("screen_view", bundleToMap(bundle))).onErrorComplete().subscribe()
    }

    @JvmStatic
    fun logScreenName(
        screenName: String
    ) {
        val bundle = Bundle()
        logScreenView(
            bundle,
            screenName
        )
    }


    /**
     * A key whose value is not a string maps to an empty string, and any exception gives an empty
     * object.
     */
    fun bundleToJson(bundle: Bundle): JsonObject {
        return runCatching {
            if(bundle.isEmpty) return@runCatching JsonObject()
            val jsonObject = JsonObject()
            bundle.keySet().forEach { it?.let { jsonObject.addProperty(it, bundle.getString(it) ?: "") }}
            return@runCatching jsonObject
        }.getOrDefault(JsonObject())

    }

    fun bundleToMap(bundle: Bundle): HashMap<String, String> {
        if (bundle.isEmpty) return hashMapOf()
        return bundle.keySet().associateWithTo(HashMap()) { bundle.getString(it) ?: "" }
    }

    /**
     * A null object gives an empty bundle. A non-primitive value throws from asString, and
     * logFirebaseEvents catches that.
     */
    fun toBundle(jsonObject: JsonObject?): Bundle {
        val bundleBuilder = BundleBuilder()
        jsonObject?.let { item ->
            item.keySet().forEach { key ->
                bundleBuilder.put(key, item.get(key).asString)
            }
        }

        return bundleBuilder.build()
    }

}
