/*
 * Exposes a ChatActionHandler through a config property that implementers supply.
 */
package unnamed

interface ChatActionHandlerEntryPoint {
    val config: ChatActionHandler
}
