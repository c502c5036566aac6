/*
 * Holds a semantics node together with a bounds holder in two named, typed fields.
 */
package unnamed

class TypedPair(val first: SemanticsNode, val second: BoundsHolder)
