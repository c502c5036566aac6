/*
 * Stages a recomposer can be in, from invalid through applied.
 */
package unnamed

enum class RecomposerState {
    Invalid,
    Cancelled,
    InitialPending,
    RecomposePending,
    Recomposing,
    ApplyPending,
    Applied,
}
