package com.norlanor.presenter.sologram.main.feed.reaction.history.notice

import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import com.norlanor.dorvalia.data.entity.sologram.SologramEntity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicInteger
import unnamed.PointRepository
import unnamed.ReactionNoticeBoardActivityInjector
import unnamed.SologramRepository

/**
 * The reactions others left on one of my sologram posts (feed index in [EXTRA_FEED_IDX]), newest
 * first as the server sends them. [loadState]: 0 loading, 1 loaded, -1 nothing to show.
 */
class ReactionNoticeBoardActivity : unnamed.BaseComponentActivity() {
    lateinit var bookingRepository: SologramRepository
    lateinit var pointRepository: PointRepository

    val loadState = AtomicInteger(INITIAL_STATE)
    private val disposables = CompositeDisposable()
    private lateinit var adapter: ArrayAdapter<String>

    override fun inject() {
        (generatedComponent() as ReactionNoticeBoardActivityInjector).injectReactionNoticeBoardActivity(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1)
        setContentView(ListView(this).also { it.adapter = adapter })
        refresh()
    }

    fun refresh() {
        loadState.set(INITIAL_STATE)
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
        loadState.set(1)
        adapter.clear()
        adapter.addAll(reactions.map { "${it.reactionMessage}  ${it.reactedAt}" })
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    companion object {
        const val INITIAL_STATE = 0
        const val EXTRA_FEED_IDX = "feed_idx"
    }
}
