/*
 * An empty subclass of ListBase that adds no members.
 */
package unnamed

class ItemList : ListBase() {

}
