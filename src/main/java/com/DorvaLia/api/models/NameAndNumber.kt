/*
 * Plain value pair holding a name and a number, both kept as strings.
 */
package com.DorvaLia.api.models

data class NameAndNumber(val name: String, val number: String)
