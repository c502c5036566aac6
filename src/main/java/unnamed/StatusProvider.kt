package unnamed

/**
 * Gives the implementing object a name and a current status (a PermissionResult, as its implementer and readers take it).
 */
interface StatusProvider {

    val name: String

    val status: PermissionResult
}
