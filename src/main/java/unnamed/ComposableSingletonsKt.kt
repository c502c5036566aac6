/*
 * Holds a shared composable lambda that draws nothing, plus a helper that returns a density of 1
 * with a font scale of 1.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.unit.Density

object ComposableSingletonsKt {
    @JvmField
    val `lambda-1`: ComposableLambda =
        composableLambdaInstance(836243442, false) { composer: Composer, changed: Int ->
            if (changed and 3 == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            }
        }

    fun squareSize(): Density {
        return Density(1.0f, 1.0f)
    }
}
