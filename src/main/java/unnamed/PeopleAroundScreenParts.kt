package unnamed

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.app.ActivityCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.norlanor.dorvalia.data.entity.peoplearound.PeopleAroundEntity
import com.norlanor.presenter.live.view.MoreButton
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// The people-around screen's callbacks and collectors, as PeopleAroundBaseFragment registers them. Where the first
// commit's merged classes hold a branch for this screen (MultiCallbackAdapter, ResultCallable, PermissionOrResultHandler,
// ChatInvokeAction, PeopleAroundResponseHandler), the class follows that branch.

/** How long the closed location banner stays away (ms since "checkin_permission_popup_last_shown"): a day. */
object PermissionPopupPolicy {
    const val minInterval: Long = 24 * 60 * 60 * 1000L
}

private fun anyGranted(result: Map<String, Boolean>): Boolean = result.values.any { it }

/** The location request at the start (MultiCallbackAdapter's branch): a grant loads; a final refusal opens the app's settings page. */
class LocationPermissionCallback(private val fragment: PeopleAroundBaseFragment) : ActivityResultCallback<Map<String, Boolean>> {
    override fun onActivityResult(result: Map<String, Boolean>) {
        if (anyGranted(result)) {
            val viewModel = fragment.viewModel
            viewModel.viewModelScope.launch(block = LoadPeopleAroundBlock(viewModel, null, null))
        } else if (!ActivityCompat.shouldShowRequestPermissionRationale(
                fragment.requireActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)) {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                .setData(Uri.fromParts("package", fragment.requireContext().packageName, null))
            fragment.secondaryActivityLauncher.launch(intent)
        }
    }
}

/** A later location request (ResultCallable's branch): a grant loads with the auto check-in; a refusal loads the list without it. */
class PermissionCallback(private val fragment: PeopleAroundBaseFragment) : ActivityResultCallback<Map<String, Boolean>> {
    override fun onActivityResult(result: Map<String, Boolean>) {
        val viewModel = fragment.viewModel
        if (anyGranted(result)) {
            viewModel.viewModelScope.launch(block = LoadPeopleAroundBlock(viewModel, null, null))
        } else {
            viewModel.refreshLiveList(false, true)
        }
    }
}

/** Back from a profile opened from a page (ResultsCollector): the list is loaded again, without the auto check-in. */
class ProfileReturnHandler(private val fragment: PeopleAroundBaseFragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        fragment.viewModel.refreshLiveList(false, true)
    }
}

/** The device's location settings were asked to change (ObserveDataErrorHandler): once they are, the search runs again. */
class IntentSenderResultHandler(private val fragment: PeopleAroundBaseFragment, private val kind: Int) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val viewModel = fragment.viewModel
            viewModel.searchPeopleAround(viewModel.searchUiStateFlow.value.isFreeCheckInMode)
        }
    }
}

/** Back from the app's settings page (PermissionOrResultHandler's branch 0): the grant is read again. */
class ActivityReturnHandler(private val fragment: PeopleAroundBaseFragment, private val kind: Int) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        fragment.viewModel.setLocationEnabled(fragment.hasLocationPermission(), false)
    }
}

/** The location banner was closed: the time is kept, so updateAlertState leaves it away for PermissionPopupPolicy.minInterval. */
class AlertClosedHandler(private val fragment: PeopleAroundBaseFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.preferences.prefs.edit()
            .putLong("checkin_permission_popup_last_shown", System.currentTimeMillis()).apply()
    }
}

/**
 * The pager adapter's observer: the app registers one that captures nothing, so a change of pages needs
 * nothing here beyond what the pager and its indicator do themselves.
 */
class PagerDataObserver : RecyclerView.AdapterDataObserver()

/** The free check-in countdown ran out (ChatInvokeAction's branch 0): 300 ms later the list is loaded again, with the auto check-in. */
class RemainFinishedHandler(private val fragment: PeopleAroundBaseFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        fragment.lifecycleScope.launch {
            delay(300)
            fragment.viewModel.setLocationEnabled(fragment.hasLocationPermission(), true)
        }
    }
}

/** The settings button, shown while location is not allowed: asks for the location permission again. */
class SettingClickListener(private val fragment: PeopleAroundBaseFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.locationPermissionLauncher.launch(
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        )
    }
}

