/*
 * Shows a tab as a two-column grid of sections that the view model supplies. loadItems fetches the
 * data in the view model's scope and stores it in pendingValue. The collector started in
 * onViewCreated reacts to each value: it updates the tab badge, rebuilds adapter.grounds in the
 * order given by sectionOrder, and redraws the whole list. The adapter is kept by the fragment
 * across view recreations, so onDestroyView detaches it from the RecyclerView. onPause stops
 * per-holder work in the adapter, and onAttach requires the host context to implement
 * MainLandingListener.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import com.norlanor.dorvalia.data.entity.playground.PlayGroundMargin
import com.norlanor.dorvalia.data.entity.playground.PlaygroundBannerVersion
import com.norlanor.presenter.community.CommunityActivity
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import unnamed.PlayGroundAdapter.ViewType

class PlayGroundFragment : TabChoiceBaseFragment(), PlayGroundActions {
    private lateinit var binding: FragmentPlayGroundBinding

    private val viewModel by viewModels<ReactiveToggleState>()

    /**
     * Built once, on first access, by the FlowFactoryAction(this) initializer, and then reused for
     * every view this fragment creates; its grounds list is the data that the collector in
     * onViewCreated rewrites.
     */
    private val adapter by lazy(FlowFactoryAction(this))

    private val disposables = CompositeDisposable()

    private var listener: MainLandingListener? = null

    /** The main tabs' layout (MainActivity.updateTabPosition): B gives the chat list its own tab, so the toolbar drops its chat area. */
    private val variant
        get() = object { fun isVariantB() = PreferenceManager(requireContext()).hasEditProfile() }

    /**
     * Jumps to the first row without animation; binding is lateinit, so this throws if called
     * before onCreateView.
     */
    override fun scrollToTop() {
        binding.recyclerView.scrollToPosition(0)
    }

    override fun loadItems() {
        // The isAdded guard matters because the variant check and requireContext-based code
        // elsewhere throw when the fragment is detached.
        if (!isAdded) return
        // Once the view model reports initialized, this does nothing, and refresh shares the same
        // guard because it only calls loadItems.
        if (!viewModel.initialized.get()) {
            // Runs in the view model's scope rather than the view's, so the fetch is not cancelled
            // when the view is destroyed.
            viewModel.viewModelScope.launch {
                val data = viewModel.fetchPlayGroundItems()
                // Setting pendingValue is what triggers the list rebuild in the collector started
                // in onViewCreated.
                viewModel.pendingValue.value = data
            }
        }
    }

    override fun trackTabSelected() {
        if (!isAdded) return
        // Produces "square_b" when the variant check is true and "square_a" otherwise; each read
        // of variant builds a new PreferenceManager from requireContext().
        AnalyticsLogger.logScreenName("square_${if (variant.isVariantB()) "b" else "a"}")
    }

    override fun refresh() {
        loadItems()
    }

    override fun openCommunity(category: Uri?, id: String) {
        CommunityActivity.ActivityLauncher.start(requireContext(), category, id)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the host activity does not implement
        // MainLandingListener.
        listener = context as MainLandingListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with the activity's inflater and no parent container, so the root is not
        // attached and its layout params are not resolved against a container.
        binding = FragmentPlayGroundBinding.inflate(LayoutInflater.from(requireActivity()))
        return binding.root.also {
            // The pause view is set up here, before onViewCreated starts the enabled collector
            // that controls its visibility.
            setupAccountBlockView(binding.accountPauseView)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Sends payload 1001 to every item while the adapter is still attached, so bound holders
        // can react before the view goes away.
        adapter.notifyItemRangeChanged(0, adapter.grounds.size, 1001)
        // Detaching lets the RecyclerView drop its views while the longer-lived adapter stays with
        // the fragment.
        binding.recyclerView.adapter = null
    }

    override fun onDetach() {
        super.onDetach()
        // clear() rather than dispose() leaves the container usable if the fragment is attached
        // again.
        disposables.clear()
    }

    override fun onPause() {
        // Both holders are nullable, so these calls do nothing when those rows were never bound;
        // the world cup disposable is disposed only if it is still active.
        adapter.lastHolder?.release()
        adapter.worldCupHolder?.disposable?.let {
            if (!it.isDisposed) it.dispose()
        }
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.selectMenu(3, false)
        // The chat area shows only when the variant check is false.
        binding.toolbar.chatAreaVisible = !variant.isVariantB()

        binding.recyclerView.run {
            // Two columns, with the adapter's spanSizeLookup deciding how many columns each item
            // takes; the decoration gets the same lookup so that spacing matches the spans.
            layoutManager = GridLayoutManager(context, 2).apply {
                spanSizeLookup = this@PlayGroundFragment.adapter.spanSizeLookup
            }
            // The qualified this is required because inside run the receiver is the RecyclerView,
            // whose own adapter property would otherwise be assigned to itself.
            adapter = this@PlayGroundFragment.adapter
            addItemDecoration(
                PlayGroundItemDecoration(
                    requireContext(),
                    this@PlayGroundFragment.adapter.spanSizeLookup
                )
            )
        }

        // Collected in the view lifecycle scope, so collection stops at onDestroyView and restarts
        // with the next view; a null value is skipped without touching the list.
        viewModel.pendingValue.onEach { items ->
            items ?: return@onEach
            AppBadgeManager.updateSettingCount(ExternalCountType.SQUARE, items.tabBadge)
            // The badge shows only when tabBadge is above zero, so a tabBadge of 0 sets the count
            // to 0 and hides the badge.
            AppBadgeManager.setSettingVisibility(BadgeTab.TAB_SQUARE, items.tabBadge > 0, 0)
            adapter.grounds.run {
                // The list is rebuilt from scratch on every value rather than diffed.
                clear()
                // Sections appear in sectionOrder's order; unknown keys fall to else and add
                // nothing, a repeated key adds its section again, and a null sectionOrder leaves
                // only the trailing margin.
                items.sectionOrder?.toList()?.forEach { order ->
                    when (order) {
                        ViewType.SEARCH_BAR.viewTypeKey -> {
                            items.playGroundSearchBar?.let { add(it) }
                        }

                        ViewType.CHECKIN_NOW.viewTypeKey -> {
                            items.playGroundCheckinNow?.apply {
                                // Check-in and live sections are added only when their show flag
                                // is set; most other sections are added whenever they are
                                // non-null.
                                if (show) add(this)
                            }
                        }

                        ViewType.LIVE.viewTypeKey -> {
                            items.playGroundLive?.apply {
                                if (show) add(this)
                            }
                        }

                        ViewType.LIVE_USER.viewTypeKey -> {
                            items.playGroundLiveUsers?.apply {
                                add(this)
                            }
                        }

                        ViewType.FORTUNE.viewTypeKey -> {
                            items.playGroundFortune?.apply {
                                add(this)
                            }
                        }

                        ViewType.SOLOGRAM.viewTypeKey -> {
                            items.playGroundSologram?.apply {
                                add(this)
                            }
                        }

                        ViewType.HOT_POSTS.viewTypeKey -> {
                            items.playGroundHotPost?.run {
                                // The fixed viewType string is written onto the response object
                                // itself before it is added, and the news and self meeting
                                // sections below do the same.
                                viewType = "love_kin"
                                add(this)
                            }
                        }

                        ViewType.NEWS.viewTypeKey -> {
                            items.playGroundNews?.run {
                                viewType = "dorvalia_news"
                                add(this)
                            }
                        }

                        ViewType.SELF_MEETING.viewTypeKey -> {
                            items.playGroundSelfMeeting?.run {
                                viewType =
                                    "self_meeting"
                                add(this)
                            }
                        }

                        ViewType.SQUARE_LIST.viewTypeKey -> {
                            // A margin spacer comes first, then each playground item is added as
                            // its own row; an empty or null list leaves just the margin.
                            add(PlayGroundMargin)
                            items.playgroundItems?.let { addAll(it) }
                        }

                        ViewType.IMPRESSION_SURVEY.viewTypeKey -> {
                            items.playGroundFirstImpression?.run {
                                add(this)
                            }
                        }

                        ViewType.WORLDCUP_PREVIEW.viewTypeKey -> {
                            items.playGroundWorldCupPreview?.run {
                                add(this)
                            }
                        }

                        ViewType.WORLDCUP.viewTypeKey -> {
                            items.playGroundIdealtypeWorldCup?.run {
                                add(this)
                            }
                        }

                        ViewType.SHORTCUTS.viewTypeKey -> {
                            items.playGroundShortCuts?.run {
                                add(this)
                                // A margin row always follows the shortcuts section.
                                add(PlayGroundMargin)
                            }
                        }

                        ViewType.YOUR_VOICE_V2.viewTypeKey -> {
                            items.playGroundVoice?.run {
                                add(this)
                            }
                        }

                        ViewType.PROFILE_CARE.viewTypeKey -> {
                            items.playGroundProfileCare?.run {
                                // Both profile-care sections are tagged with a banner version
                                // (FIRST here, SECOND for V2) before being added.
                                version = PlaygroundBannerVersion.FIRST
                                add(this)
                            }
                        }

                        ViewType.PROFILE_CARE_V2.viewTypeKey -> {
                            items.playGroundProfileCareV2?.run {
                                version = PlaygroundBannerVersion.SECOND
                                add(this)
                            }
                        }

                        ViewType.TONGTONG.viewTypeKey -> {
                            items.playGroundTongTong?.run {
                                add(this)
                            }
                        }

                        ViewType.IMAGE_BANNER.viewTypeKey -> {
                            items.playGroundImageBanner?.run {
                                add(this)
                            }
                        }

                        ViewType.CAROUSEL.viewTypeKey -> {
                            items.playGroundCarousel?.run {
                                // this.items is the carousel's own list, not the outer items
                                // value; the carousel is skipped when that list is empty.
                                if (this.items.isNotEmpty()) add(this)
                            }
                        }

                        ViewType.VOICE_CHAT.viewTypeKey -> {
                            items.playGroundVoiceChat?.run {
                                add(this)
                            }
                        }

                        ViewType.SELFMEETING_V2.viewTypeKey -> {
                            // The SELFMEETING_V2 key is filled from playGroundCommunity.
                            items.playGroundCommunity?.run {
                                add(this)
                            }
                        }

                        ViewType.SOLOGRAM_V2.viewTypeKey -> {
                            items.playGroundSologramV2?.run {
                                add(this)
                            }
                        }

                        ViewType.THIRD_PARTY_AD.viewTypeKey -> {
                            items.profileThirdPartyAd?.run {
                                add(this)
                            }
                        }

                        else -> Unit
                    }
                }
                // A trailing margin is always appended, so any non-null value yields at least one
                // row.
                add(PlayGroundMargin)
            }
            // A full notify is used because the whole list was replaced.
            adapter.notifyDataSetChanged()
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // accountPauseView is visible exactly while enabled is true.
        viewModel.enabled.onEach { enabled ->
            binding.accountPauseView.isVisible = enabled
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
