package unnamed

/**
 * A single-method supplier of a SettingRepository instance.
 */
interface ValueProvider6 {
    fun provide(): SettingRepository
}
