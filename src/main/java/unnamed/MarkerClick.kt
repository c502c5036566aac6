package unnamed

/** The ideal-type cards' (UserCardAdapter) clicks: a card is chosen and opened, then its member's profile shows. */
object MarkerClick {
    /**
     * A tap on a card: it becomes the selected one (the card selected before is redrawn unblurred)
     * and is opened for the adapter's open cost; the card itself asks for the second tap and the candy.
     */
    fun dispatchUserCardViewHolderClick(adapter: UserCardAdapter, holder: UserCardAdapter.UserCardViewHolder) {
        val position = holder.bindingAdapterPosition
        if (position == androidx.recyclerview.widget.RecyclerView.NO_POSITION) return
        val previous = adapter.selectedPosition
        adapter.selectedPosition = position
        if (previous != null && previous != position) adapter.notifyItemChanged(previous, "remove_blur")
        holder.binding.userCardView.openCard(adapter.openPoints, "marker_profile")
    }

    /** A card opened for candy: it shows unblurred, and its member's profile opens. */
    fun dispatchSuccessCardOpenCallback(adapter: UserCardAdapter, holder: UserCardAdapter.UserCardViewHolder, userCard: Int) {
        val position = holder.bindingAdapterPosition
        if (position != androidx.recyclerview.widget.RecyclerView.NO_POSITION) adapter.notifyItemChanged(position, "remove_blur")
        UserCardAdapter.openMarkerProfile(userCard, holder.itemView.context)
    }

    /** A card already open (or free): its member's profile opens. */
    fun dispatchSuccessFreeCardOpenCallback(adapter: UserCardAdapter, holder: UserCardAdapter.UserCardViewHolder, userCard: Int) {
        UserCardAdapter.openMarkerProfile(userCard, holder.itemView.context)
    }
}
