package unnamed

import com.norlanor.presenter.signup.profile.view.SignUpInputField

import kotlin.jvm.internal.AdaptedFunctionReference

// Bound reference to bindInputState with the input field as receiver, invoked as a suspend function
class SignUpInputBinder(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : AdaptedFunctionReference(arity, receiver, owner, name, signature, flags), Function2<Any?, Any?, Any?> {
    /**
     * The continuation argument is ignored: the binding runs at once and returns Unit, so this
     * call never suspends.
     */
    override fun invoke(state: Any?, continuation: Any?): Any? {
        // The bound receiver must be a SignUpInputField, or this cast throws.
        val inputField = receiver as SignUpInputField
        bindInputState(inputField, state as InputFieldUiState<*>)
        return Unit
    }
}
