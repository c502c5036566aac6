package unnamed

/** Posted by a live card when it attaches with a slideshow: starts the photo switch, unless the card has left the window since. */
class SlideShowRunnable(private val holder: LiveCardViewHolder, private val type: Int) : Runnable {
    override fun run() {
        if (holder.isDetached.get()) {
            return
        }
        holder.slideshowJob?.start()
    }
}
