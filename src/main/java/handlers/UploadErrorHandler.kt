package handlers

import android.app.Activity
import android.widget.Toast
import com.DorvaLia.R
import io.reactivex.Single

/** A failed picture upload: tells the user, and passes the failure on so that the upload ends. */
class UploadErrorHandler(private val activity: Activity) {
    fun <T : Any> invoke(throwable: Throwable): Single<T> {
        Toast.makeText(activity, R.string.sologram_upload_failed, Toast.LENGTH_SHORT).show()
        return Single.error(throwable)
    }
}
