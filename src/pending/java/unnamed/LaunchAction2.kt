/*
 * Function reference of type (Int, String) -> Unit. invoke casts the bound receiver to
 * ReceiveInterestMessageViewModel and launches InterestMessageTask with both arguments in its
 * viewModelScope.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.FunctionReference

class LaunchAction2(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReference(arity, receiver, owner, name, signature, flags), (Int, String) -> Unit {

    override fun invoke(p1: Int, p2: String) {
        val receiver = this.receiver as ReceiveInterestMessageViewModel
        receiver.viewModelScope.launch(block = InterestMessageTask(receiver, p1, p2, null))
    }
}
