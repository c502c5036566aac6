/*
 * Suspendable lambda that sends a Facebook access token to the view model's repository for
 * verification. label 0 means the call has not been made. label 1 means it has been made and the
 * lambda is waiting to resume. Once verifyFacebook returns or resumes, the lambda finishes with
 * Unit.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.jvm.internal.SuspendLambda

@CoroutineDebugMetadata(
    c = "com.norlanor.presenter.main.ProfileStatusViewModel\$verifyFacebook\$1",
    f = "ProfileStatusViewModel.kt",
    l = [58],
    m = "invokeSuspend",
    v = 2
)
class VerifyFacebookCoroutine(
    @JvmField val viewModel: ProfileStatusViewModel,
    @JvmField val accessToken: String,
    continuation: Continuation<in VerifyFacebookCoroutine>?
) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

    @JvmField
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // The scope argument is ignored. The new instance carries only the view model and the
        // token.
        return VerifyFacebookCoroutine(viewModel, accessToken, completion as Continuation<in VerifyFacebookCoroutine>)
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(scope as CoroutineScope, completion as Continuation<*>) as VerifyFacebookCoroutine)
            .invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val label = this.label
        if (label != 0) {
            if (label != 1) {
                // Only labels 0 and 1 are valid. Any other value means the lambda was resumed
                // without being started.
                StateErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            // The resume path only checks whether verifyFacebook failed. Its result value is not
            // used.
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            val repository = viewModel.repository
            // label is set before the call, so a resume after suspension takes the label-1 path
            // and does not call the repository again.
            this.label = 1
            if (repository.verifyFacebook(accessToken, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
