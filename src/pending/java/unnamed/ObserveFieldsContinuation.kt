/*
 * Reacts on a LoginHomeActivity to each LoginHomeViewModel state passed in as the first argument.
 * invoke builds a fresh instance through create, which stores that state, then runs invokeSuspend
 * once; the body never suspends and returns Unit. Login starts a LoginLaunchJob, FindIdResult
 * opens one of three account dialogs, SaveLoginType persists the type and ServerError shows a
 * toast.
 */
package unnamed

import com.norlanor.dorvalia.data.entity.user.FindId
import com.norlanor.presenter.loginhome.LoginHomeActivity

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import androidx.lifecycle.coroutineScope
import kotlinx.coroutines.launch

class ObserveFieldsContinuation(
    val activity: LoginHomeActivity,
    t: Continuation<ObserveFieldsContinuation>?
) : SuspendLambda(2, t as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    var state: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Each call gets its own instance, so the stored state belongs to that one emission only.
        val continuation = ObserveFieldsContinuation(activity, completion as Continuation<ObserveFieldsContinuation>)
        continuation.state = value
        return continuation as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as ObserveFieldsContinuation).invokeSuspend(Unit)
    }

    override fun invokeSuspend(p0: Any?): Any? {
        val result = state
        // A failed resume value is rethrown before any branch runs.
        ResultKt.throwOnFailure(p0)
        val activity = activity
        when(result) {
            is LoginHomeViewModel.State.Login -> {
                val loginType = result.loginType
                // The job runs on the activity's lifecycle scope, not in this lambda.
                activity.lifecycle.coroutineScope.launch(block = LoginLaunchJob(loginType, activity, null))
            }
            is LoginHomeViewModel.State.FindIdResult -> {
                val findIdResponse = result.findId
                val loginType = result.loginType
                // The same next action is handed to whichever of the three dialogs is built.
                val next = FindIdNextAction(activity, findIdResponse, 0)
                // status is an index into FindId.Status.entries: status 0 picks the first declared
                // entry, and an index past the last entry throws IndexOutOfBoundsException.
                val status = FindId.Status.entries.get(findIdResponse.status)
                // Any status other than DUPLICATED, BEFORE_3_DAY or WARNING throws
                // NoWhenBranchMatchedException, and no dialog is shown.
                when (status) {
                    FindId.Status.DUPLICATED -> DuplicateAccountSwitchDialog(context = activity, list = findIdResponse.userAccounts, onClick = DuplicateAccountClick(activity, 0), onLongClick = DuplicateAccountLongClick(0, activity, loginType), next = next)

                    FindId.Status.BEFORE_3_DAY -> DuplicateAccountDialog(context = activity, list = findIdResponse.userAccounts, onClick = Before3DayAccountClick(activity), next = next)

                    FindId.Status.WARNING -> DuplicateAccountWarningDialog(context = activity, list = findIdResponse.userAccounts, onClick = WarningAccountClick(activity, 0), next = next)

                    else -> throw NoWhenBranchMatchedException()
                }.show()
            }
            is LoginHomeViewModel.State.SaveLoginType -> {
                activity.saveLoginType(result.loginType)
            }
            is LoginHomeViewModel.State.ServerError -> {
                activity.toast(com.DorvaLia.R.string.Fail_to_login_due_to_server_error)
            }
        }
        return Unit
    }
}
