package clicks

import android.view.View
import com.norlanor.presenter.selfielab.ui.SelfieLabProfileActivity

/** The selfie lab's change-profile button: sends the chosen photos as my profile's. */
class GameStepClickListener(private val activity: SelfieLabProfileActivity, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        SelfieLabProfileActivity.submitImageList(activity)
    }
}
