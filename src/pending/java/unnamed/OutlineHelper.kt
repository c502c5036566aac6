package unnamed

import android.graphics.Outline

object OutlineHelper {

    fun applyPathOutline(outline: Outline, path: Path2) {
        // Only an op path exposes a platform Path; any other kind goes to ig4.a.
        if (path is op) {
            outline.setPath(path.path)
        } else {
            ig4.a("Unable to obtain android.graphics.Path")
        }
    }
}
