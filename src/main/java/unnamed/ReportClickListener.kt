package unnamed

import android.view.View

/**
 * The report button of the voice call's end screen: opens the report page for the call's partner,
 * as the other screens report a user (target_type 0 is a user). Without a partner's profile it does
 * nothing.
 */
class ReportClickListener(private val fragment: VoiceChatFinishFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val profile = fragment.viewModel.profile ?: return
        WebLauncher.openUrl(view.context, REQUEST_CODE_REPORT, "/mobile/report?target_type=0&target_idx=" + profile.userIdx)
    }

    companion object {
        const val REQUEST_CODE_REPORT = 1938
    }
}
