/*
 * Holds a device's latitude and longitude plus an optional address.
 */
package unnamed

data class DeviceLocationData(
    val latitude: Double,
    val longitude: Double,
    val address: String?
)
