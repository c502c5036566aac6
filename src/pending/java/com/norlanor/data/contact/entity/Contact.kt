/*
 * Holds a contact's name, number, new flag and chosen flag, and exposes them as a list of hashes.
 */
package com.norlanor.data.contact.entity

import hashing.HashHelper
import hashing.Hashable

data class Contact(
    val name: String,
    val number: String,
    val isNew: Boolean,
    val isChosen: Boolean
) : Hashable {
    /**
     * Copies every field of another contact except isChosen, which the caller supplies.
     */
    constructor(updatingContact: Contact, isChosen: Boolean) : this(
        updatingContact.name,
        updatingContact.number,
        updatingContact.isNew,
        isChosen
    )

    /**
     * The list order is name, number, isNew, isChosen, and every hash comes from the shared
     * HashHelper.hasher.
     */
    override fun hashedValue(): List<Int> {
        return with(HashHelper.hasher) {
            listOf(
                hashString(name),
                hashString(number),
                hashBoolean(isNew),
                hashBoolean(isChosen)
            )
        }
    }
}
