/*
 * Applies each incoming input field state to the wrapped sign-up field, never suspending and
 * always returning Unit.
 */
package unnamed

import com.norlanor.presenter.signup.profile.view.SignUpInputField
import kotlin.coroutines.Continuation

internal class SignUpFieldFunction(private val field: SignUpInputField) : Function2<InputFieldState, Continuation<Unit>, Any?> {
    override fun invoke(
        p1: InputFieldState,
        p2: Continuation<Unit>,
    ): Any? {
        bindInputFieldState(field, p1)
        return Unit
    }
}
