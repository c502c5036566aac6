/*
 * Builder contract whose methods each return a ConstraintSetBuilder, so calls chain.
 */
package unnamed

interface ConstraintSetBuilder : BuilderElement {
  fun applyTo(target: ConstraintTarget): ConstraintSetBuilder

  fun asSelf(): ConstraintSetBuilder
}
