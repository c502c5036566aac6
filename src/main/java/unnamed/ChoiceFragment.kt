/*
 * Shows the choice screen, where only the one of eight status sub-views paired with the
 * ChoiceViewModel's current status is visible, and toolbar, page, timer and count updates are
 * pushed into the sub-views. onCreateView must run first, because it sets the binding that onOpen,
 * refreshChoices and the observers from onViewCreated read. Closing the screen, a failure, each
 * third-party ad or click emission, and each reload signal (after 1.5 s) call refreshChoices,
 * which reloads history and profile and resets the ad click count. Stopping the fragment restarts
 * the countdown for the current status through updateTimer.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import com.DorvaLia.R
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.norlanor.dorvalia.data.entity.choice.ChoiceStatusCode
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ChoiceFragment : InjectableChoiceFragment() {
    /**
     * Set in onCreateView, so any code that reads it before then throws on the uninitialized
     * lateinit property.
     */
    private lateinit var binding: FragmentChoiceBinding
    /**
     * Both view models are scoped to the host activity, so every fragment of that activity shares
     * these instances and their state.
     */
    val mainViewModel: MainViewModel by activityViewModels()
    val choiceViewModel: ChoiceViewModel by activityViewModels()

    override fun onOpen() {
        // A null status or any status other than CHOICE leaves the list where it is.
        choiceViewModel.statusStateView.value?.let {
            if (it == ChoiceStatusCode.CHOICE) {
                binding.fragmentChoiceSelect.binding.recyclerView.scrollToPosition(0)
            }
        }
    }

    override fun onClose() {
        refreshChoices()
    }

    override fun onReady() {
        AnalyticsTracker.logScreenName("choice_main")
    }

    override fun onFailed() {
        val historyState = choiceViewModel.historyState
        val history = historyState.value
        historyState += null
        refreshChoices()
    }

    /**
     * Empty until onViewCreated fills it, so a status update that arrives before then changes no
     * visibility.
     */
    private var statusViewsView = listOf<Pair<ChoiceStatusCode, View>>()

    override fun onDestroy() {
        try {
            if (view == null) {
                super.onDestroy()
                return
            }
        } catch (e: Exception) {
            Firebase.crashlytics.log("remove observer error")
            Firebase.crashlytics.recordException(e)
        }
        super.onDestroy()
    }

    override fun onStop() {
        super.onStop()
        // Runs after the base stop, so each time the fragment stops, the countdown is rebuilt from
        // whatever status is current.
        updateTimer()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passing no parent means the container's layout params are not applied to the root, and
        // returning it lets the framework attach it.
        val rootView = LayoutInflater.from(requireActivity()).inflate(R.layout.fragment_choice, null, false)
        binding = FragmentChoiceBinding.bind(rootView)
        bindAccountBlock(binding.accountPauseView)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.chatAreaVisible = !preferenceManager.isRecentChecked()
        binding.toolbar.selectMenu(1, false)

        // The order does not affect display, because the status observer below compares each code
        // with the current status on its own.
        statusViewsView = listOf(
            Pair(ChoiceStatusCode.CHOICE, binding.fragmentChoiceSelect),
            Pair(ChoiceStatusCode.WAITING, binding.fragmentChoiceWaiting),
            Pair(ChoiceStatusCode.EMPTY, binding.fragmentChoiceEmpty),
            Pair(ChoiceStatusCode.WARNED, binding.fragmentChoiceWarn),
            Pair(ChoiceStatusCode.OFFLINE, binding.fragmentChoiceOffline),
            Pair(ChoiceStatusCode.TURNOFF, binding.fragmentChoiceOff),
            Pair(ChoiceStatusCode.TIMED, binding.fragmentChoiceIntro),
            Pair(ChoiceStatusCode.RECOMMEND, binding.fragmentChoiceRecommend)
        )

        binding.toolbar.chatAreaVisible = !preferenceManager.isRecentChecked()

        // If registering an observer throws IllegalArgumentException, only its message is logged,
        // and any other exception is recorded in full; observers registered before the failure
        // stay active.
        try {
            mainViewModel.badgeCountFlow.observe(viewLifecycleOwner) { count ->
                binding.toolbar.setBadgeCount(count)
            }

            // Tied to the view lifecycle, so it stops when the view is destroyed.
            choiceViewModel.thirdPartyAdFlowView.collectIn(viewLifecycleOwner.lifecycleScope) {
                refreshChoices()
            }

            mainViewModel.boolFlow.observe(viewLifecycleOwner) { visible ->
                binding.toolbar.chatAreaVisible = visible
            }

            choiceViewModel.reloadStateView.observe(viewLifecycleOwner) {
                // Every reload signal posts its own delayed refresh on the root view, so two
                // signals 100 ms apart cause two refreshes.
                binding.root.postDelayed({
                    refreshChoices()
                }, 1500)
            }

            // Shows only the view registered for the current status
            choiceViewModel.statusStateView.observe(viewLifecycleOwner) { status ->
                statusViewsView.forEach { (code, statusView) ->
                    statusView.visibility = if (code == status) View.VISIBLE else View.GONE
                }
            }

            choiceViewModel.pageStateView.observe(viewLifecycleOwner) { page ->
                binding.fragmentChoiceSelect.setPage(page)
            }

            choiceViewModel.introTimerStateView.observe(viewLifecycleOwner) { timer ->
                binding.fragmentChoiceIntro.setTimer(timer)
            }

            choiceViewModel.countStateView.observe(viewLifecycleOwner) { count ->
                binding.fragmentChoiceWaiting.setCount(count)
            }

            choiceViewModel.navigationEventsView.observe(viewLifecycleOwner) {
                // Only OpenChoiceProfile events act here, opening the profile screen with "choice"
                // as its source and the event's userIdx.
                if (it is OpenChoiceProfile) startActivity(ProfileActivityContract.createIntent(requireContext(), ProfileArgs("choice", it.userIdx, null, false, false, false)))
            }

            choiceViewModel.clickFlowView.onEach {
                refreshChoices()
            }.launchIn(viewLifecycleOwner.lifecycleScope)
        } catch (e: IllegalArgumentException) {
            Firebase.crashlytics.log(e.message ?: "observeData error")
        } catch (e: Exception) {
            Firebase.crashlytics.recordException(e)
        }
    }


     /**
      * Requests page 0 of the choice history with a null second argument and passes any result to
      * onHistoryLoaded. The subscription goes into the view model's disposables, so it is tied to
      * the view model rather than to this fragment's view. It then loads profile and history,
      * shows the notification prompt only if it asks to be shown, and resets the ad click count.
      */
     fun refreshChoices() {
        val viewModel = choiceViewModel
        viewModel.choiceRepository.fetchChoiceHistory(0, null)
            .applyIoMainSingle()
            .subscribeBy(
                onError = {},
                onSuccess = { viewModel.onHistoryLoaded(it) }
            )
            .addTo(viewModel.disposables)
        choiceViewModel.loadProfileAndHistory()

        binding.fragmentChoiceNotificationEncourage.let {
            it.visibility = if (it.shouldShowPrompt()) View.VISIBLE else View.GONE
        }

        choiceViewModel.thirdPartyAdClickCount = 0

    }

    /**
     * Always cancels the current timer first. For CHOICE it restarts from the choice data's time
     * through reloadEventsView, and for TIMED it restarts from the intro timer's timeCount through
     * countdownEventsView. Any other status, or a null value along either path, leaves no timer
     * running.
     */
    fun updateTimer() {
        choiceViewModel.cancelTimer()
        when (choiceViewModel.statusStateView.value) {
            ChoiceStatusCode.CHOICE -> {
                choiceViewModel.choiceStateView.value?.data?.time?.let {
                    choiceViewModel.reloadEventsView += CountdownEvent.Started(it)
                }
            }
            ChoiceStatusCode.TIMED -> {
                choiceViewModel.introTimerStateView.value?.let {
                    choiceViewModel.countdownEventsView += CountdownEvent.Started(it.timeCount)
                }
            }
            else -> {}
        }
    }
}
