/*
 * Hosts the community screen: a ViewPager whose tabs are set up by a TabLayoutMediator, with a
 * back button and a coroutine job that fetches the tabs. onCreate sets content and insets, then
 * the pager adapter, tab listener and mediator, then starts the fetch and the startup task, and
 * finally routes any name and URI extras it was started with. Routing waits until the adapter
 * holds fragments, selects the tab whose tag matches the name, then opens non-app-scheme URIs in
 * WebLauncher. For the "sologram" authority it starts the upload, single-feed, store or comment
 * screen. ActivityLauncher writes the two extras this routing reads.
 */
package com.norlanor.presenter.community

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.coroutineScope
import com.google.android.material.tabs.TabLayoutMediator
import com.norlanor.manager.CommonDorvaliaCommandManager
import com.norlanor.presenter.sologram.comment.SologramCommentActivity
import com.norlanor.presenter.sologram.feed.SologramFeedActivity
import com.DorvaLia.sologram.main.common.ActivityStacker
import com.norlanor.presenter.sologram.store.SologramStoreActivity
import com.norlanor.presenter.sologram.upload.SologramUploadActivity
import kotlinx.coroutines.launch
import unnamed.MainStartupTask
import unnamed.AnalyticsLogger
import unnamed.CommunityBindingFactory
import unnamed.CommunityFetchTabsJob
import unnamed.CommunityTabConfigurator
import unnamed.CommunityTabListener
import com.norlanor.presenter.community.CommunityViewModel
import unnamed.InjectableActivity
import unnamed.WebLauncher
import unnamed.LoveKnowledgeFragment
import unnamed.PhotobookIntents
import unnamed.RxTimers
import unnamed.SelfMeetingFragment
import unnamed.SologramFragment
import unnamed.TabFragmentAdapter
import unnamed.TaskExecutor
import unnamed.ViewModelLazyDelegate
import unnamed.applyWindowInsets
import unnamed.UriQueryParams

class CommunityActivity : InjectableActivity() {

    /**
     * CommunityBindingFactory is the lazy initializer, so the binding is created on its first
     * read, in setContentView.
     */
    val binding by lazy(CommunityBindingFactory(this))

    val adapter by lazy { TabFragmentAdapter(this) }

