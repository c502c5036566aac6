/*
 * Holds an advertising identifier, possibly null, and its limit-ad-tracking flag.
 */
package co.ab180.airbridge.core.collecting.advertisementid.dto

data class IdentifierInfoDto(
    val uuid: String?,
    val limitAdTracking: Boolean
)
