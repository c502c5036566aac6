package unnamed

/** What the OK button of a people-around error dialog runs after the dialog is dismissed. */
interface CheckinErrorCallback : () -> Unit

/** For an error code the screen does not know: the dialog only closes. */
class DefaultCheckinErrorCallback : CheckinErrorCallback {
    override fun invoke() = Unit
}

/** For the known error codes: the dialog only closes. */
class DefaultDialogCallback : () -> Unit {
    override fun invoke() = Unit
}
