/*
 * Sealed result type for renewal; Failure wraps the throwable that caused it.
 */
package com.norlanor.presenter.signup.renewal

sealed interface RenewalResult {
    data class Failure(val throwable: Throwable): RenewalResult
}
