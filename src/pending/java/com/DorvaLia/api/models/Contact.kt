/*
 * Contact entry with a name, a number, and new and chosen flags, which can be hashed as a list of
 * four ints.
 */
package com.DorvaLia.api.models

import com.core.hash.HashUtil
import hashing.Hashable

data class Contact(
    val name: String,
    val number: String,
    val isNew: Boolean,
    val isChosen: Boolean
) : Hashable {
    /**
     * Copies another contact and replaces only its chosen flag.
     */
    constructor(contact: Contact, isChosen: Boolean) : this(
        contact.name,
        contact.number,
        contact.isNew,
        isChosen
    )

    override fun hashedValue(): List<Int> {
        // Blank name or number hashes to 0
        val normalizedName = name.ifBlank { null }
        val hashedName = normalizedName?.let { it.hashCode() } ?: 0
        val normalizedNumber = number.ifBlank { null }
        val hashedNumber = normalizedNumber?.let { it.hashCode() } ?: 0
        // The order is fixed as name, number, isNew, isChosen, and both flags are hashed through
        // HashUtil.
        return listOf(hashedName, hashedNumber, HashUtil.hash(isNew), HashUtil.hash(isChosen))
    }
}
