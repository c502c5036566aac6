/*
 * Names the five layout slots a scaffold places content in.
 */
package unnamed

enum class ScaffoldSlot {
    TopBar, MainContent, Snackbar, Fab, BottomBar
}
