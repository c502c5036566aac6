/*
 * Coroutine-context element whose scale factor is always 0. Key lookup, plus and minusKey use the
 * element defaults.
 */
package unnamed

object ZeroScaleFactorElement : ScaleFactorElement {
    override fun scaleFactor(): Float = 0f

    override fun <E : CoroutineContextLike.Element> get(key: CoroutineContextLike.Key<E>): E? =
        CoroutineContextLike.Element.Defaults.get(this, key)

    override fun <R> fold(initial: R, operation: Function2<in R, in CoroutineContextLike.Element, out R>): R =
        operation.invoke(initial, this)

    override fun plus(context: CoroutineContextLike): CoroutineContextLike =
        CoroutineContextLike.Element.Defaults.plus(this, context)

    override fun minusKey(key: CoroutineContextLike.Key<*>): CoroutineContextLike =
        CoroutineContextLike.Element.Defaults.minusKey(this, key)
}
