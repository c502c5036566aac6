package unnamed

import androidx.activity.result.contract.ActivityResultContracts

/** The inquiry form's image picker (written from its callers): the picking Intent the attach button builds, its result as it comes back. */
typealias PickAttachmentContract = ActivityResultContracts.StartActivityForResult
