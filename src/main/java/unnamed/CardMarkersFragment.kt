/*
 * Hosts a WebView that shows the card markers page and links it to native request handling.
 * onViewCreated configures the view, installs the bridge and clients, then posts the lazily built
 * markersState request. The page calls back through AndroidBridge.submit, which also ends in
 * postOnMainThread, while callJs lets Kotlin invoke page functions. When the tab page is disposed,
 * the markers request is posted again only once isReady is set and skipRefresh is not. binding is
 * set in onCreateView, so callJs and the bridge need the view to exist.
 */
package unnamed

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import androidx.fragment.app.Fragment
import org.json.JSONArray

class CardMarkersFragment : Fragment(), ReloadableTabPage {

    @JvmField
    val baseUrl = "${ApiConfig.baseUrl}marker/cards"

    @JvmField
    val markersState = lazy(MarkersInitializer(this))

    // bindings
    lateinit var binding: FragmentMarkersBinding

    // status
    @JvmField
    var skipRefresh = false
    @JvmField
    var isReady = false

    fun callJs(method: String, vararg params: Any?) {
        // JSON-encoding the arguments and trimming the outer brackets gives a JavaScript argument
        // list, e.g. callJs("show", 2, "a") loads javascript:show(2,"a"), and no arguments gives
        // show().
        val jsonParams = JSONArray(listOf(*params)).toString()
        val jsCode = StringBuilder("javascript:").append(method).append('(')
            .append(jsonParams.substring(1, jsonParams.length - 1)).append(')')
        binding.webView.loadUrl(jsCode.toString())
    }

    /**
     * Bridge calls arrive off the main thread, so requests go through a main-looper Handler, and
     * each call makes a new Handler.
     */
    fun postOnMainThread(markersRequest: ApiRequest) { Handler(Looper.getMainLooper()).post(MainThreadRunnable(markersRequest, this)) }

    override fun onResume() { super.onResume(); AnalyticsLogger.logScreenName("home_markers") }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
            FragmentMarkersBinding.inflate(inflater).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val lol = binding.webView
        lol.settings.apply {
            setSupportZoom(false)
            userAgentString = UserAgentConfig.userAgent
            cacheMode = WebSettings.LOAD_DEFAULT
            mediaPlaybackRequiresUserGesture = false
            useWideViewPort = true
            loadWithOverviewMode = true
            databaseEnabled = true
            domStorageEnabled = true
            javaScriptEnabled = true
        }
        // The page reaches AndroidBridge under this global name, e.g. DorvaLiaAndroid.submit(url,
        // body).
        lol.addJavascriptInterface(AndroidBridge(), "DorvaLiaAndroid")
        lol.webViewClient = MarkersWebViewClient(this)
        lol.webChromeClient = JsDialogChromeClient(lol)
        postOnMainThread(markersState.value)
    }

    inner class AndroidBridge {
        @JavascriptInterface
        fun submit(url: String, body: String?) { postOnMainThread(ApiRequest(url, 1).apply { rawBody = body }) }
    }

    /**
     * Releasing the tab resets the page scroll to the top.
     */
    override fun onReleased() { binding.webView.scrollTo(0, 0) }

    override fun dispose() {
        if (isReady && !skipRefresh) {
            postOnMainThread(markersState.value)
        }
        // skipRefresh suppresses only one dispose, because it is cleared whether or not a refresh
        // was posted.
        skipRefresh = false
    }

}
