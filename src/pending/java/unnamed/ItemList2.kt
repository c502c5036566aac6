/*
 * Pairs each permission name with its status, defaulting names absent from the map to Granted;
 * clear leaves items unchanged.
 */
package unnamed

internal class ItemList2(names: List<String>, status: Map<String, PermissionResult>)
    : PermissionsState {

    override val items: MutableList<StatusProvider>

    override fun clear() {
        // nothing to do
    }

    init {
        items = names.map { item ->
            NamedStatus(item, status[item] ?: PermissionResult.Granted)
        }.toMutableList()
    }
}
