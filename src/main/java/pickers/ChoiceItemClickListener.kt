package pickers

import com.norlanor.presenter.selfielab.ui.SelfieLabProfileActivity
import sheets.ActionSheetDialog
import unnamed.SelfieItemType
import unnamed.SelfieProfileItem

/** The choice sheet of slot [position] ([items]: change, remove): a new photo is picked for it, or its photo is removed. */
class ChoiceItemClickListener(
    private val position: Int,
    private val activity: SelfieLabProfileActivity,
    private val items: Array<String>,
) : ActionSheetDialog.OnItemClickListener {
    override fun onItemClick(dialog: ActionSheetDialog, position: Int) {
        dialog.dismiss()
        when (position) {
            0 -> activity.pickPhotoForSlot(this.position)
            1 -> {
                val slots = activity.profileItems ?: return
                slots.removeAt(this.position)
                slots.add(SelfieProfileItem(SelfieItemType.EMPTY, null))
                activity.photoPaths = ArrayList(slots.mapNotNull { it.photoPath })
                activity.profileAdapter.notifyDataSetChanged()
            }
        }
    }
}
