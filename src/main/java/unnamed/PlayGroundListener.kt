package unnamed

import android.net.Uri
import com.norlanor.dorvalia.data.entity.playground.PlayGroundCommunity

/**
 * What the playground rows ask of the screen that hosts them: the check-in and live rows refresh
 * the playground when their countdown ends.
 */
interface PlayGroundListener : CheckinPresenter, LiveCallbacks

/** The check-in row's countdown ended: fetch the check-in section again. */
interface CheckinPresenter {
    fun getCheckinNow()
}

/** The live row's countdown ended: fetch the playground status again. */
interface LiveCallbacks {
    fun refreshPlayGroundStatusAfterLiveExpires()
}

/**
 * The playground tab (PlayGroundFragment): the main tab calls (MediaPickListener, as MainTabView makes them) under the
 * names the fragment writes them; a row's countdown that ends refreshes the tab.
 */
interface PlayGroundActions : PlayGroundListener, MediaPickListener {
    fun scrollToTop()
    fun loadItems()
    fun trackTabSelected()
    fun refresh()
    fun openCommunity(category: Uri?, id: String)

    override fun onReady() = trackTabSelected()
    override fun onFailed() = loadItems()
    override fun onOpen() = scrollToTop()
    override fun onClose() = refresh()

    override fun getCheckinNow() = refresh()

    override fun refreshPlayGroundStatusAfterLiveExpires() = refresh()
}

/** Opens a post of the community row. */
fun interface PlayGroundActionHandler : (PlayGroundCommunity.PlayGroundPost) -> Unit

/** A community row post opens the community screen on the post's tab, at the post. */
class FlowSource(val fragment: PlayGroundFragment, val kind: Int) : PlayGroundActionHandler {
    override fun invoke(post: PlayGroundCommunity.PlayGroundPost) = fragment.openCommunity(Uri.parse(post.postUrl), post.postType)
}

/** The playground's data: its sections in the server's order (Retrofit serves it; the path is inferred from the tab's name). */
interface ToggleRepository {
    @retrofit2.http.GET("square")
    suspend fun fetchPlayGroundItems(): com.norlanor.dorvalia.data.entity.playground.PlayGroundItems
}

/** A playground row that runs a countdown; release stops it. */
interface PlayGroundTimerHolder {
    fun release()
}
