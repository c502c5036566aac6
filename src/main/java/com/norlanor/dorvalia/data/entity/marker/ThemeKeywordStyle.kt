/*
 * Holds background, border and text colour strings, each defaulting to empty.
 */
package com.norlanor.dorvalia.data.entity.marker

data class ThemeKeywordStyle(
    val backgroundColor: String = "",
    val borderColor: String = "",
    val textColor: String = "")
