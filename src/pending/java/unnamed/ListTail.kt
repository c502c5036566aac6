/*
 * Modifier node keeping an attached flag, set true by V1 and false by W1.
 */
package unnamed

class ListTail : androidx.compose.ui.Modifier.Node() {
    var attached = false

    override fun V1() {
        attached = true
    }

    override fun W1() {
        attached = false
    }

    override fun toString() = "<tail>"
}
