/*
 * Combines playback and progress listening, with empty defaults for onProgress and onEvent.
 */
package unnamed

interface PlayerEventListener2: PlaybackListener, ProgressListener2 {

    override fun onProgress(position: Long) {}

    fun onEvent(event: LayoutNode) {}
}
