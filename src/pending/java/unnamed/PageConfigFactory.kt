/*
 * Carries key and a fixed default alignment into PageConfigNode: create builds a node with both,
 * update copies both onto an existing node, and equality compares both.
 */
package unnamed

/** Modifier element that creates and updates [PageConfigNode] instances. */
internal data class PageConfigFactory(
  val key: AnimationSpec<Float>,
) : ModifierNodeElement<PageConfigNode>() {
  val options: BiasAlignment = Alignment.Default

  override fun create() = PageConfigNode(key, options)

  override fun update(node: PageConfigNode) {
    node.key = key
    node.options = options
  }

  override fun equals(other: Any?): Boolean =
    other is PageConfigFactory && other.key == key && other.options == options

  override fun hashCode(): Int = (key.hashCode() * 31 + options.hashCode()) * 31
}
