/*
 * Base fragment for tab screens. It shows or hides an account block view and reloads its content
 * in response to the activity-scoped MainViewModel. Incoming URIs are handled at once while the
 * fragment is attached, or else deferred until DeferredActions emits. A fragment recreated from
 * saved state removes itself in onCreate.
 */
package unnamed

import android.net.Uri
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.norlanor.presenter.main.component.AccountBlockView
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import javax.inject.Inject

abstract class TabChoiceBaseFragment : BaseFragment(), MediaPickListener {

    @Inject
    lateinit var preferenceManager: PreferenceManager

    override fun getScreenTag(): String? = ""

    private val viewModel by activityViewModels<MainViewModel>()

    private var accountBlockView: AccountBlockView? = null

    /**
     * Also makes the view's release button retry the inactive-user request. Until this is called,
     * blocked-state changes have no effect, because the observer writes through a null-safe
     * reference.
     */
    fun bindAccountBlock(s: AccountBlockView) {
        accountBlockView = s.also { it.onReleaseAccountButtonClicked = { viewModel.addUserForInactiveReTry() } }
    }

    open fun dispatchUri(uri: Uri?, identifier: String) {

    }

    /**
     * By default a reload just calls onFailed; subclasses may override it.
     */
    open fun reloadContent() {
        onFailed()
    }

    /** The signed-in user's saved state (paused, gender). */
    fun getAccountState(): FeatureFlagState = FeatureFlagState(requireContext())

    fun showLoading() {
        (activity as? BaseComponentActivity)?.showLoadingDialog()
    }

    fun hideLoading() {
        (activity as? BaseComponentActivity)?.hideLoadingDialog()
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        // The removal is committed allowing state loss. Any exception is recorded to Crashlytics,
        // and super.onCreate still runs afterwards.
        try {
            // 상태 복원으로 재생성된 경우 프래그먼트를 제거
            if (savedInstanceState != null) {
                parentFragmentManager.beginTransaction().apply {
                    remove(this@TabChoiceBaseFragment)
                    commitAllowingStateLoss()
                }
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both observers are tied to the view lifecycle, so they stop when the view is destroyed
        // and are registered again each time the view is created.
        viewModel.isAccountBlocked.observe(viewLifecycleOwner, FunctionObserver { accountBlockView?.isVisible = it })
        viewModel.reloadEvent.observe(viewLifecycleOwner, FunctionObserver { reloadContent() })
    }

    fun executeMainLanding(uri : Uri) {
        try {
            if(isAdded) {
                println("TAG: main executeMainLanding")
                handleUri(uri)
            } else {
                // While detached, the URI waits for the next DeferredActions emission. The
                // subscription disposes itself after the first emission, so each call handles its
                // URI at most once.
                var bag = CompositeDisposable()
                bag += DeferredActions.subscribe {
                    handleUri(uri)
                    bag.dispose()
                }
            }
        } catch (exc: Exception) {
            FirebaseCrashlytics.getInstance().log("uri : $uri")
            FirebaseCrashlytics.getInstance().recordException(exc)
        }
    }

    fun handleUriWithIdentifier(uri: Uri?, identifier: String) {
        try {
            if(isAdded) {
                dispatchUri(uri, identifier)
            } else {
                var bag = CompositeDisposable()
                bag += DeferredActions.subscribe {
                    dispatchUri(uri, identifier)
                    bag.dispose()
                }
            }
        } catch (exc: Exception) {
            FirebaseCrashlytics.getInstance().log("identifier : $identifier, uri : ${uri?.toString() ?: "empty uri"}")
            FirebaseCrashlytics.getInstance().recordException(exc)
        }
    }
}
