/*
 * Captures the arguments of an image composable so it can be called again with a composer. Each
 * call passes the stored model, description, modifier, builder function and defaults.
 */
package unnamed

import androidx.compose.ui.Modifier

import android.graphics.drawable.Drawable
import androidx.compose.runtime.Composer

class ComposableImageLambda(
    val model: Any?,
    val contentDescription: String?,
    val modifier: Modifier,
    val requestBuilderFn: (FlowBuilder<Drawable>) -> FlowBuilder<Drawable>,
    changed: Int,
    val defaults: Int
): Lambda(2), Function2<Composer?, Int, Unit> {
    // Re-runs the image content with the updated changed flags.
    override fun invoke(arg0: Composer?, arg1: Int) {
        GlideImageContent(model, contentDescription, modifier, requestBuilderFn, arg0, updateChangedFlags(25009), defaults)
    }
}
