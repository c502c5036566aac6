package unnamed

import com.norlanor.presenter.signup.profile.SignUpProfileActivity
import com.norlanor.presenter.signup.profile.view.SignUpInputField
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.AdaptedFunctionReference

class SignUpInputFieldBinder(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : AdaptedFunctionReference(arity, receiver, owner, name, signature, flags), Function2<Any?, Any?, Any?> {
    /**
     * Passes only the state to bindError on the bound field, then returns Unit without suspending.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // p1 must be an InputFieldUiState, or the cast throws.
        val state = p1 as InputFieldUiState<*>
        val continuation = p2 as Continuation<*>
        val field = receiver as SignUpInputField
        val defaultState = SignUpProfileActivity.DEFAULT_STATE
        field.bindError(state)
        return Unit
    }
}
