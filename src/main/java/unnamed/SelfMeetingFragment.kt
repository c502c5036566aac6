/*
 * Shows the self-meeting board as a pull-to-refresh list with a daily like counter, both redrawn
 * from the view model's state flow. Taps are not handled in place: they are published as view
 * model events and come back through onEvent, which opens the player, a confirm dialog, the filter
 * screen or a web page. Web addresses come from the board's meta on every tap, and what those
 * pages return triggers a refetch, an activation or a badge update.
 */
package unnamed

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import com.DorvaLia.R
import com.norlanor.dorvalia.data.entity.community.CommunityEntity
import com.norlanor.presenter.web.WebActivity
import com.norlanor.view.SelfMeetingPlayerActivity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class SelfMeetingFragment : InjectableFragment(), ReloadableTabPage {
    private lateinit var binding: FragmentSelfBlindDateBinding

    private val viewModel: SelfMeetingViewModel by viewModels()

    /**
     * Result of the write page: an added badge refetches the info with the spinner shown, an added
     * review asks to activate the member's introduction, and any other code, a cancel included, is
     * ignored.
     */
    private val intentLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        when (result?.resultCode) {
            Coffee2BaseUpgradeActivity.RESULT_ADD_BADGE -> {
                // Set by hand because this refetch does not start from a swipe; the Loaded event
                // hides the spinner again.
                binding.refresh.isRefreshing = true
                viewModel.fetchSelfMeetingInfo()
            }
            Coffee2BaseUpgradeActivity.RESULT_ADD_REVIEW -> {
                // 본인소개 승급 시도 시나리오
                viewModel.activateSelfMeeting()
            }
            else -> {
                // do nothing
            }
        }

    }

    /**
     * Reloads everything; the spinner the swipe shows stays on until the Loaded event arrives.
     */
    private val onRefreshCallback = listener@ {
        viewModel.fetchAllSelfMeetingInfo()
    }

    override fun onReleased() {
        binding.recyclerContent.scrollToPosition(0)
    }

    /**
     * Reloads all board data rather than clearing anything.
     */
    override fun dispose() {
        viewModel.fetchAllSelfMeetingInfo()
    }

    private val onBackCallback = {
        FragmentController.goToRemovableFragmentFromBottomSheet(
            this,
            ::CommunityHomeBlankFragment,
            CommunityHomeBlankFragment.TAG
        )
    }

    /**
     * Lazy, so one adapter serves the fragment and is attached to each new RecyclerView in
     * onViewCreated. A row tap publishes a play event with sound on (muted false); a like-count
     * tap publishes the activate-dialog event.
     */
    private val adapter by lazy {
        SelfMeetingAdapter(
            onItemClick = { model ->
                viewModel.publishEvent(SelfMeetingViewModel.SelfMeetingEvent.ClickSelfMeetingItem(model, false))
            }, onItemLikeCountClick = { model ->
                // 타 회원 좋아요 활성화/비활성화 Dialog
                viewModel.publishEvent(SelfMeetingViewModel.SelfMeetingEvent.ShowSelfMeetingActivateDialog(model))
            })
    }

    private val filterLauncher =
        registerForActivityResult(FilterContract()) {
            // A null result leaves the current filter as it is; any other result is passed to
            // updateFilter.
            if (it == null) return@registerForActivityResult
            viewModel.updateFilter(it)
        }

    // refreshes the storage badge once the store screen returns
    private val storeWebViewContract = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Fetches the meta again and shows the badge only when storeBadge is exactly true, so a
        // null meta hides it; a failed request is swallowed and leaves the badge unchanged.
        lifecycle.coroutineScope.launch {
            viewModel.communityRepository.getSelfMeetingMeta()
                .onEach { binding.storageBadge.isVisible = it.data?.storeBadge == true }
                .catch { }
                .collect()
        }
    }

    override fun onResume() {
        super.onResume()
        AnalyticsLogger.logScreenName("community_self_meeting")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSelfBlindDateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.refresh.setOnRefreshListener { onRefreshCallback() }
        binding.recyclerContent.apply {
            adapter = this@SelfMeetingFragment.adapter
            layoutManager = LinearLayoutManager(requireContext())
        }
        binding.fab.setOnClickListener { viewModel.publishEvent(SelfMeetingViewModel.SelfMeetingEvent.ClickLockerMyBlindDate) }
        binding.imageFilter.setOnClickListener { viewModel.publishEvent(SelfMeetingViewModel.SelfMeetingEvent.ClickFilter) }
        binding.imageLocker.setOnClickListener { viewModel.publishEvent(SelfMeetingViewModel.SelfMeetingEvent.ClickLocker) }
        // Starts the first load; its results arrive through the state and event flows collected
        // below.
        viewModel.fetchAllSelfMeetingInfo()
        // This runs in the view's lifecycle scope, so it lives until the view is destroyed.
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            viewModel.state.collect { state ->
                adapter.submitList(state.list)
                // Today's likes over today's total, e.g. 3 of 10 shows "3 / 10".
                binding.textTodayValue.text = "${state.todayLikeCount} / ${state.todayTotalCount}"
            }
        }
        // Every event, from the taps wired above or from the view model itself, is handled by
        // onEvent while the view exists.
        viewLifecycleOwner.lifecycle.coroutineScope.launch { viewModel.event.collect(::onEvent) }
    }

    /**
     * An Error shows the server's message when the throwable is an ApiErrorException carrying one,
     * and the generic network string otherwise.
     */
    private fun onEvent(event: SelfMeetingViewModel.SelfMeetingEvent) {
        when (event) {
            // a row plays its member's video, as dorvalia://playVideo does
            is SelfMeetingViewModel.SelfMeetingEvent.ClickSelfMeetingItem -> startActivity(
                Intent(requireContext(), SelfMeetingPlayerActivity::class.java)
                    .putExtra("mediaUrl", event.item.videoUrl)
                    .putExtra("isMuted", event.muted)
            )
            // liking others needs one's own introduction on the board
            is SelfMeetingViewModel.SelfMeetingEvent.ShowSelfMeetingActivateDialog -> AlertDialog.Builder(requireContext())
                .setMessage(getString(R.string.self_meeting_activate_message, event.item.user?.nickname.orEmpty()))
                .setPositiveButton(R.string.self_meeting_activate) { _, _ -> viewModel.activateSelfMeeting() }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
            // The filter screen opens on the view model's current filter status.
            SelfMeetingViewModel.SelfMeetingEvent.ClickFilter -> filterLauncher.launch(viewModel.filterStatus())
            // the board's storage and its write page, as the board's meta names them
            SelfMeetingViewModel.SelfMeetingEvent.ClickLocker -> openMetaPage(storeWebViewContract) { it.postStoreUrl }
            // Goes through intentLauncher, so the write page's result codes can refetch or
            // activate.
            SelfMeetingViewModel.SelfMeetingEvent.ClickLockerMyBlindDate -> openMetaPage(intentLauncher) { it.postWriteUrl }
            is SelfMeetingViewModel.SelfMeetingEvent.Error -> Toast.makeText(requireContext(),
                (event.throwable as? ApiErrorException)?.errorMessage ?: getString(R.string.network_error), Toast.LENGTH_SHORT).show()
            SelfMeetingViewModel.SelfMeetingEvent.Loaded -> binding.refresh.isRefreshing = false
        }
    }

    /** Opens the web page [url] of the board's meta through [launcher]; a failed meta request opens nothing. */
    private fun openMetaPage(launcher: ActivityResultLauncher<Intent>, url: (CommunityEntity.SelfMeetingMeta) -> String) {
        // The meta is requested anew on each tap; nothing opens when its data is null or the
        // chosen address is empty, and no message is shown.
        lifecycle.coroutineScope.launch {
            viewModel.communityRepository.getSelfMeetingMeta()
                .onEach { meta ->
                    meta.data?.let(url)?.takeIf { it.isNotEmpty() }
                        ?.let { launcher.launch(WebActivity.getWebOpenIntent(requireContext(), it)) }
                }
                .catch { }
                .collect()
        }
    }
}
