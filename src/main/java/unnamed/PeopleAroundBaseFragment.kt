/*
 * Base screen that shows nearby people in a pager and handles location permission, check-in
 * messages and a candy timer view. onViewCreated wires the pager, click handlers and deep-link
 * arguments, then collects the view model's state and event flows in the view lifecycle scope.
 * Location access decides how the screen starts. With the coarse grant it loads people at once;
 * otherwise it asks for permission through a launcher whose callback takes over. updateAlertState
 * uses the permission check and the view model's preferences to show the permission alert and the
 * settings button. Subclasses supply error handling, warnings and reset behaviour through the
 * abstract methods.
 */
package unnamed

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope

import com.norlanor.presenter.location.ui.activity.CheckInMessageActivity
import com.norlanor.presenter.main.component.AccountBlockView

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

abstract class PeopleAroundBaseFragment : BaseFragment() {

    lateinit var dorvaLiaModal: DorvaLiaModal

    lateinit var binding: PeopleAroundBinding

    val viewModel: PeopleAroundViewModel by viewModels()

    /**
     * Built on first access, which happens when onViewCreated attaches it to the pager.
     */
    private val pagerAdapter: PeopleAroundAdapter by lazy(PeopleAroundAdapterInitializer(this, 0))

    /**
     * All launchers are registered as fields during construction, because result launchers must be
     * registered before the fragment starts; each sends its result to a handler that holds this
     * fragment.
     */
    val locationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        LocationPermissionCallback(this)
    )

    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        PermissionCallback(this)
    )

    val activityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ProfileReturnHandler(this)
    )

    val intentSenderLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult(),
        IntentSenderResultHandler(this, 0)
    )

    val secondaryActivityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ActivityReturnHandler(this, 0)
    )

    /**
     * Hides the center button and opens the check-in message screen with the profile and message
     * points from the current ui state.
     */
    fun openCheckInMessage() {
        binding.centerButtonLayout.visibility = View.GONE
        val profile = viewModel.uiState.value.points.profile
        val message = viewModel.uiState.value.points.message
        val intent = Intent(context, CheckInMessageActivity::class.java)
        intent.putExtra("profile_point", profile)
        intent.putExtra("message_point", message)
        startActivity(intent)
    }

    /**
     * The grant and the view model's locationAllowed flag must both hold.
     */
    fun hasLocationPermission(): Boolean {
        return ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                viewModel.locationAllowed
    }

    /**
     * Cancels the candy timer subscriptions so they stop once the view is gone; binding must
     * already be set here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        val moreButton = binding.candyRemainTime
        moreButton.remindDisposable?.dispose()
        moreButton.candyDisposable?.dispose()
    }

    /**
     * The ripple animation runs only between onResume and onPause.
     */
    override fun onPause() {
        binding.candyProgressBar.stopRippleAnimation()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.candyProgressBar.startRippleAnimation()
    }

    abstract fun onCheckinError(errorCode: String, errorMessage: String)

    abstract fun hideWarning()

    abstract fun release()

    abstract fun clear()

    abstract fun reset()

    /**
     * Scoped to the host activity, so this fragment shares it with the main screen and does not
     * own it.
     */
    private val mainViewModel by activityViewModels<MainViewModel>()

    /** The pause banner's release button retries the inactive user through the main screen's view model. */
    fun setupAccountBlock(view: AccountBlockView) {
        view.onReleaseAccountButtonClicked = { mainViewModel.addUserForInactiveReTry() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.testOnlineAlert.setOnAlertClosed(AlertClosedHandler(this, 0))
        loadProfileImage(ProfileStatusSize.SMALL, binding.profileImage, true)

        val viewPager = binding.viewPager
        viewPager.adapter = pagerAdapter
        viewPager.adapter?.registerAdapterDataObserver(PagerDataObserver())
        viewPager.registerOnPageChangeCallback(PeopleAroundPageListener(this))
        binding.pagerListIndicator.setViewPager2(viewPager)

        binding.actionButton.setOnClickListener(DialogClickListener2(this, 1))
        binding.candyRemainTime.setOnRemainFinished(RemainFinishedHandler(this, 0))
        binding.btOpenSetting.setOnClickListener(SettingClickListener(this, 0))
        binding.candyRemainTime.setOnCandyClickListener(CandyClickListener(0))
        binding.candyRemainTime.setOnClickMoreDataListener(MoreDataClickHandler(this, 0))

        // If the arguments hold a deep-link Uri with a non-empty to query parameter, the check-in
        // message opens right away.
        arguments?.let {
            val uriData = BundleCompat.getParcelable(it, "Uri", Uri::class.java)
            uriData?.let {
                it.getQueryParameter("to")?.takeIf { it.isNotEmpty() }?.let {
                    openCheckInMessage()
                }
            }
        }

        // Each flow is collected in the view lifecycle's coroutine scope, so collection stops when
        // the view is destroyed and starts again with a new view.
        FlowLaunch.collectIn(viewModel.authErrorEventsFlow, viewLifecycleOwner.lifecycle.coroutineScope, EventsCollector(this, null))
        FlowLaunch.collectIn(viewModel.toastEventsFlow, viewLifecycleOwner.lifecycle.coroutineScope, MessagesCollector(this, null))
        FlowLaunch.collectIn(viewModel.uiState, viewLifecycleOwner.lifecycle.coroutineScope, UiStateCollector(this, null))
        FlowLaunch.collectIn(viewModel.isLoading, viewLifecycleOwner.lifecycle.coroutineScope, PageStateCollector(this, null))
        FlowLaunch.collectIn(viewModel.searchErrorEventsFlow, viewLifecycleOwner.lifecycle.coroutineScope, ErrorsCollector(this, null))
        FlowLaunch.collectIn(viewModel.refreshEventsFlow, viewLifecycleOwner.lifecycle.coroutineScope, NoticesCollector(this, null))
        // Like the other flows, results is collected in the view's lifecycle scope.
        viewModel.userProfileEventsFlow.onEach(ResultsCollector(this, null)).launchIn(viewLifecycleOwner.lifecycleScope)
        FlowLaunch.collectIn(viewModel.searchResultEventsFlow, viewLifecycleOwner.lifecycle.coroutineScope, UpdatesCollector(this, null))

        // Only the coarse grant is checked here, not the view model's locationAllowed flag. When
        // the grant is held, people load in the view model scope and no permission request is
        // made.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            viewModel.viewModelScope.launch(block = LoadPeopleAroundBlock(viewModel, null, null))
            return
        }
        // Without the grant, both fine and coarse location are requested, and the location
        // callback handles the answer.
        locationPermissionLauncher.launch(
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        )
    }

    companion object {
        /**
         * Picks alert data only when location access is missing and at least
         * PermissionPopupPolicy.minInterval milliseconds have passed since the stored time of the
         * last popup.
         */
        @JvmStatic
        fun updateAlertState(fragment: PeopleAroundBaseFragment) {

            val permissionAlertData = when {
                !fragment.hasLocationPermission() -> {
                    // With no stored time, the default 0 makes the elapsed value the whole current
                    // epoch time, so the interval check passes.
                    val shouldShowAlert = System.currentTimeMillis() - fragment.viewModel.preferences.prefs.getLong(
                        "checkin_permission_popup_last_shown", 0L) >= PermissionPopupPolicy.minInterval
                    if (shouldShowAlert) {
                        fragment.viewModel.uiState.value.permissionAlertData
                    } else {
                        null
                    }
                }
                else -> null
            }

            fragment.binding.testOnlineAlert.setData(permissionAlertData)

            // The settings button shows exactly when hasLocationPermission is false, and the candy
            // view then refreshes.
            fragment.binding.btOpenSetting.visibility = when {
                fragment.hasLocationPermission() -> View.GONE
                else -> View.VISIBLE
            }

            fragment.binding.candyRemainTime.update()
        }
    }
}
