package unnamed

/**
 * Contract for types exposing an AccountName through name.
 */
interface NamedItem {
    val name: AccountName
}