/** The more button showed its candy price; the app's listener captures nothing and adds nothing to the button's own step. */
class CandyClickListener(private val kind: Int) : () -> Unit {
    override fun invoke() {
    }
}

/** The more button's request was confirmed: a new check-in search, free while free check-ins remain. */
class MoreDataClickHandler(private val fragment: PeopleAroundBaseFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.viewModel
        viewModel.searchPeopleAround(viewModel.uiState.value.remainFreeCheckIn.remainCount >= 1)
    }
}

/** Candy was short for a search (the view model's authErrorEventsFlow): the server's words are shown. */
class EventsCollector(private val fragment: PeopleAroundBaseFragment, @Suppress("UNUSED_PARAMETER") completion: Any?) :
    suspend (CandyNotEnoughResponse?) -> Unit {
    override suspend fun invoke(response: CandyNotEnoughResponse?) {
        if (response != null) response.show(fragment.requireContext())
    }
}

/** Messages for the member (the view model's toastEventsFlow), as toasts. */
class MessagesCollector(private val fragment: PeopleAroundBaseFragment, @Suppress("UNUSED_PARAMETER") completion: Any?) :
    suspend (String) -> Unit {
    override suspend fun invoke(message: String) {
        Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).show()
    }
}

/** Draws the live list's state: the pages, the new-message badge, the more button and the location banner. */
class UiStateCollector(private val fragment: PeopleAroundBaseFragment, @Suppress("UNUSED_PARAMETER") completion: Any?) :
    suspend (PeopleAroundUiState) -> Unit {
    override suspend fun invoke(state: PeopleAroundUiState) {
        val binding = fragment.binding
        val adapter = binding.viewPager.adapter as PeopleAroundAdapter
        adapter.count = state.points.profile
        adapter.items.clear()
        adapter.items.addAll(state.pages)
        adapter.notifyDataSetChanged()
        if (state.moveToEnd && state.pages.isNotEmpty()) {
            binding.viewPager.setCurrentItem(state.pages.size - 1, false)
        }
        binding.noPeopleView.visibility = if (state.pages.isEmpty()) View.VISIBLE else View.GONE
        binding.messageBadge.visibility = if (state.messageNotification) View.VISIBLE else View.GONE
        val remain = state.remainFreeCheckIn
        binding.candyRemainTime.setMoreButtonData(
            MoreButton.Data(remain.remainCount, remain.remainTime, state.points.more, remain.moreAvailable)
        )
        PeopleAroundBaseFragment.updateAlertState(fragment)
    }
}

/** A search is running (the view model's isLoading): the progress bar shows. */
class PageStateCollector(private val fragment: PeopleAroundBaseFragment, @Suppress("UNUSED_PARAMETER") completion: Any?) :
    suspend (Boolean) -> Unit {
    override suspend fun invoke(loading: Boolean) {
        fragment.binding.progressBar.visibility = if (loading) View.VISIBLE else View.GONE
    }
}

/** A user tapped on a page (the view model's userProfileEventsFlow): their profile opens; its return reloads the list. */
class ResultsCollector(private val fragment: PeopleAroundBaseFragment, @Suppress("UNUSED_PARAMETER") completion: Any?) :
    suspend (Int) -> Unit {
    override suspend fun invoke(userIdx: Int) {
        fragment.activityLauncher.launch(
            ProfileActivityContract.createIntent(fragment.requireContext(), ProfileArgs("people_around", userIdx))
        )
    }
}

/**
 * A check-in found a page (the view model's searchResultEventsFlow): it joins the pages in check-in order with its
 * remaining free check-ins, and the pager moves to the end (as PeopleAroundResponseHandler merges a result).
 */
class UpdatesCollector(private val fragment: PeopleAroundBaseFragment, @Suppress("UNUSED_PARAMETER") completion: Any?) :
    suspend (PeopleAroundEntity.PeopleAroundResult) -> Unit {
    override suspend fun invoke(result: PeopleAroundEntity.PeopleAroundResult) {
        fragment.viewModel.uiState.update {
            it.copy(
                pages = (it.pages + result).sortedWith(PeopleAroundViewModel.CheckinIdxComparator()),
                remainFreeCheckIn = result.remainFreeCheckin,
                moveToEnd = true,
            )
        }
    }
}
