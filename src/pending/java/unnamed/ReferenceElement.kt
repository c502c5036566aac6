/*
 * Creates a ConsumerNode holding source and, on update, gives the existing node the current source
 * as its observer. Equality compares source by identity, so two elements built on the same source
 * instance count as equal.
 */
package unnamed

/**
 * [no0] 를 [ConsumerNode] 에 넘겨주는 모디파이어 요소
 */
class ReferenceElement(val source: no0) : androidx.compose.ui.node.ModifierNodeElement<ModifierNodeBase>() {

    override fun create(): ModifierNodeBase {
        return ConsumerNode(source)
    }

    override fun update(node: ModifierNodeBase) {
        (node as ConsumerNode).observer = source
        ModifierNodeUtils.f(node).Q()
    }

    override fun equals(other: Any?): Boolean {
        return this === other || (other is ReferenceElement && this.source === other.source)
    }

    override fun hashCode(): Int {
        return source.hashCode()
    }
}
