/*
 * Supplies host URL settings from three sources: a remote server list, app resources and
 * preferences. A Retrofit service with a Gson converter is built once per instance. loadHostUrls
 * enqueues an asynchronous call whose outcome reaches the listener or the failure action. The hint
 * and the default list come from resources, and saveHostUrls writes two preference keys.
 */
package unnamed

import android.content.Context
import com.DorvaLia.R
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class HostUrlRepository(@JvmField val context: Context) : HostSettingsSource {
    /**
     * Built once at construction, so every load reuses the same Retrofit service and base URL.
     */
    @JvmField
    internal val apiService: ServerListApi = Retrofit.Builder()
        .addConverterFactory(GsonConverterFactory.create())
        .baseUrl("https://admin.test.example/")
        .build()
        .create(ServerListApi::class.java)


    override fun loadHostUrls(listener: HostResultListener, onError: FailureAction) {
        // Asynchronous: HostCallback receives both the result listener and the error action.
        apiService.fetchServers().enqueue(HostCallback(listener, onError))
    }

    override fun getCustomTagHint(): String {
        val customTagLabel = context.getString(R.string.url_selector_input_custom_tag)
        return customTagLabel
    }

    override fun getDefaultHostUrls(): List<String> {
        val defaultHostUrls: Array<String> = context.resources.getStringArray(R.array.default_host_urls)
        // The resource string array is viewed as a List.
        return defaultHostUrls.asList()
    }

    override fun getHostUrl(): String {
        PreferenceManager(context)
        throw NotImplementedError("An operation is not implemented.")
    }

    override fun saveHostUrls(hostUrl: String, sslUrl: String) {
        // Each write uses its own PreferenceManager, and the host URL is stored before the SSL
        // URL.
        PreferenceManager(context).putString("python_host_url", hostUrl)
        PreferenceManager(context).putString("python_ssl_url", sslUrl)
    }
}
