package rx

import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable

/** Taps of a view as a stream (RxBinding). */
object RxViewClicks {
    @JvmStatic
    fun clicks(view: View): Observable<Unit> = view.clicks()

    /** A short snackbar with [message] at [view]'s screen. */
    @JvmStatic
    fun showSnackbar(view: View, message: String) {
        Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show()
    }
}
