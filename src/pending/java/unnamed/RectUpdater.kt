/*
 * Takes four numeric arguments, writes them into the owner's rect and then passes that rect, with
 * the node's bounds, to the owner's dispatcher for its target.
 */
package unnamed

class RectUpdater(
    val owner: RectOwner,
    val node: LayoutNodeInfo
) : ComposableLambdaBase(4), FourArgContent {


    /**
     * Every argument must be a Number, and any fraction is cut off by toInt. The rect is filled
     * before dispatch, so the dispatcher sees the new values.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any {
        val index: Int = (p1 as Number).toInt()
        val paint: Int = (p2 as Number).toInt()
        val boundingRect: Int = (p3 as Number).toInt()
        val top: Int = (p4 as Number).toInt()
        owner.rect.set(
            index,
            paint,
            boundingRect,
            top
        )
        owner.dispatcher.dispatch(
            owner.target,
            node.bounds,
            owner.rect
        )

        return Unit
    }
}
