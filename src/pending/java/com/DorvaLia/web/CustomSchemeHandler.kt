/*
 * Handles a custom-scheme URI, both at creation and on later intents, by branching on its host. A
 * credit_end host loads a page in the web view; any other host may log an install event, then
 * restarts the app at SplashActivity in a fresh task.
 */
package com.DorvaLia.web

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.DorvaLia.R
import com.norlanor.presenter.rateuser.view.AppEvent
import com.norlanor.presenter.splash.SplashActivity
import io.reactivex.rxkotlin.subscribeBy
import unnamed.ApiRequest
import p1.ActivityIntentBuilder
import z5.ErrorHandlers
import io.reactivex.schedulers.Schedulers
import unnamed.DisposableTextUtils

open class CustomSchemeHandler : BaseWebActivity() {
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.webview)
        onFirstSet()
    }

    final override fun onFirstSet() {
        super.onFirstSet()

        // Sends the launching intent through the same handler as later intents, so both take one
        // path.
        onNewIntent(this.intent)
    }

    final override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        setIntent(intent)

        // Both the data URI and its host are required; a missing one throws here.
        val uri = intent.data!!
        val host = uri.host!!
        if (host.equals("credit_end")) {
            val request = ApiRequest("gift/credit_end", 1)
            // Query pairs arrive comma-separated, so a=1,b=2 becomes the content a=1&b=2; a
            // missing query gives empty content.
            request.content = uri.query.orEmpty().replace(',', '&')
            loadPage(request)
        } else {
            // The event is sent only for the instant_installed host when the URI carries
            // KEY_INSTANT_APP_AD.
            val instantAppAd = if (TextUtils.equals(host, "instant_installed"))
                uri.getQueryParameter("KEY_INSTANT_APP_AD") else null

            instantAppAd?.let {
                val params = hashMapOf("KEY_INSTANT_APP_AD" to instantAppAd)
                val bundle = Bundle()
                for (entry in params.entries) {
                    bundle.putString(entry.key, entry.value)
                }

                DisposableTextUtils.addToNewComposite(
                    AppEvent.send(1, "instant_landing_install_app", bundle).subscribeOn(Schedulers.io()).subscribeBy(onError = ErrorHandlers.ErrorConsumer)
                )
            }

            val builder = ActivityIntentBuilder.from(this)
            builder.target(SplashActivity::class.java)
            // CLEAR_TASK with NEW_TASK drops the current back stack so SplashActivity starts as
            // the new task root.
            builder.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            builder.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            builder.start()
            finish()
        }

    }
}
