/*
 * Contract for something that can be dismissed and reports its anchor.
 */
package unnamed

interface Dismissible2 {
    abstract fun getAnchor(): DismissibleAnchor

    abstract fun dismiss()
}
