/*
 * Exception whose message falls back to a fixed default text when none is passed.
 */
package com.DorvaLia.api.exceptions

class CandyLackException(message: String? = null) : Exception(message ?: "unknown message")
