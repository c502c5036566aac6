package unnamed

import android.view.View
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

/** The taps on a view, one Unit each; disposing takes the listener off the view. */
class ViewClickObservable(private val view: View) : Observable<Unit>() {
    override fun subscribeActual(observer: Observer<in Unit>) {
        val listener = object : MainThreadDisposable(), View.OnClickListener {
            override fun onClick(v: View) {
                if (!isDisposed) observer.onNext(Unit)
            }

            override fun onDispose() = view.setOnClickListener(null)
        }
        observer.onSubscribe(listener)
        view.setOnClickListener(listener)
    }
}
