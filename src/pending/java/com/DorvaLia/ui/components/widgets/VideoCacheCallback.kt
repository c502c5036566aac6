/*
 * Receives the cache result for one CardVideoView's video and, on success, sets the cached file as
 * that view's video source; failures and I/O errors go to Crashlytics.
 */
package com.DorvaLia.ui.components.widgets

import android.webkit.URLUtil
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.IOException
import java.util.Locale
import network.CacheResultListener

class VideoCacheCallback(
    private val videoUrl: String,
    private val view: CardVideoView
) : CacheResultListener<String> {

    override fun onSuccess(code: Int, localCacheUrl: String) {
        try {
            val fileName = URLUtil.guessFileName(videoUrl, null, "video/mp4").lowercase(Locale.getDefault())
            val cachedFileName = URLUtil.guessFileName(localCacheUrl, null, "video/mp4").lowercase(Locale.getDefault())

            // Both names are guessed the same way and lowercased, so names that differ only in
            // letter case still match; a path with any other file name is ignored.
            if (fileName == cachedFileName) {
                view.binding.videoView.setVideoSource(localCacheUrl, true)
            }
        } catch (e: IOException) {
            FirebaseCrashlytics.getInstance().log("")
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    override fun onFailure(code: Int, exception: Exception) {
        FirebaseCrashlytics.getInstance().log("")
        FirebaseCrashlytics.getInstance().recordException(exception)
    }
}
