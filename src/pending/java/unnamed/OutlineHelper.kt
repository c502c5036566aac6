package unnamed

import android.graphics.Outline

object OutlineHelper {

    fun applyPathOutline(outline: Outline, path: Path2) {
        // Only an AndroidPath exposes a platform Path; any other kind throws.
        if (path is androidx.compose.ui.graphics.AndroidPath) {
            outline.setPath(path.internalPath)
        } else {
            throw UnsupportedOperationException("Unable to obtain android.graphics.Path")
        }
    }
}
