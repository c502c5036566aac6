/*
 * Waits for the Recomposer to finish. Even on cancellation, it then clears the view's
 * composition-context tag, but only if the tag still points at this recomposer.
 */
package unnamed

import android.view.View
import androidx.compose.ui.platform.compositionContext
import com.DorvaLia.R

private suspend fun androidx.compose.runtime.Recomposer.windowRecomposerUnsetJob(view: View) = try {
    join()
} finally {
    if (view.compositionContext === this@windowRecomposerUnsetJob) {
        view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
    }
}
