/*
 * An option with an id and a name; its string form is its name.
 */
package unnamed

class SelectableOption(val id: String, val name: String) : OptionItem() {
    override fun toString(): String = name
}
