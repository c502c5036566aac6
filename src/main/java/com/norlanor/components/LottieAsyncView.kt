/*
 * Loads Lottie JSON for this view from a memory cache, then a cached file, then an OkHttp
 * download. Every outcome reports through one JsonLoadCallback built from this view, the url and
 * onComplete. The cache key and the file name are fileName with .json added when it is missing.
 */
package com.norlanor.components

import android.content.Context
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import okhttp3.Request
import org.json.JSONException
import org.json.JSONObject
import unnamed.DownloadCallback2
import unnamed.FileTextIo
import unnamed.JsonLoadCallback
import unnamed.LottieCache
import unnamed.NetworkClient
import unnamed.ResultCallback2

/**
 * extends LottieAnimationView for async loading json
 * 1. get Lottie json asynchronously
 * 2. check memory / local file cache exists
 * 3. if no cache -> network download
 */
class LottieAsyncView : LottieAnimationView {
    // context from lottie animation view
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    fun loadJsonAsync(url: String, fileName: String, onComplete: ResultCallback2<LottieAnimationView>?) {
        val loader = FileTextIo.InstanceHolder.INSTANCE
        val callback = JsonLoadCallback(this, url, onComplete)

        var version = fileName
        if (!fileName.endsWith(".json")) {
            // "intro" becomes "intro.json", while "intro.json" stays as it is.
            version = "$fileName.json"
        }

        // 메모리 캐시 검사
        if (LottieCache.instance.jsonCache.containsKey(version)) {
            // A memory hit is reported at once with HTTP 200 on the calling thread, and no file or
            // network access follows.
            callback.onSuccess(HttpURLConnection.HTTP_OK, LottieCache.instance.jsonCache[version])
            return
        }

        // 로컬 파일 캐시 검사
        val file = File(LottieCache.instance.cacheDir, version)
        // Empty files are skipped. A read or parse failure is only printed, and the method goes on
        // to the download.
        if (file.exists() && file.length() > 0) {// 로컬 파일이 있으면 로딩
            try {
                val json = FileTextIo.readFile(file)
                callback.onSuccess(HttpURLConnection.HTTP_OK, JSONObject(json))
                return
            } catch (e: IOException) {
                e.printStackTrace()
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        val request = Request.Builder()
            .url(url)
            .build()

        // The download runs asynchronously, and DownloadCallback2 receives the file loader, the
        // callback, the target file and the key.
        NetworkClient.instance.client.newCall(request)
            .enqueue(DownloadCallback2(loader, callback, file, version))

    }
}
