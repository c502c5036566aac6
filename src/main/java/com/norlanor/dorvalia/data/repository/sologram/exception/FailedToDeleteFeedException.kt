/*
 * Exception type extending IllegalStateException, created with or without a message.
 */
package com.norlanor.dorvalia.data.repository.sologram.exception

class FailedToDeleteFeedException : IllegalStateException {
    constructor(message: String) : super(message)
    constructor() : super()
}
