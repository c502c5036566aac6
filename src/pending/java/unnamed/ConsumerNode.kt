/*
 * Modifier node that forwards each semantics observation to observer until disposed is set; after
 * that, calls are ignored.
 */
package unnamed

class ConsumerNode(callback: ObserverCallback) : ModifierNodeBase(),
    ValueProvider3,
    SemanticsObserver {
    var disposed: Boolean = false

    var observer: (SemanticsBuilder) -> Unit = callback

    override val value: ObserverValue = ObserverValue.DEFAULT

    override val shouldApply: Boolean
        get() = true

    override fun onObserve(semantics: SemanticsBuilder) {
        if (!disposed) observer(semantics)
    }
}
