/*
 * Wraps a call to ComposableContent as a two-argument lambda taking a Composer and an int, so the
 * content can be invoked again with its captured factory, modifier and callbacks.
 */
package unnamed

import androidx.compose.ui.Modifier

import android.content.Context
import androidx.compose.runtime.Composer

class ComposableContentLambda2(
    private val factory: Function1<Context, Any>,
    private val modifier: Modifier,
    private val onSelect: Function1<Any, Unit>,
    private val onDismiss: Function1<Any, Unit>,
    private val changedFlags: Int
) : IntArgLambdaBase(2), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        (p2 as Number).toInt()
        val g = Compose.updateChangedFlags(changedFlags or 1)
        ComposableContent(
            factory,
            modifier,
            onSelect,
            onDismiss,
            composer,
            g
        )
        return Unit
    }
}
