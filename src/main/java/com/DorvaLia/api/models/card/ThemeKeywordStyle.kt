/*
 * Holds the three colour strings of ThemeKeyword, without keywords, JSON names or parcelling.
 */
package com.DorvaLia.api.models.card

data class ThemeKeywordStyle(
    val backgroundColor: String = "",
    val borderColor: String = "",
    val textColor: String = "",
)
