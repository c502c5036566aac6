/*
 * Abstract base keeping a measure function from two Int arguments to an Int.
 */
package unnamed

abstract class LayoutMeasurer(
    val measure: Function2<Int, Int, Int>
) {
    constructor() : this(throw NullPointerException())
}
