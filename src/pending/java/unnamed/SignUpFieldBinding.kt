/*
 * A two-argument function object that applies an error state to the SignUpInputField held as its
 * receiver.
 */
package unnamed

import com.norlanor.presenter.signup.profile.SignUpProfileActivity
import com.norlanor.presenter.signup.profile.view.SignUpInputField

class SignUpFieldBinding(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : le(arity, receiver, owner, name, signature, flags), (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, continuation: Any?): Any? {
        val inputField = this.receiver as SignUpInputField
        SignUpProfileActivity.DEFAULT_STATE
        SignUpFieldBinder.bindError(inputField, p1 as InputFieldUiState<String>)
        return Unit
    }
}
