/*
 * Holds a tip text and an optional rate progress, defaulting to empty and null.
 */
package com.DorvaLia.api.models.rateuser

data class RateUserCardStatus(
    val tip: String = "",
    val rateProgress: RateProgress? = null
)
