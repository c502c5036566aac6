package handlers

import android.util.Log
import io.reactivex.functions.Consumer

/** The end of a failed upload stream: the failure is logged (the user was told by [UploadErrorHandler]). */
object UploadLogger : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        Log.w("Upload", "upload failed", throwable)
    }
}
