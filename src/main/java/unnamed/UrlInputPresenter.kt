package unnamed

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import com.DorvaLia.R
import com.norlanor.presenter.developer.ExitActivity
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/** The developer server switch: lists the servers, checks the typed host and stores the choice. */
class UrlInputPresenter(val view: UrlInputDialog, val settings: HostSettingsSource) {
    val dialog: Dialog
        get() = view

    /** The host as a base URL: "https://" when ssl, else "http://", then the host and "/". */
    fun normalizeUrl(url: String, ssl: Boolean): String {
        val host = url.trim().removePrefix("http://").removePrefix("https://").trimEnd('/')
        return (if (ssl) "https://" else "http://") + host + "/"
    }

    fun isValidHost(host: String): Boolean =
        host.isNotBlank() && normalizeUrl(host, false).toHttpUrlOrNull() != null

    /** Offers the servers the current server lists, the default hosts and a custom entry. */
    fun showHostList() {
        val main = Handler(Looper.getMainLooper())
        settings.loadHostUrls({ servers -> main.post { showItems(servers.map { it.toString() }) } },
            { main.post { showItems(emptyList()) } })
    }

    private fun showItems(servers: List<String>) {
        view.showSpinner()
        val custom = settings.getCustomTagHint()
        val items = (servers + settings.getDefaultHostUrls()).distinct() + custom
        AlertDialog.Builder(view.context)
            .setItems(items.toTypedArray()) { _, which -> choose(items[which], custom) }
            .show()
    }

    private fun choose(host: String, custom: String) {
        view.setHostEnabled(true)
        if (host == custom) {
            view.setHostText("")
            view.setEditable(true)
            view.focusHostInput()
            return
        }
        view.setHostText(host)
        view.setEditable(false)
    }

    /** After a confirmation, stores the host and ends the app so that it restarts against it. */
    fun submitHost(host: String) {
        AlertDialog.Builder(view.context)
            .setTitle(R.string.url_selector_are_you_sure)
            .setPositiveButton(R.string.confirm) { d, _ -> d.dismiss(); apply(host) }
            .setNegativeButton(R.string.Cancel) { d, _ -> d.dismiss() }
            .show()
    }

    private fun apply(host: String) {
        if (normalizeUrl(settings.getHostUrl(), false) == normalizeUrl(host, false)) {
            view.showToast(view.context.getString(R.string.url_selector_cached_url))
            return
        }
        settings.saveHostUrls(normalizeUrl(host, false), normalizeUrl(host, true))
        view.progressCard.visibility = View.VISIBLE
        Handler(Looper.getMainLooper()).postDelayed({
            view.progressCard.visibility = View.GONE
            val context = dialog.context
            context.startActivity(Intent(context, ExitActivity::class.java).addFlags(1889566720))
        }, 2000L)
    }
}
