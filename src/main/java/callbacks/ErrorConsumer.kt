package callbacks

import androidx.recyclerview.widget.GridLayoutManager
import com.norlanor.presenter.selfielab.ui.SelfieLabProfileActivity
import io.reactivex.functions.Consumer
import unnamed.SelfieProfileAdapter
import unnamed.SelfieProfileItem

/**
 * The selfie lab's other Rx consumers by [kind]: 0 an upload failed, 1 my photos loaded into the slots (the list is
 * set up), 2 setting my profile failed.
 */
class ErrorConsumer(private val activity: SelfieLabProfileActivity, val kind: Int) : Consumer<Any?> {
    override fun accept(value: Any?) {
        when (kind) {
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val slots = value as ArrayList<SelfieProfileItem>
                activity.profileItems = slots
                activity.photoPaths = ArrayList(slots.mapNotNull { it.photoPath })
                activity.profileAdapter = SelfieProfileAdapter(slots)
                activity.changeProfileList.layoutManager = GridLayoutManager(activity, 3)
                activity.changeProfileList.adapter = activity.profileAdapter
                activity.loadingDialogHolder.dialog?.dismiss()
            }
            else -> {
                activity.uiHandler.sendEmptyMessage(5)
                activity.hideLoadingDialog()
                activity.showServerError()
            }
        }
    }
}
