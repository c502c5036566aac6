/*
 * Orders items only by severity, using DiagnosticSeverity's natural order; compareTo is final, so
 * subclasses only supply severity.
 */
package unnamed

abstract class SortableItem : Comparable<SortableItem> {
    final override fun compareTo(other: SortableItem): Int {
        return severity().compareTo(other.severity())
    }

    abstract fun severity(): DiagnosticSeverity
}
