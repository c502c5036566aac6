/*
 * Shows one of two profile card grids: the to-me list when the instance is an AllCardToMeFragment
 * and the to-you list otherwise. Both are backed by an AllCardViewModel scoped to the activity.
 * Handler lambdas passed into CardListAdapter forward row clicks to the view model. LiveData
 * observers feed results back into the adapter, the subclass handlers or a profile launch. A
 * paging scroll listener asks for further pages, and its isLoading flag is cleared on refresh,
 * errors and load-more events so the next page can be requested.
 */
package unnamed

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.DorvaLia.R
import com.norlanor.dorvalia.data.entity.profile.Profile
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.norlanor.view.WrapGridLayoutManager
import kotlinx.coroutines.launch
import unnamed.DorvaLiaModal.Companion.setFirstButtonRes

open class ProfileListFragment : BaseFragment(), ReloadableTabPage {

    lateinit var preferenceManager: ConfigStorage

    lateinit var rootView: View

    /**
     * The view model is scoped to the host activity, so sibling fragments share the same instance
     * and its state.
     */
    val viewModel: AllCardViewModel by activityViewModels()

    /**
     * The adapter is lazy so the handler properties declared below are already set when it is
     * first built; an eager initializer here would receive them as null.
     */
    val adapter by lazy {
        CardListAdapter(interestListener, refreshHandler, scrollHandler, itemClickHandler, headerHandler, clickHandler, tipCloseHandler)
    }

    // The interested row's reject button: the shown profile is denied.
    val clickHandler: () -> Unit = {
        interestListener.onInterestDenied(viewModel.shownInterestIdx)
    }

    // The to-you guide's close button.
    val tipCloseHandler: () -> Unit = {
        viewModel.closeToYouTip()
    }

