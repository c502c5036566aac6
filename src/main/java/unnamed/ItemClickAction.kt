package unnamed

import android.view.View
import com.DorvaLia.R
import com.norlanor.presenter.selfielab.ui.SelfieLabProfileActivity

/** A tap on slot [position] of the selfie lab: an empty slot picks a photo, a filled one offers to change or remove it. */
class ItemClickAction(private val adapter: SelfieProfileAdapter, private val position: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val activity = view.context as? SelfieLabProfileActivity ?: return
        if (adapter.items[position].type == SelfieItemType.EMPTY) {
            activity.pickPhotoForSlot(position)
        } else {
            activity.showPhotoChoiceDialog(
                arrayOf(
                    activity.getString(R.string.selfie_lab_profile_choice_change),
                    activity.getString(R.string.selfie_lab_profile_choice_delete),
                ),
                position,
            )
        }
    }
}
