/*
 * Plain pair of a name and a number, both kept as strings.
 */
package com.norlanor.dorvalia.data.entity.contact

data class NameAndNumber(val name: String, val number: String)
