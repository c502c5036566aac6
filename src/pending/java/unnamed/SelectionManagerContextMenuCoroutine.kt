package unnamed

import kotlin.coroutines.Continuation

/**
 * Suspend lambda that reads the selection manager's selected text and, when both the text and a
 * layout provider exist, asks the provider to prepare that text and range. label is its state: 0
 * starts the work, 1 resumes after prepare suspends, and any other value is rejected.
 */
class SelectionManagerContextMenuCoroutine(
    val selectionManager: SelectionManager,
    continuation: Continuation<SelectionManagerContextMenuCoroutine>
) : SuspendLambda(2, continuation as Continuation<Any?>),
    Function2<Any?, Any?, Any?> {

    var label: Int = 0

    override fun create(
        value: Any?,
        completion: Continuation<*>
    ): Continuation<Unit> {
        val coroutine = SelectionManagerContextMenuCoroutine(
            selectionManager,

            completion as Continuation<SelectionManagerContextMenuCoroutine>
        )
        val packed = (value as OffsetData).packedValue
        return coroutine as Continuation<Unit>
    }

    override fun invoke(
        value: Any?,
        completion: Any?
    ): Any? {
        val packed = (value as OffsetData).packedValue
        val continuation = completion as Continuation<*>
        // Each invoke runs on a new instance, so label always starts at 0 and separate calls share
        // no step state.
        return SelectionManagerContextMenuCoroutine(
            this@SelectionManagerContextMenuCoroutine.selectionManager,
            continuation as Continuation<SelectionManagerContextMenuCoroutine>
        ).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED

        when (this.label) {
            0 -> {
                ResultKt.throwOnFailure(result)
                val manager = this@SelectionManagerContextMenuCoroutine.selectionManager
                val pair = manager.getSelectedText()
                // If the pair is null or the provider is null, the coroutine ends at once with
                // Unit and nothing is prepared.
                if (pair != null) {
                    val text = pair.first as AnnotatedText
                    val range = (pair.second as TextRange).packedValue
                    val provider = manager.textLayoutProvider
                    if (provider != null) {
                        // label is set before prepare so that, if prepare suspends and later
                        // resumes this continuation, invokeSuspend enters branch 1 and only
                        // rethrows a failure carried in the result.
                        this.label = 1
                        if (provider.prepare(text, range, this) === suspended) {
                            return suspended
                        }
                    }
                }
            }
            1 -> {
                ResultKt.throwOnFailure(result)
            }
            else -> {
                IllegalState.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }

        return Unit
    }
}
