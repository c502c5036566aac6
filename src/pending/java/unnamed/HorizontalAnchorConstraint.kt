/*
 * Writes a vertical-position constraint into constraintSet. The key is this element's own anchor
 * name, top or bottom, and the value is an array of the target id, the target anchor, the margin
 * and a trailing zero.
 */
package unnamed

import android.util.Log

abstract class HorizontalAnchorConstraint(
  val constraintSet: ConstraintObject,
  /** 0=top, 1=bottom */
  horizontalAnchorIndex: Int,
) : HorizontalLinkable {
  /**
   * Index 0 gives top and 1 gives bottom; any other index logs an error and falls back to top, as
   * the target anchor below also does.
   */
  val anchorName =
    when (horizontalAnchorIndex) {
      0 -> "top"
      1 -> "bottom"
      else -> {
        Log.e("CCL", "horizontalAnchorIndexToAnchorName: Unknown horizontal index")
        "top"
      }
    }

  override fun applyConstraint(anchorRef: AnchorScope.HorizontalRef, marginDp: Float) {
    val anchor =
      when (anchorRef.index) {
        0 -> "top"
        1 -> "bottom"
        else -> {
          Log.e("CCL", "horizontalAnchorIndexToAnchorName: Unknown horizontal index")
          "top"
        }
      }
    val array: ConstraintContainer = ConstraintArray(CharArray(0))
    array.add(ConstraintString.from(anchorRef.id.toString()))
    array.add(ConstraintString.from(anchor))
    array.add(ConstraintNumber(marginDp))
    array.add(ConstraintNumber(0f))
    constraintSet.put(anchorName, array)
  }
}
