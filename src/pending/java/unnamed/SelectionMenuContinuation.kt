/*
 * Suspend lambda taking only a continuation. Invoking it builds a fresh copy bound to the same
 * selection manager and runs it at once. The copy calls performContextAction and finishes without
 * suspending.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class SelectionMenuContinuation(
  val selectionManager: TextFieldSelectionManager,
  completion: Continuation<Any?>?,
) : SuspendLambda(1, completion), (Any?) -> Any? {
  override fun create(completion: Continuation<*>): Continuation<Unit> =
    SelectionMenuContinuation(selectionManager, completion as Continuation<Any?>) as Continuation<Unit>

  override fun invoke(p1: Any?): Any? =
    (create(p1 as Continuation<*>) as SelectionMenuContinuation).invokeSuspend(Unit)

  override fun invokeSuspend(result: Any?): Any? {
    ResultKt.throwOnFailure(result)
    selectionManager.performContextAction()
    return Unit
  }
}
