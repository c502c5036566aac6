/*
 * Hosts a voice-message screen: a horizontal strip of tabs in a RecyclerView above one fragment
 * container, with the tab list and its labels coming from VoiceMessageViewModel LiveData. The
 * starting tab comes from saved state, then the "tab" intent extra, and showTab is the only place
 * that swaps fragments and records currentTab. STORE and MY_VOICE_DETAIL open only when candyState
 * emits, while the other tabs open at the end of onCreate. Several observers send URLs from the
 * view model to CommonDorvaliaCommandManager. Volume keys drive the media stream, and the screen
 * stays on while the activity is visible.
 */
package com.norlanor.presenter.voicemessage.ui.activity

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.net.Uri
import android.os.Bundle
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView

import androidx.activity.SystemBarStyle
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.DorvaLia.R
import com.google.gson.annotations.SerializedName
import com.norlanor.components.badge.CountBadgeView
import com.norlanor.manager.CommonDorvaliaCommandManager
import com.norlanor.dorvalia.data.entity.voice.TabInfo

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

import java.util.concurrent.TimeUnit

import unnamed.InjectableActivity
import unnamed.RootLayoutBinding
import unnamed.RxErrorHandler
import unnamed.StoreFragment
import unnamed.ViewClickObservable
import unnamed.VoiceListenFragment
import unnamed.VoiceMessageViewModel
import unnamed.VoiceMsgRecordFragment
import unnamed.applyWindowInsetsPadding
import unnamed.inflate
import unnamed.loadImage

/**
 * currentTab survives recreation as its view string, written in onSaveInstanceState and read back
 * at the start of onCreate.
 */
class VoiceMessageActivity : InjectableActivity() {

    private lateinit var binding: RootLayoutBinding

    /**
     * The lazy fragments are each created once per activity instance, so switching back to a tab
     * reattaches the same fragment object through replace.
     */
    private val mainFragment by lazy { VoiceListenFragment() }
    private val recordFragment by lazy { VoiceMsgRecordFragment() }
    // Built with the prices, so the store tab is shown only once they have loaded.
    private val storeFragment by lazy {
        // This is read once, when the fragment is first built; if candyState is still null then,
        // every price argument is 0 and stays 0, because lazy caches the fragment.
        val candy = viewModel.candyState.value
        StoreFragment().apply {
            arguments = bundleOf(
                StoreFragment.StoreFragmentArgs.CANDY_PROFILE_SELECT.key to (candy?.profileOpenCandy ?: 0),
                StoreFragment.StoreFragmentArgs.CANDY_PREV_VOICE.key to (candy?.previousUserCandy ?: 0),
                StoreFragment.StoreFragmentArgs.CANDY_STORY_VOICE.key to (candy?.playStoryVoice ?: 0),
            )
        }
    }
    private val fragmentManagerLazy by lazy { supportFragmentManager }
    private val viewModel by viewModels<VoiceMessageViewModel>()

    private var currentTab: Tab = Tab.MAIN

    /**
     * The view string is the single key for the "tab" intent extra, the saved state and
     * TabInfo.view; SerializedName gives Gson the same strings.
     */
    enum class Tab(val view: String) {
        @SerializedName("main") MAIN("main"),
        @SerializedName("record") RECORD("record"),
        @SerializedName("store") STORE("store"),
        @SerializedName("my_voice_detail") MY_VOICE_DETAIL("my_voice_detail");

        companion object {
            /**
             * Returns null for a null or unmatched string, for example "foo", so callers either
             * fall back to MAIN or ignore the click.
             */
            fun fromView(view: String?): Tab? = entries.firstOrNull { it.view == view }
        }
    }

    private val tabAdapter by lazy {
        // A click whose item maps to no Tab yields null and is dropped here.
        TabAdapter(viewModel) { tab ->
            tab?.let { showTab(it) }
        }
    }

    override val statusBarStyle: SystemBarStyle get() = SystemBarStyle.dark(0)

