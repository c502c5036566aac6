package unnamed

import android.content.Context
import com.DorvaLia.R
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class HostUrlRepository(@JvmField val context: Context) : HostUrlProvider {
    /**
     * Built once per repository, with a Gson converter and a fixed base URL.
     */
    @JvmField
    val apiService: ServerListApi = Retrofit.Builder()
        .addConverterFactory(GsonConverterFactory.create())
        .baseUrl("https://admin.test.example/")
        .build()
        .create(ServerListApi::class.java)


    override fun enqueueRequest(request: HostResultListener, onError: FailureAction) {
        // Asynchronous: iy4 receives both the error action and the result listener.
        apiService.fetchServers().enqueue(iy4(onError, request))
    }

    override fun getCustomTagLabel(): String {
        val customTagLabel = context.getString(R.string.url_selector_input_custom_tag)
        return customTagLabel
    }

    override fun getDefaultHostUrls(): List<String> {
        val defaultHostUrls: Array<String> = context.resources.getStringArray(R.array.default_host_urls)
        // The resource string array is converted to a List through i50.I.
        return i50.I(defaultHostUrls)
    }

    override fun getCurrentHost(): String {
        ka8.b()
        throw ay8("An operation is not implemented.")
    }

    override fun saveHostUrls(hostUrl: String, sslUrl: String) {
        // Two separate writes, hostUrl first and then sslUrl.
        ka8.b().h("python_host_url", hostUrl)
        ka8.b().h("python_ssl_url", sslUrl)
    }
}
