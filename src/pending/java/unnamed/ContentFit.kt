package unnamed

/**
 * Names two content-fitting modes, FILL and FIT, with no behaviour attached.
 */
enum class ContentFit {
    FILL,
    FIT
}
