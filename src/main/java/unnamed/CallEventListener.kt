package unnamed

/** Receives the call's events (VoiceChatCallHandler.viewModelListener; VoiceChatViewModel2 implements it). */
interface CallEventListener {
    fun onCallEvent(event: CallEvent)
}
