/*
 * Hosts the today-card tab. It inflates its binding, collects the view model's UI state and events
 * for as long as the view lives, and then starts the first card load. Pausing removes a pending
 * scroll callback, and resuming sets the prompt's visibility. binding is only assigned in
 * onCreateView, so touching it earlier throws.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.DorvaLia.R
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Implements ReloadableTabPage; dispose() reloads the cards and onReleased() acts on the list's
 * RecyclerView.
 */
class TodayCardFragment : InjectableTodayCardFragment(),
    ReloadableTabPage {

    lateinit var binding: FragmentTodayCardBinding
    lateinit var toaster: Toaster
    private val viewModel by viewModels<TodayCardMainViewModel>()

    override fun dispose() {
        viewModel.loadTodayCards()
    }

    override fun onReleased() {
        (binding.todayCardMain.binding.recyclerView as RecyclerView).scrollToPosition(0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTodayCardBinding.inflate(inflater)
        return binding.root
    }

    override fun onPause() {
        val mainView = binding.todayCardMain
        // Removes the pending scrollListener post, so it cannot run while the fragment is paused.
        mainView.mainHandler.removeCallbacks(mainView.scrollListener)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.todayCardNotiPopup.apply {
            // Checked again on every resume, so the prompt follows the latest result of
            // shouldShowPrompt().
            visibility = if (shouldShowPrompt()) View.VISIBLE else View.GONE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Injector.Holder.graph.eventSend().sendFacebook(context, getString(R.string.screen_tab_today_fb))

        // Both collectors are scoped to viewLifecycleOwner, so they stop when the view is
        // destroyed.
        viewModel.uiState.onEach(TodayCardsObserveContinuation(this)).launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.eventFlow.onEach(TodayCardEventHandler(this)).launchIn(viewLifecycleOwner.lifecycleScope)

        // This runs after both collectors start, so the first load's emissions reach them.
        dispose()
    }
}
