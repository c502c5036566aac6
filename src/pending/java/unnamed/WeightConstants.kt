/*
 * Shared Weight and Weight.Spec instances for the values -1 and 1.
 */
package unnamed

object WeightConstants {
    val negativeWeight: Weight = Weight(-1f)

    val positiveWeight: Weight = Weight(1f)

    val negativeWeightSpec: Weight.Spec = Weight.Spec(-1f)

    val positiveWeightSpec: Weight.Spec = Weight.Spec(1f)
}
