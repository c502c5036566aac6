package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

/** A free chat room button: its action at once. */
class FreeButtonActionBlock(
    private val action: ChatButtonActionContinuation,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = action()
}

/** A paid chat room button tapped the second time: its action. */
class ConfirmedButtonActionBlock(
    private val action: ChatButtonActionContinuation,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = action()
}

/** A paid chat room button tapped once: the tap counts for [CONFIRM_MILLIS], then the button turns back. */
class ClickedFlagResetBlock(
    private val property: ClickedFlagProperty,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(CONFIRM_MILLIS)
        property.clicked = false
    }

    companion object {
        const val CONFIRM_MILLIS = 3000L
    }
}
