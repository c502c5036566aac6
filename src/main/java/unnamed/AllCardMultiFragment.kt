/*
 * Shows two pages of cards in a ViewPager2 with a TabLayout, plus a chat area, a drawer area, an
 * account block view and a push-notification prompt. onCreateView inflates the layout, checks that
 * every required child view exists and builds the binding. onViewCreated then wires the pager, the
 * tabs and the view-model observers, so the binding must exist before any other callback touches
 * it. Screen state comes from an activity-scoped AllCardViewModel and from the shared BusyStates
 * flow. handleUri reads a user index from a link and, after a short delay, opens
 * ReceiveInterestMessageActivity; an earlier pending launch is cancelled first.
 */
package unnamed

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.DorvaLia.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.norlanor.components.chat.ChatAreaView
import com.norlanor.components.encourage.push.banner.PushNotificationPromptView
import com.norlanor.presenter.home.base.view.BaseFragmentOfflineView
import com.norlanor.presenter.interest.receive.ReceiveInterestMessageActivity
import com.norlanor.presenter.main.component.AccountBlockView
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class AllCardMultiFragment : TabChoiceBaseFragment() {

    /**
     * Jumps back to page 0; binding is lateinit, so this throws if it runs before onCreateView has
     * set it.
     */
    override fun onOpen() {
        binding.viewPager.currentItem = 0
    }

    /**
     * Assigned in onCreateView only when every required child view is found; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentAllcardMultiBinding
    /**
     * Lazy, so the pages are created once per fragment instance; onFailed indexes these
     * fragments by pager position.
     */
    private val pagerAdapter by lazy { PagerAdapterFactory().allcardMultiPagerAdapter(this) }
    /**
     * activityViewModels scopes this view model to the host activity, so other fragments of that
     * activity share the same instance and its state.
     */
    private val viewModel by activityViewModels<AllCardViewModel>()

    /** The pager's pages, which the tab listener reaches by tab position. */
    val adapter: FragmentListAdapter get() = pagerAdapter

    /** A tab was left: both lists load again, so each tab shows its latest cards. */
    fun refreshTabs() {
        viewModel.refreshToYou()
        viewModel.refreshToMe()
    }
    /**
     * getString needs an attached context, so the first read must happen while the fragment is
     * attached; after that the two strings are cached.
     */
    val titles by lazy {
        listOf(
            getString(R.string.fragment_all_card_multi_you_like),
            getString(R.string.fragment_all_card_multi_like_you)
        )
    }
    /**
     * registerForActivityResult must be called before the fragment is created, which a field
     * initializer satisfies.
     */
    private val activityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), LandingResultCallback(this))

    /**
     * Cancels any earlier pending launch, so only the latest link opens a screen. For
     * "?user_idx=42" the activity opens with 42; if user_idx is missing or not an integer, such as
     * "abc", toIntOrNull gives null and nothing opens. The job runs in the lifecycle scope, so it
     * is cancelled if the lifecycle is destroyed during the delay.
     */
    override fun handleUri(uri: Uri) {
        landingJob?.cancel()
        landingJob = lifecycle.coroutineScope.launch {
            delay(200)
            uri.getQueryParameter("user_idx")?.toIntOrNull()?.let {
                activityLauncher.launch(
                    ReceiveInterestMessageActivity.createIntent(
                        requireContext(),
                        it,
                        true
                    )
                )
            }
        }
    }

    /**
     * Holds the one pending delayed launch from handleUri, or null if no link has been handled
     * yet.
     */
    private var landingJob: Job? = null

    override fun onDismiss() {
    }

    override fun onReady() {
        AnalyticsTracker.logScreenName("w_liked_me_main")
    }

    override fun onResume() {
        super.onResume()
        // Checked again on every resume, so the prompt follows the current result of
        // shouldShowPrompt rather than the result at view creation.
        binding.notificationEncourage.apply {
            visibility = if (shouldShowPrompt()) View.VISIBLE else View.GONE
        }
    }

    /**
     * Finds the page fragment by the pager's current position. It disposes that page only if the
     * fragment is added and is a ReloadableTabPage; otherwise it does nothing.
     */
    override fun onFailed() {
        val currentFragment =
            pagerAdapter.fragments[binding.viewPager.currentItem]
        if (currentFragment.isAdded) {
            if (currentFragment is ReloadableTabPage) {
                currentFragment.dispose()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The blocked state is read once, when the view is created; the chat area does not update
        // if the state changes later.
        binding.chatLayout.visibility = if (getAccountState().isBlocked()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        
        binding.chatLayout.setOnClickListener(OpenChatClickListener(this))
        bindAccountBlock(binding.accountPauseView)
        binding.drawerLayout.setOnClickListener(DrawerClickListener(this))

        binding.viewPager.adapter = pagerAdapter
        // Keeps up to two pages on each side of the current page alive, so switching tabs does not
        // destroy and rebuild the pages.
        binding.viewPager.offscreenPageLimit = 2
        
        binding.tabLayout.addOnTabSelectedListener(TabSelectionListener(this))
        
        // The adapter must already be set on the pager, because TabLayoutMediator.attach throws if
        // ViewPager2 has no adapter.
        TabLayoutMediator(binding.tabLayout, binding.viewPager, TabConfigurationStrategy(this)).attach()

        // Each observer is bound to viewLifecycleOwner, so it stops when the view is destroyed and
        // is not duplicated when the view is recreated.
        viewModel.cardCountLive.observe(viewLifecycleOwner, CardCountHandler())

        viewModel.toYouCountLive.observe(viewLifecycleOwner, ToYouCountHandler(this))

        viewModel.errorLive.observe(viewLifecycleOwner, ErrorMessageObserver(this))
        viewModel.errorEvent.observe(viewLifecycleOwner, ErrorEventHandler(this))
        viewModel.loadingLive.observe(viewLifecycleOwner, CandyLackObserver(this))

        run {
            viewModel.busyLive.onEach {
                when (it) {
                    is BusyState.On -> Unit
                    is BusyState.Off -> Unit
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)
            // The shared busy flow shows or hides the loading indicator. Collection is tied to the
            // view's lifecycle scope and ends with the view.
            BusyStates.shared.onEach {
                when (it) {
                    is BusyState.On -> showLoading()
                    is BusyState.Off -> hideLoading()
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A null parent with attachToRoot false means the layout params of the XML root are not
        // resolved against the container.
        val rootView =
            LayoutInflater.from(requireActivity()).inflate(R.layout.fragment_allcard_multi, null, false)
        // Required view resolution for ID: account_pause_view (type: AccountBlockView)
        val accountPauseView: AccountBlockView = ViewBindings.findChildViewById<AccountBlockView>(rootView, R.id.account_pause_view) ?: return rootView.missingView(R.id.account_pause_view)
        
        // The chat and layout_scroll_tab views are looked up only to confirm that they exist; the
        // results are not kept.
        ViewBindings.findChildViewById<ChatAreaView>(rootView, R.id.chat) ?: return rootView.missingView(R.id.chat)
        
        val chatLayout: ConstraintLayout = ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.chat_layout) ?: return rootView.missingView(R.id.chat_layout)
        
        val drawerLayout: ConstraintLayout = ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.drawer_layout) ?: return rootView.missingView(R.id.drawer_layout)

        // Required view resolution for ID: fragment_all_card_notification_encourage (type: PushNotificationPromptView)
        val notificationEncourage: PushNotificationPromptView = ViewBindings.findChildViewById<PushNotificationPromptView>(rootView, R.id.fragment_all_card_notification_encourage) ?: return rootView.missingView(R.id.fragment_all_card_notification_encourage)

        // Required view resolution for ID: fragment_allcard_offline (type: BaseFragmentOfflineView)
        val offline: BaseFragmentOfflineView = ViewBindings.findChildViewById<BaseFragmentOfflineView>(rootView, R.id.fragment_allcard_offline) ?: return rootView.missingView(R.id.fragment_allcard_offline)
        
        ViewBindings.findChildViewById<HorizontalScrollView>(rootView, R.id.layout_scroll_tab) ?: return rootView.missingView(R.id.layout_scroll_tab)
        
        val profileImage: AppCompatImageView = ViewBindings.findChildViewById<AppCompatImageView>(rootView, R.id.profile_image) ?: return rootView.missingView(R.id.profile_image)
        
        val tabLayout: TabLayout = ViewBindings.findChildViewById<TabLayout>(rootView, R.id.tab_layout) ?: return rootView.missingView(R.id.tab_layout)
        
        val viewPager: ViewPager2 = ViewBindings.findChildViewById<ViewPager2>(rootView, R.id.view_pager) ?: return rootView.missingView(R.id.view_pager)

        // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
        this.binding = FragmentAllcardMultiBinding(
            rootView as ConstraintLayout,
            accountPauseView,
            chatLayout,
            drawerLayout,
            notificationEncourage,
            offline,
            profileImage,
            tabLayout,
            viewPager
        )

        this.bindAccountBlock(this.binding.accountPauseView)
        return this.binding.root
    }

    /**
     * Reports the missing ID by name and returns null, which onCreateView returns as its view. The
     * fragment then has no view, onViewCreated is not called, and binding stays unset.
     */
    private fun View.missingView(missingId: Int): View? {
        ErrorReporter.fail("Missing required view with ID: ${resources.getResourceName(missingId)}")
        return null
    }
}
