/*
 * Forwards each received status code to the adapter's view model, always paired with
 * ChoiceStatusCode.CHOICE.
 */
package unnamed

import com.norlanor.dorvalia.data.entity.choice.ChoiceStatusCode

class ChoiceStatusReceiver(private val receiver: ChoiceSelectViewAdapter) : Function1<ChoiceStatusCode, Unit> {
    override fun invoke(statusCode: ChoiceStatusCode) {
        receiver.viewModel.onStatusChanged(statusCode, ChoiceStatusCode.CHOICE)
    }
}
