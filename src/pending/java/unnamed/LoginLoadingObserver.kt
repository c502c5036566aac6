/*
 * Reacts to a Boolean loading value: it shows the activity's loading dialog when the value is true
 * and hides it when false. create makes a fresh instance bound to the same activity that holds the
 * value. invoke runs that instance's invokeSuspend right away, which never suspends and returns
 * Unit.
 */
package unnamed

import com.norlanor.presenter.loginhome.LoginHomeActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class LoginLoadingObserver(
    val activity: LoginHomeActivity,
    completion: Continuation<LoginLoadingObserver>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    var loading = false

    override fun create(
        value: Any?,
        completion: Continuation<*>
    ): Continuation<Unit> {

        return LoginLoadingObserver(
            this.activity,
            completion as Continuation<LoginLoadingObserver>?
        ).also { observer ->
            observer.loading = value as Boolean
        } as Continuation<Unit>
    }

    override fun invoke(
        value: Any?,
        completion: Any?
    ): Any? = (create(
        value = value as Boolean,
        completion = completion as Continuation<*>
    ) as LoginLoadingObserver).invokeSuspend(Unit)

    override fun invokeSuspend(
        value: Any?
    ): Any? {

        val isSuspend = this.loading

        // A failed result is rethrown here, before either dialog call.
        throwOnFailure(value)

        if (isSuspend)  {
            activity.showLoadingDialog()
        } else {
            activity.hideLoadingDialog()
        }

        return Unit
    }
}
