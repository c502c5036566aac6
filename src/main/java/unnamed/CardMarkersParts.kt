package unnamed

import android.net.Uri
import android.view.LayoutInflater
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import com.DorvaLia.R
import com.norlanor.manager.CommonDorvaliaCommandManager
import java.nio.charset.StandardCharsets

/** fragment_markers: the markers web page. */
class FragmentMarkersBinding(val root: FrameLayout, val webView: WebView) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): FragmentMarkersBinding {
            val root = inflater.inflate(R.layout.fragment_markers, null, false) as FrameLayout
            return FragmentMarkersBinding(root, root.findViewById(R.id.web_view)!!)
        }
    }
}

/** The markers page's first request: the cards page of the app's host. */
class MarkersInitializer(val fragment: CardMarkersFragment) : () -> ApiRequest {
    override fun invoke() = ApiRequest(fragment.baseUrl, ApiRequest.POST)
}

/** Loads [request] into the markers web view: its body (raw, else its form fields) is posted to its url. */
class MainThreadRunnable(val request: ApiRequest, val fragment: CardMarkersFragment) : Runnable {
    override fun run() {
        val body = request.rawBody ?: (0 until request.formCount()).joinToString("&") {
            val name = request.formNameAt(it)
            Uri.encode(name) + "=" + Uri.encode(request.getFormValue(name))
        }
        fragment.binding.webView.postUrl(request.url, body.toByteArray(StandardCharsets.UTF_8))
    }
}

/** The markers page: ready once loaded; dorvalia:// links run as app commands. */
class MarkersWebViewClient(val fragment: CardMarkersFragment) : WebViewClient() {
    override fun onPageFinished(view: WebView, url: String?) {
        fragment.isReady = true
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val uri = request.url
        if (!CommonDorvaliaCommandManager.isDorvaLiaScheme(uri)) return false
        CommonDorvaliaCommandManager.executeCommand(uri, view.context)
        return true
    }
}
