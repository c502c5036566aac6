package unnamed

/** A list row with media that the list starts and stops as it scrolls into and out of view. */
interface PlayableHolder {
    fun play()
    fun pause()
}
