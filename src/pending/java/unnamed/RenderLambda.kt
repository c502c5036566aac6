/*
 * Forwards its stored painter, style, modifier and description to GlideImageContent when invoked,
 * ignoring the incoming flags.
 */
package unnamed

import androidx.compose.ui.Modifier

import android.graphics.drawable.Drawable
import androidx.compose.runtime.Composer

class RenderLambda(
    val painter: DataNode<Drawable>,
    val style: BaseBarcodeWriter,
    val modifier: Modifier,
    val description: String,
    val changed: Int,
) : (Composer?, Int) -> Unit {
    override fun invoke(composer: Composer?, flags: Int) {
        // The lowest bit of changed is forced on before it goes through updateChangedFlags.
        GlideImageContent(
            painter,
            style,
            modifier,
            description,
            composer,
            ComposeState.updateChangedFlags(changed or 0b0001),
        )
    }
}
