/*
 * Adapts a three-argument composable lambda into a (Composer, Int) function that either runs it
 * with the stored scope or skips its group.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.runtime.Composer

class ComposableWrapper4(
    val content: Function3<Any?, Composer, Int, Unit>,
    val scope: ComposeScope,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            content(scope, composer, 6)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
