/*
 * Lets chip + items build a list with the chip first, then the items.
 */
package com.norlanor.dorvalia.data.entity.myprofile

operator fun ChipItem.plus(items: Collection<ChipItem>) = listOf(this) + items
