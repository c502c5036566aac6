package unnamed

import android.view.View
import com.DorvaLia.R

private suspend fun rva.windowRecomposerUnsetJob(view: View) = try {
    eo4.k(u, sva(2, null))
} finally {
    // Runs on cancellation as well; it clears the tag only if it still holds this receiver, so a
    // newer one is kept.
    if (eif.a(view) === this@windowRecomposerUnsetJob) {
        view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
    }
}
