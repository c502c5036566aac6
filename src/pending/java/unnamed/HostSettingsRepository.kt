package unnamed

import android.content.Context
import com.DorvaLia.R
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class HostSettingsRepository(val context: Context) : HostSettingsSource {
    val apiService: ServerListApi

    init {
        val retrofit = Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl("https://admin.test.example/")
            .build()

        apiService = retrofit.create(ServerListApi::class.java)
    }

    override fun getHostUrl(): String {
        val res = SharedPrefsManager.getInstance().getPreferences().getString("host_url", "https://host.example/")
        return StringUtils.removeSuffix(StringUtils.removePrefix(res ?: "https://host.example/", "http://"), "/")
    }

    override fun loadHostUrls(listener: HostResultListener, action: ShowItemsDialogAction) {
        // The result reaches listener later through HostCallback, not in this call.
        apiService.fetchServers().enqueue(HostCallback(listener, action))
    }

    /**
     * Stored under separate keys. getHostUrl reads only "host_url".
     */
    override fun saveHostUrls(host: String, sslHost: String) {
        SharedPrefsManager.getInstance().setString("host_url", host)
        SharedPrefsManager.getInstance().setString("ssl_url", sslHost)
    }

    override fun getCustomTagHint(): String {
        return context.getString(R.string.url_selector_input_custom_tag)
    }

    override fun getDefaultHostUrls(): List<String> {
        val arr = context.resources.getStringArray(R.array.default_host_urls)
        return ArgsUtils.asList(arr)
    }

}
