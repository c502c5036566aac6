/*
 * An adapted function reference that binds its first argument, cast to InputFieldUiState, as the
 * error of its SignUpInputField receiver; the second argument is ignored and Unit is returned.
 */
package unnamed

import com.norlanor.presenter.signup.profile.SignUpProfileActivity
import com.norlanor.presenter.signup.profile.view.SignUpInputField
import kotlin.jvm.internal.AdaptedFunctionReference

class SignUpFieldReference(
    arity: Int,
    receiver: Any?,
    javaClass: Class<*>?,
    fieldName: String?,
    fieldType: String?,
    modifiers: Int,
) : AdaptedFunctionReference(arity, receiver, javaClass, fieldName, fieldType, modifiers), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any {
        val state = p1 as InputFieldUiState<*>
        // A receiver that is not a SignUpInputField throws ClassCastException here.
        val inputField = this.receiver as SignUpInputField
        val defaultState = SignUpProfileActivity.DEFAULT_STATE
        SignUpInputFieldBinder.bindError(inputField, state)
        return Unit
    }
}
