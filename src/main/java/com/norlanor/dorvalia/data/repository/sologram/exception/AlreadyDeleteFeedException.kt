/*
 * Exception type extending IllegalStateException, built with or without a message.
 */
package com.norlanor.dorvalia.data.repository.sologram.exception

class AlreadyDeleteFeedException : IllegalStateException {
    constructor(message: String) : super(message)
    constructor() : super()
}
