package actions

import android.content.Intent
import com.norlanor.presenter.selfielab.ui.SelfieLabProfileActivity
import results.IntentCallback

/** The selfie lab's gallery pick ([kind]: the caller's slot): an image chooser whose result carries the picked uri. */
class RefreshAction(private val activity: SelfieLabProfileActivity, val kind: Int) : IntentCallback<Intent> {
    override fun create(): Intent = Intent(Intent.ACTION_PICK).setType("image/*")
}
