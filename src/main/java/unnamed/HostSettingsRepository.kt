/*
 * Stores and reads the chosen host URL in preferences, fetches the server list through Retrofit
 * with Gson, and reads default URLs and a hint text from resources. The Retrofit base URL comes
 * from ApiConfig, not from the saved host_url.
 */
package unnamed

import android.content.Context
import com.DorvaLia.R
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class HostSettingsRepository(val context: Context) : HostSettingsSource {
    internal val apiService: ServerListApi

    init {
        val retrofit = Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(ApiConfig.baseUrl)
            .build()

        apiService = retrofit.create(ServerListApi::class.java)
    }

    override fun getHostUrl(): String {
        val res = PreferenceManager(context).getPreferences().getString("host_url", "https://host.example/")
        return (res ?: "https://host.example/").removePrefix("http://").removeSuffix("/")
    }

    override fun loadHostUrls(listener: HostResultListener, onError: FailureAction) {
        // Returns at once; HostCallback gets the listener and onError and is called later by the
        // enqueued request.
        apiService.fetchServers().enqueue(HostCallback(listener, onError))
    }

    override fun saveHostUrls(hostUrl: String, sslUrl: String) {
        // The two keys are written through separate PreferenceManager instances, host_url first
        // and then ssl_url.
        PreferenceManager(context).putString("host_url", hostUrl)
        PreferenceManager(context).putString("ssl_url", sslUrl)
    }

    override fun getCustomTagHint(): String {
        return context.getString(R.string.url_selector_input_custom_tag)
    }

    override fun getDefaultHostUrls(): List<String> {
        val arr = context.resources.getStringArray(R.array.default_host_urls)
        return arr.toList()
    }

}
