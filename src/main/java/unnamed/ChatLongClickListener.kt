package unnamed

import android.view.View

/** A long press on a chat room row asks the question of [modal]. */
class ChatLongClickListener(private val modal: OwModal) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        modal.show()
        return true
    }
}
