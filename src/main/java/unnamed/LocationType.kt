package unnamed

/** How RegistrationCache.location is meant: an index into the listed regions, or the region's own id (NameIndex). */
enum class LocationType { Index, NameIndex }
