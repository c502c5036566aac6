package prompts

import android.content.DialogInterface
import com.norlanor.presenter.selfielab.ui.SelfieLabProfileActivity

/** The selfie lab's leave prompt, confirming button ([kind]: the dialog it belongs to): closes the prompt and the screen. */
class AllowClickListener(private val activity: SelfieLabProfileActivity, val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        activity.finish()
    }
}
