/*
 * Shows the reactions on one sologram post as a list. onCreate builds a RecyclerView over adapter
 * and calls refresh. refresh fetches the reactions on the io scheduler and hands them, on the main
 * thread, to onReactionsLoaded, which swaps the adapter's rows and moves loadState. A failed fetch
 * shows its message as a toast. Every subscription goes into disposables, which is cleared in
 * onDestroy.
 */
package com.norlanor.presenter.sologram.main.feed.reaction.history.notice

import android.os.Bundle
import android.text.SpannableStringBuilder
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norlanor.dorvalia.data.entity.sologram.SologramEntity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicInteger
import unnamed.PointRepository
import unnamed.ReactionNoticeBoardActivityInjector
import unnamed.ReactionNoticeBoardAdapter
import unnamed.ReactionNoticeBoardRecyclerModel
import unnamed.SologramRepository

/**
 * The reactions others left on one of my sologram posts (feed index in [EXTRA_FEED_IDX]), newest
 * first as the server sends them. [loadState]: 0 loading, 1 loaded, -1 nothing to show.
 */
class ReactionNoticeBoardActivity : unnamed.BaseComponentActivity() {
    lateinit var bookingRepository: SologramRepository
    lateinit var pointRepository: PointRepository

    /**
     * Reset to INITIAL_STATE at each refresh and set to 1 or -1 only when a fetch succeeds, so a
     * failed fetch leaves it at 0.
     */
    val loadState = AtomicInteger(INITIAL_STATE)
    private val disposables = CompositeDisposable()
    val adapter = ReactionNoticeBoardAdapter()
    lateinit var list: RecyclerView

    override fun inject() {
        (generatedComponent() as ReactionNoticeBoardActivityInjector).injectReactionNoticeBoardActivity(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        list = RecyclerView(this).also { it.layoutManager = LinearLayoutManager(this); it.adapter = adapter }
        setContentView(list)
        refresh()
    }

    fun refresh() {
        loadState.set(INITIAL_STATE)
        // The feed index is 0 when the extra is absent; null goes where the feed screen's paging
        // passes a feedOrder.
        disposables.add(
            bookingRepository.getReactions(intent.getIntExtra(EXTRA_FEED_IDX, 0), null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onReactionsLoaded(it.data?.reactions.orEmpty()) }, { toast(it.message ?: "") })
        )
    }

    fun onReactionsLoaded(reactions: List<SologramEntity.Reaction>) {
        // A missing or empty list leaves the board as it was.
        if (reactions.isEmpty()) {
            loadState.set(-1)
            return
        }
        adapter.items.clear()
        // One notice row per reaction, in the server's order; a member without a thumbnail gets an
        // empty string rather than null.
        adapter.items.addAll(reactions.map {
            ReactionNoticeBoardRecyclerModel(NOTICE_VIEW_TYPE, it.reactionIdx, SpannableStringBuilder(it.reactionMessage), it.reactedAt, it.reactedUser.thumbnail ?: "")
        })
        // The whole list is replaced, so a full notifyDataSetChanged is used instead of ranged
        // updates.
        adapter.notifyDataSetChanged()
        loadState.set(1)
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    companion object {
        const val INITIAL_STATE = 0
        const val EXTRA_FEED_IDX = "feed_idx"
        /** A notice row in ReactionNoticeBoardAdapter (1 is its loading bar, 3 its tag under the app bar). */
        const val NOTICE_VIEW_TYPE = 0
    }
}
