package pickers

import android.content.Intent
import android.net.Uri
import com.norlanor.presenter.selfielab.ui.SelfieLabProfileActivity
import results.IntentCallback
import unnamed.UriHelper

/** A picked photo [uri] goes to the square crop screen before the upload. */
class PhotoPickedListener(val kind: Int, private val activity: SelfieLabProfileActivity, private val uri: Uri) : IntentCallback<Intent> {
    override fun create(): Intent = UriHelper(activity).createIntent(uri)
}
