package unnamed

/**
 * A single-method supplier of a SettingRepository instance.
 */
interface SettingRepositoryEntryPoint {
    fun provide(): SettingRepository
}
