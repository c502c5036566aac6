package unnamed

/**
 * Collection info item for a grid or list.
 *
 * @param rowCount number of rows
 * @param columnCount number of columns
 */
data class CollectionInfo(val rowCount: Int, val columnCount: Int)
