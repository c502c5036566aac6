package unnamed

sealed class BoundsSource {
    abstract fun getBounds(): androidx.compose.ui.geometry.Rect
    /**
     * Equality and hash use shape only, since path is derived from it.
     */
    class PathSource(shape: i8b) : BoundsSource() {
        val shape: i8b
        val path: op?
        override fun getBounds(): androidx.compose.ui.geometry.Rect {
            return androidx.compose.ui.geometry.Rect(shape.a, shape.b, shape.c, shape.d)
        }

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
            // path stays null when hka.a(shape) holds; otherwise a new path is built from shape.
            path = if (hka.a(shape)) null else qp.a().also {
                bg9.p(it, shape)
            }
        }
    }

    /**
     * No equals override, so instances compare by identity; bounds are read from drawable on each
     * call.
     */
    class DrawableSource(val drawable: bg9) : BoundsSource() {
        override fun getBounds(): androidx.compose.ui.geometry.Rect {
            return drawable.getBounds()
        }
    }

    class RectSource(val rect: androidx.compose.ui.geometry.Rect) : BoundsSource() {
        override fun getBounds(): androidx.compose.ui.geometry.Rect {
            return rect
        }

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
