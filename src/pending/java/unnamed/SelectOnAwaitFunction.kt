/*
 * Function reference that registers a select clause on a job's awaited result, with one shared
 * instance in ON_AWAIT_FUNCTION. It either hands a finished result to the select at once or
 * attaches a completion handler that does so later.
 */
package unnamed

class SelectOnAwaitFunction(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReference(arity, owner, name, signature, flags), Function3<Any?, Any?, Any?, Any?> {
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val job = p1 as Job2
        val select = p2 as SelectInstance<*>
        while (true) {
            val result = job.getState()
            if (result !is Incomplete) {
                // An exceptional completion is passed on as is; any other final state goes through
                // toSelectResult first.
                val otherResult = if (result is CompletedExceptionally) result else result.toSelectResult()
                select.selectInRes(otherResult)
                return Unit
            }
            // A negative tryStart result means the state changed meanwhile, so the state is read
            // again.
            if (job.tryStart(result) < 0) {
                continue
            }
            // The job is still incomplete here, so the select is given the handle of a handler
            // that fires on completion.
            select.selectRegister(attachCompletionHandler(job, job.ChildNode(select)))
            return Unit
        }
    }

    companion object {
        @JvmField
        val ON_AWAIT_FUNCTION = SelectOnAwaitFunction(
            3,
            Job2::class.java,
            "onAwaitInternalRegFunc",
            "onAwaitInternalRegFunc(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V",
            0
        )
    }
}
