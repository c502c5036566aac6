/*
 * Wraps another WindowInsets and reports a side's inset only when that side's bit is set in
 * excludedSides, and 0 otherwise. Left and right choose their bit by layout direction, while top
 * and bottom use fixed bits. Equality and hashing combine the wrapped insets with the mask, and
 * toString names the sides that are set.
 */
package unnamed

// Side bits: left in LTR = 4, left in RTL = 1, right in LTR = 8, right in RTL = 2,
// top = 0x10, bottom = 0x20
class ExcludedWindowInsets(
  val insets: WindowInsets,
  val excludedSides: Int
) : WindowInsets {
  /**
   * With excludedSides = 4 in LTR, 4 and 4 is nonzero, so the wrapped left inset is returned. The
   * same mask in RTL tests bit 1 and gives 0.
   */
  override fun getLeft(density: Density, layoutDirection: LayoutDirection): Int =
    if (((if (layoutDirection == LayoutDirection.Ltr) 4 else 1) and excludedSides) != 0) {
      insets.getLeft(density, layoutDirection)
    } else {
      0
    }

  override fun getTop(density: Density): Int = if ((excludedSides and 0x10) != 0) {
    insets.getTop(density)
  } else {
    0
  }

  override fun getRight(density: Density, layoutDirection: LayoutDirection): Int =
    if (((if (layoutDirection == LayoutDirection.Ltr) 8 else 2) and excludedSides) != 0) {
      insets.getRight(density, layoutDirection)
    } else {
      0
    }

  override fun getBottom(density: Density): Int = if ((excludedSides and 0x20) != 0) {
    insets.getBottom(density)
  } else {
    0
  }

  override fun equals(other: Any?): Boolean = when {
    this === other -> true
    other !is ExcludedWindowInsets -> false
    insets != other.insets -> false
    excludedSides != other.excludedSides -> false
    else -> true
  }

  /**
   * Combines the two fields with the usual 31 multiplier, matching the fields equals compares.
   */
  override fun hashCode(): Int {
    var result = insets.hashCode()
    result = 31 * result + excludedSides.hashCode()
    return result
  }

  override fun toString(): String {
    val sideNames = StringBuilder()
    // Each check needs every bit of the named mask set, not just one.
    if ((excludedSides and WindowInsetsSides.Start) == WindowInsetsSides.Start) {
      WindowInsetsSides.appendSide("Start", sideNames)
    }
    if ((excludedSides and WindowInsetsSides.Left) == WindowInsetsSides.Left) {
      WindowInsetsSides.appendSide("Left", sideNames)
    }
    if ((excludedSides and 0x10) == 0x10) {
      WindowInsetsSides.appendSide("Top", sideNames)
    }
    if ((excludedSides and WindowInsetsSides.End) == WindowInsetsSides.End) {
      WindowInsetsSides.appendSide("End", sideNames)
    }
    if ((excludedSides and WindowInsetsSides.Right) == WindowInsetsSides.Right) {
      WindowInsetsSides.appendSide("Right", sideNames)
    }
    if ((excludedSides and 0x20) == 0x20) {
      WindowInsetsSides.appendSide("Bottom", sideNames)
    }
    return "($insets only WindowInsetsSides($sideNames))"
  }
}
