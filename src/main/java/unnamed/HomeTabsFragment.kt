/*
 * Hosts a horizontal tab strip and a child fragment container, and puts one of five page fragments
 * into the container when a tab is clicked, a URI is dispatched, the view is created or the screen
 * is dismissed. Every switch goes through showTab: it records the selected tab in the view model,
 * logs analytics for some tabs, replaces the container's content with the mapped page and pushes
 * the change onto the back stack. The back-stack listener keeps currentFragment in step when the
 * user pops back. The view model's homeTabs flow feeds the tab adapter, and an app event bus
 * refreshes the account-pause banner. binding exists only between onCreateView and onDestroyView,
 * so the !! uses rely on that order.
 */
package unnamed

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.DorvaLia.R
import com.norlanor.components.chat.ChatAreaView
import com.norlanor.presenter.main.component.AccountBlockView
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class HomeTabsFragment : InjectableFragmentBase() {
    private var binding: HomeTabsBinding? = null
    private val viewModel by viewModels<TabHomeViewModel>()
    /**
     * Null until the first showTab. It is written by showTab and by backStackListener, and read by
     * onReady, onOpen and onFailed to find the page now on screen.
     */
    var currentFragment: Fragment? = null
    /**
     * After a back navigation the container holds a different page than the last one shown, so the
     * page is read back from the container by id.
     */
    private val backStackListener = FragmentManager.OnBackStackChangedListener {
        currentFragment = childFragmentManager.findFragmentById(R.id.fragment_container)
    }
    private val tabSelectListener = object : TabSelectListener {
        override fun onTabClick(tabTag: String) {
            viewModel.onTabSelected(tabTag)
            // An unknown tag only notifies the view model. A tag whose page is already visible is
            // still passed to the view model before returning.
            fragmentsByTab[tabTag]?.let { fragment ->
                if (fragment.isVisible) {
                    return //중복 처리 막기
                }
                // A click on "together" is also logged before its fragment is swapped in.
                if (tabTag == "together") {
                    AnalyticsLogger.logEventName("push_noti_tap_click")
                }
                showTab(tabTag)
            }
        }
    }
    /**
     * Created on first access in onViewCreated. Tab clicks from the adapter are routed into
     * tabSelectListener.
     */
    private val adapter by lazy { HomeTabAdapter(tabSelectListener::onTabClick) }
    /**
     * Each page is created once along with this fragment and then reused. Every switch replaces
     * the container with the same instance, and any arguments set by showTab overwrite that
     * instance's earlier ones.
     */
    private val fragmentsByTab = linkedMapOf(
        "home" to TodayCardFragment(),
        "marker" to CardMarkersFragment(),
        "live" to LiveFragment(),
        "checkin" to PeopleAroundFragment(),
        "together" to TogetherFragment()
    )

    override fun getScreenTag(): String? = viewModel.screenName.value

    override fun onReady() {
        // Only three page types log a screen name here. The marker and together pages, or no page
        // at all, log nothing.
        when (currentFragment) {
            is TodayCardFragment -> AnalyticsLogger.logScreenName("home_main")
            is LiveFragment -> AnalyticsLogger.logScreenName("live_main")
            is PeopleAroundFragment -> AnalyticsLogger.logScreenName("nearby_main")
            else -> {
                // do nothing
            }
        }
    }

    override fun onOpen() {
        currentFragment?.let {
            // The isAdded check keeps the call from reaching a page that is not attached to this
            // fragment.
            if (it.isAdded && it is ReloadableTabPage) {
                it.onReleased()
            }
        }
    }

    override fun onClose() {
        // Closing runs the same teardown as a failure: the view model is reset and the current
        // page is disposed.
        onFailed()
    }

    override fun onFailed() {
        viewModel.reset()
        currentFragment?.let {
            if (it.isAdded && it is ReloadableTabPage) {
                it.dispose()
            }
        }
    }

    override fun onDismiss() {
        // Returns to home without the home analytics events. If home is already visible, only
        // selectedTab is updated.
        showTab("home", trackHomeTabSubsteps = false)
    }

    override fun dispatchUri(uri: Uri?, identifier: String) {
        // An empty tab list means the view model's load has not delivered yet. The retry happens
        // only once, after 200 ms: it calls showTab directly, skips the view-model reset and turns
        // analytics off.
        if (viewModel.homeTabs.value.isEmpty()) {
            // Tabs are not loaded yet, so try again after a short delay
            RxTimers.subscribeAfterDelay(200L) {
                showTab(identifier, uri = uri, trackHomeTabSubsteps = false)
            }
        } else {
            viewModel.reset()
            showTab(identifier, uri = uri)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = layoutInflater.inflate(R.layout.fragment_home, container, false)
        // Each required view is looked up in turn. A missing one is reported through missingId,
        // and onCreateView then returns null without building the binding. The chat view and the
        // fragment container are only checked for presence and are not kept.
        val accountPauseView = ViewFinder.findChildViewById(R.id.account_pause_view, rootView) as AccountBlockView?
            ?: return missingId(rootView, R.id.account_pause_view)
        ViewFinder.findChildViewById(R.id.chat, rootView) as ChatAreaView?
            ?: return missingId(rootView, R.id.chat)
        val chatLayout = ViewFinder.findChildViewById(R.id.chat_layout, rootView) as ConstraintLayout?
            ?: return missingId(rootView, R.id.chat_layout)
        val drawerLayout = ViewFinder.findChildViewById(R.id.drawer_layout, rootView) as ConstraintLayout?
            ?: return missingId(rootView, R.id.drawer_layout)
        ViewFinder.findChildViewById(R.id.fragment_container, rootView) as FragmentContainerView?
            ?: return missingId(rootView, R.id.fragment_container)
        val profileImage = ViewFinder.findChildViewById(R.id.profile_image, rootView) as AppCompatImageView?
            ?: return missingId(rootView, R.id.profile_image)
        val tabLayout = ViewFinder.findChildViewById(R.id.tab_layout, rootView) as RecyclerView?
            ?: return missingId(rootView, R.id.tab_layout)
        binding = HomeTabsBinding(
            root = rootView as ConstraintLayout,
            accountPauseView = accountPauseView,
            chatLayout = chatLayout,
            drawerLayout = drawerLayout,
            profileImage = profileImage,
            tabLayout = tabLayout
        )
        // The pause view gets this setup before onViewCreated sets its visibility and click
        // listener.
        bindAccountBlock(accountPauseView)
        return binding!!.root
    }

    private fun missingId(rootView: View, id: Int): View? {
        // getResourceName turns the numeric id into its resource name, so the report names the
        // missing view.
        ErrorReporter.throwNullPointer("Missing required view with ID: " + rootView.resources.getResourceName(id))
        // This line is reached only if the reporter call returns.
        return null
    }

    override fun onDestroyView() {
        // The listener is removed here and added again in onViewCreated, so a recreated view never
        // has it registered twice.
        childFragmentManager.removeOnBackStackChangedListener(backStackListener)
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.run {
            // The banner is hidden when isPaused is true and shown otherwise. The same rule is
            // applied again on every AppEventBus event.
            accountPauseView.visibility = if (preferenceManager.isPaused) {
                View.GONE
            } else {
                View.VISIBLE
            }
            accountPauseView.setOnClickListener {
                onReleaseAccountButtonClicked()
            }
            profileImage.setOnClickListener {
                openProfile()
            }
            tabLayout.overScrollMode = View.OVER_SCROLL_NEVER
            tabLayout.adapter = adapter
            tabLayout.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            tabLayout.addItemDecoration(SpacingItemDecoration())
        }
        showTab("home", trackHomeTabSubsteps = false)
        childFragmentManager.addOnBackStackChangedListener(backStackListener)
        viewModel.load()
        // Collection lasts until the view lifecycle is destroyed. Each emitted tab list replaces
        // the adapter's list.
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            viewModel.homeTabs.collect { tabs -> adapter.submitList(tabs) }
        }
        AppEventBus.events.onEach {
            // A safe call is used because binding is nulled in onDestroyView.
            binding?.accountPauseView?.visibility = if (preferenceManager.isPaused) View.GONE else View.VISIBLE
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * type must be a key of fragmentsByTab; any other value only sets selectedTab. If the target
     * page is already visible, the method returns after setting selectedTab, with no analytics and
     * no transaction.
     */
    fun showTab(type: String, uri: Uri? = null, trackHomeTabSubsteps: Boolean = true) {
        viewModel.selectedTab.value = type
        fragmentsByTab[type]?.let { newFragment ->
            if (newFragment.isVisible) {
                return
            }
            // Only home, live and checkin have analytics branches. The marker and together tabs
            // log nothing here.
            if (trackHomeTabSubsteps) {
                when (type) {
                    "home" -> {
                        AnalyticsLogger.logScreenName("home_main")
                        AnalyticsLogger.logEventName("home_main_tap_click")
                    }
                    "live" -> {
                        // For example, a URI with event_from=push logs live_main with from="push".
                        // Without the parameter, or without a URI, the bundle stays empty.
                        val param = uri?.getQueryParameter("event_from")
                        val bundle = Bundle()
                        if (param != null) {
                            bundle.putString("from", param)
                        }
                        AnalyticsLogger.logScreenView(bundle, "live_main")
                        AnalyticsLogger.logEventName("home_live_tap_click")
                    }
                    "checkin" -> {
                        AnalyticsLogger.logScreenName("nearby_main")
                        AnalyticsLogger.logEventName("home_near_tap_click")
                    }
                }
            }

            childFragmentManager.beginTransaction().apply {
                // A non-null URI is handed to the page as its "Uri" argument. When there is no
                // URI, the reused instance keeps whatever arguments it had before.
                uri?.let {
                    val bundle = Bundle()
                    bundle.putParcelable("Uri", it)
                    newFragment.arguments = bundle
                }
                replace(R.id.fragment_container, newFragment)
            }.also {
                // Every switch is pushed onto the back stack, so pressing back returns to the
                // previous tab and triggers backStackListener.
                it.addToBackStack(null)
                it.commit()
            }
            // This is set at once, although commit applies the transaction later.
            currentFragment = newFragment
        }
    }
}
