package callbacks

import android.app.Activity
import com.norlanor.dorvalia.data.entity.selfielab.SelfieLabResult
import com.norlanor.presenter.selfielab.ui.SelfieLabProfileActivity
import io.reactivex.functions.Consumer
import unnamed.SelfieItemType
import unnamed.SelfieProfileItem

/**
 * The selfie lab's Rx consumers by [kind]: 0 an upload answered (the photo twinkle runs while it is scored), 1 the
 * uploaded photo fills the pending slot, 2 my photos failed to load, 3 the chosen photos were set as my profile: each
 * slot shows its score (back then leaves without asking).
 */
class ResultConsumer(private val activity: SelfieLabProfileActivity, val kind: Int) : Consumer<Any?> {
    override fun accept(value: Any?) {
        when (kind) {
            0 -> activity.uiHandler.sendEmptyMessage(1)
            1 -> {
                val url = value as String
                val slots = activity.profileItems
                if (slots != null && activity.pendingIndex in slots.indices) {
                    slots[activity.pendingIndex] = SelfieProfileItem(SelfieItemType.PHOTO, url)
                    activity.photoPaths = ArrayList(slots.mapNotNull { it.photoPath })
                    activity.profileAdapter.notifyItemChanged(activity.pendingIndex)
                }
                activity.uiHandler.sendEmptyMessage(5)
                activity.hideLoadingDialog()
            }
            2 -> {
                activity.loadingDialogHolder.dialog?.dismiss()
                activity.showServerError()
            }
            else -> {
                activity.hideLoadingDialog()
                activity.confirmExitOnBack = false
                activity.setResult(Activity.RESULT_OK)
                val scores = (value as SelfieLabResult).datas.orEmpty().associate { it.url to SelfieLabProfileActivity.parseScore(it.score) }
                activity.profileItems?.replaceAll { SelfieProfileItem(it.type, it.photoPath, scores[it.photoPath]) }
                activity.profileAdapter.notifyDataSetChanged()
            }
        }
    }
}
