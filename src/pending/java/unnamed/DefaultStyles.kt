package unnamed

/**
 * The values are read once, when the object is first used.
 */
object DefaultStyles {
    val primary = k53.c
    val secondary = qme.b
}
