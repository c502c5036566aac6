/*
 * Scrolls a ScrollView so that a nested view sits a fixed 160dp below the visible top. It gets
 * there by adding the view's left and top to those of each ancestor, up to the scroll view's
 * direct child.
 */
package unnamed

import android.graphics.Point
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.ScrollView

object ScrollViewHelper {
  @JvmStatic
  fun ScrollView.scrollToView(view: View) {
    val offset = Point()
    val parent = view.parent
    ScrollViewHelper.accumulateOffset(this, parent, view, offset)
    // Example: a view with top 40 inside a child with top 300 gives offset.y 340, and the scroll
    // target is 340 minus 160dp in pixels.
    smoothScrollTo(0, offset.y - dpToPx(160))
  }

  @JvmField
  val scrollIntoViewLambda = ComposableLambdaImpl(956079506, ScrollHelperContent(), false)

  // Sums the view's offsets up the parent chain until the scroll view is reached
  @JvmStatic
  fun accumulateOffset(
    scrollParent: ScrollView,
    parent: ViewParent,
    view: View,
    offset: Point,
  ) {
    // Each ancestor up to the scroll view must be a ViewGroup. A non-ViewGroup parent met before
    // the scroll view makes this cast throw.
    val parentView = parent as ViewGroup
    offset.x += view.left
    offset.y += view.top
    // Stops before adding the scroll view's own position, so the offset is measured in the scroll
    // view's content coordinates.
    if (parentView == scrollParent) return
    ScrollViewHelper.accumulateOffset(
      scrollParent,
      parentView.parent,
      parentView,
      offset
    )
  }
}
