package mvp

import io.reactivex.disposables.CompositeDisposable
import unnamed.MarkerRepository

/** The marker a card list belongs to, and the calls its cards make for it (their disposables end with the list). */
class MarkerParams(val markerType: Int, val markerIdx: Int, val repository: MarkerRepository = MarkerRepository()) {
    val disposables = CompositeDisposable()
}
