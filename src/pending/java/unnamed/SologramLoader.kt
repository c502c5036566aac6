/*
 * Requests the next feed page when the grid scroll listener asks for more. It returns early while
 * a pull-to-refresh is running or while the shared isLoading flag is set, and this method never
 * clears that flag. The request sends the filter (defaulting to "all"), the search query and the
 * last item's id. With no items loaded the id is null. Results go to the presenter's loaded or
 * failed handler.
 */
package unnamed

import com.norlanor.presenter.sologram.main.SologramMainActivity
import io.reactivex.rxkotlin.subscribeBy

class SologramLoader(val activity: SologramMainActivity,
                     val searchQuery: String?, val filter: String?) : EndlessGridScrollListener(2) {
    override fun onLoadMore() {
        with(activity) {
            if (binding.refreshLayout.isRefreshing) return
            val feedPresenter = presenter
            val category = this@SologramLoader.filter ?: "all"
            val adapter = feedPresenter.feedAdapter
            val loading = feedPresenter.isLoading
            if (!loading.get()) {
                loading.set(true)
                // The id of the last loaded item marks where the next page starts
                val lastId = adapter.currentItems().ifEmpty { null }?.lastOrNull()?.id
                val started = feedPresenter.pagingStarted
                // The loading indicator is shown only for the first page request, since
                // pagingStarted stays true after that.
                if (!started.get()) {
                    started.set(true)
                    adapter.showLoading(true)
                }
                DisposableHolder.add(
                    RxUtils.withSchedulers(
                        feedPresenter.repository.api.fetchFeeds(category, this@SologramLoader.searchQuery, lastId)
                    ).subscribeBy(
                        onError = { feedPresenter.onFeedsFailed(it) },
                        onSuccess = { feedPresenter.onFeedsLoaded(it) }
                    )
                )
            }
        }
    }
}
