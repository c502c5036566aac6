package unnamed

import android.view.View

/**
 * The mini profile's profile button: runs the dialog's close callback, opens the member's profile (the profile
 * screen asks for candy itself where a closed profile needs it) and closes the dialog.
 */
class ProfileOpenClickListener(private val dialog: SologramMiniProfileDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.onClose?.invoke()
        val context = dialog.context
        context.startActivity(ProfileActivityContract.createIntent(context, ProfileArgs(dialog.profileType, dialog.userId)))
        if (dialog.isShowing) dialog.dismiss()
    }
}
