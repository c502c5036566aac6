package unnamed

import androidx.compose.runtime.tooling.DiagnosticComposeException

internal object ComposeDiagnostics {
    /**
     * Checks if diagnostics should be created from [idx] lambda and attaches them to [e] as a
     * suppressed exception. It is assumed that [idx] can throw.
     */
    fun checkDiagnostics(e: Throwable, idx: () -> ItemSection?): Boolean {
        var diagnosticAdded = false
        // Check if there is already a diagnostic in the chain
        val throwables = ThrowableChains.collect(e)
        // Only one diagnostic is attached per chain, so handling the same failure again adds
        // nothing.
        if (!throwables.any { it is DiagnosticComposeException }) {
            val diagnostic: Throwable? = try {
                val group = idx()
                if (group != null) {
                    // A collapsed group qualifies when it has any items; an expanded one only when
                    // some item carries sourceInfo.
                    diagnosticAdded = if (!group.expanded) {
                        group.items.isNotEmpty()
                    } else {
                        group.items.any { it.sourceInfo != null }
                    }
                }
                if (diagnosticAdded) DiagnosticComposeException(group!!) else null
            } catch (t: Throwable) {
                t
            }
            if (diagnostic != null) {
                e.addSuppressed(diagnostic)
            }
        }
        return diagnosticAdded
    }
}
