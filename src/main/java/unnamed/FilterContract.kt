package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.DorvaLia.community.page.selfmeeting.filter.FilterStatus
import com.norlanor.dorvalia.data.entity.community.CommunityEntity

/**
 * Opens the self-meeting filter screen with the current filter and the regions it offers (under [EXTRA_STATUS]); the
 * screen answers RESULT_OK with the chosen filter under [EXTRA_FILTER]. Any other answer gives null.
 */
class FilterContract : ActivityResultContract<FilterStatus, CommunityEntity.FilterData?>() {
    override fun createIntent(context: Context, input: FilterStatus): Intent =
        Intent().setClassName(context, FILTER_ACTIVITY).putExtra(EXTRA_STATUS, input)

    @Suppress("DEPRECATION")
    override fun parseResult(resultCode: Int, intent: Intent?): CommunityEntity.FilterData? =
        if (resultCode == Activity.RESULT_OK) intent?.getParcelableExtra(EXTRA_FILTER) else null

    companion object {
        const val EXTRA_FILTER = "filter"
        const val EXTRA_STATUS = "filter_status"
        const val FILTER_ACTIVITY = "com.norlanor.presenter.selfmeeting.filter.SelfMeetingFilterActivity"
    }
}
