package unnamed

import kotlin.coroutines.Continuation

/**
 * Suspend lambda that first waits for the text-field selection manager's context menu, then takes
 * the manager's context-menu text and range and asks the layout provider to prepare them. label
 * drives the steps: 0 starts and awaits the menu, 1 resumes after that wait and goes on to
 * prepare, 2 resumes after prepare and finishes. Any other value is rejected. Each new instance
 * stores the offset unpacked from its argument.
 */
class TextFieldContextMenuCoroutine(
    val textFieldSelectionManager: TextFieldSelectionManager,

    p: Continuation<TextFieldContextMenuCoroutine>
) : SuspendLambda(2, p as Continuation<Any?>),
    Function2<Any?, Any?, Any?> {

    var label: Int = 0
    var offset: Long = 0L

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val coroutine = TextFieldContextMenuCoroutine(
            this.textFieldSelectionManager,


            completion as Continuation<TextFieldContextMenuCoroutine>
        )
        coroutine.offset = (value as OffsetData).packedValue
        return coroutine as Continuation<Unit>
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        val packed = (value as OffsetData).packedValue
        val continuation = completion as Continuation<*>
        val coroutine = TextFieldContextMenuCoroutine(
            this@TextFieldContextMenuCoroutine.textFieldSelectionManager,
            continuation as Continuation<TextFieldContextMenuCoroutine>
        )
        coroutine.offset = packed
        return coroutine.invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val manager = this@TextFieldContextMenuCoroutine.textFieldSelectionManager
        val self = this

        when (self.label) {
            0 -> {
                ResultKt.throwOnFailure(result)
                self.offset = self.offset
                // label becomes 1 before the await, so a resume after suspension enters branch 1
                // and goes on to the prepare step below instead of awaiting again.
                self.label = 1
                val awaitResult = manager.awaitContextMenu(self)
                if (awaitResult === suspended) {
                    return suspended
                }
            }
            1 -> {
                ResultKt.throwOnFailure(result)
            }
            2 -> {
                ResultKt.throwOnFailure(result)
                return Unit
            }
            else -> {
                IllegalState.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }

        // Reached from branch 0 when the await finished without suspending, or from branch 1 after
        // a resume. If the pair or the provider is null, the coroutine ends with Unit.
        val pair = TextFieldSelectionManager.contextMenuPair(manager)
        if (pair != null) {
            val text = pair.first as String
            val annotatedText = pair.second as TextRange
            val textLayoutProvider = manager.textLayoutProvider
            if (textLayoutProvider != null) {
                // Set to 2 before prepare, so a resume after suspension returns Unit from branch 2
                // without preparing a second time.
                self.label = 2
                if (textLayoutProvider.prepare(text, annotatedText.packedValue, self) === suspended) {
                    return suspended
                }
            }
        }
        return Unit
    }
}
