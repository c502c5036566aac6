/*
 * Passes its string array, set and list unchanged to OrderedStringSetBase.
 */
package unnamed

public class OrderedStringSet(strings: Array<String>, set: Set<*>, list: ArrayList<*>) :
    OrderedStringSetBase(strings, set, list)
