/*
 * Creates a MissingFieldException from message, this exception, a and b.
 */
package unnamed

import kotlinx.serialization.MissingFieldException

public fun MissingFieldException.withMessage(message: String): MissingFieldException = MissingFieldException(message, this, a, b)
