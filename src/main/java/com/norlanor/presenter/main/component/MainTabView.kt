/*
 * Hosts six tab fragments in one container and switches among them by showing one and hiding the
 * rest, driven by taps on a bottom bar. The init block adds every fragment in a single transaction
 * and wires each tab layout to selectTab. selectTab calls the TabChoiceBaseFragment callbacks,
 * updates the icon selection, records currentPosition and posts the position to MainViewModel.
 * Badge settings are observed with one TabVisibilityObserver between attach and detach. The
 * context must be a FragmentActivity and a LifecycleOwner, or the casts throw.
 */
package com.norlanor.presenter.main.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.activity.ComponentActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.viewmodel.CreationExtras
import com.DorvaLia.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.norlanor.presenter.chat_list.ChatListFragment
import com.norlanor.presenter.main.entity.MainLandingData
import unnamed.AllCardFragmentFactory
import unnamed.AppBadgeManager
import unnamed.BadgeTab
import unnamed.ChoiceFragment
import unnamed.CommunityFragment
import unnamed.ActivityUtils
import unnamed.HomeTabsFragment
import unnamed.MainBottomBinding
import unnamed.MainTab
import unnamed.MainViewModel
import unnamed.PlayGroundFragment
import unnamed.ProfileStatusViewModel
import unnamed.TabChoiceBaseFragment
import unnamed.TabVisibilityObserver

class MainTabView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs, 0) {

    companion object {
        /**
         * Index into fragments, so 0 is HomeTabsFragment; refreshCurrentTab falls back to it while
         * no tab is selected.
         */
        const val DEFAULT_TAB = 0

        // Signals the profile status to refresh and returns to the home tab.
        @JvmStatic
        fun reset(view: MainTabView) {
            // A new Any() never equals the previous value, so each reset counts as a fresh
            // trigger; passing true then asks the home fragment for onReady.
            view.profileStatusViewModel.refreshTrigger.value = Any()
            view.selectTab(MainTab.HOME.position, true)
        }
    }

