package unnamed

/**
 * Gives access to the location config provider through the scope property.
 */
interface ScopeProvider {
    val scope: ConfigProvider
}
