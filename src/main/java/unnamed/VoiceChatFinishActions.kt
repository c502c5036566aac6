package unnamed

// The finish screen's matching buttons (VoiceChatFinishFragment.onViewCreated): their clicks are
// NextMatchingClickAction kind 2 and FastMatchingClickAction kind 1; the second constructor argument
// is the call site's selector.

/** A failed click stream of the next-matching button goes to the view model's exception events. */
class FastMatchingErrorHandler(private val fragment: VoiceChatFinishFragment, private val kind: Int) : ValueCallback {
    override fun invoke(value: Any?) {
        fragment.viewModel.exceptionEvents.value = value as Throwable
    }
}
