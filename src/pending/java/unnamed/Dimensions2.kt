/*
 * Two shared modifiers, built once when the object is first accessed. Each runs Modifier through
 * applyModifier and pointerInput with its own lambdas. One then adds 10f of horizontal padding,
 * and the other 10f of vertical padding.
 */
package unnamed

/**
 * Common Padding Modifiers
 */
object Dimensions2 {
    val horizontalPadding = PointerInputHolder.pointerInput(
        PenaltyCalculator.applyModifier(
            Modifier,
            ComposeLambda5(0)
        ),
        true,
        ComposeLambda2(0)
    ).paddingSymmetric(horizontal = 10.0f)

    val verticalPadding = PointerInputHolder.pointerInput(
        PenaltyCalculator.applyModifier(
            Modifier,
            ComposeLambda3()
        ),
        true,
        ComposeLambda4()
    ).paddingSymmetric(vertical = 10.0f)
}
