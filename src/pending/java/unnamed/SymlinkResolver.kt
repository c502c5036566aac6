/*
 * Walks a LinkStore tree recursively, calling the visitor before or after a path's children
 * depending on postOrder. Before descending, it follows the symlink chain from the path; the
 * visited deque holds the targets on the current descent, so a repeat is reported as a cycle.
 */
package unnamed

@JvmField
val EMPTY_CHAR_ARRAY = CharArray(0)

internal suspend fun resolveSymlinks(
  visitor: SymlinkVisitor,
  links: LinkStore,
  visited: ArrayDeque<ItemSettings>,
  path: ItemSettings,
  detectCycles: Boolean,
  postOrder: Boolean,
) {
  if (!postOrder) visitor.visit(path)
  // A null listing counts as no children, so the path is visited with no link following.
  val children = links.listOrNull(path) ?: emptyList()
  if (children.isNotEmpty()) {
    var target: ItemSettings = path
    var chainedLinks = 0
    // Follow symlinks to find a directory, if possible.
    while (true) {
      if (detectCycles && visited.contains(target)) {
        throwIoException("symlink cycle at $path")
      }

      val linkTarget = links.metadata(target).linkTarget
      val canonicalTarget = if (linkTarget == null) {
        null
      } else {
        // Each hop resolves the link against its parent without following further links, so the
        // loop sees each link in a chain; parent()!! fails for a path with no parent.
        resolve(target.parent()!!, linkTarget, followSymlinks = false)
      }
      if (canonicalTarget == null) {
        // Without cycle detection, children are only visited when no link was followed.
        if (!detectCycles && chainedLinks != 0) break
        // Pushed before recursing and popped in finally, so only the current descent is checked
        // and siblings are not taken as cycles, even when a visit throws.
        visited.addLast(target)
        try {
          // Children always come from the listing of the original path, not the link target.
          for (child in children) {
            resolveSymlinks(visitor, links, visited, child, detectCycles, postOrder)
          }
        } finally {
          visited.removeLast()
        }
        break
      }

      chainedLinks++
      target = canonicalTarget
    }
  }
  if (postOrder) visitor.visit(path)
}