    override val navigationBarStyle: SystemBarStyle get() = SystemBarStyle.dark(0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RootLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.applyWindowInsetsPadding()

        // A missing or unknown "tab" extra falls back to MAIN; the end of onCreate opens it, or
        // the prices' arrival for STORE and MY_VOICE_DETAIL.
        currentTab = savedInstanceState?.getString("current_tab")?.let { Tab.fromView(it) }
            ?: Tab.entries.firstOrNull { it.view == intent?.extras?.getString("tab") } ?: Tab.MAIN

        viewModel.apply {
            // getInt returns 0 rather than null when the key is absent, and showTab treats 0 the
            // same as null.
            this@VoiceMessageActivity.viewModel.pendingText = intent?.extras?.getString("from")
            this@VoiceMessageActivity.viewModel.pendingCount = intent?.extras?.getInt("voice_story_idx")
            // The metadata, title and description observers only redraw the tab strip; the
            // message, pop-up and ad observers each pass their URL to openDeepLink.
            metaDataState.observe(this@VoiceMessageActivity) {
                tabAdapter.notifyDataSetChanged()
            }
            messageState.observe(this@VoiceMessageActivity) { url ->
                openDeepLink(url)
            }

            popUpPagesData.observe(this@VoiceMessageActivity) { url ->
                openDeepLink(url)
            }

            titleState.observe(this@VoiceMessageActivity) {
                tabAdapter.notifyDataSetChanged()
            }

            // STORE, and MY_VOICE_DETAIL which ends on it, open once the prices are in.
            candyState.observe(this@VoiceMessageActivity) {
                // Trace: starting on MY_VOICE_DETAIL, the first emission runs showTab, which ends
                // in showTab(STORE), so currentTab becomes STORE and later emissions only replace
                // the store fragment again.
                if (currentTab == Tab.STORE || currentTab == Tab.MY_VOICE_DETAIL) showTab(currentTab)
            }

            tabsState.observe(this@VoiceMessageActivity) { items ->
                tabAdapter.items.clear()
                tabAdapter.items.addAll(items ?: emptyList())
                tabAdapter.notifyDataSetChanged()
            }

            descriptionState.observe(this@VoiceMessageActivity) {
                tabAdapter.notifyDataSetChanged()
            }
            adState.observe(this@VoiceMessageActivity) { url ->
                openDeepLink(url)
            }
        }

        binding.imageView.setOnClickListener {
            finish()
        }

        binding.recyclerView.layoutManager = AutoMeasureLinearLayoutManager(this)
            .apply {
                orientation = RecyclerView.HORIZONTAL
                // With reverseLayout the first item is placed at the end side, which is the right
                // in left-to-right layouts.
                reverseLayout = true
            }
        binding.recyclerView.adapter = tabAdapter
        binding.recyclerView.animation = null

        viewModel.apply {
            // onErrorResumeNext re-emits the same error, so failures still reach
            // onVoiceMessageDataFailed; the subscription is held in the view model's disposable.
            compositeDisposable.add(
                repository.loadVoiceMessageData()
                    .observeOn(AndroidSchedulers.mainThread())
                    .onErrorResumeNext { error: Throwable -> Single.error(error) }
                    .subscribe(
                        Consumer { data ->
                            onVoiceMessageDataLoaded(data)
                        },
                        Consumer { error ->
                            onVoiceMessageDataFailed(error)
                        },
                    ),
            )
        }
        // The two price-dependent tabs are left to the candyState observer above.
        if (currentTab != Tab.STORE && currentTab != Tab.MY_VOICE_DETAIL) showTab(currentTab)
    }

    private fun showTab(tab: Tab) {
        // currentTab is set before anything else so that loadMessage, the candy observer and saved
        // state all see the new tab.
        currentTab = tab
        viewModel.loadMessage(currentTab)
        when (tab) {
            Tab.MAIN -> {
                fragmentManagerLazy.commit { replace(R.id.voice_message_main_container, mainFragment) }
            }
            Tab.RECORD -> {
                fragmentManagerLazy.commit { replace(R.id.voice_message_main_container, recordFragment) }
            }
            Tab.STORE -> {
                fragmentManagerLazy.commit { replace(R.id.voice_message_main_container, storeFragment) }
            }
            Tab.MY_VOICE_DETAIL -> {
                viewModel.apply {
                    // The detail screen starts only for a nonzero pendingCount; the store tab
                    // follows either way, and loadMessage runs once for each of the two tabs.
                    if (pendingCount == null || pendingCount == 0) {
                        Unit
                    } else {
                        val intValue = pendingCount?.toInt() ?: return@apply
                        val candy = candyState.value?.profileOpenCandy
                        val detailIntent = Intent(this@VoiceMessageActivity, MyVoiceMessageActivity::class.java)
                        detailIntent.putExtra("voice_story_idx", intValue)
                        // The extra may be null when candyState has no value yet.
                        detailIntent.putExtra("profile_open", candy)
                        startActivity(detailIntent)
                    }
                }
                showTab(Tab.STORE)
            }
        }
    }

    private fun openDeepLink(url: String?) {
        // A null URL does nothing.
        url?.let {
            CommonDorvaliaCommandManager.executeOrOpenUrl(Uri.parse(it), this)
        }
    }

