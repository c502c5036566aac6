/*
 * Derives new combined load states for one PageLoadType. It takes the remote states or DEFAULT,
 * applies copyWith with a number chosen by the type, and merges the result with the local states.
 */
package unnamed

class LoadStateCombiner(
    val loadType: PageLoadType,
    val combiner: LoadStateMerger,
) : (CombinedPageLoadStates?) -> CombinedPageLoadStates {
    override fun invoke(states: CombinedPageLoadStates?): CombinedPageLoadStates {
        // Null input gives DEFAULT remote states and null local states, and merge also receives
        // the null.
        val legacyRemoteLoadState = states?.remoteStates ?: PageLoadStates.DEFAULT

        val newLocalLoadState =
            if (states != null) {
                states.localStates
            } else {
                null
            }

        val legacyLoadState = when (loadType) {
            PageLoadType.APPEND ->
                PageLoadStates.copyWith(legacyRemoteLoadState, 3)
            PageLoadType.PREPEND ->
                PageLoadStates.copyWith(legacyRemoteLoadState, 5)
            PageLoadType.REFRESH ->
                PageLoadStates.copyWith(legacyRemoteLoadState, 6)
        }

        return LoadStateMerger.merge(combiner, states, legacyLoadState, newLocalLoadState)
    }
}
