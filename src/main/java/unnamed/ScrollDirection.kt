/*
 * The two directions a scroll can run: top down or bottom up.
 */
package unnamed

enum class ScrollDirection {
  TOP_DOWN,
  BOTTOM_UP,
}
