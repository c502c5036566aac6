/*
 * Adds no members and only passes both arguments to HorizontalAnchorConstraint's constructor.
 */
package unnamed

internal class StyleHolder(constraintSet: ConstraintSet, id: Int) : HorizontalAnchorConstraint(constraintSet, id)
