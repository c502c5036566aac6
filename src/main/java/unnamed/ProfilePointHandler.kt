package unnamed

import android.content.Context
import com.DorvaLia.R

/** Opening a check-in sender's profile from the message box, at [profilePoint] points. */
class ProfilePointHandler(private val profilePoint: Int) {
    fun label(context: Context): String = context.getString(R.string.checkin_message_open_profile, profilePoint)

    fun openProfile(context: Context, userIdx: Int) {
        VoiceMessageLauncher.getInstance().startVoiceActivity(context, userIdx, "checkin_library")
    }
}
