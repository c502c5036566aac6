package unnamed

/** The device's user agent and id as the server sees them (DeviceIdProvider, ProviderComponent id 66). */
interface DeviceInfo {
    val userAgent: String
    val deviceId: String
}
