/*
 * Fixed PatternMatcher lookup keyed by two scope ids packed 6 bits apart, filled at init for base
 * and alternate.
 */
package unnamed

public object PatternTable {

  @JvmField
  public val patterns: IntObjectMap<PatternMatcher>

  init {
    run {
      val base = PatternScope.base
      val baseKey = base.id
      val identity = PatternMatcherPair(base, base, 1)
      val baseId = base.id
      val alternate = PatternScope.alternate
      // The second argument's id goes above the first's: base id 1 and alternate id 2 give forward
      // 129, backward 66.
      val forwardKey = (alternate.id shl 6) or baseId
      val forward =
        PatternMatcher(base, alternate, 0)
      val backwardKey = (baseId shl 6) or alternate.id
      val backward =
        PatternMatcher(alternate, base, 0)
      val empty = IntObjectMaps.emptyMap
      val map = IntObjectMap<PatternMatcher>()
      map.set(baseKey or (baseKey shl 6), identity)
      map.set(forwardKey, forward)
      map.set(backwardKey, backward)
      patterns = map
    }

  }
}
