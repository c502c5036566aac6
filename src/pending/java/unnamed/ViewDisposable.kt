/*
 * Releases one of two targets, chosen by type: 0 tears down an overlay window view, and any other
 * value stops a voice repository and closes its host.
 */
package unnamed

import com.DorvaLia.R

class ViewDisposable(
    val target: Any,
    val type: Int
) : Disposable4 {
    override fun dispose() {
        when (type) {
            0 -> {
                val composeView = target as OverlayWindowView
                composeView.disposeComposition()
                composeView.setTag(R.id.view_tree_lifecycle_owner, null)
                composeView.windowManager.removeViewImmediate(composeView)
            }

            else -> {
                (target as VoiceRepository).apply {
                    stop()
                    host.close()
                }
            }
        }
    }
}
