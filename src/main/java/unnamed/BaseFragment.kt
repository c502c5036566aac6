package unnamed

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import io.reactivex.subjects.PublishSubject

/**
 * Root of the main tab fragments: the screen tag the tab view reports, the landing uri hook, and
 * the event that fires once the fragment's view exists (landings that come earlier wait for it).
 */
abstract class BaseFragment : Fragment() {

    @Suppress("PropertyName")
    protected val DeferredActions: PublishSubject<Unit> = PublishSubject.create()

    open fun getScreenTag(): String? = null

    open fun handleUri(uri: Uri) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        DeferredActions.onNext(Unit)
    }
}
