package unnamed

/**
 * A single-method source of a FeatureFlagState.
 */
interface SnapshotSource {
    /**
     * Return the snapshot.
     */
    fun getSnapshot(): FeatureFlagState
}
