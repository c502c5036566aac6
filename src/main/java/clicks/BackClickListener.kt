package clicks

import android.view.View
import com.norlanor.presenter.selfielab.ui.SelfieLabProfileActivity

/** The selfie lab's add button: picks a photo for the first empty slot (none free shows the over-size dialog). */
class BackClickListener(private val activity: SelfieLabProfileActivity, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.pickPhotoForSlot(activity.findFirstEmptySlot())
    }
}
