/*
 * Creates one shared EmojiReadyChecker, whose loadState is fetched only if EmojiCompat is already
 * configured and is null otherwise.
 */
package unnamed

import androidx.emoji2.text.EmojiCompat

object EmojiCompatHolder {
    val instance: EmojiReadyChecker = EmojiReadyChecker().apply {
        loadState = if (EmojiCompat.isConfigured()) fetchLoadState() else null
    }
}
