package unnamed

import android.view.KeyEvent
import android.view.View
import com.norlanor.presenter.profile.search.ProfileSearchActivity

/** The Enter key of the search input runs the search of the typed text, when there is any. */
class KeySubmitListener(private val activity: ProfileSearchActivity) : View.OnKeyListener {
    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode != KeyEvent.KEYCODE_ENTER) return false
        if (event.action == KeyEvent.ACTION_UP && activity.binding.input.text.isNotBlank()) {
            activity.search()
        }
        return true
    }
}
