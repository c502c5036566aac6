/*
 * Holds four KeyedLambda instances, each with its own integer key and the same body, which emits
 * no content and at most skips to the end of its group.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

object ComposeLambdas {
    // Each block only skips its group when the composer reports nothing to execute.
    val lambdaOne = KeyedLambda(-39202156, { composer: androidx.compose.runtime.Composer, changed: Int ->
        if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            // The first argument is false exactly when the two low bits of changed equal 2, so
            // changed 2 or 6 gives false and changed 0, 1 or 3 gives true; the second argument is
            // changed's lowest bit.
            composer.skipToGroupEnd()
        }
    }, false)
    val lambdaTwo = KeyedLambda(1582488484, { composer: androidx.compose.runtime.Composer, changed: Int ->
        if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            composer.skipToGroupEnd()
        }
    }, false)
    val lambdaThree = KeyedLambda(414328099, { composer: androidx.compose.runtime.Composer, changed: Int ->
        if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            composer.skipToGroupEnd()
        }
    }, false)
    val lambdaFour = KeyedLambda(-1514016380, { composer: androidx.compose.runtime.Composer, changed: Int ->
        if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            composer.skipToGroupEnd()
        }
    }, false)
}
