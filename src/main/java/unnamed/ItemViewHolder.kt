package unnamed

/** A list holder bound with any row item (setData(Any?)), as the card lists' holders are. */
typealias ItemViewHolder = BaseViewHolder<Any?>
