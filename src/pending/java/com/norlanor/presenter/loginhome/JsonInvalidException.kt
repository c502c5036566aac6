package com.norlanor.presenter.loginhome

/**
 * Equality compares only json, and the exception carries no message.
 */
data class JsonInvalidException(val json: String) : Exception()
