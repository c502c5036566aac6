package unnamed

import com.norlanor.presenter.interest.receive.ReceiveInterestMessageActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** A letter's locked photo opened for its candy (ReceiveMessageHandler); a failure is shown as a toast. */
class ReceiveMessageCoroutine(
    private val viewModel: ReceiveInterestMessageViewModel,
    private val userIdx: Int,
    private val photoName: String,
    private val candy: Int,
    private val activity: ReceiveInterestMessageActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.openPhoto(userIdx, photoName, candy).onFailure { activity.toast(mapError(it).message) }
    }
}
