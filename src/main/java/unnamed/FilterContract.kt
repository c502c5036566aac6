package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.norlanor.dorvalia.data.entity.community.CommunityEntity

/**
 * Opens the self-meeting filter screen with the current filter; the screen answers RESULT_OK with the
 * chosen filter under [EXTRA_FILTER]. Any other answer gives null.
 */
class FilterContract : ActivityResultContract<CommunityEntity.FilterData?, CommunityEntity.FilterData?>() {
    override fun createIntent(context: Context, input: CommunityEntity.FilterData?): Intent =
        Intent().setClassName(context, FILTER_ACTIVITY).putExtra(EXTRA_FILTER, input)

    @Suppress("DEPRECATION")
    override fun parseResult(resultCode: Int, intent: Intent?): CommunityEntity.FilterData? =
        if (resultCode == Activity.RESULT_OK) intent?.getParcelableExtra(EXTRA_FILTER) else null

    companion object {
        const val EXTRA_FILTER = "filter"
        const val FILTER_ACTIVITY = "com.norlanor.presenter.selfmeeting.filter.SelfMeetingFilterActivity"
    }
}
