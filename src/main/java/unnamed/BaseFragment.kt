package unnamed

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import io.reactivex.subjects.PublishSubject

/**
 * Root of the main tab fragments: the screen tag the tab view reports, the landing uri hook, and
 * the event that fires once the fragment's view exists (landings that come earlier wait for it).
 * It holds the fragment's component (built from its activity's on first use); the Hilt base of
 * each injected tab fragment overrides [inject] and calls it on attach.
 */
abstract class BaseFragment : Fragment(), GeneratedComponent {

    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /** Fills the fragment's injected fields; overridden by the fragments that have some. */
    open fun inject() {
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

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
