/*
 * Runs block only if holder accepts the scope's job, otherwise returns silently; onFinish runs
 * even when block throws.
 */
package unnamed

public suspend fun IsolatedRunner.runInIsolation(
  coroutineScope: CoroutineScope2,
  block: suspend () -> Unit
) {
  val job = checkNotNull(coroutineScope.coroutineContext[CoroutineJob]) {
    "Internal error. coroutineScope should've created a job."
  }

  if (!holder.tryEnter(job)) return

  try {
    block()
  } finally {
    holder.onFinish(job)
  }
}
