/*
 * Wraps a mutable ArrayList of untyped items, empty unless one is passed in.
 */
package unnamed

import java.util.ArrayList

class ArrayListHolder(val items: ArrayList<Any> = arrayListOf())
