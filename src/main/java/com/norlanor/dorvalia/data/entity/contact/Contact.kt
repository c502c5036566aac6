/*
 * Holds a name and number with isNew and isChosen flags. The second constructor copies a contact
 * but replaces isChosen.
 */
package com.norlanor.dorvalia.data.entity.contact

data class Contact(val name: String, val number: String, val isNew: Boolean, val isChosen: Boolean) {
    constructor(contact: Contact, isChosen: Boolean) : this(contact.name, contact.number, contact.isNew, isChosen)
}
