/*
 * Holds shared image defaults: three ByteBuffer2 values made when the companion initializes, and a
 * composable that passes a placeholder to ImageRenderer. The display settings come from
 * ImageOptions. A helper fails saved-state lookups with a descriptive error.
 */
package unnamed

import androidx.compose.ui.Modifier

import androidx.compose.runtime.Composable
import com.skydoves.landscapist.ImageOptions

class ImageDefaults {
    companion object {

        @JvmField
        val smallSize = ByteBuffer2(1000)

        /**
         * Companion initializers run in declaration order, so this runs after smallSize and before
         * mediumSize.
         */
        init {
            ByteBuffer2(1007)
        }

        @JvmField
        val mediumSize = ByteBuffer2(1008)
        @JvmField
        val largeSize = ByteBuffer2(1002)

        @Composable
        fun ImageContent(
            imageOptions: ImageOptions,
            modifier: Modifier,
            placeholder: Placeholder,
        ) {
            // Only the painter comes from the placeholder. Every other argument is taken directly
            // from imageOptions.
            ImageRenderer.render(
                painter = placeholder,
                contentDescription = imageOptions.contentDescription,
                modifier = modifier,
                alignment = imageOptions.alignment,
                contentScale = imageOptions.contentScale,
                alpha = imageOptions.alpha,
                colorFilter = imageOptions.colorFilter
            )
        }

        /**
         * The Nothing return type lets callers use this in expression position, for example after
         * an elvis operator, because it always throws with the key in the message.
         */
        fun throwInvalidSavedState(key: String): Nothing = throw IllegalArgumentException(
            StringConcatenator.concat(
                "No valid saved state was found for the key '",
                key,
                "'. It may be missing, null, or not of the expected type. This can occur if the value was saved with a different type or if the saved state was modified unexpectedly."
            )
        )
    }
}
