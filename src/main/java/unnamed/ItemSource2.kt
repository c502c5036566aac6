package unnamed

/**
 * Source of StatusProvider items that can be emptied with clear().
 */
interface ItemSource2 {

    fun getItems(): List<StatusProvider>

    fun clear()

}
