/*
 * Gives a Boolean holder for EmojiCompat readiness: a fixed true if loading already succeeded,
 * otherwise a Compose state that an init callback sets true, while also updating ready.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf
import androidx.emoji2.text.EmojiCompat

class EmojiReadyChecker {
    var ready: ValueHolder3<Boolean>? = null
    fun getEmojiReady(): ValueHolder3<Boolean> {
        val ec = EmojiCompat.get()
        if (ec.loadState == EmojiCompat.LOAD_STATE_SUCCEEDED)
            return FixedValueHolder(true)

        val compatState = mutableStateOf(false)
        ec.registerInitCallback(object : EmojiCompat.InitCallback() {
            override fun onFailed(throwable: Throwable?) {
                // Failure leaves the returned state false.
                ready = notReady
            }

            override fun onInitialized() {
                compatState.value = true
                ready = FixedValueHolder(true)
            }
        })
        return compatState
    }
}
