/*
 * Describes a handler for untyped entry lists, where every call is scoped by an Extendable
 * snapshot and a ScopeContext. Read calls return ArrayLists of Any?. Write calls add entries,
 * replace a single ViewEntry, or insert and remove batches under an AccountName, and one more call
 * updates state from a StringSetBuilder.
 */
package unnamed

public interface ViewEntryHandler {
    public abstract fun addEntries(
        snapshot: Extendable,
        entries: ArrayList<Any?>,
        cachePolicy: ScopeContext,
    )

    public abstract fun listEntries(snapshot: Extendable, cachePolicy: ScopeContext): ArrayList<Any?>

    public abstract fun replaceEntry(
        operation: Extendable,
        entries: ViewEntry,
        cachePolicy: ScopeContext,
    ): ViewEntry

    public abstract fun listAll(snapshot: Extendable, cachePolicy: ScopeContext): ArrayList<Any?>

    public abstract fun insertBatch(
        snapshotInfo: Extendable,
        partition: AccountName,
        args: ArrayList<Any?>,
        frameId: ScopeContext,
    )

    public abstract fun removeBatch(
        snapshot: Extendable,
        indexedId: AccountName,
        entries: ArrayList<Any?>,
        cachePolicy: ScopeContext,
    )

    public abstract fun listRange(snapshot: Extendable, cachePolicy: ScopeContext): ArrayList<Any?>

    public abstract fun updateState(
        snapshot: Extendable,
        name: AccountName,
        events: StringSetBuilder,
        store: ScopeContext,
    )

    public companion object {
        // A single instance, created when the companion is initialized and shared by every caller.
        public final val DEFAULT: LineTextHelper = LineTextHelper()

    }
}
