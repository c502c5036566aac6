/*
 * Bound function reference that passes its receiver, cast to SuspendTask, and its argument, cast
 * to Continuation, to SuspendTask.execute and returns the result.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReference

class SuspendCallable(
  arity: Int,
  boundReceiver: Any?,
  owner: Class<*>,
  name: String,
  signature: String,
  flags: Int
) : FunctionReference(arity, boundReceiver, owner, name, signature, flags), Function1<Any?, Any?> {

  override operator fun invoke(p1: Any?): Any? = SuspendTask.execute(receiver as SuspendTask, p1 as Continuation<*>)
}
