/*
 * Provides one shared, untracked composable lambda taking a ContentScope that draws nothing.
 */
package unnamed

import androidx.compose.runtime.Composer

object EmptyScopeContent {
    @JvmField
    val content = ComposableLambdaImpl(-1092249270, { _: ContentScope, _: Composer, _: Int -> }, false)
}
