package unnamed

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

/** Opens a post of the community row. */
fun interface PlayGroundActionHandler : (com.norlanor.dorvalia.data.entity.playground.PlayGroundCommunity.PlayGroundPost) -> Unit

/** A playground row that runs a countdown; release stops it. */
interface PlayGroundTimerHolder {
    fun release()
}
