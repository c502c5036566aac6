package unnamed

/** At the start of a card's three-second wait: shows the card's overlay. */
class HolderCallback(private val holder: MainLiveUserViewHolder, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(disposable: Any?) {
        holder.itemView.post(ShowProgressRunnable(holder))
    }
}
