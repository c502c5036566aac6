/*
 * Wraps a Compose content call as a function object that takes a Composer and change flags. When
 * it runs, it sizes the modifier inside the exposed dropdown scope and passes that modifier, with
 * the stored values, to s18.a.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.ScrollState
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.TransformOrigin

/**
 * Every stored value is passed on unchanged, except that modifier and enabled are combined first.
 */
class DropDownMenuContent(
    val config: ExposedDropdownMenuBoxScope,
    val modifier: androidx.compose.ui.Modifier,
    val enabled: Boolean,
    val expanded: MutableTransitionState<Boolean>,
    val onDismissRequest: MutableState<TransformOrigin>,
    val interactionSource: ScrollState,
    val colors: Shape,
    val elevation: Long,
    val border: Float,
    val content: ComposableLambdaImpl
) : (androidx.compose.runtime.Composer, Int) -> Unit {

    /**
     * Composable body as a function object. When composer.shouldExecute returns false the content is skipped
     * and composer.skipToGroupEnd is called.
     */
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        // The two arguments to shouldExecute are whether the low two bits of changed differ from
        // 2, and the lowest bit of changed.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            // exposedDropdownSize is a member of ExposedDropdownMenuBoxScope, so it is reached
            // through with(config). enabled fills its matchTextFieldWidth parameter.
            val sizedModifier = with(config) { modifier.exposedDropdownSize(enabled) }
            s18.a(
                sizedModifier,
                expanded,
                onDismissRequest,
                interactionSource,
                colors,
                elevation,
                border,
                content,
                composer,
                384
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
