package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.norlanor.presenter.interest.write.WriteInterestMessageActivity

/** Whom a letter (an interest with a message) is written to, as the profile screen hands it to the letter screen. */
data class WriteLetterRequest(val userIdx: Int, val nickname: String, val thumbnailUrl: String)

/** Opens the letter screen for a [WriteLetterRequest]; true once the letter was sent. */
object WriteLetterContract : ActivityResultContract<WriteLetterRequest, Boolean>() {
    override fun createIntent(context: Context, input: WriteLetterRequest): Intent =
        WriteInterestMessageActivity.createIntent(context, input.nickname, input.thumbnailUrl, input.userIdx)

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean = resultCode == Activity.RESULT_OK
}
