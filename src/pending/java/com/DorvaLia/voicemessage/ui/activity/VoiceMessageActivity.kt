/*
 * Runs a tabbed voice-message screen: a horizontal RecyclerView of tabs sits above a container
 * that holds one fragment at a time. onCreate builds the view binding by hand and reads the
 * requested tab and the extras into the view model. It then observes the tab, popup and candy
 * status LiveData and starts a tab fetch, whose results go to TabsLoadHandler and
 * TabsErrorHandler, both built on the view model. Tab or popup status can show MAIN or RECORD, but
 * STORE and MY_VOICE_DETAIL wait for candy success. showTab records the tab in both the field and
 * the view model before it replaces the container fragment.
 */
package com.DorvaLia.voicemessage.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.DorvaLia.R
import com.DorvaLia.api.models.voice.TabInfo
import com.DorvaLia.manager.CommonDorvaliaCommandManager
import unnamed.BaseActivity
import com.DorvaLia.ui.components.badge.CountBadgeView
import com.google.gson.annotations.SerializedName
import databinding.ActivityBlockFriendsMainBinding
import fragments.MainFragment
import fragments.RecordFragment
import unnamed.StoreFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import kotlin.jvm.internal.ImageBinding
import listeners.TabClickSubscriber
import rx.ErrorHandler
import rx.clicks
import viewmodels.ErrorHandlers
import viewmodels.TabsErrorHandler
import viewmodels.TabsLoadHandler
import unnamed.VoiceMessageViewModel
import viewmodels.VoiceMessageViewModelFactory2
import unnamed.ViewFinder
import java.io.Serializable
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class VoiceMessageActivity : BaseActivity() {
    companion object {
        /**
         * Only "tab" carries a value here. "from" and "voice_story_idx" are stored as null, so
         * onCreate reads "from" as null and getInt gives the default 0 for the story index.
         */
        fun start(context: Context, to: String) {
            Intent(context, VoiceMessageActivity::class.java).apply {
                putExtra("tab", to)
                putExtra("from", null as String?)
                putExtra("voice_story_idx", null as Serializable?)
            }.also {
                context.startActivity(it)
            }
        }
    }

    lateinit var binding: ActivityBlockFriendsMainBinding
    /**
     * Built once on first use from whatever the popup and candy LiveData hold at that moment.
     * Missing candy values become 0, and later LiveData updates do not reach this same instance.
     */
    private val mainFragment by lazy {
        val helpTooltip = viewModel.popUpPagesLiveData.value?.helpPage
        val metaData = viewModel.candyLiveData.value
        MainFragment().apply {
            arguments = bundleOf(
                MainFragment.MainFragmentArgs.HELP_TOOL_TIP.key to helpTooltip,
                MainFragment.MainFragmentArgs.CANDY_PROFILE_SELECT.key to (metaData?.profileOpenCandy ?: 0),
                MainFragment.MainFragmentArgs.CANDY_PREV_VOICE.key to (metaData?.previousUserCandy ?: 0),
                MainFragment.MainFragmentArgs.CANDY_STORY_VOICE.key to (metaData?.playStoryVoice ?: 0),
            )
        }
    }
    /**
     * Reads viewModel.from on first use. onCreate sets that value before any observer can call
     * showTab.
     */
    private val recordFragment by lazy {
        val from = viewModel.from
        RecordFragment().apply {
            arguments = bundleOf("from" to from)
        }
    }
    /**
     * Like mainFragment, the candy values are frozen at first use. That is why STORE is only shown
     * after candy success.
     */
    private val storeFragment by lazy {
        val metaData = viewModel.candyLiveData.value
        StoreFragment().apply {
            arguments = bundleOf(
                StoreFragment.StoreFragmentArgs.CANDY_PROFILE_SELECT.key to (metaData?.profileOpenCandy
                    ?: 0),
                StoreFragment.StoreFragmentArgs.CANDY_PREV_VOICE.key to (metaData?.previousUserCandy
                    ?: 0),
                StoreFragment.StoreFragmentArgs.CANDY_STORY_VOICE.key to (metaData?.playStoryVoice
                    ?: 0),
            )
        }
    }
    private val fragmentManager by lazy {
        supportFragmentManager
    }
    /**
     * Uses VoiceMessageViewModelFactory2 through ViewModelProvider, so the view model outlives
     * this activity instance across configuration changes. The lazy fragments above do not.
     */
    val viewModel by lazy {
        ViewModelProvider(
            owner = this,
            factory = VoiceMessageViewModelFactory2()
        )[VoiceMessageViewModel::class.java]
    }
    /**
     * Starts as MAIN and is overwritten from the "tab" extra in onCreate and on every showTab
     * call.
     */
    private var currentTab: TabType = TabType.MAIN
    /**
     * Passes showTab as the tab click callback, so a tapped tab goes through the same path as the
     * status observers.
     */
    private val adapter by lazy {
        TabAdapter(viewModel, ::showTab)
    }

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bindingRoot = layoutInflater.inflate(R.layout.activity_voice_message, null, false)
        // Each required child view is looked up in turn, and a missing one throws at once with its
        // resource name.
        val backButton = ViewFinder.findChildViewById(R.id.voice_main_back, bindingRoot) as AppCompatImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + bindingRoot.resources.getResourceName(R.id.voice_main_back)
            )
        val mainContainer = ViewFinder.findChildViewById(R.id.voice_message_main_container, bindingRoot) as FrameLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: " + bindingRoot.resources.getResourceName(R.id.voice_message_main_container)
            )
        val toolBar = ViewFinder.findChildViewById(R.id.voice_message_tool_bar, bindingRoot) as ConstraintLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: " + bindingRoot.resources.getResourceName(R.id.voice_message_tool_bar)
            )
        val tabList = ViewFinder.findChildViewById(R.id.voice_msg_tab_list, bindingRoot) as RecyclerView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + bindingRoot.resources.getResourceName(R.id.voice_msg_tab_list)
            )
        // 3 selects this layout's variant of the shared binding class
        binding = ActivityBlockFriendsMainBinding(bindingRoot as ConstraintLayout, backButton, mainContainer, toolBar, tabList, 3)
        setContentView(binding.root)
        // A missing extras bundle, a missing "tab" key or an unknown value all fall back to MAIN.
        // A value matches when it equals a TabType's view string.
        currentTab =
            when (intent?.extras?.getString("tab")) {
                TabType.MAIN.view -> {
                    TabType.MAIN
                }
                TabType.RECORD.view -> {
                    TabType.RECORD
                }
                TabType.STORE.view -> {
                    TabType.STORE
                }
                TabType.MY_VOICE_DETAIL.view -> {
                    TabType.MY_VOICE_DETAIL
                }
                else -> TabType.MAIN
            }
        viewModel.from = intent?.extras?.getString("from")
        // This is null only when there are no extras at all. An absent or null "voice_story_idx"
        // comes back as 0.
        viewModel.storyIdx = intent?.extras?.getInt("voice_story_idx")
        // Each emission replaces the whole list and redraws every row.
        viewModel.tabsLiveData.observe(this@VoiceMessageActivity) {
            adapter.tabs.clear()
            adapter.tabs.addAll(it)
            adapter.notifyDataSetChanged()
        }
        viewModel.tabsStatusLiveData.observe(this@VoiceMessageActivity) {
            when (it) {
                Status.SUCCESS -> {
                    // STORE, and MY_VOICE_DETAIL which ends on it, are left to the candy observer
                    // below, so the lazy storeFragment reads candyLiveData only after it has a value.
                    if (currentTab != TabType.STORE && currentTab != TabType.MY_VOICE_DETAIL) showTab(currentTab)
                }
                // A failed tab load closes the screen instead of showing a fragment.
                Status.ERROR -> {
                    finish()
                }
                else -> {
                    // do nothing.
                }
            }
        }
        viewModel.popUpPagesLiveData.observe(this@VoiceMessageActivity) {
        }
        viewModel.popUpStateLiveData.observe(this@VoiceMessageActivity) {
            when (it) {
                Status.SUCCESS -> {
                }
                Status.ERROR -> {
                    // A failed popup load still shows the tab, except STORE and MY_VOICE_DETAIL,
                    // which wait for candy data.
                    if (currentTab != TabType.STORE && currentTab != TabType.MY_VOICE_DETAIL) showTab(currentTab)
                }
                else -> {
                    // Do nothing.
                }
            }
        }
        viewModel.candyResponseLiveData.observe(this@VoiceMessageActivity) {
        }
        // Shows whatever tab is current, whatever its type. For MAIN or RECORD this can be a
        // second showTab after the one from tab status.
        viewModel.candyStateLiveData.observe(this@VoiceMessageActivity){
            when(it){
                Status.SUCCESS -> {
                    showTab(currentTab)
                }
                Status.ERROR -> {
                }
                else -> {
                    // Do nothing.
                }
            }
        }

        (binding.backButton as AppCompatImageView).setOnClickListener(this::onClick)

        (binding.tabList as RecyclerView).layoutManager =
            AutoMeasureLinearLayoutManager(this).apply {
                orientation = LinearLayoutManager.HORIZONTAL
                isAutoMeasureEnabled = true
            }
        (binding.tabList as RecyclerView).adapter = adapter
        (binding.tabList as RecyclerView).animation = null
        // Tabs are observed on the main thread, and ErrorHandlers supplies the fallback stream for
        // errors. The subscription goes into the view model's disposables, not the adapter's.
        viewModel.disposables.add(
            viewModel.repository.fetchTabs().observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(ErrorHandlers)
                .subscribe(TabsLoadHandler(viewModel), TabsErrorHandler(viewModel))
        )
    }

    /**
     * Sends the current tab to the view model again on every resume, including after returning
     * from MyVoiceMessageActivity.
     */
    override fun onResume() {
        super.onResume()
        viewModel.setCurrentTab(currentTab)
    }

    /**
     * The screen stays on only while the activity is visible; onStop clears the flag again.
     */
    override fun onStart() {
        super.onStart()
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onStop() {
        super.onStop()
        window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * Disposes every tab click subscription before the view hierarchy goes away.
     */
    override fun onDestroy() {
        adapter.disposables.clear()
        super.onDestroy()
    }

    /**
     * Only the back button is wired to this handler.
     */
    private fun onClick(view: View) {
        when (view) {
            binding.backButton -> {
                finish()
            }
        }
    }

    /**
     * The tab is recorded before the fragment transaction, so the view model sees the new tab even
     * in the MY_VOICE_DETAIL case, which re-enters with STORE.
     */
    fun showTab(type: TabType) {
        currentTab = type
        viewModel.setCurrentTab(currentTab)
        when (type) {
            TabType.MAIN -> {
                fragmentManager.commit {
                    replace(
                        R.id.voice_message_main_container,
                        mainFragment
                    )
                }
            }
            TabType.RECORD -> {
                fragmentManager.commit {
                    replace(
                        R.id.voice_message_main_container,
                        recordFragment
                    )
                }
            }
            TabType.STORE -> {
                fragmentManager.commit {
                    replace(
                        R.id.voice_message_main_container,
                        storeFragment
                    )
                }
            }
            TabType.MY_VOICE_DETAIL -> {
                val storyIdx = viewModel.storyIdx
                // Both null and 0 count as no story. For example, a launch through start() yields
                // 0, so nothing is opened and only STORE is shown.
                if (storyIdx != null && storyIdx != 0) {
                    val profileOpen = viewModel.candyLiveData.value?.profileOpenCandy
                    val intent = Intent(this, MyVoiceMessageActivity::class.java).apply {
                        putExtra("voice_story_idx", storyIdx)
                        putExtra("profile_open", profileOpen)
                    }
                    startActivity(intent)
                }
                // This recursion ends after one step, because the STORE branch does not call
                // showTab again. currentTab ends as STORE, beneath the opened detail screen if
                // there is one.
                showTab(TabType.STORE)
            }
        }
    }

    /**
     * A null URL is ignored. Otherwise the parsed Uri goes to CommonDorvaliaCommandManager with
     * this activity as context.
     */
    fun openDeepLink(url: String?) {
        if (url != null) {
            CommonDorvaliaCommandManager.executeOrOpenUrl(Uri.parse(url), this, null)
        }
    }

    /**
     * Rows are drawn from the tabs list, which the activity's tabsLiveData observer fills. Click
     * streams live in one shared CompositeDisposable for the adapter's whole lifetime.
     */
    class TabAdapter(
        val viewModel: VoiceMessageViewModel,
        val onTabClick: (tab: TabType) -> Unit
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        val tabs = ArrayList<TabInfo>()
        val disposables = CompositeDisposable()

        override fun getItemCount(): Int {
            return tabs.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is TabViewHolder) {
                val item = tabs[position]
                // A null active flag counts as inactive and gets the second background.
                val isActive = if (item.active == true) true else false
                if (isActive) {
                    holder.container.setBackgroundResource(R.drawable.rect_round_6dp_6375fa)
                } else {
                    holder.container.setBackgroundResource(R.drawable.rect_round_6dp_3e4674)
                }

                ImageBinding.bindImage(holder.icon, item.iconUrl)
                holder.titleView.text = item.title
                holder.coinIcon.visibility = if (item.hasCoinBadge == true) View.VISIBLE else View.GONE
                // A null or empty badge is hidden as INVISIBLE, so it keeps its space. The early
                // return skips setText.
                if(item.badgeText.isNullOrEmpty()){
                    holder.badgeView.visibility = View.INVISIBLE
                    return
                }else{
                    holder.badgeView.visibility = View.VISIBLE
                }
                holder.badgeView.setText(item.badgeText)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val holder = TabViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_voice_msg_tab, parent, false)
            )
            // The subscription is kept in the adapter's disposables, not per holder, and is
            // cleared when the activity is destroyed. throttleFirst drops taps within 500
            // ms of the last accepted one.
            disposables.add(
                holder.container.clicks()
                    .throttleFirst(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .subscribe(
                        TabClickSubscriber(
                            this,
                            holder
                        ), ErrorHandler
                    )
            )

            return holder
        }
    }

    /**
     * Finds each row view once at creation, so binding does no lookups. Each lookup fails if the
     * item layout lacks that id.
     */
    class TabViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val container: ConstraintLayout = view.findViewById(R.id.cl_voice_msg_tab_button)
        val icon: AppCompatImageView = view.findViewById(R.id.iv_voice_msg_tab_icon)
        val titleView: TextView = view.findViewById(R.id.tv_voice_msg_tab_title)
        val badgeView: CountBadgeView = view.findViewById(R.id.bv_voice_msg_tab_count)
        val coinIcon: AppCompatImageView = view.findViewById(R.id.iv_voice_msg_tab_coin)
    }

    /**
     * The null attribute set and zero style values give plain defaults. Orientation is set to
     * horizontal by the caller after construction.
     */
    private class AutoMeasureLinearLayoutManager(context: Context) : LinearLayoutManager(
        context, null, 0, 0
    ) {
        /**
         * Reports true whatever value the setter was given.
         */
        override fun isAutoMeasureEnabled(): Boolean {
            return true
        }
    }

    /**
     * The view strings are what onCreate compares against the "tab" extra. The SerializedName
     * values are the same strings, for Gson.
     */
    enum class TabType(val view: String) {
        @SerializedName("main")
        MAIN("main"),

        @SerializedName("record")
        RECORD("record"),

        @SerializedName("store")
        STORE("store"),

        @SerializedName("my_voice_detail")
        MY_VOICE_DETAIL("my_voice_detail")
    }
}
