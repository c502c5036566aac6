package unnamed

import android.graphics.Color
import android.os.Bundle
import android.widget.Toast
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.DorvaLia.R
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Root of the app's activities: the injected lock manager, toaster and preferences, the activity
 * component (built once a context is available, when [inject] runs), edge-to-edge bars and the
 * loading dialog.
 */
abstract class BaseComponentActivity : AppCompatActivity(), GeneratedComponent {

    lateinit var lockManager: LockManager

    lateinit var toaster: Toaster

    lateinit var preferenceManager: PreferenceManager

    /** The screen's subscriptions, dropped when it is destroyed. */
    @JvmField
    val compositeDisposable = CompositeDisposable()

    /** Keeps this subscription until the screen is destroyed. */
    fun Disposable.autoDispose() {
        compositeDisposable.add(this)
    }

    /** True while this screen must not be covered by the lock screen. */
    var blockIsLockCheck = false

    open val statusBarStyle: SystemBarStyle
        get() = SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT)

    open val navigationBarStyle: SystemBarStyle
        get() = SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT)

    private val activityComponentManager by lazy { ActivityComponentManager(this) }

    private var loadingDialog: LoadingDialog.Builder? = null

    init {
        addOnContextAvailableListener { inject() }
    }

    /** Fills this activity's injected fields; each screen with fields of its own overrides it. */
    open fun inject() {
        (generatedComponent() as BaseComponentActivityInjector).injectBaseBottomSheet(this)
    }

    override fun generatedComponent(): Any = activityComponentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge(statusBarStyle, navigationBarStyle)
        super.onCreate(savedInstanceState)
        activityComponentManager.onCreate()
    }

    override fun onDestroy() {
        compositeDisposable.clear()
        super.onDestroy()
        activityComponentManager.onDestroy()
    }

    fun showLoadingDialog() {
        if (isFinishing) return
        val builder = loadingDialog ?: LoadingDialog.Builder(this).also {
            it.dialog = LoadingDialog(this)
            loadingDialog = it
        }
        builder.dialog?.show()
    }

    fun hideLoadingDialog() {
        loadingDialog?.dismissIfAlive()
    }

    /** Closes the soft keyboard of the focused view, if one is focused. */
    fun hideKeyboard() {
        val view = currentFocus ?: return
        (getSystemService(INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Opens the soft keyboard for [view]. */
    fun showKeyboard(view: android.view.View) {
        (getSystemService(INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager)
            .showSoftInput(view, android.view.inputmethod.InputMethodManager.SHOW_IMPLICIT)
    }

    /** Shows [message] from any thread (the payment screen's requests call it from their worker). */
    fun toast(message: CharSequence?) {
        runOnUiThread { Toast.makeText(this, message, Toast.LENGTH_SHORT).show() }
    }

    fun toast(resId: Int) = toast(getString(resId))

    /** The design-system bar of screens whose layout has no toolbar (it has its own back button). */
    private val appBar: com.dorvalia.designsystem.component.DorvaLiaAppBar?
        get() = findViewById(R.id.app_bar) ?: findViewById(R.id.appbar)

    /**
     * Makes the layout's toolbar the action bar, with an up button that closes the screen; a layout
     * with the design-system bar instead keeps that bar (its back button already closes the screen).
     */
    fun initToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar) ?: return
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationOnClickListener { finish() }
    }

    /** Hides the toolbar's up button (a screen that must not be left by it). */
    fun setHideBackButton() {
        supportActionBar!!.setDisplayHomeAsUpEnabled(false)
    }

    fun setBarTitle(title: String?) {
        val bar = supportActionBar
        if (bar == null) appBar!!.title = title.orEmpty() else bar.title = title
    }

    fun setBarTitle(titleId: Int) = setBarTitle(getString(titleId))

    /** Paints the status bar with a colour resource. */
    fun setStatusBarColor(colorRes: Int) {
        window.statusBarColor = androidx.core.content.ContextCompat.getColor(this, colorRes)
    }
}
