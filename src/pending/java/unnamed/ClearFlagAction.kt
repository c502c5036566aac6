package unnamed

/** Switches the owner's flag off. */
fun FlagOwner.clearFlag() {
    // Sets the flag to false every time, so repeated calls leave it false.
    flag.set(false)
}
