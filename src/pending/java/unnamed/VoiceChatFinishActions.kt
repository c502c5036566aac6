package unnamed

import io.reactivex.functions.Consumer

// The finish screen's matching buttons (VoiceChatFinishFragment.onViewCreated). The second
// constructor argument is the call site's selector; each class has the one action it is used for.

/** The fast-matching button: asks for a quick match, then connects the signaling for the call. */
class NextMatchingClickAction(private val fragment: VoiceChatFinishFragment, private val kind: Int) : Consumer<Any> {
    override fun accept(t: Any) {
        fragment.viewModel.requestQuickMatch(true)
    }
}

/** The next-matching button: connects the signaling again to wait for the next partner. */
class FastMatchingClickAction(private val fragment: VoiceChatFinishFragment, private val kind: Int) : Consumer<Any> {
    override fun accept(t: Any) {
        fragment.viewModel.connectSignalServer()
    }
}

/** A failed click stream of the next-matching button goes to the view model's exception events. */
class FastMatchingErrorHandler(private val fragment: VoiceChatFinishFragment, private val kind: Int) : ValueCallback {
    override fun invoke(value: Any?) {
        fragment.viewModel.exceptionEvents.value = value as Throwable
    }
}
