package unnamed

import androidx.datastore.core.CorruptionException

/**
 * Simple static methods to be called at the start of your own methods to verify correct arguments,
 * and a corruption handler that rethrows the corruption it gets.
 */
class Preconditions4 : CorruptionFallback {
    /**
     * Rethrows rather than supplying a replacement value, so corruption reaches the DataStore
     * caller.
     */
    @Throws(CorruptionException::class)
    override fun handleCorruption(exception: CorruptionException): Any? {
        throw exception
    }

    companion object {
        /**
         * Ensures that an object reference passed as a parameter to the calling method is not null.
         */
        @JvmStatic
        fun checkNotNull(reference: Any?) {
            // Delegates with a fixed default message.
            checkNotNullWithMessage(reference, "Argument must not be null")
        }

        /**
         * Ensures that an object reference is not null.
         */
        @JvmStatic
        fun checkNotNullWithMessage(reference: Any?, errorMessage: String) {
            if (reference == null) {
                // Null references are reported through ErrorReporter, while failed argument checks
                // go through ChannelErrors.
                ErrorReporter.fail(errorMessage)
            }
        }

        /**
         * Ensures the truth of an expression.
         */
        @JvmStatic
        fun checkArgument(expression: Boolean, errorMessage: String) {
            // A false expression fails with the caller's message.
            if (!expression) {
                ChannelErrors.fail(errorMessage)
            }
        }

        const val DEFAULT_VERSION: Int = 0
    }
}
