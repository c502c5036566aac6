/*
 * Defines a shared default of 0 and a private empty object list.
 */
package unnamed

import androidx.collection.MutableObjectList

@JvmField
val DEFAULT_VALUE = 0

private val emptyBuffer = MutableObjectList<Any?>(0)
