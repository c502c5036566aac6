package unnamed

/**
 * Why the voice call screen is being left (VoiceChatViewModel2.handleExit): the power button or
 * the screen being destroyed, the store being opened, leaving from the call fragment, or quitting
 * the activity.
 */
enum class ExitReason {
    POWER_DESTROY,
    GO_TO_STORE,
    AT_FRAGMENT,
    QUIT_ACTIVITY
}
