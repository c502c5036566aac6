/*
 * Stateless modifier element: each create makes a new StaticNode, update changes nothing, and
 * equality is identity with a fixed hash.
 */
package unnamed

import androidx.compose.ui.Modifier

internal object StaticNodeElement : ModifierNodeElement() {
  override fun create(): Modifier.Node {
    return StaticNode()
  }

  override fun update(node: Modifier.Node) {
    node as StaticNode
  }

  override fun equals(other: Any?): Boolean {
    return other === this
  }

  override fun hashCode(): Int {
    return -1929324230
  }
}
