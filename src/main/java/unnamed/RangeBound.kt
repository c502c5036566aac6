/*
 * Names the two ends of a range: the lower and the upper bound.
 */
package unnamed

enum class RangeBound {
    Min,
    Max
}
