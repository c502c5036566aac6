package unnamed

import android.view.View
import com.norlanor.presenter.main.component.ProfileStatusView

/** The accepted status bar's "skip": hides the bar and records the skip. */
class SkipClickListener(private val statusView: ProfileStatusView) : View.OnClickListener {
    override fun onClick(view: View) {
        ProfileStatusView.onSkipClicked(statusView)
    }
}
