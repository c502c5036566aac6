/*
 * Shared contract for region tiers: a nullable id and a name.
 */
package com.norlanor.dorvalia.data.entity.location

interface Region {
    val id: Int?
    val name: String
}
