/*
 * Offers one candidate to a prepend entry and an append entry. For each entry, it replaces the
 * current value and notifies the observer only when isBetterMatch rates the candidate better for
 * that direction.
 */
package unnamed

private class PrependAppendUpdater(val candidate: Candidate) : ((HintHolder.Entry, HintHolder.Entry) -> Unit) {

    override fun invoke(prepend: HintHolder.Entry, append: HintHolder.Entry) {
        // The two directions are checked independently, so the candidate may win both, one or
        // neither.
        if (isBetterMatch(candidate, prepend.current, Direction.PREPEND)) {
            prepend.current = candidate
            prepend.observer.onChanged(candidate)
        }
        if (isBetterMatch(candidate, append.current, Direction.APPEND)) {
            append.current = candidate
            append.observer.onChanged(candidate)
        }
    }
}
