/*
 * Shows a three-column grid of live sections and keeps it in step with LiveSectionsViewModel. The
 * view binding lives from onCreateView to onDestroyView, and every other callback reaches it with
 * binding!!, so those callbacks must run while the view exists. onViewCreated wires clicks to
 * view-model calls, sets up the grid, and starts three collectors tied to the view lifecycle:
 * empty-state visibility, live-off visibility and the section list. Only after that does it ask
 * for sections. dispose asks for them again, and onStop tears down the more button's subscriptions
 * and the download task.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.norlanor.view.WrapGridLayoutManager
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class LiveFragment : NoInjectionHiltFragment(), ReloadableTabPage {

    private val adapter by lazy { LiveSectionAdapter() }
    private val viewModel: LiveSectionsViewModel by viewModels()

    /**
     * Null outside the view's lifetime; any binding!! reached after onDestroyView throws.
     */
    private var binding: LiveFragmentBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val newBinding = LiveFragmentBinding.inflate(inflater, container, false)
        binding = newBinding
        return newBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.moreButton.moreDataListener = { viewModel.loadMoreLiveList() }
        binding!!.moreButton.setOnRemainFinished { viewModel.end() }

        binding!!.liveOffContainer.setOnClickListener { viewModel.onLiveTurnOff() }

        binding!!.liveEmpty.setReloadClickListener { viewModel.onRegionClicked() }

        val manager = WrapGridLayoutManager(requireContext(), 3)
        val spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // Each position's width in columns comes from the adapter, so one row can hold
            // anything from one wide item to three single-span items.
            override fun getSpanSize(position: Int): Int = adapter.getSpanSize(position)
        }
        // Caches span indices so lookups need not rescan from position 0, which relies on
        // adapter.getSpanSize giving stable answers between data changes.
        spanSizeLookup.isSpanIndexCacheEnabled = true
        manager.spanSizeLookup = spanSizeLookup
        binding!!.liveRecyclerView.layoutManager = manager
        binding!!.liveRecyclerView.adapter = adapter

        // The key is null until loaded, then the empty flag, so only changes in emptiness pass:
        // unloaded → hidden; loaded with empty=true → shown; a later empty=true state is dropped.
        viewModel
            .state
            .distinctUntilChangedBy { value -> if (value.isLoaded) value.empty else null }
            .onEach { state -> binding!!.liveEmpty.isVisible = state.isLoaded && state.empty }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // The live-off notice shows while the member's live is off; its click turns live back on.
        viewModel
            .state
            .onEach { state -> binding!!.liveOffContainer.isVisible = state?.isLiveOn == false }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel
            .sections
            .onEach { sections -> adapter.submitList(sections) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Runs after the collectors start, so their first emission already follows this fetch.
        viewModel.fetchSections()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onReleased() {
        // Scrolls the grid back to the first item.
        binding!!.liveRecyclerView.scrollToPosition(0)
    }

    override fun dispose() {
        viewModel.fetchSections()
    }

    override fun onStop() {
        super.onStop()
        // Disposes the more button's two subscriptions, if present, so they stop when the fragment
        // stops.
        binding!!.moreButton.apply {
            candyDisposable?.dispose()
            remindDisposable?.dispose()
        }

        VideoDownloadManager.instance.task?.cancel(true)
    }
}
