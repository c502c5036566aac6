/*
 * Launches ProfileActivity for a ProfileArgs and turns its result into a BlockState. createIntent
 * copies each argument into a string-keyed extra and adds whether the caller's context resolves to
 * a MainActivity. parseResult reports a blocked user only when the activity finished with
 * RESULT_OK and returned the block extra; every other outcome yields Idle.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.norlanor.dorvalia.feature.profile.ui.ProfileActivity
import com.norlanor.presenter.main.MainActivity

object ProfileActivityContract : ActivityResultContract<ProfileArgs, BlockState>() {
    override fun createIntent(context: Context, input: ProfileArgs): Intent =
        input.run {
            Intent(context, ProfileActivity::class.java).apply {
                // Derived from the launching context rather than from ProfileArgs, so callers
                // never supply it.
                val isFromMain = ActivityUtils.findActivity(context) is MainActivity
                putExtra("user_idx", userIdx)
                putExtra("KEY_IS_FROM_MAIN", isFromMain)
                putExtra("refer_from", referFrom)
                putExtra("KEY_EVENT_FROM", eventFrom)
                putExtra("is_highly_interested", isHighlyInterested)
                putExtra("isCalling", isCalling)
                putExtra("is_from_interest", isFromInterest)
            }
        }

    /**
     * A cancelled result, a null intent and a missing extra all give Idle.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): BlockState =
        if (resultCode == Activity.RESULT_OK
            && intent?.hasExtra("EXTRA_BLOCK_USER_IDX") == true
        ) {
            BlockState.UserBlocked(
                intent.getIntExtra(
                    "EXTRA_BLOCK_USER_IDX",
                    -1
                )
            )
        } else BlockState.Idle
}

/** The router's way to another profile: the same intent [ProfileActivityContract] builds. */
fun ProfileInput.createProfileIntent(context: Context, args: ProfileArgs): Intent =
    ProfileActivityContract.createIntent(context, args)
