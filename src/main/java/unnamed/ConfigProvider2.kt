package unnamed

/**
 * Implementations expose one ChatActionHandler through config.
 */
interface ConfigProvider2 {
    val config: ChatActionHandler
}
