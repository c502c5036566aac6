/*
 * A RangeSpan whose adjust returns each Long value unchanged.
 */
package unnamed

class LongRangeSpan(start: RangeBound, end: RangeBound, step: Int) : RangeSpan(start, end, step) {
  override fun adjust(value: Long) = value
}
