package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.launch
import com.norlanor.presenter.web.WebActivity
import com.norlanor.presenter.web.WebPopupActivity

/** Opens a page (a server path or a full URL) in the app's web screens. */
object WebLauncher {
    /** Opens [url] in WebActivity; from an activity, for its result under [requestCode]. */
    fun openUrl(context: Context, requestCode: Int, url: String?) {
        if (url.isNullOrEmpty()) return
        start(context, requestCode, WebActivity.getWebOpenIntent(context, url))
    }

    fun openForResult(activity: Activity, requestCode: Int, url: String?) = openUrl(activity, requestCode, url)

    /** Opens [url] over the current screen in WebPopupActivity. */
    fun showPopup(context: Context, url: String?) {
        if (url.isNullOrEmpty()) return
        start(context, null, Intent(context, WebPopupActivity::class.java).putExtra("url", url).putExtra("isDim", true))
    }

    /** Opens the store page [url], telling it where the user came from and whether it is not the first visit. */
    fun openStore(context: Context, url: String, from: String?, isNotFirst: Int?) {
        // From a screen, the store-discount experiment picks the native store or the web page (openWebWithResult).
        if (context is ComponentActivity) {
            context.lifecycleScope.launch {
                openWebWithResult(context, from, 12, url, false,
                    lazy { EntryPointAccessors.fromApplication(context, LayoutStateOwner::class.java).layoutState })
            }
            return
        }
        val intent = WebActivity.getWebOpenIntent(context, url)
            .putExtra("from", from ?: "")
            .putExtra("is_not_first", isNotFirst ?: 0)
        start(context, null, intent)
    }

    private fun start(context: Context, requestCode: Int?, intent: Intent) {
        if (context is Activity) {
            if (requestCode != null) context.startActivityForResult(intent, requestCode) else context.startActivity(intent)
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
