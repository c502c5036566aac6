package com.norlanor.presenter.loginhome

/**
 * Carries the stored registration cache text into a crash report.
 */
class JsonInvalidException(val json: String) : Exception()
