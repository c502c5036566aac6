/*
 * IllegalStateException subclass with an optional message, from its two constructors.
 */
package com.norlanor.dorvalia.data.repository.sologram.exception

class FailedToBlockException : IllegalStateException {
    constructor(message: String) : super(message)
    constructor() : super()
}
