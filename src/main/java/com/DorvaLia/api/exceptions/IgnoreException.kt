/*
 * Declares an exception type that carries no message, cause or fields of its own.
 */
package com.DorvaLia.api.exceptions

class IgnoreException: Exception()
