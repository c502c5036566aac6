/*
 * Fills in a VoicePermissionDialog. Its Builder creates the AlertDialog.Builder, passes it to
 * apply, then shows it, so every title, text and button must be set inside apply.
 */
package unnamed

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.DorvaLia.R

/**
 * The recording tab's permission dialog: the settings button opens the app's settings page, cancel
 * closes the screen (VoiceRecordPermissionCancelListener).
 */
class VoicePermissionConfig(private val fragment: VoiceMsgRecordFragment) : VoicePermissionDialog.Config {
    override fun apply(builder: AlertDialog.Builder) {
        // setCancelable(false) means back or an outside tap cannot close the dialog, so one of the
        // two buttons must be chosen.
        builder.setTitle(R.string.voice_msg_record_permission_title)
            .setMessage(R.string.voice_msg_record_permission_message)
            .setCancelable(false)
            .setPositiveButton(R.string.voice_msg_record_permission_settings) { dialog, _ ->
                dialog.dismiss()
                // When the fragment is detached by the time of the tap, there is no context; the
                // dialog just closes and nothing opens.
                val context = fragment.context ?: return@setPositiveButton
                // The package: URI points the app details screen at this app.
                context.startActivity(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.packageName))
                )
            }
            .setNegativeButton(R.string.voice_msg_record_cancel, VoiceRecordPermissionCancelListener(fragment))
    }
}
