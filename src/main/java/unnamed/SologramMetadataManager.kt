package unnamed

import com.norlanor.dorvalia.data.entity.sologram.SologramEntity
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Loads the sologram metadata (the user's own info and the feed header) and hands it to the
 * attached screen. Built by ActivityComponent for SologramMainActivity, which attaches itself on
 * every start (which loads the metadata again) and marks the manager inactive when destroyed.
 */
class SologramMetadataManager(val repository: SologramRepository) {
    interface Callback {
        fun onMyInfoLoaded(info: SologramEntity.MyInfo)
        fun onFeedHeaderLoaded(header: SologramEntity.FeedHeader)
        /** Sent after every load, also after a failure. */
        fun onLoadCompleted()
    }

    val isActive = AtomicBoolean(true)
    val requests = CompositeDisposable()
    private var callback: Callback? = null

    /** Attaches [callback] (the screen on each start) and loads the metadata for it. */
    fun attach(callback: Callback) {
        this.callback = callback
        isActive.set(true)
        requests.add(
            repository.fetchMetadata().applyIoMainSingle().subscribe({ parent ->
                val target = this.callback
                if (isActive.get() && target != null) {
                    parent.data?.myInfo?.let(target::onMyInfoLoaded)
                    parent.data?.header?.let(target::onFeedHeaderLoaded)
                    target.onLoadCompleted()
                }
            }, {
                val target = this.callback
                if (isActive.get() && target != null) {
                    target.onLoadCompleted()
                }
            })
        )
    }

    /** Loads the metadata again for [callback] (TaskRunner). */
    fun load(callback: Callback) = attach(callback)
}
