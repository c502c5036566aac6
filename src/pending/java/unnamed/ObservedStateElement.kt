/*
 * Modifier element whose nodes are ViewInsetsFragment instances carrying the mapper; equality and
 * hashing rest only on the mapper's identity.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

private class ObservedStateElement(
  private val block: (StateHolder2) -> Unit,
  private val mapper: (InsetsHolder) -> ValueHolder5
) : ModifierNodeElement<ViewInsetsFragment>() {
  override fun create(): ViewInsetsFragment {
    return ViewInsetsFragment(DefaultInsets.value).also {
      it.insetsTransform = mapper
    }
  }

  override fun hashCode(): Int {
    return mapper.hashCode()
  }

  override fun update(node: ViewInsetsFragment) = run {
    val prevFn = node.insetsTransform
    // Only a different mapper instance does any work. It is stored, and if insets are attached the
    // mapped value is recomputed, with onReset called only when that value changed.
    if (prevFn !== mapper) {
      node.insetsTransform = mapper

      node.attachedInsets?.let {
        val value = mapper(it)
        if (value != node.value) {
          node.value = value
          node.onReset()
        }
      }
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    return when (other) {
      !is ObservedStateElement -> false
      else -> mapper === other.mapper
    }
  }
}