    @JvmField
    val binding: MainBottomBinding
    /**
     * Built by AllCardFragmentFactory on first read, which happens when init builds the fragments
     * list.
     */
    private val allCardFragment: TabChoiceBaseFragment by lazy(AllCardFragmentFactory())
    /**
     * List order defines tab positions and must match tabIcons and the layout list in
     * hideTabLayout.
     */
    val fragments: List<Fragment>
    private val activity: FragmentActivity
    private val tabIcons: List<AppCompatImageView>
    /**
     * Scoped to the activity's ViewModelStore, so the instance is shared with anything else using
     * that activity; the owner is only resolved on first use, not at construction.
     */
    private val viewModel: MainViewModel by run {
        val owner by lazy(LazyThreadSafetyMode.NONE) {
            ActivityUtils.findActivity(this@MainTabView.context) as ComponentActivity
        }
        ViewModelLazy(
            MainViewModel::class,
            { owner.viewModelStore },
            { (owner as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory },
            { (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty }
        )
    }
    /**
     * Same activity-scoped lazy lookup as viewModel, for the profile status.
     */
    private val profileStatusViewModel: ProfileStatusViewModel by run {
        val owner by lazy(LazyThreadSafetyMode.NONE) {
            ActivityUtils.findActivity(this@MainTabView.context) as ComponentActivity
        }
        ViewModelLazy(
            ProfileStatusViewModel::class,
            { owner.viewModelStore },
            { (owner as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory },
            { (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty }
        )
    }

    /**
     * Stays -1 until selectTab first runs; only selectTab changes it.
     */
    var currentPosition: Int
        private set

    init {
        // Inflated without attaching so the returned view is the layout root, which is then added
        // and bound.
        val view = LayoutInflater.from(context).inflate(R.layout.main_bottom_view, this, false).also {
            addView(it)
        }
        binding = MainBottomBinding.bind(view)
        fragments = listOf(
            //새 카드
            HomeTabsFragment(),
            //테스트 앤 초이스
            ChoiceFragment(),
            //커뮤니티
            CommunityFragment(),
            //전체 카드
            allCardFragment,
            //채팅
            ChatListFragment(),
            //놀이터
            PlayGroundFragment()
        )
        activity = context as FragmentActivity

        tabIcons = listOf(binding.home, binding.choice, binding.community, binding.allCard, binding.chatList, binding.playground)

        currentPosition = -1

        // All fragments are added at once and stay added; switching tabs only toggles visibility.
        // Index 3 is tagged with its runtime class name because the factory picks the concrete
        // type.
        activity.supportFragmentManager.beginTransaction().also {
            fragments.apply {
                it.add(R.id.main_frame_layout, this[0], HomeTabsFragment::class.java.simpleName)
                it.add(R.id.main_frame_layout, this[1], ChoiceFragment::class.java.simpleName)
                it.add(R.id.main_frame_layout, this[2], CommunityFragment::class.java.simpleName)
                it.add(R.id.main_frame_layout, this[3], this[3]::class.java.simpleName)
                it.add(R.id.main_frame_layout, this[4], ChatListFragment::class.java.simpleName)
                it.add(R.id.main_frame_layout, this[5], PlayGroundFragment::class.java.simpleName)
            }

            // commit() schedules the transaction, so isAdded checks in selectTab can be false
            // until it has run.
            it.commit()
        }

        // The current icon state is passed as scrollUp, so only a tap on the already-selected tab
        // triggers onReady.
        binding.homeLayout.setOnClickListener {
            selectTab(MainTab.HOME.position, binding.home.isSelected)
        }
        binding.chatListLayout.setOnClickListener {
            selectTab(MainTab.CHAT.position, binding.chatList.isSelected)
        }
        binding.allCardLayout.setOnClickListener {
            selectTab(MainTab.ALL_CARD.position, binding.allCard.isSelected)
        }
        binding.communityLayout.setOnClickListener {
            selectTab(MainTab.COMMUNITY.position, binding.community.isSelected)
        }
        binding.choiceLayout.setOnClickListener {
            selectTab(MainTab.CHOICE.position, binding.choice.isSelected)
        }
        binding.playgroundLayout.setOnClickListener {
            selectTab(MainTab.PLAYGROUND.position, binding.playground.isSelected)
        }
    }

    /**
     * Example: selectTab(2, false) from tab 0 calls onOpen on the community fragment, selects icon
     * 2, dismisses and hides the other five, shows index 2 with onFailed, sets currentPosition to
     * 2 and posts 2. An out-of-range position throws inside the try and is recorded; every
     * fragment then gets hidden, no icon is selected and currentPosition is unchanged.
     */
    fun selectTab(position: Int, scrollUp: Boolean) {
        try {
            val selectedFragment = fragments[position]
            if (selectedFragment.isAdded && selectedFragment is TabChoiceBaseFragment) {
                if (scrollUp) {
                    selectedFragment.onReady()
                }
                selectedFragment.onOpen()
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        tabIcons.forEachIndexed { index, appCompatImageView ->
            appCompatImageView.isSelected = index == position
        }

        // Each fragment gets its own committed transaction.
        for ((index, fragment) in fragments.withIndex()) {
            if (index == position) {
                activity.supportFragmentManager.beginTransaction().apply {
                    show(fragment)
                    commit()
                }
                if (fragment.isAdded && fragment is TabChoiceBaseFragment) {
                    fragment.onFailed()
                }
                currentPosition = position
            } else {
                if (fragment.isAdded && fragment is TabChoiceBaseFragment) {
                    fragment.onDismiss()
                }
                activity.supportFragmentManager.beginTransaction().apply {
                    hide(fragment)
                    commit()
                }
            }
        }

        // Posted even when position was out of range.
        viewModel.badgeCountChannel.value = position
    }

    /**
     * Needs a selected tab: with currentPosition at -1 the lookup throws. Fragments that are not
     * TabChoiceBaseFragment, or a null tag, yield an empty string.
     */
    fun getSubTab() = (fragments[currentPosition] as? TabChoiceBaseFragment)?.getScreenTag().orEmpty()

    /**
     * Re-runs onReady then onClose on the visible tab without changing which fragment is shown.
     */
    fun refreshCurrentTab() {
        if (currentPosition == -1) {
            selectTab(DEFAULT_TAB, true)
            return
        }

        val fragment = fragments[currentPosition]

        if (fragment.isAdded && fragment is TabChoiceBaseFragment) {
            fragment.onReady()
            fragment.onClose()
        }
    }

    /**
     * Null data or a tabIndex outside the fragment range does nothing. For example, tabIndex 4
     * with an empty identifier and a uri selects tab 4 with scrollUp true, then calls
     * executeMainLanding. If the cast fails or that call yields null, it returns before the
     * identifier step. A non-empty identifier is passed on together with the uri, which may be
     * null.
     */
    fun handleLanding(data: MainLandingData?) {
        if (data == null) {
            return
        }
        val uri = data.uri
        val identifier = data.identifier
        val tabIndex = data.tabIndex

        if (tabIndex < 0 || tabIndex >= fragments.size) {
            return
        }

        selectTab(tabIndex, identifier.isEmpty())

        if (uri != null) {
            (fragments[tabIndex] as? TabChoiceBaseFragment)?.executeMainLanding(uri) ?: return
        }
        if (identifier.isNotEmpty()) {
            (fragments[tabIndex] as? TabChoiceBaseFragment)?.handleUriWithIdentifier(
                uri,
                identifier
            )
        }
    }

    /**
     * Only hides the bar entry; the fragment stays added and selectTab can still show it. An index
     * outside 0 to 5 throws.
     */
    fun hideTabLayout(tabIndex: Int) {
        val lis = listOf<View>(
            binding.homeLayout,
            binding.choiceLayout,
            binding.communityLayout,
            binding.allCardLayout,
            binding.chatListLayout,
            binding.playgroundLayout
        )

        lis[tabIndex].visibility = GONE
    }

    /**
     * Settings for which getCachedSetting returns null are skipped. All six share one observer and
     * use the activity as lifecycle owner.
     */
    override fun onAttachedToWindow() {
        AppBadgeManager.getCachedSetting(BadgeTab.TAB_NEW_CARD)
            ?.observe(context as LifecycleOwner, tabChangeListener)
        AppBadgeManager.getCachedSetting(BadgeTab.TAB_CHOICE)
            ?.observe(context as LifecycleOwner, tabChangeListener)
        AppBadgeManager.getCachedSetting(BadgeTab.TAB_ALL_CARD)
            ?.observe(context as LifecycleOwner, tabChangeListener)
        AppBadgeManager.getCachedSetting(BadgeTab.TAB_COMMUNITY)
            ?.observe(context as LifecycleOwner, tabChangeListener)
        AppBadgeManager.getCachedSetting(BadgeTab.TAB_CHAT)
            ?.observe(context as LifecycleOwner, tabChangeListener)
        AppBadgeManager.getCachedSetting(BadgeTab.TAB_SQUARE)
            ?.observe(context as LifecycleOwner, tabChangeListener)
        super.onAttachedToWindow()
    }

    /**
     * Mirrors onAttachedToWindow, removing the same observer from each of the six settings.
     */
    override fun onDetachedFromWindow() {
        AppBadgeManager.getCachedSetting(BadgeTab.TAB_NEW_CARD)?.removeObserver(tabChangeListener)
        AppBadgeManager.getCachedSetting(BadgeTab.TAB_CHOICE)?.removeObserver(tabChangeListener)
        AppBadgeManager.getCachedSetting(BadgeTab.TAB_ALL_CARD)?.removeObserver(tabChangeListener)
        AppBadgeManager.getCachedSetting(BadgeTab.TAB_COMMUNITY)?.removeObserver(tabChangeListener)
        AppBadgeManager.getCachedSetting(BadgeTab.TAB_CHAT)?.removeObserver(tabChangeListener)
        AppBadgeManager.getCachedSetting(BadgeTab.TAB_SQUARE)?.removeObserver(tabChangeListener)
        super.onDetachedFromWindow()
    }

    /**
     * Initialized after the init block in declaration order, which works because it is first read
     * in onAttachedToWindow, after construction.
     */
    private val tabChangeListener = TabVisibilityObserver(this)
}
