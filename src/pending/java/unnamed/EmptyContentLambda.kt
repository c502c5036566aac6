@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import kotlin.jvm.internal.Lambda

object EmptyContentHolder {
    @JvmField
    val lambda = ComposableLambdaImpl(641200809, EmptyContentLambda.INSTANCE, false)
}

// Composable lambda with no content: it only skips its group when nothing has to run.
class EmptyContentLambda(arity: Int) : Lambda<Any?>(arity), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as androidx.compose.runtime.Composer
        val changed = (p2 as Number).toInt()
        // The second argument is false only when the low two bits of changed equal 2; for example,
        // changed 6 gives false.
        if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    companion object {
        @JvmField
        val INSTANCE = EmptyContentLambda(2)
    }
}
