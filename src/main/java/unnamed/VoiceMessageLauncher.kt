/*
 * A single instance, created on the first getInstance call, opens a profile screen for a member
 * and records the member's ID. It also sends text for a member through completeCardAction without
 * waiting for the result.
 */
package unnamed

import android.content.Context
import com.norlanor.Global
import java.util.HashSet

class VoiceMessageLauncher {
        /**
         * Resolved on first access through ServiceLocator using Global.instance.
         */
        val messageService by ServiceLocator.lazyLocator<CardApi>(Global.instance)
        val pendingIds = HashSet<Int>()

        fun startVoiceActivity(context: Context, memberId: Int, location: String) {
                val args = ProfileArgs(referFrom = location, userIdx = memberId)
                context.startActivity(ProfileActivityContract.createIntent(context, args))
                // The ID is recorded only after startActivity returns, and the HashSet collapses
                // repeats of the same member.
                pendingIds.add(memberId)
        }

        fun requestMessage(memberId: Int, text: String) {
                // Subscribed with empty handlers; the response and any error are not read here.
                messageService.completeCardAction(text, memberId).subscribe({}, {})
        }

        companion object {
                @JvmField
                val instanceLazy: Lazy<VoiceMessageLauncher> = lazy { VoiceMessageLauncher() }

                fun getInstance(): VoiceMessageLauncher = instanceLazy.value
        }
}
