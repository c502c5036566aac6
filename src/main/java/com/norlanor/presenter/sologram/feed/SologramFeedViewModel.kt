package com.norlanor.presenter.sologram.feed

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.norlanor.dorvalia.data.entity.sologram.SologramEntity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import unnamed.SologramRepository

class SologramFeedViewModel(val repository: SologramRepository) : ViewModel() {

    val disposables = CompositeDisposable()

    val user = MutableLiveData<SologramEntity.User>()

    /** The author's posts shown so far (every page), newest first. */
    val reactions = MutableLiveData<List<SologramEntity.DetailFeed>>()

    /** The last page added to [reactions]; a short page means the author has no more posts. */
    val moreReactions = MutableLiveData<List<SologramEntity.DetailFeed>>()
    val count = MutableLiveData<(() -> Unit)?>()
    val navigation = MutableLiveData<((Activity) -> Unit)?>()
    val error = MutableLiveData<Throwable>()
    val dialog = MutableLiveData<((Activity) -> Unit)?>()
    val userCallback = MutableLiveData<(Activity) -> Unit>()

    /** True while a page ends full, so that another may follow. */
    var hasMore = false

    /**
     * Loads the first page of author [partnerIdx]'s posts (the screen was opened at post [storeIdx] from
     * [partnerId]); the author's profile shows with them.
     */
    fun requestFeed(
        partnerIdx: Int,
        storeIdx: Int,
        partnerId: String,
        isProfileFeed: Boolean
    ) {
        loadPage(partnerIdx, 0) { feeds ->
            feeds.firstOrNull()?.author?.let { user.setValue(it) }
            reactions.setValue(feeds)
        }
    }

    /** Loads the page after row [feedOrder] (the last post shown) and adds it to [reactions]. */
    fun loadMoreReactions(partnerIdx: Int, storeIdx: Int, feedOrder: Int, partnerId: String) {
        loadPage(partnerIdx, feedOrder + 1) { feeds ->
            moreReactions.setValue(feeds)
            reactions.setValue(reactions.value.orEmpty() + feeds)
        }
    }

    private fun loadPage(partnerIdx: Int, offset: Int, onLoaded: (List<SologramEntity.DetailFeed>) -> Unit) {
        disposables.add(
            repository.getFeed(partnerIdx.toString(), offset, PAGE_SIZE, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    val feeds = response.data?.detailFeeds.orEmpty()
                    hasMore = feeds.size == PAGE_SIZE
                    onLoaded(feeds)
                }, { throwable ->
                    error.setValue(throwable)
                })
        )
    }

    override fun onCleared() {
        // clear, unlike dispose, leaves the composite usable, so subscriptions added later are
        // kept.
        disposables.clear()
    }

    companion object {
        const val PAGE_SIZE = 10
    }
}
