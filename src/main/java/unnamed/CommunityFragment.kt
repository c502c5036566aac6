/*
 * Hosts a tabbed community screen: a pager backed by TabFragmentAdapter is linked to a TabLayout
 * whose titles come from the adapter. Tab selections are pushed into the view model's position and
 * name values, and busy-state changes are forwarded to it. The base-class hooks act on the current
 * page only when it is added and implements ReloadableTabPage. Deep-link dispatch picks a tab by
 * its tag and waits until tabs exist.
 */
package unnamed

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.norlanor.presenter.community.CommunityViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class CommunityFragment : HiltBaseFragment() {
    /**
     * Assigned in onCreateView, so every method that reads it must run after the view has been
     * created.
     */
    lateinit var binding: FragmentCommunityBinding
    /**
     * Assigned in onViewCreated; onOpen, onFailed and dispatchUri read it and depend on that
     * order.
     */
    lateinit var adapter: TabFragmentAdapter
    internal val viewModel by viewModels<CommunityViewModel>()
    internal val fragmentsByTab = mapOf(
        "self_meeting" to SelfMeetingFragment(),
        "sologram" to SologramFragment(),
        "love_knowledge" to LoveKnowledgeFragment()
    )

    /**
     * Looks up the page at the pager's current position and calls onReleased only if that page is
     * attached and reloadable.
     */
    override fun onOpen() {
        val position = binding.pager.currentItem
        val fragment = adapter.getFragment(position)
        if (fragment != null && fragment.isAdded && fragment is ReloadableTabPage) {
            fragment.onReleased()
        }
    }

    override fun onReady() {
        AnalyticsTracker.logScreenName("community_a")
    }

    /**
     * Starts a tab refetch on the lifecycle coroutine scope without waiting for it, then disposes
     * the current reloadable page.
     */
    override fun onFailed() {
        lifecycle.coroutineScope.launch {
            viewModel.fetchTabs()
        }

        val position = binding.pager.currentItem
        val fragment = adapter.getFragment(position)
        if (fragment != null && fragment.isAdded && fragment is ReloadableTabPage) {
            fragment.dispose()
        }
    }

    /**
     * Returns the pager to the first tab, using the pager's default smooth scroll.
     */
    override fun onDismiss() {
        binding.pager.setCurrentItem(0)
    }

    /**
     * While the adapter has no fragments this re-posts itself every 200 ms, so it keeps retrying
     * until tabs exist or the fragment is removed.
     */
    override fun dispatchUri(uri: Uri?, identifier: String) {
        // Tabs are not populated yet; try again shortly.
        if (adapter.fragments.size == 0) {
            RxTimers.subscribeAfterDelay(200L) {
                if (isAdded) dispatchUri(uri, identifier)
            }
            return
        }
        // Finds the pager position registered for this tag, then jumps there without animation
        // only if it is not already shown.
        val position = adapter.indexOfTag(identifier)
        if (binding.pager.currentItem != position) {
            binding.pager.setCurrentItem(position, false)
        }

        uri?.let {
            if (!it.toString().startsWith("dorvalia://")) {
                WebLauncher.openUrl(requireContext(), 12, it.toString())
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCommunityBinding.inflate(LayoutInflater.from(requireActivity()), container, false)
        bindAccountBlock(binding.accountPauseView)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.accountPauseView.setOnClickListener {
            findNavController().navigate(CommunityDirections.actionToMyPage())
        }

        binding.chatLayout.setOnClickListener {
            binding.drawerLayout.visibility = View.VISIBLE
            viewModel.logListZzImp()
        }
        // Built from the activity, and attached before the mediator so that titles can be read for
        // each position.
        adapter = TabFragmentAdapter(requireActivity())
        binding.pager.adapter = adapter
        binding.pager.isNestedScrollingEnabled = true
        binding.tab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Sends both the index and the adapter's tab name so the view model keeps them in
                // step.
                viewModel.selectedTabPosition.value = tab.position
                viewModel.selectedTabNameFlow.value = adapter.getTabName(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        // attach() builds one tab per adapter page and labels it with getTitle.
        TabLayoutMediator(
            binding.tab,
            binding.pager
        ) { tab, position ->
            tab.text = adapter.getTitle(position)
        }.attach()
        // Runs on the fragment's lifecycleScope, while the busy-state collection below is tied to
        // the view's lifecycle.
        lifecycleScope.launch { fetchTabs() }
        // Forwards every busy-state change to the view model while the view's lifecycleScope
        // is active.
        BusyStates.shared
            .onEach { viewModel.onBusyStateChanged(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

}
