/*
 * Holds one shared composable lambda whose body draws nothing and only handles skipping.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

object ConfigHolder2 {
    @JvmField
    val CONFIG: ComposableLambda = androidx.compose.runtime.internal.composableLambdaInstance(
        key = 130936605,
        tracked = false
    ) { composer: Composer, i: Int ->
        if (i and 0b11 == 0b10 && composer.skipping) {
            composer.skipToGroupEnd()
        }
    }
}
