/*
 * Extends StateOwner with access to a ConstraintSetBuilder through getStateHolder.
 */
package unnamed

interface StateHolderOwner : StateOwner {

    fun getStateHolder(): ConstraintSetBuilder
}
