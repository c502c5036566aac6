package rx

import android.view.View
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable

/** Taps of a view as a stream (RxBinding). */
object RxViewClicks {
    @JvmStatic
    fun clicks(view: View): Observable<Unit> = view.clicks()
}
