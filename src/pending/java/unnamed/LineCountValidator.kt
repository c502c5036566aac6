package unnamed

/**
 * Checks that minLines and maxLines are positive and in order.
 */
object LineCountValidator {
    fun validateLineRange(minLines: Int, maxLines: Int) {
        if (minLines <= 0 || maxLines <= 0) {
            ArgumentErrors.report("both minLines $minLines and maxLines $maxLines must be greater than zero")
        }
        // Equal values pass, e.g. minLines 3 and maxLines 3; only min above max is reported.
        if (minLines <= maxLines) {
            return
        }
        ArgumentErrors.report("minLines $minLines must be less than or equal to maxLines $maxLines")
    }
}