    // Volume keys always adjust the media stream on this screen.
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Other keys go to the default handling; volume keys are consumed, and the direction -1 or
        // 1 matches AudioManager's lower and raise adjustments.
        if (keyCode !in listOf(KeyEvent.KEYCODE_VOLUME_UP, KeyEvent.KEYCODE_VOLUME_DOWN)) return super.onKeyDown(keyCode, event)
        val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val direction = if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) -1 else 1
        audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, direction, AudioManager.FLAG_SHOW_UI)
        return true
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        // Consuming the release too keeps the system from acting on the key's up event.
        if (keyCode !in listOf(KeyEvent.KEYCODE_VOLUME_UP, KeyEvent.KEYCODE_VOLUME_DOWN)) return super.onKeyUp(keyCode, event)
        return true
    }

    override fun onResume() {
        super.onResume()
        // volumeControlStream also points hardware volume at media, and each resume reloads the
        // message for the tab now shown.
        volumeControlStream = AudioManager.STREAM_MUSIC
        viewModel.loadMessage(currentTab)
    }

    override fun onStart() {
        super.onStart()
        // Added in onStart and cleared in onStop, so the screen is kept on only while the activity
        // is visible.
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onStop() {
        super.onStop()
        window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("current_tab", currentTab.view)
    }

    override fun onDestroy() {
        // Disposes the click subscriptions of every holder the adapter created before the activity
        // tears down.
        tabAdapter.clickDisposable.clear()
        super.onDestroy()
    }

    /**
     * Binds TabInfo rows and reports clicks as a Tab through onTabSelected; it keeps no selection
     * state, since the active flag comes from each item.
     */
    class TabAdapter(
        private val viewModel: VoiceMessageViewModel,
        private val onTabSelected: (tab: Tab?) -> Unit,
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        val items = ArrayList<TabInfo>()

        val clickDisposable = CompositeDisposable()

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as? TabViewHolder)?.run {
                val item = items[position]

                (item.active == true)
                    .let { isActive ->
                        if (isActive) {
                            // The active flag picks one of two rounded backgrounds, and null
                            // counts as inactive.
                            tabButton.setBackgroundResource(R.drawable.rect_round_6dp_6375fa)
                        } else {
                            tabButton.setBackgroundResource(R.drawable.rect_round_6dp_3e4674)
                        }
                    }
                iconView.loadImage(item.iconUrl)

                titleView.text = item.title
                coinIcon.visibility = if (item.hasCoinBadge == true) View.VISIBLE else View.GONE
                countBadge.run {
                    // INVISIBLE rather than GONE keeps the badge's space, so a tab's layout does
                    // not shift when its badge empties.
                    item.badgeText.takeIf { !it.isNullOrEmpty() }
                        ?.let {
                            visibility = View.VISIBLE
                            setText(item.badgeText)
                        } ?: run {
                        visibility = View.INVISIBLE
                    }
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = TabViewHolder(parent.inflate(R.layout.item_voice_msg_tab, parent, false))
            .apply {
                viewModel.apply {
                    // These subscriptions go into the adapter's disposable, so they live until
                    // the activity is destroyed, not for the life of the holder.
                    this@TabAdapter.clickDisposable.add(
                        ViewClickObservable(tabButton)
                            .throttleFirst(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                            .subscribe(
                                Consumer {
                                    onTabSelected(
                                        Tab.fromView(items.getOrNull(adapterPosition)?.view),
                                    )
                                },
                                RxErrorHandler.ErrorLogger(),
                            ),
                    )
                }
            }
    }

    class TabViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Each lookup throws a NullPointerException if the inflated layout lacks that id.
         */
        val tabButton: ConstraintLayout = view.findViewById(R.id.cl_voice_msg_tab_button)!!
        val iconView: AppCompatImageView = view.findViewById(R.id.iv_voice_msg_tab_icon)!!
        val titleView: TextView = view.findViewById(R.id.tv_voice_msg_tab_title)!!
        val countBadge: CountBadgeView = view.findViewById(R.id.bv_voice_msg_tab_count)!!
        val coinIcon: AppCompatImageView = view.findViewById(R.id.iv_voice_msg_tab_coin)!!
    }

    class AutoMeasureLinearLayoutManager(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) :
        LinearLayoutManager(context, attrs, defStyleAttr, defStyleRes) {

        /**
         * Auto-measure lets a wrap_content RecyclerView size itself to its children.
         */
        override fun isAutoMeasureEnabled(): Boolean = true
    }

    /**
     * The extra keys here match the ones onCreate reads; start passes only the tab, so "from" and
     * "voice_story_idx" carry nulls.
     */
    object VoiceMessageIntents {

        fun start(
            context: Context,
            tab: String,
        ) {
            VoiceMessageActivity.VoiceMessageIntents.createIntent(context, tab)
                .also { context.startActivity(it) }
        }

        fun createIntent(
            context: Context,
            tab: String,
            from: String? = null,
            voiceStoryIdx: Int? = null,
        ): Intent {
            return Intent(context, VoiceMessageActivity::class.java).apply {
                putExtra("tab", tab)
                putExtra("from", from)
                putExtra("voice_story_idx", voiceStoryIdx)
            }
        }
    }

    companion object {
        const val defaultIndex = 0
    }
}
