/*
 * Pairs a name string with a number string, both non-null.
 */
package com.norlanor.data.contact.entity

data class NameAndNumber(
    val name: String,
    val number: String
)
