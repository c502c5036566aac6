/*
 * Holds a list of Item values as one object.
 */
package unnamed

class ItemWrapper constructor(val items: List<Item>)
