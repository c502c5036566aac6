package unnamed

/** Hands the "interest_letter_test" remote config to [manager]; a missing value leaves it as it was. */
class InterestLetterConfigListener(private val manager: InterestLetterManager) : EmptyErrorCallback() {
    override fun onDownloaded(status: Int, data: Any?) {
        manager.config = data as? InterestLetterConfig ?: return
    }
}
