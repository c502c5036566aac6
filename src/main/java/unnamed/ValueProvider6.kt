package unnamed

/**
 * A single-method supplier of a SettingApi2 instance.
 */
interface ValueProvider6 {
    fun provide(): SettingApi2
}
