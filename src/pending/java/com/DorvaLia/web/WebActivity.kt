/*
 * Opens a web page whose path comes from the launching intent's extras and forwards the other
 * extras as request parameters. onCreate calls setContentView, which sets the layout and then
 * calls onFirstSet to build and load the request. The anim flag read in onFirstSet also picks the
 * exit transition in onPause. cmd_finalize_edit sends profile edits on a background thread and
 * reports the outcome with toasts.
 */
package com.DorvaLia.web

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.WindowManager
import com.DorvaLia.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.norlanor.Global
import unnamed.ApiRequest
import org.json.JSONException
import java.io.IOException
import bp.CachedJsonString
import e5.UriParamReader
import unnamed.PreferenceStore as KeyValueStore

open class WebActivity : BaseWebActivity() {

    /**
     * Set from the anim extra in onFirstSet and read again in onPause so the screen slides out the
     * way it slid in.
     */
    internal var anim = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView()
    }

    override fun onFirstSet() {
        super.onFirstSet()

        try {
            val extras = this.intent.extras!!
            anim = extras.getBoolean("anim", false)
            if (anim) {
                overridePendingTransition(R.anim.slide_from_bottom, 0)
            }

            val url = extras.getString("url")
            // Defaults used if reading the optional extras throws; an absent extra gives null from
            // getString or 0 from getInt.
            var scrollTo: String? = ""
            var isNotFirst = 0
            var from: String? = ""
            try {
                scrollTo = extras.getString("scroll_type")
                isNotFirst = extras.getInt("is_not_first")
                from = extras.getString("from")
            } catch (e: Exception) {
                e.printStackTrace()
                from = ""
                isNotFirst = 0
            }

            val request: ApiRequest = ApiRequest.create(url)
            request.putParam("scroll_to", scrollTo)
            request.putParam("is_not_first", isNotFirst.toString() + "")
            request.putParam("from", from)

            // Removing url keeps the page path out of the parameters; every other extra, including
            // anim, scroll_type and from, is then passed again as its toString value, so extras
            // {url, anim=true, from=menu} add parameters anim=true and from=menu.
            extras.remove("url")

            val keys = extras.keySet()
            for (key in keys) {
                if (extras[key] != null) {
                    request.putParam(key, extras[key]!!.toString())
                }
            }

            if (TextUtils.isEmpty(url)) {
            } else if ("mobile/my_profile_newnew" == url) {
                // Keep the profile page out of screenshots and recents previews
                this.window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
            }

            loadPage(request)
        } catch (e: Exception) {
            // Any failure here, including a launch without extras, is recorded to Crashlytics and
            // not rethrown.
            FirebaseCrashlytics.getInstance().recordException(e)
        }

    }

    override fun onPause() {
        super.onPause()
        if (anim) {
            overridePendingTransition(0, R.anim.slide_to_bottom)
        }
    }

    /**
     * A subclass may override this for another layout, but it must still call onFirstSet or no
     * page is requested.
     */
    open fun setContentView() {
        setContentView(R.layout.webview)
        onFirstSet()
    }

    open fun cmd_finalize_edit(uri: Uri) {
        val query = uri.query
        // pop_flag defaults to false, so the screen stays open after saving unless the URI sets it
        // to true.
        val popFlag = UriParamReader.getParam("pop_flag", uri, "false")
        object : Thread() {
            override fun run() {
                // The loading dialog is shown and hidden only when the screen is meant to close
                // after a successful save.
                val completeExit = popFlag == "true"
                if (completeExit) {
                    showLoadingDialog()
                }

                val request = ApiRequest.create("mobile/edit_profile")
                putFromQueryString(request, query)

                try {
                    val root: CachedJsonString
                    try {
                        // JSON errors are turned into IOException so one catch handles both.
                        // Both cases show a generic failure toast.
                        root = request.execute()
                    } catch (e: JSONException) {
                        throw IOException()
                    }

                    // A ret_code of 100 is success; an sns value is stored under verify_to before
                    // the optional finish.
                    if (root.optInt("ret_code") == 100) {
                        if (root.has("sns")) {
                            (Global.instance.settings.store as KeyValueStore).put(
                                "verify_to",
                                root.optString("sns")
                            )
                        }
                        if (completeExit) {
                            finish()
                        }
                    } else if (root.has("msg")) {
                        toast(root.optString("msg"))
                    } else {
                        toast(getString(R.string.Fail_to_signup))
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                    toast(getString(R.string.Fail_to_signup))
                }

                if (completeExit) {
                    hideLoadingDialog()
                }
            }
        }.start()
    }

    companion object {
        const val SCROLL_TYPE_PROFILE = "profile_intro"
        const val SCROLL_TYPE_PHOTO = "photo"

        @JvmStatic
        fun getWebOpenIntent(context: Context, url: String): Intent {
            // Only url is set, so anim is false and scroll_type, from and is_not_first fall back
            // to null or 0.
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra("url", url)
            return intent
        }


    }
}
