/*
 * Holds two composable lambdas, each created once and shared; the numbers are their group keys.
 */
package unnamed

import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableConstants {
    val primaryStyle = composableLambdaInstance(1254883207, false, PrimaryStyle())
    val secondaryStyle = composableLambdaInstance(-11110467, false, SecondaryStyle())
}