    /**
     * Resolved against this activity's own store, so views that look the model up from this
     * activity get the same instance.
     */
    val viewModel: CommunityViewModel by ViewModelLazyDelegate(
        CommunityViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras }
    )

    /**
     * The three fragments are created when the activity object is, keyed by tab name strings.
     */
    val fragments: Map<String, Fragment> = mapOf(
        "self_meeting" to SelfMeetingFragment(),
        "sologram" to SologramFragment(),
        "love_knowledge" to LoveKnowledgeFragment()
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading binding.root here forces the lazy binding to be created.
        setContentView(binding.root)

        binding.root.applyWindowInsets()

        binding.backButton.setOnClickListener { finish() }

        binding.pager.apply {
            adapter = this@CommunityActivity.adapter
            isNestedScrollingEnabled = true
        }

        binding.tabLayout.addOnTabSelectedListener(CommunityTabListener(this))

        // Runs after the pager has its adapter, since TabLayoutMediator.attach throws when the
        // ViewPager has none.
        TabLayoutMediator(binding.tabLayout, binding.pager, CommunityTabConfigurator(this)).attach()

        // Runs in the lifecycle's coroutine scope, so the fetch is cancelled when the activity is
        // destroyed.
        lifecycle.coroutineScope.launch {
            CommunityFetchTabsJob(this@CommunityActivity)()
        }

        // the screen's start-up work off the main thread, the task MainActivity hands over at its start
        TaskExecutor.InstanceHolder.instance.execute(MainStartupTask(this))

        // Routing happens only when a name extra is present; a missing URI extra leaves uri null,
        // so only the tab is switched.
        intent.getStringExtra(EXTRA_NAME)?.let {
            val uriStringExtra = intent.getStringExtra(EXTRA_URI)
            val uri = if (uriStringExtra != null) Uri.parse(uriStringExtra) else null
            handleIntentUri(uri, it)
        }
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, not only on first display.
        AnalyticsLogger.logScreenName("community_b")
    }

    object ActivityLauncher {
        fun start(
            context: Context,
            uri: Uri?,
            name: String
        ) {
            // A null uri is stored as a null string extra, which onCreate reads back as a null
            // URI.
            val intent = Intent(context, CommunityActivity::class.java).apply {
                putExtra(EXTRA_NAME, name)
                putExtra(EXTRA_URI, uri?.toString())
            }
            return context.startActivity(intent)
        }
    }

    private fun handleIntentUri(uri: Uri?, name: String) {
        // 탭이 아직 준비되지 않았으면 잠시 후 다시 시도
        if (adapter.fragments.size == 0) {
            // Repeats every 200 ms for as long as the adapter stays empty, and stops once the
            // activity is finishing or destroyed.
            RxTimers.subscribeAfterDelay(200L) {
                if (!isFinishing && !isDestroyed) handleIntentUri(uri, name)
            }
            return
        }

        val index = adapter.indexOfTag(name)
        // Switches without smooth scrolling, and only when the pager is not already on that index.
        if (binding.pager.currentItem != index)
            binding.pager.setCurrentItem(index, false)

        uri?.let {
            if (!CommonDorvaliaCommandManager.isDorvaLiaScheme(it)) {
                // The return exits handleIntentUri itself, because let is inline, so no authority
                // check follows for web URLs.
                WebLauncher.openUrl(this, 12, uri.toString())
                return
            }

            // Only the "sologram" authority is handled; within it, a missing or unknown "to" value
            // opens nothing after the tab switch.
            when (uri.authority) {
                "sologram" -> {
                    when (uri.getQueryParameter("to")) {
                        "upload" -> {
                            startActivity(Intent(this, SologramUploadActivity::class.java))
                        }
                        "single" -> {
                            // Missing feed or author values are passed on as -1.
                            val feedIdx = UriQueryParams.getIntQueryParam(uri, "feed_idx", -1)
                            val feedAuthorIdx = UriQueryParams.getIntQueryParam(uri, "feed_author_user_idx", -1)

                            startActivity(
                                SologramFeedActivity.IntentFactory.createIntent(
                                    this,
                                    feedIdx,
                                    "sologram",
                                    feedAuthorIdx,
                                    false,
                                    "",
                                    ""
                                )
                            )
                        }
                        "store" -> {
                            startActivity(
                                Intent(this, SologramStoreActivity::class.java).apply {
                                    // The store opens with a back stack of one default entry.
                                    putParcelableArrayListExtra(
                                        "stack_parcelable_key",
                                        ArrayList(
                                            listOf(
                                                PhotobookIntents.defaultStackData()
                                            )
                                        )
                                    )
                                }
                            )
                        }
                        "comment" -> {
                            try {
                                // A missing parameter turns into the text "null", so for example
                                // comment_idx absent gives "null".toInt(), which throws
                                // NumberFormatException and leads to the fallback screen.
                                val feedCommentIdx =
                                    uri.getQueryParameter("comment_idx").toString().toInt()
                                val feedIdx = uri.getQueryParameter("feed_idx").toString().toInt()
                                val ownerIdx =
                                    uri.getQueryParameter("feed_owner_user_idx").toString().toInt()
                                val highlightIdx: Int? = feedCommentIdx
                                startActivity(
                                    Intent(this, SologramCommentActivity::class.java).apply {
                                        putExtra("extra_feed_idx", feedIdx)
                                        putExtra(
                                            "extra_owner_idx",
                                            ownerIdx
                                        )
                                        putExtra(
                                            "extra_is_photo_book_root",
                                            false
                                        )
                                        putExtra(
                                            "extra_highlight_idx",
                                            highlightIdx
                                        )
                                        // The back stack holds three entries in order: the feed
                                        // for feedIdx, the store screen by class name, and the
                                        // default entry.
                                        putParcelableArrayListExtra(
                                            "stack_parcelable_key",
                                            ArrayList(
                                                arrayListOf(
                                                    PhotobookIntents.feedStackData(feedIdx),
                                                    ActivityStacker.StackData(
                                                        SologramStoreActivity::class.java.name
                                                    ),
                                                    PhotobookIntents.defaultStackData()
                                                )
                                            )
                                        )
                                    }
                                )
                            } catch (e: NullPointerException) {
                                startActivity(
                                    PhotobookIntents.fallbackIntent(this)
                                )
                                return
                            } catch (e: UnsupportedOperationException) {
                                startActivity(
                                    PhotobookIntents.fallbackIntent(this)
                                )
                                return
                            } catch (e: NumberFormatException) {
                                startActivity(
                                    PhotobookIntents.fallbackIntent(this)
                                )
                                return
                            }
                        }
                        else -> {}
                    }

                }
                else -> return
            }
        }
    }

    companion object {
        const val DEFAULT_TAB = 0
        /**
         * These keys are used both by ActivityLauncher when writing and by onCreate when reading,
         * so changing one changes both.
         */
        private const val EXTRA_NAME = "identifier"
        private const val EXTRA_URI = "uri"
    }
}
