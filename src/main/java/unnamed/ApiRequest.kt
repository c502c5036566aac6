/*
 * Builds and synchronously runs one HTTP request. The constructor resolves the URL, and callers
 * then add form fields, files or a raw body. execute() assembles an OkHttp request, sends it
 * through the shared lazy client under Firebase Performance, and returns the body text. Field
 * names and values sit in two parallel lists that are paired by position. A response event header
 * is parsed as JSON and passed to AnalyticsLogger.
 */
package unnamed

import android.content.Context
import android.util.Patterns
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.google.gson.JsonParser
import com.norlanor.Global
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.io.File
import java.util.regex.Pattern

class ApiRequest(path: String, val method: Int) {

    private val headers = mutableMapOf<String, String>()
    @JvmField val formNames = ArrayList<String>()
    @JvmField val formValues = ArrayList<String>()
    private val files = ArrayList<UploadFile>()
    val url = if (Patterns.WEB_URL.matcher(path).matches()) {
        if (path.startsWith("http://")) {
            Firebase.crashlytics.recordException(IllegalArgumentException("Load with http protocol ($path)"))
            path.replace("http://", "https://")
        } else {
            path
        }
    } else {
        baseUrlLazy.value + path
    }

    object Factory {
        fun create(path: String) = ApiRequest(path, POST)
        fun createWithToken(context: Context, path: String): ApiRequest {
            val pm = ChatPreferencesProvider.get(context)
            val request = ApiRequest(path, POST)
            // addFormField drops a null value, so a missing token means no token field at all
            // rather than an empty one.
            request.addFormField("token", pm.value.loadUserToken())
            return request
        }
    }

    /**
     * When set on a POST, this is sent as the url-encoded body in place of any form fields and
     * files.
     */
    var rawBody: String? = null

    @Throws(org.json.JSONException::class, java.io.IOException::class)
    fun toJson() = JSONObject(execute())

    fun execute(): String {
        val c = clientLazy.value

        val request = Request.Builder().apply {
            // A url without an http or https scheme gets the base URL in front of it.
            if (url.startsWith("http://") || url.startsWith("https://")) {
                url(url)
            } else {
                url(baseUrlLazy.value + url)
            }
            // Requests to the app's own hosts carry the user token.
            if (Pattern.compile("^https://[^/]+\\.sampleapp\\.example/.*$").matcher(url)
                    .find() ||
                Pattern.compile("^https://[^/]+\\.samplevendor\\.example/.*$").matcher(url).find()
            ) {
                val pm = ChatPreferencesProvider.get(Global.instance)
                addHeader("X-NORLANOR-USER-TOKEN", pm.value.loadUserToken())
            }
            headers.forEach {
                this.addHeader(it.key, it.value)
            }
            addHeader("User-Agent", userAgent)
            // Any method value other than POST sends a GET with no body, so form fields and files
            // are not sent.
            if (method == POST) {
                val requestBody = when {
                    rawBody != null -> rawBody!!.toRequestBody("application/x-www-form-urlencoded".toMediaType())
                    // With files present, fields and files go out as multipart/form-data, and each
                    // file part is typed image/jpeg and named after the file on disk.
                    files.isNotEmpty() -> {
                        MultipartBody.Builder()
                            .setType(MultipartBody.FORM)
                            .apply {
                                // zip stops at the shorter list, so a name left without a value by
                                // editing the public lists directly is skipped.
                                formNames.zip(formValues).forEach { (name, value) ->
                                    addFormDataPart(name, value)
                                }
                                files.forEach {
                                    addFormDataPart(
                                        it.key,
                                        it.file.name,
                                        it.file.asRequestBody("image/jpeg".toMediaType())
                                    )
                                }
                            }
                            .build()
                    }
                    else -> {
                        FormBody.Builder()
                            .apply {
                                formNames.zip(formValues).forEach { (name, value) ->
                                    add(name, value)
                                }
                            }
                            .build()
                    }
                }
                post(requestBody)
            } else {
                get()
            }
        }.build()

        // use closes the response even if header parsing throws, and a malformed event header
        // makes Gson's parse exception leave execute.
        return FirebasePerfOkHttpClient.execute(c.newCall(request)).use { response ->
            response.headers.let {
                it["X-Norlanor-Event"] ?: it["x-norlanor-event"]
            }?.let { jsonParam ->
                JsonParser.parseString(jsonParam)
            }?.also {
                AnalyticsLogger.logFirebaseEvents(it)
            }
            // A response with no body yields an empty string, which toJson's JSONObject rejects.
            response.body?.string() ?: ""
        }
    }

    /**
     * Returns the value of the first field with that name, so later duplicates cannot be reached
     * here.
     */
    fun getFormValue(name: String): String? {
        return formNames.indexOf(name).takeIf { it != -1 }?.let { index ->
            formValues[index]
        }
    }

    fun formCount() = formNames.size

    fun formNameAt(index: Int) = formNames[index]

    fun addFormField(name: String, value: String?) {
        if (value == null) {
            return
        }
        formNames.add(name)
        formValues.add(value.toString())
    }

    fun addFile(key: String, path: String) {
        files += UploadFile(key, File(path))
    }

    data class UploadFile(
        val key: String,
        val file: File,
        val contentType: String = "image/jpeg"
    )

    companion object {
        const val POST = 1

        val clientLazy = lazy(ClientInitializer())
        var userAgent = "SampleApp"
        val baseUrlLazy = lazy(DefaultValueProvider())
    }
}
