package com.norlanor.presenter.loginhome

/**
 * Carries the stored registration cache text into a crash report.
 * Equality compares only json, and the exception carries no message.
 */
data class JsonInvalidException(val json: String) : Exception()
