package unnamed

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.DorvaLia.R

/** Who a chat room is with: name (and age), place and job, and a way to their profile unless it is disabled. */
class ProfileDialog(private val builder: Builder) {

    class Builder(val context: Context) {
        @JvmField
        var header: ProfileHeader? = null

        @JvmField
        var info: ProfileInfo? = null
    }

    fun show(): AlertDialog {
        val context = builder.context
        val info = builder.info!!
        val dialog = AlertDialog.Builder(context)
            .setTitle(builder.header?.title)
            .setMessage(builder.header?.subtitle)
            .setNegativeButton(R.string.no_txt, null)
        if (info.profileStatus != "disabled") {
            dialog.setPositiveButton(R.string.chat_view_profile) { _, _ ->
                context.startActivity(ProfileActivityContract.createIntent(context, ProfileArgs(info.referFrom, info.idx)))
            }
        }
        return dialog.show()
    }
}

class ProfileHeader(val title: String, val subtitle: String?)

/** The user of a chat room: index, photo, profile status, where the dialog was opened, whether their profile is open and its price in candy. */
class ProfileInfo(
    val idx: Int,
    val photoUrl: String,
    val profileStatus: String,
    val referFrom: String,
    val isOpened: Boolean,
    val profileCandy: Int,
)
