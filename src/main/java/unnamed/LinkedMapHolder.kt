/*
 * Holds one insertion-ordered LinkedHashMap whose key and value types are star-projected.
 */
package unnamed

import java.util.LinkedHashMap

class LinkedMapHolder(
    val map: LinkedHashMap<*, *>
)
