/*
 * Declares a contract that returns a list of status providers and offers a clear operation.
 */
package unnamed

interface PermissionsState {

    fun getItems(): List<StatusProvider>

    fun clear()

}
