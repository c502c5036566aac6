/*
 * Suspend lambda that takes a Boolean and sets the activity's notification switch to match. invoke
 * builds a fresh instance through create, which stores the value, and runs it at once.
 */
package unnamed

import com.norlanor.presenter.notification_setting.SettingNotificationActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class SettingNotificationObserveContinuation(val activity: SettingNotificationActivity, completion : Continuation<Any?>?) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    var enabled = false

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = SettingNotificationObserveContinuation(activity, completion as Continuation<Any?>)
        // value must be a Boolean, or the cast throws ClassCastException.
        continuation.enabled = value as Boolean
        return continuation
    }

    override fun invoke(data : Any?, completion : Any?): Any? = (create(data as Boolean, completion as Continuation<*>) as SettingNotificationObserveContinuation).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val enabled = enabled
        CoroutineSingletons.COROUTINE_SUSPENDED
        // A failed result is rethrown before the switch is touched.
        ResultKt.throwOnFailure(result)
        val binding = activity.binding
        binding.notificationSwitch.isChecked = enabled
        return Unit
    }
}