    /**
     * The launcher is registered in a property initializer so registration happens before the
     * fragment starts. Only a RESULT_OK result reloads the initial data; any other result is
     * ignored.
     */
    val activityResultLauncher = registerForActivityResult(
        StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            viewModel.loadInitialData()
        }
    }

    // The tool tip's "open all cards to me" button, with the last card's update time.
    val refreshHandler: (String) -> Unit = { refreshAction ->
        viewModel.updateCardNote(refreshAction)
    }

    // The tool tip's foreigner filter switch.
    val scrollHandler: (Boolean) -> Unit = { scrollAction ->
        viewModel.loadCardsWithForeigners(scrollAction)
    }

    // Loads the next page once the list is scrolled near its end
    val pagingListener = object : EndlessGridScrollListener(12) {
        // The list is chosen by runtime type: the to-me subclass loads its next page, and every
        // other instance loads the next to-you page.
        override fun onLoadMore() {
            if (this@ProfileListFragment is AllCardToMeFragment) {
                viewModel.loadMoreToMe()
                return
            }
            viewModel.loadMoreToYou()
        }
    }

    /**
     * Heart clicks and item clicks both pass the profile's userIdx to onItemClicked, which hands
     * it to viewInterest.
     */
    val interestListener = object : InterestTabListener {
        override fun onItemClicked(position: Int) {
            viewModel.viewInterest(position)
        }

        override fun onHeartClick(profile: Profile) = onItemClicked(profile.userIdx)

        override fun onItemClick(profile: Profile, position: Int) = onItemClicked(profile.userIdx)

        override fun onItemsRangeChanged(userIdx: Int, position: Int, size: Int) {
            viewModel.addInterest(userIdx, position, size)
        }

        override fun onInterestDenied(position: Int) {
            // The preference defaults to true, so the confirmation modal shows unless false has
            // been stored under this key. In the modal, only the yes button records the deny; the
            // no button adds none. When the modal is off, the deny goes straight to the view
            // model.
            if (preferenceManager.prefs.getBoolean("is_show_interest_message_denied", true)) {
                val title = if (FeatureFlagState(requireContext()).isMale()) R.string.interest_alert_denied_title_male
                else R.string.interest_alert_denied_title_female

                val builder = DorvaLiaModal(requireContext())
                builder.setTitleRes(title)
                builder.setMessageRes(R.string.interest_alert_denied_message)
                builder.setThirdButtonRes(R.string.yes_txt) {
                    viewModel.addInterestDenied(position)
                }
                builder.setFirstButtonRes(R.string.no_txt)
                builder.show()
                return
            }
            viewModel.addInterestDenied(position)
        }
    }

    // A card: (card idx, unread, tag, to me)
    val itemClickHandler: (Int, Boolean, String, Boolean) -> Unit = { status, unread, tag, my ->
        viewModel.updateCardStatus(tag, status, unread, my)
    }

    // The "more" row, with its list type
    val headerHandler: (String) -> Unit = { header ->
        viewModel.loadMore(header)
    }

    val stickyHeaderHolder by lazy { StickyHeaderHolder() }

    /**
     * Opens a profile screen; whatever result comes back, dispose resets paging and refreshes the
     * current list.
     */
    val permissionLauncher = registerForActivityResult(
        ProfileActivityContract
    ) {
        dispose()
    }

    /**
     * Resets the paging flag and then refreshes this instance's list. Any exception is recorded to
     * Crashlytics instead of being thrown, so a failed refresh does not crash the result callback.
     */
    override fun dispose() {
        try {
            pagingListener.isLoading = false
            if (this is AllCardToMeFragment) {
                viewModel.refreshToMe()
                return
            }
            viewModel.refreshToYou()
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        rootView = view
        // preferenceManager is set only here, so onInterestDenied would throw on the lateinit
        // field if it ran before the view was created.
        preferenceManager = ConfigStorage(requireContext())

        // Each branch starts its own list refresh and observes only its own list's LiveData
        // through viewLifecycleOwner, so the observers are dropped when the view is destroyed.
        if (this is AllCardToMeFragment) {
            viewModel.refreshToMe()
            val allCardFragment = this
            viewModel.snackBar.observe(viewLifecycleOwner) { allCardFragment.handleEventForCardNearby(it) }
            viewModel.toMeCardsLive.observe(viewLifecycleOwner) { allCardFragment.handleState(it) }
            viewModel.toMeScrollLive.observe(viewLifecycleOwner) { allCardFragment.handleFetchProfileState(it) }
            viewModel.interestOpenLive.observe(viewLifecycleOwner) { allCardFragment.handleFetchEvent(it) }
        } else {
            viewModel.refreshToYou()
            viewModel.toYouCardsLive.observe(viewLifecycleOwner) { adapter.submitList(it) }
            // A card was opened (its read state sent): its profile, as the to-me list does.
            viewModel.toYouScrollLive.observe(viewLifecycleOwner) { permissionLauncher.launch(ProfileArgs("all_card_to_you", it)) }
            viewModel.errorEvent.observe(viewLifecycleOwner) { pagingListener.isLoading = false }
        }

        // Collects load-more events for the view's lifetime, clearing the paging flag each time so
        // the scroll listener can request again.
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            viewModel.loadMoreEvent.collect { pagingListener.isLoading = false }
        }
    }

    /**
     * Lays the list out on a three-column grid, attaches the paging listener, the decoration and
     * the adapter, and then points the sticky header holder at the same adapter, recycler view and
     * header container.
     */
    fun setupRecyclerView(recyclerView: RecyclerView, stickyHeader: ViewGroup) {
        requireContext()
        val manager: GridLayoutManager = WrapGridLayoutManager(requireContext(), 3)
        manager.spanSizeLookup.isSpanIndexCacheEnabled = true
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // View types 5 and 6 take one column, everything else the full row
            override fun getSpanSize(position: Int): Int {
                // A position of -1, RecyclerView.NO_POSITION, skips the view type lookup and gets
                // the full row. For example, a type 5 item takes 1 of the 3 columns, so three such
                // cards share a row, while a header of any other type spans all 3.
                if (position != -1) {
                    val itemViewType = adapter.getItemViewType(position)
                    if (itemViewType == 5 || itemViewType == 6) {
                        return 1
                    }
                }
                return 3
            }
        }

        recyclerView.layoutManager = manager
        recyclerView.addOnScrollListener(pagingListener)
        recyclerView.addItemDecoration(ProfileItemDecoration())
        recyclerView.itemAnimator = null
        recyclerView.adapter = adapter

        stickyHeaderHolder.apply {
            stickyHeaderContainer = stickyHeader
            headerAdapter = adapter
            this.recyclerView = recyclerView
            itemAdapter = adapter
            recyclerView.addOnScrollListener(scrollListener)
            // Clears any header views left in the container before fixHeaderForRemove(false) runs.
            stickyHeaderContainer.removeAllViews()
            fixHeaderForRemove(false)
        }
    }

    /**
     * Extends InterestActionListener, redeclaring onItemsRangeChanged and adding callbacks for
     * item clicks and for denying an interest.
     */
    interface InterestTabListener : InterestActionListener {
        fun onItemClicked(position: Int)

        override fun onItemsRangeChanged(userIdx: Int, position: Int, size: Int)

        fun onInterestDenied(position: Int)
    }
}
