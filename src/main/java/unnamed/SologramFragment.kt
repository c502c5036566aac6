/*
 * Shows sologram posts from the server as a three-column grid and opens a post's feed screen when
 * a cell is tapped. onViewCreated starts the first load. Each successful load replaces the
 * adapter's rows, so calling initialize again reloads the grid the same way. Every request goes
 * into one CompositeDisposable, which onDestroyView clears.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norlanor.presenter.sologram.feed.SologramFeedActivity
import com.norlanor.presenter.sologram.main.SologramFeedAdapter
import io.reactivex.disposables.CompositeDisposable

/**
 * The community screen's "sologram" tab (CommunityActivity, CommunityFragment): the newest sologram posts of every
 * member as a grid of pictures, as the sologram main feed shows them; a picture opens that post's feed.
 */
class SologramFragment : Fragment(), Initializable {
    private val repository: SologramRepository by lazy {
        SologramApiWrapper(RetrofitCreator.create(GsonProvider.retrofit, SologramApi::class.java))
    }
    private val disposables = CompositeDisposable()
    /**
     * Both adapter callbacks open the feed for the tapped position.
     */
    private val adapter = SologramFeedAdapter({ openFeed(it) }, { openFeed(it) })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = GridLayoutManager(inflater.context, 3)
            adapter = this@SologramFragment.adapter
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize()
    }

    /** Loads the first page of the feed (all genders) again. */
    override fun initialize() {
        // Compared with each post's author; the result is the first argument passed to
        // fromDetailFeed.
        val myUserIdx = sharedCache.getUserIdx()
        disposables.add(repository.getFeedByKey("all", null, null).applyIoMainSingle().subscribe({ parent ->
            adapter.items.clear()
            // Null data or a null list leaves the grid empty after the clear. Posts for which
            // fromDetailFeed returns null are skipped.
            parent.data?.detailFeeds?.forEach { feed ->
                FeedRecyclerModel.fromDetailFeed(feed.authorUserIdx == myUserIdx, feed)?.let(adapter.items::add)
            }
            adapter.notifyDataSetChanged()
        }, { it.printStackTrace() }))
    }

    override fun onDestroyView() {
        // Unlike dispose, clear disposes pending loads but leaves the container usable, so a
        // recreated view can add new requests to it.
        disposables.clear()
        super.onDestroyView()
    }

    private fun openFeed(position: Int) {
        // A position no longer in the list does nothing.
        val item = adapter.items.getOrNull(position) ?: return
        startActivity(SologramFeedActivity.IntentFactory.createIntent(requireContext(), item.feedIdx, "sologram", item.userIdx, false, "", ""))
    }
}
