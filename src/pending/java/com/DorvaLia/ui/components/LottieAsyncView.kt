/*
 * Loads a Lottie animation's JSON by name, trying an in-memory cache first, then a non-empty file
 * in the cache directory, then a download from the given URL. Every path reports through a
 * LottieLoadCallback bound to this view, the URL and the listener. Cache and file hits report
 * synchronously with HTTP 200. The download is enqueued asynchronously through OkHttp, wrapped by
 * Firebase Performance.
 */
package com.DorvaLia.ui.components

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import bp.CachedJsonString
import com.DorvaLia.helpers.LottieCacheHelper
import com.airbnb.lottie.LottieAnimationView
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import j8.LottieLoadCallback
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import o4.AnimationLoadListener
import o4.HttpClientHolder
import okhttp3.Request
import org.json.JSONException
import r4.LottieCacheManager
import r4.LottieDownloadCallback

class LottieAsyncView(context: Context, attrs: AttributeSet) :
    LottieAnimationView(context, attrs) {
    fun loadAnimation(url: String, fileName: String, listener: AnimationLoadListener) {
        val cacheManager = LottieCacheManager.Holder.INSTANCE
        val callback = LottieLoadCallback(this, url, listener)
        var fName = fileName
        // 文件名不以 json 结尾时补全 .json 后缀
        val parts = fName.split(".")
        // split always returns at least one part, so this checks the last dot segment. "intro"
        // becomes "intro.json" and "intro.json" stays as it is. "a.JSON" becomes "a.JSON.json"
        // because the comparison is case-sensitive.
        if (parts.isNotEmpty() && !TextUtils.equals(parts[parts.size - 1], "json")) {
            fName = fName + ".json"
        }
        // 如果缓存中存在，直接返回
        val cachedMap = LottieCacheHelper.getInstance().cache
        if (cachedMap.containsKey(fName)) {
            callback.onResult(HttpURLConnection.HTTP_OK, cachedMap[fName])
            return
        }
        val localFile = File(LottieCacheHelper.getInstance().cacheDir, fName)
        // 检查文件是否存在
        if (localFile.exists() && localFile.length() > 0) {
            try {
                val json = LottieCacheManager.readFile(localFile)
                callback.onResult(HttpURLConnection.HTTP_OK, CachedJsonString(json))
                return
            } catch (e: IOException) {
                e.printStackTrace()
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        val request = Request.Builder().url(url).build()
        val httpClient = HttpClientHolder.getInstance().client
        val call = httpClient.newCall(request)
        // The download callback receives the local file and the normalized name along with the
        // cache manager.
        val downloadCallback =
            LottieDownloadCallback(cacheManager, callback, localFile, fName)
        FirebasePerfOkHttpClient.enqueue(call, downloadCallback)
    }
}
