/*
 * Declares two constants, Dismissed and ActionPerformed, with no other members.
 */
package unnamed

enum class DialogAction {
    Dismissed, ActionPerformed
}
