/*
 * Supplies a bounding Rect from a round rect, a Path or a plain Rect. PathSource and RectSource
 * compare by value, while DrawableSource keeps identity equality.
 */
package unnamed

import androidx.compose.ui.geometry.isSimple

sealed class BoundsSource {
    abstract fun getBounds(): androidx.compose.ui.geometry.Rect
    class PathSource(shape: androidx.compose.ui.geometry.RoundRect) : BoundsSource() {
        val shape: androidx.compose.ui.geometry.RoundRect
        val path: androidx.compose.ui.graphics.Path?
        override fun getBounds(): androidx.compose.ui.geometry.Rect {
            // Uses only the four edges of the round rect, so the corner radii do not shrink the
            // bounds.
            return androidx.compose.ui.geometry.Rect(shape.left, shape.top, shape.right, shape.bottom)
        }

        /**
         * Only shape is compared, because path is built entirely from it.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PathSource) return false
            return shape == other.shape
        }

        override fun hashCode(): Int {
            return shape.hashCode()
        }

        init {
            this.shape = shape
            // path stays null when shape.isSimple holds; otherwise a new path is built from shape.
            path = if (shape.isSimple) null else androidx.compose.ui.graphics.Path().also {
                it.addRoundRect(shape)
            }
        }
    }

    class DrawableSource(val drawable: androidx.compose.ui.graphics.Path) : BoundsSource() {
        override fun getBounds(): androidx.compose.ui.geometry.Rect {
            // Returns whatever the path reports as its bounds, computed again on each call.
            return drawable.getBounds()
        }
    }

    class RectSource(val rect: androidx.compose.ui.geometry.Rect) : BoundsSource() {
        override fun getBounds(): androidx.compose.ui.geometry.Rect {
            return rect
        }

        /**
         * Two sources holding equal rects are equal even when they are distinct objects.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RectSource) return false
            return rect == other.rect
        }

        override fun hashCode(): Int {
            return rect.hashCode()
        }
    }
}
